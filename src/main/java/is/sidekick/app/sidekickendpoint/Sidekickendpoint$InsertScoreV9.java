/*
 * Builds a POST to users/{userId}/scores that carries a ScoreInput body and parses the reply as
 * ScoreInsertOutput. The constructor requires a non-null userId, and the @Key field supplies it to
 * the path template. Every setter funnels through set, so chained calls keep this type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.ScoreInput;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;

public class Sidekickendpoint$InsertScoreV9
        extends SidekickendpointRequest<ScoreInsertOutput> {
    /**
     * Holds the same client reference the constructor passes to the superclass.
     */
    final Sidekickendpoint endpoint;
    /**
     * The field name matches the {userId} placeholder, so a userId of 42 expands the path to
     * users/42/scores.
     */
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

    protected Sidekickendpoint$InsertScoreV9(Sidekickendpoint sidekickendpoint, Long userId, ScoreInput input) {
        super(sidekickendpoint, "POST", "users/{userId}/scores", input, ScoreInsertOutput.class);

        this.endpoint = sidekickendpoint;

        // When userId is null, this throws NullPointerException with the given message, so
        // construction fails before the path could be built without its placeholder value.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    /**
     * Calls the superclass version; going through setParameter on this would re-enter set and
     * recurse.
     */
    public Sidekickendpoint$InsertScoreV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertScoreV9) super.setParameter(parameterName, value);
    }
}
