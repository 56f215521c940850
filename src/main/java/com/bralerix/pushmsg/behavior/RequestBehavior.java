/*
 * Base for a chain of timed request steps, each holding the next step, the Context and an
 * intercept flag. processInternal asks the current step's canNext: on true the call moves to the
 * next step, or stops if there is none; on false the step runs process, unless canNext has just
 * set the intercept flag.
 */
package com.bralerix.pushmsg.behavior;

import android.content.Context;

/**
 * 请求的 behavior 模式
 * 定时请求，每个 behavior 处理一个时间点，依次交给下一个 behavior
 * 请求成功失败会返回回来，并且保存状态
 */
public abstract class RequestBehavior {

    // 请求的状态
    public interface STATE {
        int NONE = 0; // 没有请求
        int FINISH = 1;  // 请求成功
        int FAILED = 2; // 请求失败
    }

    private boolean mIntercept;
    private RequestBehavior mNext;
    protected Context mContext;

    public RequestBehavior(RequestBehavior behavior, Context context) {
        mNext = behavior;
        mContext = context;
    }

    public void intercept(boolean intercept) {
        mIntercept = intercept;
    }

    /**
     * canNext must run first, because it both chooses the branch and sets the mIntercept value
     * that the else branch reads.
     */
    public void processInternal() {
        if (canNext()) {
            if (mNext != null) {
                mNext.processInternal();
            }
        } else {
            if (!mIntercept) {
                process();
            }
        }
    }

    public abstract boolean canNext();

    public abstract void process();

}
