/*
 * Runs a two-hour countdown in the layout's time_decrease text view, redrawing it once a second
 * and writing "Time Up" at the end. The timer is built and started in onCreateView and cancelled
 * in onDestroyView, so each new view starts a full count again.
 */
package in.co.renbemex.android.nismexammutualfund;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TimerFragment extends android.support.v4.app.Fragment {

    TextView timerText;
    CountDownTimer countDownTimer;


    public TimerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_timer_button, container, false);
        timerText= rootView.findViewById(R.id.time_decrease);

        // 7,200,000 ms is two hours, ticking every 1,000 ms; the chained start() runs it as soon
        // as the view is built.
        countDownTimer = new CountDownTimer(7200000,1000 ){
            @Override
            public void onTick(long millisUntilFinished) {
                // 5,025,000 ms is 5,025 s: 45 s, 83 min % 60 = 23, and 1 h, shown as "1:23:45"; %d
                // does not zero-pad, so 3,605,000 ms shows "1:0:5".
                int seconds=(int) (millisUntilFinished/1000)%60;
                int minutes=(int) (millisUntilFinished/ (1000*60)%60);
                int hours=(int) (millisUntilFinished/(1000*60*60)%24);
                timerText.setText(String.format("%d:%d:%d", hours,minutes,seconds));
            }

            @Override
            public void onFinish() {
            timerText.setText("Time Up");
            }
        }.start();
        return rootView;
    }

    /** Stops the countdown with its view, so a timer never outlives the view that it updates. */
    @Override
    public void onDestroyView() {
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
