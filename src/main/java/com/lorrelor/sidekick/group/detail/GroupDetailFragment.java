/*
 * Shows one group as a list header with its image, name, description and an action button, with a
 * swipe-to-refresh list of members from the API below it. The group and the optional highscore
 * settings travel as fragment arguments, the group as JSON, and onCreate reads them back.
 * Package-level fields (group, nameView, descriptionView, adapter, refreshLayout, cameraImageUri)
 * are shared with the listener and callback classes in this package, which change them when edits,
 * joins, photo picks or loads finish. Owners get an editable name, description and photo. A picked
 * or captured photo returns through onActivityResult, is cut to a 320 by 320 square and is
 * uploaded as base64 JPEG.
 */
package com.lorrelor.sidekick.group.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.adapter.UserAdapter;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.util.ExifUtils;
import com.google.api.client.util.DateTime;
import com.makeramen.roundedimageview.RoundedImageView;

import is.sidekick.app.sidekickendpoint.model.GroupMiniOutput;
import is.sidekick.app.sidekickendpoint.model.ImageInput;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GroupDetailFragment extends ThemedFragment {
    /**
     * Request codes passed to startActivityForResult by the photo source dialog. Only
     * OPEN_DOCUMENT_REQUEST_CODE changes handling in onActivityResult, where a persistable read
     * grant is taken.
     */
    static final int CAMERA_REQUEST_CODE = 101;
    static final int OPEN_IMAGE_REQUEST_CODE = 102;
    static final int OPEN_DOCUMENT_REQUEST_CODE = 103;
    /**
     * Created in onViewCreated only while still null, so it outlives a rebuilt view of the same
     * fragment instance.
     */
    UserAdapter adapter;
    GroupMiniOutput group;
    TextView nameView;
    TextView descriptionView;
    /**
     * File URI the camera is told to write to; set by the photo source dialog and cleared in
     * onActivityResult once it has been used as the image source.
     */
    Uri cameraImageUri;
    SwipeRefreshLayout refreshLayout;
    private boolean showHighscore;
    /**
     * The date bounds and competition id are null when their argument was absent, and each is
     * passed through to the member query.
     */
    private Long startDate;
    private Long endDate;
    private Long competitionId;
    private String unit;
    private RoundedImageView groupImage;
    private Button actionButton;
    /**
     * One instance serves both the name and the description view; the listener tells them apart by
     * view id.
     */
    private View.OnClickListener editClickListener = new GroupEditClickListener(this);

    public static GroupDetailFragment newInstance(GroupMiniOutput groupOutput) {
        return newInstance(groupOutput, false, null, null, null, null);
    }

    /**
     * Nullable values are written only when non-null, because unboxing a null Long into
     * Bundle.putLong would throw. onCreate then uses containsKey to restore them as null; for
     * example startDate 1000 with endDate null leaves only bundle.startdate in the bundle.
     */
    public static GroupDetailFragment newInstance(GroupMiniOutput groupOutput, boolean showHighscore, @Nullable Long startDate, @Nullable Long endDate, @Nullable Long competitionId, @Nullable String unit) {
        GroupDetailFragment fragment = new GroupDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle.group", SidekickUtils.toJson(groupOutput));
        bundle.putBoolean("bundle.show_highscore", showHighscore);
        if(startDate != null) {
            bundle.putLong("bundle.startdate", startDate);
        }
        if(endDate != null) {
            bundle.putLong("bundle.enddate", endDate);
        }
        if(competitionId != null) {
            bundle.putLong("bundle.competition_id", competitionId);
        }
        if(unit != null) {
            bundle.putString("bundle.unit", unit);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SidekickUtils.trackScreen(getActivity(), getString(R.string.ga_group_detail));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, so instances must be built through newInstance.
        group = SidekickUtils.fromJson(getArguments().getString("bundle.group"), GroupMiniOutput.class);
        showHighscore = getArguments().getBoolean("bundle.show_highscore");
        if(getArguments().containsKey("bundle.startdate")) {
            startDate = getArguments().getLong("bundle.startdate");
        }

        if(getArguments().containsKey("bundle.enddate")) {
            endDate = getArguments().getLong("bundle.enddate");
        }

        if(getArguments().containsKey("bundle.competition_id")) {
            competitionId = getArguments().getLong("bundle.competition_id");
        }

        if(getArguments().containsKey("bundle.unit")) {
            unit = getArguments().getString("bundle.unit");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the group name and the other-primary colour on the event bus each time the
        // fragment resumes.
        de.greenrobot.event.EventBus.getDefault().post(new ColorLabel(group.getName(), ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = (ListView)view.findViewById(R.id.listview_generic);
        View headerView = getLayoutInflater(null).inflate(R.layout.header_group_details, listView, false);
        groupImage = (RoundedImageView) headerView.findViewById(R.id.imageview_group_detail);
        nameView = (TextView) headerView.findViewById(R.id.textview_group_name);
        descriptionView = (TextView) headerView.findViewById(R.id.textview_group_details);
        // bit 4 of the permissions lets the user edit the group
        final boolean isOwner = group.getMyMemberStatus() != null && (group.getMyMemberStatus() & 4) > 0;
        if(isOwner) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pencil_icon, 0);
            descriptionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pencil_icon, 0);
            nameView.setOnClickListener(editClickListener);
            descriptionView.setOnClickListener(editClickListener);
            groupImage.setOnClickListener(new GroupPhotoClickListener(this));
        }
        actionButton = (Button) headerView.findViewById(R.id.button_group_details);
        // Must run after actionButton is bound just above, since updateActionButton writes to it
        // directly.
        updateActionButton();

        // The group placeholder is shown while loading, for an empty image link and on failure;
        // loaded images are cached in memory and on disk.
        DisplayImageOptions options = new Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.placeholder_group).showImageForEmptyUri(R.drawable.placeholder_group).showImageOnFail(R.drawable.placeholder_group).build();
        ImageLoader.getInstance().displayImage(group.getImageHref(), groupImage, options);
        nameView.setText(group.getName());
        // With no description, only owners see a hint prompting them to add one; everyone else
        // sees an empty line.
        if(TextUtils.isEmpty(group.getDescription())) {
            if(isOwner) {
                descriptionView.setHint(R.string.group_description);
            }else{
                descriptionView.setHint(null);
            }
        }else {
            descriptionView.setText(group.getDescription());
        }
        // Added as not selectable, so taps on the header never reach the member click listener.
        listView.addHeaderView(headerView, null, false);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout_generic);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.other_primary));
        refreshLayout.setOnRefreshListener(new GroupRefreshListener(this));
        // The first load happens only here; later loads come from pull to refresh or a successful
        // join.
        if(adapter == null) {
            adapter = new UserAdapter(getActivity(), showHighscore, 0, unit);

            // show the refresh indicator on the next pass of the message loop
            if(group.getMemberCount() > 0) {
                new Handler().post(new RefreshStarter(this));
            }
            // With zero members this sets an empty list and stops refreshing without a network
            // call.
            loadMembers();
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MemberItemClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds when the pick succeeded and either intent data or a pending camera URI exists.
        // A camera given EXTRA_OUTPUT can return no data, so the stored URI is the fallback.
        if(resultCode == Activity.RESULT_OK && (data != null || cameraImageUri != null)) {
            Uri uri = null;
            if(data != null) {
                uri = data.getData();
            }
            if(uri == null) {
                uri = cameraImageUri;
                // Cleared so that a later result cannot reuse the same camera file.
                cameraImageUri = null;
            }
            if(requestCode == OPEN_DOCUMENT_REQUEST_CODE && uri != null) {
                // Keeps read access to the document beyond this session; this is needed only for
                // URIs from ACTION_OPEN_DOCUMENT.
                getActivity().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if(uri != null) {
                Bitmap profileImage = null;
                InputStream imageStream = null;
                try {
                    imageStream = getActivity().getContentResolver().openInputStream(uri);
                    // The image is read into memory once, so the same bytes feed both the
                    // orientation lookup and the scaled decode.
                    byte[] data1 = SidekickUtils.readAllBytes(imageStream);
                    profileImage = SidekickUtils.decodeScaledBytes(data1, 320, 320, ExifUtils.getOrientation(data1));
                    // A read failure leaves profileImage null, and the upload below is then
                    // skipped.
                    profileImage = SidekickUtils.cropCenter(profileImage,320,320);
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    if(imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if(profileImage != null) {
                    // The new image is shown before the upload finishes; the upload callback only
                    // dismisses the loading dialog.
                    groupImage.setImageBitmap(profileImage);
                    ImageInput input = new ImageInput();
                    input.setImageType("image/jpeg");
                    input.setImage(SidekickUtils.bitmapToBase64(profileImage));
                    Dialog loadingDialog = SidekickUtils.showLoadingDialog(getActivity());
                    SidekickApi.getInstance().uploadGroupImage(group.getGroupId(), input, new GroupImageUploadCallback(this, loadingDialog));
                }

            }
        }
    }

    /**
     * Converts the optional epoch-millisecond bounds to API DateTime values, leaving absent ones
     * null. It then requests members with the highscore flag and competition id, and
     * MembersLoadCallback sorts them into the adapter. With no members it skips the call, shows an
     * empty list and stops the spinner.
     */
    final void loadMembers() {
        if(group.getMemberCount() > 0) {
            DateTime sd = null, ed = null;
            if(startDate != null) {
                sd = new DateTime(startDate);
            }
            if(endDate != null) {
                ed = new DateTime(endDate);
            }
            SidekickApi.getInstance().getGroupMembers(group.getGroupId(), showHighscore, sd, ed, competitionId, new MembersLoadCallback(this));
        } else {
            adapter.setUsers(new ArrayList<UserMiniOutput>());
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Labels the button with the same bit priority GroupActionClickListener acts on: invite over
     * leave over join. For example, status 3 (2|1) shows the leave label. A null or zero status
     * hides the button.
     */
    final void updateActionButton() {
        if(group.getMyMemberStatus() == null || group.getMyMemberStatus() == 0) {
            actionButton.setVisibility(View.GONE);
        }else {
            //admin
            String text = null;
            if ((group.getMyMemberStatus() & 4) > 0) {
                text = getString(R.string.invite_friends);
            } else if ((group.getMyMemberStatus() & 2) > 0) {
                text = getString(R.string.leave_group);
            } else if ((group.getMyMemberStatus() & 1) > 0) {
                text = getString(R.string.join_group);
            }
            actionButton.setText(text);
            // A fresh listener is attached on each call; it reads group at click time, so it
            // follows later status changes.
            actionButton.setOnClickListener(new GroupActionClickListener(this));
        }
    }
}
