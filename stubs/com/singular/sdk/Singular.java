// Stand-in for the Singular SDK (singular_sdk, not served by any registry here): events and ad
// revenue are accepted and recorded nowhere.
package com.singular.sdk;

import org.json.JSONObject;

public final class Singular {
    private Singular() {}

    public static boolean eventJSON(String name, JSONObject args) {
        return false;
    }

    public static void adRevenue(SingularAdData adData) {}
}
