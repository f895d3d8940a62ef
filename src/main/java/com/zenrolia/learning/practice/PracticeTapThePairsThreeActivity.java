/*
 * Runs one step of a letter-pairing round. onCreate reads the 1-based step number, the per-step id
 * lists and the missed cards from the intent, and keeps this step's id list. It then hands loading
 * to PracticeTapPairsLoader on a new thread, so no card views exist when onCreate returns. The
 * static methods build the screen from cardItems. The selection state kept between taps (the
 * chosen buttons, their positions, clickTimes, correctCount) lives in public fields that the
 * listener and handler classes, all built with the activity, read and write through the static
 * accessors.
 */
package com.zenrolia.learning.practice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.PracticeTapPairsCloseListener;
import app.listeners.practice.PracticeTapPairsEmptyClickListener;
import app.listeners.practice.PracticeTapPairsHandler;
import app.listeners.practice.PracticeTapPairsItemClickListener;
import app.listeners.practice.PracticeTapPairsLoader;
import app.listeners.practice.PracticeTapPairsTypeToken;
import app.listeners.practice.TapThePairsNextListener;
import app.model.LettersModel;
import app.support.CardItem;
import app.support.ClipPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter quiz, "tap the pairs": each of the step's five letters and its romanization are cards,
 * shuffled over two columns; tapping the two of a pair matches them. Steps 5, 7 and 9.
 */
public class PracticeTapThePairsThreeActivity extends BaseActivity {
    public ClipPlayer player;
    /** The inactive check button, until every pair is matched. */
    public View submitButton;
    public View answerContainer;
    public List<CardItem> cardItems = new ArrayList<>();
    public List<Integer> numberList;
    public List<LettersModel> letterList;
    public int clickTimes, correctCount, firstPosition, secondPosition, progressIndex;
    public Button firstButton, secondButton;
    public ArrayList<CardItem> errorLetters;
    public ArrayList<ArrayList<Integer>> letterArrays;

    @SuppressLint("HandlerLeak")
    public Handler handler = new PracticeTapPairsHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_tap_pairs_three);
        // Steps are numbered from 1: step n uses letterArrays.get(n - 1). Without the extra, the
        // default 0 leads to index -1, so the caller must always pass it.
        progressIndex = getIntent().getIntExtra("progressIndex", 0);
        letterArrays = (ArrayList<ArrayList<Integer>>) getIntent().getSerializableExtra("letterArray");
        // Gson rebuilds the missed cards from their JSON text, and the element type comes from the
        // type token.
        errorLetters = new Gson().fromJson(getIntent().getStringExtra("errorLetterIndexArray"), new PracticeTapPairsTypeToken(this).getType());
        numberList = letterArrays.get(progressIndex - 1);
        player = new ClipPlayer(this);
        findViewById(R.id.backImage).setOnClickListener(new PracticeTapPairsCloseListener(this));
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new PracticeTapPairsEmptyClickListener(this));
        answerContainer = findViewById(R.id.answerContainer);
        findViewById(R.id.continueButton).setOnClickListener(new TapThePairsNextListener(this));
        // Loading runs off the main thread, and anything it produces for the screen must reach the
        // views from the main thread.
        new Thread(new PracticeTapPairsLoader(this)).start();
    }

    public static void initLeftColumn(PracticeTapThePairsThreeActivity activity) {
        // cardItems must be filled before either column is built, because both halves are computed
        // from its current size.
        addCards(activity, R.id.leftColumn, 0, activity.cardItems.size() / 2);
    }

    public static void initRightColumn(PracticeTapThePairsThreeActivity activity) {
        // Both calls split at size / 2, so every card lands in exactly one column. With 10 cards
        // the left column gets indexes 0 to 4 and the right 5 to 9. With 9 cards the left gets 0
        // to 3 and the right, one larger, gets 4 to 8.
        addCards(activity, R.id.rightColumn, activity.cardItems.size() / 2, activity.cardItems.size());
    }

    /** Each card is tagged with its index in cardItems. */
    private static void addCards(PracticeTapThePairsThreeActivity activity, int columnId, int from, int to) {
        LinearLayout column = activity.findViewById(columnId);
        // One listener instance serves every card of the column, so it can tell the cards apart
        // only by their tags.
        PracticeTapPairsItemClickListener listener = new PracticeTapPairsItemClickListener(activity);
        for (int i = from; i < to; i++) {
            Button card = new Button(activity);
            // The boxed index is the only link from a Button back to its CardItem.
            card.setTag(i);
            card.setText(activity.cardItems.get(i).value);
            card.setBackgroundResource(R.drawable.pair_tap_default);
            card.setOnClickListener(listener);
            column.addView(card);
        }
    }

    /** Steps done of all, and the lives left (members see no count). */
    public static void initScore(PracticeTapThePairsThreeActivity activity) {
        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        // Max is the number of steps and progress counts the steps before this one: at step 5 of
        // 15 the bar shows 4 of 15.
        progressBar.setMax(activity.letterArrays.size());
        progressBar.setProgress(activity.progressIndex - 1);
        TextView lifeCountText = activity.findViewById(R.id.scoreLabel);
        if (activity.sp.isMember()) {
            lifeCountText.setVisibility(View.GONE);
        } else {
            lifeCountText.setText(String.valueOf(activity.sp.getLifeCount()));
        }
    }

    /** The round has no time limit: nothing in the code reads a time. */
    public static void initTimer(PracticeTapThePairsThreeActivity activity) {
    }

    public static List<CardItem> getCardItems(PracticeTapThePairsThreeActivity activity) {
        return activity.cardItems;
    }

    public static List<Integer> getNumberList(PracticeTapThePairsThreeActivity activity) {
        return activity.numberList;
    }

    public static List<LettersModel> getLetterList(PracticeTapThePairsThreeActivity activity) {
        return activity.letterList;
    }

    public static void setLetterList(PracticeTapThePairsThreeActivity activity, List<LettersModel> letterList) {
        activity.letterList = letterList;
    }

    /**
     * clickTimes, firstPosition, secondPosition and the two buttons carry the current selection
     * from one tap to the next. This class only stores them; callers reset them through the
     * setters.
     */
    public static int getClickTimes(PracticeTapThePairsThreeActivity activity) {
        return activity.clickTimes;
    }

    public static void setClickTimes(PracticeTapThePairsThreeActivity activity, int clickTimes) {
        activity.clickTimes = clickTimes;
    }

    public static void incrementClickTimes(PracticeTapThePairsThreeActivity activity) {
        activity.clickTimes++;
    }

    public static int getCorrectCount(PracticeTapThePairsThreeActivity activity) {
        return activity.correctCount;
    }

    /**
     * Within this class correctCount is never set, only raised by one here, so it starts at 0 for
     * each new activity.
     */
    public static void incrementCorrectCount(PracticeTapThePairsThreeActivity activity) {
        activity.correctCount++;
    }

    public static Button getFirstButton(PracticeTapThePairsThreeActivity activity) {
        return activity.firstButton;
    }

    public static void setFirstButton(PracticeTapThePairsThreeActivity activity, Button firstButton) {
        activity.firstButton = firstButton;
    }

    public static Button getSecondButton(PracticeTapThePairsThreeActivity activity) {
        return activity.secondButton;
    }

    public static void setSecondButton(PracticeTapThePairsThreeActivity activity, Button secondButton) {
        activity.secondButton = secondButton;
    }

    public static int getFirstPosition(PracticeTapThePairsThreeActivity activity) {
        return activity.firstPosition;
    }

    public static void setFirstPosition(PracticeTapThePairsThreeActivity activity, int firstPosition) {
        activity.firstPosition = firstPosition;
    }

    public static int getSecondPosition(PracticeTapThePairsThreeActivity activity) {
        return activity.secondPosition;
    }

    public static void setSecondPosition(PracticeTapThePairsThreeActivity activity, int secondPosition) {
        activity.secondPosition = secondPosition;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller are seen by everyone
     * holding this activity.
     */
    public static ArrayList<CardItem> getErrorLetters(PracticeTapThePairsThreeActivity activity) {
        return activity.errorLetters;
    }

    public static ArrayList<ArrayList<Integer>> getLetterArrays(PracticeTapThePairsThreeActivity activity) {
        return activity.letterArrays;
    }

    public static int getProgressIndex(PracticeTapThePairsThreeActivity activity) {
        return activity.progressIndex;
    }
}
