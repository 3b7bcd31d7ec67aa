package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

/**
 * POST to the image path under one user, returning ImageMiniOutput.
 */
public class Sidekickendpoint$UploadUserImage extends SidekickendpointRequest<ImageMiniOutput> {

    /**
     * The {userId} placeholder has the same name as the userId field. The message passed with the
     * id names it as required.
     */
    protected Sidekickendpoint$UploadUserImage(Sidekickendpoint client, Long userId, ImageInput content) {
        super(client, "POST", "users/{userId}/image", content, ImageMiniOutput.class);
        this.client = client;
        this.userId = af.a(userId, "Required parameter userId must be specified.");
    }

    @com.google.a.a.e.x
    private Long userId;
    /**
     * Holds the same object handed to super.
     */
    final Sidekickendpoint client;

    /**
     * Must reach super.setParameter, because setParameter below calls set.
     */
    public Sidekickendpoint$UploadUserImage set(String name, Object value) {
        return (Sidekickendpoint$UploadUserImage) super.setParameter(name, value);
    }


    @Override
    public c_2 a(String name, Object value) {
        return set(name, value);
    }

    @Override
    public com.google.a.a.a.c.a.c_2 b(String name, Object value) {
        return set(name, value);
    }

    @Override
    public s c(String name, Object value) {
        return set(name, value);
    }

    @Override
    public SidekickendpointRequest setParameter(String name, Object value) {
        return set(name, value);
    }
}
