/*
 * Receives the result of RightNowBehavior's pull. Both outcomes clear the behavior's in-flight
 * flag and then write FAILED or FINISH, plus the current time, under the same keys that
 * RightNowBehavior reads.
 */
package com.bralerix.pushmsg.behavior;

import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.utils.app.SharedPreferencesUtils;

public final class RightNowCallback implements PullMsgManager.PullCallBack {

    public final RightNowBehavior behavior;

    public RightNowCallback(RightNowBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void error(Exception e) {
        RightNowBehavior.resetProcessing(behavior);
        SharedPreferencesUtils.setInt("reqeust_finished_7_clock", RequestBehavior.STATE.FAILED);
        // This time starts the one-hour wait after a failure, and it also makes the next canNext
        // treat today as already requested.
        SharedPreferencesUtils.setLong("request_finished_7_clock_time", System.currentTimeMillis());
    }

    @Override
    public final void success() {
        RightNowBehavior.resetProcessing(behavior);
        SharedPreferencesUtils.setInt("reqeust_finished_7_clock", RequestBehavior.STATE.FINISH);
        SharedPreferencesUtils.setLong("request_finished_7_clock_time", System.currentTimeMillis());
    }
}
