package in.co.renbemex.android.nismexammutualfund;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Set two screen: an EnglishQuizFragment5 in fragment_container beside a TimerFragment in
 * fragment_time_container, with a banner ad.
 */
public class DoubleFragmentSetTwoActivity extends AppCompatActivity {

    EnglishQuizFragment5 setFragment;
    TimerFragment timeFragment;
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twopane_category);

        setFragment = new EnglishQuizFragment5();

        // Create an instance of the TimerFragment
        timeFragment = new TimerFragment();

        // On recreation the fragment manager restores both fragments by itself, so they are added
        // only on a first start, which also begins a new count of correct answers.
        if (savedInstanceState == null) {
            EnglishQuizFragment5.resetCount();
            AnswerTally.getInstance().setCorrectCount(0);

            // Start fragment transactions to manage both fragments
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // Add the TimerFragment to the timer container
            fragmentTransaction.add(R.id.fragment_time_container, timeFragment);

            // Add the quiz fragment to the fragment container
            fragmentTransaction.add(R.id.fragment_container, setFragment);

            // One transaction holds both adds, so the timer and the quiz show up together. commit only
            // schedules the change instead of running it immediately.
            fragmentTransaction.commit();
        }

        //banner ad check - initialise mobile ads sdk
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));

        //load banner ad
        adView = findViewById(R.id.adView);
        // R.id.adView comes from activity_twopane_category, so this lookup must stay below
        // setContentView.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
