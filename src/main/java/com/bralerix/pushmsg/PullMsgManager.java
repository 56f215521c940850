/*
 * Pulls the waiting messages from sServerUrl on a pool thread, turns each JSON object into a
 * key-to-value HashMap for PushMsgHelper.onReceivedPullMessage, and reports the outcome through
 * PullCallBack. Two string sets in the "pull_msg" preferences record the pubIds that arrived by
 * pull and the pubIds already shown, and shown_day holds the last day a message was shown. One
 * instance per process comes from getInstance, and setServerUrl must run before a pull can
 * succeed.
 */
package com.bralerix.pushmsg;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bralerix.utils.AsyncHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The pull side of push messages: fetches the waiting messages from the message server and hands
 * them to {@link PushMsgHelper}, and remembers which pubIds came by pull and which were shown.
 */
public class PullMsgManager {

    /**
     * Both methods are called on the pool thread that ran the pull, not on the main thread.
     */
    public interface PullCallBack {
        void error(Exception e);

        void success();
    }

    private static final String PREFS = "pull_msg";
    private static final String KEY_PULLED = "pulled_ids";
    private static final String KEY_SHOWN = "shown_ids";
    private static final String KEY_SHOWN_DAY = "shown_day";

    private static PullMsgManager sInstance;

    /** Address the messages are pulled from; nothing is pulled while it is unset. */
    private static String sServerUrl;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized PullMsgManager getInstance() {
        if (sInstance == null) {
            sInstance = new PullMsgManager();
        }
        return sInstance;
    }

    public static void setServerUrl(String url) {
        sServerUrl = url;
    }

    /** Fetches {"data": [message, …]} and passes the messages on; the callback gets the outcome. */
    public void pullInternal(PullCallBack callBack) {
        AsyncHelper.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                // An unset address fails the pull through error instead of returning early.
                if (TextUtils.isEmpty(sServerUrl)) {
                    throw new IOException("no message server set");
                }
                List<HashMap> list = new ArrayList<>();
                // try-with-resources closes the response before the messages are handed on; a
                // non-2xx answer, e.g. 500, or a missing body fails the pull.
                try (Response response = client.newCall(new Request.Builder().url(sServerUrl).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("pull failed: " + response.code());
                    }
                    // A missing or non-array "data" leaves the list empty, so the helper is not
                    // called but success still is; an element that is not an object throws and
                    // fails the whole pull.
                    JSONArray data = new JSONObject(response.body().string()).optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        HashMap<String, Object> map = new HashMap<>();
                        // Values are copied as org.json returns them, so nested objects stay
                        // JSONObject or JSONArray and a JSON null stays JSONObject.NULL.
                        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            map.put(key, item.get(key));
                        }
                        list.add(map);
                    }
                }
                if (!list.isEmpty()) {
                    PushMsgHelper.getInstance().onReceivedPullMessage(list);
                }
                callBack.success();
            } catch (Exception e) {
                callBack.error(e);
            }
        });
    }

    public void savePullMsgHistory(Context context, int pubId) {
        addId(context, KEY_PULLED, pubId);
    }

    /**
     * Ids are stored as decimal strings, so pubId is converted the same way; an absent set reads
     * as empty and gives false.
     */
    public boolean checkIsPullMsg(Context context, int pubId) {
        return ids(context, KEY_PULLED).contains(String.valueOf(pubId));
    }

    public void markMsgShown(Context context, int pubId) {
        addId(context, KEY_SHOWN, pubId);
    }

    public boolean checkMsgHasShown(Context context, int pubId) {
        return ids(context, KEY_SHOWN).contains(String.valueOf(pubId));
    }

    /** Records that a message reached the notification bar today. */
    public void markShownMsgToday(Context context) {
        prefs(context).edit().putString(KEY_SHOWN_DAY, today()).apply();
    }

    private static String today() {
        // Eight digits, year then month then day, in the device's default time zone; Locale.US
        // keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Set<String> ids(Context context, String key) {
        return prefs(context).getStringSet(key, new HashSet<>());
    }

    private static synchronized void addId(Context context, String key, int pubId) {
        // The set getStringSet returns must not be changed in place, so it is copied first; an id
        // already present leaves the set as it was. The class lock keeps two addId calls from
        // reading the same old set and losing one id.
        Set<String> set = new HashSet<>(ids(context, key));
        set.add(String.valueOf(pubId));
        prefs(context).edit().putStringSet(key, set).apply();
    }
}
