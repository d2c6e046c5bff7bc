package oracle.jdevimpl;

/**
 * Switches of the IDE's start-up and action profiling: each one, when set, makes its code time
 * an event with IdeProfile. They are off unless the system property "ide.profile" is true.
 */
public final class ProfileIDs
{
  private ProfileIDs()
  {
  }

  private static final boolean PROFILE = Boolean.getBoolean("ide.profile");

  public static final boolean PROFILE_HELPINITIALIZE = PROFILE;
  public static final boolean PROFILE_HELPSHOWTOPIC = PROFILE;
}
