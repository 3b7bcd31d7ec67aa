/*
 * Shows a scrollable storyline page, rendered from a bundled HTML asset in a WebView, feeds it the
 * current user's friends and prizes, and reacts to taps that the page reports back. Two
 * asynchronous steps must both finish before users are placed: the page load, which sets
 * pageLoaded, and the friends request, which sets users. Whichever of the two finishes second
 * calls placeUsers2, and the usersRequested flag lets it run only once per created view. The page
 * talks back through custom-scheme navigations caught in shouldOverrideUrlLoading and through
 * StorylineJsBridge calls. A floating user bubble is positioned from page coordinates and kept
 * aligned while scrolling, next to a parallax background.
 */
package com.lorrelor.sidekick.profile;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.lorrelor.sidekick.api.ApiResult;
import com.lorrelor.sidekick.api.ResultCallback;
import com.lorrelor.sidekick.api.SidekickApi;
import com.lorrelor.sidekick.events.ColorLabel;
import com.lorrelor.sidekick.session.SessionManager;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.lorrelor.sidekick.widgets.CustomWebView;
import com.lorrelor.sidekick.widgets.FloatingCircles;

import is.sidekick.app.sidekickendpoint.model.CollectionResponsePrize;
import is.sidekick.app.sidekickendpoint.model.FriendsOutput;
import is.sidekick.app.sidekickendpoint.model.Prize;
import is.sidekick.app.sidekickendpoint.model.UserMiniOutput;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StorylineFragment extends ThemedFragment {

    /**
     * Friends from the getFriends request; null until it succeeds, and read both by placeUsers2
     * and by the sluser tap lookup.
     */
    ArrayList<UserMiniOutput> users;
    boolean pageLoaded;
    LinearLayout userBubble;
    /**
     * Bubble margins in page coordinates, before the current scroll is subtracted; onScrolled
     * subtracts the live scroll from this.
     */
    Point bubblePosition;
    ProgressBar progressBar;
    CustomWebView webView;

    private boolean viewCreated;
	private TextView errorView;
	/**
	 * Guards placeUsers2 so the page and friends callbacks cannot both place users; loadUsers
	 * resets it for each new view.
	 */
	private boolean usersRequested;

	public static StorylineFragment newInstance() {
		return new StorylineFragment();
	}

	@Override
	public void onResume() {
		webView.onResume();
		super.onResume();
		// Posts a ColorLabel event carrying the saga title and a transparent color to EventBus
		// subscribers on every resume.
		EventBus.getDefault().post(new ColorLabel(getString(R.string.saga), ContextCompat.getColor(getContext(), R.color.transparent)));
	}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldAnimate = false;
    }



    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storyline, container, false);

        progressBar = (ProgressBar)view.findViewById(R.id.progressbar_storyline);
        errorView =  (TextView)view.findViewById(R.id.textview_storyline_error);

        userBubble = (LinearLayout)view.findViewById(R.id.linearlayout_userbubble);
        final float bgShiftDp = 100;
        // The background can move bgShift pixels in total, so it starts at +bgShift/2, the same
        // offset onScrolled computes at scroll 0.
        final float bgShift = SidekickUtils.dpToPx(bgShiftDp, getActivity());
        final FloatingCircles floatingBg = (FloatingCircles)view.findViewById(R.id.floatingcircles_storyline);
        floatingBg.setOffset(0, bgShift / 2);
        final TextView userBubbleName = (TextView)view.findViewById(R.id.textview_bubble_name);
        final TextView userBubbleScore = (TextView)view.findViewById(R.id.textview_bubble_kicks);
        this.webView = (CustomWebView)view.findViewById(R.id.webview_storyline);
        viewCreated = true;
        pageLoaded = false;
        progressBar.setVisibility(View.VISIBLE);

        this.webView.setCustomWebViewListener(new CustomWebView.CustomWebViewListener() {
            @Override
            public void onScrolled(int y) {
                // Keeps an open bubble pinned to its page point: its top margin is the stored page
                // y minus the scroll y.
                if (bubblePosition != null && userBubble.getVisibility() == View.VISIBLE) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)userBubble.getLayoutParams();
                    params.setMargins(bubblePosition.x, bubblePosition.y - y, 0, 0);
                    userBubble.setLayoutParams(params);
                }

                // Maps scroll position onto the background offset: with a scaled content height of
                // 2000 px and a view height of 1000 px, maxScroll is 1000, and y = 500 gives a
                // ratio of 0.5, so y1 = 0; the offset runs from +bgShift/2 at the top to
                // -bgShift/2 at the bottom.
                int scaledHeight = (int)(webView.getContentHeight() * webView.getScale());
                int offset = webView.getHeight();

                if (offset > 0 && scaledHeight > 0) {
                    int maxScroll = scaledHeight - offset;
                    float scrollRatio = y / (float)maxScroll;

                    float y1 = scrollRatio * bgShift - (bgShift / 2);
                    floatingBg.setOffset(0, -y1);
                }
            }
        });

        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;

	            // If friends arrived before the page finished loading, they are placed here;
	            // otherwise loadUsers does it.
	            if (users != null)
					placeUsers2();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.contains("://?")) {
                        String objectString = url.substring(url.indexOf("://?") + 4);
                        objectString = URLDecoder.decode(objectString, "UTF-8");
                        final JSONObject object = new JSONObject(objectString);
                        if (url.startsWith("event")) {
                            if (object.getString("name").equals("didTapBackground")) {
                                setBubbleVisible(false);
                            }
                        }

                        if (url.startsWith("slprize")) {
                            Prize prize = SidekickUtils.fromJson(object.getString("prize"), Prize.class);
                            // The prize dialog opens when achieved is true or unset, and stays
                            // closed only when it is explicitly false.
                            if (prize.getAchieved() == null || prize.getAchieved())
                                SidekickUtils.showPrizeDialog(getActivity(), prize);
                        }

                        if (url.startsWith("sluser")) {
                            // user_id comes as a string; getUserId is unboxed for the == test, so
                            // values are compared, not references.
                            long userId = Long.parseLong(object.getString("user_id"));

                            UserMiniOutput user = null;
                            for (UserMiniOutput cur : users) {
				                if (cur.getUserId() == userId) {
                                    user = cur;
				                    break;
				                }
			                }

                            assert user != null;
                            final UserMiniOutput bubbleUser = user;

                            userBubbleName.setText(user.getDisplayName());
                            // The quantity string picks its plural form from the score and also
                            // formats the score into the text.
                            userBubbleScore.setText(getResources().getQuantityString(R.plurals.kicks, user.getScore(), user.getScore()));
                            userBubble.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.showFragment(ProfileFragment.newInstance(bubbleUser));
                                }
                            });

                            // Posted so the bubble's width is read in a later UI-thread message,
                            // after the new name and score have had a chance to be laid out.
                            userBubble.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Dropped if the view was destroyed before this message ran.
                                    if (getWebView() != null) {
                                        try {
                                            int bubbleWidth = userBubble.getWidth();
                                            DisplayMetrics metrics = getResources().getDisplayMetrics();

                                            int objX = object.getInt("x");
                                            int objY = object.getInt("y");
                                            // Page coordinates are scaled by display density into
                                            // pixels; x = 100 at density 2 gives 200.
                                            int offsetX = (int) (objX * metrics.density);
                                            int offsetY = (int) (objY * metrics.density);

                                            // A point in the left half gets the bubble to its
                                            // right, 26dp beyond it; otherwise the bubble sits
                                            // left of it by its own width plus 26dp. On a 1080 px
                                            // screen at density 2, offsetX 200 is below 540, so it
                                            // becomes 252.
                                            if (metrics.widthPixels / 2 > offsetX) {
                                                userBubble.setBackgroundResource(R.drawable.profile_bubble_right);
                                                offsetX += SidekickUtils.dpToPx(26, getActivity().getApplicationContext());
                                            } else {
                                                userBubble.setBackgroundResource(R.drawable.profile_bubble_left);
                                                offsetX -= bubbleWidth + SidekickUtils.dpToPx(26, getActivity().getApplicationContext());
                                            }

                                            offsetY -= SidekickUtils.dpToPx(26, getActivity().getApplicationContext());
                                            // Stored before the scroll is subtracted, so
                                            // onScrolled can recompute the margin for any later
                                            // scroll.
                                            bubblePosition = new Point();
                                            bubblePosition.set(offsetX, offsetY);
                                            offsetY -= webView.getScrollY();

                                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) userBubble.getLayoutParams();
                                            params.setMargins(offsetX, offsetY, 0, 0);
                                            userBubble.setLayoutParams(params);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Shown even when positioning threw, in which case it
                                        // keeps its previous margins.
                                        setBubbleVisible(true);
                                    }
                                }
                            });

                            return true;
                        }
                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }

                // Every navigation is consumed, including URLs without the marker, so the WebView
                // never leaves the asset page.
                return true;
            }
        });

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setUserAgentString("sidekick-android");
        // Exposed to page scripts as window.Android; the page calls renderFinished and usersPlaced
        // through it.
        this.webView.addJavascriptInterface(new StorylineJsBridge(this), "Android");

        this.webView.loadUrl("file:///android_asset/storyline-html/index.html");
        this.webView.setBackgroundColor(Color.TRANSPARENT);

        // Runs in parallel with the page load; see onPageFinished for how the two meet.
        loadUsers();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

	@Override
	public void onDestroyView() {
		// Cleared first so getWebView returns null to any callback that runs during or after
		// teardown.
		viewCreated = false;
		if (this.webView != null) {
			this.webView.destroy();
			this.webView = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Destroys the WebView only if onDestroyView has not already done so and cleared the
		// field.
		if (this.webView != null) {
			this.webView.destroy();
			this.webView = null;
		}

		super.onDestroy();
	}

	/**
	 * Null once the view is destroyed, when the WebView is destroyed too. Callers use this to drop
	 * late scripts and callbacks.
	 */
	@Nullable final CustomWebView getWebView() {
		return viewCreated ? this.webView : null;
	}

	/**
	 * Acts only on a real change: showing while not visible, or hiding while visible. Showing sets
	 * VISIBLE before the bounce so it can be seen, and hiding waits for the fade to end before
	 * setting INVISIBLE.
	 */
	private void setBubbleVisible(final boolean visible) {
        if ((!visible || userBubble.getVisibility() != View.VISIBLE) && (visible || userBubble.getVisibility() == View.VISIBLE)) {
            if (visible)
                userBubble.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(getActivity(), visible ? R.anim.bounce_in_storyline : R.anim.alpha_hide_long);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!visible) {
                        userBubble.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });

            userBubble.startAnimation(animation);
        }
    }

	private void loadUsers() {
		usersRequested = false;

		// Passed as the limit argument to getFriends together with two fixed flags.
		int limit = 2;

		SidekickApi.getInstance().getFriends(SessionManager.getInstance().getCurrentUserId(), limit, false, true, new ResultCallback<FriendsOutput>() {
			@Override
			public void onResult(ApiResult<FriendsOutput> result) {
				// Results arriving after the fragment detaches are ignored; any error or missing
				// list shows the error view instead.
				if (isAdded()) {
					if (result.getError() == null && result.getData() != null && result.getData().getFriends() != null) {
						users = new ArrayList<>(result.getData().getFriends());
						if (pageLoaded)
							placeUsers2();
					} else {
						showError();
					}
				}
			}
		});
	}

	final void placeUsers2() {
		if (!usersRequested) {
			usersRequested = true;

			JSONArray userArray = new JSONArray();
			// Stays 1 when the current user is not among the returned friends.
			int myLevel = 1;
			for (UserMiniOutput user : users) {
				if (user.getUserId().equals(SessionManager.getInstance().getCurrentUserId()))
					myLevel = levelForKicks(user.getScore());

				// Each user becomes {userId, image, kicks, isCurrentUser}; a user whose object
				// fails to build is skipped.
				JSONObject obj = new JSONObject();
				try {
					obj.put("userId", user.getUserId());
					obj.put("image", user.getImageHref());
					obj.put("kicks", user.getScore());
					obj.put("isCurrentUser", user.getUserId().equals(SessionManager.getInstance().getCurrentUserId()));
					userArray.put(obj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// The scripts are queued in this order, render and then placeUsers, and prizes are
			// requested only afterwards.
			runJavascript(buildRenderScript(myLevel));
			runJavascript(String.format("placeUsers(%s)", userArray.toString()));

			//Load user prizes
			SidekickApi.getInstance().getUserPrizes(new ResultCallback<CollectionResponsePrize>() {
				@Override
				public void onResult(ApiResult<CollectionResponsePrize> result) {
					if (isAdded()) {
						if (result.getError() == null && result.getData() != null && result.getData().getItems() != null) {
							List<Prize> prizeList = result.getData().getItems();
							// An empty prize list sends no placePrizes call at all.
							if (prizeList.size() > 0) {
								runJavascript(String.format("placePrizes(%s)", SidekickUtils.toJsonArray(prizeList)));
							}
						}
					}
				}
			});
		}
	}

	final void showError() {
		progressBar.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the smallest level whose cumulative threshold is above kicks, capped at 639. For 0
	 * kicks, 0 < 130 gives level 1; for 130 kicks, level 2 needs 262, so the result is 2; for 300
	 * kicks, level 3 needs 397, so the result is 3. Each step recomputes the sum from scratch.
	 */
	private int levelForKicks(int kicks) {
		int currentLevel = 1;
		final int maxLevel = 639;
		boolean break1 = false;
		while (!break1) {
			break1 = (double)kicks < kicksForLevel(currentLevel);

			if (!break1) {
				if (currentLevel == maxLevel)
				    break;

				currentLevel++;
			}
		}

		return currentLevel;
	}

	/**
	 * Cumulative kicks to pass a level: the sum for i below level of 130 × 1.02^i, each term
	 * truncated. Level 2 is 130 + 132 = 262.
	 */
	private static int kicksForLevel(int level) {
		int baseKicks = 130;
		double kickRatio = 1.02;
		int totalKicks = 0;

		for (int i = 0; i < level; i++) {
			totalKicks += (int)(baseKicks * Math.pow(kickRatio, i));
		}

		return totalKicks;
	}

	private String buildRenderScript(int level) {
		String levelString = String.valueOf(level);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Screen width in density-independent units as a float, so 1080 px at density 3 gives
		// "360.0" and the script "render(3,360.0);".
		String widthString = String.valueOf(metrics.widthPixels / metrics.density);

		return  "render(" + levelString + "," + widthString + ");";
	}

	private void runJavascript(String script) {
		if (getWebView() != null) {
			// evaluateJavascript exists from KitKat on; older versions run the script through a
			// javascript: URL.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.evaluateJavascript(script, null);
			} else {
				webView.loadUrl("javascript:" + script);
			}
		}
	}

	/**
	 * Receives calls from page JavaScript, which reach it off the UI thread, so each method
	 * re-posts its work to the activity's UI thread after checking that the fragment is still
	 * added.
	 */
	static class StorylineJsBridge {

	    final StorylineFragment storyline;

	    StorylineJsBridge(StorylineFragment storyline) {
	        this.storyline = storyline;
	    }

		@JavascriptInterface
	    @SuppressWarnings("unused")
		public void renderFinished() {
			if (storyline.isAdded()) {
				storyline.getActivity().runOnUiThread(new Runnable() {
				    @Override
				    public void run() {
					    // Hides the spinner once the page reports that rendering is done.
					    storyline.progressBar.setVisibility(View.GONE);
				    }
				});
			}
		}

		@JavascriptInterface
	    @SuppressWarnings("unused")
		public void usersPlaced() {
			if (storyline.isAdded()) {
				storyline.getActivity().runOnUiThread(new Runnable() {
				    @Override
				    public void run() {
					    // After users are placed, scrolls the page to the current user's id;
					    // runJavascript drops it if the view is gone.
					    storyline.runJavascript(String.format("scrollToUser(%d)", SessionManager.getInstance().getCurrentUserId()));
				    }
				});
			}
		}
	}
}
