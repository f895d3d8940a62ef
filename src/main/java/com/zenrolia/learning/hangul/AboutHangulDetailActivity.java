/*
 * Shows one about-Hangul topic, chosen by an index passed in the launching intent. setupTitle runs
 * first: it reads the index, picks the topic key from the history_title array, sets the localized
 * title and wires the close button. setupDescription then uses that key as a prefix for localized
 * text lookups. It shows images and extra text views for the chosen index. Only indexes 0, 1 and 5
 * change any visibility; 2 and any other index show just the first description.
 */
package com.zenrolia.learning.hangul;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.hangul.ui.CloseAboutClick;
import app.support.TextUtils2;

public class AboutHangulDetailActivity extends BaseActivity {

    public TextView descView;
    public TextView descView2;
    public TextView descView3;
    public TextView descView4;
    public TextView descView5;
    public TextView descView6;
    public TextView descView7;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public String title;
    public String[] titles;
    /**
     * Indexes the history_title array; a value beyond its length makes setupTitle throw.
     */
    public int selectedIndex;

    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_hangul_detail);

        // Must run before setupDescription, which reads title and selectedIndex.
        setupTitle();

        descView = findViewById(R.id.desc_text);
        descView2 = findViewById(R.id.desc_text2);
        layoutOne = findViewById(R.id.layout_one);
        descView3 = findViewById(R.id.desc_text3);
        descView4 = findViewById(R.id.desc_text4);
        layoutTwo = findViewById(R.id.layout_two);
        descView5 = findViewById(R.id.desc_text5);
        descView6 = findViewById(R.id.desc_text6);
        descView7 = findViewById(R.id.desc_text7);
        imageView1 = findViewById(R.id.image_view);
        imageView2 = findViewById(R.id.image_view2);
        imageView3 = findViewById(R.id.image_view3);
        setupDescription();
    }

    public final void setupDescription() {
        // With a topic key k, this looks up "k_desc"; the cases below use k_desc2 to k_desc7 the
        // same way.
        descView.setText(TextUtils2.getLocalizedString(title + "_desc", this));
        switch (selectedIndex) {
            case 0:
                imageView1.setVisibility(View.VISIBLE);
                imageView1.setImageResource(R.drawable.letters_desc_image);
                break;
            case 1:
                // Index 1 is the fullest case. It shows both layouts, six more texts from k_desc2
                // to k_desc7, and three symbol images.
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.VISIBLE);

                descView2.setText(TextUtils2.getLocalizedString(title + "_desc2", this));
                descView3.setText(TextUtils2.getLocalizedString(title + "_desc3", this));
                descView4.setText(TextUtils2.getLocalizedString(title + "_desc4", this));
                descView5.setText(TextUtils2.getLocalizedString(title + "_desc5", this));
                descView6.setText(TextUtils2.getLocalizedString(title + "_desc6", this));
                descView7.setText(TextUtils2.getLocalizedString(title + "_desc7", this));

                imageView1.setVisibility(View.VISIBLE);
                imageView1.setImageResource(R.drawable.basic_symbol00);
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setImageResource(R.drawable.basic_symbol01);
                imageView3.setVisibility(View.VISIBLE);
                imageView3.setImageResource(R.drawable.basic_symbol02);

                descView2.setVisibility(View.VISIBLE);
                descView3.setVisibility(View.VISIBLE);
                descView4.setVisibility(View.VISIBLE);
                descView5.setVisibility(View.VISIBLE);
                descView6.setVisibility(View.VISIBLE);
                descView7.setVisibility(View.VISIBLE);
                break;
            // Index 2 shows only the main description set above.
            case 2:
                break;
            // Index 5 puts the k_desc2 text into descView4, not descView2, and shows only that
            // extra view.
            case 5:
                imageView1.setVisibility(View.VISIBLE);
                imageView1.setImageResource(R.drawable.batchim_desc_image);

                descView4.setVisibility(View.VISIBLE);
                descView4.setText(TextUtils2.getLocalizedString(title + "_desc2", this));
                break;
        }
    }

    @SuppressLint("LongLogTag")
    public final void setupTitle() {
        TextView titleView = findViewById(R.id.title);

        RelativeLayout close = findViewById(R.id.close);
        close.setOnClickListener(new CloseAboutClick(this));

        // Defaults to 0 when the intent carries no index, which shows the first topic.
        selectedIndex = getIntent().getIntExtra("HISTORY_DETAIL_SELECT_INDEX", 0);

        // The same array is read at fixed positions 3 and 4 by the consonants and batchim screens.
        titles = getResources().getStringArray(R.array.history_title);
        title = titles[selectedIndex];
        Log.i("AboutHangulDetailActivity", "title:" + title);
        titleView.setText(TextUtils2.getLocalizedString(title, this));
    }
}
