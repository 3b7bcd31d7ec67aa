/*
 * Runs one of four personality tests, chosen by an index from the intent, and hosts its intro,
 * question and finish fragments in a single container. The test content is parsed with Gson from a
 * raw JSON resource. Fragments read it through getPersonalityTest, store each choice with
 * recordAnswer and ask computeResult for a 0 or 1 outcome. Two integers in the default shared
 * preferences carry progress: one holds how many tests are unlocked, the other holds one result
 * bit per test. The activity implements MainScreenCallbacks so fragments can push screens or
 * unwind the back stack.
 */
package com.lorrelor.sidekick.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lorrelor.sidekick.callbacks.ActionMarker;
import com.lorrelor.sidekick.callbacks.MainScreenCallbacks;
import com.lorrelor.sidekick.callbacks.OnMenuItemListener;
import com.lorrelor.sidekick.models.notification.PushChallengeInvite;
import com.lorrelor.sidekick.profile.ThemedFragment;
import com.lorrelor.sidekick.personality.PersonalityFinishFragment;
import com.lorrelor.sidekick.personality.PersonalityIntroFragment;
import com.lorrelor.sidekick.models.PersonalityTest;
import com.lorrelor.sidekick.smartfren.R;
import com.lorrelor.sidekick.util.SidekickUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class PersonalityTestActivity extends AppCompatActivity
        implements MainScreenCallbacks {

    /**
     * One-based: values 1 to 4 select a test file, and bit index-1 of the stored result flags
     * belongs to this test.
     */
    private int personalityTestIndex;

    private PersonalityTest personalityTest;

    private FragmentManager fragmentManager;

    /**
     * Maps a question index to the chosen value. A repeated question overwrites its earlier
     * choice, so each question counts once.
     */
    private HashMap<Integer, Integer> answers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_test);
        answers = new HashMap<>();
        personalityTestIndex = getIntent().getIntExtra(
                "bundle.personality_test", 0);
        personalityTest = loadPersonalityTest();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setBackgroundColor(getResources().getColor(R.color.medical_primary));
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(
                    SidekickUtils.darken(getResources().getColor(R.color.medical_primary)));
        }

        fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the shown fragment itself, so a fragment is
        // added only on first creation.
        if (savedInstanceState == null) {
            ThemedFragment fragment;
            // A test that is already unlocked opens straight to its finish screen; any other test
            // starts at the intro.
            if (isTestUnlocked()) {
                fragment = PersonalityFinishFragment.newInstance(true);
            } else {
                fragment = PersonalityIntroFragment.newInstance();
            }
            fragmentManager.beginTransaction()
                    .add(R.id.framelayout_personality_container, fragment)
                    .commit();
        }
    }

    private boolean isTestUnlocked() {
        SharedPreferences sharedPreferences =
                SidekickUtils.getDefaultPreferences(getApplicationContext());
        int personalityUnlocked = sharedPreferences.getInt(
                getString(R.string.sp_usr_personality_unlock), 0);
        // Tests unlock in order. A stored count of 2 unlocks tests 1 and 2, so index 3 returns
        // false.
        return personalityTestIndex <= personalityUnlocked;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_personality_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        if (id == R.id.menu_close) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public PersonalityTest getPersonalityTest() {
        return personalityTest;
    }

    public void recordAnswer(int questionIndex, int choice) {
        answers.put(questionIndex, choice);
    }

    /**
     * Maps the index to its raw JSON file, which Gson then turns into a PersonalityTest.
     */
    private PersonalityTest loadPersonalityTest() {
        int rawResId;
        switch (personalityTestIndex) {
            case 1:
                rawResId = R.raw.analyze_i;
                break;
            case 2:
                rawResId = R.raw.analyze_ii;
                break;
            case 3:
                rawResId = R.raw.analyze_iii;
                break;
            case 4:
                rawResId = R.raw.analyze_iv;
                break;
            default:
                rawResId = 0;
        }
        String json = SidekickUtils.readRawResource(getApplicationContext(), rawResId);
        Gson gson = new Gson();

        return gson.fromJson(json, PersonalityTest.class);
    }

    public int computeResult() {
        int result;
        if (answers.size() == 0) {
            // No answers yet: read the stored result bit of this test
            SharedPreferences sharedPreferences =
                    SidekickUtils.getDefaultPreferences(getApplicationContext());
            int testState =
                    sharedPreferences.getInt(getString(R.string.sp_usr_personality_test), 0);
            // The shift binds tighter than &, so test 3 checks mask 4. A stored state of 5 (binary
            // 101) gives 1, and a state of 2 gives 0.
            result = (testState & 1 << (personalityTestIndex - 1)) > 0 ? 1 : 0;
        } else {
            // Sums the choices and compares the total with half the answer count, using integer
            // division. Five answers give a threshold of 2, so a total of 3 or more yields 1. Four
            // answers also give 2, so a total of exactly 2 yields 0.
            int total = 0;
            for (Integer questionId : answers.keySet()) {
                int answer = answers.get(questionId);
                total += answer;
            }

            result = total > answers.size() / 2 ? 1 : 0;
        }
        return result;

    }

    @Override
    public void onBackPressed() {
        Fragment fragment =
                fragmentManager.findFragmentById(R.id.framelayout_personality_container);
        // A fragment marked with ActionMarker closes the whole activity on back instead of popping
        // to the previous screen.
        if (fragment instanceof ActionMarker) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Left empty, as are the other callbacks below that have no body; this screen drives no menu,
     * tab position, title, drawer or challenge tab.
     */
    @Override
    public void setMenuResId(int menuResId) {

    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void showFragment(Fragment fragment) {
        // Each pushed screen slides in and is added to the back stack, so back slides it out and
        // returns to the previous one.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out,
                R.anim.pop_slide_in, R.anim.pop_slide_out);

        fragmentTransaction.replace(R.id.framelayout_personality_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void startActivityIntent(Intent intent) {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // true pops every back stack entry, which leaves only the fragment added in onCreate;
        // false removes just the top entry.
        if (enabled) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void setScreenTitle(String title) {

    }

    @Override
    public boolean addMenuItem(int menuId, String title, OnMenuItemListener onMenuItemListener) {
        return false;
    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void setDrawerLocked(boolean locked) {

    }

    @Override
    public void goToChallengeTabAndOpen(PushChallengeInvite invite) {

    }

    // Builds one letter per unlocked test from the stored result bits
    public static String getPersonalityCode(Context context) {
        // Entry i of each array is the letter pair for test i+1. A set result bit picks from
        // second, a clear bit from first.
        String[] first = {"E", "S", "T", "J"};
        String[] second = {"I", "N", "F", "P"};
        SharedPreferences sharedPreferences = SidekickUtils.getDefaultPreferences(context);
        int unlocked = sharedPreferences.getInt(
                context.getString(R.string.sp_usr_personality_unlock), 0);
        int flag = sharedPreferences.getInt(
                context.getString(R.string.sp_usr_personality_test), 0);
        StringBuilder sb = new StringBuilder();
        // Walks only the unlocked tests. For example, unlocked 3 and flag 5 (binary 101) give I,
        // then S, then F, so the result is ISF; unlocked 0 gives an empty string.
        for (int i = 0; i < unlocked; i++) {
            boolean mask = (flag & (1 << i)) > 0;
            if (mask) {
                sb.append(second[i]);
            } else {
                sb.append(first[i]);
            }
        }
        return sb.toString();
    }
}
