/*
 * Shows the overall personality result. It parses a raw JSON resource of results keyed by
 * personality code and picks the entry for the code that PersonalityTestActivity reports for this
 * context. It then renders that entry's title and description into an HTML asset template in a
 * WebView. Unlike the other personality screens, it extends Fragment directly rather than
 * ThemedFragment.
 */
package com.lorrelor.sidekick.personality;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorrelor.sidekick.activities.PersonalityTestActivity;
import com.lorrelor.sidekick.models.PersonalityResults;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalityResultFragment extends Fragment {
	public static PersonalityResultFragment newInstance() {
		return new PersonalityResultFragment();
	}

	/**
	 * Set in onCreate and read in onViewCreated; it stays null if parsing fails or the code has no
	 * entry in the map.
	 */
	private PersonalityResults results;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String data = SidekickUtils.readRawResource(getActivity().getApplicationContext(), R.raw.analyze_results);
		HashMap<String, PersonalityResults> resultMap = new HashMap<>();
		try {
			JSONObject json = new JSONObject(data);
			Iterator<String> idx = json.keys();
			while (idx.hasNext()) {
				String key = idx.next();
				// This local variable shadows the field; only the assignment after the loop sets
				// the field.
				PersonalityResults results = new PersonalityResults();
				// Each value must be an object with title and description strings; otherwise a
				// JSONException ends parsing, and the error is only printed.
				JSONObject value = json.getJSONObject(key);
				results.setTitle(value.getString("title"));
				results.setDescription(value.getString("description"));
				resultMap.put(key, results);
			}
			results = resultMap.get(PersonalityTestActivity.getPersonalityCode(getContext()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_webview, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		WebView webView = (WebView) view.findViewById(R.id.webview);
		// The template is filled with the title first and the description second.
		webView.loadDataWithBaseURL("file:///android_asset/",
				String.format(SidekickUtils.readAssetFile(getActivity().getApplicationContext(), "analyze_results.html"),
						results.getTitle(), results.getDescription()),
				"text/html", "utf-8", null);
	}
}
