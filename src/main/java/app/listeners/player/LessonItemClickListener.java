/*
 * Handles taps on catalogue rows by opening the lesson detail screen for free rows, or the VIP
 * dialog for rows at or past the fragment's free limit.
 */
package app.listeners.player;

import static app.listeners.player.LessonsCatalogueFragment.showVipPrompt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.zenrolia.learning.activity.LessonDetailActivity;

import app.adapter.LessonsCatalogueAdapter;

public class LessonItemClickListener implements LessonsCatalogueAdapter.OnItemClickListener {

    public final LessonsCatalogueFragment owner;

    public LessonItemClickListener(LessonsCatalogueFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onItemClick(int i) throws Exception {
        Log.i("LessonsCatalogueFragment", "position:" + i);

        // Members get a limit of 0, which stays on the fragment and makes the next check fail for
        // every row.
        if (owner.settings.isMember()) {owner.freeLessonLimit = 0;}

        // With the limit at 5, position 4 opens the lesson and position 5 shows the VIP dialog.
        if (owner.freeLessonLimit > 0 && i >= owner.freeLessonLimit) {
            showVipPrompt(owner);

        } else {
            Intent intent = new Intent(owner.getContext(), LessonDetailActivity.class);
            intent.putExtra("lessonTitle", owner.lessons.get(i).getLessonTitle());
            intent.putExtra("lessonTag", owner.lessons.get(i).getLessonDialogTag());
            owner.startActivity(intent);

        }
    }

    @Override
    public void onItemLongClick(int i) {

    }

}
