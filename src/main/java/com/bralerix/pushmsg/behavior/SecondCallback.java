/*
 * Receives the result of SecondBehavior's pull. Either outcome clears the behavior's in-flight
 * flag and then writes FAILED or FINISH, plus the current time, under SecondBehavior's preference
 * keys.
 */
package com.bralerix.pushmsg.behavior;

import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.utils.app.SharedPreferencesUtils;

public final class SecondCallback implements PullMsgManager.PullCallBack {

    public final SecondBehavior behavior;

    public SecondCallback(SecondBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void error(Exception e) {
        SecondBehavior.resetProcessing(behavior);
        SharedPreferencesUtils.setInt("reqeust_finished_8_clock", RequestBehavior.STATE.FAILED);
        // The next canNext compares this time with now to decide whether it is still the same day
        // and whether two hours have passed.
        SharedPreferencesUtils.setLong("request_finished_8_clock_time", System.currentTimeMillis());
    }

    @Override
    public final void success() {
        SecondBehavior.resetProcessing(behavior);
        SharedPreferencesUtils.setInt("reqeust_finished_8_clock", RequestBehavior.STATE.FINISH);
        SharedPreferencesUtils.setLong("request_finished_8_clock_time", System.currentTimeMillis());
    }
}
