/*
 * Dialog button listener that closes its dialog for whichever button index it receives.
 */
package app.hangul.ui;

import android.content.DialogInterface;

/**
 * 对话框 点击事件监听类
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ContentFragment owner;

    public DismissDialogListener(ContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss(); // 关闭对话框
    }
}
