/*
 * Two fixed sets of authorization scope strings; the content set is the default set plus
 * "point_partner_content".
 */
package app.pointcard.barcode;

import java.util.Arrays;
import java.util.HashSet;

public abstract class ScopeConfig {
    public static final HashSet SCOPES_DEFAULT = new HashSet(Arrays.asList("point_partner_barcode", "point_partner_barcode_failure", "memberinfo_read_point", "idinfo_read_encrypted_easyid", "point_partner_mail_magazine", "90days@Access", "365days@Refresh"));
    /**
     * Both are public mutable HashSets, so a caller that adds or removes entries changes them for
     * every later reader.
     */
    public static final HashSet SCOPES_WITH_CONTENT = new HashSet(Arrays.asList("point_partner_barcode", "point_partner_barcode_failure", "memberinfo_read_point", "idinfo_read_encrypted_easyid", "point_partner_mail_magazine", "90days@Access", "point_partner_content", "365days@Refresh"));
}
