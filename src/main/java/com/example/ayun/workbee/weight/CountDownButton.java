package com.example.ayun.workbee.weight;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a text view: while counting, the view is disabled and shows the counting text
 * with the seconds left in place of its number; at the end it shows the finish text again.
 */
public class CountDownButton {
    public interface OnFinishListener {
        void onCountDown();

        void finish();
    }

    private final TextView view;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownButton(TextView view, String countingText, String finishText, int seconds, int stepSeconds) {
        this.view = view;
        timer = new CountDownTimer(seconds * 1000L, stepSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(countingText.replaceAll("\\d+", String.valueOf((millisUntilFinished + 999) / 1000)));
                if (listener != null) listener.onCountDown();
            }

            @Override
            public void onFinish() {
                view.setText(finishText);
                view.setEnabled(true);
                if (listener != null) listener.finish();
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
