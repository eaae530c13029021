/*
 * Builds the currentAppInfo JSON object sent with each threat report, holding the package name and
 * a signature digest from SignUtils. A second path reads the first signing certificate through
 * PackageManager, parses it as X.509 and adds its algorithm, public key, serial, subject and
 * issuer. The values are kept in fields as well as written to the JSON.
 */
package com.priderex.caesar.sdk.monitor.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.priderex.caesar.sdk.util.SignUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONObject;

public class CurrentAppInfo {
    private String packageName;
    private String appName;
    private int versionCode;
    private String versionName;
    private String pubKey;
    private String signName;
    private String serialNumber;
    private String subjectDN;
    private String issuer;
    private long lastUpdateTime;
    private long firstInstallTime;
    private long lastModified;

    /**
     * On any exception this returns whatever was added so far, so the object may hold only
     * packageName or be empty.
     */
    public JSONObject getCurrentAppInfo(Context context) {
        JSONObject currentAppInfo = new JSONObject();

        try {
            packageName = context.getPackageName();
            currentAppInfo.put("packageName", packageName);

            currentAppInfo.put("appMd5", SignUtils.getSignMd5(context, packageName));
        } catch (Exception e) {
            e.getStackTrace();
        }
        return currentAppInfo;
    }

    /**
     * Only signatures[0] is read, so an app with several signers reports just the first. Any
     * failure, including an empty array, leaves currentAppInfo as it was.
     */
    @SuppressWarnings("unused")
    private void getSignInfo(Context context, String pkgName, JSONObject currentAppInfo) {
        try {
            PackageManager packageManager = context.getPackageManager();
            context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            Signature sign = packInfo.signatures[0];
            parseSignature(sign.toByteArray(), currentAppInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A certificate parse failure is caught before any put runs, so the object gets none of the
     * five certificate keys.
     */
    private void parseSignature(byte[] signature, JSONObject currentAppInfo) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signature));
            pubKey = cert.getPublicKey().toString();
            serialNumber = cert.getSerialNumber().toString();
            signName = cert.getSigAlgName();
            subjectDN = cert.getSubjectDN().toString();
            issuer = cert.getIssuerDN().toString();

            currentAppInfo.put("signName", signName);
            currentAppInfo.put("pubKey", pubKey);
            currentAppInfo.put("serialNumber", serialNumber);
            currentAppInfo.put("subjectDN", subjectDN);
            currentAppInfo.put("issuer", issuer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
