/*
 * Builds a POST to users/authorize that sends LoginInfo as the body and expects a UserLoginOutput;
 * there is no path parameter, so the constructor does no null check.
 */
package is.sidekick.app.sidekickendpoint;

import is.sidekick.app.sidekickendpoint.model.LoginInfo;
import is.sidekick.app.sidekickendpoint.model.UserLoginOutput;

public class Sidekickendpoint$AuthorizeV9 extends SidekickendpointRequest<UserLoginOutput> {


	protected Sidekickendpoint$AuthorizeV9(Sidekickendpoint sidekickendpoint, LoginInfo content) {
		super(sidekickendpoint, "POST", "users/authorize", content, UserLoginOutput.class);
	}


	@Override
	public Sidekickendpoint$AuthorizeV9 set(String parameterName, Object value) {
		return (Sidekickendpoint$AuthorizeV9) super.set(parameterName, value);
	}

}
