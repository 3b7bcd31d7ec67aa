/*
 * Builds a POST to groups/{groupId}/image that sends an ImageInput body and parses the reply as
 * ImageMiniOutput. The group id passed to the constructor fills the placeholder in that path when
 * the URL is built. Every a, b, c and setParameter overload forwards to set.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

public class Sidekickendpoint$UploadGroupImageV9 extends SidekickendpointRequest<ImageMiniOutput> {

    protected Sidekickendpoint$UploadGroupImageV9(Sidekickendpoint client, Long groupId, ImageInput content) {
        super(client, "POST", "groups/{groupId}/image", content, ImageMiniOutput.class);
        this.client = client;
        // Rejects a null id with a NullPointerException and this message; with 42 the path becomes
        // groups/42/image.
        this.groupId = Preconditions.checkNotNull(groupId, "Required parameter groupId must be specified.");
    }

    @com.google.api.client.util.Key
    private Long groupId;
    final Sidekickendpoint client;

    public Sidekickendpoint$UploadGroupImageV9 set(String name, Object value) {
        // Using super keeps this call out of the setParameter override.
        return (Sidekickendpoint$UploadGroupImageV9) super.setParameter(name, value);
    }


    @Override
    public AbstractGoogleClientRequest a(String name, Object value) {
        return set(name, value);
    }

    @Override
    public com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest b(String name, Object value) {
        return set(name, value);
    }

    @Override
    public GenericData c(String name, Object value) {
        return set(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return set(name, value);
    }
}
