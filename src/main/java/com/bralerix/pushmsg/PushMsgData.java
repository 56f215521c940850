/*
 * Holds one message's fields with no logic of its own; every field is public and filled by the
 * code that parses or reads it.
 */
package com.bralerix.pushmsg;

/**
 * One push message as the server sends it (see PushMsgHelper.parseOriginalMsg) and as
 * PushMsgSQLHelper stores it: when it triggers, what the notification shows, where a tap leads.
 */
public class PushMsgData {
    /**
     * Key of the message: PushMsgDbHelper makes it UNIQUE and PullMsgManager keeps it as a decimal
     * string.
     */
    public int pubId;
    /** 1, 6, 7 notifications; 4 withdraws an earlier message. */
    public int msgType;
    /** 101 shows at once; other values wait for that trigger. */
    public int trigCondition;
    public String trigConditionExtra;
    public int preConditionKB;
    public int preConditionNetwork;
    /** yyyy-MM-dd HH:mm:ss */
    public String startTime;
    public String endTime;
    /** Seconds to wait before showing. */
    public int trigDelay;
    public int isPull;

    public String title;
    public String subTitle;
    public String icon;
    /**
     * Image URLs; CanvasAnimatorEndListener skips empty ones and downloads the rest.
     */
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public int remindShock;
    public int remindRing;
    /** 1 shows even when the user turned notifications off in the app. */
    public int force;
    public String newsType;
    public int newsId;

    public int targetType;
    public String targetValue;
    public String themeKey;
    public int count;
    public String position;

    public int contentCount;
    public int type;
    public PushMsgRedDots redDots;

    /** The tap intent, serialized when the message is stored. */
    public String notificationIntentUri;
}
