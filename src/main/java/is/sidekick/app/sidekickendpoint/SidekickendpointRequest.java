package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.a.c_2;
import com.google.a.a.a.c.a_2;
import com.google.a.a.b.l;
import com.google.a.a.e.s;

/**
 * Base of every endpoint request. T is the response type, passed in as responseClass.
 */
abstract public class SidekickendpointRequest<T> extends c_2<T> {

    public SidekickendpointRequest(Sidekickendpoint client, String requestMethod, String uriTemplate, Object content, Class<T> responseClass) {
        super(client, requestMethod, uriTemplate, content, responseClass);

    }

    /**
     * The cast relies on the constructor accepting only a Sidekickendpoint client, so nothing else
     * reaches the superclass.
     */
    public final Sidekickendpoint getClient() {
        return (Sidekickendpoint) super.i();
    }

    @com.google.a.a.e.x
    private String alt;

    @com.google.a.a.e.x
    private String fields;

    @com.google.a.a.e.x
    private String key;

    @com.google.a.a.e.x(a = "oauth_token")
    private String oauthToken;

    @com.google.a.a.e.x
    private Boolean prettyPrint;

    @com.google.a.a.e.x
    private String quotaUser;

    @com.google.a.a.e.x
    private String userIp;

    /**
     * This cast and the two below rely on the inherited call returning this same request.
     */
    public SidekickendpointRequest<T> setDirectUploadEnabled(boolean directUploadEnabled) {
        return (SidekickendpointRequest<T>) super.b(directUploadEnabled);
    }

    public SidekickendpointRequest<T> setHttpRequestInitializer(l httpRequestInitializer) {
        return (SidekickendpointRequest<T>) super.b(httpRequestInitializer);
    }

    /**
     * Subclasses override this to return their own type. They must reach it through super, or
     * their set and this method would call each other forever.
     */
    public SidekickendpointRequest<T> setParameter(String parameterName, Object value) {
        return (SidekickendpointRequest<T>) super.b(parameterName, value);
    }

    // The library's getters and setters all delegate to the typed methods above.
    @Override
    public a_2 a() {
        return getClient();
    }

    @Override
    public com.google.a.a.a.c.a.a_2 i() {
        return getClient();
    }

    @Override
    public com.google.a.a.a.c.c_2 a(l httpRequestInitializer) {
        return setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public com.google.a.a.a.c.c_2 a(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    @Override
    public com.google.a.a.a.c.c_2 a(boolean directUploadEnabled) {
        return setDirectUploadEnabled(directUploadEnabled);
    }

    @Override
    public c_2 b(l httpRequestInitializer) {
        return setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public c_2 b(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

    @Override
    public c_2 b(boolean directUploadEnabled) {
        return setDirectUploadEnabled(directUploadEnabled);
    }

    @Override
    public s c(String parameterName, Object value) {
        return setParameter(parameterName, value);
    }

}
