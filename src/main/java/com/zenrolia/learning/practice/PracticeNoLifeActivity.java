package com.zenrolia.learning.practice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.zenrolia.learning.R;
import com.zenrolia.learning.activity.BaseActivity;

import app.listeners.practice.PracticeNoLifeFirstListener;
import app.listeners.practice.PracticeNoLifeSecondListener;
import d.e.b.a.a.f.b_2;
import d.e.b.a.a.f.c_2;
import d.e.b.a.a.f.d_2;

public class PracticeNoLifeActivity extends BaseActivity implements d_2 {
    public Button firstButton;
    public Button secondButton;
    public Button adContainer;
    public c_2 adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practcice_no_life);

        firstButton = findViewById(R.id.nextButton);
        firstButton.setOnClickListener( new PracticeNoLifeFirstListener(this));

        secondButton = findViewById(R.id.secondButton);
        secondButton.setOnClickListener(new PracticeNoLifeSecondListener(this));

    }


    @Override
    public void a(b_2 b) {
        // Each call adds one life. The life timer text is cleared only when the count reaches
        // exactly 5, for example going from 4 to 5.
        int count = sp.getLifeCount();
        sp.setLifeCount(count + 1);
        if(sp.getLifeCount() == 5) {
            sp.setLifeLeftTime("");
        }
    }

    @Override
    public void m() {

    }

    @Override
    public void i() {

    }

    @Override
    public void h() {

    }

    @Override
    public void W() {
        // The container becomes visible only when ka() returns true, so it stays hidden after
        // loadAd until that happens.
        if(adLoader.ka()) {
            Log.i("PracticeNoLifeActivity", "展示广告");
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void E() {

    }

    @Override
    public void C() {
        // The next request is made before finishing, and loadAd hides the container first.
        loadAd();
        finish();
    }

    @Override
    public void b(int i) {

    }


    public final void loadAd() {
        adContainer.setVisibility(View.GONE);
        adLoader.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new d.e.b.a.a.c_2.a_2().a());
    }
}
