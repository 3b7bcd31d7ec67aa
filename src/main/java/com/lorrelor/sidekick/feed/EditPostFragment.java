/*
 * Lets the user edit a feed post's text. The post is taken from the hosting FeedActivity in
 * onCreate, so this fragment works only inside that activity. onViewCreated fills an EditText with
 * the current text and attaches an EditPostKeyListener that sends the change to the server on
 * Enter. Each resume posts a ColorLabel event with the screen's title and color.
 */
package com.lorrelor.sidekick.feed;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lorrelor.sidekick.activities.FeedActivity;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.smartfren.R;

import is.sidekick.app.sidekickendpoint.model.FeedOutput;

public class EditPostFragment extends ThemedFragment {
    FeedOutput feedOutput;

    public static EditPostFragment newInstance() {
        return new EditPostFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires FeedActivity as the host, and the shared feed output must already be
        // set there.
        feedOutput = ((FeedActivity) getActivity()).getFeedOutput();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ColorLabel(getString(R.string.edit_post),
                ContextCompat.getColor(getContext(), R.color.other_primary)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflate = createThemedInflater(2);
        return inflate.inflate(R.layout.fragment_feed_edit_post, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText editText = (EditText) view.findViewById(R.id.edittext_post_edit);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        ImageView profileImage = (ImageView) view.findViewById(R.id.imageview_post_edit);

        // The picture of the post's user is shown beside the text box.
        ImageLoader.getInstance().displayImage(feedOutput.getUser().getImageHref(), profileImage);
        // Show the keyboard for the post text.
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        // A single-line text class combined with unlimited max lines and no horizontal scrolling
        // lets long text wrap while the keyboard keeps its send action instead of a newline key.
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setHorizontallyScrolling(false);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);

        // A null post text leaves the box empty; otherwise the cursor is placed after the last
        // character.
        if (feedOutput.getPost().getText() != null) {
            editText.setText(feedOutput.getPost().getText());
            editText.setSelection(feedOutput.getPost().getText().length());
        }

        editText.setOnKeyListener(new EditPostKeyListener(this, editText));
    }
}
