package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseHappyHourMission;

/**
 * Request whose response type is CollectionResponseHappyHourMission. It declares no fields of its
 * own, and all setter overloads delegate to set for chaining.
 */
public class Sidekickendpoint$ListHappyHourMission
        extends SidekickendpointRequest<CollectionResponseHappyHourMission> {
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
     * The downcast holds only while super.setParameter returns this object itself.
     */
    public Sidekickendpoint$ListHappyHourMission set(String parameterName, Object value) {
        return (Sidekickendpoint$ListHappyHourMission) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$ListHappyHourMission() {
        super(null, null, null, null, null);
    }
}
