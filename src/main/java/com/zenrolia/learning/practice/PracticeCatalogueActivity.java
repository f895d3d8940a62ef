/*
 * Shows the catalogue screen for one practice category, where the category number from the
 * launching intent picks the header image, the title and whether the fourth card appears. While
 * recording audio is not yet allowed, onCreate also asks for storage and audio permissions. It
 * then starts loading practice data on a background thread, through a runnable and a handler that
 * both hold this activity. The fourth and fifth cards get click listeners that receive the
 * activity, and getPracticeList lets such helpers reach the shared practiceList.
 */
package com.zenrolia.learning.practice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.CloseClickListener;
import app.listeners.practice.LetterQuizClickListener;
import app.listeners.practice.PracticeCardListener;
import app.listeners.practice.PracticeDataHandler;
import app.listeners.practice.PracticeDataRunnable;
import app.model.DailyPhrasesModel;
import app.support.CardItem;
import app.support.PermissionUtil;
import app.support.TextUtils2;
import app.support.ResourceUtil;
import app.permission.request.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

public class PracticeCatalogueActivity extends BaseActivity{
    public ArrayList<CardItem> recordList =  new ArrayList<>();

    public List<DailyPhrasesModel> practiceList = new ArrayList<>();

    public ImageView practiceImage;
    public CardView cardOne;
    public CardView cardTwo;
    public CardView cardThree;
    public CardView cardFour;
    public CardView cardFive;

    public int practiceType;

    /**
     * Returns the activity's own list object, so anything added through it is seen by the activity
     * as well.
     */
    public static List<DailyPhrasesModel> getPracticeList(PracticeCatalogueActivity activity) {
        return activity.practiceList;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_catalogue);
        practiceImage = findViewById(R.id.practiceImage);
        cardOne = findViewById(R.id.card_one);
        cardTwo = findViewById(R.id.card_two);
        cardThree = findViewById(R.id.card_three);
        cardFour = findViewById(R.id.card_four);
        cardFive = findViewById(R.id.card_five);

        // Defaults to 0 when the extra is missing, and the value must also be a valid index into
        // practice_title_array further down, or that lookup throws.
        practiceType = getIntent().getIntExtra("PRAME_TYPE", 0);
        // The drawable is looked up by name, so type 3 resolves the resource named "practice3".
        practiceImage.setImageResource(ResourceUtil.getResourceId("drawable", "practice" + practiceType, this));
        Log.i("PracticeCatalogueActivity", "index:" + practiceType);
        // Categories above 19 hide the fourth card; type 20 hides it while type 19 keeps it
        // visible.
        if(practiceType > 19) {
            cardFour.setVisibility(View.GONE);
        } else {
            cardFour.setVisibility(View.VISIBLE);
        }
        String[] practiceTitles = getResources().getStringArray(R.array.practice_title_array);
        TextView practiceText = findViewById(R.id.practiceText);
        practiceText.setText(TextUtils2.getLocalizedString(practiceTitles[practiceType], this));


        findViewById(R.id.closeLayout).setOnClickListener(new CloseClickListener(PracticeCatalogueActivity.this));

        //########################請求權限########################
        if (!PermissionUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            //如果没有授予该权限，就去提示用户请求
            PermissionRequester.with(this)
                    .request()
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .start();
        }

        // Loading runs on its own thread so onCreate returns without waiting for the practice
        // data.
        PracticeDataHandler practiceDataHandler = new PracticeDataHandler(this);
        new Thread(new PracticeDataRunnable(this, practiceDataHandler)).start();

        cardFour.setOnClickListener( new PracticeCardListener(this));
        cardFive.setOnClickListener(new LetterQuizClickListener(this));
    }
}
