/*
 * Handles a tap on one consonant tile from ConsonantsAdapter. Three checks run in order before the
 * detail screen opens. Id 14 is ignored. A non-member at or past freeLimit gets the upgrade
 * dialog. Missing storage permission brings up the permission dialog. Only when all three pass is
 * the letter id sent as an extra under owner.selectLetterKey.
 */
package app.hangul.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.support.PermissionUtil;

public class ConsonantItemClickListener implements View.OnClickListener {
    public final ConsonantsAdapter owner;
    public final String letter;
    public final int position;

    public ConsonantItemClickListener(ConsonantsAdapter owner, String letter, int position) {
        this.owner = owner;
        this.letter = letter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int seletterLetterId = Integer.valueOf(letter);
        //空的不要点击
        Log.i("AboutHangulDetailVowelsAdapter","onItemConsonantsViewClicked:"+seletterLetterId);
        if (seletterLetterId == 14) return;
        if (owner.settings.isMember()) {
            // Membership sets freeLimit to zero on the shared adapter, so later taps skip the
            // limit check too. With the default freeLimit of 9, a non-member tapping position 9 or
            // above is sent to the upgrade dialog.
            owner.freeLimit = 0;
        }
        if (owner.freeLimit > 0 && (position >= owner.freeLimit)) {
            ConsonantsAdapter.triggerUpgrade(owner);
            return;
        }
        boolean permissionGranted = PermissionUtil.hasPermission(ConsonantsAdapter.getContext(owner), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permissionGranted) {
            owner.showStorageDialog();
            return;
        }

        Intent intent = new Intent(ConsonantsAdapter.getContext(owner), HangulVowelConsonantsDetailActivity.class);
        intent.putExtra(owner.selectLetterKey, seletterLetterId);
        ConsonantsAdapter.getContext(owner).startActivity(intent);
    }
}
