/*
 * Forwards each touch on a view to one of four static helpers of InMobiAdActivity and returns that
 * helper's result as the consumed flag. The helper is chosen by the touchType fixed at
 * construction.
 */
package inmobi;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchListener implements View.OnTouchListener
{
    public final InMobiAdActivity activity;
    public final int touchType;

    public InMobiTouchListener(InMobiAdActivity activity, int touchType)
    {
        this.touchType = touchType;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Values 0, 1 and 2 select a, b and c; any other value, negatives included, falls through
        // to d.
        switch (touchType) {
            case 0:
                return InMobiAdActivity.a(activity, view, event);

            case 1:
                return InMobiAdActivity.b(activity, view, event);

            case 2:
                return InMobiAdActivity.c(activity, view, event);

            default:
                return InMobiAdActivity.d(activity, view, event);
        }
    }
}
