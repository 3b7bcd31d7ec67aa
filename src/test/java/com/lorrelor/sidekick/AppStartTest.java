/*
 * Checks the app's entry paths under Robolectric. A fresh start shows the intro's sign-in and
 * sign-up links, and each link opens its own screen. A stored session makes the intro forward
 * straight to the main screen. A database left at schema version 5 is upgraded when the helper
 * reopens it, so missions fetched afterwards carry their audio URL. Each test builds its
 * activities itself and reads the next started intent from the activity's shadow.
 */
package com.lorrelor.sidekick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.lorrelor.sidekick.activities.MainActivity;
import com.lorrelor.sidekick.activities.login.IntroActivity;
import com.lorrelor.sidekick.activities.login.LogInActivity;
import com.lorrelor.sidekick.activities.login.SignUpActivity;
import com.lorrelor.sidekick.database.MissionDao;
import com.lorrelor.sidekick.database.SidekickDatabaseHelper;
import com.lorrelor.sidekick.smartfren.R;

import com.lorrelor.sidekick.session.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class AppStartTest extends AppTest {

    @Test
    public void newUserSeesIntroWithSignInAndSignUp() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        View signIn = intro.findViewById(R.id.textview_signin);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // A click only records the intent it starts. getNextStartedActivity pops that intent, so
        // the read at 41 sees the sign-up click's intent and not this one.
        signIn.performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());

        intro.findViewById(R.id.textview_signup).performClick();
        next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSessionOpensMain() throws Exception {
        // signUp stores the session as a login does, so the intro built next finds a signed-in
        // user.
        signUp("ann@example.org", "secret1", "Ann");
        assertTrue(SessionManager.getInstance().isLoggedIn());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // No click is needed here: the intro starts MainActivity by itself during setup.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so main receives whatever extras the intro put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // isShown holds only when the frame and every ancestor are visible in an attached window.
        assertTrue(main.findViewById(R.id.framelayout_main).isShown());
    }

    @Test
    public void updateFromVersion5StoresTheMissionsWithTheirAudio() throws Exception {
        // The database as version 5 left it: Mission without audioUrl, no Recommendation table.
        Context app = RuntimeEnvironment.getApplication();
        // The application's open connection is closed first, so no handle still points at the file
        // that is deleted and recreated below.
        SidekickApplication.getDatabase().close();
        app.deleteDatabase("Sidekick.db");
        SQLiteDatabase old = app.openOrCreateDatabase("Sidekick.db", Context.MODE_PRIVATE, null);
        // This table has no audioUrl column, so the helper's upgrade has to add it before missions
        // with audio can be stored.
        old.execSQL("CREATE TABLE Mission (_id INTEGER PRIMARY KEY, name TEXT, instructions TEXT, details TEXT, detailsImageName TEXT, kicksPerValue TEXT, desiredDuration INTEGER, maxKicksPerDay INTEGER, unit TEXT, imageName TEXT, animationName TEXT, animationImageNames TEXT, sort INTEGER, categoryId INTEGER, typeId INTEGER, customId INTEGER, unitTitles TEXT, selectionMin TEXT, selectionMax TEXT, selectionStep TEXT, selectionDefault TEXT)");
        old.execSQL("CREATE TABLE Score (_id INTEGER PRIMARY KEY, missionIds TEXT, userId INTEGER, endDate INTEGER, startDate INTEGER, value TEXT, happyHourMissionId INTEGER)");
        old.execSQL("CREATE TABLE Medicine (_id INTEGER PRIMARY KEY, medicine TEXT)");
        old.execSQL("CREATE TABLE Message (_id INTEGER PRIMARY KEY, receiverId INTEGER,message TEXT, createdDate INTEGER, author TEXT)");
        old.execSQL("CREATE TABLE HappyHourMission (_id INTEGER PRIMARY KEY, isRecommendation INTEGER, multiplier INTEGER, missionIds TEXT, playlistId INTEGER)");
        // setVersion writes SQLite's user_version, which SQLiteOpenHelper compares with its own
        // version to decide whether to run onUpgrade.
        old.setVersion(5);
        old.close();
        // The updated app opens it as a new process does.
        java.lang.reflect.Field database = SidekickApplication.class.getDeclaredField("database");
        database.setAccessible(true);
        // The field is private and static, so it is set through reflection with a null target.
        // getWritableDatabase is the call that runs the upgrade from 5.
        database.set(null, new SidekickDatabaseHelper(app).getWritableDatabase());

        signUp("upgrader@example.org", "secret1", "Uma");
        // The daily data fills the Mission rows, and mission 32 is then read back with its name
        // and audio.
        fetchDailyData();
        assertEquals("Listen in", MissionDao.getById(32L).getName());
        assertEquals("android.resource://com.lorrelor.sidekick.smartfren/raw/ping", MissionDao.getById(32L).getAudioUrl());
    }
}
