package app.ui.callbacks;

import android.util.Log;

import app.lesson.dao.LessonDialogueDao;
import app.lesson.dao.LessonGrammarDao;
import app.lesson.dao.LessonWordsDao;
import app.model.LessonDialogueModel;
import app.model.LessonGrammarModel;
import app.model.LessonWordsModel;

import com.zenrolia.learning.activity.LessonDetailActivity;
import com.zenrolia.learning.dao.AppDataBase;

import java.util.Iterator;

/**
 * Loads dialogue, grammar and words for the activity's lessonTag. Each list is stored on the
 * activity, then all three go to the activity's callback.
 */
public class LessonDataLoader implements Runnable {
    public final LessonDetailActivity activity;
    public LessonDataLoader(LessonDetailActivity activity) {
                super();
        this.activity = activity;
    }

    @Override
    public final void run() {
                try {
                    LessonDialogueDao dialogueDao = AppDataBase.getInstance(this.activity).getLessonDialogueDao();
                    // Any list may be null. The loops below skip null lists, and null is passed to
                    // the callback as it is.
                    this.activity.dialogueLines = dialogueDao.findLessonDialogueByTag(this.activity.lessonTag);
                    StringBuilder logLine;
                    if (this.activity.dialogueLines != null) {
                        Iterator dialogueIterator = this.activity.dialogueLines.iterator();
                        while(dialogueIterator.hasNext()) {
                            LessonDialogueModel line = (LessonDialogueModel)dialogueIterator.next();
                            logLine = (new StringBuilder()).append("item=");
                            Log.i("LessonsCatalogueDao", logLine.append(line).toString());
                        }
                    }

                    LessonGrammarDao grammarDao = AppDataBase.getInstance(this.activity).getLessonGrammarDao();
                    this.activity.grammarEntries = grammarDao.findLessonGrammarByTag(this.activity.lessonTag);
                    if (this.activity.grammarEntries != null) {
                        Iterator grammarIterator = this.activity.grammarEntries.iterator();
                        while(grammarIterator.hasNext()) {
                            LessonGrammarModel entry = (LessonGrammarModel)grammarIterator.next();
                            logLine = (new StringBuilder()).append("item=");
                            Log.i("lessonGrammarDao", logLine.append(entry).toString());
                        }
                    }

                    LessonWordsDao wordsDao = AppDataBase.getInstance(this.activity).getLessonWordsDao();
                    this.activity.wordsList = wordsDao.findLessonWordsByTag(this.activity.lessonTag);
                    if (this.activity.wordsList != null) {
                        Iterator wordsIterator = this.activity.wordsList.iterator();
                        while(wordsIterator.hasNext()) {
                            // This loop only casts each entry; nothing is logged or kept.
                            LessonWordsModel word = (LessonWordsModel)wordsIterator.next();
                        }
                    }

                    // Reached only if all three queries succeed. Any exception skips the callback,
                    // so the activity gets no result.
                    this.activity.lessonDataCallback.onLessonDataLoaded(this.activity.dialogueLines, this.activity.grammarEntries, this.activity.wordsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }//run()
    }
}
