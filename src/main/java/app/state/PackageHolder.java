/*
 * Shares one InstalledPackagesHolder, built at class load, through a static field.
 */
package app.state;

import com.nordara.theme.InstalledPackagesHolder;

public abstract class PackageHolder {
    public static final InstalledPackagesHolder installedPackages = new InstalledPackagesHolder(0);
}
