/*
 * Runs a quiz over EnglishQuestionDatabase one question at a time, with each question on its own
 * fragment instance. onCreateView takes one record as a list of strings, lists the question and
 * four options, and checks a tapped option against the expected answer, colouring it green or red
 * and locking the list. A static counter shared by all instances of this class, set back to 0
 * through resetCount, counts correct picks and is passed to AnswerTally after each one. Next
 * question and skip both put a new instance in fragment_container, which reads the store again.
 * The review button opens EnglishReviewSetActivity, after an interstitial ad when one is ready.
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

public class EnglishQuizSetFragment extends Fragment {

    Button skipButton;
    Button reviewButton;
    /**
     * Found only once an option has been tapped, and given its click listener then, so the answer
     * panel leads on only after a pick.
     */
    TextView answerView;
    /**
     * Used only during onCreateView: opened, read once and closed before any listener runs.
     */
    EnglishQuestionDatabase questionStore;
    /**
     * Filled from entry 6 of the record and read by every option tap; a one-entry record leaves it
     * null, but then no tap listener exists.
     */
    String correctAnswer;
    private ListView listView;
    /**
     * Each fragment instance makes and loads its own ad, so every question shown sends a new ad
     * request.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static so each new instance built for the next question adds to the same total; only
     * resetCount sets it back, so three correct answers out of five questions leaves it at 3.
     */
    private static int correctCount = 0;

    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        correctCount = 0;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false since the fragment manager attaches the returned view to parent.
        View rootView = inflater.inflate(R.layout.fragment_english, parent, false);

        listView = rootView.findViewById(R.id.list_view);

        questionStore = EnglishQuestionDatabase.getInstance(getContext());

        // open must come before getQuestion; closing right after means the database is held only
        // for this one read.
        questionStore.open();

        final List<String> questionList = questionStore.getQuestion();

        questionStore.close();

        // The ad starts loading now so it may be ready when review is tapped; until it is, the
        // review button skips it.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {

            // The review screen is opened from here after an ad, and another ad is requested so
            // that the next review tap can show one too.
            @Override
            public void onAdClosed() {
                Intent reviewIntent = new Intent(EnglishQuizSetFragment.this.getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                EnglishQuizSetFragment.this.startActivity(reviewIntent);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        // A record with a single entry means there is no question to show, so the review screen
        // starts; the list gets no adapter or listener, though the buttons are still set up below.
        if (questionList.size() == 1) {

            Intent reviewSetIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(reviewSetIntent);

        } else {

            // Separate the question from the complete list
            List<String> tempList = new ArrayList<>();

            // Entries are used by position: 0 must parse as an int, 1 is the question, 2 to 5 the
            // options and 6 the expected answer. For a seven-entry record the loop takes indices 1
            // to 5, making row 0 the question and rows 1 to 4 the options. A record shorter than
            // seven entries, empty included, throws IndexOutOfBoundsException when the answer is
            // read.
            for (int i = 1; i < questionList.size() - 1; i++) {
                tempList.add(questionList.get(i));
            }

            // String containing the correct answer (expected answer)
            correctAnswer = questionList.get(6);

            // Parse the question id
            Integer.parseInt(questionList.get(0));

            // Styling depends only on the row position, not on the text.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, tempList) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    View view = super.getView(position, convertView, parent);
                    TextView textView = view.findViewById(android.R.id.text1);

                    // Row 0 is the question: white background, black text at 18sp.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(18);
                    }

                    // Equivalent to checking position from 1 to 4; those option rows get an indigo
                    // background with white text.
                    for (int index = 1; index < 5; index++) {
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

                    // Position 0, the question row, has no case and ignores taps. Cases 1 to 4
                    // repeat the same logic for their own row.
                    switch (position) {

                        case 1:

                            // The tapped row's text, compared with the expected answer ignoring
                            // case only; any other difference in spelling or spacing counts as
                            // wrong.
                            String currentAnswer1 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer1)) {

                                // A match turns the row green and the panel green; a miss turns
                                // both red. Either way the panel shows the expected answer.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                // With the list disabled no second option can be picked, so one
                                // question adds at most 1 to the count.
                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                // The count is raised before it is passed on, so AnswerTally gets
                                // the new total, e.g. 4 after the fourth correct answer since
                                // resetCount.
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A new instance replaces this one and reads the store again;
                                    // no back stack entry is added, so Back does not return to
                                    // this question, and the static count is kept.
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizSetFragment());
                                    transaction.commit();
                                }
                            });
                            break;

                        // As case 1, for the second option row.
                        case 2:

                            String currentAnswer2 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer2)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizSetFragment());
                                    transaction.commit();
                                }
                            });
                            break;

                        // As case 1, for the third option row.
                        case 3:

                            String currentAnswer3 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer3)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizSetFragment());
                                    transaction.commit();
                                }
                            });
                            break;

                        // As case 1, for the fourth option row.
                        case 4:

                            String currentAnswer4 = parent.getItemAtPosition(position).toString();

                            if (correctAnswer.equalsIgnoreCase(currentAnswer4)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount++;
                                answerTally.setCorrectCount(correctCount);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                                listView.setEnabled(false);
                            }

                            // When the user click this TextView, then the application will take the
                            // user to the next question

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fragment_container, new EnglishQuizSetFragment());
                                    transaction.commit();
                                }
                            });
                            break;
                    }
                }
            });
        }

        // Wired in every case, including a one-entry record where the review screen was already
        // started.
        skipButton = rootView.findViewById(R.id.skip_button);
        reviewButton = rootView.findViewById(R.id.review_button);

        reviewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With an ad ready, the review screen opens from onAdClosed once the ad is closed;
                // without one it opens right away.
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
                // Moves on like the answer panel but without touching correctCount, so a skipped
                // question neither adds nor subtracts.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, new EnglishQuizSetFragment());
                transaction.commit();
            }
        });

        return rootView;
    }

    /**
     * Adds nothing beyond the base class; setup is all in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * No state is written to the bundle; a recreated view reads the store again, and only the
     * static count survives.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

}
