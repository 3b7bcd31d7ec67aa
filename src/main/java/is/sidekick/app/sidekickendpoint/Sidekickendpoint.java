/*
 * Acts as the client for the sidekickendpoint service. A static block checks the google-api-client
 * version when the class loads, and the constructor takes all client settings from a builder. Each
 * public method creates one request object bound to this client in two steps: construct it with
 * this client and the caller's arguments, then pass it to initialize so client-wide setup is
 * applied. None of these methods sends anything. The caller receives the prepared request, may
 * adjust it through set, and sends it through the request's own execute methods.
 */
package is.sidekick.app.sidekickendpoint;

import com.google.api.client.util.DateTime;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.util.Preconditions;

import is.sidekick.app.sidekickendpoint.model.ChallengeFriendsInput;
import is.sidekick.app.sidekickendpoint.model.ChangePasswordInput;
import is.sidekick.app.sidekickendpoint.model.CompetitionInput;
import is.sidekick.app.sidekickendpoint.model.FeedInput;
import is.sidekick.app.sidekickendpoint.model.FeedLikeInput;
import is.sidekick.app.sidekickendpoint.model.FeedUpdateInput;
import is.sidekick.app.sidekickendpoint.model.FriendInput;
import is.sidekick.app.sidekickendpoint.model.GroupMemberInput;
import is.sidekick.app.sidekickendpoint.model.GroupMiniInput;
import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.LoginCreateUserExternal;
import is.sidekick.app.sidekickendpoint.model.LoginInfo;
import is.sidekick.app.sidekickendpoint.model.LogoutInput;
import is.sidekick.app.sidekickendpoint.model.MessageInput;
import is.sidekick.app.sidekickendpoint.model.Playlist;
import is.sidekick.app.sidekickendpoint.model.ScoreInput;
import is.sidekick.app.sidekickendpoint.model.UserCreateInput;
import is.sidekick.app.sidekickendpoint.model.UserListInput;
import is.sidekick.app.sidekickendpoint.model.UserUpdateInput;

import java.io.IOException;
import java.util.List;

/**
 * Extending the JSON client base means every request built here shares that base's transport, JSON
 * parser and base URL.
 */
public class Sidekickendpoint extends AbstractGoogleJsonClient {

	// Refuses to load against an incompatible google-api-client version.
	static {

		// The major version must be exactly 1 and the minor at least 15, so 1.15 and 1.20 pass
		// while 1.14 fails and 2.0 fails even though it is newer. A failure throws
		// IllegalArgumentException with the running version in the %s slot, which surfaces as
		// ExceptionInInitializerError the first time the class loads.
		Preconditions.checkArgument(GoogleUtils.MAJOR_VERSION.intValue() == 1 &&
						GoogleUtils.MINOR_VERSION.intValue() >= 15,
				"You are currently running with version %s of google-api-client. " +
						"You need at least version 1.15 of google-api-client to run version " +
						"1.18.0-rc of the sidekickendpoint library.",
				GoogleUtils.VERSION);

	}


	/**
	 * This constructor is package-private, so code outside the package gets an instance only
	 * through the builder type it takes, and all transport and URL settings come from that
	 * builder.
	 */
	Sidekickendpoint(Sidekickendpoint$Builder builder) {

		super(builder);

	}

	/**
	 * Every factory method below calls this right after construction. It only delegates, letting
	 * the library base apply any client request initializer set on the builder. Setup added here
	 * would reach every request this client builds.
	 */
	@Override
	protected void initialize(AbstractGoogleClientRequest<?> httpRequest) throws IOException {
		super.initialize(httpRequest);
	}




	/**
	 * The request constructor runs first and throws NullPointerException on a null id, so
	 * initialize is never reached for that input; content gets no null check in this method.
	 */
	public Sidekickendpoint$AddFriendV9 addFriendV9(Long id, FriendInput content) throws IOException {
		Sidekickendpoint$AddFriendV9 result = new Sidekickendpoint$AddFriendV9(this, id, content);
		initialize(result);

		// The request is returned unsent, so the caller must still execute it and may first call
		// set to add parameters.
		return result;

	}


	/**
	 * The id becomes the {groupId} path value, so id 42 gives groups/42/members relative to the
	 * client's base URL.
	 */
	public Sidekickendpoint$AddUserToGroupV9 addUserToGroupV9(Long id, GroupMemberInput content) throws IOException {
		Sidekickendpoint$AddUserToGroupV9 result = new Sidekickendpoint$AddUserToGroupV9(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * Despite the plain name, this builds the V9 request, which posts the LoginInfo to
	 * users/authorize with no id and yields a UserLoginOutput rather than a User.
	 */
	public Sidekickendpoint$AuthorizeV9 authorize(LoginInfo content) throws IOException {
		Sidekickendpoint$AuthorizeV9 result = new Sidekickendpoint$AuthorizeV9(this, content);
		initialize(result);

		return result;

	}


	/**
	 * IOException is declared on this and every other factory method because initialize can throw
	 * it.
	 */
	public Sidekickendpoint$ChangePasswordV10 changePasswordV10(Long id, ChangePasswordInput content) throws IOException {
		Sidekickendpoint$ChangePasswordV10 result = new Sidekickendpoint$ChangePasswordV10(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * Takes only an id and no body argument, unlike most methods that build write-style requests
	 * here.
	 */
	public Sidekickendpoint$CreateFriendRequestToken createFriendRequestToken(Long id) throws IOException {
		Sidekickendpoint$CreateFriendRequestToken result = new Sidekickendpoint$CreateFriendRequestToken(this, id);
		initialize(result);

		return result;

	}


	/**
	 * Needs no id, because the whole UserCreateInput is handed to the request constructor.
	 */
	public Sidekickendpoint$CreateUserV9 createUserV9(UserCreateInput content) throws IOException {
		Sidekickendpoint$CreateUserV9 result = new Sidekickendpoint$CreateUserV9(this, content);
		initialize(result);

		return result;

	}


	/**
	 * The search argument is a plain String, passed to the request constructor as given with no
	 * trimming or checks.
	 */
	public Sidekickendpoint$FindUsersV9 findUsersV9(String content) throws IOException {
		Sidekickendpoint$FindUsersV9 result = new Sidekickendpoint$FindUsersV9(this, content);
		initialize(result);

		return result;

	}


	/**
	 * Both ids are forwarded in order, id0 then id1. Since both are Long, swapping them at a call
	 * site still compiles.
	 */
	public Sidekickendpoint$GetBadge getBadge(Long id0, Long id1) throws IOException {
		Sidekickendpoint$GetBadge result = new Sidekickendpoint$GetBadge(this, id0, id1);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetChallenge getChallenge(Long id) throws IOException {
		Sidekickendpoint$GetChallenge result = new Sidekickendpoint$GetChallenge(this, id);
		initialize(result);

		return result;

	}


	/**
	 * The second argument is an Integer named id2, not a Long, so a Long value needs converting
	 * before the call.
	 */
	public Sidekickendpoint$GetChallengeLeaderboardAndFriends getChallengeLeaderboardAndFriends(Long id, Integer id2) throws IOException {
		Sidekickendpoint$GetChallengeLeaderboardAndFriends result = new Sidekickendpoint$GetChallengeLeaderboardAndFriends(this, id, id2);
		initialize(result);

		return result;

	}


	/**
	 * since is a google-api-client DateTime and comes before userId, and both go straight to the
	 * request constructor.
	 */
	public Sidekickendpoint$GetChallengesAndCompetitions getChallengesAndCompetitions(DateTime since, Long userId) throws IOException {
		Sidekickendpoint$GetChallengesAndCompetitions result = new Sidekickendpoint$GetChallengesAndCompetitions(this, since, userId);
		initialize(result);

		return result;

	}


	/**
	 * Has the same two-Long, order-sensitive shape as getBadge.
	 */
	public Sidekickendpoint$GetCompetition getCompetition(Long id0, Long id1) throws IOException {
		Sidekickendpoint$GetCompetition result = new Sidekickendpoint$GetCompetition(this, id0, id1);
		initialize(result);

		return result;

	}


	/**
	 * The date arrives as a String and is not parsed here, so its format is whatever the request
	 * or service accepts.
	 */
	public Sidekickendpoint$GetDailyData getDailyData(Long id, String date) throws IOException {
		Sidekickendpoint$GetDailyData result = new Sidekickendpoint$GetDailyData(this, id, date);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetDashboardData getDashboardData(Long id) throws IOException {
		Sidekickendpoint$GetDashboardData result = new Sidekickendpoint$GetDashboardData(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetFeedV10 getFeedV10(Long id) throws IOException {
		Sidekickendpoint$GetFeedV10 result = new Sidekickendpoint$GetFeedV10(this, id);
		initialize(result);

		return result;

	}


	/**
	 * This is the only factory method with no arguments, so the request is built from this client
	 * alone.
	 */
	public Sidekickendpoint$GetFeedsV9 getFeedsV9() throws IOException {
		Sidekickendpoint$GetFeedsV9 result = new Sidekickendpoint$GetFeedsV9(this);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetFriendsV9 getFriendsV9(Long id) throws IOException {
		Sidekickendpoint$GetFriendsV9 result = new Sidekickendpoint$GetFriendsV9(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetGroupMembers getGroupMembers(Long id) throws IOException {
		Sidekickendpoint$GetGroupMembers result = new Sidekickendpoint$GetGroupMembers(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetGroupsV10 getGroupsV10(Long id) throws IOException {
		Sidekickendpoint$GetGroupsV10 result = new Sidekickendpoint$GetGroupsV10(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetMenuStatus getMenuStatus(Long id) throws IOException {
		Sidekickendpoint$GetMenuStatus result = new Sidekickendpoint$GetMenuStatus(this, id);
		initialize(result);

		return result;

	}


	/**
	 * Takes a String rather than an id, and it is forwarded unchanged.
	 */
	public Sidekickendpoint$GetMinimumVersion getMinimumVersion(String content) throws IOException {
		Sidekickendpoint$GetMinimumVersion result = new Sidekickendpoint$GetMinimumVersion(this, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetNotifications getNotifications(Long id) throws IOException {
		Sidekickendpoint$GetNotifications result = new Sidekickendpoint$GetNotifications(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetUserPartners getUserPartners(Long id) throws IOException {
		Sidekickendpoint$GetUserPartners result = new Sidekickendpoint$GetUserPartners(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetUserPrizes getUserPrizes(Long id) throws IOException {
		Sidekickendpoint$GetUserPrizes result = new Sidekickendpoint$GetUserPrizes(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetUserProfile getUserProfile(Long id) throws IOException {
		Sidekickendpoint$GetUserProfile result = new Sidekickendpoint$GetUserProfile(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$GetUserScoreV9 getUserScoreV9(Long id) throws IOException {
		Sidekickendpoint$GetUserScoreV9 result = new Sidekickendpoint$GetUserScoreV9(this, id);
		initialize(result);

		return result;

	}


	/**
	 * Three values pass through in order: id0, userId, then the ChallengeFriendsInput body.
	 */
	public Sidekickendpoint$InsertChallengeFriends insertChallengeFriends(Long id0, Long userId, ChallengeFriendsInput content) throws IOException {
		Sidekickendpoint$InsertChallengeFriends result = new Sidekickendpoint$InsertChallengeFriends(this, id0, userId, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$InsertCompetitionV10 insertCompetitionV10(CompetitionInput content) throws IOException {
		Sidekickendpoint$InsertCompetitionV10 result = new Sidekickendpoint$InsertCompetitionV10(this, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$InsertFeedLikeV9 insertFeedLikeV9(Long id, FeedLikeInput content) throws IOException {
		Sidekickendpoint$InsertFeedLikeV9 result = new Sidekickendpoint$InsertFeedLikeV9(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$InsertFeedV9 insertFeedV9(FeedInput content) throws IOException {
		Sidekickendpoint$InsertFeedV9 result = new Sidekickendpoint$InsertFeedV9(this, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$InsertGroupV9 insertGroupV9(GroupMiniInput content) throws IOException {
		Sidekickendpoint$InsertGroupV9 result = new Sidekickendpoint$InsertGroupV9(this, content);
		initialize(result);

		return result;

	}


	/**
	 * Sends a Playlist model object directly rather than one of the Input types the other insert
	 * methods take.
	 */
	public Sidekickendpoint$InsertPlaylist insertPlaylist(Playlist content) throws IOException {
		Sidekickendpoint$InsertPlaylist result = new Sidekickendpoint$InsertPlaylist(this, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$InsertScoreV9 insertScoreV9(Long id, ScoreInput content) throws IOException {
		Sidekickendpoint$InsertScoreV9 result = new Sidekickendpoint$InsertScoreV9(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$InviteUsersToGroupV9 inviteUsersToGroupV9(Long id, UserListInput content) throws IOException {
		Sidekickendpoint$InviteUsersToGroupV9 result = new Sidekickendpoint$InviteUsersToGroupV9(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * isRegisteredPushToken, registerPushToken and unRegisterPushToken share the (Long id, String
	 * content) signature, so one pair of arguments fits all three.
	 */
	public Sidekickendpoint$IsRegisteredPushToken isRegisteredPushToken(Long id, String content) throws IOException {
		Sidekickendpoint$IsRegisteredPushToken result = new Sidekickendpoint$IsRegisteredPushToken(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$ListPlaylistV9 listPlaylistV9(Long id) throws IOException {
		Sidekickendpoint$ListPlaylistV9 result = new Sidekickendpoint$ListPlaylistV9(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$ListScoresV9 listScoresV9(Long id) throws IOException {
		Sidekickendpoint$ListScoresV9 result = new Sidekickendpoint$ListScoresV9(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$LoginCreateUserExternalV9 loginCreateUserExternalV9(LoginCreateUserExternal content) throws IOException {
		Sidekickendpoint$LoginCreateUserExternalV9 result = new Sidekickendpoint$LoginCreateUserExternalV9(this, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$LogoutV9 logoutV9(Long id, LogoutInput content) throws IOException {
		Sidekickendpoint$LogoutV9 result = new Sidekickendpoint$LogoutV9(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * The argument order here is content then id, the reverse of the push-token methods, and the
	 * request constructor receives them in that same order.
	 */
	public Sidekickendpoint$Refresh refresh(String content, Long id) throws IOException {
		Sidekickendpoint$Refresh result = new Sidekickendpoint$Refresh(this, content, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$RegisterPushToken registerPushToken(Long id, String content) throws IOException {
		Sidekickendpoint$RegisterPushToken result = new Sidekickendpoint$RegisterPushToken(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$RegisterUserToPin registerUserToPin(Long id, String content) throws IOException {
		Sidekickendpoint$RegisterUserToPin result = new Sidekickendpoint$RegisterUserToPin(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * id0 comes before id both in the signature and in the constructor call.
	 */
	public Sidekickendpoint$RejectFriendV9 rejectFriendV9(Long id0, Long id) throws IOException {
		Sidekickendpoint$RejectFriendV9 result = new Sidekickendpoint$RejectFriendV9(this, id0, id);
		initialize(result);

		return result;

	}


	/**
	 * The challenge id and userId go through as two Longs with no body, the same shape as
	 * updateChallengeUser.
	 */
	public Sidekickendpoint$RemoveChallengeUser removeChallengeUser(Long id0, Long userId) throws IOException {
		Sidekickendpoint$RemoveChallengeUser result = new Sidekickendpoint$RemoveChallengeUser(this, id0, userId);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$RemoveFeedLikeV9 removeFeedLikeV9(Long id) throws IOException {
		Sidekickendpoint$RemoveFeedLikeV9 result = new Sidekickendpoint$RemoveFeedLikeV9(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$RemoveFeedV9 removeFeedV9(Long id) throws IOException {
		Sidekickendpoint$RemoveFeedV9 result = new Sidekickendpoint$RemoveFeedV9(this, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$RemoveScore removeScore(Long id) throws IOException {
		Sidekickendpoint$RemoveScore result = new Sidekickendpoint$RemoveScore(this, id);
		initialize(result);

		return result;

	}


	/**
	 * Takes a List<Long> in one call, unlike removeScore's single id, and the list object is
	 * passed to the request constructor as given.
	 */
	public Sidekickendpoint$RemoveScores removeScores(List<Long> content) throws IOException {
		Sidekickendpoint$RemoveScores result = new Sidekickendpoint$RemoveScores(this, content);
		initialize(result);

		return result;

	}


	/**
	 * The same (id0, id) order as rejectFriendV9 and removeUserPartner, all three taking two Longs
	 * with no body.
	 */
	public Sidekickendpoint$RemoveUserFromGroupV9 removeUserFromGroupV9(Long id0, Long id) throws IOException {
		Sidekickendpoint$RemoveUserFromGroupV9 result = new Sidekickendpoint$RemoveUserFromGroupV9(this, id0, id);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$RemoveUserPartner removeUserPartner(Long id0, Long id) throws IOException {
		Sidekickendpoint$RemoveUserPartner result = new Sidekickendpoint$RemoveUserPartner(this, id0, id);
		initialize(result);

		return result;

	}


	/**
	 * Keyed by an email String instead of a numeric id, so the request can be built without
	 * knowing any user id.
	 */
	public Sidekickendpoint$ResetPassword resetPassword(String email) throws IOException {
		Sidekickendpoint$ResetPassword result = new Sidekickendpoint$ResetPassword(this, email);
		initialize(result);

		return result;

	}


	/**
	 * The id and the MessageInput body are forwarded together, with no checks in this method.
	 */
	public Sidekickendpoint$SendMessageV9 sendMessageV9(Long id, MessageInput content) throws IOException {
		Sidekickendpoint$SendMessageV9 result = new Sidekickendpoint$SendMessageV9(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$UnRegisterPushToken unRegisterPushToken(Long id, String content) throws IOException {
		Sidekickendpoint$UnRegisterPushToken result = new Sidekickendpoint$UnRegisterPushToken(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$UpdateChallengeUser updateChallengeUser(Long id0, Long userId) throws IOException {
		Sidekickendpoint$UpdateChallengeUser result = new Sidekickendpoint$UpdateChallengeUser(this, id0, userId);
		initialize(result);

		return result;

	}


	/**
	 * Pairs an id with a FeedUpdateInput, while insertFeedV9 takes its FeedInput with no id.
	 */
	public Sidekickendpoint$UpdateFeedV9 updateFeedV9(Long id, FeedUpdateInput content) throws IOException {
		Sidekickendpoint$UpdateFeedV9 result = new Sidekickendpoint$UpdateFeedV9(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * Pairs an id with a GroupMiniInput, the same body type insertGroupV9 takes with no id.
	 */
	public Sidekickendpoint$UpdateGroupV9 updateGroupV9(Long id, GroupMiniInput content) throws IOException {
		Sidekickendpoint$UpdateGroupV9 result = new Sidekickendpoint$UpdateGroupV9(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$UpdateUserV9 updateUserV9(Long id, UserUpdateInput content) throws IOException {
		Sidekickendpoint$UpdateUserV9 result = new Sidekickendpoint$UpdateUserV9(this, id, content);
		initialize(result);

		return result;

	}


	/**
	 * uploadGroupImageV9 and uploadUserImage both take an id and an ImageInput, and only the
	 * request class they build differs.
	 */
	public Sidekickendpoint$UploadGroupImageV9 uploadGroupImageV9(Long id, ImageInput content) throws IOException {
		Sidekickendpoint$UploadGroupImageV9 result = new Sidekickendpoint$UploadGroupImageV9(this, id, content);
		initialize(result);

		return result;

	}


	public Sidekickendpoint$UploadUserImage uploadUserImage(Long id, ImageInput content) throws IOException {
		Sidekickendpoint$UploadUserImage result = new Sidekickendpoint$UploadUserImage(this, id, content);
		initialize(result);

		return result;

	}


}
