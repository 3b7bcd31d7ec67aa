/*
 * Builds a POST to groups/{groupId}/members that sends a GroupMemberInput and expects a
 * GroupMiniOutput, with the group id bound once in the constructor.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.GroupMemberInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;

public class Sidekickendpoint$AddUserToGroupV9 extends SidekickendpointRequest<GroupMiniOutput> {


	protected Sidekickendpoint$AddUserToGroupV9(Sidekickendpoint sidekickendpoint, Long id, GroupMemberInput content) {
		super(sidekickendpoint, "POST", "groups/{groupId}/members", content, GroupMiniOutput.class);
		// A null id fails fast with NullPointerException, and the field name matches the {groupId}
		// placeholder in the path template.
		groupId = Preconditions.checkNotNull(id,
				"Required parameter groupId must be specified.");
	}


	@Key
	private Long groupId;

	@Override
	public Sidekickendpoint$AddUserToGroupV9 set(String parameterName, Object value) {
		return (Sidekickendpoint$AddUserToGroupV9) super.set(parameterName, value);
	}

}
