/*
 * Keeps public static string settings, each produced by StringDecryptor.decrypt with the same
 * second argument when the class loads, and builds two addresses by appending a decoded suffix to
 * panelurl.
 */
package unnamed;

import u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor;

public class hostdns {


    /**
     * whatsapp and telegram are decrypted from identical arguments, so they start out holding the
     * same value.
     */
    public static String whatsapp = StringDecryptor.decrypt("ScKit-210ab3d8db985baccf678894bd2f3e1dccb6ffe7aa1060aa346d4cf6ed42102cc7893ec5b9cf56cad420eabdde6fd35b","ScKit-980e0905b2b1ab05");
    public static String telegram = StringDecryptor.decrypt("ScKit-210ab3d8db985baccf678894bd2f3e1dccb6ffe7aa1060aa346d4cf6ed42102cc7893ec5b9cf56cad420eabdde6fd35b","ScKit-980e0905b2b1ab05");




    public static String panelurl = StringDecryptor.decrypt("ScKit-6a4de8304573f18a857f6c841fe5c3552af4afe2879806b8d7c3c0ea53fd49962f8672abf7e1d2e10263cea7e0a5f4f4","ScKit-980e0905b2b1ab05");



    /**
     * The suffix is decrypted again on every call, and the current panelurl is read each time, so
     * a reassigned panelurl changes the result.
     */
    public static String getappuser(){
        return panelurl.concat(StringDecryptor.decrypt("ScKit-e4e4179ca5cb55e17f34d93be218c2e1","ScKit-980e0905b2b1ab05"));
    }

    /**
     * Built the same way as getappuser, differing only in the suffix it appends.
     */
    public static String playlist(){
        return panelurl.concat(StringDecryptor.decrypt("ScKit-a70b8396eba8cbb3d394ff7aa7d6f634","ScKit-980e0905b2b1ab05"));
    }
}
