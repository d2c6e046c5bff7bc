package oracle.jdeveloper.vcs.util;

/**
 * Tells which operating system the IDE runs on, for the places where a version-control tool is
 * named or started differently there.
 */
public final class VCSOperatingSystem
{
    private VCSOperatingSystem()
    {
    }

    public static boolean isWindows()
    {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
