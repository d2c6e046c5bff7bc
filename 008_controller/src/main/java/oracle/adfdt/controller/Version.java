/*
 * Exposes a fixed version string, cached in VER_FULL when the class loads.
 */
package oracle.adfdt.controller;

public final class Version
{
  public static final String VER_FULL = getVersion();

  public static final String getVersion() {
    return "10.1.3.36.73";
  }
}
