/*
 * Handles listener registration on the looper of the thread that builds it: code 2016 goes to
 * dispatchAddInputListener and 2017 to dispatchRmInputListener, and other codes are ignored.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.Handler;
import android.os.Message;

public final class SecondaryMessageHandler extends Handler
{
    public final InputHelper helper;

    public SecondaryMessageHandler(InputHelper helper){
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 2016:
            {
                InputHelper.dispatchAddInputListener(helper, msg);
                break;
            }
            case 2017:
            {
                InputHelper.dispatchRmInputListener(helper, msg);
                break;
            }
        }
    }
}
