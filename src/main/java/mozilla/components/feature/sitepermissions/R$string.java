/*
 * Holds nineteen int string identifiers whose values run consecutively, in name order, from
 * 2132019064 to 2132019082; some are set inline and the rest in the static initializer.
 */
package mozilla.components.feature.sitepermissions;

public final class R$string {
  /**
   * An inline initializer makes this a compile-time constant, so Java copies 2132019064 into any
   * code that reads it, and changing it here needs that code recompiled.
   */
  public static final int mozac_feature_sitepermissions_allow = 2132019064;
  
  /**
   * A blank final is not a constant variable, so readers load the value assigned in the static
   * initializer at run time.
   */
  public static final int mozac_feature_sitepermissions_always_allow;
  
  public static final int mozac_feature_sitepermissions_back_facing_camera2 = 2132019066;
  
  public static final int mozac_feature_sitepermissions_camera_and_microphone;
  
  public static final int mozac_feature_sitepermissions_camera_title;
  
  public static final int mozac_feature_sitepermissions_do_not_ask_again_on_this_site2 = 2132019069;
  
  public static final int mozac_feature_sitepermissions_learn_more_title = 2132019070;
  
  public static final int mozac_feature_sitepermissions_location_title;
  
  public static final int mozac_feature_sitepermissions_media_key_system_access_title;
  
  public static final int mozac_feature_sitepermissions_microfone_title;
  
  public static final int mozac_feature_sitepermissions_never_allow;
  
  public static final int mozac_feature_sitepermissions_not_allow = 2132019075;
  
  public static final int mozac_feature_sitepermissions_notification_title;
  
  public static final int mozac_feature_sitepermissions_option_microphone_one = 2132019077;
  
  public static final int mozac_feature_sitepermissions_persistent_storage_title;
  
  public static final int mozac_feature_sitepermissions_selfie_camera2 = 2132019079;
  
  public static final int mozac_feature_sitepermissions_storage_access_message;
  
  public static final int mozac_feature_sitepermissions_storage_access_not_allow;
  
  public static final int mozac_feature_sitepermissions_storage_access_title;
  
  static {
    // These assignments fill the gaps left by the inline fields, such as 2132019065 between allow
    // at 2132019064 and back_facing_camera2 at 2132019066, so every number in the run is used
    // exactly once.
    mozac_feature_sitepermissions_always_allow = 2132019065;
    mozac_feature_sitepermissions_camera_and_microphone = 2132019067;
    mozac_feature_sitepermissions_camera_title = 2132019068;
    mozac_feature_sitepermissions_location_title = 2132019071;
    mozac_feature_sitepermissions_media_key_system_access_title = 2132019072;
    mozac_feature_sitepermissions_microfone_title = 2132019073;
    mozac_feature_sitepermissions_never_allow = 2132019074;
    mozac_feature_sitepermissions_notification_title = 2132019076;
    mozac_feature_sitepermissions_persistent_storage_title = 2132019078;
    mozac_feature_sitepermissions_storage_access_message = 2132019080;
    mozac_feature_sitepermissions_storage_access_not_allow = 2132019081;
    mozac_feature_sitepermissions_storage_access_title = 2132019082;
  }
}
