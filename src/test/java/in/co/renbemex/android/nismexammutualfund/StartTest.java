/*
 * Starts the app as a launcher does and checks the catalog's ten buttons against QuizScreens.SETS.
 * It then runs a set screen's countdown on Robolectric's fake clock, also across a recreation.
 * Last, it checks that the review screen shows the AnswerTally count and leads back to the
 * catalog.
 */
package in.co.renbemex.android.nismexammutualfund;

import static in.co.renbemex.android.nismexammutualfund.QuizScreens.SETS;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.app;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.open;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.quiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The start from the launcher, the timer and the review screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * In button order, set one first, matching the order of SETS.
     */
    static final int[] SET_BUTTONS = {R.id.english_set_one, R.id.english_set_two,
            R.id.english_set_three, R.id.english_set_four, R.id.english_set_five,
            R.id.english_set_six, R.id.english_set_seven, R.id.english_set_eight,
            R.id.english_set_nine, R.id.english_set_ten};

    /** Launches what the manifest names as the launcher, as the device's home screen would. */
    static AppCompatActivity launch() throws ClassNotFoundException {
        // Resolves the launcher activity through the package manager, loads it by name and builds
        // it with that same intent; asSubclass throws if it is not an AppCompatActivity.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends AppCompatActivity> activity = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(AppCompatActivity.class);
        AppCompatActivity shown = Robolectric.buildActivity(activity, launcher).setup().get();
        QuizScreens.idle();
        return shown;
    }

    @Test
    public void launcherShowsTenSetsAndEachButtonOpensItsSet() throws Exception {
        AppCompatActivity catalog = launch();
        assertEquals(CatalogActivity.class, catalog.getClass());

        for (int i = 0; i < SET_BUTTONS.length; i++) {
            Button button = catalog.findViewById(SET_BUTTONS[i]);
            assertEquals("Set " + (i + 1), button.getText().toString());
            button.performClick();
            Intent started = shadowOf(catalog).getNextStartedActivity();
            assertEquals(SETS[i].activity.getName(), started.getComponent().getClassName());
            // getNextStartedActivity removes what it returns, so null here means each click
            // started exactly one activity.
            assertEquals(null, shadowOf(catalog).getNextStartedActivity());
        }

        // Opening set one directly checks both containers, the quiz one and the timer one.
        AppCompatActivity setOne = open(SETS[0].activity);
        assertEquals(EnglishQuizAltFragment.class, quiz(setOne).getClass());
        assertTrue(setOne.getSupportFragmentManager().findFragmentById(R.id.fragment_time_container)
                instanceof TimerFragment);
    }

    @Test
    public void timerCountsDownTwoHoursThenSaysTimeUp() {
        AppCompatActivity screen = open(DoubleFragmentSetTenActivity.class);
        TextView timer = screen.findViewById(R.id.time_decrease);

        // Worked through: two hours is 7200 s, so 65 s later 7135 s remain, shown as 1:58:55, or
        // 1:58:54 when the tick timing loses a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // The first tick comes a few fake milliseconds after the start, and seconds round down.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("1:58:5[45]"));

        // Two more hours is well past zero, so the final text must have replaced the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals("Time Up", timer.getText().toString());
    }

    /** A screen built again (as on rotation) leaves its old timer stopped, and the new one runs. */
    @Test
    public void timerStopsWithItsView() {
        ActivityController<DoubleFragmentSetOneActivity> controller =
                Robolectric.buildActivity(DoubleFragmentSetOneActivity.class).setup();
        TextView oldTimer = controller.get().findViewById(R.id.time_decrease);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        controller.recreate();
        // Read right after the recreation as the old view's last text; five more seconds must not
        // change it.
        String shown = oldTimer.getText().toString();
        TextView newTimer = controller.get().findViewById(R.id.time_decrease);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(shown, oldTimer.getText().toString());
        // The new timer starts again at two hours: after 5 s, 7195 s are left, shown as 1:59:55,
        // or :54 by the same rounding.
        assertTrue(newTimer.getText().toString(), newTimer.getText().toString().matches("1:59:5[45]"));
    }

    @Test
    public void reviewShowsTheTallyAndLeadsBackToTheCatalog() {
        // Set before the review opens, so the screen must show this value and not one left by an
        // earlier test.
        AnswerTally.getInstance().setCorrectCount(7);
        AppCompatActivity review = open(EnglishReviewSetActivity.class);

        TextView marks = review.findViewById(R.id.marks_obtained);
        assertEquals("7", marks.getText().toString());

        review.findViewById(R.id.catalog_page).performClick();
        assertEquals(CatalogActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }
}
