package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.MailingListOutput;

/**
 * Request typed on MailingListOutput. All parameter overloads return this class, so chained calls
 * keep its type.
 */
public class Sidekickendpoint$UpdateMailingListAdmin extends SidekickendpointRequest<MailingListOutput> {

    protected Sidekickendpoint$UpdateMailingListAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.a.a.e.x
    private Long mailingListId;

    /**
     * Calls super.setParameter because the override below calls set. An unqualified call would
     * recurse without end.
     */
    public Sidekickendpoint$UpdateMailingListAdmin set(String name, Object value) {
        return (Sidekickendpoint$UpdateMailingListAdmin) super.setParameter(name, value);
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
