/*
 * Request typed to return Text for a score id. scoreId has no typed setter, so it is supplied by
 * name through set, which keeps this subtype for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Text;

  public class Sidekickendpoint$GetGPXForScore extends SidekickendpointRequest<Text> {

    protected Sidekickendpoint$GetGPXForScore() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetGPXForScore set(String fieldName, Object value) {
      return (Sidekickendpoint$GetGPXForScore) super.set(fieldName, value);
    }

    @Key
    private Long scoreId;

  }
