/*
 * Test helpers shared by the screen tests: SETS pairs each catalog set with its activity, its
 * first quiz fragment, its table and a supplier for its store. Screens are opened and driven on
 * Robolectric's main looper, with idle() after each step so fragment transactions and clicks
 * settle before anything is read. The row a screen shows is worked out from the store's position
 * field, read by reflection, and then read afresh from the database with row().
 */
package in.co.renbemex.android.nismexammutualfund;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The ten set screens as the catalog opens them, with the store and table each one reads. */
final class QuizScreens {
    static final class QuizSet {
        final Class<? extends AppCompatActivity> activity;
        final Class<? extends Fragment> quiz;
        final String table;
        /**
         * A supplier, so the store singleton is fetched with the current application only when a
         * test needs it, not when this class loads.
         */
        final Supplier<Object> store;

        QuizSet(Class<? extends AppCompatActivity> activity, Class<? extends Fragment> quiz,
                String table, Supplier<Object> store) {
            this.activity = activity;
            this.quiz = quiz;
            this.table = table;
            this.store = store;
        }
    }

    /**
     * Index i is catalog set i + 1, the order StartTest checks against the buttons; sets 1 and 9
     * share mf_table1 and one store.
     */
    static final QuizSet[] SETS = {
            new QuizSet(DoubleFragmentSetOneActivity.class, EnglishQuizAltFragment.class, "mf_table1",
                    () -> MfOneDatabase.getInstance(app())),
            new QuizSet(DoubleFragmentSetTwoActivity.class, EnglishQuizFragment5.class, "mf_table2",
                    () -> QuestionBank.getInstance(app())),
            new QuizSet(DoubleFragmentSetThreeActivity.class, EnglishRetryQuestionFragment.class, "mf_table3",
                    () -> QuestionRepository.getInstance(app())),
            new QuizSet(DoubleFragmentSetFourActivity.class, EnglishQuizSetFragment.class, "mf_table4",
                    () -> EnglishQuestionDatabase.getInstance(app())),
            new QuizSet(DoubleFragmentSetFiveActivity.class, EnglishQuizFragment2.class, "mf_table5",
                    () -> EnglishQuestionDatabase2.getInstance(app())),
            new QuizSet(DoubleFragmentSetSixActivity.class, EnglishQuizSetFragment2.class, "mf_table6",
                    () -> AlternateQuestionBank.getInstance(app())),
            new QuizSet(DoubleFragmentSetSevenActivity.class, EnglishQuizFragment4.class, "mf_table7",
                    () -> Table7Repository.getInstance(app())),
            new QuizSet(DoubleFragmentSetEightActivity.class, EnglishQuizFragment.class, "mf_table8",
                    () -> Table8Repository.getInstance(app())),
            new QuizSet(DoubleFragmentSetNineActivity.class, EnglishQuizFragment3.class, "mf_table1",
                    () -> MfOneDatabase.getInstance(app())),
            new QuizSet(DoubleFragmentSetTenActivity.class, EnglishQuestionFragment.class, "mf_table10",
                    () -> MfTenDatabase.getInstance(app())),
    };

    private QuizScreens() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task queued on the main looper, so posted fragment and click work is finished
     * before the caller asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AppCompatActivity open(Class<? extends AppCompatActivity> activity) {
        // setup() takes the activity through create, start and resume and makes it visible.
        AppCompatActivity shown = Robolectric.buildActivity(activity).setup().get();
        idle();
        return shown;
    }

    static Fragment quiz(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static ListView list(AppCompatActivity activity) {
        return activity.findViewById(R.id.list_view);
    }

    /** The rows the list shows: the question, then the four choices. */
    static List<String> shown(AppCompatActivity activity) {
        ListView list = list(activity);
        List<String> rows = new ArrayList<>();
        // Reads the adapter rather than the visible children, so rows scrolled off screen still
        // count.
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }

    static QuizSet setOf(Class<?> quiz) {
        // Exact class match, and the first set wins, so EnglishQuizFragment2 maps to set 5.
        for (QuizSet set : SETS) {
            if (set.quiz == quiz) {
                return set;
            }
        }
        throw new AssertionError("no set shows " + quiz);
    }

    /** The store's position field: the number of rows it has handed out. */
    static Field position(QuizSet set) throws ReflectiveOperationException {
        Class<?> type = set.store.get().getClass();
        // The stores of sets 2 to 6 keep it in QuestionTable.
        if (type.getSuperclass() == QuestionTable.class) {
            type = QuestionTable.class;
        }
        // getDeclaredField does not search superclasses, hence the switch above; setAccessible
        // lifts the access check whatever the field's modifier is.
        Field position = type.getDeclaredField("position");
        position.setAccessible(true);
        return position;
    }

    /** Row id of the table, as seven strings (id, question, four choices, answer). */
    static List<String> row(String table, int id) {
        // Opens its own readable connection through MfTestsDbHelper and binds the id as a
        // parameter. Every column, the id included, comes back through getString, and an id with
        // no row gives an empty list.
        SQLiteDatabase database = new MfTestsDbHelper(app()).getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + table + " WHERE id = ?",
                new String[] {String.valueOf(id)});
        List<String> row = new ArrayList<>();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < 7; i++) {
                row.add(cursor.getString(i));
            }
        }
        cursor.close();
        database.close();
        return row;
    }

    /** The row that the quiz fragment read last from its store. */
    static List<String> lastRead(Fragment quiz) throws ReflectiveOperationException {
        // Takes the row whose id equals the store's count, on the assumption that the nth row
        // handed out has id n; a count of 3 reads id 3.
        QuizSet set = setOf(quiz.getClass());
        return row(set.table, position(set).getInt(set.store.get()));
    }

    static int rowOf(AppCompatActivity activity, String choice) {
        // Searches only the four choices and adds one for the question row, so the third choice
        // gives 3. A choice that is not found (the match is exact, case included) gives 0, the
        // question row.
        return shown(activity).subList(1, 5).indexOf(choice) + 1;
    }

    static void tap(AppCompatActivity activity, int row) {
        ListView list = list(activity);
        // getChildAt counts from the first visible row, so row matches the adapter position only
        // while the list is unscrolled.
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        idle();
    }
}
