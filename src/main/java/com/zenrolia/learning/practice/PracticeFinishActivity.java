/*
 * Shows the result of a finished practice run. The elapsed seconds from the intent are compared
 * with the stored personal best for the same level and practice type, and the best is replaced
 * when the new time is lower. A time of 0 means no timing was recorded, and only the no-record
 * text is shown. Afterwards a rating dialog appears unless the stored preferences say the app was
 * already rated, and the next button hands control to PracticeFinishListener.
 */
package com.zenrolia.learning.practice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.PracticeFinishListener;
import app.listeners.practice.PracticeRateListener;

public class PracticeFinishActivity extends BaseActivity {
    public Button nextButton;
    /**
     * Elapsed time in seconds, read from the "second" extra, and 0 when that extra is absent.
     */
    public int second;

    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_finish);

        this.second = this.getIntent().getIntExtra("second", 0);
        //成績紀錄
        TextView noRecordText = findViewById(R.id.noRecordText);
        TextView timeRecordText = findViewById(R.id.recordTimeText);
        TextView timeText = findViewById(R.id.timeText);
        nextButton = findViewById(R.id.nextButton);

        nextButton.setOnClickListener( new PracticeFinishListener(this));
        int practiceType = getIntent().getIntExtra("PRAME_TYPE", 0);
        // The record is keyed by this level, defaulting to -1, together with the practice type,
        // defaulting to 0.
        int practiceTypeLevel = getIntent().getIntExtra("PHRASES_TYPE", -1);

        //時間不為0秒表示有紀錄
        if(second != 0) {
            timeRecordText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);

            int lastSecond = sp.getPersonalRecord(practiceTypeLevel, practiceType);
            Log.i("PracticeFinishActivity", "lastSecond1:" + lastSecond);
            // A stored value of 0 means there is no earlier record, so the current time is saved
            // and also used as the value to compare against.
            if (lastSecond == 0) {
                lastSecond = second;
                sp.setPersonalRecord(second, practiceTypeLevel, practiceType);
            }

            timeText.setText(second + "s");
            Log.i("PracticeFinishActivity", "lastSecond2:" + lastSecond);
            // With a best of 42 and a run of 30, it saves and shows 30; with a run of 50 it shows
            // 42. On a first run lastSecond already equals second, so the else branch shows the
            // time just saved.
            if(second < lastSecond || lastSecond == 0) {
                Log.i("PracticeFinishActivity", "lastSecond3:" + lastSecond);
                sp.setPersonalRecord(second, practiceTypeLevel, practiceType);
                timeRecordText.setText(getResources().getString(R.string.new_again_practice_time, String.valueOf(second)));

            } else {
                timeRecordText.setText(getResources().getString(R.string.new_again_practice_time, String.valueOf(lastSecond)));
                Log.i("PracticeFinishActivity", "lastSecond4:" + lastSecond);
            }
        } else {
            noRecordText.setVisibility(View.VISIBLE);
        }

        if(!sp.isRate()) {
            showRateDialog(this);
        }
    }

    /**
     * The positive button is handled by PracticeRateListener, while the negative button has no
     * listener, so tapping it only closes the dialog.
     */
    public final void showRateDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(PracticeFinishActivity.this);
        dialogBuilder.setTitle(context.getString(R.string.rate_app));
        dialogBuilder.setMessage(context.getString(R.string.rate_app_des));
        dialogBuilder.setPositiveButton(context.getString(R.string.point_good), new PracticeRateListener(PracticeFinishActivity.this, context));
        dialogBuilder.setNegativeButton(context.getString(R.string.no_thank), null);

        // The buttons are fetched from the dialog that show() returns, so their colours can only be
        // set after that call.
        AlertDialog appAlertDialog = dialogBuilder.show();
        Button btnPositive = appAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setTextColor(getResources().getColor(R.color.orange));

        Button btnNegative = appAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNegative.setTextColor(Color.GRAY);
    }
}
