/*
 * GET request to users/{userId}/dailydata that returns DailyDataOutput for one user and platform.
 * The constructor first hands the method, path template and response class to the superclass, then
 * stores both required values. The @Key fields userId and platform carry those values into the
 * request.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.DailyDataOutput;

  public class Sidekickendpoint$GetDailyData extends SidekickendpointRequest<DailyDataOutput> {

    private static final String REST_PATH = "users/{userId}/dailydata";

    final Sidekickendpoint endpoint;

    protected Sidekickendpoint$GetDailyData(Sidekickendpoint sidekickendpoint, Long userId, String platform) {
      super(sidekickendpoint, "GET", REST_PATH, null, DailyDataOutput.class);
      this.endpoint = sidekickendpoint;
      // A null userId or platform stops construction with a NullPointerException carrying this
      // message, so no request object is returned.
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
      this.platform = Preconditions.checkNotNull(platform, "Required parameter platform must be specified.");
    }

    @Override
    public Sidekickendpoint$GetDailyData set(String fieldName, Object value) {
      return (Sidekickendpoint$GetDailyData) super.set(fieldName, value);
    }

    @Key
    private Long userId;

    @Key
    private String platform;

  }
