/*
 * Request returning a CollectionResponseCompetition for a user over a span set by startDate and
 * endDate. The three @Key fields have no typed setters, so callers fill each one by field name
 * through set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseCompetition;

  public class Sidekickendpoint$GetCompetitionsForUser extends SidekickendpointRequest<CollectionResponseCompetition> {

    protected Sidekickendpoint$GetCompetitionsForUser() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetCompetitionsForUser set(String fieldName, Object value) {
      return (Sidekickendpoint$GetCompetitionsForUser) super.set(fieldName, value);
    }

    @Key
    private DateTime startDate;

    @Key
    private Long userId;

    @Key
    private DateTime endDate;

  }
