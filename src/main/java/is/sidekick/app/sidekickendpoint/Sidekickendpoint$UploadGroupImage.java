/*
 * Request type whose reply is parsed into an Image; each a, b, c and setParameter overload
 * forwards to set, so all of them store parameters alike.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.util.GenericData;

import is.sidekick.app.sidekickendpoint.model.Image;

public class Sidekickendpoint$UploadGroupImage extends SidekickendpointRequest<Image> {

    protected Sidekickendpoint$UploadGroupImage() {
        super(null, null, null, null, null);
    }

    public Sidekickendpoint$UploadGroupImage set(String name, Object value) {
        // Uses super.setParameter because a virtual call would reach this class's override, which
        // calls set again; the cast holds because the base returns this request.
        return (Sidekickendpoint$UploadGroupImage) super.setParameter(name, value);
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
