/*
 * Concrete gesture detector that carries the listener and the started flag used by
 * BaseGestureDetector.handleTouchEvent. reset recycles both stored events and clears the progress
 * flags.
 */
package app.blur.shape;

import android.content.Context;

public class TransformGestureDetector extends BaseGestureDetector {
    public final TransformListener listener;
    public boolean started;
    public void reset() {
        if(previousEvent!=null)
        {
            previousEvent.recycle();
            previousEvent=null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        inProgress=false;
        started=false;
    }
    public TransformGestureDetector(Context context, TransformListener listener) {
        super(context);
        this.listener=listener;
    }

    /**
     * Listeners passed in must extend this adapter, since handleTouchEvent casts to it for the
     * start and end callbacks.
     */
    public static abstract class TransformListenerAdapter implements TransformListener{
        public boolean onTransformStart (TransformGestureDetector detector){return true;};
        public void onTransformEnd (TransformGestureDetector detector){};
    };
    public interface TransformListener {
        public boolean onTransform(TransformGestureDetector detector);
    }
}
