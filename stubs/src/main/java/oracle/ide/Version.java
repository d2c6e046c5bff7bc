// Stand-in for the IDE's product version constants (name and version the archives' Created-By names).
package oracle.ide;

public final class Version
{
  public static final String NAME = System.getProperty("ide.program.name", "IDE");
  public static final String VER = "10.1.3";
  public static final int DEBUG_BUILD = 0;

  private Version() {}
}
