/*
 * Declares a request yielding a User with no parameters of its own, and set returns this concrete
 * type for chaining.
 */
package is.sidekick.app.sidekickendpoint;

import is.sidekick.app.sidekickendpoint.model.User;

public class Sidekickendpoint$Authorize extends SidekickendpointRequest<User> {


	protected Sidekickendpoint$Authorize() {
		super(null, null, null, null, null);

	}


	@Override
	public Sidekickendpoint$Authorize set(String parameterName, Object value) {
		return (Sidekickendpoint$Authorize) super.set(parameterName, value);
	}

}
