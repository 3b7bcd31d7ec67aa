/*
 * Request returning a CollectionResponseUser for a user id. userId and the includeSelf flag are
 * @Key fields without typed setters, so they are filled by name through set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUser;

  public class Sidekickendpoint$GetFriends extends SidekickendpointRequest<CollectionResponseUser> {

    protected Sidekickendpoint$GetFriends() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFriends set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFriends) super.set(fieldName, value);
    }

    @Key
    private Long userId;

    @Key
    private Boolean includeSelf;

  }
