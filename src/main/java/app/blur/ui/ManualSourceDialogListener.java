/*
 * Handles a choice in a photo-source list by comparing the chosen label. It records the label in
 * Manualblur.selectedOption and opens the camera or the gallery, dismisses the dialog on Cancel,
 * and does nothing for any other label.
 */
package app.blur.ui;

import android.content.DialogInterface;

import com.renvevik.photoeditorblur.Manualblur;

public class ManualSourceDialogListener implements DialogInterface.OnClickListener {

    public final Manualblur manualblur;
    public final CharSequence[] options;

    public ManualSourceDialogListener(Manualblur manualblur, CharSequence[] options) {
        this.manualblur = manualblur;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // equals only matches entries that are Strings with exactly this text.
        if (options[which].equals("Take Photo")) {
            manualblur.selectedOption = "Take Photo";
            manualblur.openCamera();
        } else if (options[which].equals("Choose from Gallery")) {
            manualblur.selectedOption = "Choose from Gallery";
            manualblur.openGallery();
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
