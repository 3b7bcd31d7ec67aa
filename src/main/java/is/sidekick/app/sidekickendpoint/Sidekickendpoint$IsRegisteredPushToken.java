package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.PushTokenRegisteredOutput;

/**
 * GET to users/{userId}/pushtokens answered by a PushTokenRegisteredOutput. Both userId and
 * pushToken are required constructor arguments.
 */
public class Sidekickendpoint$IsRegisteredPushToken
        extends SidekickendpointRequest<PushTokenRegisteredOutput> {
    final Sidekickendpoint endpoint;
    @x
    private Long userId;
    @x
    private String pushToken;

    @Override
    public c_2 a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public s c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    protected Sidekickendpoint$IsRegisteredPushToken(Sidekickendpoint sidekickendpoint, Long userId, String pushToken) {
        // A GET carries no content, so the body argument is null.
        super(sidekickendpoint, "GET", "users/{userId}/pushtokens", null, PushTokenRegisteredOutput.class);

        this.endpoint = sidekickendpoint;

        // Only userId has a placeholder in the path, but both values go through af.a with
        // required-parameter messages.
        this.userId = af.a(userId, "Required parameter userId must be specified.");

        // pushToken is kept as a field, since the path has no slot for it.
        this.pushToken = af.a(pushToken, "Required parameter pushToken must be specified.");
    }

    public Sidekickendpoint$IsRegisteredPushToken set(String parameterName, Object value) {
        return (Sidekickendpoint$IsRegisteredPushToken) super.setParameter(parameterName, value);
    }
}
