/*
 * Runs a typing drill. Phrases arrive as JSON in the intent, and the saved progress for the pair
 * (phrasesType, practiceType) removes the ones already finished. showCurrentPhrase shows each
 * phrase's meaning, clears the input and plays its voice clip, or, past the last phrase, resets
 * the saved progress and finishes. InputWatcher compares every edit with the current phrase while
 * ignoring formatting; on a match it turns the input green, advances currentIndex and posts
 * WritingNextDelayRunnable two seconds later. The back key goes through exitOrConfirm, and
 * KeyboardScrollListener scrolls the root view so the input area stays above the soft keyboard.
 */
package com.zenrolia.learning.player;

import androidx.appcompat.app.AlertDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.model.DailyPhrasesModel;
import app.listeners.player.WritingListType;
import app.listeners.player.EnterKeyListener;
import app.listeners.player.WritingPlayVoiceClickListener;
import app.listeners.player.WritingNextClickListener;
import app.listeners.player.WritingBackClickListener;
import app.listeners.player.WritingHintToggleListener;
import app.listeners.player.WritingQuitDialogListener;
import app.listeners.player.WritingSaveDialogListener;
import app.listeners.player.WritingNextDelayRunnable;
import app.support.ClipPlayer;
import app.support.SecurePreferences;
import app.support.TextUtils2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WritingPracticeActivity extends BaseActivity {

    private static final String TAG = "WritingPracticeActivity";

    /**
     * Static, so every instance shares it and getPhrases can reach it; each onCreate replaces it.
     */
    public static List<DailyPhrasesModel> phrases;

    /**
     * Index into the trimmed list, counting the phrases completed in this session.
     */
    public int currentIndex = 0;

    public int phrasesType; //从 Intent 传入的句子类型
    /**
     * Static, read from the PRAME_TYPE extra with a default of 0.
     */
    public static int practiceType;
    /**
     * Phrases completed in earlier sessions; added to currentIndex to give the progress bar value.
     */
    public int savedProgress;
    /**
     * One zeroed slot per phrase left after trimming.
     */
    public int[] results; //存储结果
    public Boolean isFirstTry = true;

    /**
     * Kept so onDestroy can remove the same instance from the root view's tree observer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public ClipPlayer speechHelper;

    public LinearLayout topLayout;
    public LinearLayout rootLayout;
    public ProgressBar progressBar;
    public EditText inputEdit;
    public ImageView resultIcon;
    public TextView feedbackText;
    public TextView hintText;
    public TextView skipText;
    public Button playVoiceButton;
    public TextView translationText;
    public TextView pronunciationText;
    public TextView meaningText;
    public TextView titleText;

    public static void showPhraseOf(WritingPracticeActivity activity) {
        activity.showCurrentPhrase();
    }

    public static SecurePreferences getPreferences(WritingPracticeActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getPrefs(WritingPracticeActivity activity) {
        return activity.sp;
    }

    public static void confirmExit(WritingPracticeActivity activity) {
        activity.exitOrConfirm();
    }

    public static int[] getResults(WritingPracticeActivity activity) {
        return activity.results;
    }

    public static SecurePreferences getSettings(WritingPracticeActivity activity) {
        return activity.sp;
    }

    public static SecurePreferences getSp(WritingPracticeActivity activity) {
        return activity.sp;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing_practice);

        speechHelper = new ClipPlayer(this);

        progressBar = findViewById(R.id.progress_bar);

        practiceType = getIntent().getIntExtra("PRAME_TYPE", 0);

        // Defaults to -1 when the extra is absent; it keys the saved progress together with
        // practiceType.
        phrasesType = getIntent().getIntExtra("PHRASES_TYPE", -1);
        String phrasesArray = getIntent().getStringExtra("phrasesArray");
        // WritingListType supplies the generic list type that Gson needs to build
        // DailyPhrasesModel items.
        phrases = new Gson().fromJson(phrasesArray, new WritingListType(this).getType());
        // The maximum is the full list size, set before trimming. Example: with 10 phrases and a
        // saved progress of 4, six remain and the bar starts at 4 of 10.
        progressBar.setMax(phrases.size());

        savedProgress = sp.getWritingProcess(phrasesType, practiceType);
        // Drops the phrases already finished. A saved value larger than the list (one that has
        // since become shorter) empties it, and the practice ends as after its last phrase.
        for (int i = 0; i < savedProgress && !phrases.isEmpty(); i++)
            phrases.remove(0);

        // Sized after trimming, so it matches the remaining phrases.
        results = new int[phrases.size()];
        for (int i = 0; i < phrases.size(); i++)
            results[i] = 0; //初始化

        feedbackText = findViewById(R.id.feedback_text);
        resultIcon = findViewById(R.id.result_icon);

        inputEdit = findViewById(R.id.input_edit_number);
        //addTextChangedListener
        inputEdit.addTextChangedListener(new InputWatcher());
        // Editor actions from the keyboard go to EnterKeyListener.
        inputEdit.setOnEditorActionListener(new EnterKeyListener(WritingPracticeActivity.this));

        topLayout = findViewById(R.id.top_edit_area);
        rootLayout = findViewById(R.id.root_view);
        // The listener watches the root layout and keeps the top edit area in view.
        addKeyboardListener(rootLayout, topLayout);

        pronunciationText = findViewById(R.id.pv_line);
        translationText = findViewById(R.id.translate_text);
        meaningText = findViewById(R.id.title_meaning_text);

        // The button bound here plays the current phrase's voice when clicked.
        playVoiceButton = findViewById(R.id.next_button);
        playVoiceButton.setOnClickListener(new WritingPlayVoiceClickListener(this));

        skipText = findViewById(R.id.skip_label);
        skipText.setOnClickListener(new WritingNextClickListener(this));

        initHeader();

        showCurrentPhrase();
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        exitOrConfirm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the global layout listener that addKeyboardListener added to the root view.
        removeSoftKeyBoardListener(rootLayout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void removeSoftKeyBoardListener(View currentActivityView) {
        if (null != keyboardListener)
            currentActivityView
                    .getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardListener);
    }

    public void addKeyboardListener(View currentActivityView, View focusView) {
        keyboardListener = new KeyboardScrollListener(currentActivityView, focusView);
        currentActivityView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * With nothing done in this session and nothing saved, the activity finishes straight away.
     * Otherwise a dialog offers save-and-quit or quit only. Example: after one correct answer
     * currentIndex is 1, so the dialog appears.
     */
    public final void exitOrConfirm() {
        if (currentIndex == 0 && savedProgress == 0) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(WritingPracticeActivity.this);
            builder.setTitle(getString(R.string.quit_practice));
            builder.setPositiveButton(getString(R.string.save_and_quit), new WritingSaveDialogListener(this));
            builder.setNegativeButton(getString(R.string.MSG_ONLY_QUIT), new WritingQuitDialogListener(this));

            AlertDialog dialog = builder.show();
            // The dialog buttons exist only after show(), so their colours are set afterwards.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(getResources().getColor(R.color.color_purple_pink));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        }
    }

    @SuppressLint("LongLogTag")
    public final void initHeader() {
        titleText = findViewById(R.id.title_text_view);
        titleText.setText(R.string.writting_practice_label);
        ImageView backImage = findViewById(R.id.back_image_intro);
        backImage.setOnClickListener(new WritingBackClickListener(this));
        hintText = findViewById(R.id.tipbar_title);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.MSG_SHOW_TRANSLATION);
        hintText.setOnClickListener(new WritingHintToggleListener(this));
    }

    public final void showCurrentPhrase() {
        // Past the last phrase the list is done: its saved progress goes back to the start.
        if (currentIndex >= phrases.size()) {
            sp.setWritingProcess(phrasesType, practiceType, 0);
            finish();
            return;
        }
        try {
            // Counts earlier sessions as well as this one, in step with the bar maximum set in
            // onCreate.
            progressBar.setProgress(savedProgress + currentIndex);
            Log.i(TAG, "detailTranslateText:" + phrases.get(currentIndex).detailTranslateText);
            translationText.setText(phrases.get(currentIndex).detailOriginalText);
            // The original text and pronunciation stay hidden until the hint label is used.
            translationText.setVisibility(View.GONE);
            pronunciationText.setVisibility(View.GONE);
            // The meaning is looked up as a string resource whose name is built from the phrase's
            // translate text.
            meaningText.setText(getStringResourceByName(phrases.get(currentIndex).detailTranslateText, this));
            inputEdit.setText("");
            resultIcon.setVisibility(View.GONE);
            inputEdit.setBackgroundTintList(ColorStateList.valueOf
                    (getResources().getColor(R.color.color_input_box_normal)));
            hintText.setText(R.string.MSG_SHOW_TRANSLATION);
            // Each new phrase starts as a first attempt again.
            isFirstTry = true;
            translationText.setVisibility(View.GONE);
            pronunciationText.setVisibility(View.GONE);
            feedbackText.setText(R.string.MSG_NEW_SENTENCE);
            feedbackText.setTextColor(getResources().getColor(R.color.color_gray_job_title));

            // Each phrase type and category plays the phrase's voice clip by its name.
            if (phrasesType == 0) {
                if (practiceType >= 3) {
                    speechHelper.play(this, phrases.get(currentIndex).detailVoice);
                } else {
                    speechHelper.play(this, phrases.get(currentIndex).detailVoice);
                }
            } else {
                speechHelper.play(this, phrases.get(currentIndex).detailVoice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the listed ASCII and full-width punctuation, then trims. Underscores and hyphens are
     * not in the set, so the underscores made by getStringResourceByName survive.
     */
    public String stripPunctuation(String string) { //去除标点符号
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        return m.replaceAll("").trim();
    }

    /**
     * With no focused view the call throws, and the exception is only printed.
     */
    public void hideKeyboard(Context context) {
        try {
            ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a resource name from free text. Example: "Good morning!" becomes "Good_morning!",
     * then "Good_morning", then "good_morning" because it contains "_". A name with no underscore
     * keeps its case. If the resource is not found, getString throws and the transformed name is
     * returned instead.
     */
    public String getStringResourceByName(String name, Context context) {
        try {
            name = stripPunctuation(name.replaceAll("\\s", "_").trim()).replaceAll("__", "_");
            Resources resources = context.getResources();
            int id;
            if (name.contains("_")) {
                // Only one trailing underscore is removed.
                if (name.endsWith("_"))
                    name = name.substring(0, name.length() - 1);

                id = resources.getIdentifier(name.toLowerCase(), "string", context.getPackageName());
            } else {
                id = resources.getIdentifier(name, "string", context.getPackageName());
            }
            return resources.getString(id);
        } catch (Exception e) {
            Log.e("TabListAdapter", "name=" + name + ",");
            e.printStackTrace();
            return name;
        }
    }

    /**
     * Compares the bottom of the visible window frame with the previous value: a smaller bottom
     * means the keyboard opened and a larger one means it closed.
     */
    private class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public int scrollOffset = 0;
        public int lastBottom = -1;

        public View rootView;
        public View focusView;

        public KeyboardScrollListener(View rootView, View focusView) {
            this.rootView = rootView;
            this.focusView = focusView;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            // The first layout pass only records the baseline.
            if (lastBottom == -1)
                lastBottom = r.bottom;

            if (r.bottom < lastBottom) { //软键盘打开
                final int[] position = new int[2];
                focusView.getLocationInWindow(position);
                //滚动的高度 = 输入框底部的绝对位置 - 可见区域底部 + 60
                int off = position[1] + focusView.getHeight() - r.bottom + 60;

                rootView.scrollTo(0, off);
                scrollOffset = off;
            } else if (r.bottom > lastBottom) { //软键盘关闭
                rootView.scrollTo(0, 0);
            }

            // The new bottom becomes the baseline for the next layout pass.
            if (r.bottom != lastBottom)
                lastBottom = r.bottom;
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks just log.
     */
    public class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i(TAG, "beforeTextChanged s:" + s + ", start:" + start +
                    ", count:" + count + ", after:" + after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i(TAG, "onTextChanged s:" + s + ", start:" + start + ", count:" + count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i(TAG, "afterTextChanged s:" + s.toString());
            try {
                // The comparison ignores formatting, so the typed text only has to match the
                // phrase's original text in content.
                if (TextUtils2.isSameIgnoringFormat(s.toString(),
                        ((DailyPhrasesModel) getPhrases().get(currentIndex)).getDetailOriginalText())) { //正确的情况
                    Log.i(TAG, "Right s:" + s);
                    getInputEdit(WritingPracticeActivity.this).setBackgroundTintList(
                            ColorStateList.valueOf(getResources().getColor(R.color.color_green))
                    );
                    getResultIcon(WritingPracticeActivity.this).setVisibility(View.VISIBLE);
                    getFeedbackText(WritingPracticeActivity.this).setText(R.string.MSG_GOOD);
                    getFeedbackText(WritingPracticeActivity.this).setTextColor(
                            getResources().getColor(R.color.color_green));
                    // The index moves on at once, before the delayed step, so exitOrConfirm
                    // already counts this phrase as progress.
                    currentIndex++;

                    //延时两秒
                    new Handler().postDelayed(new WritingNextDelayRunnable(WritingPracticeActivity.this), 2000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the raw static list, which is why afterTextChanged casts each element.
     */
    public static List getPhrases() {
        return phrases;
    }

    public static EditText getInputEdit(WritingPracticeActivity writingPracticeActivity ) {
        return writingPracticeActivity.inputEdit;
    }

    public static ImageView getResultIcon(WritingPracticeActivity writingPracticeActivity) {
        return writingPracticeActivity.resultIcon;
    }

    public static TextView getFeedbackText(WritingPracticeActivity writingPracticeActivity) {
        return writingPracticeActivity.feedbackText;
    }

}
