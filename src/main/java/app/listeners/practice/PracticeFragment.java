/*
 * Shows the practice catalogue grid together with a life counter and a rewarded video ad.
 * onCreateView reads the preferences, binds views, sets up the ad and builds a three-column
 * catalogue. Non-members see a life count that refreshLives tops up from a stored timestamp, one
 * life per cooldown period up to five, while members see a badge instead. A completed rewarded ad
 * adds a life, and closing the ad starts loading the next one. Helper listeners reach back into
 * the fragment through its public fields and static accessors.
 */
package app.listeners.practice;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import com.zenrolia.learning.R;

import app.support.SecurePreferences;

public class PracticeFragment extends Fragment implements RewardedVideoAdListener {
    public RecyclerView recyclerView;
    public CatalogueAdapter catalogueAdapter;
    /**
     * Holds membership, the life count and the life timer text; it is set at the start of
     * onCreateView, before any method here reads it.
     */
    public SecurePreferences preferences;
    public View rootView;
    public TextView resultText;
    public CountDownTimer countDownTimer;

    /**
     * startTime and countDownTimer are not used by this class except through the static accessors
     * and setters below.
     */
    public long startTime;
    public RewardedVideoAd adController;
    public RelativeLayout bannerLayout;
    /**
     * Catalogue entries whose index is at or above this value are locked for non-members; 0 turns
     * the lock off.
     */
    public int freeLimit=4;


    public Button answerButton;
    public TextView lifeText;
    public Button retryButton;
    public View footerView;
    public ImageView lifeIcon;
    public TextView lifeCountText;
    public ImageView memberBadge;
    public boolean isAdShown=false;

    // time in milliseconds needed to regain one life
    public Long cooldownMillis = 18000000L;

    /**
     * These static accessors let the listener classes read fragment state and trigger refreshLives
     * through a fragment reference.
     */
    public static RelativeLayout getBannerLayout(PracticeFragment fragment) {
        return fragment.bannerLayout;
    }

    public static TextView getResultText(PracticeFragment fragment) {
        return fragment.resultText;
    }

    public static RewardedVideoAd getAdController(PracticeFragment fragment) {
        return fragment.adController;
    }

    public static Button getAnswerButton(PracticeFragment fragment) {
        return fragment.answerButton;
    }

    public static TextView getLifeText(PracticeFragment fragment) {
        return fragment.lifeText;
    }

    public static Long getCooldownMillis(PracticeFragment fragment) {
        return fragment.cooldownMillis;
    }

    public static long getStartTime(PracticeFragment fragment) {
        return fragment.startTime;
    }

    public static CountDownTimer getCountDownTimer(PracticeFragment fragment) {
        return fragment.countDownTimer;
    }

    public static void refreshLives(PracticeFragment fragment) {
        fragment.refreshLives();
    }

    public static TextView getLifeCountText(PracticeFragment fragment) {
        return fragment.lifeCountText;
    }

    /**
     * The ad unit that loadBannerAd passes to the rewarded ad controller on every load.
     */
    public String adUnitId="ca-app-pub-0000000000000000/0000000000";
    public String testAdUnitId="ca-app-pub-3940256099942544/5224354917";

    /**
     * preferences is set before bindViews, which reads membership and lives from it, and rootView
     * is inflated before the three setup steps, each of which looks up views in it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.v("FragmentPractice", "FragmentPractice");
        preferences=SecurePreferences.getInstance(getContext());
        // Inflate the layout for this fragment

        rootView=inflater.inflate(R.layout.fragment_practice, container, false);

        bindViews();
        initAds();

        initRecyclerView(rootView);




        return rootView;
    }


    /**
     * Members get the badge and a hidden life count, and retryButton and footerView are never
     * looked up, so they stay null for members.
     */
    public final void bindViews() {
        resultText=rootView.findViewById(R.id.resultText);
        lifeText=rootView.findViewById(R.id.lifeText);
        bannerLayout=rootView.findViewById(R.id.bannerLayout);
        lifeIcon=rootView.findViewById(R.id.lifeIcon);
        lifeCountText=rootView.findViewById(R.id.lifeCountText);
        memberBadge=rootView.findViewById(R.id.memberBadge);


        if(preferences.isMember()){
            Log.i("FragmentPractice","Is member!");
            memberBadge.setVisibility(View.VISIBLE);
            lifeCountText.setVisibility(View.GONE);
        }else{
            // Lives are refreshed before the count text is set, so the shown number includes lives
            // regained since the stored time; the life icon and the count share one timer toggle
            // listener.
            refreshLives();
            TimerToggleClickListener listener =new TimerToggleClickListener(this);
            lifeIcon.setOnClickListener(listener);

            Log.i("FragmentPractice", "sp.getLifeCount()2:"+preferences.getLifeCount());
            lifeCountText.setText(String.valueOf(preferences.getLifeCount()));
            lifeCountText.setOnClickListener(listener);


            retryButton=rootView.findViewById(R.id.retryButton);
            retryButton.setOnClickListener(new VipMembershipClickListener(this));

            footerView=rootView.findViewById(R.id.footerView);
            footerView.setOnClickListener(new HideViewClickListener(this));
        }

    }


    // adds the lives regained since the stored time, up to five
    public final void refreshLives() {
        // The stored value is a millisecond timestamp as text, or empty when no regeneration is
        // pending, in which case nothing changes.
        long endTime = System.currentTimeMillis();
        String storedTime=preferences.getLifeLeftTime();
        Log.i("FragmentPractice", "strTime1:"+storedTime);
        if(!storedTime.equals("")){
            Log.i("FragmentPractice", "strTime2:"+storedTime);
            long startTime=Long.valueOf(storedTime);
            long elapsed = endTime - startTime;
            // Counts whole cooldown periods: with the 18000000 ms cooldown of five hours, 11 hours
            // since the stored time gives periods 2. A stored time more than one cooldown ahead of
            // now gives a negative value that matches no branch.
            long periods =elapsed / cooldownMillis;
            Log.i("FragmentPractice", "mul:"+periods);
            // Every branch adds one life per period but stops at five; here any count below 5 ends
            // at exactly 5 (count 2 gets 3 more), and the timestamp is cleared.
            if(periods>=5){
                int count=preferences.getLifeCount();

                if(count<1){
                    preferences.setLifeCount(count+5);
                }else if(count<2){
                    preferences.setLifeCount(count+4);
                }else if(count<3){
                    preferences.setLifeCount(count+3);
                }else if(count<4){
                    preferences.setLifeCount(count+2);
                }else if(count<5){
                    preferences.setLifeCount(count+1);
                }
                preferences.setLifeLeftTime("");

            }else if(periods>=4){
                int count=preferences.getLifeCount();

                if(count<2){
                    preferences.setLifeCount(count+4);
                }else if(count<3){
                    preferences.setLifeCount(count+3);
                }else if(count<4){
                    preferences.setLifeCount(count+2);
                }else if(count<5){
                    preferences.setLifeCount(count+1);
                }
                // The stored start moves forward by the used periods instead of to now, which
                // keeps the partial period: after 22 hours, periods is 4 and 2 hours carry over,
                // so the next life comes 3 hours later.
                preferences.setLifeLeftTime(String.valueOf(startTime+(periods*cooldownMillis)));

            }else if(periods>=3){
                int count=preferences.getLifeCount();

                if(count<3){
                    preferences.setLifeCount(count+3);
                }else if(count<4){
                    preferences.setLifeCount(count+2);
                }else if(count<5){
                    preferences.setLifeCount(count+1);
                }
                preferences.setLifeLeftTime(String.valueOf(startTime+(periods*cooldownMillis)));

            }else if(periods>=2){
                int count=preferences.getLifeCount();
                if(count<4){
                    preferences.setLifeCount(count+2);
                }else if(count<5){
                    preferences.setLifeCount(count+1);
                }
                preferences.setLifeLeftTime(String.valueOf(startTime+(periods*cooldownMillis)));

            }else if(periods>=1){
                int count=preferences.getLifeCount();
                if(count<5){
                    preferences.setLifeCount(count+1);
                }
                preferences.setLifeLeftTime(String.valueOf(startTime+(periods*cooldownMillis)));
            }else if(periods==0){
                preferences.setLifeLeftTime(String.valueOf(startTime + (periods * cooldownMillis)));
            }


        }
    }


    /**
     * MobileAds is initialized and this fragment is registered as the rewarded video listener
     * before the first load, so onRewarded and onRewardedVideoAdClosed reach this fragment.
     */
    public final void initAds() {

        MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000"); // app id
        adController = MobileAds.getRewardedVideoAdInstance(getContext());
        adController.setRewardedVideoAdListener(this); //event handler

        answerButton =rootView.findViewById(R.id.answerButton);
        // RewardAdClickListener shows the ad on click only while the controller reports it as
        // loaded.
        answerButton.setOnClickListener(new RewardAdClickListener(this));

        loadBannerAd();

    }

    public final void loadBannerAd() {
        // The answer button is hidden on every load, including the reload from onRewardedVideoAdClosed.
        answerButton.setVisibility(View.GONE);
        // Each call starts a new rewarded ad request on the same shared controller with adUnitId.
        adController.loadAd(adUnitId, new AdRequest.Builder().build());
    }


    /**
     * Builds a three-column grid where SingleSpanSizeLookup gives each item one span, so a row
     * holds three entries; taps go to CatalogueItemClickListener, which reads this fragment's
     * freeLimit and preferences.
     */
    public final void initRecyclerView(View rootView ){
        recyclerView=rootView.findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new SingleSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);

        catalogueAdapter = new CatalogueAdapter(getContext());
        catalogueAdapter.setOnItemClickListener(new CatalogueItemClickListener(this));
        recyclerView.setAdapter(catalogueAdapter);

    }


    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Starts the next load right after a close, so a later answer-button click can find a loaded
     * ad; loadBannerAd also hides that button again.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadBannerAd();
    }

    /**
     * Each reward raises the stored count by one and shows it; when the count lands exactly on 5,
     * the stored timestamp is cleared so refreshLives has no pending time.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        int lifeCount = preferences.getLifeCount();
        preferences.setLifeCount(lifeCount+1);
        lifeCountText.setText(String.valueOf(preferences.getLifeCount()));
        if(preferences.getLifeCount()==5){
            preferences.setLifeLeftTime("");
        }
    }
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Re-reads membership and the count from preferences on every start, so values stored while
     * the fragment was off screen are shown; it does not call refreshLives, which leaves
     * time-based regeneration to bindViews.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i("FragmentPractice", "onStart");
        if(preferences.isMember()){
            Log.i("FragmentPractice","Is member!");
            memberBadge.setVisibility(View.VISIBLE);
            lifeCountText.setVisibility(View.GONE);

        }else{
            lifeCountText.setText(String.valueOf(preferences.getLifeCount()));

        }
    }
    /**
     * These static setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static long setStartTime(PracticeFragment fragment, long startTime) {
        fragment.startTime = startTime;
        return startTime;
    }
    public static CountDownTimer setCountDownTimer(PracticeFragment fragment, CountDownTimer countDownTimer) {
        fragment.countDownTimer = countDownTimer;
        return countDownTimer;
    }
}
