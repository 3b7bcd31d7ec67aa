/*
 * Request typed to return a CollectionResponseCompetition for a partner. Its only parameter,
 * partnerId, has no typed setter, so callers fill it by name through set, which returns this
 * subtype for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseCompetition;

  public class Sidekickendpoint$GetCompetitionsForPartner extends SidekickendpointRequest<CollectionResponseCompetition> {

    protected Sidekickendpoint$GetCompetitionsForPartner() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetCompetitionsForPartner set(String fieldName, Object value) {
      return (Sidekickendpoint$GetCompetitionsForPartner) super.set(fieldName, value);
    }

    @Key
    private Long partnerId;

  }
