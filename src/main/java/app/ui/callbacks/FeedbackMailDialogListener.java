/*
 * Opens an email draft to the support address when the contact button of AlipayResultHandler's
 * payment-failure dialog is tapped.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class FeedbackMailDialogListener implements DialogInterface.OnClickListener {

    public final AlipayResultHandler owner;

    public FeedbackMailDialogListener(AlipayResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the subject and an
        // empty body are prefilled.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:feedback@mail.example"));
        data.putExtra(Intent.EXTRA_SUBJECT, "Korean Phrases Feedback & Help");
        data.putExtra(Intent.EXTRA_TEXT, "");
        // started from the application context, so it needs its own task
        data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.getApplicationContext().startActivity(data);
    }
}
