/*
 * Handles a tap on the third answer choice. It enables the check button, plays the letter for its
 * position through the loader and stores that position. It then moves the highlight from the
 * previous button onto choiceButton3.
 */
package app.listeners.practice;

import android.view.View;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeSelectRightLetterTwoActivity;

public class PracticeSelectLetterThirdOptionListener implements View.OnClickListener {

    public final PracticeSelectRightLetterTwoActivity activity;
    /**
     * Choice number fixed at construction. It becomes selectedChoice, which the check step tests
     * against correctChoice.
     */
    public final int position;

    public PracticeSelectLetterThirdOptionListener(PracticeSelectRightLetterTwoActivity activity, int answer) {
        this.activity = activity;
        position = answer;
    }

    @Override
    public void onClick(View v) {
        // Tapping any option makes the check button active with its normal style.
        activity.answerButtonB.setEnabled(true);
        activity.answerButtonB.setBackgroundResource(R.drawable.button_style_o);
        activity.loader.playLetter(position, activity);    //记录该题的答案
        activity.selectedChoice = position;             //保存该题是选择了第几个按钮
        if (activity.selectedButton != null) {                                  //将上一次点击的按钮设为不高亮
            activity.selectedButton.setBackgroundResource(R.drawable.pair_tap_default);
        }
        activity.selectedButton = activity.choiceButton3;          //记录上一次点击的按钮
        activity.choiceButton3.setBackgroundResource(R.drawable.pair_tap_selected);    //设置选中的按钮为高亮
    }
}
