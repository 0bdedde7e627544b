/*
 * Shows how many answers were right, read from the AnswerTally singleton when the view is built,
 * and offers a button that goes to the catalog screen.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class MarksFragment extends android.support.v4.app.Fragment {

    TextView marksView;
    Button catalogButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_review_set, container, false);


        marksView = rootView.findViewById(R.id.marks_obtained);

        // Read only once, at creation; later changes to the tally do not appear until the view is
        // built again.
        int count = AnswerTally.getInstance().getCorrectCount();

        marksView.setText(String.valueOf(count));

        catalogButton = rootView.findViewById(R.id.catalog_page);
        // Opens CatalogActivity using the application context.
        catalogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent switchToNewIntent = new Intent(getActivity().getApplicationContext(), CatalogActivity.class);
                startActivity(switchToNewIntent);
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
