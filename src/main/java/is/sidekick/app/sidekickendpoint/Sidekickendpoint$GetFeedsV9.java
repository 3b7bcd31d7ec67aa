package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import is.sidekick.app.sidekickendpoint.model.CollectionResponseFeedOutput;

  public class Sidekickendpoint$GetFeedsV9 extends SidekickendpointRequest<CollectionResponseFeedOutput> {

    private static final String REST_PATH = "feeds";

    protected Sidekickendpoint$GetFeedsV9(Sidekickendpoint sidekickendpoint) {
      super(sidekickendpoint, "GET", REST_PATH, null, CollectionResponseFeedOutput.class);
      // endpoint is final and assigned only here, although it is declared further down.
      endpoint = sidekickendpoint;
    }

    @Override
    public Sidekickendpoint$GetFeedsV9 set(String fieldName, Object value) {
      return (Sidekickendpoint$GetFeedsV9) super.set(fieldName, value);
    }

    /**
     * There is no dedicated setter; set("page", value) writes it.
     */
    @Key
    private Integer page;

    @Key
    private DateTime oldestFeedDate;

    /**

     * @param oldestFeedDate or {@code null} for none
     */
    public Sidekickendpoint$GetFeedsV9 setOldestFeedDate(DateTime oldestFeedDate) {
      this.oldestFeedDate = oldestFeedDate;
      return this;
    }

    @Key
    private Long userId;

    /**

     * @param userId or {@code null} for none
     */
    public Sidekickendpoint$GetFeedsV9 setUserId(Long userId) {
      // Each setter returns this so optional filters can be chained.
      this.userId = userId;
      return this;
    }

    /**
     * entityType and entityId are set independently, and either may stay null.
     */
    @Key
    private Integer entityType;

    /**

     * @param entityType or {@code null} for none
     */
    public Sidekickendpoint$GetFeedsV9 setEntityType(Integer entityType) {
      this.entityType = entityType;
      return this;
    }

    /**
     * Assigned once in the constructor.
     */
    final Sidekickendpoint endpoint;

    @Key
    private Long entityId;

    /**

     * @return value or {@code null} for none
     */
    public Long getEntityId() {
      // The only getter in this class; it returns null when the id was never set.
      return entityId;
    }

    /**

     * @param entityId or {@code null} for none
     */
    public Sidekickendpoint$GetFeedsV9 setEntityId(Long entityId) {
      this.entityId = entityId;
      return this;
    }

  }
