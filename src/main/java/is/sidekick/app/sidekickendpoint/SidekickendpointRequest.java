/*
 * Base for the endpoint's request types. It hands the HTTP method, path template, body and
 * response class to the JSON request class of the Google API client, and it declares the query
 * parameters the requests share. It also narrows the return types of the library's setters to this
 * class, so chained calls stay typed.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.AbstractGoogleClient;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.GenericData;

abstract public class SidekickendpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    public SidekickendpointRequest(Sidekickendpoint client, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);

    }

    public final Sidekickendpoint getClient() {
        // The cast holds because the constructor accepts only a Sidekickendpoint.
        return (Sidekickendpoint) super.getAbstractGoogleClient();
    }

    @com.google.api.client.util.Key
    private String alt;

    @com.google.api.client.util.Key
    private String fields;

    @com.google.api.client.util.Key
    private String key;

    /**
     * The annotation value sets the wire name, so this field is sent as oauth_token; the other
     * fields here go out under their own names, and any field left null adds nothing to the URL.
     */
    @com.google.api.client.util.Key("oauth_token")
    private String oauthToken;

    @com.google.api.client.util.Key
    private Boolean prettyPrint;

    @com.google.api.client.util.Key
    private String quotaUser;

    @com.google.api.client.util.Key
    private String userIp;

    public SidekickendpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        // Returns this same request, cast so that a chain such as
        // setDisableGZipContent(true).setParameter(...) stays on this type.
        return (SidekickendpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    public SidekickendpointRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (SidekickendpointRequest<T>) super.setRequestHeaders(headers);
    }

    public SidekickendpointRequest<T> setParameter(String parameterName, Object value) {
        // The library's set writes into a matching @Key field, such as fields or quotaUser;
        // otherwise it keeps the pair as an extra entry that is sent as a query parameter.
        return (SidekickendpointRequest<T>) super.set(parameterName, value);
    }

    // The library's getters and setters all delegate to the typed methods above.
    public AbstractGoogleClient a() {
        // This and i() return the same client object, typed as two different client classes of the
        // library.
        return getClient();
    }

    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient i() {
        return getClient();
    }

    public com.google.api.client.googleapis.services.AbstractGoogleClientRequest a(HttpHeaders headers) {
        return setRequestHeaders(headers);
    }

    public com.google.api.client.googleapis.services.AbstractGoogleClientRequest a(String parameterName, Object value) {
        // This is a virtual call, so for a subclass it runs that class's setParameter override,
        // which comes back through set to the typed setParameter above.
        return setParameter(parameterName, value);
    }

    public com.google.api.client.googleapis.services.AbstractGoogleClientRequest a(boolean disableGZipContent) {
        return setDisableGZipContent(disableGZipContent);
    }

    public AbstractGoogleJsonClientRequest b(HttpHeaders headers) {
        return setRequestHeaders(headers);
    }

    public AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    public AbstractGoogleJsonClientRequest b(boolean disableGZipContent) {
        return setDisableGZipContent(disableGZipContent);
    }

    public GenericData c(String parameterName, Object value) {
        // The request is itself a GenericData, so the typed result can be returned here unchanged.
        return setParameter(parameterName, value);
    }

}
