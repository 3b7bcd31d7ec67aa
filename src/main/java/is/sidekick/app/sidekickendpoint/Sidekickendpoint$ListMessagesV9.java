/*
 * Typed request whose result is a CollectionResponseMessageOutput. It carries the same oldestDate
 * and userId @Key parameter fields as the plain message list request. All supertype setters
 * forward to set, which stores values through the superclass and returns this class.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseMessageOutput;

public class Sidekickendpoint$ListMessagesV9
        extends SidekickendpointRequest<CollectionResponseMessageOutput> {
    /**
     * A DateTime value that the client library writes in RFC 3339 form; set("oldestDate", ...)
     * assigns it by name.
     */
    @Key
    private DateTime oldestDate;
    @Key
    private Long userId;

    @Override
    public AbstractGoogleClientRequest a(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public GenericData c(String parameterName, Object value) {
        return set(parameterName, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String parameterName, Object value) {
        return set(parameterName, value);
    }

    /**
     * super.setParameter is needed here; setParameter on this calls set and the pair would recurse
     * without end.
     */
    public Sidekickendpoint$ListMessagesV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$ListMessagesV9) super.setParameter(parameterName, value);
    }

    /**
     * Protected constructor passing null for all five superclass arguments.
     */
    protected Sidekickendpoint$ListMessagesV9() {
        super(null, null, null, null, null);
    }
}
