// Stand-in for the twin entry of the string-hiding runtime. It decodes nothing: it hands on to
// StringDecryptor.decrypt, which returns its first argument unchanged.
package u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be;

public class ufe76u640u2cfu2c8u1427u1d62 {
    public static String ʻʽיʿٴᵢᵔᴵﾞٴᵢᐧʼˈﹶٴᴵʻᵔᵢ(String value, String key) {
        return StringDecryptor.decrypt(value, key);
    }
}
