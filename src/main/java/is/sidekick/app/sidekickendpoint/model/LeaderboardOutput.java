package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for LeaderboardOutput.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON used
 * when working with the sidekickendpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class LeaderboardOutput extends GenericJson {

  /**
   * Both lists stay null when absent from the JSON, so check them before iterating.
   */
  @Key
  private List<ChallengeUserOutput> leaderboard;

  @Key
  private List<ChallengeUserOutput> leaderboardFriends;

  /**
   * @see com.google.api.client.json.GenericJson#set(java.lang.String, java.lang.Object)
   */
  @Override
  public LeaderboardOutput set(String fieldName, Object value) {
    // The cast keeps the LeaderboardOutput type for chained calls.
    return (LeaderboardOutput) super.set(fieldName, value);
  }

  /**
   * @see com.google.api.client.json.GenericJson#clone()
   */
  @Override
  public LeaderboardOutput clone() {
    return (LeaderboardOutput) super.clone();
  }

  /**
   * @return the value
   */
  public List<ChallengeUserOutput> getLeaderboard() {
    // Returns the stored list itself, not a copy, so edits to it change this object.
    return leaderboard;
  }

  /**
   * @param leaderboard leaderboard or {@code null} for none
   */
  public LeaderboardOutput setLeaderboard(List<ChallengeUserOutput> leaderboard) {
    // Stores the caller's list reference as given, so the caller's later edits show up here.
    this.leaderboard = leaderboard;
    return this;
  }

  /**
   * @return the value
   */
  public List<ChallengeUserOutput> getLeaderboardFriends() {
    return leaderboardFriends;
  }

  /**
   * @param leaderboardFriends leaderboardFriends or {@code null} for none
   */
  public LeaderboardOutput setLeaderboardFriends(List<ChallengeUserOutput> leaderboardFriends) {
    this.leaderboardFriends = leaderboardFriends;
    return this;
  }

}
