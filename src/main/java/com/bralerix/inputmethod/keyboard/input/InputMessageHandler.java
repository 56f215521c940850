/*
 * Routes messages posted for the InputHelper to its static dispatch methods, selected by msg.what
 * and given the stored helper and, for most codes, the message. Before dispatching, a try-keyboard
 * check from TryKeyboardManager narrows the accepted codes to six, and every other code is dropped
 * in that mode. Codes not listed in the second switch pass through without effect.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.Handler;
import android.os.Message;

import com.bralerix.manager.TryKeyboardManager;

/**
 * This is an input helper internal message handler.
 */
public final class InputMessageHandler extends Handler
{
    public final InputHelper helper;

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates this handler.
     */
    public InputMessageHandler(InputHelper helper){
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // While in try-keyboard mode only 2000, 2005, 2007, 2009, 2011 and 2016 reach the dispatch
        // switch; for example 2010 or 2012 returns here without any dispatch.
        if (TryKeyboardManager.isInTryKeyboard()) {
            switch (msg.what) {
                case 2000:
                case 2005:
                case 2007:
                case 2009:
                case 2011:
                case 2016:
                    break;
                default:
                    return;
            }
        }
        switch (msg.what)
        {
            case 2000:
            {
                InputHelper.dispatchOnUpdateSuggestion(helper, msg);
                break;
            }

            case 2005:
            {
                InputHelper.dispatchOnUpdateSelection(helper, msg);
                break;
            }

            case 2007:
            {
                InputHelper.dispatchOnBatchSuggestion(helper, msg);
                break;
            }

            case 2006:
            {
                InputHelper.dispatchOnFixSelection(helper);
                break;
            }

            case 2009:
            {
                InputHelper.dispatchOnUpdateShift(helper);
                break;
            }

            case 2016:
            {
                InputHelper.dispatchUpdateTextAll(helper, msg);
                break;
            }

            case 2003:
            {
                InputHelper.dispatchOnUpdateGp(helper, msg);
                break;
            }

            case 2010:
            {
                InputHelper.dispatchOnLanguageSwitch(helper, msg);
                break;
            }

            case 2011:
            {
                InputHelper.dispatchOnEditorAction(helper);
                break;
            }

            case 2012:
            {
                InputHelper.dispatchOnOptionSelect(helper);
                break;
            }
        }
    }
}
