package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Recommendation;

/**
 * Request whose response type is Recommendation, despite the plural class name. All inherited
 * setters route through set, so chaining returns this class.
 */
public class Sidekickendpoint$InsertRecommendations
        extends SidekickendpointRequest<Recommendation> {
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
     * The downcast assumes super.setParameter returns this object itself.
     */
    public Sidekickendpoint$InsertRecommendations set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertRecommendations) super.setParameter(parameterName, value);
    }

    protected Sidekickendpoint$InsertRecommendations() {
        super(null, null, null, null, null);
    }
}
