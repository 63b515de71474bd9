/*
 * Declares integer view ID constants for the add-on screens, sorted by name with values rising in
 * the same order. Each is a static final int, so Java inlines its value into code compiled against
 * it. Changing a number here therefore does not reach callers that were already compiled.
 */
package mozilla.components.feature.addons;

public final class R$id {
    public static final int add_button = 2131362021;
    public static final int add_on_description = 2131362034;
    public static final int add_on_icon = 2131362035;
    public static final int add_on_item = 2131362036;
    public static final int add_on_name = 2131362037;
    public static final int add_on_remove_button = 2131362039;
    public static final int allow_button = 2131362073;
    public static final int allow_in_private_browsing = 2131362074;
    public static final int allowed_in_private_browsing_label = 2131362076;
    public static final int confirm_button = 2131362309;
    public static final int deny_button = 2131362410;
    public static final int description = 2131362412;
    public static final int details_container = 2131362422;
    public static final int divider = 2131362443;
    public static final int icon = 2131362737;
    /**
     * permission and permissions are distinct constants with adjacent values. Mixing them up
     * compiles but refers to a different view.
     */
    public static final int permission = 2131363156;
    public static final int permissions = 2131363157;
    public static final int rating = 2131363202;
    public static final int rating_accessibility = 2131363203;
    public static final int title = 2131363538;
    public static final int unsupported_add_on_item = 2131363906;
    public static final int users_count = 2131363918;
}
