/*
 * Holds one int layout identifier, a blank final assigned in the static initializer.
 */
package mozilla.components.feature.sitepermissions;

public final class R$layout {
  public static final int mozac_site_permissions_prompt;
  
  static {
    mozac_site_permissions_prompt = 2131559018;
  }
}
