/*
 * Request returning a CollectionResponseUser, parameterized by userId, includeSelf and an Integer
 * world. All three are @Key fields with no typed setters, so each one is supplied by name through
 * set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseUser;

  public class Sidekickendpoint$GetFriendsInWorld extends SidekickendpointRequest<CollectionResponseUser> {

    protected Sidekickendpoint$GetFriendsInWorld() {
      super(null, null, null, null, null);
    }

    @Override
    public Sidekickendpoint$GetFriendsInWorld set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFriendsInWorld) super.set(fieldName, value);
    }

    @Key
    private Long userId;

    @Key
    private Boolean includeSelf;

    @Key
    private Integer world;

  }
