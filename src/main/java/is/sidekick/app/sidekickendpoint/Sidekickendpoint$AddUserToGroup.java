/*
 * Declares a request yielding a Group that holds a group id, a user id and a status as data keys,
 * and overrides set only to return this concrete type.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.Group;

public class Sidekickendpoint$AddUserToGroup extends SidekickendpointRequest<Group> {


	protected Sidekickendpoint$AddUserToGroup() {
		super(null, null, null, null, null);

	}


	@Key
	private Long groupId;

	@Key
	private Long userId;

	@Key
	private Integer status;

	@Override
	public Sidekickendpoint$AddUserToGroup set(String parameterName, Object value) {
		return (Sidekickendpoint$AddUserToGroup) super.set(parameterName, value);
	}

}
