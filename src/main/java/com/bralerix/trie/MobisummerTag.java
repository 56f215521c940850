/*
 * Holds a tag entry parsed from JSON, with a picture link and a website link, and is keyed in a
 * Trie by its tag text.
 */
package com.bralerix.trie;

import org.json.JSONException;
import org.json.JSONObject;

public class MobisummerTag extends TrieKey {
    private static final String KEY_TAG = "tag";
    private static final String KEY_IMG_URL = "picture";
    private static final String KEY_URL = "website";

    private String mTag;
    private String mImgUrl;
    private String mUrl;

    /**
     * The tag, picture and website fields are all required; getString throws JSONException if one
     * is missing.
     */
    public MobisummerTag(JSONObject json) throws JSONException {
        mTag = json.getString(KEY_TAG);
        mImgUrl = json.getString(KEY_IMG_URL);
        mUrl = json.getString(KEY_URL);
    }

    @Override
    public String getKey() {
        return mTag;
    }

    public String getTag() {
        return mTag;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "[" +
                "tag:" + mTag + ", " +
                "img:" + mImgUrl + ", " +
                "url:" + mUrl + "]";
    }
}
