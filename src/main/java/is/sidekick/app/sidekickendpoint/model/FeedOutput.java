package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for FeedOutput.
 */
@SuppressWarnings("javadoc")
public final class FeedOutput extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<CommentOutput> comments;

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
  private List<FeedOutputLike> likes;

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
   * @param comments comments or {@code null} for none
   */
  public FeedOutput setComments(List<CommentOutput> comments) {
    // comments has a setter but no getter, so once set it is read back only through
    // get("comments") or from the serialized JSON.
    this.comments = comments;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getCreatedDate() {
    return createdDate;
  }

  /**
   * @param createdDate createdDate or {@code null} for none
   */
  public FeedOutput setCreatedDate(DateTime createdDate) {
    this.createdDate = createdDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getEntityId() {
    // entityId is sent as a JSON string through @JsonString so 64-bit ids keep full precision. A
    // JSON parser that uses doubles would turn 9007199254740993 into 9007199254740992.
    return entityId;
  }

  /**
   * @param entityId entityId or {@code null} for none
   */
  public FeedOutput setEntityId(Long entityId) {
    this.entityId = entityId;
    return this;
  }

  /**
   * @param entityType entityType or {@code null} for none
   */
  public FeedOutput setEntityType(Integer entityType) {
    // entityType is also write-only here; it is an integer code whose meanings are not defined in
    // this class.
    this.entityType = entityType;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getFeedId() {
    // feedId gets the same string encoding as entityId.
    return feedId;
  }

  /**
   * @param feedId feedId or {@code null} for none
   */
  public FeedOutput setFeedId(Long feedId) {
    this.feedId = feedId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsDeleted() {
    // A null here means the key was absent, which is distinct from false.
    return isDeleted;
  }

  /**
   * @param isDeleted isDeleted or {@code null} for none
   */
  public FeedOutput setIsDeleted(Boolean isDeleted) {
    this.isDeleted = isDeleted;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public List<FeedOutputLike> getLikes() {
    // May be null as well as empty, so callers that iterate it need a null check.
    return likes;
  }

  /**
   * @param likes likes or {@code null} for none
   */
  public FeedOutput setLikes(List<FeedOutputLike> likes) {
    this.likes = likes;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public MessageOutput getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public FeedOutput setMessage(MessageOutput message) {
    this.message = message;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public DateTime getModifiedDate() {
    return modifiedDate;
  }

  /**
   * @param modifiedDate modifiedDate or {@code null} for none
   */
  public FeedOutput setModifiedDate(DateTime modifiedDate) {
    this.modifiedDate = modifiedDate;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public PostOutput getPost() {
    return post;
  }

  /**
   * @param post post or {@code null} for none
   */
  public FeedOutput setPost(PostOutput post) {
    this.post = post;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public ScoreOutput getScore() {
    return score;
  }

  /**
   * @param score score or {@code null} for none
   */
  public FeedOutput setScore(ScoreOutput score) {
    this.score = score;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getType() {
    return type;
  }

  /**
   * @param type type or {@code null} for none
   */
  public FeedOutput setType(Integer type) {
    this.type = type;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public UserMiniOutput getUser() {
    return user;
  }

  /**
   * @param user user or {@code null} for none
   */
  public FeedOutput setUser(UserMiniOutput user) {
    this.user = user;
    return this;
  }

  /**
   * Returns this typed as FeedOutput so set calls chain with the typed setters above.
   */
  @Override
  public FeedOutput set(String fieldName, Object value) {
    return (FeedOutput) super.set(fieldName, value);
  }

  @Override
  public FeedOutput clone() {
    return (FeedOutput) super.clone();
  }

  static {
    // references the list element types so they are registered with the JSON data layer
    Data.nullOf(CommentOutput.class);
    // Both element classes of the comments and likes lists appear here. A new list field with
    // another model element type would follow the same pattern.
    Data.nullOf(FeedOutputLike.class);
  }
}
