package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Feed;

/**
 * Request whose response type is Feed. It holds a feedId and a userId, and every inherited setter
 * forwards to set to keep the LikeFeed type.
 */
public class Sidekickendpoint$LikeFeed
        extends SidekickendpointRequest<Feed> {
    @x
    private Long feedId;
    @x
    private Long userId;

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

    /**
     * The cast relies on super.setParameter returning this same instance.
     */
    public Sidekickendpoint$LikeFeed set(String parameterName, Object value) {
        return (Sidekickendpoint$LikeFeed) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$LikeFeed() {
        super(null, null, null, null, null);
    }
}
