/*
 * Runs a timed matching exercise. Phrases arrive in the launching Intent as JSON and are shuffled
 * once. They are then shown six at a time as twelve shuffled cards: each phrase gives one
 * original-text card and one translated card whose keys share a numeric suffix. onCreate must read
 * the phrases and bind the views before loadNextGroup fills the slots, and only then starts a
 * one-second Timer. The static getters and setters expose slot views, per-slot flags, counters and
 * the current card to code holding the activity, such as the listener objects built here with
 * this. When no phrases remain, loadNextGroup hands the elapsed seconds and both type values to
 * PracticeFinishActivity and finishes.
 */
package com.zenrolia.learning.player;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;
import com.zenrolia.learning.practice.PracticeFinishActivity;

import app.listeners.player.CardOption10ClickListener;
import app.listeners.player.CardOption10CorrectColorListener;
import app.listeners.player.CardOption10WrongColorListener;
import app.listeners.player.CardOption11ClickListener;
import app.listeners.player.CardOption11CorrectColorListener;
import app.listeners.player.CardOption11WrongColorListener;
import app.listeners.player.CardOption12ClickListener;
import app.listeners.player.CardOption12CorrectColorListener;
import app.listeners.player.CardOption12WrongColorListener;
import app.listeners.player.FirstCardClickListener;
import app.listeners.player.CardOption1CorrectColorListener;
import app.listeners.player.CardOption1WrongColorListener;
import app.listeners.player.CardOption2ClickListener;
import app.listeners.player.CardOption2CorrectColorListener;
import app.listeners.player.CardOption2WrongColorListener;
import app.listeners.player.CardOption3ClickListener;
import app.listeners.player.CardOption3CorrectColorListener;
import app.listeners.player.CardOption3WrongColorListener;
import app.listeners.player.CardOption4ClickListener;
import app.listeners.player.CardOption4CorrectColorListener;
import app.listeners.player.CardOption4WrongColorListener;
import app.listeners.player.CardOption5ClickListener;
import app.listeners.player.CardOption5CorrectColorListener;
import app.listeners.player.CardOption5WrongColorListener;
import app.listeners.player.CardOption6ClickListener;
import app.listeners.player.CardOption6CorrectColorListener;
import app.listeners.player.CardOption6WrongColorListener;
import app.listeners.player.SeventhCardClickListener;
import app.listeners.player.CardOption7CorrectColorListener;
import app.listeners.player.CardOption7WrongColorListener;
import app.listeners.player.CardOption8ClickListener;
import app.listeners.player.CardOption8CorrectColorListener;
import app.listeners.player.CardOption8WrongColorListener;
import app.listeners.player.CardOption9ClickListener;
import app.listeners.player.CardOption9CorrectColorListener;
import app.listeners.player.CardOption9WrongColorListener;
import app.listeners.player.FinishClickListener;
import app.listeners.player.MatchTimerHandler;
import app.listeners.player.MatchTimerTask;
import app.listeners.player.MatchListTypeToken;
import app.model.DailyPhrasesModel;
import app.support.CardItem;
import app.support.ClipPlayer;
import app.support.ResourceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Slot state lives in parallel numbered fields (cardOptionN, textOptionN, highlightedN) rather
 * than arrays. Any per-slot change must be repeated across all twelve copies and the matching
 * switch cases in animateCorrect, animateWrong and disableOption.
 */
public class MatchPracticeActivity extends BaseActivity {
    /**
     * Drives MatchTimerTask once per second; startTimer recreates it and onDestroy cancels it.
     */
    public Timer timer;
    public TimerTask timerTask;

    /**
     * Index in phrases of the first phrase not yet shown. It moves up by six per full group and up
     * to phrases.size() after the last partial group, which is how loadNextGroup decides when to
     * open the finish screen.
     */
    public int groupOffset = 0;

    /**
     * Set to 0 at each group load; no other method of this class reads or changes it.
     */
    public int cardPending = 0;
    /**
     * Per-slot flags, one for each of the twelve cards. This class only ever sets them to 0, at
     * each group load and after every correct or wrong animation; the static setters let other
     * code set other values.
     */
    public int highlighted1 = 0;
    public int highlighted2 = 0;
    public int highlighted3 = 0;
    public int highlighted4 = 0;
    public int highlighted5 = 0;

    public int highlighted6 = 0;
    public int highlighted7 = 0;
    public int highlighted8 = 0;
    public int highlighted9 = 0;
    public int highlighted10 = 0;
    public int highlighted11 = 0;
    public int highlighted12 = 0;
    /**
     * Starts at -1 and changes only through setSelectedIndex; loadNextGroup does not reset it
     * between groups.
     */
    public int selectedIndex = -1;
    /**
     * Static, so it outlives any one activity instance and is what getCardList returns.
     * loadNextGroup empties the current list and swaps in a new one on every call, so a reference
     * taken earlier ends up pointing at a cleared list.
     */
    public static List<CardItem> cardList = new ArrayList<>();
    public int score = 0;
    /**
     * Counted up through incrementElapsedSeconds and sent as the "second" extra when the session
     * finishes.
     */
    public int elapsedSeconds = 0;
    /**
     * Created in onCreate with this activity as its context.
     */
    public ClipPlayer phraseRepository;
    /**
     * Read from the "PRAME_TYPE" extra, default 0, and passed unchanged to the finish screen;
     * being static, each new launch overwrites it.
     */
    public static int practiceType;
    /**
     * Deserialized from the "phrasesArray" extra and shuffled once in onCreate; loadNextGroup
     * indexes it by groupOffset and calls size() on it, so it must be non-null by then.
     */
    public static List<DailyPhrasesModel> phrases;
    /**
     * From the "PHRASES_TYPE" extra, default -1, and forwarded to the finish screen.
     */
    public int phrasesType;
    /**
     * Duration in milliseconds passed to both the correct and the wrong color animations.
     */
    public static int animationDuration = 500;
    /**
     * Reset to 1 at the start of every group; otherwise changed only through setRoundNumber.
     */
    public int roundNumber;

    /**
     * Exposed through getHandler; the SuppressLint annotation only silences the lint warning for
     * this Handler subclass.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new MatchTimerHandler(this);

    /**
     * Bound in initViews, where each card gets its own click listener and a size from resizeCard.
     */
    public CardView cardOption1;
    public CardView cardOption2;
    public CardView cardOption3;
    public CardView cardOption4;
    public CardView cardOption5;
    public CardView cardOption6;
    public CardView cardOption7;
    public CardView cardOption8;
    public CardView cardOption9;
    public CardView cardOption10;
    public CardView cardOption11;
    public CardView cardOption12;

    /**
     * Card texts, filled from CardItem.value in loadNextGroup, reset to white there, and turned
     * gray by disableOption.
     */
    public TextView textOption1;
    public TextView textOption2;
    public TextView textOption3;
    public TextView textOption4;
    public TextView textOption5;
    public TextView textOption6;
    public TextView textOption7;
    public TextView textOption8;
    public TextView textOption9;
    public TextView textOption10;
    public TextView textOption11;
    public TextView textOption12;
    /**
     * Shows the timer; onCreate sets the default timer string before the first tick.
     */
    public TextView timerView;
    /**
     * Read and written only through getCurrentCard and setCurrentCard; loadNextGroup leaves it as
     * it was.
     */
    public CardItem currentCard;

    // Static accessors for the activity's state.
    public static TextView getTextOption1(MatchPracticeActivity activity) {
        return activity.textOption1;
    }

    public static TextView getTextOption2(MatchPracticeActivity activity) {
        return activity.textOption2;
    }

    public static TextView getTextOption3(MatchPracticeActivity activity) {
        return activity.textOption3;
    }

    public static TextView getTextOption4(MatchPracticeActivity activity) {
        return activity.textOption4;
    }

    public static TextView getTextOption5(MatchPracticeActivity activity) {
        return activity.textOption5;
    }

    public static TextView getTextOption6(MatchPracticeActivity activity) {
        return activity.textOption6;
    }

    public static TextView getTextOption7(MatchPracticeActivity activity) {
        return activity.textOption7;
    }

    public static TextView getTextOption8(MatchPracticeActivity activity) {
        return activity.textOption8;
    }

    public static TextView getTextOption9(MatchPracticeActivity activity) {
        return activity.textOption9;
    }

    public static TextView getTextOption10(MatchPracticeActivity activity) {
        return activity.textOption10;
    }

    public static TextView getTextOption11(MatchPracticeActivity activity) {
        return activity.textOption11;
    }

    public static TextView getTextOption12(MatchPracticeActivity activity) {
        return activity.textOption12;
    }

    public static CardView getCardOption1(MatchPracticeActivity activity) {
        return activity.cardOption1;
    }

    public static CardView getCardOption2(MatchPracticeActivity activity) {
        return activity.cardOption2;
    }

    public static CardView getCardOption3(MatchPracticeActivity activity) {
        return activity.cardOption3;
    }

    public static CardView getCardOption4(MatchPracticeActivity activity) {
        return activity.cardOption4;
    }

    public static CardView getCardOption5(MatchPracticeActivity activity) {
        return activity.cardOption5;
    }

    public static CardView getCardOption6(MatchPracticeActivity activity) {
        return activity.cardOption6;
    }

    public static CardView getCardOption7(MatchPracticeActivity activity) {
        return activity.cardOption7;
    }

    public static CardView getCardOption8(MatchPracticeActivity activity) {
        return activity.cardOption8;
    }

    public static CardView getCardOption9(MatchPracticeActivity activity) {
        return activity.cardOption9;
    }

    public static CardView getCardOption10(MatchPracticeActivity activity) {
        return activity.cardOption10;
    }

    public static CardView getCardOption11(MatchPracticeActivity activity) {
        return activity.cardOption11;
    }

    public static CardView getCardOption12(MatchPracticeActivity activity) {
        return activity.cardOption12;
    }

    public static int getHighlighted1(MatchPracticeActivity activity) {
        return activity.highlighted1;
    }

    public static int getHighlighted2(MatchPracticeActivity activity) {
        return activity.highlighted2;
    }

    public static int getHighlighted3(MatchPracticeActivity activity) {
        return activity.highlighted3;
    }

    public static int getHighlighted4(MatchPracticeActivity activity) {
        return activity.highlighted4;
    }

    public static int getHighlighted5(MatchPracticeActivity activity) {
        return activity.highlighted5;
    }

    public static int getHighlighted6(MatchPracticeActivity activity) {
        return activity.highlighted6;
    }

    public static int getHighlighted7(MatchPracticeActivity activity) {
        return activity.highlighted7;
    }

    public static int getHighlighted8(MatchPracticeActivity activity) {
        return activity.highlighted8;
    }

    public static int getHighlighted9(MatchPracticeActivity activity) {
        return activity.highlighted9;
    }

    public static int getHighlighted10(MatchPracticeActivity activity) {
        return activity.highlighted10;
    }

    public static int getHighlighted11(MatchPracticeActivity activity) {
        return activity.highlighted11;
    }

    public static int getHighlighted12(MatchPracticeActivity activity) {
        return activity.highlighted12;
    }

    public static int getSelectedIndex(MatchPracticeActivity activity) {
        return activity.selectedIndex;
    }

    public static CardItem getCurrentCard(MatchPracticeActivity activity) {
        return activity.currentCard;
    }

    public static int getRoundNumber(MatchPracticeActivity activity) {
        return activity.roundNumber;
    }

    /**
     * Lets code outside the activity advance to the next group, or to the finish screen if no
     * phrases remain.
     */
    public static void callLoadNextGroup(MatchPracticeActivity activity) {
        activity.loadNextGroup();
    }

    public static int getElapsedSeconds(MatchPracticeActivity activity) {
        return activity.elapsedSeconds;
    }

    /**
     * Post-increment: returns the count before this tick, so the first call returns 0 and leaves
     * elapsedSeconds at 1.
     */
    public static int incrementElapsedSeconds(MatchPracticeActivity activity) {
        return activity.elapsedSeconds++;
    }

    public static TextView getTimerView(MatchPracticeActivity activity) {
        return activity.timerView;
    }

    public static Handler getHandler(MatchPracticeActivity activity) {
        return activity.handler;
    }

    /**
     * Each setter stores the value and returns the same value, so a call can be used directly
     * inside an expression.
     */
    public static int setHighlighted1(MatchPracticeActivity activity, int value) {
        activity.highlighted1 = value;
        return value;
    }

    public static int setHighlighted2(MatchPracticeActivity activity, int value) {
        activity.highlighted2 = value;
        return value;
    }

    public static int setHighlighted3(MatchPracticeActivity activity, int value) {
        activity.highlighted3 = value;
        return value;
    }

    public static int setHighlighted4(MatchPracticeActivity activity, int value) {
        activity.highlighted4 = value;
        return value;
    }

    public static int setHighlighted5(MatchPracticeActivity activity, int value) {
        activity.highlighted5 = value;
        return value;
    }

    public static int setHighlighted6(MatchPracticeActivity activity, int value) {
        activity.highlighted6 = value;
        return value;
    }

    public static int setHighlighted7(MatchPracticeActivity activity, int value) {
        activity.highlighted7 = value;
        return value;
    }

    public static int setHighlighted8(MatchPracticeActivity activity, int value) {
        activity.highlighted8 = value;
        return value;
    }

    public static int setHighlighted9(MatchPracticeActivity activity, int value) {
        activity.highlighted9 = value;
        return value;
    }

    public static int setHighlighted10(MatchPracticeActivity activity, int value) {
        activity.highlighted10 = value;
        return value;
    }

    public static int setHighlighted11(MatchPracticeActivity activity, int value) {
        activity.highlighted11 = value;
        return value;
    }

    public static int setHighlighted12(MatchPracticeActivity activity, int value) {
        activity.highlighted12 = value;
        return value;
    }

    public static int setSelectedIndex(MatchPracticeActivity activity, int value) {
        activity.selectedIndex = value;
        return value;
    }

    public static int setRoundNumber(MatchPracticeActivity activity, int value) {
        activity.roundNumber = value;
        return value;
    }

    public static CardItem setCurrentCard(MatchPracticeActivity activity, CardItem card) {
        activity.currentCard = card;
        return card;
    }

    /**
     * Returns whatever list is current now; the next loadNextGroup call clears this object and
     * replaces the field.
     */
    public static List<CardItem> getCardList() {
        return cardList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews can find the card and text views in it.
        setContentView(R.layout.activity_matching_practice);

        phraseRepository = new ClipPlayer(this);
        // Extras are read before loadNextGroup, which needs phrases and forwards practiceType and
        // phrasesType when finishing.
        practiceType = getIntent().getIntExtra("PRAME_TYPE", 0);
        phrasesType = getIntent().getIntExtra("PHRASES_TYPE", -1);
        String phrasesArray = getIntent().getStringExtra("phrasesArray");
        // The TypeToken supplies the generic List type Gson cannot infer. A missing extra gives a
        // null string, for which Gson returns null, and the shuffle below is then skipped.
        phrases = new Gson().fromJson(phrasesArray, new MatchListTypeToken(this).getType());
        // Shuffling the static list once makes the six-phrase groups differ on every launch while
        // staying fixed for this session.
        if (phrases != null) Collections.shuffle(phrases);
        timerView = findViewById(R.id.timer);
        // Placeholder text until the first timer tick is handled.
        timerView.setText(R.string.timer_default);

        RelativeLayout btnHomeClose = findViewById(R.id.btnHomeClose);
        btnHomeClose.setOnClickListener(new FinishClickListener(this));

        // Must run before loadNextGroup, which writes into the text views and cards bound here.
        initViews();

        loadNextGroup();

        // Started last, so counting begins once the first group is on screen.
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer thread posts to this activity's handler every second until cancelled.
        if (timer != null) timer.cancel();
    }

    public void initViews() {
        // Every id must exist in activity_matching_practice; findViewById returns null otherwise,
        // and the listener and resize calls below would throw.
        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);
        textOption5 = findViewById(R.id.textOption5);
        textOption6 = findViewById(R.id.textOption6);
        textOption7 = findViewById(R.id.textOption7);
        textOption8 = findViewById(R.id.textOption8);
        textOption9 = findViewById(R.id.textOption9);
        textOption10 = findViewById(R.id.textOption10);
        textOption11 = findViewById(R.id.textOption11);
        textOption12 = findViewById(R.id.textOption12);

        cardOption1 = findViewById(R.id.cardOption1);
        cardOption2 = findViewById(R.id.cardOption2);
        cardOption3 = findViewById(R.id.cardOption3);
        cardOption4 = findViewById(R.id.cardOption4);
        cardOption5 = findViewById(R.id.cardOption5);
        cardOption6 = findViewById(R.id.cardOption6);
        cardOption7 = findViewById(R.id.cardOption7);
        cardOption8 = findViewById(R.id.cardOption8);
        cardOption9 = findViewById(R.id.cardOption9);
        cardOption10 = findViewById(R.id.cardOption10);
        cardOption11 = findViewById(R.id.cardOption11);
        cardOption12 = findViewById(R.id.cardOption12);


        // Each slot gets a separate listener object holding this activity.
        cardOption1.setOnClickListener(new FirstCardClickListener(this));

        cardOption2.setOnClickListener(new CardOption2ClickListener(this));
        cardOption3.setOnClickListener(new CardOption3ClickListener(this));
        cardOption4.setOnClickListener(new CardOption4ClickListener(this));
        cardOption5.setOnClickListener(new CardOption5ClickListener(this));
        cardOption6.setOnClickListener(new CardOption6ClickListener(this));
        cardOption7.setOnClickListener(new SeventhCardClickListener(this));
        cardOption8.setOnClickListener(new CardOption8ClickListener(this));
        cardOption9.setOnClickListener(new CardOption9ClickListener(this));
        cardOption10.setOnClickListener(new CardOption10ClickListener(this));
        cardOption11.setOnClickListener(new CardOption11ClickListener(this));
        cardOption12.setOnClickListener(new CardOption12ClickListener(this));

        // Sizes come from the screen dimensions rather than the layout, so all twelve cards get
        // the same width and height.
        resizeCard(cardOption1);
        resizeCard(cardOption2);
        resizeCard(cardOption3);
        resizeCard(cardOption4);
        resizeCard(cardOption5);
        resizeCard(cardOption6);
        resizeCard(cardOption7);
        resizeCard(cardOption8);
        resizeCard(cardOption9);
        resizeCard(cardOption10);
        resizeCard(cardOption11);
        resizeCard(cardOption12);
    }

    /**
     * Resets per-group state and builds up to twelve cards from the next slice of phrases, or
     * opens the finish screen when none remain. It then shuffles the cards and writes them into
     * the slots.
     */
    public final void loadNextGroup() {
        if (cardList != null) {
            // clear() empties the old list object before the field points to a fresh one, so code
            // still holding the old list from getCardList sees it empty.
            cardList.clear();
            cardList = new ArrayList<>();
            // roundNumber restarts at 1 for the new group, and every highlight flag is cleared so
            // no slot keeps a selection from the previous cards.
            roundNumber = 1;
            cardPending = 0;
            highlighted1 = 0;
            highlighted2 = 0;
            highlighted3 = 0;
            highlighted4 = 0;
            highlighted5 = 0;
            highlighted6 = 0;
            highlighted7 = 0;
            highlighted8 = 0;
            highlighted9 = 0;
            highlighted10 = 0;
            highlighted11 = 0;
            highlighted12 = 0;
        }

        //<editor-fold defaultstate="collapsed">
        if (groupOffset < phrases.size() - 6) {
            // A full group of six is taken only while more than six phrases remain at groupOffset.
            // With 14 phrases, offsets 0 and 6 take full groups (0 < 8, 6 < 8). Offset 12 then
            // falls to the last-group branch for phrases 12 and 13, leaving groupOffset at 14, and
            // the next call finishes. An empty list goes straight to the finish branch, since 0 <
            // 0 fails.
            Log.i("MatchPracticeActivity", "next group!");
            for (int i = 0; i < 6; i++) {
                // Each phrase yields two cards: its original text, and its translation looked up
                // through getLocalizedString.
                DailyPhrasesModel phrasesModel = phrases.get(groupOffset + i);
                if (cardList != null) {
                    // Concatenation runs left to right, so the key is "KR" followed by groupOffset
                    // and i as text: groupOffset 6 and i 2 give "KR62". The original and
                    // translated cards of one phrase still share the same suffix.
                    cardList.add(new CardItem("KR" + groupOffset + i, phrasesModel.detailOriginalText));
                    cardList.add(new CardItem("TR" + groupOffset + i, getLocalizedString(phrasesModel.detailTranslateText, this)));
                }

            }
            // Advanced only after the loop, so every key built above starts with this group's
            // starting offset.
            groupOffset += 6;
        } else if (groupOffset >= phrases.size() - 6 && groupOffset < phrases.size()) {
            Log.i("MatchPracticeActivity", "last group!");
            // Takes all remaining phrases, between one and six of them, and moves groupOffset
            // itself up to phrases.size(), so the next call reaches the finish branch.
            for (; groupOffset < phrases.size(); groupOffset++) {
                DailyPhrasesModel phrasesModel = phrases.get(groupOffset);
                if (cardList != null) {
                    // Keys here use the plain index, so phrase 13 gives "KR13" and "TR13".
                    cardList.add(new CardItem("KR" + groupOffset, phrasesModel.detailOriginalText));
                    cardList.add(new CardItem("TR" + groupOffset, getLocalizedString(phrasesModel.detailTranslateText, this)));
                }
            }
        } else {
            Log.i("MatchPracticeActivity", "finish!");
            // elapsedSeconds and both type values travel to the finish screen as extras.
            Intent intent = new Intent(MatchPracticeActivity.this, PracticeFinishActivity.class);
            intent.putExtra("second", elapsedSeconds);
            intent.putExtra("PRAME_TYPE", practiceType);
            intent.putExtra("PHRASES_TYPE", phrasesType);
            startActivity(intent);
            MatchPracticeActivity.this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            // finish() does not return from this method. Execution continues below with the empty
            // cardList from the reset, so all twelve slots are hidden.
            finish();
        }
        //</editor-fold>

        if (cardList != null) {
            // After the shuffle, the card at index k is shown in slot k + 1, and the slot number
            // minus one is the index used by animateCorrect, animateWrong and disableOption.
            Collections.shuffle(cardList);
            //<editor-fold defaultstate="collapsed">
            if (cardList.size() > 0) {
                if (cardList.get(0) != null) {
                    // Only value is displayed; the KR/TR key stays in the CardItem.
                    textOption1.setText(cardList.get(0).value);
                }
            } else {
                // A slot with no card is set to GONE. For example, two remaining phrases give four
                // cards, filling slots 1 to 4 and hiding 5 to 12.
                cardOption1.setVisibility(View.GONE);
            }
            if (cardList.size() > 1) {
                if (cardList.get(1) != null) {
                    textOption2.setText(cardList.get(1).value);
                }
            } else {
                cardOption2.setVisibility(View.GONE);
            }
            if (cardList.size() > 2) {
                if (cardList.get(2) != null) {
                    textOption3.setText(cardList.get(2).value);
                }
            } else {
                cardOption3.setVisibility(View.GONE);
            }
            if (cardList.size() > 3) {
                if (cardList.get(3) != null) {
                    textOption4.setText(cardList.get(3).value);
                }
            } else {
                cardOption4.setVisibility(View.GONE);
            }
            if (cardList.size() > 4) {
                if (cardList.get(4) != null) {
                    textOption5.setText(cardList.get(4).value);
                }
            } else {
                cardOption5.setVisibility(View.GONE);
            }
            if (cardList.size() > 5) {
                if (cardList.get(5) != null) {
                    textOption6.setText(cardList.get(5).value);
                }
            } else {
                cardOption6.setVisibility(View.GONE);
            }
            if (cardList.size() > 6) {
                if (cardList.get(6) != null) {
                    textOption7.setText(cardList.get(6).value);
                }
            } else {
                cardOption7.setVisibility(View.GONE);
            }
            if (cardList.size() > 7) {
                if (cardList.get(7) != null) {
                    textOption8.setText(cardList.get(7).value);
                }
            } else {
                cardOption8.setVisibility(View.GONE);
            }
            if (cardList.size() > 8) {
                if (cardList.get(8) != null) {
                    textOption9.setText(cardList.get(8).value);
                }
            } else {
                cardOption9.setVisibility(View.GONE);
            }
            if (cardList.size() > 9) {
                if (cardList.get(9) != null) {
                    textOption10.setText(cardList.get(9).value);
                }
            } else {
                cardOption10.setVisibility(View.GONE);
            }
            if (cardList.size() > 10) {
                if (cardList.get(10) != null) {
                    textOption11.setText(cardList.get(10).value);
                }
            } else {
                cardOption11.setVisibility(View.GONE);
            }
            if (cardList.size() > 11) {
                if (cardList.get(11) != null) {
                    textOption12.setText(cardList.get(11).value);
                }
            } else {
                cardOption12.setVisibility(View.GONE);
            }

            //</editor-fold>


            cardOption1.setEnabled(true);
            // Every slot is re-enabled, undoing disableOption from the previous group; slots set
            // to GONE are enabled too but receive no taps while hidden.
            cardOption2.setEnabled(true);
            cardOption3.setEnabled(true);
            cardOption4.setEnabled(true);
            cardOption5.setEnabled(true);
            cardOption6.setEnabled(true);
            cardOption7.setEnabled(true);
            cardOption8.setEnabled(true);
            cardOption9.setEnabled(true);
            cardOption10.setEnabled(true);
            cardOption11.setEnabled(true);
            cardOption12.setEnabled(true);


            //<editor-fold defaultstate="collapsed">
            textOption1.setTextColor(getResources().getColor(R.color.photo_white));
            // Text goes back to white in all slots, undoing the gray from disableOption; card
            // background colors are not changed here.
            textOption2.setTextColor(getResources().getColor(R.color.photo_white));
            textOption3.setTextColor(getResources().getColor(R.color.photo_white));
            textOption4.setTextColor(getResources().getColor(R.color.photo_white));
            textOption5.setTextColor(getResources().getColor(R.color.photo_white));
            textOption6.setTextColor(getResources().getColor(R.color.photo_white));
            textOption7.setTextColor(getResources().getColor(R.color.photo_white));
            textOption8.setTextColor(getResources().getColor(R.color.photo_white));
            textOption9.setTextColor(getResources().getColor(R.color.photo_white));
            textOption10.setTextColor(getResources().getColor(R.color.photo_white));
            textOption11.setTextColor(getResources().getColor(R.color.photo_white));
            textOption12.setTextColor(getResources().getColor(R.color.photo_white));

            //</editor-fold>
        }
    }

    /**
     * Toast must be created on a thread with a Looper, so this belongs on the main thread.
     */
    public void showPlusOneSecondToast() {
        Toast toast = Toast.makeText(MatchPracticeActivity.this, "+1s", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Replaces any running timer first, so calling this twice never leaves two timers ticking.
     */
    public final void startTimer() {
        if (timer != null) {
            timer.cancel();  //将原任务从队列中移除
            timer = null;
        }
        if (timerTask != null) {
            // The old task is simply dropped; cancelling its Timer above already keeps it from
            // running again.
            timerTask = null;
        }
        timerTask = new MatchTimerTask(this);
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);  //延时0ms后执行，1000ms执行一次
    }

    /**
     * The cast requires each card's parent to be a LinearLayout; any other parent type throws
     * ClassCastException here.
     */
    public void resizeCard(CardView card) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) card.getLayoutParams();

        // Worked example: a 1080 x 1920 screen gives 360 and 480 here, so each card ends up 340
        // wide and 400 tall.
        int width = ResourceUtil.getScreenWidth(this) / 3;
        int height = ResourceUtil.getScreenHeight(this) / 4;
        Log.i("MatchPracticeActivity", "getScreenWidth:" + ResourceUtil.getScreenWidth(this));
        Log.i("MatchPracticeActivity", "width:" + width);
        // LayoutParams width and height are pixels, so the 20 and 80 subtracted are pixels
        // whatever the screen density.
        params.width = width - 20;
        params.height = height - 80;
        card.setLayoutParams(params);
    }

    /**
     * Removes every occurrence of "KR" and "TR", not only a leading one. "KR62" and "TR62" both
     * become "62", so the two cards of one phrase reduce to the same string.
     */
    public String stripPrefix(String str) {
        str = str.replace("KR", "");
        str = str.replace("TR", "");
        return str;
    }

    /**
     * index is the zero-based slot, 0 to 11, for cardOption1 to cardOption12. Any other value adds
     * no listener, but the animation still runs with nothing to update.
     */
    public void animateCorrect(int index) {

        // ArgbEvaluator blends the two colors channel by channel over animationDuration, and the
        // slot's listener is called with each interpolated value.
        Integer colorFrom = getResources().getColor(R.color.item_resource_bg);
        Integer colorTo = getResources().getColor(R.color.mastered_item_title_bg);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        //<editor-fold defaultstate="collapsed">
        switch (index) {
            case 0:
                colorAnimation.addUpdateListener(new CardOption1CorrectColorListener(this));
                break;
            case 1:
                colorAnimation.addUpdateListener(new CardOption2CorrectColorListener(this));
                break;
            case 2:
                colorAnimation.addUpdateListener(new CardOption3CorrectColorListener(this));
                break;
            case 3:
                colorAnimation.addUpdateListener(new CardOption4CorrectColorListener(this));
                break;
            case 4:
                colorAnimation.addUpdateListener(new CardOption5CorrectColorListener(this));
                break;
            case 5:
                colorAnimation.addUpdateListener(new CardOption6CorrectColorListener(this));
                break;
            case 6:
                colorAnimation.addUpdateListener(new CardOption7CorrectColorListener(this));
                break;
            case 7:
                colorAnimation.addUpdateListener(new CardOption8CorrectColorListener(this));
                break;
            case 8:
                colorAnimation.addUpdateListener(new CardOption9CorrectColorListener(this));
                break;
            case 9:
                colorAnimation.addUpdateListener(new CardOption10CorrectColorListener(this));
                break;
            case 10:
                colorAnimation.addUpdateListener(new CardOption11CorrectColorListener(this));
                break;
            case 11:
                colorAnimation.addUpdateListener(new CardOption12CorrectColorListener(this));
                break;
        }
        //</editor-fold>
        colorAnimation.setDuration(animationDuration);
        // start() returns at once and the frames run later, so the flag reset below happens while
        // the animation is still running.
        colorAnimation.start();

        //<editor-fold defaultstate="collapsed">
        highlighted1 = 0;
        // The twelve highlight flags go back to 0 here. cardPending is left as is, because only
        // loadNextGroup clears it.
        highlighted2 = 0;
        highlighted3 = 0;
        highlighted4 = 0;
        highlighted5 = 0;

        highlighted6 = 0;
        highlighted7 = 0;
        highlighted8 = 0;
        highlighted9 = 0;
        highlighted10 = 0;
        highlighted11 = 0;
        highlighted12 = 0;
        //</editor-fold>
    }

    /**
     * Marks a slot as done: gray text, the background both animations end on, and
     * setEnabled(false) so the card ignores taps until loadNextGroup re-enables it. An index
     * outside 0 to 11 changes nothing.
     */
    public void disableOption(int index) {
        //<editor-fold defaultstate="collapsed">
        switch (index) {
            case 0:
                textOption1.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                // mastered_item_title_bg is the end color of both animateCorrect and animateWrong,
                // so the card keeps the color its animation finished on.
                cardOption1.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption1.setEnabled(false);
                break;
            case 1:
                textOption2.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption2.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption2.setEnabled(false);
                break;
            case 2:
                textOption3.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption3.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption3.setEnabled(false);
                break;
            case 3:
                textOption4.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption4.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption4.setEnabled(false);
                break;
            case 4:
                textOption5.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption5.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption5.setEnabled(false);
                break;
            case 5:
                textOption6.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption6.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption6.setEnabled(false);
                break;
            case 6:
                textOption7.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption7.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption7.setEnabled(false);
                break;
            case 7:
                textOption8.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption8.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption8.setEnabled(false);
                break;
            case 8:
                textOption9.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption9.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption9.setEnabled(false);
                break;
            case 9:
                textOption10.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption10.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption10.setEnabled(false);
                break;
            case 10:
                textOption11.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption11.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption11.setEnabled(false);
                break;
            case 11:
                textOption12.setTextColor(getResources().getColor(R.color.app_theme_color_gray));
                cardOption12.setCardBackgroundColor(getResources().getColor(R.color.mastered_item_title_bg));
                cardOption12.setEnabled(false);
                break;
        }
        //</editor-fold>
    }

    /**
     * Turns phrase text into a string-resource name and returns that resource's text, or the
     * rewritten name when no resource is found.
     */
    public String getLocalizedString(String name, Context context) {
        try {
            // Whitespace becomes "_" before punctuation is stripped, and stripPunctuation keeps
            // underscores, so words stay separated. The "__" replacement is a single pass, so
            // three underscores become two. Example: "Good morning!" becomes "Good_morning".
            name = stripPunctuation(name.replaceAll("\\s", "_").trim()).replaceAll("__", "_");
            Resources res = context.getResources();
            if (name.contains("_")) {
                // Only one trailing underscore is dropped; "Thanks !" becomes "Thanks_!", then
                // "Thanks_", then "Thanks".
                if (name.endsWith("_")) {
                    name = name.substring(0, name.length() - 1);
                }
                // Names with an underscore are lowercased only for the lookup: "Good_morning"
                // looks up good_morning, while the name returned on failure keeps its case.
                return res.getString(res.getIdentifier(name.toLowerCase(), "string", context.getPackageName()));
            } else {
                // Single-word names are looked up with their case unchanged, so "Hello" and
                // "hello" are different resources.
                return res.getString(res.getIdentifier(name, "string", context.getPackageName()));
            }
        } catch (Exception ex) {
            // getIdentifier returns 0 when no resource matches, and getString(0) throws
            // Resources.NotFoundException; a null name throws earlier, in replaceAll. Either way
            // the exception is logged, and the method returns name as rewritten so far, which is
            // null for null input.
            Log.e("TabListAdapter", "name=" + name + ",");
            ex.printStackTrace();
        }
        return name;
    }

    /**
     * Removes every character in the class, ASCII and full-width punctuation alike, then trims the
     * result. Underscore and hyphen are not in the class, so both survive.
     */
    public String stripPunctuation(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Same structure as animateCorrect, but the fade starts from bookmarked_item_title_bg and ends
     * on the same color. An index outside 0 to 11 runs the animation with no listener attached.
     */
    public void animateWrong(int index) {
        Integer colorFrom = getResources().getColor(R.color.bookmarked_item_title_bg);
        Integer colorTo = getResources().getColor(R.color.mastered_item_title_bg);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        //<editor-fold defaultstate="collapsed">
        switch (index) {
            case 0:
                colorAnimation.addUpdateListener(new CardOption1WrongColorListener(this));
                break;
            case 1:
                colorAnimation.addUpdateListener(new CardOption2WrongColorListener(this));
                break;
            case 2:
                colorAnimation.addUpdateListener(new CardOption3WrongColorListener(this));
                break;
            case 3:
                colorAnimation.addUpdateListener(new CardOption4WrongColorListener(this));
                break;
            case 4:
                colorAnimation.addUpdateListener(new CardOption5WrongColorListener(this));
                break;
            case 5:
                colorAnimation.addUpdateListener(new CardOption6WrongColorListener(this));
                break;
            case 6:
                colorAnimation.addUpdateListener(new CardOption7WrongColorListener(this));
                break;
            case 7:
                colorAnimation.addUpdateListener(new CardOption8WrongColorListener(this));
                break;
            case 8:
                colorAnimation.addUpdateListener(new CardOption9WrongColorListener(this));
                break;
            case 9:
                colorAnimation.addUpdateListener(new CardOption10WrongColorListener(this));
                break;
            case 10:
                colorAnimation.addUpdateListener(new CardOption11WrongColorListener(this));
                break;
            case 11:
                colorAnimation.addUpdateListener(new CardOption12WrongColorListener(this));
                break;

        }
        //</editor-fold>
        colorAnimation.setDuration(animationDuration);
        // As in animateCorrect, start() does not block, so the flags below are cleared while the
        // fade is still in progress.
        colorAnimation.start();

        //<editor-fold defaultstate="collapsed">
        highlighted1 = 0;
        // Same reset as in animateCorrect: the highlight flags are cleared and cardPending is
        // untouched.
        highlighted2 = 0;
        highlighted3 = 0;
        highlighted4 = 0;
        highlighted5 = 0;

        highlighted6 = 0;
        highlighted7 = 0;
        highlighted8 = 0;
        highlighted9 = 0;
        highlighted10 = 0;
        highlighted11 = 0;
        highlighted12 = 0;
        //</editor-fold>
    }


}
