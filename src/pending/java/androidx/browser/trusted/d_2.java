/*
 * Checks whether an installed package is the one a token describes, using the package's signing
 * certificates. a returns one fingerprint per signer: the current APK signers when there are
 * several, otherwise the first entry of the signing history. k first compares the token's package
 * name. It then either builds a token from that fingerprint list and compares it with equals, or,
 * for a single signer, asks PackageManager.hasSigningCertificate about the token's first stored
 * digest.
 */
package androidx.browser.trusted;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import signing.SignatureDigests;

public final class d_2 implements e_2 {
  @Override
  public final ArrayList a(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
    // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES
    PackageInfo packageInfo =
        packageManager.getPackageInfo(str, 134217728);
    ArrayList arrayList = new ArrayList();
    SigningInfo signingInfo = packageInfo.signingInfo;
    int i = 0;
    if (signingInfo.hasMultipleSigners()) {
      Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
      int length = apkContentsSigners.length;
      while (i < length) {
        arrayList.add(SignatureDigests.fingerprint(apkContentsSigners[i]));
        i++;
      }
    } else {
      arrayList.add(SignatureDigests.fingerprint(signingInfo.getSigningCertificateHistory()[0]));
    }
    return arrayList;
  }

  @Override
  public final boolean k(String str, PackageManager packageManager, g_2 token) throws PackageManager.NameNotFoundException, IOException {
    token.b();
    String str2 = token.b;
    if (str2 == null) {
      throw new IllegalStateException();
    }
    if (!str2.equals(str)) {
      return false;
    }
    ArrayList signingCertificates =
        a(packageManager, str);
    // With more than one certificate, or none, equality with the newly built token decides the
    // result. The platform check is used only when there is exactly one.
    if (signingCertificates.size() != 1) {
      return token.equals(g_2.a(str, signingCertificates));
    }
    token.b();
    ArrayList arrayList = token.c;
    if (arrayList == null) {
      throw new IllegalStateException();
    }
    // 1 is PackageManager.CERT_INPUT_SHA256: the certificate is given as its SHA-256 digest
    return packageManager.hasSigningCertificate(str, Arrays.copyOf(
        (byte[]) arrayList.get(0), ((byte[]) token.c.get(0)).length), 1);
  }
}
