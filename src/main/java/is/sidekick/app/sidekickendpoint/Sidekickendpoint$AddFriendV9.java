/*
 * Builds a POST to users/{userId}/friends that sends a FriendInput body and expects a
 * UserMiniOutput back, with the user id fixed in the constructor and set returning this type for
 * chaining.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.FriendInput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

public class Sidekickendpoint$AddFriendV9 extends SidekickendpointRequest<UserMiniOutput> {


	protected Sidekickendpoint$AddFriendV9(Sidekickendpoint sidekickendpoint, Long id, FriendInput content) {
		super(sidekickendpoint, "POST", "users/{userId}/friends", content, UserMiniOutput.class);
		// A null id throws NullPointerException with this message before the request object is
		// usable.
		userId = Preconditions.checkNotNull(id,
				"Required parameter userId must be specified.");
	}


	@Key
	private Long userId;

	@Override
	public Sidekickendpoint$AddFriendV9 set(String parameterName, Object value) {
		return (Sidekickendpoint$AddFriendV9) super.set(parameterName, value);
	}

}
