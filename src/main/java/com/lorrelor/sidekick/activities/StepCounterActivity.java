package com.lorrelor.sidekick.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrelor.sidekick.callbacks.StepCountCallbacks;
import com.lorrelor.sidekick.profile.StepCounterFragment;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick where steps are counted. The position of the picked row is stored under
 * sp_usr_step_counter and returned in EXTRA_STEPS; 0 is Google Fit, the only source there is.
 * Google Fit counts steps for the app only once it is subscribed to them, so picking it first
 * subscribes through the headless Fit fragment and hands the choice back when that succeeds.
 * Leaving with Back returns RESULT_CANCELED.
 */
public class StepCounterActivity extends AppCompatActivity {

    public static final String EXTRA_STEPS = "extra.steps";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.step_counter);

        // Pairs of icon and label; the row position is the value handed back
        List<Pair<Integer, String>> sources = new ArrayList<>();
        sources.add(new Pair<>(R.drawable.mission_move, "Google Fit"));

        ListView listView = new ListView(this);
        listView.setAdapter(new StepCounterSelectionAdapter(this, this, sources));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                StepCounterFragment subscription = StepCounterFragment.newInstance(true);
                subscription.setListener(new StepCountCallbacks() {
                    @Override
                    public void onError() {
                        SidekickUtils.showErrorDialog(StepCounterActivity.this, getString(R.string.error_fetching_steps), null);
                    }

                    @Override
                    public void onStepCount(int steps) {
                        SidekickUtils.getDefaultPreferences(getApplicationContext()).edit()
                                .putInt(getString(R.string.sp_usr_step_counter), position).apply();
                        Intent result = new Intent();
                        result.putExtra(EXTRA_STEPS, position);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
                // The same tag as in MainActivity, whose result forwarding below this mirrors.
                getSupportFragmentManager().beginTransaction().add(subscription, "NetworkFragment").commitAllowingStateLoss();
            }
        });
        setContentView(listView);
    }

    /**
     * A Fit connection that needs the user's consent resolves under request 201; its answer goes
     * back to the subscribing fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment subscription = getSupportFragmentManager().findFragmentByTag("NetworkFragment");
        if (requestCode == 201 && subscription != null) {
            subscription.onActivityResult(requestCode, resultCode, data);
        }
    }
}
