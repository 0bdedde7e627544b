/*
 * Runs the retry round. Each instance reads one row from the QuestionRepository singleton and
 * lists its entries, with the first styled as plain text and the next four as choices. A tapped
 * choice is checked against the row's value at index 6. A marked answer colors the row, fills the
 * banner and locks the list; when the answer is right, it also raises this class's own static
 * correctCount and passes that total to AnswerTally. The banner and Skip both replace this
 * fragment with a new instance of the same class, so the round goes on row after row until a row
 * of size one opens EnglishReviewSetActivity. Review also opens that activity, after an
 * interstitial ad when one is ready.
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
 * Shows the next retry question with its options and marks the chosen answer.
 */
public class EnglishRetryQuestionFragment extends android.support.v4.app.Fragment {

    /**
     * Holds the repository singleton; the one read per instance happens in onCreateView between
     * open and close.
     */
    QuestionRepository questionRepository;
    /**
     * Set from index 6 of the row. A tap counts as right only when this equals the tapped option's
     * text, ignoring case.
     */
    String correctAnswer;
    /**
     * Found again from rootView after each marked answer; its click listener is the way on to the
     * next retry question.
     */
    TextView answerView;
    /**
     * Static, so the total keeps growing as each retry question is replaced by a new instance,
     * until resetCount sets it back to 0. It is kept apart from EnglishQuestionFragment's own
     * counter of the same name.
     */
    private static int correctCount;
    Button skipButton;
    Button reviewButton;

    private ListView listView;
    /**
     * One ad per view. It is loaded in onCreateView and loaded again after each close, so repeated
     * Review taps can each find a ready ad.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        correctCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);

        listView = (ListView) rootView.findViewById(R.id.list_view);

        questionRepository = QuestionRepository.getInstance(getContext());
        List<String> readToList;

        // Opened only around the single read, so the repository is closed again before any list or
        // ad work starts.
        questionRepository.open();
        // Every new instance created by the banner or by Skip reads a row here; the repository
        // decides which row comes next.
        readToList = questionRepository.readNextRow();
        questionRepository.close();

        // Prepare an Interstitial Ad Listener
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        // Dismissing the ad starts the review activity, the same place Review reaches directly
        // when no ad has loaded.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Call a new activity
                Intent reviewIntent = new Intent(EnglishRetryQuestionFragment.this.getActivity().getApplicationContext(),
                        EnglishReviewSetActivity.class);
                // A fresh ad is requested after the activity starts, so the next Review tap from
                // this view may show one too.
                EnglishRetryQuestionFragment.this.startActivity(reviewIntent);

                // Prepare the next interstitial ad
                interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }
        });

        // A single-value row means there are no more questions. The review activity starts, no
        // list or click handler is set up, and the two buttons below are still wired.
        if (readToList.size() == 1) {
            Intent reviewSetIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(reviewSetIntent);
        } else {
            final List<String> optionsList = new ArrayList<String>();
            // Copies indices 1 to size-2. For a seven-value row, that is five entries: one heading
            // row and four choices, with the answer at index 6 left out.
            for (int i = 1; i < readToList.size() - 1; i++) {
                optionsList.add(readToList.get(i));
            }

            // Index 6 is read directly, so any row that reaches this branch needs at least seven
            // values.
            correctAnswer = readToList.get(6);
            Integer.parseInt(readToList.get(0));

            // Colors rows by position each time a row is drawn. Every position from 0 to 4 sets
            // its colors again, so a row recycled through convertView shows the right look for its
            // new position.
            ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, optionsList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Get the current item from ListView
                    View view = super.getView(position, convertView, parent);

                    int position_1 = 1;
                    int position_2 = 2;
                    int position_3 = 3;
                    int position_4 = 4;

                    TextView textView = (TextView) view.findViewById(android.R.id.text1);

                    // Row 0 gets white, black and 18sp, which marks it as the one entry that the
                    // click switch does not treat as a choice.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(18);
                    }

                    // The four choice rows share one look, which they keep until a tap repaints
                    // one of them green or red.
                    if (position == position_1) {
                        view.setBackgroundColor(Color.parseColor("#7986CB"));
                        textView.setTextColor(Color.WHITE);
                    }
                    if (position == position_2) {
                        view.setBackgroundColor(Color.parseColor("#7986CB"));
                        textView.setTextColor(Color.WHITE);
                    }
                    if (position == position_3) {
                        view.setBackgroundColor(Color.parseColor("#7986CB"));
                        textView.setTextColor(Color.WHITE);
                    }
                    if (position == position_4) {
                        view.setBackgroundColor(Color.parseColor("#7986CB"));
                        textView.setTextColor(Color.WHITE);
                    }
                    return view;
                }
            };


            listView.setAdapter(adapter);

            // Reacts only to positions 1 to 4; a tap on row 0 matches no case and changes nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getChildAt counts only the rows on screen, so each row's index is taken from
                    // the first row shown.
                    int first = parent.getFirstVisiblePosition();
                    // Example: if the first row shown is position 1, a tap on position 4 colors
                    // child 4 - 1 = 3, the fourth row on screen.
                    int position_1 = 1 - first;
                    int position_2 = 2 - first;
                    int position_3 = 3 - first;
                    int position_4 = 4 - first;

                    // Each case reads the tapped item's text, marks its on-screen row, fills the
                    // banner and locks the list; only the child index differs.
                    switch (position) {
                        case 4:
                            String strA = parent.getItemAtPosition(position).toString();
                            // Only case is ignored in the comparison, so the stored answer must
                            // otherwise match the option text exactly.
                            if (correctAnswer.equalsIgnoreCase(strA)) {
                                listView.getChildAt(position_4).setBackgroundColor(Color.parseColor("#4CAF50")); //correct Green color = #4CAF50 Guess-Red #F44336
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                // Disabling the list means a second tap cannot mark another row or
                                // add to the count again.
                                listView.setEnabled(false);

                                // Only a right answer raises this class's total, and the new value
                                // is then passed to the AnswerTally singleton.
                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount += 1;
                                answerTally.setCorrectCount(correctCount);
                            } else {
                                listView.getChildAt(position_4).setBackgroundColor(Color.parseColor("#F44336"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);
                            }

                            // Tapping the answer banner replaces this fragment with a fresh
                            // EnglishRetryQuestionFragment, which reads the next row in its own
                            // onCreateView(...).
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    android.support.v4.app.FragmentTransaction fragmentTransaction = EnglishRetryQuestionFragment.this.getFragmentManager().beginTransaction();
                                    new EnglishQuizAltFragment();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishRetryQuestionFragment());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                        // Same steps as case 4, for the third choice.
                        case 3:
                            String strB = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(strB)) {
                                listView.getChildAt(position_3).setBackgroundColor(Color.parseColor("#4CAF50")); //correct Green color = #4CAF50 Guess-Red #F44336
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount += 1;
                                answerTally.setCorrectCount(correctCount);
                            } else {
                                listView.getChildAt(position_3).setBackgroundColor(Color.parseColor("#F44336"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);
                            }

                            // Same forward step as case 4: a new EnglishRetryQuestionFragment
                            // takes the container and reads the next row.
                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = EnglishRetryQuestionFragment.this.getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishRetryQuestionFragment());
                                    fragmentTransaction.commit();
                                }
                            });
                            break;
                        // Same steps for the second choice.
                        case 2:
                            String str = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(str)) {
                                listView.getChildAt(position_2).setBackgroundColor(Color.parseColor("#4CAF50")); //correct Green color = #4CAF50 Guess-Red #F44336
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount += 1;
                                answerTally.setCorrectCount(correctCount);
                            } else {
                                listView.getChildAt(position_2).setBackgroundColor(Color.parseColor("#F44336"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);
                            }

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = EnglishRetryQuestionFragment.this.getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishRetryQuestionFragment());
                                    fragmentTransaction.commit();
                                }
                            });

                            break;
                        // Same steps for the first choice, the row just below the heading entry.
                        case 1:
                            String strD = parent.getItemAtPosition(position).toString();
                            if (correctAnswer.equalsIgnoreCase(strD)) {
                                listView.getChildAt(position_1).setBackgroundColor(Color.parseColor("#4CAF50")); //correct Green color = #4CAF50 Guess-Red #F44336
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_green);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);

                                AnswerTally answerTally = AnswerTally.getInstance();
                                correctCount += 1;
                                answerTally.setCorrectCount(correctCount);
                            } else {
                                listView.getChildAt(position_1).setBackgroundColor(Color.parseColor("#F44336"));
                                answerView = (TextView) rootView.findViewById(R.id.display_answer);
                                answerView.setBackgroundResource(R.drawable.text_view_red);
                                answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                listView.setEnabled(false);
                            }

                            answerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    android.support.v4.app.FragmentTransaction fragmentTransaction = EnglishRetryQuestionFragment.this.getFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishRetryQuestionFragment());
                                    fragmentTransaction.commit();
                                }
                            });

                            break;
                    }
                }
            });
        }

        /* start the review activity after user chooses the Review button*/
        skipButton = (Button) rootView.findViewById(R.id.skip_button);

        reviewButton = (Button) rootView.findViewById(R.id.review_button);
        // With an ad ready, the review activity starts only after the ad is closed; without one,
        // it starts at once.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Check if Interstitial Ad has been loaded
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else {
                    Intent reviewSetIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                    startActivity(reviewSetIntent);
                }

            }
        });

        /* show the next question after User chooses the Skip button*/
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip swaps in a new instance of this class without marking anything, so
                // correctCount is left unchanged.
                android.support.v4.app.FragmentTransaction fragmentTransaction = EnglishRetryQuestionFragment.this.getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new EnglishRetryQuestionFragment());
                fragmentTransaction.commit();
            }
        });

        return rootView;
    }

    /**
     * Only calls the base method; all set-up happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Nothing extra goes into the bundle, so the marked row, the banner and the locked list are
     * not saved with the instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);


    }
}
