package in.co.renbemex.android.nismexammutualfund;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Set three screen: an EnglishRetryQuestionFragment in fragment_container beside a TimerFragment
 * in fragment_time_container, with a banner ad.
 */
public class DoubleFragmentSetThreeActivity extends AppCompatActivity {

    EnglishRetryQuestionFragment setFragment;
    TimerFragment timeFragment;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twopane_category);

        setFragment = new EnglishRetryQuestionFragment();

        // Create an instance of the TimerFragment
        timeFragment = new TimerFragment();

        // On recreation the fragment manager restores both fragments by itself, so they are added
        // only on a first start, which also begins a new count of correct answers.
        if (savedInstanceState == null) {
            EnglishRetryQuestionFragment.resetCount();
            AnswerTally.getInstance().setCorrectCount(0);

            // Start fragment transactions to manage both fragments
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Add the TimerFragment to the timer container
            fragmentTransaction.add(R.id.fragment_time_container, timeFragment);

            // Add the quiz fragment to the fragment container
            fragmentTransaction.add(R.id.fragment_container, setFragment);

            // Both adds share one transaction so the quiz and the timer appear together. commit
            // schedules the change rather than running it at once.
            fragmentTransaction.commit();
        }

        //banner ad check - initialise mobile ads sdk
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));

        //load banner ad
        adView = findViewById(R.id.adView);
        // Needs R.id.adView inside activity_twopane_category, which exists only after
        // setContentView above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
