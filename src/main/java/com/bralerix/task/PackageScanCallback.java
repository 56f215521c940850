/*
 * Finds installed packages whose names pass the theme-package check and reports each one to the
 * shared ThemeListKeeper, then marks the scan state DONE. ScanAppTask submits it to WorkMan after
 * setting the state to SCANNING.
 */
package com.bralerix.task;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.keyboardtheme.ThemeSettingUtil;
import com.bralerix.manager.ThemeListKeeper;
import com.bralerix.utils.app.CommonUtils;

import java.util.List;

public final class PackageScanCallback implements WorkMan.WorkSubmitCallback {

    @Override
    public void done(Object data) {
        Context context = ApplicationHelper.getInstance().getContext();
        List<PackageInfo> packageInfoList = CommonUtils.queryInstalledPackages(context);

        for (PackageInfo info : packageInfoList) {
            if (info == null) {
                continue;
            }

            String packageName = info.packageName;
            if (packageName == null) {
                continue;
            }

            if (ThemeSettingUtil.isValidThemePackageName(packageName)) {
                ThemeListKeeper.getInstance().onScanOne(packageName);
            }
        }

        // DONE is set after the loop even when no package matched.
        ThemeListKeeper.getInstance().setStates(ScanAppTask.SCAN_STATUS.DONE);
    }

}
