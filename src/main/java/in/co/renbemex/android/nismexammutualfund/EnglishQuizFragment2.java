/*
 * Shows one multiple-choice question read from EnglishQuestionDatabase2 and scores the option the
 * user taps. onCreateView reads one record as a list of strings, lists the question and four
 * options, and on a tap compares the option with the expected answer, colours the row, reveals the
 * answer and locks the list. Correct picks raise a static counter shared by every instance, and
 * each new value is passed to AnswerTally. Moving on, through the answer panel or the skip button,
 * swaps a new instance of this fragment into fragment_container, so each question gets a new
 * fragment that reads the store again. The review button leads to EnglishReviewSetActivity,
 * showing an interstitial ad first when one has loaded.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class EnglishQuizFragment2 extends Fragment {


    Button skipButton;
    Button reviewButton;
    /**
     * The store is opened only for the single read in onCreateView and closed straight after, so
     * the click handlers work from the returned list and never use it.
     */
    EnglishQuestionDatabase2 questionStore;
    /**
     * Looked up only after an option is tapped; this class gives it a click listener only at that
     * point, so it cannot move on before a pick.
     */
    TextView answerView;
    /**
     * Expected answer for the question on screen, set in onCreateView and compared with each
     * tapped option; it stays null for a one-entry record, but no item listener is set in that
     * case.
     */
    String correctAnswer;
    private ListView listView;
    /**
     * One ad object per fragment instance; because every question builds a new fragment, a new ad
     * is requested for each question shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static, so the score carries over between the new instances that each next question creates.
     * It resets only when a new set starts (resetCount). EnglishQuizSetFragment keeps a separate
     * counter of its own.
     */
    private static int correctCount = 0;

    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        correctCount = 0;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to parent
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_english, parent, false);

        listView = rootView.findViewById(R.id.list_view);

        questionStore = EnglishQuestionDatabase2.getInstance(getContext());

        // The store is opened before getQuestion and closed right after it, so the read happens
        // once per fragment instance.
        questionStore.open();

        final List<String> questionList = questionStore.getQuestion();

        questionStore.close();

        // Loading starts here so that an ad may be ready by the time review is tapped; until then
        // isLoaded is false and the button goes straight to the review screen.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {

            // Closing the ad is what opens the review screen, so the review button reaches it
            // whether or not an ad was shown; the next ad is requested so a later tap can show one
            // again.
            @Override
            public void onAdClosed() {
                Intent reviewIntent = new Intent(EnglishQuizFragment2.this.getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                EnglishQuizFragment2.this.startActivity(reviewIntent);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        // A one-entry record is taken as no question to show: the review screen opens and no
        // adapter or item listener is set, but the buttons below are still wired.
        if (questionList.size() == 1) {

            Intent reviewSetIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(reviewSetIntent);

        } else {

            // Separate the question from the complete list
            List<String> tempList = new ArrayList<>();

            // The record is read by position: entry 0 must parse as an int, entry 1 is the
            // question, entries 2 to 5 the options and entry 6 the expected answer. With seven
            // entries the loop copies indices 1 to 5, so row 0 is the question and rows 1 to 4 the
            // options. Fewer than seven entries, including an empty list, throws
            // IndexOutOfBoundsException at the answer lookup.
            for (int i = 1; i < questionList.size() - 1; i++) {
                tempList.add(questionList.get(i));
            }

            // String containing the correct answer (expected answer)
            correctAnswer = questionList.get(6);

            // Parse the question id
            Integer.parseInt(questionList.get(0));

            // Rows are styled by position alone: the question row gets a white background with
            // black 18sp text, and the option rows get an indigo background with white text.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, tempList) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(android.R.id.text1);

                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(18);
                    }
                    // The loop amounts to a range check, so only positions 1 to 4, the option
                    // rows, get the option colours.
                    for(int index = 1; index < 5; index++) {
                        if (position == index) {
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            textView.setTextColor(Color.WHITE);
                        }
                    }
                    return view;
                }
            };

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Only rows 1 to 4 have a case, so tapping the question row at position 0 does
                    // nothing. The four cases run the same steps and differ only in which row they
                    // read.
                    switch (position) {

                        case 1:

                            // The tapped text must match the expected answer exactly apart from
                            // letter case, so an option with extra spaces or different wording
                            // counts as wrong.
                            String currentAnswer1 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer1)) {

                                // Green marks a correct pick. A wrong pick turns red in the else
                                // branch, and both branches show the expected answer in the panel.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                // Disabling the list blocks a second tap, so the count below rises
                                // at most once for each question shown.
                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                // The static count is raised first and then passed to AnswerTally,
                                // so after two correct questions since the last reset both hold 2.
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Replacing this fragment with a new instance, without
                                    // addToBackStack, loads the next question; Back does not
                                    // return to the answered one, and correctCount keeps its value
                                    // because it is static.
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    transaction.commit();
                                }
                            });
                            break;

                        // Same steps as case 1, for the second option row.
                        case 2:

                            String currentAnswer2 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer2)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    transaction.commit();
                                }
                            });
                            break;

                        // Same steps as case 1, for the third option row.
                        case 3:

                            String currentAnswer3 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer3)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    transaction.commit();
                                }
                            });
                            break;

                        // Same steps as case 1, for the fourth and last option row.
                        case 4:

                            String currentAnswer4 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer4)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :"+correctAnswer+"\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    transaction.commit();
                                }
                            });
                            break;
                    }
                }
            });

        }

        // The buttons are wired even for a one-entry record, after the review screen has already
        // been started.
        skipButton = rootView.findViewById(R.id.skip_button);
        reviewButton = rootView.findViewById(R.id.review_button);

        reviewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // show() is called only when isLoaded reports an ad ready; then onAdClosed opens
                // the review screen after the ad, and otherwise it opens at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent reviewSetIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                    startActivity(reviewSetIntent);
                }
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping loads a new question the same way as the answer panel but leaves
                // correctCount untouched, so a skipped question scores nothing.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, new EnglishQuizFragment2());
                transaction.commit();
            }
        });

        return rootView;
    }

    /**
     * Only defers to the base class; all setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Nothing is put in the bundle, so when the view is recreated the question is read from the
     * store again, and only the static count carries over.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
