/*
 * Builds a POST to users/{userId}/image that sends an ImageInput body and parses the reply as
 * ImageMiniOutput. The constructor's user id fills the path placeholder when the URL is built.
 * Each a, b, c and setParameter overload forwards to set for any further parameters.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.Preconditions;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

public class Sidekickendpoint$UploadUserImage extends SidekickendpointRequest<ImageMiniOutput> {

    protected Sidekickendpoint$UploadUserImage(Sidekickendpoint client, Long userId, ImageInput content) {
        super(client, "POST", "users/{userId}/image", content, ImageMiniOutput.class);
        this.client = client;
        // A null id throws a NullPointerException with this message during construction; an id of
        // 17 expands the path to users/17/image.
        this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @com.google.api.client.util.Key
    private Long userId;
    final Sidekickendpoint client;

    public Sidekickendpoint$UploadUserImage set(String name, Object value) {
        // Going through super prevents recursion through the setParameter override.
        return (Sidekickendpoint$UploadUserImage) super.setParameter(name, value);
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
