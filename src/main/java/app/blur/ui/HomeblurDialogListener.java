/*
 * Dialog button handler that first cancels the dialog and then asks Homeblur to open its settings
 * from the stored Homeblur instance.
 */
package app.blur.ui;

import android.content.DialogInterface;

import com.renvevik.photoeditorblur.Homeblur;

public class HomeblurDialogListener implements DialogInterface.OnClickListener {

    public final Homeblur homeblur;

    public HomeblurDialogListener(Homeblur homeblur) {
        this.homeblur = homeblur;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Homeblur.openSettingsFrom(homeblur);
    }
}
