/*
 * Shows one quiz question and scores a single tap on one of its four options. onCreateView reads
 * one record from Table7Repository, lists the question with its four options, and checks the
 * tapped option against the record's answer. A right tap turns the row green, adds one to the
 * static score shared by every instance of this class and passes the new total to AnswerTally. A
 * wrong tap turns the row red. Either way the answer text appears and the list is disabled.
 * Tapping that text, or the skip button, puts a new EnglishQuizFragment2 in
 * R.id.fragment_container. The review button opens EnglishReviewSetActivity, after an interstitial
 * ad if one has loaded, and a one-element record opens that screen at once.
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
 * Shows one multiple-choice question from Table7Repository and scores taps on its four options.
 * The score field is static, so it keeps counting across every instance of this class for as long
 * as the set lasts.
 */
public class EnglishQuizFragment4 extends android.support.v4.app.Fragment {

    /**
     * Held by the class, not the instance, so a new fragment for the next question carries on from
     * the last total. Only resetCount sets it back to 0.
     */
    private static int score = 0;    //Increments score when correct answer is marked.
    private ListView listView;
    TextView answerView;
    Button skipButton;
    Button reviewButton;
    /**
     * Fetched through getInstance and used only inside onCreateView, where it is opened and closed
     * around one read.
     */
    Table7Repository questionBank;
    /**
     * The last element of a seven-element record, at index 6. It is compared with the tapped
     * option's text without regard to letter case.
     */
    String correctAnswer;
    /**
     * Built and loaded once each time the view is created, then loaded again after each close, so
     * the review button can show another ad later.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;


    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        score = 0;
    }

    /**
     * Reads one record, builds the list and wires every listener. Each listener is a closure over
     * the inflated view v, so the answer view and the buttons are looked up in this fragment's own
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_english, container, false);

        listView = v.findViewById(R.id.list_view);

        //Read the next question record
        questionBank = Table7Repository.getInstance(getContext()); //Get an instance of Repository class
        // readNextRecord runs between openDatabase and close. The returned list is used only after
        // close.
        questionBank.openDatabase();
        List<String> quizList = questionBank.readNextRecord();
        questionBank.close();

        //Load interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        // The unit id comes from string resources. The listener is set right after the load
        // request and before the ad can be shown.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad is the step that leads on to the review screen, so a tap on
                // review ends there whether or not an ad was ready.
                Intent reviewIntent = new Intent(EnglishQuizFragment4.this.getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                EnglishQuizFragment4.this.startActivity(reviewIntent);
                // Asks for a fresh ad, since an interstitial that has been shown cannot be shown
                // again.
                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }
        });

        // A one-element record leaves nothing to ask, so review opens at once. No adapter is set,
        // and the skip and review buttons below are still wired.
        if (quizList.size() == 1) {
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        } else {
            List<String> rowList = new ArrayList<>();
            // Example: a seven-element record [number, question, A, B, C, D, answer] runs i from 1
            // to 5. rowList then holds the question at position 0 and the four options at
            // positions 1 to 4, and the first and last elements stay out.
            for (int i = 1; i < quizList.size() - 1; i++) {
                rowList.add(quizList.get(i));
            }

            // Read after rowList is built. For seven elements this is the same last element that
            // the loop left out of the rows.
            correctAnswer = quizList.get(6);
            // Throws if the record number is not numeric
            Integer.parseInt(quizList.get(0));
            // Styles each row by position: row 0 is the question and rows 1 to 4 are the options.
            // Rows come back recycled through convertView, so each branch sets its colours again
            // rather than relying on the view's current look.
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
                    // Only matches positions 1 to 4, and each of those gets the option colours.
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

            // The adapter must be set before taps can reach the listener below, which reads row
            // text back through parent.
            listView.setAdapter(arrayAdapter);

            // Only positions 1 to 4 have cases. A tap on the question row at 0 falls through the
            // switch, scores nothing and leaves the list enabled.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        // Each case reads its own row's text and does the same work. The four
                        // cases differ only in position.
                        case 1:
                            String opt1 = parent.getItemAtPosition(position).toString();
                            // The check uses the text shown in the row, so the stored answer must
                            // match one option's text apart from letter case, or no tap can score.
                            if (correctAnswer.equalsIgnoreCase(opt1)) {
                                // view is the tapped row itself, wherever the list is scrolled.
                                view.setBackgroundColor(Color.parseColor("#4CAF50")); //Make Selected Item on ListView Green
                                // The answer view is found in v on the first tap, and the field
                                // stays null until then.
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                // Disabling the list stops a second option being tapped and scored
                                // for the same question.
                                listView.setEnabled(false);
                                AnswerTally correctFrequency = AnswerTally.getInstance();
                                // Example: after two right answers score is 2. This tap makes it
                                // 3, and setCorrectCount(3) receives the running total, not a step
                                // of one.
                                score = score + 1;
                                correctFrequency.setCorrectCount(score);    //Add to correct answer tally
                            } else {
                                // A wrong tap leaves score and AnswerTally as they were. Only the
                                // colour and the answer view's background differ from the right
                                // branch.
                                view.setBackgroundColor(Color.parseColor("#F44336")); //Make Selected Item on ListView Red
                                answerView = v.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n" + "\n" + "NEXT QUESTION" + " ->>");
                                listView.setEnabled(false);
                            }
                            // The listener is attached only once an option is tapped, so the
                            // answer text does nothing before then.
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Swaps this fragment in R.id.fragment_container for a new
                                    // EnglishQuizFragment2. The commit runs later, on the main
                                    // thread.
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                        // Same steps as the first option, for the second row.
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
                        // Same steps again, for the third row.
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
                        // Same steps for the fourth and last option row.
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

        // Looked up after the list is set up, so both buttons work on both paths, including the
        // one-element record.
        skipButton = v.findViewById(R.id.skip_button);

        reviewButton = v.findViewById(R.id.review_button);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false while the ad is still loading or failed to load. In that case
                // review opens at once instead of waiting for the ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Skipping moves on without touching score or AnswerTally, and works before or after an
        // option is tapped.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                android.support.v4.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                fragmentTransaction.commit();
            }
        });

        // Returned on both paths. On the one-element path the list stays empty.
        return v;
    }

    /**
     * Only calls the base method. Nothing here restores a question, so a recreated view calls
     * readNextRecord again in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Saves nothing of its own. The score lives on only through the static field.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
