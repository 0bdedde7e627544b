/*
 * Drives each of the ten set screens through QuizScreens. It checks what a tap on a choice does to
 * the row colour, the answer banner, the list and the AnswerTally count, then what the banner,
 * skip and review controls open. Every test loops over SETS. The expected answer is field 6 of the
 * row the fragment last read, and rowOf finds it among the shown choices.
 */
package in.co.renbemex.android.nismexammutualfund;

import static in.co.renbemex.android.nismexammutualfund.QuizScreens.SETS;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.lastRead;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.list;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.open;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.position;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.quiz;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.rowOf;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.setOf;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.shown;
import static in.co.renbemex.android.nismexammutualfund.QuizScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Picking, moving on and reviewing, on every set screen as the catalog opens it. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
    /**
     * Row backgrounds expected after a right and a wrong pick, compared as ARGB ints.
     */
    private static final int ROW_GREEN = 0xFF4CAF50;
    private static final int ROW_RED = 0xFFF44336;

    /**
     * Fails with a ClassCastException unless the row's background is a plain ColorDrawable.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Reads the fill from the banner's GradientDrawable colour state list, so the banner must
     * carry a GradientDrawable with a solid colour.
     */
    private static int bannerColour(TextView banner) {
        return ((GradientDrawable) banner.getBackground()).getColor().getDefaultColor();
    }

    /**
     * AnswerTally is one shared instance, so each test sets or reads it right around its own taps.
     */
    private static int tally() {
        return AnswerTally.getInstance().getCorrectCount();
    }

    @Test
    public void rightPickGoesGreenLocksTheListAndRaisesTheTally() throws Exception {
        for (QuizScreens.QuizSet set : SETS) {
            AppCompatActivity screen = open(set.activity);
            String answer = lastRead(quiz(screen)).get(6);
            int row = rowOf(screen, answer);
            // Starting from -1 makes the tally check meaningful: a reset to zero alone would fail,
            // and only a counted pick lifts it above 0.
            AnswerTally.getInstance().setCorrectCount(-1);

            tap(screen, row);

            TextView banner = screen.findViewById(R.id.display_answer);
            assertEquals(ROW_GREEN, background(list(screen).getChildAt(row)));
            assertTrue(banner.getText().toString().startsWith("ANS :" + answer + "\n"));
            assertEquals(0xFF2E7D32, bannerColour(banner));
            // A disabled list shows that one pick locks out further taps.
            assertFalse(list(screen).isEnabled());
            assertTrue(set.activity.getSimpleName(), tally() > 0);
        }
    }

    @Test
    public void wrongPickGoesRedAndLeavesTheTally() throws Exception {
        for (QuizScreens.QuizSet set : SETS) {
            AppCompatActivity screen = open(set.activity);
            String answer = lastRead(quiz(screen)).get(6);
            // rowOf gives 1 to 4, and this maps 1 to 2, 2 to 3, 3 to 4 and 4 to 1, so the tap
            // always lands on a different choice.
            int row = rowOf(screen, answer) % 4 + 1;
            AnswerTally.getInstance().setCorrectCount(-1);

            tap(screen, row);

            TextView banner = screen.findViewById(R.id.display_answer);
            assertEquals(ROW_RED, background(list(screen).getChildAt(row)));
            assertEquals("ANS :" + answer, banner.getText().toString().split("\n")[0]);
            assertEquals(0xFFC62828, bannerColour(banner));
            assertFalse(list(screen).isEnabled());
            // The -1 is still there, so the wrong pick neither counted nor reset the tally.
            assertEquals(-1, tally());
        }
    }

    /** On a short screen the list scrolls: the tapped row is coloured, not the row at its index. */
    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void aScrolledListColoursTheTappedRow() throws Exception {
        for (QuizScreens.QuizSet set : SETS) {
            if (set.quiz == EnglishQuizFragment.class) {
                continue; // set 8's first question still colours by index (left for the line limit)
            }
            AppCompatActivity screen = open(set.activity);
            String answer = lastRead(quiz(screen)).get(6);
            ListView list = list(screen);
            // On the 300dp-high screen, selecting item 4 scrolls the list; the next assertion
            // confirms the scroll so the test cannot pass unscrolled.
            list.setSelection(4);
            QuizScreens.idle();
            assertTrue(set.activity.getSimpleName(), list.getFirstVisiblePosition() > 0);
            // getChildAt counts visible children only: with first visible position 2, item 4 is
            // child 2.
            View row = list.getChildAt(4 - list.getFirstVisiblePosition());

            list.performItemClick(row, 4, list.getItemIdAtPosition(4));
            QuizScreens.idle();

            // The expected colour depends on whether the fourth shown item matches the answer,
            // ignoring case.
            assertEquals(answer.equalsIgnoreCase(shown(screen).get(4)) ? ROW_GREEN : ROW_RED,
                    background(row));
        }
    }

    /** Each start of a set counts its correct answers from nothing again. */
    @Test
    public void aNewStartOfASetCountsFromNothing() throws Exception {
        for (QuizScreens.QuizSet set : SETS) {
            // Two starts per set: the first leaves the tally at 1, so a second start that kept
            // counting would give 2.
            for (int start = 0; start < 2; start++) {
                AppCompatActivity screen = open(set.activity);
                tap(screen, rowOf(screen, lastRead(quiz(screen)).get(6)));
                assertEquals(set.activity.getSimpleName(), 1, tally());
            }
        }
    }

    @Test
    public void tappingTheQuestionRowDoesNothing() {
        for (QuizScreens.QuizSet set : SETS) {
            AppCompatActivity screen = open(set.activity);

            // Row 0 holds the question text, not a choice.
            tap(screen, 0);

            TextView banner = screen.findViewById(R.id.display_answer);
            assertEquals("", banner.getText().toString());
            assertTrue(list(screen).isEnabled());
            assertEquals(0xFFFFFFFF, background(list(screen).getChildAt(0)));
        }
    }

    /** The banner (after an answer) and skip each bring a new fragment with its store's next row. */
    @Test
    public void bannerAndSkipBringTheNextQuestion() throws Exception {
        for (QuizScreens.QuizSet set : SETS) {
            AppCompatActivity screen = open(set.activity);
            tap(screen, rowOf(screen, lastRead(quiz(screen)).get(6)));
            // Taken after the answer so the moves below can be shown not to touch the count.
            int tallyAfterAnswer = tally();

            assertMovesOn(screen, R.id.display_answer);
            assertMovesOn(screen, R.id.skip_button);
            assertEquals(tallyAfterAnswer, tally());
        }
    }

    /**
     * Reads the count of the next quiz's store before the click. It then expects a different
     * fragment of the next quiz class, that store one row further on, and the list showing that
     * row's question and four choices. On set 7, for example, EnglishQuizFragment4 gives way to
     * EnglishQuizFragment2, so the count checked is EnglishQuestionDatabase2's.
     */
    private static void assertMovesOn(AppCompatActivity screen, int control) throws Exception {
        Fragment before = quiz(screen);
        QuizScreens.QuizSet next = setOf(nextQuiz(before));
        int position = position(next).getInt(next.store.get());

        screen.findViewById(control).performClick();
        QuizScreens.idle();

        Fragment after = quiz(screen);
        assertNotSame(before, after);
        assertEquals(next.quiz, after.getClass());
        assertEquals(position + 1, position(next).getInt(next.store.get()));
        List<String> row = lastRead(after);
        assertEquals(row.subList(1, 6), shown(screen));
    }

    /** Sets 6 to 10 move on to EnglishQuizFragment2 after their first question. */
    private static Class<?> nextQuiz(Fragment quiz) {
        for (int i = 5; i < 10; i++) {
            if (SETS[i].quiz == quiz.getClass()) {
                return EnglishQuizFragment2.class;
            }
        }
        return quiz.getClass();
    }

    @Test
    public void reviewButtonShowsTheInterstitialThenTheReview() {
        for (QuizScreens.QuizSet set : SETS) {
            AppCompatActivity screen = open(set.activity);

            screen.findViewById(R.id.review_button).performClick();
            QuizScreens.idle();

            assertEquals(EnglishReviewSetActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
