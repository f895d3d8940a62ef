/*
 * Placeholder for com.zenrolia.learning.player.VideoListActivity, the video list (issue 10): the
 * screen that a video category of the phrases tab opens, until its own file compiles. That file
 * stays in pom.xml's excludes meanwhile; when it leaves them, delete this one.
 */
package com.zenrolia.learning.player;

public class VideoListActivity extends com.zenrolia.learning.activity.BaseActivity {
}
