/*
 * Request type whose result is a MailingListOutput and which carries two @Key fields: a String
 * recipientEmail and a Long mailingListId. Every setter signature forwards to setTypedParameter,
 * which delegates to the superclass setter and returns this class so calls can be chained.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.MailingListOutput;

public class Sidekickendpoint$RemoveRecipientFromMailingListAdmin extends SidekickendpointRequest<MailingListOutput> {

    @Key
    private String recipientEmail;
    @Key
    private Long mailingListId;

    /**
     * a, b, c and setParameter all collapse into setTypedParameter, so there is a single place
     * where parameters are handled.
     */
    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return this.setTypedParameter(name, value);
    }

    /**
     * Goes through super so the inherited setter is reached; an unqualified call would recurse
     * into the override.
     */
    public Sidekickendpoint$RemoveRecipientFromMailingListAdmin setTypedParameter(String name, Object value) {
        return (Sidekickendpoint$RemoveRecipientFromMailingListAdmin)super.setParameter(name, value);
    }

    /**
     * Passes null for all five superclass arguments, so no client, method, path or response class
     * is set at construction.
     */
    protected Sidekickendpoint$RemoveRecipientFromMailingListAdmin() {
        super(null, null, null, null, null);
    }
}
