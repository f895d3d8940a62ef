/*
 * Placeholder for com.zenrolia.learning.player.MatchPracticeActivity, match practice (issue 9):
 * the screen that the daily-phrase catalogue's fourth card opens, until its own file compiles.
 * That file stays in pom.xml's excludes meanwhile; when it leaves them, delete this one.
 */
package com.zenrolia.learning.player;

public class MatchPracticeActivity extends com.zenrolia.learning.activity.BaseActivity {
}
