/*
 * Runs Shapeblur's whole editor, then hides its category list, shape list and border checkbox.
 * Only the New button gets new behaviour, a photo-source dialog; every other click goes to the
 * parent.
 */
package com.renvevik.photoeditorblur;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import app.blur.ui.ManualSourceDialogListener;

/**
 * The freehand editor: Shapeblur without the shapes. Selectblur.mode 2 makes its TouchImageView
 * paint instead of placing a shape.
 */
public class Manualblur extends Shapeblur {
    public String selectedOption;

    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the parent's layout and views exist before they are hidden.
        super.onCreate(savedInstanceState);
        categoryRecycler.setVisibility(View.GONE);
        shapesRecycler.setVisibility(View.GONE);
        borderCheckBox.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        if (view.getId() != R.id.newBtn) {
            super.onClick(view);
            return;
        }
        final CharSequence[] items = new CharSequence[]{"Choose from Gallery", "Take Photo", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        // The listener gets the same items array that the dialog lists.
        builder.setItems(items, new ManualSourceDialogListener(this, items));
        builder.show();
    }
}
