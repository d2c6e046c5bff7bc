// Stand-in for the IDE's profiling switches: which start-up and connection steps time themselves (system property ide.profile).
package oracle.jdeveloper;

public final class ProfileIDs
{
  private ProfileIDs()
  {
  }

  private static final boolean ON = Boolean.getBoolean("ide.profile");

  public static final boolean PROFILE_DOCONNECT = ON;
  public static final boolean PROFILE_LOADCONNCHILDREN = ON;
  public static final boolean PROFILE_INITCONMGR = ON;
  public static final boolean PROFILE_REGISTERCMOBJECTS = ON;
  public static final boolean PROFILE_MISCMEVENT = ON;
}
