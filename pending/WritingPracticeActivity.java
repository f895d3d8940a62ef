/*
 * Placeholder for com.zenrolia.learning.player.WritingPracticeActivity, writing practice (issue
 * 9): the screen that the daily-phrase catalogue's third card opens, until its own file compiles.
 * That file stays in pom.xml's excludes meanwhile; when it leaves them, delete this one.
 */
package com.zenrolia.learning.player;

public class WritingPracticeActivity extends com.zenrolia.learning.activity.BaseActivity {
}
