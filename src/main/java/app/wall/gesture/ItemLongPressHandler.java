/*
 * Base long-press callback whose default onLongPress does nothing.
 */
package app.wall.gesture;

public abstract class ItemLongPressHandler {
    public void onLongPress() {
    }
}
