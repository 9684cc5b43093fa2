/*
 * Groups string resource identifiers for the mine package as non-final static ints; because they
 * are not final they are not compile-time constants, so callers read the current field value at
 * run time. The private constructor keeps the class from being instantiated from outside.
 */
package com.solbeno.mine;

public final class R$string {
  public static int mine_about = 2131755187;

  public static int mine_about_us = 2131755188;

  public static int mine_agreement_tip = 2131755189;

  public static int mine_company_info = 2131755190;

  public static int mine_company_name = 2131755191;

  public static int mine_copy_right = 2131755192;

  public static int mine_exit_login = 2131755193;

  public static int mine_get_sms_code = 2131755194;

  public static int mine_go_to_login = 2131755195;

  public static int mine_hey_to_guest = 2131755196;

  public static int mine_hey_to_user = 2131755197;

  public static int mine_input_phone_num_hint = 2131755198;

  public static int mine_login = 2131755199;

  public static int mine_privacy_url = 2131755200;

  public static int mine_service_line = 2131755201;

  public static int mine_service_phone_num = 2131755202;

  public static int mine_service_privacy = 2131755203;

  public static int mine_service_url = 2131755204;

  public static int mine_setting = 2131755205;

  public static int mine_sms_code_hint = 2131755206;

  public static int mine_unregister_account = 2131755207;

  public static int mine_unregister_account_tip = 2131755208;

  public static int mine_unregister_confirm_tip = 2131755209;

  public static int mine_unregister_title = 2131755210;

  public static int mine_user_privacy = 2131755211;

  public static int mine_user_service = 2131755212;

  public static int mine_user_to_id = 2131755213;

  /**
   * AboutActivity resolves this through the shared context and uses it as the version line prefix,
   * followed by a space.
   */
  public static int mine_version_name = 2131755214;

  private R$string() {
  }
}
