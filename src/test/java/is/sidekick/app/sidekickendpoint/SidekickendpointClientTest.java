package is.sidekick.app.sidekickendpoint;

import static org.junit.Assert.assertEquals;

import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.json.GenericJson;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.testing.http.MockHttpTransport;
import com.google.api.client.testing.http.MockLowLevelHttpRequest;
import com.google.api.client.testing.http.MockLowLevelHttpResponse;

import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.ImageMiniOutput;

import org.junit.Test;

/** The generated client, built as SidekickApi.init builds it, sends one request and reads its answer. */
public class SidekickendpointClientTest {

    private String sentMethod;
    private MockLowLevelHttpRequest sent;

    @Test
    public void uploadUserImagePostsBodyToUserPathAndReadsJsonStringId() throws Exception {
        MockHttpTransport transport = new MockHttpTransport() {
            @Override
            public LowLevelHttpRequest buildRequest(String method, String url) {
                sentMethod = method;
                sent = new MockLowLevelHttpRequest(url).setResponse(new MockLowLevelHttpResponse()
                        .setContentType("application/json; charset=UTF-8")
                        .setContent("{\"imageHref\":\"http://img/7\",\"imageId\":\"9007199254740993\"}"));
                return sent;
            }
        };
        Sidekickendpoint endpoint = new Sidekickendpoint$Builder(transport, GsonFactory.getDefaultInstance(), null)
                .setRootUrl("http://127.0.0.1:8080/_ah/api/")
                .build();

        ImageMiniOutput out = endpoint.uploadUserImage(42L, new ImageInput().setImage("aGk=").setImageType("png")).execute();

        assertEquals("POST", sentMethod);
        assertEquals("http://127.0.0.1:8080/_ah/api/sidekickendpoint/v8/users/42/image", sent.getUrl());
        GenericJson body = GsonFactory.getDefaultInstance().fromString(sent.getContentAsString(), GenericJson.class);
        assertEquals("aGk=", body.get("image"));
        assertEquals("png", body.get("imageType"));
        assertEquals(2, body.size());
        assertEquals("http://img/7", out.getImageHref());
        assertEquals(Long.valueOf(9007199254740993L), out.getImageId());
    }
}
