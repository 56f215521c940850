/*
 * Pairs an int event type with an optional payload in final fields; the one-argument constructor
 * leaves the payload null, and toString prints both.
 */
package com.bralerix.inputmethod.keyboard.ui.util.app;

/**
 * A message posted on the EventBus: a type code saying what happened and an optional object that
 * goes with it.
 */
public class EventMsg {
    public final int type;
    public final Object obj;

    public EventMsg(int type) {
        this(type, null);
    }

    public EventMsg(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "EventMsg(" + type + ", " + obj + ")";
    }
}
