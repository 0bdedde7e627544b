/*
 * Launches whatever the manifest names through StartTest.launch and prints the title, the activity
 * class and every text in the content view. It makes no assertions and passes unless the launch
 * throws.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher would and prints what its first screen shows.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        AppCompatActivity screen = StartTest.launch();
        System.out.println(screen.getTitle() + " (" + screen.getClass().getSimpleName() + ")");
        print(screen.findViewById(android.R.id.content));
    }

    /**
     * Depth first, in child order; Buttons are TextViews and print too, and views that are neither
     * kind print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
