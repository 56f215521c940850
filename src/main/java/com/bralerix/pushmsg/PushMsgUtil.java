/*
 * Static, stateless helpers for push messages: joining a list of strings with the "__,__"
 * separator and splitting it back, turning a date-time string into epoch milliseconds, and reading
 * a text file from external storage.
 */
package com.bralerix.pushmsg;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushMsgUtil {
    public static final String STR_SEPARATOR = "__,__";

    public static List<String> convertStringToList(String in) {

        // A null or empty input gives null. String.split treats the separator as a regex and drops
        // trailing empty pieces, so "a__,__b__,__" becomes [a, b].
        if (TextUtils.isEmpty(in)) {
            return null;
        }

        String[] tempArr = in.split(STR_SEPARATOR);
        List<String> outList = new ArrayList<>(tempArr.length);
        Collections.addAll(outList, tempArr);
        return outList;
    }

    public static String convertListToString(List<String> strList) {
        // This reverses convertStringToList, so [a, b] becomes "a__,__b"; an element that itself
        // contains the separator comes back as two elements after a round trip.
        if (strList == null || strList.size() == 0) {
            return null;
        }

        String strOut = "";
        for (int i = 0; i < strList.size(); i++) {
            strOut += strList.get(i);
            if (i < strList.size() - 1) {
                strOut += STR_SEPARATOR;
            }
        }
        return strOut;
    }

    /**
     * @param    sDate    yyyy-MM-dd HH:mm:ss Format
     * @return   milliseconds or return 0 if error occurred
     */
    public static long getTime(String sDate) {
        // The pattern uses the default time zone and locale, so the same text can give different
        // milliseconds in different zones; null, empty or unparsable input returns 0.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (sDate != null && !sDate.isEmpty()) {
            try {
                return sdf.parse(sDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String readJsonStringFromFile() {
        String result = null;

        // The pushmsg folder and an empty json.txt are created when missing, so the first call
        // returns an empty string; an IOException while creating or reading the file returns null.
        File dir = new File(Environment.getExternalStorageDirectory(), "/pushmsg");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, "json.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return result;
            }
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line = "";
            String content = "";
            // Lines are concatenated with their line breaks dropped, so a file holding the two
            // lines { and } yields {}.
            while ((line = br.readLine()) != null) {
                content += line;
            }

            br.close();
            result = content;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // do nothing.
                }
            }
        }
        return result;
    }
}
