/*
 * Pulls messages once a day, but only from 16:00 on, and keeps the result and its time under two
 * preference keys. canNext decides whether the chain moves on to the next step and, through
 * intercept, whether this step's process may pull. process pulls only while the saved state is
 * NONE, and it marks the pull as in flight so that repeated calls don't start a second one.
 * RightNowCallback clears that mark and writes FINISH or FAILED together with the time.
 */
package com.bralerix.pushmsg.behavior;

import android.content.Context;

import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.utils.app.DateUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.Calendar;
import java.util.Date;

public class RightNowBehavior extends RequestBehavior {

    /**
     * Set in process and cleared by RightNowCallback through resetProcessing.
     */
    private boolean mIsProcessing; // 正在请求时拦截重复请求
    private final String REQUEST_FINISHED = "reqeust_finished_7_clock";
    private final String REQUEST_TIME = "request_finished_7_clock_time";

    public RightNowBehavior(Context context, RequestBehavior behavior) {
        super(behavior, context);
    }

    public static void resetProcessing(RightNowBehavior behavior) {
        behavior.mIsProcessing = false;
    }

    @Override
    public boolean canNext() {
        // 不到 16:00，不请求
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Before 16:00 the chain stops here, and neither this step nor any later one runs.
        if (currentHour < 16) {
            intercept(true);
            return false;
        }
        // 检查当前时间与保存时间
        long lastTime = SharedPreferencesUtils.getLong(REQUEST_TIME, 0);
        // Counts as today when a time was saved and DateUtils.differentDays from that time to now
        // is zero or less; with no saved time, this is the first request of the day.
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
                // 是否超过一个小时
                if (System.currentTimeMillis() - lastTime < 1000 * 60 * 60) {
                    intercept(true);
                    return false;
                } else {
                    // 判断是不是第二天
                    if (DateUtils.differentDays(new Date(lastTime + 1000 * 60 * 60), new Date()) > 0) {
                        intercept(true);
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } else {
            // 今天第一次请求
            SharedPreferencesUtils.setInt(REQUEST_FINISHED, STATE.NONE);
            intercept(mIsProcessing);
            return false;
        }
    }

    @Override
    public void process() {
        int state = SharedPreferencesUtils.getInt(REQUEST_FINISHED, STATE.NONE);
        if (state == STATE.NONE) {
            // The flag is set before the call, so a canNext that runs before the callback arrives
            // intercepts instead of pulling again.
            mIsProcessing = true;
            PullMsgManager.getInstance().pullInternal(new RightNowCallback(this));
        }
    }


}
