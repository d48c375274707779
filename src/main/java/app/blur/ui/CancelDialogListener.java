/*
 * Dialog button handler that only cancels the dialog; the Homeblur argument is not kept.
 */
package app.blur.ui;

import android.content.DialogInterface;

import com.renvevik.photoeditorblur.Homeblur;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(Homeblur homeblur) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
