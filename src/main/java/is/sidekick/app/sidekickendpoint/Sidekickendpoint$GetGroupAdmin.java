/*
 * Request returning GroupOutput for a group id. groupId is the only @Key parameter and has no
 * typed setter, so callers fill it by name through set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.GroupOutput;

  public class Sidekickendpoint$GetGroupAdmin extends SidekickendpointRequest<GroupOutput> {

    protected Sidekickendpoint$GetGroupAdmin() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetGroupAdmin set(String fieldName, Object value) {
      return (Sidekickendpoint$GetGroupAdmin) super.set(fieldName, value);
    }
    @Key
    private Long groupId;

  }
