package com.bralerix.inputmethod.keyboard.ui.event;

/** The event sender of the text-art (britenix) tabs. */
public class BritenixEventSender extends BaseEventSender {
}
