/*
 * Tests the group screens: creating a group with a picked or camera photo, joining and leaving,
 * inviting friends, renaming, and how a member's status number sets the detail screen's action
 * button and name editing. Groups are seeded straight into the backend store with explicit member
 * statuses. The UI is opened through drawer entry 4, and results are read back from the same
 * Store.Group objects. In these tests status 1 shows Join and is listed as an invite, 2 and 3 show
 * Leave, and 6, which a creator gets, shows Invite friends and makes the name editable.
 */
package com.lorrelor.sidekick.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorrelor.sidekick.friends.InviteFriendsDialog;
import com.lorrelor.sidekick.group.detail.CreateGroupFragment;
import com.lorrelor.sidekick.group.detail.GroupDetailFragment;
import com.lorrelor.sidekick.group.detail.GroupsFragment;
import com.lorrelor.sidekick.smartfren.R;

import backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Groups: create with a photo, join, leave, invite, edit, and the action button's permission bits. */
public class GroupsTest extends SocialTest {
    /**
     * Ids for seeded groups count up from 700000. The field is static so that ProfileTest's calls
     * to group() draw from the same counter.
     */
    static long nextGroupId = 700_000;

    /**
     * Takes alternating email and status pairs. For example, ("Walkers", "owner@…", 6,
     * "invitee@…", 1) adds two members with statuses 6 and 1. A dangling email fails at index i+1,
     * and wrongly typed items fail the casts. The group is put into the store before it is
     * returned.
     */
    static Store.Group group(String name, Object... membersAndStatus) {
        Store.Group g = new Store.Group();
        g.id = nextGroupId++;
        g.name = name;
        g.description = name + " meets on Mondays";
        for (int i = 0; i < membersAndStatus.length; i += 2) g.members.put(id((String) membersAndStatus[i]), (Integer) membersAndStatus[i + 1]);
        backend.store().groups.put(g.id, g);
        return g;
    }

    GroupDetailFragment openGroup(String name) throws Exception {
        GroupsFragment groups = (GroupsFragment) openDrawer(4);
        until(() -> shows(groups.getView(), name));
        tap(groups.getView(), name);
        GroupDetailFragment detail = (GroupDetailFragment) shown();
        // Waits until the detail's swipe-refresh spinner stops, so the member list and the action
        // button reflect the loaded group before tests read them.
        until(() -> !((android.support.v4.widget.SwipeRefreshLayout) detail.getView().findViewById(R.id.swiperefreshlayout_generic)).isRefreshing());
        return detail;
    }

    static String action(GroupDetailFragment detail) {
        android.widget.Button button = detail.getView().findViewById(R.id.button_group_details);
        // Returns null for a hidden button, so tests can tell it apart from any label.
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    /** A JPEG in the app's files, as a picker hands one back. */
    Uri photo() throws Exception {
        // Writes a 400x300 solid-colour JPEG at quality 90 into the files directory. Each call
        // overwrites the same group.jpg.
        File file = new File(main.getFilesDir(), "group.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the new-group form from the groups list and fills in its name and description. */
    private View groupForm(String name, String description) throws Exception {
        // This helper starts the main activity itself, so tests using it must not call startMain
        // first.
        startMain();
        openDrawer(4);
        clickMenu(R.id.menu_add);
        View view = ((CreateGroupFragment) shown()).getView();
        ((EditText) view.findViewById(R.id.edittext_group_name)).setText(name);
        ((EditText) view.findViewById(R.id.edittext_group_description)).setText(description);
        return view;
    }

    /** Taps create, waits for the new group's screen and returns the group the backend holds. */
    private Store.Group create(View form, String name) throws Exception {
        form.findViewById(R.id.button_create_group).performClick();
        until(() -> shown() instanceof GroupDetailFragment);
        Store.Group made = null;
        // If several groups share the name, the one iterated last is kept.
        for (Store.Group g : backend.store().groups.values()) if (name.equals(g.name)) made = g;
        assertNotNull(made);
        return made;
    }

    @Test
    public void createGroupWithPhoto() throws Exception {
        signUp("founder@example.org", "secret1", "Fern");
        View view = groupForm("Stair climbers", "Never the lift");

        // The image area opens a chooser. Its existing-photo entry starts an ACTION_OPEN_DOCUMENT
        // request for a result, which is answered with the JPEG from photo().
        view.findViewById(R.id.linearlayout_group_image).performClick();
        tap(((AlertDialog) dialog()).getListView(), main.getString(R.string.select_existing_photo));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo()));

        Store.Group made = create(view, "Stair climbers");
        assertEquals("Never the lift", made.description);
        // The creator is stored with status 6.
        assertEquals(Integer.valueOf(6), made.members.get(id("founder@example.org")));
        assertNotNull(made.imageId);
        // The chosen photo is uploaded with the group, so its image id refers to stored, non-empty
        // bytes.
        assertTrue(backend.store().images.get(made.imageId).bytes.length > 0);
        assertTrue(shows(shown().getView(), "Stair climbers"));
    }

    @Test
    public void createGroupWithCameraPhotoAnsweredByAnEmptyIntent() throws Exception {
        signUp("snapper@example.org", "secret1", "Sam");
        View view = groupForm("Snappers", "Photos first");
        // A resolve entry for ACTION_IMAGE_CAPTURE is registered so that the capture intent
        // resolves to a camera activity in the package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        view.findViewById(R.id.linearlayout_group_image).performClick();
        tap(((AlertDialog) dialog()).getListView(), main.getString(R.string.take_photo));
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // The app names its target file in EXTRA_OUTPUT. The path is used directly as a File, so a
        // file Uri is expected.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes the photo where it was asked to and answers with an empty intent.
        Files.copy(new File(photo().getPath()).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The empty result carries no data Uri, so the photo can only come from the EXTRA_OUTPUT
        // file.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());

        Store.Group made = create(view, "Snappers");
        assertNotNull(made.imageId);
        assertTrue(backend.store().images.get(made.imageId).bytes.length > 0);
    }

    @Test
    public void joinRefreshesButtonAndMembersAndLeaveClosesTheGroup() throws Exception {
        signUp("owner@example.org", "secret1", "Olga");
        signUp("invitee@example.org", "secret1", "Ivo");
        // Olga owns the group and Ivo, signed up last, is invited with status 1, so his button
        // reads Join.
        Store.Group walkers = group("Walkers", "owner@example.org", 6, "invitee@example.org", 1);
        startMain();
        GroupDetailFragment detail = openGroup("Walkers");
        ListView members = detail.getView().findViewById(R.id.listview_generic);
        assertEquals(main.getString(R.string.join_group), action(detail));

        // Joining moves Ivo's status from 1 to 2. The button becomes Leave and Ivo appears among
        // the member rows.
        detail.getView().findViewById(R.id.button_group_details).performClick();
        until(() -> walkers.members.get(id("invitee@example.org")) == 2);
        until(() -> main.getString(R.string.leave_group).equals(action(detail)));
        until(() -> rows(members).stream().anyMatch(r -> r.contains("Ivo")));

        // A second tap leaves: Ivo's entry is removed from the group and the screen goes back to
        // the groups list.
        detail.getView().findViewById(R.id.button_group_details).performClick();
        until(() -> shown() instanceof GroupsFragment);
        assertFalse(walkers.members.containsKey(id("invitee@example.org")));
    }

    @Test
    public void ownerInvitesFriendsAndRenamesTheGroup() throws Exception {
        signUp("mate@example.org", "secret1", "Mats");
        signUp("boss@example.org", "secret1", "Bo");
        befriend("boss@example.org", "mate@example.org");
        // Bo owns Swimmers and Mats is Bo's friend, so Mats is offered in the invite picker.
        Store.Group swimmers = group("Swimmers", "boss@example.org", 6);
        startMain();
        GroupDetailFragment detail = openGroup("Swimmers");
        assertEquals(main.getString(R.string.invite_friends), action(detail));

        detail.getView().findViewById(R.id.button_group_details).performClick();
        frame();
        // The invite button shows InviteFriendsDialog as a child fragment of the detail, found by
        // its tag.
        DialogFragment invite = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag(InviteFriendsDialog.TAG);
        AlertDialog picker = (AlertDialog) invite.getDialog();
        until(() -> shows(picker.getWindow().getDecorView(), "Mats"));
        tap(picker.getWindow().getDecorView(), "Mats");
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Invited friends are stored with status 1, and a toast confirms the invitation.
        until(() -> Integer.valueOf(1).equals(swimmers.members.get(id("mate@example.org"))));
        until(() -> main.getString(R.string.users_invited).equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the group name opens an edit dialog whose field starts with the current name.
        // Positive saves the new name to the store and to the screen.
        tap(detail.getView(), "Swimmers");
        AlertDialog edit = (AlertDialog) dialog();
        EditText field = (EditText) find(edit.getWindow().getDecorView(), "Swimmers");
        field.setText("Sea swimmers");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> "Sea swimmers".equals(swimmers.name));
        assertTrue(shows(detail.getView(), "Sea swimmers"));
    }

    @Test
    public void actionButtonFollowsThePermissionBits() throws Exception {
        signUp("chief@example.org", "secret1", "Chief");
        signUp("bits@example.org", "secret1", "Bits");
        group("Bit one", "chief@example.org", 6, "bits@example.org", 1);
        group("Bit two", "chief@example.org", 6, "bits@example.org", 2);
        group("Bits three", "chief@example.org", 6, "bits@example.org", 3);
        // Bits, signed up last, is invited (1), a member (2 and 3) or the sole owner (6) across
        // the four groups.
        group("Bits six", "bits@example.org", 6);
        startMain();
        GroupsFragment groups = (GroupsFragment) openDrawer(4);
        until(() -> shows(groups.getView(), "Bits six"));
        // Invitations (no member bit) come first under their own header.
        java.util.List<String> shown = texts(groups.getView());
        // Bit one, the only invitation, sits below the invites header and above the my-groups
        // header.
        assertTrue(shown.indexOf(main.getString(R.string.group_invites)) < shown.indexOf("Bit one"));
        assertTrue(shown.indexOf("Bit one") < shown.indexOf(main.getString(R.string.my_groups)));

        String[][] expected = {{"Bit one", main.getString(R.string.join_group)}, {"Bit two", main.getString(R.string.leave_group)},
                {"Bits three", main.getString(R.string.leave_group)}, {"Bits six", main.getString(R.string.invite_friends)}};
        // Each group is opened from the list and left with back, so the list is on screen again
        // for the next tap. The group's name is the assertion message.
        for (String[] group : expected) {
            tap(groups.getView(), group[0]);
            GroupDetailFragment detail = (GroupDetailFragment) shown();
            assertEquals(group[0], group[1], action(detail));
            // Only the editing bit puts the pencil on the name.
            boolean editable = ((android.widget.TextView) detail.getView().findViewById(R.id.textview_group_name)).hasOnClickListeners();
            // Status 6 is the only one expected to give the name a click handler, while 3 is
            // expected to give none.
            assertEquals(group[0], group[0].equals("Bits six"), editable);
            main.onBackPressed();
            frame();
        }
    }
}
