/*
 * Holds seven int identifier constants, each a blank final assigned once in the static
 * initializer, so other code reads their values at run time instead of having them inlined.
 */
package mozilla.components.feature.sitepermissions;

public final class R$id {
  public static final int allow_button;
  
  public static final int deny_button;
  
  public static final int do_not_ask_again;
  
  public static final int icon;
  
  public static final int learn_more;
  
  public static final int message;
  
  public static final int title;
  
  static {
    allow_button = 2131362073;
    deny_button = 2131362410;
    do_not_ask_again = 2131362448;
    icon = 2131362737;
    learn_more = 2131362848;
    message = 2131362932;
    title = 2131363538;
  }
}
