/*
 * Shows one multiple-choice question from mf_table8 and scores the user's pick. onCreateView opens
 * the shared Table8Repository, takes the next record and closes it again. A one-item record means
 * the set is over and the review screen opens. Otherwise entries 1 to 5 fill the list as the
 * question plus four choices, and entry 6 is kept as the answer. Tapping a choice colours it,
 * shows the answer, locks the list and, if right, raises the static score, which is copied into
 * the AnswerTally singleton. Tapping the answer or the skip button swaps in EnglishQuizFragment2,
 * while the review button may first show an interstitial ad.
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

public class EnglishQuizFragment extends android.support.v4.app.Fragment {

    /**
     * Shared singleton whose position field decides which record comes next, for every fragment
     * that uses it.
     */
    Table8Repository quizRepository;
    private ListView listView;
    /**
     * Text of entry 6 of the current record; a choice counts as right when its text equals this,
     * ignoring case.
     */
    String correctAnswer;
    /**
     * Assigned only once a choice is tapped, to the layout's display_answer view.
     */
    TextView answerView;
    /**
     * Static, so the count carries over to each new fragment instance through a set, and only
     * resetCount puts it back to 0. Each right answer adds one and writes the new value to
     * AnswerTally.
     */
    private static int score = 0;
    /**
     * A new ad is built and loaded in every onCreateView; the review button shows it only once
     * isLoaded reports true.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    Button skipButton;
    Button reviewButton;




    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        score = 0;
    }

    /**
     * Builds the screen for the next record. Each call reads a record and, until the end of the
     * set, moves the repository on by one, so a recreated view shows a new question rather than
     * the old one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);

        listView = (ListView) rootView.findViewById(R.id.list_view);



        quizRepository = Table8Repository.getInstance(getContext());


        // The database has to be open before readNextRecord, because the query runs on it.
        quizRepository.openDatabase();


        final List<String> questions = quizRepository.readNextRecord();

        // Closing straight away does no harm because the record is already copied into the list.
        quizRepository.close();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        // Closing the ad leads on to the review screen, so the review button reaches it whether or
        // not an ad was shown; a fresh ad is then loaded for the next show.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                Intent showEnglishReviewSetActivityIntent = new Intent(EnglishQuizFragment.this.getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                EnglishQuizFragment.this.startActivity(showEnglishReviewSetActivityIntent);
                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

            }
        });





        // A one-item list is the "R" marker the repository returns once 100 records have been
        // read, so the review screen opens; in that case the list never gets an adapter.
        if(questions.size()==1) {
            Intent showEnglishReviewSetActivityIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(showEnglishReviewSetActivityIntent);
        }else {
            // For a seven-entry record, i runs from 1 to 5, skipping entry 0 (the id) and entry 6
            // (the answer), so the question sits at row 0 and the choices at rows 1 to 4.
            final List<String> questionItems = new ArrayList<>();
            //Getting questions and answers into separate lists.
            for (int i = 1; i < questions.size() - 1; i++) {
                questionItems.add(questions.get(i));
            }

            //Saving the value of correct answer.
            correctAnswer = questions.get(6);

            //Fails if the record id is not numeric.
            Integer.parseInt(questions.get(0));



            // Styles each row on every getView call, so a recycled row gets the colours for its
            // new position: row 0 as the question, rows 1 to 4 as choices.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, questionItems) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view.findViewById(android.R.id.text1);

                    //Main question text view in the top
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(18.0f);
                    }
                    //Four choice options text view
                    for (int i = 1; i < 5; i++) {
                        if (position == i) {
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            textView.setTextColor(Color.WHITE);
                        }
                    }


                    return view;
                }
            };
            listView.setAdapter(arrayAdapter);

            // Row 0 has no case, so tapping the question does nothing. Rows 1 to 4 follow the same
            // steps. Disabling the list after the first pick means only one choice per question
            // can change the score.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String selectedAnswer;
                    switch (position) {
                        case 1:
                            selectedAnswer = parent.getItemAtPosition(position).toString();
                            // Matches the whole choice text, ignoring case; for example, an answer
                            // stored as "Equity" matches a row reading "equity".
                            if (correctAnswer.equalsIgnoreCase(selectedAnswer)) {
                                //assign green color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#4CAF50"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                                //Updating score and stats
                                AnswerTally tally = AnswerTally.getInstance();
                                // The score goes up before it is copied, so the tally holds the
                                // new total; for example, 3 right so far becomes 4.
                                score++;
                                tally.setCorrectCount(score);

                            } else {
                                //assign red color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#F44336"));

                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                            }
                            // Attached only after a pick, so the answer view leads to the next
                            // question only once the user has answered.
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction t = getFragmentManager().beginTransaction();
                                    t.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    t.commit();
                                }
                            });
                            break;
                        // Rows 2 to 4 repeat the row 1 steps for their own choice, so any change
                        // to one case has to be made in all four.
                        case 2:
                            selectedAnswer = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(selectedAnswer)) {
                                //assign green color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#4CAF50"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                                //Updating score and stats
                                AnswerTally tally = AnswerTally.getInstance();
                                score++;
                                tally.setCorrectCount(score);

                            } else {
                                //assign red color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#F44336"));
                                listView.setEnabled(false);

                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");

                            }
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction t = getFragmentManager().beginTransaction();
                                    t.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    t.commit();
                                }
                            });
                            break;


                        case 3:
                            selectedAnswer = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(selectedAnswer)) {
                                //assign green color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#4CAF50"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                                //Updating score and stats
                                AnswerTally tally = AnswerTally.getInstance();
                                score++;
                                tally.setCorrectCount(score);

                            } else {
                                //assign red color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#F44336"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                            }
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction t = getFragmentManager().beginTransaction();
                                    t.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    t.commit();
                                }
                            });
                            break;
                        case 4:
                            selectedAnswer = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(selectedAnswer)) {
                                //assign green color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#4CAF50"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);
                                //Updating score and stats
                                AnswerTally tally = AnswerTally.getInstance();
                                score++;
                                tally.setCorrectCount(score);


                            } else {
                                //assign red color to list view
                                listView.getChildAt(position).setBackgroundColor(Color.parseColor("#F44336"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                            }
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction t = getFragmentManager().beginTransaction();
                                    t.replace(R.id.fragment_container, new EnglishQuizFragment2());
                                    t.commit();
                                }
                            });
                            break;

                    }
                }
            });

        }


        skipButton = (Button)rootView.findViewById(R.id.skip_button);
        reviewButton = (Button)rootView.findViewById(R.id.review_button);



        // Both paths end at EnglishReviewSetActivity: directly when no ad is loaded, or through
        // onAdClosed after the ad is shown.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }else {
                    Intent showEnglishReviewSetActivityIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                    startActivity(showEnglishReviewSetActivityIntent);
                }


            }
        });

        // Moves on without touching score, so a skipped question counts as not right.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.support.v4.app.FragmentTransaction t = getFragmentManager().beginTransaction();
                t.replace(R.id.fragment_container, new EnglishQuizFragment2());
                t.commit();
            }
        });




        return rootView;
    }

    /**
     * Only calls through; nothing extra is set up here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stores nothing of its own, so correctAnswer and the picked row are not kept across
     * recreation; only score survives, because it is static.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

    }


}
