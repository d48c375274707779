package com.renvevik.photoeditorblur;

/** Resets the editor's static state that outlives the screen. */
public class BackPressHandler {
    public static void handle() {
        // The next editor's new TouchImageView highlights category 0, so it shows that one.
        Shapeblur.categoryIndex = 0;
    }
}
