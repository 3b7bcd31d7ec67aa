/*
 * Request type whose reply is parsed into a MailingListOutput, with one Long parameter; each a, b,
 * c and setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.MailingListOutput;

public class Sidekickendpoint$UpdateMailingListAdmin extends SidekickendpointRequest<MailingListOutput> {

    protected Sidekickendpoint$UpdateMailingListAdmin() {
        super(null, null, null, null, null);
    }

    @com.google.api.client.util.Key
    private Long mailingListId;

    public Sidekickendpoint$UpdateMailingListAdmin set(String name, Object value) {
        // Using super keeps this call out of the setParameter override below, which would
        // otherwise send it back here without end.
        return (Sidekickendpoint$UpdateMailingListAdmin) super.setParameter(name, value);
    }


    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return set(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return set(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return set(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return set(name, value);
    }
}
