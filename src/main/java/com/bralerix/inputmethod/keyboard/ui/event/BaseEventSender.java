package com.bralerix.inputmethod.keyboard.ui.event;

/** Reports the events of a fun-content tab (its pages shown, its items sent); one kind per tab. */
public abstract class BaseEventSender {
}
