/*
 * Turns a completed tap on a RecyclerView row into a recorded click plus an ACTION_VIEW intent for
 * that row's app URL, and sends long presses on a row to a handler. The GestureDetector decides
 * whether a touch finishes a single tap. onInterceptTouchEvent then finds the row position and
 * reaches the AppWallView's app list through the handler, which must be an AppWallHolder.
 */
package app.wall.gesture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.wall.view.AppWallHolder;

/**
 * RecyclerView item click listener
 */
public class AppWallTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector detector;
    public ItemLongPressHandler listener;

    public AppWallTouchListener(
            Context context,
            final RecyclerView recyclerView,
            final ItemLongPressHandler longPressHandler
    ) {
        listener = longPressHandler;
        // Returning true from onSingleTapUp makes detector.onTouchEvent report true on the tap's
        // up event, and that is what triggers the launch below.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Long presses outside any row, or with no handler, do nothing.
                if (child != null && longPressHandler != null) {
                    recyclerView.getChildLayoutPosition(child);
                    longPressHandler.onLongPress();
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The casts below need the handler passed to the constructor to be an AppWallHolder, or
        // they throw ClassCastException.
        if (child != null && listener != null && detector.onTouchEvent(e)) {
            // The layout position indexes view.apps directly, so the adapter's rows must follow
            // the order of that list.
            int i = rv.getChildLayoutPosition(child);
            ((AppWallHolder) listener).view.recordClick(((AppWallHolder) listener).view.apps.get(i).id, ((AppWallHolder) listener).view.packageName);
            ((AppWallHolder) listener).view.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((((AppWallHolder) listener).view.apps.get(i).appUrl))));
        }
        // Always returning false leaves every touch to the RecyclerView, so scrolling keeps
        // working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
