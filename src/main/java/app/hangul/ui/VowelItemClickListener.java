/*
 * Handles a tap on one vowel tile from VowelAdapter. Ids 11 and 12 are ignored. A non-member at or
 * past defaultSize gets the upgrade prompt. Without storage permission, the confirm dialog is
 * shown. Otherwise, the detail activity opens with the id under owner.selectLetter.
 */
package app.hangul.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zenrolia.learning.hangul.HangulVowelConsonantsDetailActivity;

import app.support.PermissionUtil;

public class VowelItemClickListener implements View.OnClickListener {
    public final VowelAdapter owner;
    public final String letter;
    public final int position;

    public VowelItemClickListener(VowelAdapter owner, String letter, int position) {
        this.owner = owner;
        this.letter = letter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Integer.valueOf throws on a non-numeric letter string, before any of the checks run.
        int selectLetterId = Integer.valueOf(letter);
        //空的不要点击
        Log.i("AboutHangulDetailVowelsAdapter","onItemConsonantsViewClicked:"+selectLetterId);
        if ((selectLetterId == 11)||(selectLetterId == 12)) return;
        if (owner.prefs.isMember()) {
            // Membership sets defaultSize to zero on the shared adapter, which turns the limit off
            // for every later tap.
            owner.defaultSize = 0;
        }
        // A position at or past defaultSize prompts the upgrade instead of opening the screen. The
        // permission check runs only after this gate.
        if (owner.defaultSize > 0 && position >= owner.defaultSize) {
            VowelAdapter.promptUpgrade(owner);
            return;
        }

        boolean permissionGranted = PermissionUtil.hasPermission(VowelAdapter.contextOf(owner), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permissionGranted) {
            owner.showConfirmDialog();
            return;
        }
        Intent intent = new Intent(VowelAdapter.contextOf(owner), HangulVowelConsonantsDetailActivity.class);
        intent.putExtra(owner.selectLetter, selectLetterId);
        VowelAdapter.contextOf(owner).startActivity(intent);
    }

  }
