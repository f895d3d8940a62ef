/*
 * Opens the letter detail screen for a fixed position when clicked, but only if the storage write
 * permission is already granted. Otherwise it asks the fragment to request the permission and does
 * nothing more, so the user must click again after granting.
 */
package app.hangul.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.support.PermissionUtil;

public class LetterOpenClickListener implements View.OnClickListener {
    public final ContentFragment fragment;
    public final int position;

    public LetterOpenClickListener(ContentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!PermissionUtil.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.requestStoragePermission();
        } else {
            Intent intent = new Intent(fragment.getContext(), HangulVowelConsonantsDetailActivity.class);
            // The detail screen reads the chosen position from the SELECT_LETTER extra.
            intent.putExtra("SELECT_LETTER", position);
            fragment.startActivity(intent);
        }
    }
}
