/*
 * Holds the string pieces used to build the remote config address and to decrypt values through
 * AdManager. buildBaseUrl and buildFullUrl join fixed parts with names taken from AdManager. The
 * decryptPath and decryptValue methods pair stored Base64 strings with AdManager keys and pass
 * them to AdManager.decrypt. decryptAes is a standalone static helper that none of the instance
 * methods call.
 */
package com.bridaren.bhojpurivideogane.ads;

import android.util.Base64;

import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppConfig {
    private String encryptedKeyName = "qtyhdM";
    private String encryptedKeyAlias = "Qslmd";
    /**
     * These values are handed to AdManager.decrypt together with an AdManager key in
     * decryptPathThree, decryptPathFour and decryptValueOne; no method here uses them as a cipher
     * IV.
     */
    private String encryptedIvOne = "iHNaTnq+TFmQolfu/ctFTA==";
    private String encryptedIvTwo = "YreTV/P8SI3SqQ/QIW8Mog==";
    private String encryptedIvThree = "zX+auPCn7iIhlDiFywWzvQ==";
    private String encryptedDataOne = "gdhDMPMELLii3FMZwFZt7g==";
    private String encryptedDataTwo = "Ga1GbMcQFIrMUACYj79Iaw==";
    private String baseUrlPrefix = "https://www.";
    private String domainSuffix = ".com/";
    private String appsFolder = "appsdata";
    private String appName = "BhojpuriVideoGane";
    private String zParamsKey = "z_params_e";
    private String aParamsKey = "a_params_p";
    private String querySeparator = "?";
    private String equalsSign = "=";
    private String ampersandSign = "&";
    /**
     * Public, mutable and static; buildFullUrl reads it on every call, so changing it changes
     * every path built afterwards.
     */
    public static String separator = "/";
    /**
     * Unit used by RateDialogBuilder.applyDefaults, which makes its default interval 3 days.
     */
    public static final TimeUnit defaultTimeUnit = TimeUnit.DAYS;

    private AppConfig cachedConfig = null;


    public String getEncryptedDataOne() { return encryptedDataOne; }
    public String getEncryptedDataTwo() { return encryptedDataTwo; }
    public String getAppsFolder() { return appsFolder; }
    public String getAppName() { return appName; }
    public String getZParamsKey() { return zParamsKey; }
    public String getAParamsKey() { return aParamsKey; }
    public String getEncryptedIvOne() { return encryptedIvOne; }
    public String getEncryptedIvTwo() { return encryptedIvTwo; }
    public String getEncryptedIvThree() { return encryptedIvThree; }


    // Decrypts Base64 data with a Base64-encoded AES key
    public static byte[] decryptAes(String keyBase64, String encryptedValueBase64) throws Exception {
        // An input that is not valid Base64 makes decode throw IllegalArgumentException, which
        // escapes through the throws clause.
        byte[] keyBytes = Base64.decode(keyBase64, Base64.DEFAULT);
        byte[] encryptedBytes = Base64.decode(encryptedValueBase64, Base64.DEFAULT);

        // The key must decode to 16, 24 or 32 bytes; any other length makes init throw
        // InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");

        // The bare "AES" transformation leaves mode and padding to the provider's default, and no
        // IV is passed to init.
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKeySpec);
        // doFinal throws when the input is not a whole number of 16-byte blocks or the padding
        // does not check out, as with a wrong key.
        return cipher.doFinal(encryptedBytes);
    }

   public String buildFullUrl() {
        // With separator "/", this yields "appsdata/" + group name + "/BhojpuriVideoGane/", a
        // relative path that ends in a slash.
        return getAppsFolder() + AppConfig.getSeparator()+
               AdManager.getInstance().getGroupName() + AppConfig.getSeparator() +
                getAppName()  + getSeparator();
   }

   public String buildBaseUrl() {
        return getBaseUrlPrefix()
                + AdManager.getInstance().getPrefsName()
        + getDomainSuffix();
   }

   public String decryptPathOne() {
        // The numbering crosses over: path one decrypts data two with key 2, and path two decrypts
        // data one with key 1.
        return AdManager.getInstance().decrypt(getEncryptedDataTwo(),AdManager.getInstance().getEncKey2());
   }

   public String decryptPathTwo() {
        return AdManager.getInstance().decrypt(getEncryptedDataOne(),AdManager.getInstance().getEncKey1());
   }

   public String decryptPathThree() {
       // A fresh AppConfig is read here. These fields have no setters, so it holds the same value
       // as this instance.
       return AdManager.getInstance().decrypt(AdManager.getInstance().getEncKey5(),new AppConfig().getEncryptedIvThree());
   }

   public String decryptPathFour() {
       return AdManager.getInstance().decrypt(AdManager.getInstance().getEncKey3(),new AppConfig().getEncryptedIvOne());
   }
   public String decryptValueOne() {
       return AdManager.getInstance().decrypt(AdManager.getInstance().getEncKey4(),new AppConfig().getEncryptedIvTwo());
    }
    public String getQuerySeparator() { return querySeparator; }
    public String getEqualsSign() { return equalsSign; }
    public String getAmpersandSign() { return ampersandSign; }
    public String getDomainSuffix() { return domainSuffix; }
    public String getBaseUrlPrefix() { return baseUrlPrefix; }

    public static String getSeparator() {
        return separator;
    }


}
