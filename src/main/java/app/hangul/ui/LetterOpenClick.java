/*
 * On a tap it checks WRITE_EXTERNAL_STORAGE first. Without the permission, it asks for it and
 * returns, so after granting it the user taps again to open the screen. With it, it starts
 * HangulVowelConsonantsDetailActivity with SELECT_LETTER set; for example, cell 3 gives 222.
 */
package app.hangul.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.support.PermissionUtil;

/**
 * The icon beside a chart 2 letter's spelling: opens that letter's detail screen. Chart 2 cell p
 * is letter 219 + p. Without storage permission it only asks for it.
 */
public class LetterOpenClick implements View.OnClickListener {
    public final ContentFragmentSecond fragment;
    /**
     * Fixed at construction, so each cell needs its own listener.
     */
    public final int position;

    public LetterOpenClick(ContentFragmentSecond fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!PermissionUtil.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtil.requestPermissions(fragment.getActivity());
        } else {
            Intent intent = new Intent(fragment.getContext(), HangulVowelConsonantsDetailActivity.class);
            intent.putExtra("SELECT_LETTER", 219 + position);
            fragment.startActivity(intent);
        }
    }
}
