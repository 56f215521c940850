/*
 * Runs InputHelper work on whatever looper the constructor receives. Each message's what code
 * picks one static InputHelper dispatch method and passes it the stored helper, plus the message
 * itself for 1005. Unrecognised codes are ignored.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Dispatches InputHelper work messages on the given looper.
 */
public final class InputHelperHandler extends Handler
{
    public final InputHelper helper;

    /**
     * The looper decides which thread every dispatch below runs on, and the helper stays fixed for
     * the handler's lifetime.
     */
    public InputHelperHandler(InputHelper helper, Looper looper){
        super(looper);
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1000:
            {
                InputHelper.dispatchUpdateSuggestion(helper);
                break;
            }

            case 1005:
            {
                InputHelper.dispatchBatchSuggestion(helper, msg);
                break;
            }

            case 1008:
            {
                InputHelper.dispatchGetTextAll(helper);
                break;
            }

            case 2018:
            {
                InputHelper.dispatchOnUpdateSelectionInThirdThread(helper);
                break;
            }

            default:
                break;
        }
    }
}
