package is.sidekick.app.sidekickendpoint;

import com.google.a.a.a.c.c_2;
import com.google.a.a.e.af;
import com.google.a.a.e.s;

import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

/**
 * POST, not PUT, to the image path under one group, returning ImageMiniOutput.
 */
public class Sidekickendpoint$UploadGroupImageV9 extends SidekickendpointRequest<ImageMiniOutput> {

    /**
     * The {groupId} placeholder has the same name as the groupId field. The message passed with
     * the id names it as required.
     */
    protected Sidekickendpoint$UploadGroupImageV9(Sidekickendpoint client, Long groupId, ImageInput content) {
        super(client, "POST", "groups/{groupId}/image", content, ImageMiniOutput.class);
        this.client = client;
        this.groupId = af.a(groupId, "Required parameter groupId must be specified.");
    }

    @com.google.a.a.e.x
    private Long groupId;
    /**
     * Holds the same object handed to super.
     */
    final Sidekickendpoint client;

    /**
     * Must reach super.setParameter, because setParameter below calls set.
     */
    public Sidekickendpoint$UploadGroupImageV9 set(String name, Object value) {
        return (Sidekickendpoint$UploadGroupImageV9) super.setParameter(name, value);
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
