/*
 * Shows one multiple-choice question as a list, checks the tapped option against the stored
 * answer, and moves on by swapping in a fresh instance of this same class. All the work happens in
 * onCreateView. It reads the item list from MfOneDatabase, starts loading an interstitial ad,
 * builds a restyled adapter and wires the option, answer, skip and review taps. A correct pick
 * raises the static correctCount and passes the new total to the object from
 * AnswerTally.getInstance(), so the score outlives each fragment. If the store returns a single
 * item, the review screen opens instead of a list. The review button shows the ad first when one
 * is loaded.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for each question
 */
public class EnglishQuizAltFragment extends android.support.v4.app.Fragment {
    /**
     * Taken from MfOneDatabase.getInstance in onCreateView and kept open only around the one
     * getQuestionItems call.
     */
    MfOneDatabase questionStore;
    /**
     * Row 0 is the styled header and rows 1 to 4 are the choices. The list is disabled after the
     * first pick, which fixes the answer for this instance.
     */
    private ListView optionsList;
    /**
     * Static, so the count is shared by every instance of this class and survives the new instance
     * created for each question. It is separate from the counter in EnglishQuizFragment3, and
     * only resetCount, when a new set starts, sets it back to 0.
     */
    private static int correctCount = 0;
    /**
     * Item 6 of the store's list, compared case-insensitively with the text of the tapped row.
     */
    String correctAnswer;
    Button reviewButton;
    Button skipButton;
    /**
     * Looked up only once an option is picked. After that it shows the answer and also serves as
     * the next-question button.
     */
    TextView answerView;
    /**
     * Made anew for each fragment. Its close listener opens the review screen, so review is
     * reached whether or not an ad was shown.
     */
    private InterstitialAd interstitialAd;

    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        correctCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_english, container, false);
        optionsList = (ListView)root.findViewById(R.id.list_view);
        questionStore = MfOneDatabase.getInstance(getContext());
        // open must come before getQuestionItems and close after it. The items are held in the
        // local list, so the store is not read again in this method.
        questionStore.open();
        List<String> qnItems = questionStore.getQuestionItems();
        questionStore.close();

        // Loading starts as soon as the view is built so the ad may be ready by the time review is
        // tapped. isLoaded stays false until it is.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // When a shown ad is dismissed, the review screen opens from here rather than from the
        // button handler. A new request then gives the same InterstitialAd object an ad to show
        // next time.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed()

            {
                Intent intent = new Intent(EnglishQuizAltFragment.this.getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                EnglishQuizAltFragment.this.startActivity(intent);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

        });

        // A one-item list is treated as the end of the set. The review screen opens and no adapter
        // is set, but the skip and review buttons below are still wired.
        if (qnItems.size() == 1){
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent); }

        else {

            // Skips item 0 and the last item. With seven items, a runs from 1 to 5, so options
            // gets items 1 to 5. Row 0 is the header and rows 1 to 4 are the four choices, while
            // item 6, the answer, gets no row of its own.
            List<String> options = new ArrayList<String>();
            for (int a = 1; a < qnItems.size() - 1; a++) {
                options.add(qnItems.get(a));
            }

            // Fixed index, so the list must hold at least seven items. A list of two to six items
            // makes get throw IndexOutOfBoundsException here.
            correctAnswer = qnItems.get(6);
            // Fails on a malformed question id
            Integer.parseInt(qnItems.get(0));

            // ArrayAdapter is subclassed only to restyle each row after the default
            // simple_list_item_1 view has been built.
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, options) {
                @Override
                public View getView(int position, View convertView,
                                    ViewGroup parent) {
                    // super.getView may hand back a recycled convertView, which is why colours are
                    // set on every call for the rows handled below.
                    View view = super.getView(position, convertView, parent);
                    TextView textView = (TextView) view.findViewById(android.R.id.text1);
                    if (position == 0) {
                        // Style header background and text size when position = 0
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(18);
                    }
                    // The loop matches the same rows as a check for 1 to 4. Rows from 5 upward are
                    // left with whatever style the view already had.
                    for (int b = 1; b < 5; b++) {
                        if (position == b) {
                            // Style options and text color for positions 1 to 4
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            textView.setTextColor(Color.WHITE);
                        }
                    }
                    return view;
                }
            };
            optionsList.setAdapter(arrayAdapter);

            // Position 0, the header, has no case, so tapping it does nothing and does not disable
            // the list. Rows 1 to 4 run the same steps and differ only in the row they read.
            optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                            switch (position) {

                                // Style the correct and incorrect option
                                case 1:


                                    // Code for correct option
                                    String value1 = parent.getItemAtPosition(position).toString();
                                    // The decision rests on matching text, not on position. With a
                                    // stored answer "abc", a row reading "ABC" counts as correct.
                                    if (correctAnswer.equalsIgnoreCase(value1)) {
                                        view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_green);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        // Disabling the list blocks further option taps, so this
                                        // question can raise the count at most once.
                                        optionsList.setEnabled(false);
                                        AnswerTally answerTally = AnswerTally.getInstance();
                                        // The static count grows first, and then the whole total,
                                        // not the increment, goes to AnswerTally. With two correct
                                        // answers before this one, it sends 3.
                                        correctCount = correctCount + 1;
                                        answerTally.setCorrectCount(correctCount);

                                    }
                                    // And incorrect option
                                    else {
                                        view.setBackgroundColor(Color.parseColor("#F44336"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_red);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);

                                    }

                                    // This code sets no listener on the answer view until a choice
                                    // is made. Before that, skip is the only way forward.
                                    answerView.setOnClickListener(
                                            new View.OnClickListener(){
                                                @Override
                                                public void onClick(View v){
                                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                                    // A new instance, not this one, so onCreateView runs
                                                    // again and reads items from the store afresh.
                                                    // correctCount, being static, carries over.
                                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizAltFragment());
                                                    fragmentTransaction.commit();
                                                }
                                            }
                                    );
                                    break;

                                // Identical to case 1 except for the row it reads. A change to any
                                // of the four cases must be copied to the other three.
                                case 2:
                                    // Code for correct option
                                    String value2 = parent.getItemAtPosition(position).toString();
                                    if (correctAnswer.equalsIgnoreCase(value2)) {
                                        view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_green);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);
                                        AnswerTally answerTally = AnswerTally.getInstance();
                                        correctCount = correctCount + 1;
                                        answerTally.setCorrectCount(correctCount);

                                    }
                                    // And incorrect option
                                    else {
                                        view.setBackgroundColor(Color.parseColor("#F44336"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_red);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);

                                    }

                                    answerView.setOnClickListener(
                                            new View.OnClickListener(){
                                                @Override
                                                public void onClick(View v){
                                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizAltFragment());
                                                    fragmentTransaction.commit();
                                                }
                                            }
                                    );

                                    break;

                                // Same steps for row 3: compare text, colour the row and the
                                // answer view, disable the list, and count only a match.
                                case 3:

                                    // Code for correct option
                                    String value3 = parent.getItemAtPosition(position).toString();
                                    if (correctAnswer.equalsIgnoreCase(value3)) {
                                        view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_green);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);
                                        AnswerTally answerTally = AnswerTally.getInstance();
                                        correctCount = correctCount + 1;
                                        answerTally.setCorrectCount(correctCount);

                                    }
                                    // And incorrect option
                                    else {
                                        view.setBackgroundColor(Color.parseColor("#F44336"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_red);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);

                                    }

                                    answerView.setOnClickListener(
                                            new View.OnClickListener(){
                                                @Override
                                                public void onClick(View v){
                                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizAltFragment());
                                                    fragmentTransaction.commit();
                                                }
                                            }
                                    );
                                    break;

                                // Same steps for row 4, the last choice. Rows past it are neither
                                // styled nor handled here.
                                case 4:
                                    // Code for correct option
                                    String value4 = parent.getItemAtPosition(position).toString();
                                    if (correctAnswer.equalsIgnoreCase(value4)) {
                                        view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_green);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);
                                        AnswerTally answerTally = AnswerTally.getInstance();
                                        correctCount = correctCount + 1;
                                        answerTally.setCorrectCount(correctCount);

                                    }
                                    // And incorrect option
                                    else {
                                        view.setBackgroundColor(Color.parseColor("#F44336"));
                                        answerView =    (TextView) root.findViewById(R.id.display_answer);
                                        answerView.setBackgroundResource(R.drawable.text_view_red);
                                        answerView.setText("ANS :" + correctAnswer + "\n\nNEXT QUESTION ->>");
                                        optionsList.setEnabled(false);
                                    }

                                    answerView.setOnClickListener(
                                            new View.OnClickListener(){
                                                @Override
                                                public void onClick(View v){
                                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                                    fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizAltFragment());
                                                    fragmentTransaction.commit();
                                                }
                                            }
                                    );
                                    break;

                        }}
                    }
            );
        }

        // Both buttons are wired on either branch, so skip and review still respond when a
        // one-item list ended the set.
        skipButton = (Button) root.findViewById(R.id.skip_button);
        reviewButton = (Button) root.findViewById(R.id.review_button);

        reviewButton.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        // Without a loaded ad the review screen opens at once. With one, it opens
                        // from onAdClosed after the ad is dismissed.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                            startActivity(intent);
                        }
                    }
                }
        );

        skipButton.setOnClickListener(
        new View.OnClickListener(){
            @Override
            public void onClick(View v){
              // Skipping swaps in a new instance without changing correctCount or AnswerTally, so
              // a skipped question is scored as neither right nor wrong.
              FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, new EnglishQuizAltFragment());
                fragmentTransaction.commit();}}
        );

        return root;}

/**
 * Adds nothing beyond the superclass call, so all setup stays in onCreateView.
 */
@Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

    }}
