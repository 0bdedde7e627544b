/*
 * Shows a menu of ten buttons, opens the matching quiz screen when one is tapped, and loads a
 * banner ad after wiring the buttons. onCreate binds each button from the layout to a field and
 * registers this activity as its click handler. onClick then compares the tapped view against
 * those fields by reference and starts the paired DoubleFragmentSet activity. Each of those
 * activities resets the shared AnswerTally correct count to zero on a first start.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CatalogActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each of the ten fields is set once in onCreate and read in onClick, where only its object
     * identity matters.
     */
    Button englishSetOneButton;
    Button englishSetTwoButton;
    Button englishSetThreeButton;
    Button englishSetFourButton;
    Button englishSetFiveButton;
    Button englishSetSixButton;
    Button englishSetSevenButton;
    Button englishSetEightButton;
    Button englishSetNineButton;
    Button englishSetTenButton;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come first: without the inflated layout findViewById returns null
        // and the setOnClickListener calls below would throw a NullPointerException.
        setContentView(R.layout.activity_catalog);

        //set click listeners for the buttons
        englishSetOneButton = findViewById(R.id.english_set_one);
        // Passing this makes the activity the single listener for all ten buttons, so every tap
        // arrives in onClick.
        englishSetOneButton.setOnClickListener(this);

        englishSetTwoButton = findViewById(R.id.english_set_two);
        englishSetTwoButton.setOnClickListener(this);

        englishSetThreeButton = findViewById(R.id.english_set_three);
        englishSetThreeButton.setOnClickListener(this);

        englishSetFourButton = findViewById(R.id.english_set_four);
        englishSetFourButton.setOnClickListener(this);

        englishSetFiveButton = findViewById(R.id.english_set_five);
        englishSetFiveButton.setOnClickListener(this);

        englishSetSixButton = findViewById(R.id.english_set_six);
        englishSetSixButton.setOnClickListener(this);

        englishSetSevenButton = findViewById(R.id.english_set_seven);
        englishSetSevenButton.setOnClickListener(this);

        englishSetEightButton = findViewById(R.id.english_set_eight);
        englishSetEightButton.setOnClickListener(this);

        englishSetNineButton = findViewById(R.id.english_set_nine);
        englishSetNineButton.setOnClickListener(this);

        englishSetTenButton = findViewById(R.id.english_set_ten);
        englishSetTenButton.setOnClickListener(this);

        //banner ad check - initialize mobile ads sdk
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));

        //load banner ad
        adView = findViewById(R.id.adView);
        // The SDK is initialised with the app id string from resources before this request is
        // built and handed to loadAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        // This one Intent variable serves every branch, and each branch fills it
        // with its own target class.
        Intent quizSetIntent;

        // The checks are separate ifs rather than else-if, so all ten comparisons run on every
        // click; a tap on the button bound to english_set_three, for example, matches
        // englishSetThreeButton and launches DoubleFragmentSetThreeActivity, while a view equal to
        // no field starts nothing.
        if (v == englishSetOneButton){ //openEnglishQuizSet1 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetOneActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetTwoButton){ //openEnglishQuizSet2 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetTwoActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetThreeButton){ //openEnglishQuizSet3 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetThreeActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetFourButton){ //openEnglishQuizSet4 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetFourActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetFiveButton){ //openEnglishQuizSet5 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetFiveActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetSixButton){ //openEnglishQuizSet6 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetSixActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetSevenButton){ //openEnglishQuizSet7 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetSevenActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetEightButton){ //openEnglishQuizSet8 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetEightActivity.class);
            startActivity(quizSetIntent);
        }
        if (v == englishSetNineButton){ //openEnglishQuizSet9 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetNineActivity.class);
            startActivity(quizSetIntent);
        }
        // Buttons map to activities by their order in this list, so set ten opens
        // DoubleFragmentSetTenActivity; adding an eleventh set needs a field, a findViewById and
        // listener call in onCreate, and another branch here.
        if (v == englishSetTenButton){ //openEnglishQuizSet10 in new activity
            quizSetIntent = new Intent(this, DoubleFragmentSetTenActivity.class);
            startActivity(quizSetIntent);
        }
    }
}
