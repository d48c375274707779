/*
 * Makes the same label-based choice as the Manualblur variant, but for Shapeblur. The chosen label
 * is stored in imagePath before the camera or gallery opens, Cancel dismisses the dialog, and
 * other labels are ignored.
 */
package app.blur.ui;

import android.content.DialogInterface;

import com.renvevik.photoeditorblur.Shapeblur;

public class ShapeSourceDialogListener implements DialogInterface.OnClickListener {

    public final Shapeblur shapeblur;
    public final CharSequence[] options;

    public ShapeSourceDialogListener(Shapeblur shapeblur, CharSequence[] options) {
        this.shapeblur = shapeblur;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Entries must be Strings with exactly these texts for equals to match.
        if (options[which].equals("Take Photo")) {
            shapeblur.imagePath = "Take Photo";
            shapeblur.openCamera();
        } else if (options[which].equals("Choose from Gallery")) {
            shapeblur.imagePath = "Choose from Gallery";
            shapeblur.openGallery();
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
