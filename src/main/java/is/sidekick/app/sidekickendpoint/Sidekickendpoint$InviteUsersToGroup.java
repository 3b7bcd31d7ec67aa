package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.Group;

import java.util.List;

/**
 * Request whose response type is Group. It carries a groupId and a List of userIds as fields, and
 * all setters funnel into set.
 */
public class Sidekickendpoint$InviteUsersToGroup
        extends SidekickendpointRequest<Group> {
    @x
    private Long groupId;
    @x
    private List<Long> userIds;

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
     * The cast assumes super.setParameter returns this same object.
     */
    public Sidekickendpoint$InviteUsersToGroup set(String parameterName, Object value) {
        return (Sidekickendpoint$InviteUsersToGroup) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InviteUsersToGroup() {
        super(null, null, null, null, null);
    }
}
