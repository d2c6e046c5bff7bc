// Stand-in for the IDE host's facts about the Java VM it runs on.
package oracle.ide.util;

public final class JDK
{
  /** True when the running VM is at least version 1.5. */
  public static final boolean IS_JDK15 =
    new VersionNumber(System.getProperty("java.specification.version")).isAfter(new VersionNumber("1.5"), true);

  private JDK()
  {
  }
}
