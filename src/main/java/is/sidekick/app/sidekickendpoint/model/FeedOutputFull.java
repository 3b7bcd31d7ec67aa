package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for FeedOutputFull.
 */
@SuppressWarnings("javadoc")
public final class FeedOutputFull extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<FeedCommentOutputFull> comments;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime createdDate;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long entityId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer entityType;

  /**
   * The value may be {@code null}.
   */
  @JsonString
  @Key
  private Long feedId;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Boolean isDeleted;

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<FeedLikeOutputFull> likes;

  /**
   * The value may be {@code null}.
   */
  @Key
  private MessageOutput message;

  /**
   * The value may be {@code null}.
   */
  @Key
  private DateTime modifiedDate;

  /**
   * The value may be {@code null}.
   */
  @Key
  private PostOutput post;

  /**
   * The value may be {@code null}.
   */
  @Key
  private ScoreOutput score;

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer type;

  /**
   * The value may be {@code null}.
   */
  @Key
  private UserMiniOutput user;

  /**
   * @return value or {@code null} for none
   */
  public List<FeedCommentOutputFull> getComments() {
    // comments holds FeedCommentOutputFull elements, not the CommentOutput used by FeedOutput, and
    // may be null rather than empty.
    return comments;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCreatedDate() {
    return createdDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getEntityId() {
    // Decoded from a JSON string through @JsonString; null when the key is absent.
    return entityId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getEntityType() {
    return entityType;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getFeedId() {
    return feedId;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsDeleted() {
    // null means absent, which is distinct from false.
    return isDeleted;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<FeedLikeOutputFull> getLikes() {
    // likes holds FeedLikeOutputFull, with a UserMiniOutput per like, where FeedOutput carries
    // FeedOutputLike with only a userId.
    return likes;
  }

  /**
   * @return value or {@code null} for none
   */
  public MessageOutput getMessage() {
    return message;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getModifiedDate() {
    return modifiedDate;
  }

  /**
   * @return value or {@code null} for none
   */
  public PostOutput getPost() {
    return post;
  }

  /**
   * @return value or {@code null} for none
   */
  public ScoreOutput getScore() {
    return score;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
    return type;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserMiniOutput getUser() {
    return user;
  }

  /**
   * No setters exist in this class; values arrive by parsing or by name through this method.
   */
  @Override
  public FeedOutputFull set(String fieldName, Object value) {
    return (FeedOutputFull) super.set(fieldName, value);
  }

  @Override
  public FeedOutputFull clone() {
    return (FeedOutputFull) super.clone();
  }
}
