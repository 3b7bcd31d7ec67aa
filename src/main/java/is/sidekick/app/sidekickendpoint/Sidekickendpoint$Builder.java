package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.a.b_2;
import com.google.a.a.a.c.e;
import com.google.a.a.b.s;
import com.google.a.a.b.y;
import com.google.a.a.c.c_2;

/**
 * Builder for {@link Sidekickendpoint}.
 */
public final class Sidekickendpoint$Builder extends com.google.a.a.a.c.a.b_2 {

    public Sidekickendpoint$Builder(y transport, c_2 jsonFactory,
            s httpRequestInitializer) {
        // The root URL and the service path both end with a slash, and the path has no leading
        // one. Joining them as is gives one separator between the two and one at the end.
        super(
                transport,
                jsonFactory,
                "https://api-backend.example/_ah/api/",
                "sidekickendpoint/v8/",
                httpRequestInitializer,
                false);
    }

    // The setters inherited from the supertypes delegate to the typed setters below.
    @Override
    public com.google.a.a.a.c.b_2 a(e httpRequestInitializer) {
        return setGoogleClientRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.a.a.a.c.b_2 a(String rootUrl) {
        return setRootUrl(rootUrl);
    }

    @Override
    public b_2 b(e httpRequestInitializer) {
        return setGoogleClientRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.a.a.a.c.b_2 b(String servicePath) {
        return setServicePath(servicePath);
    }

    @Override
    public b_2 c(String rootUrl) {
        return setRootUrl(rootUrl);
    }

    @Override
    public b_2 d(String servicePath) {
        return setServicePath(servicePath);
    }

    /** Builds a new instance of {@link Sidekickendpoint}. */
    public Sidekickendpoint build() {
        // Each call returns a new Sidekickendpoint built from this builder.
        return new Sidekickendpoint(this);
    }

    /**
     * Narrows the return type so chained calls keep the builder type. The cast relies on the
     * inherited setter returning this builder.
     */
    public Sidekickendpoint$Builder setRootUrl(String rootUrl) {
        return (Sidekickendpoint$Builder) super.c(rootUrl);
    }

    public Sidekickendpoint$Builder setServicePath(String servicePath) {
        return (Sidekickendpoint$Builder) super.d(servicePath);
    }

    public Sidekickendpoint$Builder setGoogleClientRequestInitializer(e httpRequestInitializer) {
        return (Sidekickendpoint$Builder) super.b(httpRequestInitializer);
    }
}
