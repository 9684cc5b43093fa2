/*
 * Integer resource ID constants for XML configuration resources; not instantiable.
 */
package com.solbeno.start;

public final class R$xml {

  public static int backup_rules = 2131951616;

  public static int data_extraction_rules = 2131951617;

  public static int network_security_config = 2131951618;

  private R$xml() {}
}
