package in.co.renbemex.android.nismexammutualfund;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

/**
 * Review screen that shows a MarksFragment in fragment_review_container.
 */
public class EnglishReviewSetActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Check if the fragment is already added to avoid duplicates
        Fragment existingFragment = fragmentManager.findFragmentById(R.id.fragment_review_container);
        // On recreation the fragment manager restores the earlier MarksFragment by itself, so
        // adding one only when none is found keeps a single copy.
        if (existingFragment == null) {
            // Create an instance of the MarksFragment
            MarksFragment setFragment = new MarksFragment();

            // Start fragment transactions to add the fragment to the container
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_review_container, setFragment);
            fragmentTransaction.commit();
        }
    }
}
