/*
 * Builds one row per entry of the setting_options array, each a CardItem with an empty second
 * value, and hands row clicks to SettingOptionListener. restorePurchase is static and takes the
 * screen, so a listener holding it can start the request. The request sends only the user's id and
 * token.
 */
package com.zenrolia.learning.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MenuAdapter;
import app.support.CardItem;
import app.support.codec.MatchItem;
import app.ui.callbacks.CloseSettingListener;
import app.ui.callbacks.RestorePurchaseHandler;
import app.ui.callbacks.SettingOptionListener;

import com.zenrolia.learning.R;

import java.util.ArrayList;

/**
 * Settings: homepage, rate, restore purchase, privacy policy and user agreement (SettingOptionListener
 * acts on each row), and the language screen.
 */
public class SettingActivity extends BaseActivity {
    public final ArrayList<CardItem> items = new ArrayList<CardItem>();
    public MenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        for (String option : getResources().getStringArray(R.array.setting_options)) {
            // Rows keep the array's order, so a row's position matches its index in
            // setting_options.
            items.add(new CardItem(option, ""));
        }
        adapter = new MenuAdapter(this, items);
        adapter.setOnItemClickListener(new SettingOptionListener(this));
        RecyclerView list = findViewById(R.id.setting_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.setting_language).setOnClickListener(v -> startActivity(new Intent(this, LanguageActivity.class)));
        findViewById(R.id.setting_close).setOnClickListener(new CloseSettingListener(this));
    }

    /** Asks the server whether the user has bought membership; RestorePurchaseHandler takes the answer. */
    public static void restorePurchase(SettingActivity activity) {
        String key = MatchItem.randomString(16);
        // The reply comes back under this key, so it goes to RestorePurchaseHandler along with the
        // screen.
        activity.postSigned(activity.userFields(), key, "/demo_ssm_app/apppay/restorePurchaseRequest.do",
                new RestorePurchaseHandler(activity, key));
    }
}
