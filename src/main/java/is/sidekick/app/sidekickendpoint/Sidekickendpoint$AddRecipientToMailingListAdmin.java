/*
 * Declares a request yielding a MailingListOutput that holds a mailing list id and a recipient
 * email as data keys, and its set override keeps the concrete type so calls chain.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.MailingListOutput;

public class Sidekickendpoint$AddRecipientToMailingListAdmin extends SidekickendpointRequest<MailingListOutput> {


	protected Sidekickendpoint$AddRecipientToMailingListAdmin() {
		super(null, null, null, null, null);

	}


	@Key
	private Long mailingListId;

	@Key
	private String recipientEmail;

	@Override
	public Sidekickendpoint$AddRecipientToMailingListAdmin set(String parameterName, Object value) {
		return (Sidekickendpoint$AddRecipientToMailingListAdmin) super.set(parameterName, value);
	}

}
