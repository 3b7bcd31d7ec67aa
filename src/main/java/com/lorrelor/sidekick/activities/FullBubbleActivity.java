/*
 * Shows one chat message or one quote full screen. Its text is rendered in a WebView over a
 * transparent background, with the author's name above it and a close button that finishes the
 * activity. createIntent packs the message as a JSON string or the quote as a Parcelable, and
 * onCreate unpacks whichever is present into an HTML template read from the assets.
 */
package com.lorrelor.sidekick.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrelor.sidekick.models.Quote;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import is.sidekick.app.sidekickendpoint.model.MessageOutput;

public class FullBubbleActivity extends AppCompatActivity {

    /**
     * Either argument may be null, and a null one adds no extra. When both are given, onCreate
     * shows only the message.
     */
    public static Intent createIntent(Activity activity, MessageOutput bubble, final Quote quote) {
        Intent intent = new Intent(activity, FullBubbleActivity.class);
        if (bubble != null) {
            intent.putExtra("extra.message", SidekickUtils.toJson(bubble));
        }
        if (quote != null) {
            intent.putExtra("extra.quote", quote);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_bubble);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(
                    getApplicationContext(), R.color.medical_secondary));
        }

        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearlayout_full_bubble);
        ImageButton buttonDismiss = (ImageButton) findViewById(R.id.imagebutton_bubble_close);
        TextView textViewAuthor = (TextView) findViewById(R.id.textview_bubble_author);
        WebView webView = (WebView) findViewById(R.id.webview_bubble_text);

        // The WebView uses a hardware layer from API 19 up and a software layer below that.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The asset is used as a format string. It receives the font colour and then the text as
        // its arguments in the String.format call below.
        String html = SidekickUtils.readAssetFile(getApplicationContext(),
                "fullbubble.html");
        String fontColor = null;
        String content = null;
        if (getIntent().hasExtra("extra.message")) {
            MessageOutput bubble = SidekickUtils.fromJson(
                    getIntent().getStringExtra("extra.message"), MessageOutput.class);
            textViewAuthor.setText(bubble.getSender().getDisplayName());
            fontColor = "black";
            // Message text is HTML-escaped before insertion, so a < in the text shows as a
            // character instead of opening a tag. A null text stays null.
            content = bubble.getText() == null ? null : TextUtils.htmlEncode(bubble.getText());
        } else if (getIntent().hasExtra("extra.quote")) {
            // Quotes get a background drawable and white text, and the author label's compound
            // drawables are cleared.
            linearLayout.setBackgroundResource(R.drawable.bg_quote);
            Quote quote = getIntent().getParcelableExtra("extra.quote");
            textViewAuthor.setText(quote.getAuthor());
            textViewAuthor.setCompoundDrawables(null, null, null, null);
            fontColor = "white";
            content = quote.getQuote();
        }

        // The asset base URL lets the template refer to other asset files by relative path. With
        // neither extra present, both format arguments are null, and String.format writes each as
        // the text null.
        webView.loadDataWithBaseURL("file:///android_asset/",
                String.format(html, fontColor, content),
                "text/html", "UTF-8", null);
        // Transparent so the layout's background, such as the quote drawable, shows behind the
        // page.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

}
