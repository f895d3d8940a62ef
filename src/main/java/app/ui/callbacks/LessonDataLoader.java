/*
 * Runnable that loads a lesson's dialogue lines, grammar entries and word list from the app
 * database by the activity's lessonTag. It stores each result on the activity and then hands all
 * three to the activity's lessonDataCallback. The queries run in a fixed order, and the callback
 * fires only after the last one, so it always receives all three results. Any exception stops the
 * remaining steps and skips the callback.
 */
package app.ui.callbacks;

import android.util.Log;

import app.lesson.dao.LessonDialogueDao;
import app.lesson.dao.LessonGrammarDao;
import app.lesson.dao.LessonWordsDao;
import app.model.LessonDialogueModel;
import app.model.LessonGrammarModel;

import com.zenrolia.learning.activity.LessonDetailActivity;
import com.zenrolia.learning.dao.AppDataBase;

import java.util.Iterator;

public class LessonDataLoader implements Runnable {
    public final LessonDetailActivity activity;
    public LessonDataLoader(LessonDetailActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void run() {
                try {
                    // Each DAO is fetched from AppDataBase.getInstance, with the activity as the
                    // context.
                    LessonDialogueDao dialogueDao = AppDataBase.getInstance(this.activity).getLessonDialogueDao();
                    this.activity.dialogueLines = dialogueDao.findLessonDialogueByTag(this.activity.lessonTag);
                    // A null result only skips this logging loop; the null is still passed to the
                    // callback unchanged.
                    if (this.activity.dialogueLines != null) {
                        Iterator<LessonDialogueModel> dialogueIterator = this.activity.dialogueLines.iterator();
                        while(dialogueIterator.hasNext()) {
                            LessonDialogueModel line = dialogueIterator.next();
                            Log.i("LessonsCatalogueDao", "item=" + line);
                        }
                    }

                    LessonGrammarDao grammarDao = AppDataBase.getInstance(this.activity).getLessonGrammarDao();
                    this.activity.grammarEntries = grammarDao.findLessonGrammarByTag(this.activity.lessonTag);
                    if (this.activity.grammarEntries != null) {
                        Iterator<LessonGrammarModel> grammarIterator = this.activity.grammarEntries.iterator();
                        while(grammarIterator.hasNext()) {
                            LessonGrammarModel entry = grammarIterator.next();
                            Log.i("lessonGrammarDao", "item=" + entry);
                        }
                    }

                    LessonWordsDao wordsDao = AppDataBase.getInstance(this.activity).getLessonWordsDao();
                    // Words are stored without logging, and a null list goes to the callback as it
                    // is.
                    this.activity.wordsList = wordsDao.findLessonWordsByTag(this.activity.lessonTag);

                    // Reached only when all three queries succeed. If any query throws, control
                    // goes to the catch and the callback is never called.
                    this.activity.lessonDataCallback.onLessonDataLoaded(this.activity.dialogueLines, this.activity.grammarEntries, this.activity.wordsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }//run()
    }
}
