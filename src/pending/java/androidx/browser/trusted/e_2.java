package androidx.browser.trusted;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Verifies a token against an installed package. a supplies the certificate fingerprints that
 * verification compares against.
 */
public interface e_2 {
    // Checks whether the given package matches the package and signing certificates of the token.
    boolean k(String packageName, PackageManager packageManager,
                             g_2 token)
            throws PackageManager.NameNotFoundException, IOException;

    // Returns the signing certificate fingerprints of the given package.
    ArrayList a(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException;
}
