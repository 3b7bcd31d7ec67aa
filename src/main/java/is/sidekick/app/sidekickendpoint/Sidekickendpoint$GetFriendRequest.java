/*
 * Request returning a single FriendRequest for a pair of user ids, userId1 and userId2. Both are
 * @Key fields with no typed setters, so they are filled by name through set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.FriendRequest;

  public class Sidekickendpoint$GetFriendRequest extends SidekickendpointRequest<FriendRequest> {

    protected Sidekickendpoint$GetFriendRequest() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFriendRequest set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFriendRequest) super.set(fieldName, value);
    }

    @Key
    private Long userId1;

    @Key
    private Long userId2;

  }
