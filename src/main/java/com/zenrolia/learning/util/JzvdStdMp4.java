/*
 * Subclass of the library's standard video player that adds no behavior of its own, giving the
 * video rows a named player class with the two usual view constructors.
 */
package com.zenrolia.learning.util;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of a video list row (layout video_item_home2): the library's standard player, with
 * its start button and cover (posterImageView), playing a local .mp4.
 */
public class JzvdStdMp4 extends JzvdStd {

    public JzvdStdMp4(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, which lets XML name the class.
     */
    public JzvdStdMp4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
