package app.base.text.util;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TextHelper {

    /**
     * Sets the view's text size and returns layout params of the given size.
     */
    public static LinearLayout.LayoutParams sizedParams(TextView view, float textSize, int width, int height) {
        view.setTextSize(textSize);
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * A builder that starts with the given text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
