/*
 * Shows one quiz question from AlternateQuestionBank and scores a single tap on one of its four
 * options. onCreateView reads one record, shows the question and four options, and compares the
 * tapped option's text with the record's answer. A right tap turns the row green, adds one to this
 * class's own static score and hands the new total to AnswerTally. A wrong tap turns the row red.
 * Either way the answer shows, the list is disabled, and tapping the answer or skip loads a new
 * EnglishQuizFragment2. Review opens EnglishReviewSetActivity, after an interstitial ad when one
 * is ready, and a one-element record opens that screen at once.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one multiple-choice question read from AlternateQuestionBank and scores taps on its four
 * options. The static score lasts until a new set starts and is kept apart from the score field
 * of EnglishQuizFragment4.
 */
public class EnglishQuizSetFragment2 extends android.support.v4.app.Fragment {

    /**
     * Static, so every instance of this class adds to one total until resetCount puts it back to
     * 0. It is a separate field from EnglishQuizFragment4's score, although both totals go to the
     * same AnswerTally.
     */
    private static int score = 0;    //Increments score when correct answer is marked.
    private ListView listView;
    TextView answerView;
    Button skipButton;
    Button reviewButton;
    /**
     * Obtained through getInstance and used only within onCreateView, where one record is read
     * between open and close.
     */
    AlternateQuestionBank questionBank;
    /**
     * Taken from index 6 of the record and matched against option text without regard to letter
     * case.
     */
    String correctAnswer;
    /**
     * A new ad object is built with each view. It is loaded at once and loaded again after every
     * close.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;


    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        score = 0;
    }

    /**
     * Builds the whole screen in one pass: read a record, fill the list, then wire the ad, the
     * option taps, review and skip. The listeners capture v, so each lookup stays inside this
     * fragment's layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_english, container, false);

        listView = v.findViewById(R.id.list_view);

        //Read the next question record
        questionBank = AlternateQuestionBank.getInstance(getContext()); //Get an instance of Repository class
        // The list returned by readNextRecord is used only after close, so everything below works
        // on that in-memory list.
        questionBank.openDatabase();
        List<String> quizList = questionBank.readNextRecord();
        questionBank.close();

        //Load interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        // The ad unit id comes from string resources. The listener is attached just after the load
        // request, before the ad can be shown.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // The review screen is reached through this callback when an ad is shown, so both
                // branches of the review button end in the same activity.
                Intent reviewIntent = new Intent(EnglishQuizSetFragment2.this.getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                EnglishQuizSetFragment2.this.startActivity(reviewIntent);
                // Loads a new ad, because a shown interstitial cannot be shown a second time.
                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }
        });

        // With a single element there is no question to build. Review starts at once, the list
        // gets no adapter, and the buttons below are still set up.
        if (quizList.size() == 1) {
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        } else {
            List<String> rowList = new ArrayList<>();
            // Example: for [number, question, A, B, C, D, answer] the loop takes indices 1 to 5.
            // That gives five rows, the question first and the options at positions 1 to 4. The
            // first and last elements are left out.
            for (int i = 1; i < quizList.size() - 1; i++) {
                rowList.add(quizList.get(i));
            }

            // For a seven-element record this is the last element, which the loop above did not
            // put into the rows.
            correctAnswer = quizList.get(6);
            // Throws if the record number is not numeric
            Integer.parseInt(quizList.get(0));
            // Row 0 gets the question style and rows 1 to 4 the option style. Because convertView
            // may be a recycled row, each branch sets its colours afresh.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rowList){    //Change the font size of Question list item
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView text1 = view.findViewById(android.R.id.text1);
                    if(position == 0){
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        text1.setTextColor(Color.BLACK);
                        text1.setTextSize(18);
                    }
                    // Checks position against 1 to 4 only. Any of those rows is drawn as an
                    // option.
                    for(int i=1; i<5; i++){
                        if(position == i) {
                            //changing background color of the item in the list
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            // changing the text color
                            text1.setTextColor(Color.WHITE);
                        }
                    }
                    return view;
                }
            };

            // Setting the adapter is what lets the tap handler read row text back through
            // parent.getItemAtPosition.
            listView.setAdapter(arrayAdapter);

            // Cases exist only for positions 1 to 4. Tapping the question at position 0 does
            // nothing, and the list stays enabled.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        // The four cases repeat the same steps and differ only in which row's text
                        // they read.
                        case 1:
                            String opt1 = parent.getItemAtPosition(position).toString();
                            // Scoring needs the stored answer to equal an option's text apart from
                            // case. If no option matches, every tap goes to the red branch.
                            if (correctAnswer.equalsIgnoreCase(opt1)) {
                                // view is the tapped row itself, wherever the list is scrolled.
                                view.setBackgroundColor(Color.parseColor("#4CAF50")); //Make Selected Item on ListView Green
                                // Found in v at tap time. The field is null until the first option
                                // is tapped.
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                // Turning the list off means only the first tapped option is
                                // scored for this question.
                                listView.setEnabled(false);
                                AnswerTally correctFrequency = AnswerTally.getInstance();
                                // Example: with score at 4, a right tap makes it 5 and
                                // setCorrectCount(5) stores that total. AnswerTally gets the
                                // running count, not an increment.
                                score = score + 1;
                                correctFrequency.setCorrectCount(score);    //Add to correct answer tally
                            } else {
                                // A wrong tap changes only the colours and the text. score and
                                // AnswerTally stay as they were.
                                view.setBackgroundColor(Color.parseColor("#F44336")); //Make Selected Item on ListView Red
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                            }
                            // Set only once an answer shows, so the answer text does not lead
                            // anywhere before an option is tapped.
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Puts a new EnglishQuizFragment2 in R.id.fragment_container
                                    // in place of this one. The commit is carried out later on the
                                    // main thread.
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                        // Same handling as the first option, applied to the second row.
                        case 2:
                            String opt2 = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(opt2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50")); //Make Selected Item on ListView Green
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                                AnswerTally correctFrequency = AnswerTally.getInstance();
                                score = score + 1;
                                correctFrequency.setCorrectCount(score);    //Add to correct answer tally
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336")); //Make Selected Item on ListView Red
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                            }
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                        // Same handling for the third row.
                        case 3:
                            String opt3 = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(opt3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50")); //Make Selected Item on ListView Green
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                                AnswerTally correctFrequency = AnswerTally.getInstance();
                                score = score + 1;
                                correctFrequency.setCorrectCount(score);    //Add to correct answer tally
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336")); //Make Selected Item on ListView Red
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                            }
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                        // Same handling for the fourth option, the last row with a case.
                        case 4:
                            String opt4 = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(opt4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50")); //Make Selected Item on ListView Green
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                                AnswerTally correctFrequency = AnswerTally.getInstance();
                                score = score + 1;
                                correctFrequency.setCorrectCount(score);    //Add to correct answer tally
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336")); //Make Selected Item on ListView Red
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                            }
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                    }
                }
            });
        }

        // Both buttons are wired after the branch, so they work on the one-element path as well.
        skipButton = v.findViewById(R.id.skip_button);

        reviewButton = v.findViewById(R.id.review_button);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad has loaded, because it is still loading or failed, review opens
                // directly instead of waiting.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Skip leaves score and AnswerTally unchanged and can be used before or after answering.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                fragmentTransaction.commit();
            }
        });

        // The view goes back on both paths. After a one-element record the list is still empty.
        return v;
    }

    /**
     * Only the base call. A recreated view reads a record again in onCreateView, with no saved
     * question to restore.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Adds nothing to the bundle. Only the static score carries over.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
