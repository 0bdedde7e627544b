/*
 * Opens each set screen and compares what it shows with the table row read straight from the
 * database. Each store's position field, read by reflection, says which row is due. Sets 1 and 9
 * share MfOneDatabase, so their rows depend on what ran before, and the count is read at run time
 * instead of assumed. Other tests check that recreation keeps one quiz and one timer, and that a
 * store pushed to its last row shows it and then opens the review.
 */
package in.co.renbemex.android.nismexammutualfund;

import static in.co.renbemex.android.nismexammutualfund.QuizScreens.SETS;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.lastRead;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.open;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.position;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.quiz;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.row;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** Each set screen reads the next row of its own table; after row 100 it opens the review. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetTest {

    /**
     * number is 1-based. A store that has handed out n rows should show the row with id n + 1, so
     * a fresh store at 0 shows id 1. The size check fails first if there is no such id, since
     * row() then returns an empty list.
     */
    private static void assertShowsNextRowOfItsTable(int number) throws Exception {
        QuizScreens.QuizSet set = SETS[number - 1];
        int before = position(set).getInt(set.store.get());

        AppCompatActivity screen = open(set.activity);

        assertSame(set.quiz, quiz(screen).getClass());
        List<String> expected = row(set.table, before + 1);
        assertEquals(7, expected.size());
        assertEquals(expected.subList(1, 6), shown(screen));
        // lastRead uses the count after opening, so this also shows the store moved on by exactly
        // one row.
        assertEquals(expected, lastRead(quiz(screen)));
    }

    @Test
    public void setOneReadsMfTable1() throws Exception {
        assertShowsNextRowOfItsTable(1);
    }

    @Test
    public void setTwoReadsMfTable2() throws Exception {
        assertShowsNextRowOfItsTable(2);
    }

    @Test
    public void setThreeReadsMfTable3() throws Exception {
        assertShowsNextRowOfItsTable(3);
    }

    @Test
    public void setFourReadsMfTable4() throws Exception {
        assertShowsNextRowOfItsTable(4);
    }

    @Test
    public void setFiveReadsMfTable5() throws Exception {
        assertShowsNextRowOfItsTable(5);
    }

    @Test
    public void setSixReadsMfTable6() throws Exception {
        assertShowsNextRowOfItsTable(6);
    }

    @Test
    public void setSevenReadsMfTable7() throws Exception {
        assertShowsNextRowOfItsTable(7);
    }

    @Test
    public void setEightReadsMfTable8() throws Exception {
        assertShowsNextRowOfItsTable(8);
    }

    @Test
    public void setNineReadsMfTable1() throws Exception {
        assertShowsNextRowOfItsTable(9);
    }

    @Test
    public void setTenReadsMfTable10() throws Exception {
        assertShowsNextRowOfItsTable(10);
    }

    /** A set screen built again (as on rotation) keeps one quiz and one timer, as restored. */
    @Test
    public void aRecreatedSetScreenKeepsOneQuizAndOneTimer() {
        for (QuizScreens.QuizSet set : SETS) {
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity(set.activity).setup();

            controller.recreate();
            QuizScreens.idle();

            List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
            // Two fragments, the quiz and the timer; a second copy of either would make three or
            // more.
            assertEquals(set.activity.getSimpleName(), 2, fragments.size());
            assertSame(set.quiz, quiz(controller.get()).getClass());
        }
    }

    @Test
    public void afterTheLastRowEachSetOpensTheReview() throws Exception {
        for (QuizScreens.QuizSet set : SETS) {
            Field position = position(set);
            Object store = set.store.get();
            int saved = position.getInt(store);
            try {
                // With 99 rows handed out, only the last one, id 100, is left to show.
                position.setInt(store, 99);
                AppCompatActivity last = open(set.activity);
                assertEquals(row(set.table, 100).subList(1, 6), shown(last));
                // Showing the last row must not yet start the review.
                assertEquals(null, shadowOf(last).getNextStartedActivity());

                // The second open finds the count at 100, gets the end marker and starts the
                // review instead, and the count stays at 100.
                AppCompatActivity end = open(set.activity);
                assertEquals(EnglishReviewSetActivity.class.getName(),
                        shadowOf(end).getNextStartedActivity().getComponent().getClassName());
                assertEquals(100, position.getInt(store));
            } finally {
                position.setInt(store, saved);
            }
        }
    }
}
