/*
 * Presents a challenge from one user's side: the shared challenge data such as name, dates,
 * quantity, unit, missions and texts, together with that user's rank, score, status and inviter,
 * plus participant totals. The JSON parser fills every @Key field by name. Code that builds a
 * response uses the chained setters, which cover only some fields. Fields with a getter but no
 * setter, such as friendsCount, imageHref, information, quantityDescription and shortDescription,
 * can still be written through set(name, value). locale, partnerId and participantsCompleted have
 * no accessor and are reached only by key.
 */
package is.sidekick.app.sidekickendpoint.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class ChallengeOutput extends GenericJson {
    /**
     * challengeId is a Long sent as a JSON string, so ids above 2^53 stay exact.
     */
    @JsonString
    @Key
    private Long challengeId;
    @Key
    private DateTime endDate;
    @Key
    private Integer friendsCount;
    @Key
    private String imageHref;
    @Key
    private String information;
    @Key
    private String locale;
    /**
     * Each mission id is written as a quoted string inside the JSON array.
     */
    @JsonString
    @Key
    private List<Long> missionIds;
    /**
     * A nested JSON object is parsed into UserMiniOutput because of the declared field type.
     */
    @Key
    private UserMiniOutput myInviter;
    @Key
    private Integer myRank;
    @Key
    private Integer myScore;
    @Key
    private Integer myStatus;
    @Key
    private String name;
    @Key
    private Integer participantCount;
    @Key
    private Integer participantType;
    /**
     * Has no accessor: get("participantsCompleted") returns the Integer, or null when the key was
     * absent.
     */
    @Key
    private Integer participantsCompleted;
    @JsonString
    @Key
    private Long partnerId;
    @Key
    private String prizeDescription;
    @Key
    private Integer quantity;
    @Key
    private String quantityDescription;
    @Key
    private String shortDescription;
    @Key
    private DateTime startDate;
    @Key
    private Integer type;
    @Key
    private String unit;

    public Long getChallengeId() {
        return this.challengeId;
    }

    /**
     * Setters return this so a response can be built in one chain, e.g. new
     * ChallengeOutput().setChallengeId(id).setName(n).setMyRank(1).
     */
    public ChallengeOutput setChallengeId(Long challengeId) {
        this.challengeId = challengeId;
        return this;
    }

    public DateTime getEndDate() {
        return this.endDate;
    }

    public ChallengeOutput setEndDate(DateTime endDate) {
        this.endDate = endDate;
        return this;
    }

    public Integer getFriendsCount() {
        return this.friendsCount;
    }

    public String getImageHref() {
        return this.imageHref;
    }

    public String getInformation() {
        return this.information;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Long> getMissionIds() {
        return this.missionIds;
    }

    /**
     * Keeps the caller's list by reference; a later edit to that list changes what gets
     * serialized.
     */
    public ChallengeOutput setMissionIds(List<Long> missionIds) {
        this.missionIds = missionIds;
        return this;
    }

    /**
     * Null when the JSON had no myInviter key.
     */
    public UserMiniOutput getMyInviter() {
        return this.myInviter;
    }

    /**
     * Integer, not int, so an absent rank reads as null; unboxing it directly would throw
     * NullPointerException.
     */
    public Integer getMyRank() {
        return this.myRank;
    }

    public ChallengeOutput setMyRank(Integer myRank) {
        this.myRank = myRank;
        return this;
    }

    public Integer getMyScore() {
        return this.myScore;
    }

    public ChallengeOutput setMyScore(Integer myScore) {
        this.myScore = myScore;
        return this;
    }

    public Integer getMyStatus() {
        return this.myStatus;
    }

    public ChallengeOutput setMyStatus(Integer myStatus) {
        this.myStatus = myStatus;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public ChallengeOutput setName(String name) {
        this.name = name;
        return this;
    }

    public Integer getParticipantCount() {
        return this.participantCount;
    }

    public ChallengeOutput setParticipantCount(Integer participantCount) {
        this.participantCount = participantCount;
        return this;
    }

    public Integer getParticipantType() {
        return this.participantType;
    }

    public ChallengeOutput setParticipantType(Integer participantType) {
        this.participantType = participantType;
        return this;
    }

    public String getPrizeDescription() {
        return this.prizeDescription;
    }

    public ChallengeOutput setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
        return this;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public String getQuantityDescription() {
        return this.quantityDescription;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public DateTime getStartDate() {
        return this.startDate;
    }

    public ChallengeOutput setStartDate(DateTime startDate) {
        this.startDate = startDate;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public ChallengeOutput setType(Integer type) {
        this.type = type;
        return this;
    }

    public String getUnit() {
        return this.unit;
    }

    public ChallengeOutput setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    @Override
    public ChallengeOutput set(String fieldName, Object value) {
        return (ChallengeOutput) super.set(fieldName, value);
    }

    @Override
    public ChallengeOutput clone() {
        return (ChallengeOutput) super.clone();
    }
}
