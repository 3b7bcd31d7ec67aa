package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMission;

/**
 * Request whose response type is CollectionResponseMission. Its only field is a localization
 * String, and all inherited setters are routed through set.
 */
public class Sidekickendpoint$ListMission
        extends SidekickendpointRequest<CollectionResponseMission> {
    @x
    private String localization;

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
     * The cast holds only while super.setParameter returns this same object.
     */
    public Sidekickendpoint$ListMission set(String parameterName, Object value) {
        return (Sidekickendpoint$ListMission) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$ListMission() {
        super(null, null, null, null, null);
    }
}
