/*
 * Runs one step of a three-choice listening question. onCreate reads the 1-based step, the
 * per-step id lists and the missed cards. It keeps this step's list, whose first id is the right
 * answer, and starts LoadLettersRunnable on a new thread. initViews, setupChoices, updateProgress
 * and refreshHint then build and voice the screen; setupChoices indexes letters, so setLetters
 * must have run first. The option text and the continue listener come from the instance methods
 * optionText and nextListener, so a subclass can change them without touching the static setup.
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

import app.listeners.practice.ErrorLetterListType2;
import app.listeners.practice.FirstOptionClickListener;
import app.listeners.practice.LoadLettersRunnable;
import app.listeners.practice.PracticeNextClickListener;
import app.listeners.practice.PracticeUpdateHandler;
import app.listeners.practice.SecondOptionClickListener;
import app.listeners.practice.PlayLetterClickListener;
import app.listeners.practice.ThirdOptionClickListener;
import app.listeners.practice.WrongAnswerClickListener;
import app.model.LettersModel;
import app.support.CardItem;
import app.support.ClipPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Letter quiz, "what you listen": the step's letter is heard (the speaker plays it again) and
 * picked among three. Steps 1, 3, 11 and 14, and the replays of those missed.
 */
public class PracticeWhatYouListenLetterOneActivity extends BaseActivity {
    /** The check button: enabled by a pick, hidden once checked. */
    public Button checkButton;
    public Button firstOptionButton, secondOptionButton, thirdOptionButton, selectedButton;
    public View correctLayout, wrongLayout;
    public TextView correctAnswerText, lifeCountText;
    public ClipPlayer loader;
    public List<LettersModel> letters;
    public int progressIndex, correctIndex, selectedIndex;
    public ArrayList<ArrayList<Integer>> letterArray;
    /** This step's letter ids, the right one first. */
    public ArrayList<Integer> currentLetter;
    public ArrayList<CardItem> errorCards;

    @SuppressLint("HandlerLeak")
    public Handler handler = new PracticeUpdateHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_listen_one);
        // Must be supplied, because the default 0 makes currentLetter read index -1.
        progressIndex = getIntent().getIntExtra("progressIndex", 0);
        letterArray = (ArrayList<ArrayList<Integer>>) getIntent().getSerializableExtra("letterArray");
        // The missed cards come as JSON text, and Gson rebuilds them with the type from
        // ErrorLetterListType2.
        errorCards = new Gson().fromJson(getIntent().getStringExtra("errorLetterIndexArray"), new ErrorLetterListType2(this).getType());
        // currentLetter is the very list inside letterArray, not a copy. setupChoices shuffles a
        // copy so that index 0 keeps the right id.
        currentLetter = letterArray.get(progressIndex - 1);
        correctIndex = currentLetter.get(0);
        loader = new ClipPlayer(this);
        // letters is unset until the runnable has stored it; only the view lookups in initViews
        // are free of it.
        new Thread(new LoadLettersRunnable(this)).start();
    }

    /** An option's text: the letter. */
    public String optionText(LettersModel letter) {
        // Overridable hook: setupChoices puts whatever this returns on each option button.
        return letter.getLetter();
    }

    /** The listener of both panels' continue buttons. */
    public View.OnClickListener nextListener() {
        // Makes a new listener on every call, so the two continue buttons get separate instances.
        return new PracticeNextClickListener(this);
    }

    public static void initViews(PracticeWhatYouListenLetterOneActivity activity) {
        activity.checkButton = activity.findViewById(R.id.checkButton);
        activity.checkButton.setEnabled(false);
        activity.checkButton.setOnClickListener(new WrongAnswerClickListener(activity));
        activity.correctLayout = activity.findViewById(R.id.correctLayout);
        activity.wrongLayout = activity.findViewById(R.id.wrongLayout);
        activity.correctAnswerText = activity.findViewById(R.id.correctAnswerText);
        activity.lifeCountText = activity.findViewById(R.id.scoreLabel);
        activity.findViewById(R.id.speakerButton).setOnClickListener(new PlayLetterClickListener(activity));
        // Both the correct panel and the wrong panel continue through nextListener, so the two
        // paths share one kind of listener.
        activity.findViewById(R.id.continueButton).setOnClickListener(activity.nextListener());
        activity.findViewById(R.id.nextButton).setOnClickListener(activity.nextListener());
    }

    /** The first three ids are the options, in random order. */
    public static void setupChoices(PracticeWhatYouListenLetterOneActivity activity) {
        // subList(0, 3) needs at least three ids and ignores the rest, and the copy keeps the
        // shuffle away from currentLetter. With [12, 5, 30, 8] the options are 12, 5 and 30 in
        // some order, and 8 is never shown.
        ArrayList<Integer> ids = new ArrayList<>(activity.currentLetter.subList(0, 3));
        Collections.shuffle(ids);
        activity.firstOptionButton = activity.findViewById(R.id.firstOption);
        // ids.get(0) - 1 turns the 1-based id into a list index: id 12 reads letters.get(11).
        activity.firstOptionButton.setText(activity.optionText(activity.letters.get(ids.get(0) - 1)));
        // Each option listener receives the id its button shows, not a list index.
        activity.firstOptionButton.setOnClickListener(new FirstOptionClickListener(activity, ids.get(0)));
        activity.secondOptionButton = activity.findViewById(R.id.secondOption);
        activity.secondOptionButton.setText(activity.optionText(activity.letters.get(ids.get(1) - 1)));
        activity.secondOptionButton.setOnClickListener(new SecondOptionClickListener(activity, ids.get(1)));
        activity.thirdOptionButton = activity.findViewById(R.id.thirdOption);
        activity.thirdOptionButton.setText(activity.optionText(activity.letters.get(ids.get(2) - 1)));
        activity.thirdOptionButton.setOnClickListener(new ThirdOptionClickListener(activity, ids.get(2)));
    }

    /** Steps done of all, and the lives left (members see no count). */
    public static void updateProgress(PracticeWhatYouListenLetterOneActivity activity) {
        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        // Progress counts the steps finished before this one, so step 3 of 14 shows 2 of 14.
        progressBar.setMax(activity.letterArray.size());
        progressBar.setProgress(activity.progressIndex - 1);
        if (activity.sp.isMember()) {
            activity.lifeCountText.setVisibility(View.GONE);
        } else {
            activity.lifeCountText.setText(String.valueOf(activity.sp.getLifeCount()));
        }
    }

    /** The question: the right letter is heard. */
    public static void refreshHint(PracticeWhatYouListenLetterOneActivity activity) {
        // playLetter gets the right id itself, not id - 1, along with the activity.
        activity.loader.playLetter(activity.correctIndex, activity);
    }

    public static List<LettersModel> getLetters(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.letters;
    }

    public static void setLetters(PracticeWhatYouListenLetterOneActivity activity, List<LettersModel> letters) {
        activity.letters = letters;
    }

    public static int getSelectedIndex(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.selectedIndex;
    }

    public static void setSelectedIndex(PracticeWhatYouListenLetterOneActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
    }

    /**
     * The right id, read once in onCreate from index 0 of the step's list; it has no setter.
     */
    public static int getCorrectIndex(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.correctIndex;
    }

    /**
     * selectedButton and selectedIndex are set only through these accessors, and this class never
     * resets them between picks.
     */
    public static Button getSelectedButton(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.selectedButton;
    }

    public static void setSelectedButton(PracticeWhatYouListenLetterOneActivity activity, Button selectedButton) {
        activity.selectedButton = selectedButton;
    }

    public static Button getFirstOptionButton(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.firstOptionButton;
    }

    public static Button getSecondOptionButton(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.secondOptionButton;
    }

    public static Button getThirdOptionButton(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.thirdOptionButton;
    }

    public static TextView getCorrectAnswerText(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.correctAnswerText;
    }

    public static TextView getLifeCountText(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.lifeCountText;
    }

    public static ArrayList<ArrayList<Integer>> getLetterArray(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.letterArray;
    }

    /**
     * Returns the list inside letterArray itself, so changing it changes the stored step.
     */
    public static ArrayList<Integer> getCurrentLetter(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.currentLetter;
    }

    public static ArrayList<CardItem> getErrorCards(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.errorCards;
    }

    public static int getProgressIndex(PracticeWhatYouListenLetterOneActivity activity) {
        return activity.progressIndex;
    }
}
