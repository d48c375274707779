/*
 * Long-press handler that carries an AppWallView, so the touch listener can reach the view's apps,
 * context and packageName.
 */
package app.wall.view;

import app.wall.gesture.ItemLongPressHandler;

public class AppWallHolder extends ItemLongPressHandler {

    public final AppWallView view;

    public AppWallHolder(AppWallView view) {
        this.view = view;
    }

}
