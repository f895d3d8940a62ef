/*
 * Runs one step of a five-choice translation question. onCreate reads the 1-based step, the
 * per-step id lists and the missed cards. It takes the right id from the front of the step's list,
 * shuffles a copy for the buttons and starts LoadPracticeDataTask on a new thread. Building the
 * screen is split into bindViews, loadQuestion, bindChoices and bindNavigation. loadQuestion and
 * bindChoices index letterList, so they can run only once setLetterList has stored it. Letter ids
 * are 1-based: id k is letterList.get(k - 1).
 */
package com.zenrolia.learning.practice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.FifthChoiceClickListener;
import app.listeners.practice.FourthChoiceClickListener;
import app.listeners.practice.ThirdChoiceClickListener;
import app.listeners.practice.CloseActivityClickListener;
import app.listeners.practice.ErrorLetterListType;
import app.listeners.practice.FirstChoiceClickListener;
import app.listeners.practice.LoadPracticeDataTask;
import app.listeners.practice.SecondChoiceClickListener;
import app.listeners.practice.TranslateAnswerClickListener;
import app.listeners.practice.TranslateNextClickListener;
import app.listeners.practice.UpdateHandler;
import app.model.LettersModel;
import app.support.CardItem;
import app.support.ClipPlayer;
import app.support.TextUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Letter quiz, "translate this sentence": the translation of the step's right example is shown
 * and its Korean picked among five. Steps 6 and 13, and the replays of those missed.
 */
public class PracticeTranslateThisSentenceFourActivity extends BaseActivity {
    public Button checkButton, optionOne, optionTwo, optionThree, optionFour, optionFive;
    public View correctLayout, wrongLayout;
    public TextView answerView, questionLabel, lifeCountText;
    public ClipPlayer player;
    public List<LettersModel> letterList;
    public int progressIndex, correctChoice, selectedOption;
    /** This step's letter ids in button order. */
    public ArrayList<Integer> optionIds;
    public ArrayList<ArrayList<Integer>> letterArrays;
    public ArrayList<CardItem> errorLetters;

    @SuppressLint("HandlerLeak")
    public Handler handler = new UpdateHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_translate_four);
        // progressIndex is 1-based and must be supplied, because the default 0 would make the step
        // lookups below use index -1.
        progressIndex = getIntent().getIntExtra("progressIndex", 0);
        letterArrays = (ArrayList<ArrayList<Integer>>) getIntent().getSerializableExtra("letterArray");
        // The missed cards arrive as JSON text and are rebuilt by Gson with the type token from
        // ErrorLetterListType.
        errorLetters = new Gson().fromJson(getIntent().getStringExtra("errorLetterIndexArray"), new ErrorLetterListType(this).getType());
        // The step's list holds the right id first; the buttons show the list in random order.
        correctChoice = letterArrays.get(progressIndex - 1).get(0);
        // A copy is shuffled so that letterArrays itself keeps the right id at index 0 of each
        // step's list.
        optionIds = new ArrayList<>(letterArrays.get(progressIndex - 1));
        // Only the button order changes: with [7, 2, 9, 4, 11] the buttons might show 9, 7, 11, 2,
        // 4 while correctChoice stays 7.
        Collections.shuffle(optionIds);
        player = new ClipPlayer(this);
        // letterList is still unset when onCreate returns, so nothing that indexes it may run
        // before the task has stored it.
        new Thread(new LoadPracticeDataTask(this)).start();
    }

    public static void bindViews(PracticeTranslateThisSentenceFourActivity activity) {
        activity.findViewById(R.id.backImage).setOnClickListener(new CloseActivityClickListener(activity));
        activity.checkButton = activity.findViewById(R.id.checkButton);
        // Starts disabled: the check cannot be pressed until something enables it again.
        activity.checkButton.setEnabled(false);
        activity.checkButton.setOnClickListener(new TranslateAnswerClickListener(activity));
        activity.correctLayout = activity.findViewById(R.id.correctLayout);
        activity.wrongLayout = activity.findViewById(R.id.wrongLayout);
        activity.answerView = activity.findViewById(R.id.answerView);
        activity.questionLabel = activity.findViewById(R.id.questionLabel);
        activity.lifeCountText = activity.findViewById(R.id.scoreLabel);
        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        // Max is the step count and progress counts the steps already done, so step 6 of 15 shows
        // 5.
        progressBar.setMax(activity.letterArrays.size());
        progressBar.setProgress(activity.progressIndex - 1);
        // Members get no life counter; everyone else sees the current count from sp.
        if (activity.sp.isMember()) {
            activity.lifeCountText.setVisibility(View.GONE);
        } else {
            activity.lifeCountText.setText(String.valueOf(activity.sp.getLifeCount()));
        }
    }

    /** The sentence to translate: the right example's translation. */
    public static void loadQuestion(PracticeTranslateThisSentenceFourActivity activity) {
        TextView sentence = activity.findViewById(R.id.sentenceText);
        // correctChoice is an id, hence the - 1: id 7 reads letterList.get(6). The translation
        // text goes through TextUtils2 with the activity before it is shown.
        sentence.setText(TextUtils2.getLocalizedString(activity.letterList.get(activity.correctChoice - 1).getLetterExamplesTranslate(), activity));
    }

    /**
     * Each option shows its example, or its letter when it has none. Its listener gets its own id,
     * then the other buttons' ids in button order.
     */
    public static void bindChoices(PracticeTranslateThisSentenceFourActivity activity) {
        // Needs at least five ids in the step's list. Fewer makes get throw, and any id beyond the
        // fifth is never shown.
        int id1 = activity.optionIds.get(0), id2 = activity.optionIds.get(1), id3 = activity.optionIds.get(2);
        int id4 = activity.optionIds.get(3), id5 = activity.optionIds.get(4);
        activity.optionOne = option(activity, R.id.optionOne, id1);
        // Each listener also gets the LettersModel of its own id, read from letterList at id - 1
        // like the button text.
        activity.optionOne.setOnClickListener(new FirstChoiceClickListener(activity, activity.letterList.get(id1 - 1), id1, id2, id3, id4, id5));
        activity.optionTwo = option(activity, R.id.optionTwo, id2);
        activity.optionTwo.setOnClickListener(new SecondChoiceClickListener(activity, activity.letterList.get(id2 - 1), id2, id1, id3, id4, id5));
        activity.optionThree = option(activity, R.id.optionThree, id3);
        activity.optionThree.setOnClickListener(new ThirdChoiceClickListener(activity, activity.letterList.get(id3 - 1), id3, id1, id2, id4, id5));
        activity.optionFour = option(activity, R.id.optionFour, id4);
        activity.optionFour.setOnClickListener(new FourthChoiceClickListener(activity, activity.letterList.get(id4 - 1), id4, id1, id2, id3, id5));
        activity.optionFive = option(activity, R.id.optionFive, id5);
        activity.optionFive.setOnClickListener(new FifthChoiceClickListener(activity, activity.letterList.get(id5 - 1), id5, id1, id2, id3, id4));
    }

    private static Button option(PracticeTranslateThisSentenceFourActivity activity, int viewId, int letterId) {
        Button button = activity.findViewById(viewId);
        LettersModel letter = activity.letterList.get(letterId - 1);
        // Shows the example only when it is present; a null example falls back to the bare letter.
        button.setText(letter.getLetterExamplesOriginal() == null ? letter.getLetter() : letter.getLetterExamplesOriginal());
        return button;
    }

    /** Both panels' continue buttons; the wrong panel's one (next_button) queues the question again. */
    public static void bindNavigation(PracticeTranslateThisSentenceFourActivity activity) {
        // Each button gets its own TranslateNextClickListener, and both are built with the same
        // activity, so they read the same step state.
        activity.findViewById(R.id.continueButton).setOnClickListener(new TranslateNextClickListener(activity));
        activity.findViewById(R.id.next_button).setOnClickListener(new TranslateNextClickListener(activity));
    }

    public static List<LettersModel> getLetterList(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.letterList;
    }

    public static void setLetterList(PracticeTranslateThisSentenceFourActivity activity, List<LettersModel> letterList) {
        activity.letterList = letterList;
    }

    /**
     * The option buttons are null until bindChoices has run.
     */
    public static Button getOptionOne(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.optionOne;
    }

    public static Button getOptionTwo(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.optionTwo;
    }

    public static Button getOptionThree(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.optionThree;
    }

    public static Button getOptionFour(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.optionFour;
    }

    public static Button getOptionFive(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.optionFive;
    }

    public static TextView getAnswerView(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.answerView;
    }

    /**
     * selectedOption is written and read only through these two accessors. This class never sets
     * it itself, so it stays 0 until a caller does.
     */
    public static int getSelectedOption(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.selectedOption;
    }

    public static void setSelectedOption(PracticeTranslateThisSentenceFourActivity activity, int selectedOption) {
        activity.selectedOption = selectedOption;
    }

    public static ArrayList<Integer> getOptionIds(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.optionIds;
    }

    /**
     * The right letter id, fixed in onCreate and never changed afterwards in this class.
     */
    public static int getCorrectChoice(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.correctChoice;
    }

    public static ArrayList<ArrayList<Integer>> getLetterArrays(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.letterArrays;
    }

    /**
     * Returns the list itself, not a copy, so additions by a caller are visible through every
     * later access.
     */
    public static ArrayList<CardItem> getErrorLetters(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.errorLetters;
    }

    public static int getProgressIndex(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.progressIndex;
    }

    public static TextView getQuestionLabel(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.questionLabel;
    }

    public static TextView getLifeCountText(PracticeTranslateThisSentenceFourActivity activity) {
        return activity.lifeCountText;
    }
}
