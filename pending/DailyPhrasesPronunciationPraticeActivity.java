/*
 * Placeholder for com.zenrolia.learning.player.DailyPhrasesPronunciationPraticeActivity,
 * pronunciation practice (issue 8), which is missing: the screen that the daily-phrase
 * catalogue's second card opens. When that issue writes it under src/main/java, delete this one.
 */
package com.zenrolia.learning.player;

public class DailyPhrasesPronunciationPraticeActivity extends com.zenrolia.learning.activity.BaseActivity {
}
