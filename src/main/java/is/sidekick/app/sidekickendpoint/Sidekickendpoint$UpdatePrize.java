package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.Prize;

/**
 * Request typed on Prize. All parameter overloads return this class, so chained calls keep its
 * type.
 */
public class Sidekickendpoint$UpdatePrize extends SidekickendpointRequest<Prize> {

    protected Sidekickendpoint$UpdatePrize() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long prizeId;

    /**
     * Goes to super.setParameter since setParameter below calls set. Calling it plainly would
     * recurse without end.
     */
    public Sidekickendpoint$UpdatePrize set(String name, Object value) {
        return (Sidekickendpoint$UpdatePrize) super.setParameter(name, value);
    }


    @Override
    public c_2 a(String name, Object value) {
        return set(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return set(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return set(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return set(name, value);
    }
}
