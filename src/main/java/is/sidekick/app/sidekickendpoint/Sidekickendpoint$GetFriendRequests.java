/*
 * Request returning CollectionResponseFriendRequest for one user. Its only parameter, userId, has
 * no typed setter and is filled by passing "userId" to set, which returns this type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseFriendRequest;

  public class Sidekickendpoint$GetFriendRequests extends SidekickendpointRequest<CollectionResponseFriendRequest> {

    protected Sidekickendpoint$GetFriendRequests() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFriendRequests set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFriendRequests) super.set(fieldName, value);
    }

    @Key
    private Long userId;

  }
