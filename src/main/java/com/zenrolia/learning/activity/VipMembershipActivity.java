/*
 * Shows the membership price and starts a purchase with signed requests. onCreate asks for the
 * price at once by posting an empty field map, and gives PriceQueryHandler the same random key
 * that signed that request. startPurchase posts the user fields for an order in the same way,
 * keyed for OrderHandler. payHandler and priceText are exposed through static getters for code
 * outside the class.
 */
package com.zenrolia.learning.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.support.codec.MatchItem;
import app.ui.callbacks.AlipayResultHandler;
import app.ui.callbacks.BuyClickListener;
import app.ui.callbacks.CloseActivityClickListener;
import app.ui.callbacks.OrderHandler;
import app.ui.callbacks.PriceQueryHandler;

import com.zenrolia.learning.R;

import java.util.TreeMap;

/**
 * Membership: shows the price from the server and buys membership with Alipay (BuyClickListener,
 * then OrderHandler and the pay result in AlipayResultHandler).
 */
public class VipMembershipActivity extends BaseActivity {
    public Handler payHandler;
    public TextView priceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_membership);
        priceText = findViewById(R.id.vip_price);
        // Created before the buy button gets its listener, so payHandler is set by the time any
        // click can reach it.
        payHandler = new AlipayResultHandler(this);
        findViewById(R.id.vip_buy).setOnClickListener(new BuyClickListener(this));
        findViewById(R.id.vip_close).setOnClickListener(new CloseActivityClickListener(this));
        // The same key goes to postSigned and to the handler, so the handler holds the key that
        // signed its request.
        String key = MatchItem.randomString(16);
        postSigned(new TreeMap<String, Object>(), key, "/demo_ssm_app/apppay/getPriceRequest.do", new PriceQueryHandler(this, key));
    }

    /** Asks the server for an order; OrderHandler pays it. */
    public static void startPurchase(VipMembershipActivity activity) {
        String key = MatchItem.randomString(16);
        activity.postSigned(activity.userFields(), key, "/demo_ssm_app/apppay/createOrderRequest.do",
                new OrderHandler(activity, key));
    }

    public static Handler getPayHandler(VipMembershipActivity activity) {
        return activity.payHandler;
    }

    public static TextView getPriceText(VipMembershipActivity activity) {
        return activity.priceText;
    }
}
