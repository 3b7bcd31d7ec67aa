/*
 * GET request to users/{userId}/friends that returns FriendsOutput. The constructor passes the
 * method, path template and response class to the superclass, then stores the required userId. The
 * optional includeSelf and includePending flags and the Integer scorePeriod are set afterward
 * through chaining setters, each of which returns this.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.FriendsOutput;

  public class Sidekickendpoint$GetFriendsV9 extends SidekickendpointRequest<FriendsOutput> {

    private static final String REST_PATH = "users/{userId}/friends";

    protected Sidekickendpoint$GetFriendsV9(Sidekickendpoint sidekickendpoint, Long userId) {
      super(sidekickendpoint, "GET", REST_PATH, null, FriendsOutput.class);
      endpoint = sidekickendpoint;
      // A null userId stops construction with a NullPointerException carrying this message.
      this.userId = Preconditions.checkNotNull(userId, "Required parameter userId must be specified.");
    }

    @Override
    public Sidekickendpoint$GetFriendsV9 set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFriendsV9) super.set(fieldName, value);
    }
    @Key
    private Long userId;

    @Key
    private Boolean includeSelf;

    /**

     * @param includeSelf or {@code null} for none
     */
    public Sidekickendpoint$GetFriendsV9 setIncludeSelf(Boolean includeSelf) {
      this.includeSelf = includeSelf;
      return this;
    }

    /**
     * Holds the client passed to the constructor; being final, it has to be assigned there.
     */
    final Sidekickendpoint endpoint;

    @Key
    private Integer scorePeriod;

    /**

     * @param scorePeriod or {@code null} for none
     */
    public Sidekickendpoint$GetFriendsV9 setScorePeriod(Integer scorePeriod) {
      this.scorePeriod = scorePeriod;
      return this;
    }

    @Key
    private Boolean includePending;

    /**

     * @param includePending or {@code null} for none
     */
    public Sidekickendpoint$GetFriendsV9 setIncludePending(Boolean includePending) {
      this.includePending = includePending;
      return this;
    }

  }
