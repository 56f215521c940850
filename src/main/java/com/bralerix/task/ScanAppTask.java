/*
 * Starts a background scan for installed theme packages at most once, guarded by the scan state
 * kept in ThemeListKeeper.
 */
package com.bralerix.task;

import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.manager.ThemeListKeeper;

public class ScanAppTask {

    public static void scan() {
        SCAN_STATUS status = ThemeListKeeper.getInstance().getStates();

        // Only NONE starts a scan; SCANNING and DONE return at once, so repeated calls never queue
        // duplicate scans.
        if (status != SCAN_STATUS.NONE) {
            return;
        }

        ThemeListKeeper.getInstance().setStates(SCAN_STATUS.SCANNING);

        WorkMan.getInstance().obtain(Void.class)
                .submit(WorkMode.BigIO(), new PackageScanCallback());
    }

    /**
     * 扫描状态
     */
    public enum SCAN_STATUS {
        NONE,
        SCANNING,
        DONE
    }

}
