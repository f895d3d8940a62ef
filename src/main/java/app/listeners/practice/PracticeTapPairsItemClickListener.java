/*
 * Runs the tap-the-pairs game, where each card tap is either the first or second of a pair,
 * tracked by a click counter in the activity. The first tap stores the card's position and button.
 * The second compares the numbers in the two card keys. On a match both cards are disabled as
 * complete; otherwise both show the wrong background, and a short animation follows through a
 * listener that captures both buttons. Five matches swap the submit button for the answer
 * container.
 */
package app.listeners.practice;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zenrolia.learning.R;
import com.zenrolia.learning.practice.PracticeTapThePairsThreeActivity;

public class PracticeTapPairsItemClickListener implements View.OnClickListener {

    public final PracticeTapThePairsThreeActivity activity;

    public PracticeTapPairsItemClickListener(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceAsColor", "LongLogTag"})
    @Override
    public void onClick(View v) {
        Log.i("PracticeTapThePairsThreeActivity", "correctCount:" + PracticeTapThePairsThreeActivity.getCorrectCount(activity));

        // The view's tag is its index in the card list, so the key is read from the same list the
        // handler shuffled.
        String tappedKey = PracticeTapThePairsThreeActivity.getCardItems(activity).get((int) v.getTag()).key;
        // Only letter-side taps reach player, with the number after the prefix. For example,
        // "ori7" passes 7.
        if (tappedKey.contains("ori")) {
            int letterId = Integer.valueOf(tappedKey.substring(3));
            activity.player.playLetter(letterId,activity);
        }
        // first tap of a pair: remember the card; second tap: compare both cards
        if (PracticeTapThePairsThreeActivity.getClickTimes(activity) == 0) {
            Log.i("PracticeTapThePairsThreeActivity", "clickTimes:" + PracticeTapThePairsThreeActivity.getClickTimes(activity));
            // Raising the counter to 1 makes the next tap take the comparison branch.
            PracticeTapThePairsThreeActivity.incrementClickTimes(activity);
            PracticeTapThePairsThreeActivity.setFirstPosition(activity, (int)v.getTag());
            PracticeTapThePairsThreeActivity.setFirstButton(activity, (Button) v);
            PracticeTapThePairsThreeActivity.getFirstButton(activity).setBackgroundResource(R.drawable.pair_tap_selected);

        } else if (PracticeTapThePairsThreeActivity.getClickTimes(activity) == 1) {
            Log.i("PracticeTapThePairsThreeActivity", "clickTimes:" + PracticeTapThePairsThreeActivity.getClickTimes(activity));
            // The second card's position and button are stored before the keys are compared,
            // because both keys are read back from the card list by position.
            PracticeTapThePairsThreeActivity.setSecondPosition(activity, (int)v.getTag());
            PracticeTapThePairsThreeActivity.setSecondButton(activity, (Button)v);
            PracticeTapThePairsThreeActivity.getSecondButton(activity).setBackgroundResource(R.drawable.pair_tap_selected);

            String firstKey = PracticeTapThePairsThreeActivity.getCardItems(activity).get(PracticeTapThePairsThreeActivity.getFirstPosition(activity)).key;        //取出上次点击的卡牌
            String secondKey = PracticeTapThePairsThreeActivity.getCardItems(activity).get(PracticeTapThePairsThreeActivity.getSecondPosition(activity)).key;

            // Equal full keys mean the same card was tapped twice. Returning here leaves
            // clickTimes at 1 and the first card stored, so the next tap is compared with it
            // again.
            if (firstKey.equals(secondKey)) {
                Log.i("PracticeTapThePairsThreeActivity", "同一个按钮");
                return;
            }
            // The counter is reset before the comparison, so after any completed pair, matched or
            // not, the next tap counts as a first tap.
            PracticeTapThePairsThreeActivity.setClickTimes(activity, 0);

            // Dropping the three-character prefix compares only the numbers. "ori7" and "tra7"
            // both give "7" and match, while "ori7" and "tra2" do not.
            String firstNumber = firstKey.substring(3);
            String secondNumber = secondKey.substring(3);                    //第4位开始截取数字字符串

            Log.i("PracticeTapThePairsThreeActivity", "preNum:" + firstNumber + " nowNum:" + secondNumber);
            if (firstNumber.equals(secondNumber)) {                                    //相同牌颜色的替换
                Log.i("PracticeTapThePairsThreeActivity", "选择正确");
                PracticeTapThePairsThreeActivity.getFirstButton(activity).setBackgroundResource(R.drawable.pair_tap_complete);
                PracticeTapThePairsThreeActivity.getFirstButton(activity).setTextColor(android.graphics.Color.LTGRAY);
                // A disabled button can no longer be tapped, so a completed card cannot begin
                // another pair.
                PracticeTapThePairsThreeActivity.getFirstButton(activity).setEnabled(false);

                PracticeTapThePairsThreeActivity.setSecondButton(activity, (Button)v);
                PracticeTapThePairsThreeActivity.getSecondButton(activity).setBackgroundResource(R.drawable.pair_tap_complete);
                PracticeTapThePairsThreeActivity.getSecondButton(activity).setTextColor(android.graphics.Color.LTGRAY);
                PracticeTapThePairsThreeActivity.getSecondButton(activity).setEnabled(false);

                // Both ends of the range are the default background, so for 500 ms each frame sets
                // the captured pair to that resource.
                ValueAnimator colorAnimation = ValueAnimator.ofInt(R.drawable.pair_tap_default, R.drawable.pair_tap_default);
                // The listener is created after the second button is set, so it captures exactly
                // this pair.
                colorAnimation.addUpdateListener(new PracticeTapPairsCorrectColorListener(this));
                colorAnimation.setDuration(500);
                colorAnimation.start();

                PracticeTapThePairsThreeActivity.incrementCorrectCount(activity);
                // The count must equal exactly 5, so the panel swap happens on the fifth match.
                if (PracticeTapThePairsThreeActivity.getCorrectCount(activity) == 5) {
                    activity.submitButton.setVisibility(View.GONE);
                    activity.answerContainer.setVisibility(View.VISIBLE);
                }
            } else {
                Log.i("PracticeTapThePairsThreeActivity", "选择错误");
                PracticeTapThePairsThreeActivity.getFirstButton(activity).setBackgroundResource(R.drawable.pair_tap_wrong);

                PracticeTapThePairsThreeActivity.setSecondButton(activity, (Button)v);
                PracticeTapThePairsThreeActivity.getSecondButton(activity).setBackgroundResource(R.drawable.pair_tap_wrong);

                // Runs for 700 ms, applying the animated integer as the background of the captured
                // pair, from the wrong background to the default one.
                ValueAnimator colorAnimation = ValueAnimator.ofInt(R.drawable.pair_tap_wrong, R.drawable.pair_tap_default);
                colorAnimation.addUpdateListener(new PracticeTapPairsWrongColorListener(this));
                colorAnimation.setDuration(700);
                colorAnimation.start();
            }
        }
    }
}
