package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;
import com.google.a.a.e.x;

import is.sidekick.app.sidekickendpoint.model.ScoreInput;
import is.sidekick.app.sidekickendpoint.model.ScoreInsertOutput;

/**
 * POST of a ScoreInput to users/{userId}/scores, answered by a ScoreInsertOutput. Setter overloads
 * forward to set so chaining keeps this type.
 */
public class Sidekickendpoint$InsertScoreV9
        extends SidekickendpointRequest<ScoreInsertOutput> {
    final Sidekickendpoint endpoint;
    @x
    private Long userId;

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

    protected Sidekickendpoint$InsertScoreV9(Sidekickendpoint sidekickendpoint, Long userId, ScoreInput input) {
        // The {userId} placeholder in this path corresponds to the userId field assigned below.
        super(sidekickendpoint, "POST", "users/{userId}/scores", input, ScoreInsertOutput.class);

        this.endpoint = sidekickendpoint;

        // userId goes through af.a with a required-parameter message before it is stored. The
        // request is never built without passing that call.
        this.userId = af.a(userId, "Required parameter userId must be specified.");
    }

    public Sidekickendpoint$InsertScoreV9 set(String parameterName, Object value) {
        return (Sidekickendpoint$InsertScoreV9) super.setParameter(parameterName, value);
    }
}
