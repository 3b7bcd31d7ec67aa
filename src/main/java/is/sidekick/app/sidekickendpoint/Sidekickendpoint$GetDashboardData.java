/*
 * GET request to users/{userId}/dashboarddata returning DashboardOutput. The required userId is
 * checked and stored at construction. The optional oldestDate is added afterward through
 * setOldestDate, which returns this so it can be chained before the request runs.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.DashboardOutput;

  public class Sidekickendpoint$GetDashboardData extends SidekickendpointRequest<DashboardOutput> {

    private static final String REST_PATH = "users/{userId}/dashboarddata";

    final Sidekickendpoint endpoint;

    protected Sidekickendpoint$GetDashboardData(Sidekickendpoint sidekickendpoint, Long userId) {
      super(sidekickendpoint, "GET", REST_PATH, null, DashboardOutput.class);
      this.endpoint = sidekickendpoint;
      // A null userId throws NullPointerException here, after the superclass has already been
      // given the method, path and response class.
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Override
    public Sidekickendpoint$GetDashboardData set(String fieldName, Object value) {
      return (Sidekickendpoint$GetDashboardData) super.set(fieldName, value);
    }

    @Key
    private DateTime oldestDate;

    /**

     * @param oldestDate or {@code null} for none
     */
    public Sidekickendpoint$GetDashboardData setOldestDate(DateTime oldestDate) {
      this.oldestDate = oldestDate;
      return this;
    }

    @Key
    private Long userId;

  }
