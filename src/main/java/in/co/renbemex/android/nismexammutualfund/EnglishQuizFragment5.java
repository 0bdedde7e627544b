/*
 * Shows one multiple-choice question from QuestionBank as a tappable list, grades the first tap
 * against the stored answer, and moves on by replacing itself with a new instance in the same
 * container. Each onCreateView loads the bank, copies out the question's fields, closes the bank,
 * and starts loading an interstitial ad. A correct tap adds to a static running total shared by
 * all instances and copies it into AnswerTally. The review button shows the ad if it has loaded,
 * and the ad's close callback then opens EnglishReviewSetActivity; otherwise review opens at once.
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

public class EnglishQuizFragment5 extends android.support.v4.app.Fragment {

    QuestionBank questionBank;

    private ListView answerListView;

    /**
     * The loaded question's field at index 6, compared case-insensitively with the text of the
     * tapped row.
     */
    String correctAnswer;

    /**
     * Looked up again on each pick; it gets its click handler only after a row has been picked.
     */
    TextView answerDisplay;

    /**
     * Static, so all instances share the count and it survives each replacement; only resetCount in
     * this class resets it. Each correct pick copies it into AnswerTally.
     */
    private static int correctTotal;

    Button skipButton;
    Button reviewButton;

    /**
     * A new ad object is made and loaded on every onCreateView, so each question screen requests
     * its own ad.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;


    /**
     * Kept empty because the fragment manager recreates fragments through this no-argument
     * constructor.
     */
    public EnglishQuizFragment5() {
        // Required empty public constructor
    }

    /** Starts the count again at 0. A set screen calls it when a new set starts. */
    static void resetCount() {
        correctTotal = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        answerListView = (ListView) rootView.findViewById(R.id.list_view);

        // load() runs on every onCreateView, so each replacement instance reads from the bank
        // again.
        questionBank=QuestionBank.getInstance(getContext());
        questionBank.load();
        // The fields are read between load() and close(); after close() only questionFields is used
        // from the bank.
        final List<String> questionFields=questionBank.getQuestionFields();
        questionBank.close();

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));

        // Create ad request.
        com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest1);

        // Set Ad Listener to use the callbacks below:
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            // Fires when the user dismisses the shown ad; when the ad had loaded at the review
            // tap, this is the only path to the review screen.
            @Override
            public void onAdClosed() {
                // The application context only names the target class; Fragment.startActivity
                // still launches through the host activity.
                Intent reviewIntent=new Intent(EnglishQuizFragment5.this.getActivity().getApplicationContext(),EnglishReviewSetActivity.class);
                EnglishQuizFragment5.this.startActivity(reviewIntent);
                // Create ad request.
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

                // Begin loading your interstitial.
                interstitialAd.loadAd(adRequest);
            }
        });


        // A result of exactly one field skips building the list and opens the review screen; the
        // skip and review buttons below are wired in both branches.
        if(questionFields.size()==1){
            Intent reviewSetIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(reviewSetIntent);
        }else{

            // Copies fields 1 through size-2 as list rows, leaving out field 0 and the last field;
            // with seven fields (0–6), rows 0–4 show fields 1–5.
            ArrayList<String> answerOptions= new ArrayList<String>();
            for(int i=1; i<questionFields.size()-1;i++) {
                answerOptions.add(questionFields.get(i));
            }
            // Fixed index: the question needs at least seven fields or get(6) throws
            // IndexOutOfBoundsException; with exactly seven it is the field the loop left out.
            correctAnswer=questionFields.get(6);
            Integer.parseInt(questionFields.get(0));

            // Rows are colored by position: row 0 white with black 18sp text, rows 1–4 indigo with
            // white text; with seven fields that covers all five rows.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, answerOptions){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    // Get the row view for the current item
                    View view = super.getView(position,convertView,parent);
                    TextView textView=(TextView) view.findViewById(android.R.id.text1);

                    if(position == 0){
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textView.setTextColor(Color.BLACK);
                        textView.setTextSize(18);

                    }
                    // Same as testing 1 <= position <= 4.
                    for(int i=1; i<5;i++){
                        if(position == i){
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            textView.setTextColor(Color.WHITE);
                        }
                    }
                    return view;
                }
            };
            answerListView.setAdapter(adapter);



            // Only positions 1–4 have cases, so a tap on row 0 is ignored; the four cases run the
            // same steps and differ only in their local variable name.
            answerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position,
                                        long id) {


                    switch (position) {

                        case 1:

                            // Reads the tapped row's text from the adapter; with seven fields, row
                            // 1 is field 2.
                            String pickedOption1 = parent.getItemAtPosition(position).toString();
                            // Case-insensitive, so a field that differs from the answer only in
                            // letter case also counts as correct.
                            if(correctAnswer.equalsIgnoreCase(pickedOption1)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                // The answer is revealed whether or not the pick was right; only
                                // the green or red backgrounds differ between the two branches.
                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_green);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                // Disabling the list stops further picks on this question, so each
                                // question adds at most one to the total.
                                answerListView.setEnabled(false);
                                AnswerTally asd= AnswerTally.getInstance();
                                // Increments the static total, then copies it into AnswerTally;
                                // with two earlier correct picks, correctTotal goes from 2 to 3
                                // and setCorrectCount(3) stores 3.
                                correctTotal += 1;
                                asd.setCorrectCount(correctTotal);


                            }else{
                                // Wrong pick: red row and red display, and neither count changes.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_red);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);

                            }
                            // Tapping the display replaces this fragment with a new instance,
                            // whose onCreateView loads from the bank again.
                            answerDisplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    ft.replace(R.id.fragment_container, new EnglishQuizFragment5());
                                    // commit() only schedules the transaction, so the swap happens
                                    // on a later main-thread pass, not before onClick returns.
                                    ft.commit();
                                }
                            });
                            break;
                        // Same steps as case 1, for row 2 (field 3 with seven fields).
                        case 2:
                            String pickedOption2 = parent.getItemAtPosition(position).toString();
                            if(correctAnswer.equalsIgnoreCase(pickedOption2)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_green);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);
                                AnswerTally asd= AnswerTally.getInstance();
                                correctTotal += 1;
                                asd.setCorrectCount(correctTotal);


                            }else{
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_red);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);

                            }
                            answerDisplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    ft.replace(R.id.fragment_container, new EnglishQuizFragment5());
                                    ft.commit();
                                }
                            });
                            break;
                        // Same steps as case 1, for row 3 (field 4 with seven fields).
                        case 3:
                            String pickedOption3 = parent.getItemAtPosition(position).toString();
                            if(correctAnswer.equalsIgnoreCase(pickedOption3)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_green);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);
                                AnswerTally asd= AnswerTally.getInstance();
                                correctTotal += 1;
                                asd.setCorrectCount(correctTotal);


                            }else{
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_red);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);

                            }
                            answerDisplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    ft.replace(R.id.fragment_container, new EnglishQuizFragment5());
                                    ft.commit();
                                }
                            });
                            break;
                        // Same steps as case 1, for row 4 (field 5 with seven fields).
                        case 4:
                            String pickedOption4 = parent.getItemAtPosition(position).toString();
                            if(correctAnswer.equalsIgnoreCase(pickedOption4)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_green);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);
                                AnswerTally asd= AnswerTally.getInstance();
                                correctTotal += 1;
                                asd.setCorrectCount(correctTotal);


                            }else{
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                answerDisplay=(TextView) rootView.findViewById(R.id.display_answer);
                                answerDisplay.setBackgroundResource(R.drawable.text_view_red);
                                answerDisplay.setText("ANS :" + correctAnswer +"\n\nNEXT QUESTION ->>");
                                answerListView.setEnabled(false);

                            }
                            answerDisplay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    ft.replace(R.id.fragment_container, new EnglishQuizFragment5());
                                    ft.commit();
                                }
                            });
                            break;

                    }
                }


            });
        }




        // Looked up after either branch, so both buttons are wired even when the single-field
        // result has already opened review.
        skipButton=(Button) rootView.findViewById(R.id.skip_button);
        reviewButton=(Button) rootView.findViewById(R.id.review_button);


        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When interstitialAd.isLoaded() is true, this branch opens nothing itself, and
                // EnglishReviewSetActivity is started only by the listener callback set above.
                // Otherwise the review screen opens at once.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }else {
                    Intent reviewIntent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                    startActivity(reviewIntent);
                }
            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on without grading: no row was picked, so neither count changes.
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, new EnglishQuizFragment5());
                ft.commit();
            }
        });


        return rootView;
    }


    /**
     * Only calls the base class; all setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
