/*
 * Tracks a two-finger touch gesture. handleTouchEvent decides from each MotionEvent whether a
 * transform starts, continues or ends. updateGestureState keeps copies of the previous and current
 * events and derives finger spacing and pressure from them. isEdgeTouch blocks starts that begin
 * near a screen edge. The stored events are owned copies that must be recycled, which the
 * subclass's reset does. Although the class is abstract, handleTouchEvent casts this to
 * TransformGestureDetector and its listener to TransformListenerAdapter, so it only works through
 * that subclass with such a listener.
 */
package app.blur.shape;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

  public abstract class BaseGestureDetector {
    public final Context context;
    /**
     * Distance in pixels from each screen edge inside which a touch counts as an edge touch,
     * scaled to the device by ViewConfiguration.
     */
    public final float edgeSlop;
     /**
      * rightBound and bottomBound are recomputed on every isEdgeTouch call from the current
      * display size, so they follow rotation.
      */
     public float rightBound;
  public float bottomBound;

    public float previousFingerDiffX;
    public float previousFingerDiffY;
    public float previousPressure;
    public float currentFingerDiffX;
    public float currentFingerDiffY;
    public float currentPressure;
     public MotionEvent previousEvent;
    public MotionEvent currentEvent;
    public boolean inProgress;

    public BaseGestureDetector(Context context) {
        this.context = context;
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    // True when the first or the second pointer lies within the edge slop of the screen
    public boolean isEdgeTouch(MotionEvent event) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        rightBound=metrics.widthPixels-edgeSlop;
        bottomBound=metrics.heightPixels-edgeSlop;

        final float x0 = event.getRawX();
        final float y0 = event.getRawY();

        float x1 = 0, y1 = 0;
        // getRawX() gives screen coordinates only for pointer 0, so this view-to-screen offset is
        // added to pointer 1's view coordinates to place it on screen.
        float dx0 = event.getRawX()-event.getX();
        float dy0=event.getRawY()-event.getY();
        // With a single pointer, x1 and y1 stay 0, and since 0 < edgeSlop whenever edgeSlop is
        // positive, such an event counts as an edge touch.
        if (1 < event.getPointerCount()) {
            x1 = dx0+event.getX(1);
            y1 = dy0 + event.getY(1);
        }

        final boolean p0sleft = x0 < edgeSlop
                || y0 < edgeSlop
                || x0 > rightBound
                || y0 > bottomBound;

        final boolean p1sleft = x1 < edgeSlop
                || y1 < edgeSlop
                || x1 > rightBound
                || y1 > bottomBound;

        // True as soon as either pointer is near an edge; e.g. with edgeSlop 24 on a
        // 1080-pixel-wide screen rightBound is 1056, so a pointer at x 1060 makes the result true.
        return (p0sleft && p1sleft) || p0sleft || p1sleft;
    }
    /**
     * Precondition: previousEvent is not null and both events carry at least two pointers, since
     * pointer index 1 is read from each. The old currentEvent copy is recycled before a fresh copy
     * replaces it.
     */
    public void updateGestureState(MotionEvent event){
        MotionEvent prevEvent = previousEvent;
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        currentEvent = MotionEvent.obtain(event);
        event.getEventTime();
        prevEvent.getEventTime();
        // Pressure is read at the action index, the pointer that caused the event, which is not
        // always pointer 0.
        currentPressure =  event.getPressure(event.getActionIndex());
        previousPressure =  prevEvent.getPressure(prevEvent.getActionIndex());
        final MotionEvent prev = prevEvent;
        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        // Finger spacing is pointer 1 minus pointer 0 in view coordinates; e.g. pointers at (100,
        // 200) and (300, 250) give a diff of (200, 50).
        previousFingerDiffX = px1-px0;
        previousFingerDiffY = py1-py0;
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);
        currentFingerDiffX = cx1-cx0;
        currentFingerDiffY = cy1-cy0;
    }
    public boolean handleTouchEvent(MotionEvent event){

            // Masking drops the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match whichever pointer caused them.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (inProgress) {
                // Only handle ACTION_MOVE, ACTION_POINTER_UP and ACTION_CANCEL
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        updateGestureState(event);
                        // Ratio of current to previous pressure; the listener is only asked when
                        // the ratio is positive. E.g. 0.6 / 0.5 = 1.2 calls onTransform, while a
                        // current pressure of 0 gives 0 and skips it.
                        final float scaleFactor = currentPressure / previousPressure;
                        final boolean success = scaleFactor > 0 && ((TransformGestureDetector)this).listener.onTransform((TransformGestureDetector)this);
                        // previousEvent only advances when the listener accepts the step, so
                        // rejected moves keep being measured against the last accepted event.
                        if (success)
                        {
                            TransformGestureDetector tg = ((TransformGestureDetector)this);
                            tg.previousEvent.recycle();
                            tg.previousEvent = MotionEvent.obtain(event);
                        }
                        break;
                    // Lifting a finger ends the gesture. reset recycles both events and clears
                    // inProgress and started, so the next ACTION_POINTER_DOWN starts fresh.
                    case MotionEvent.ACTION_POINTER_UP:
                        updateGestureState(event);
                        // started is false once a transform has begun, since it only begins after
                        // a non-edge check, so this normally reports the end.
                        if(!((TransformGestureDetector)this).started)
                        {
                            ((TransformGestureDetector.TransformListenerAdapter)((TransformGestureDetector)this).listener).onTransformEnd(((TransformGestureDetector)this));
                        }


                        ((TransformGestureDetector)this).reset();
                        break;

                    // Cancel ends the gesture the same way as a pointer going up, but without
                    // snapshotting the event first.
                    case MotionEvent.ACTION_CANCEL:
                        if(!((TransformGestureDetector)this).started)
                        {
                            ((TransformGestureDetector.TransformListenerAdapter)((TransformGestureDetector)this).listener).onTransformEnd(((TransformGestureDetector)this));
                        }
                        ((TransformGestureDetector)this).reset();
                        break;

                        default:
                        break;
                }
            } else {
                switch (action) {
                    // A second finger going down resets state and stores a copy of the event as
                    // previousEvent, so updateGestureState has a baseline. Both snapshots are the
                    // same event, so the previous and current diffs start out equal. An edge touch
                    // returns early and leaves the transform unstarted.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        ((TransformGestureDetector)this).reset();
                        ((TransformGestureDetector)this).previousEvent = MotionEvent.obtain(event);
                        ((TransformGestureDetector)this).updateGestureState(event);
                        ((TransformGestureDetector)this).started=this.isEdgeTouch(event);
                        if(((TransformGestureDetector)this).started)
                        {
                            return true;
                        }
                        break;

                    // A move only retries the start when started is true, that is, when the last
                    // check found an edge touch. The transform begins once both pointers are away
                    // from the edges.
                    case MotionEvent.ACTION_MOVE:
                        if(!((TransformGestureDetector)this).started)
                        {return true;
                        }
                        ((TransformGestureDetector)this).started=this.isEdgeTouch(event);
                        if(((TransformGestureDetector)this).started)
                        {
                            return true;
                        }
                        break;
                    // Any other action while idle is consumed without starting a transform.
                    default:
                        return true;
                }
                ((TransformGestureDetector.TransformListenerAdapter)((TransformGestureDetector)this).listener).onTransformStart(((TransformGestureDetector)this));
                ((TransformGestureDetector)this).inProgress=true;
            }
        // Every event is reported as handled.
        return true;
    }


}
