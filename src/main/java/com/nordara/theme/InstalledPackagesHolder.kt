package com.nordara.theme

/**
 * The installed-packages holder that [app.state.PackageHolder] makes once, with the package-manager
 * [flags] for its queries; nothing in the app queries it yet.
 */
class InstalledPackagesHolder(val flags: Int)
