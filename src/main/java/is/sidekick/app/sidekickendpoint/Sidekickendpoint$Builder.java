/*
 * Assembles a Sidekickendpoint client from an HTTP transport, a JSON factory and a request
 * initializer, with a fixed root URL and service path set up front. Callers may replace the root
 * URL, the service path or the client request initializer through the typed setters, then call
 * build, which hands the whole builder to the client constructor. The single-letter overloads
 * forward to those typed setters.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Builder for {@link Sidekickendpoint}.
 */
public final class Sidekickendpoint$Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * The library joins the root URL and the service path into the client's base URL, so a request
     * path such as "users" ends up under ".../sidekickendpoint/v8/users"; the final false turns
     * off the library's legacy data-wrapper handling of JSON bodies.
     */
    public Sidekickendpoint$Builder(HttpTransport transport, JsonFactory jsonFactory,
            HttpRequestInitializer httpRequestInitializer) {
        super(
                transport,
                jsonFactory,
                "https://api-backend.example/_ah/api/",
                "sidekickendpoint/v8/",
                httpRequestInitializer,
                false);
    }

    // The setters inherited from the supertypes delegate to the typed setters below.
    public com.google.api.client.googleapis.services.AbstractGoogleClient.Builder a(GoogleClientRequestInitializer googleClientRequestInitializer) {
        return setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    /**
     * With two overloads per letter, the argument type picks the target: a and c with a String set
     * the root URL, while b and d with a String set the service path, so swapping them changes the
     * wrong part of the URL.
     */
    public com.google.api.client.googleapis.services.AbstractGoogleClient.Builder a(String rootUrl) {
        return setRootUrl(rootUrl);
    }

    public AbstractGoogleJsonClient.Builder b(GoogleClientRequestInitializer googleClientRequestInitializer) {
        return setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    public com.google.api.client.googleapis.services.AbstractGoogleClient.Builder b(String servicePath) {
        return setServicePath(servicePath);
    }

    public AbstractGoogleJsonClient.Builder c(String rootUrl) {
        return setRootUrl(rootUrl);
    }

    public AbstractGoogleJsonClient.Builder d(String servicePath) {
        return setServicePath(servicePath);
    }

    /** Builds a new instance of {@link Sidekickendpoint}. */
    public Sidekickendpoint build() {
        // Reads the builder's settings at this moment, so every setter must run before this call;
        // each call returns a new client.
        return new Sidekickendpoint(this);
    }

    public Sidekickendpoint$Builder setRootUrl(String rootUrl) {
        return (Sidekickendpoint$Builder) super.setRootUrl(rootUrl);
    }

    public Sidekickendpoint$Builder setServicePath(String servicePath) {
        return (Sidekickendpoint$Builder) super.setServicePath(servicePath);
    }

    public Sidekickendpoint$Builder setGoogleClientRequestInitializer(GoogleClientRequestInitializer googleClientRequestInitializer) {
        return (Sidekickendpoint$Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
}
