/*
 * Runs one round of a letter-selection quiz. onCreate reads the round number, the choice lists for
 * every round and any earlier wrong letters from the intent. It then picks this round's choices
 * and starts PracticeSelectLetterLoader on a background thread. The bind and update methods read
 * those fields plus letterList to wire up the back button, the answer buttons, the four choice
 * buttons, the progress bar and the question text. The handler field is built with this activity
 * when the object is constructed.
 */
package com.zenrolia.learning.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.PracticeSelectAnswerListener;
import app.listeners.practice.PracticeSelectCloseListener;
import app.listeners.practice.PracticeSelectLetterFirstOptionListener;
import app.listeners.practice.PracticeSelectLetterFourthOptionListener;
import app.listeners.practice.PracticeSelectLetterHandler;
import app.listeners.practice.PracticeSelectLetterLoader;
import app.listeners.practice.PracticeSelectLetterSecondOptionListener;
import app.listeners.practice.PracticeSelectLetterThirdOptionListener;
import app.listeners.practice.PracticeSelectLetterTypeToken;
import app.listeners.practice.PracticeSelectWrongAnswerListener;
import app.model.LettersModel;
import app.support.CardItem;
import app.support.ClipPlayer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PracticeSelectRightLetterTwoActivity extends BaseActivity {
    public Button answerButtonA, answerButtonD, choiceButton1, choiceButton2;
    public Button choiceButton3, choiceButton4;
    public RelativeLayout answerContainerTop, answerContainerBottom;

    public TextView hintLabel;
    public Button answerButtonB, selectedButton;
    public ImageView backImage, memberIcon;
    public TextView questionLabel, scoreLabel;
    public ProgressBar progressBar;
    public ClipPlayer loader;
    /**
     * Earlier wrong answers parsed from a JSON extra, which stays null when that extra is absent.
     */
    public ArrayList<CardItem> errorLetters;

    public int selectedChoice;
    public int progressIndex;
    public int correctChoice;
    public List<LettersModel> letterList;

    /**
     * One inner list per round, each holding at least four 1-based letter ids, the one at index 0
     * being taken as the correct answer.
     */
    public ArrayList<ArrayList<Integer>> letterArrays;
    public ArrayList<Integer> currentChoices;

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_select_letter_two);

        Intent intent = this.getIntent();
        // Any failure while reading or parsing the extras is printed and swallowed, leaving the
        // affected fields unset.
        try {
            progressIndex = intent.getIntExtra("progressIndex", 0);
            letterArrays = (ArrayList<ArrayList<Integer>>) intent.getSerializableExtra("letterArray");
            errorLetters = new Gson().fromJson(getIntent().getStringExtra("errorLetterIndexArray"), new PracticeSelectLetterTypeToken(this).getType());
            if(errorLetters != null) {
                for(CardItem cardItem: errorLetters) {
                    Log.i("Car Data", cardItem.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i("PracticeSelectRightLetterTwoActivity", String.valueOf(letterArrays));

        loader = new ClipPlayer(this);
        // progressIndex is 1-based, so round 1 reads letterArrays.get(0), and the default of 0
        // would ask for index -1 and throw.
        currentChoices = letterArrays.get(progressIndex - 1);
        // For a round list of [7, 3, 12, 5], id 7 becomes the correct choice.
        correctChoice = currentChoices.get(0);
        new Thread(new PracticeSelectLetterLoader(this)).start();
    }

    public final void bindBackButton(){
        backImage = findViewById(R.id.backImage);
        backImage.setOnClickListener(new PracticeSelectCloseListener(this));
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new PracticeSelectLetterHandler(this);


    public final void bindAnswerViews() {
        answerContainerTop = findViewById(R.id.answerContainerTop);
        answerButtonA = findViewById(R.id.answerButtonA);
        answerContainerBottom = findViewById(R.id.answerContainerBottom);
        answerButtonD = findViewById(R.id.answerButtonD);
        hintLabel = findViewById(R.id.hintLabel);
        answerButtonB = findViewById(R.id.answerButtonB);
        // Starts disabled and is wired to PracticeSelectWrongAnswerListener, while A and D share a
        // single PracticeSelectAnswerListener.
        answerButtonB.setEnabled(false);

        PracticeSelectWrongAnswerListener answerListener = new PracticeSelectWrongAnswerListener(this);
        answerButtonB.setOnClickListener(answerListener);

        PracticeSelectAnswerListener correctListener = new PracticeSelectAnswerListener(this);
        answerButtonA.setOnClickListener(correctListener);
        answerButtonD.setOnClickListener(correctListener);
    }

    /**
     * Needs letterList filled beforehand, since onCreate never assigns it, and currentChoices must
     * hold at least four entries.
     */
    public final void bindChoiceButtons() {
        // Button n shows entry n-1 of currentChoices, so the id stored first, which is also
        // correctChoice, always lands on choiceButton1.
        int choiceA = currentChoices.get(0);

        choiceButton1 = findViewById(R.id.choiceButton1);
        // Choice values are 1-based ids into letterList, so a value of 7 reads letterList.get(6).
        choiceButton1.setText(letterList.get(choiceA - 1).getLetter());
        choiceButton1.setOnClickListener(new PracticeSelectLetterFirstOptionListener(this, choiceA));

        int choiceB = currentChoices.get(1);
        choiceButton2 = findViewById(R.id.choiceButton2);
        choiceButton2.setText(letterList.get(choiceB - 1).getLetter());
        choiceButton2.setOnClickListener(new PracticeSelectLetterSecondOptionListener(this, choiceB));

        int choiceC = currentChoices.get(2);
        choiceButton3 = findViewById(R.id.choiceButton3);
        choiceButton3.setText(letterList.get(choiceC - 1).getLetter());
        choiceButton3.setOnClickListener(new PracticeSelectLetterThirdOptionListener(this, choiceC));

        int choiceD = currentChoices.get(3);
        choiceButton4 = findViewById(R.id.choiceButton4);
        choiceButton4.setText(letterList.get(choiceD - 1).getLetter());
        choiceButton4.setOnClickListener(new PracticeSelectLetterFourthOptionListener(this, choiceD));
    }


    @SuppressLint("LongLogTag")
    public final void updateProgress() {
        progressBar = findViewById(R.id.progressBar);

        // The bar counts completed rounds, so round 3 of 10 sets a maximum of 10 and a progress of
        // 2.
        progressBar.setMax(letterArrays.size());
        progressBar.setProgress(progressIndex - 1);

        scoreLabel = findViewById(R.id.scoreLabel);
        memberIcon = findViewById(R.id.memberIcon);

        // Members see the member icon in place of the life count, while everyone else sees their
        // current life count from the stored preferences.
        if(sp.isMember()) {
            Log.i("PracticeSelectRightLetterTwoActivity", "Is member!");
            memberIcon.setVisibility(View.VISIBLE);
            scoreLabel.setVisibility(View.GONE);
        } else {
            scoreLabel.setText(String.valueOf(sp.getLifeCount()));
        }
    }

    @SuppressLint("StringFormatMatches")
    public final void updateHint() {
        questionLabel = findViewById(R.id.questionLabel);
        // Uses the correct choice's letter image, with the same 1-based offset into letterList.
        String question = getResources().getString(R.string.english_title_select, letterList.get(correctChoice - 1).getLetterImage());
        questionLabel.setText(question);
    }
}
