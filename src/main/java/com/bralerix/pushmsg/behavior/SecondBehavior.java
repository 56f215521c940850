/*
 * Daily request step with no hour gate. It pulls once while the saved state is NONE, stops the
 * chain once the state is FINISH, and after a failure waits two hours before handing over to the
 * next step. A flag marks a pull in flight, and SecondCallback clears it. The callback also writes
 * the state and time keys that canNext reads.
 */
package com.bralerix.pushmsg.behavior;

import android.content.Context;

import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.utils.app.DateUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.Date;

public class SecondBehavior extends RequestBehavior {

    private final String REQUEST_FINISHED = "reqeust_finished_8_clock";
    private final String REQUEST_TIME = "request_finished_8_clock_time";

    /**
     * Set by process before pulling and cleared by SecondCallback through resetProcessing.
     */
    private boolean mIsProcessing;

    public SecondBehavior(Context context, RequestBehavior behavior) {
        super(behavior, context);
    }

    public static void resetProcessing(SecondBehavior behavior) {
        behavior.mIsProcessing = false;
    }

    @Override
    public boolean canNext() {
        // 检查当前时间与保存时间
        long lastTime = SharedPreferencesUtils.getLong(REQUEST_TIME, 0);
        // Today's result counts when a time was saved and differentDays from it to now is zero or
        // less.
        boolean todayRequest = lastTime != 0 && DateUtils.differentDays(new Date(lastTime), new Date()) <= 0;
        if (todayRequest) {
            int state = SharedPreferencesUtils.getInt(REQUEST_FINISHED, STATE.NONE);
            if (state == STATE.NONE) {
                intercept(mIsProcessing);
                return false;
            } else if (state == STATE.FINISH) {
                intercept(true);
                return false;
            } else {
                // 是否超过两个小时
                if (System.currentTimeMillis() - lastTime < 1000 * 60 * 60 * 2) {
                    intercept(true);
                    return false;
                } else {
                    // 判断是不是第二天
                    if (DateUtils.differentDays(new Date(lastTime + 1000 * 60 * 60 * 2), new Date()) > 0) {
                        intercept(true);
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } else {
            // No result saved today, so reset to NONE and let process() send the request unless
            // one is already in flight.
            SharedPreferencesUtils.setInt(REQUEST_FINISHED, STATE.NONE);
            intercept(mIsProcessing);
            return false;
        }
    }

    @Override
    public void process() {
        int state = SharedPreferencesUtils.getInt(REQUEST_FINISHED, STATE.NONE);
        if (state == STATE.NONE) {
            // The flag is set before the pull starts, so the next canNext intercepts until the
            // callback clears it.
            mIsProcessing = true;
            PullMsgManager.getInstance().pullInternal(new SecondCallback(this));
        }
    }

}
