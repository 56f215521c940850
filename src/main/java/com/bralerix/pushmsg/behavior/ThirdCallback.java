/*
 * Receives the result of ThirdBehavior's pull. Either outcome clears the behavior's in-flight flag
 * and writes FAILED or FINISH, plus the current time, under ThirdBehavior's keys.
 */
package com.bralerix.pushmsg.behavior;

import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.utils.app.SharedPreferencesUtils;

public final class ThirdCallback implements PullMsgManager.PullCallBack {

    public final ThirdBehavior behavior;

    public ThirdCallback(ThirdBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void error(Exception e) {
        ThirdBehavior.resetProcessing(behavior);
        SharedPreferencesUtils.setInt("reqeust_finished_10_clock", RequestBehavior.STATE.FAILED);
        // With FAILED and a time from today, ThirdBehavior.canNext lets the chain move to the next
        // step.
        SharedPreferencesUtils.setLong("request_finished_10_clock_time", System.currentTimeMillis());
    }

    @Override
    public final void success() {
        ThirdBehavior.resetProcessing(behavior);
        SharedPreferencesUtils.setInt("reqeust_finished_10_clock", RequestBehavior.STATE.FINISH);
        SharedPreferencesUtils.setLong("request_finished_10_clock_time", System.currentTimeMillis());
    }
}
