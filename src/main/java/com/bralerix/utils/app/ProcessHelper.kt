/*
 * Finds the name of the current process and tests it against a fixed set of process-name
 * fragments. getProcessName tries Application.getProcessName on API 28 and above, then
 * /proc/self/cmdline, then ActivityManager's list of running processes. Last of all it uses the
 * application's declared process name, and it returns "" if every source fails.
 * hasBreakForProcessName is a plain substring test that needs no Context.
 */
package com.bralerix.utils.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.bralerix.plugin.BuildConfig
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object ProcessHelper {
    /**
     * Matching uses contains, so "pkg:Search" matches, and so does any name holding the fragment
     * anywhere.
     */
    private const val SEARCH_PROCESS_NAME = ":Search"
    private const val AD_SERVICE_PROCESS_NAME = ":yolo"
    private const val WEB_ACTIVITY_PROCESS_NAME = ":webActivity"
    private const val APP_METRICA_PROCESS_NAME = ":AppMetrica"
    private const val CONTROL_CENTER_PROCESS_NAME = ":ControlCenter"

    private const val TAG = "ProcessHelper"

    private fun getActivityManagerForProcessName(context: Context): String {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val processList = manager?.runningAppProcesses
        // If the service is missing or the list is null, the code goes straight to the
        // applicationInfo fallback.
        if (processList != null) {
            val myPid = Process.myPid()
            for (process in processList) {
                if (process.pid == myPid) {
                    return process.processName ?: ""
                }
            }
        }

        val appInfo = context.applicationInfo
        // This is the process name declared for the application, which may differ from the name of
        // a secondary process.
        return appInfo.processName ?: ""
    }

    @JvmStatic
    fun getProcessName(context: Context): String {
        var result: String? = null
        // Application.getProcessName exists only from API 28, so older devices start with a null
        // result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result = Application.getProcessName()
            if (BuildConfig.DEV) {
                Log.i(TAG, "getProcessName: step1: name: $result")
            }
        }
        // isEmpty covers both the null result from older APIs and an empty name.
        if (TextUtils.isEmpty(result)) {
            // 回退：先读取 /proc/self/cmdline，再查询 ActivityManager
            result = readCmdLineForProcessName()
            if (BuildConfig.DEV) {
                Log.i(TAG, "getProcessName: step2: name: $result")
            }
            if (!result.isNullOrEmpty()) {
                // A non-empty cmdline result ends the search, and ActivityManager is not queried.
                return result
            }
            result = getActivityManagerForProcessName(context)
            if (BuildConfig.DEV) {
                Log.i(TAG, "getProcessName: step3: name: $result")
            }
        }
        return result ?: ""
    }

    @JvmStatic
    fun hasBreakForProcessName(processName: String): Boolean {
        return processName.contains(SEARCH_PROCESS_NAME) ||
                processName.contains(AD_SERVICE_PROCESS_NAME) ||
                processName.contains(WEB_ACTIVITY_PROCESS_NAME) ||
                processName.contains(APP_METRICA_PROCESS_NAME) ||
                processName.contains(CONTROL_CENTER_PROCESS_NAME)
    }

    private fun readCmdLineForProcessName(): String? {
        val cmdline = File("/proc/self/cmdline")
        if (!cmdline.exists() || cmdline.isDirectory) {
            return null
        }
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(cmdline.inputStream()))
            // readLine stops only at a line break, so the result is the file content up to the
            // first break, trimmed of whitespace.
            val line = reader.readLine()
            if (line != null && !TextUtils.isEmpty(line)) {
                return line.trim()
            }
        } catch (e: Exception) {
            // A read failure is printed and null is returned, which sends getProcessName on to
            // ActivityManager.
            e.printStackTrace()
        } finally {
            // The finally block closes the reader on every path, including the early return above.
            FileUtils2.closeQuietly(reader)
        }
        return null
    }
}
