// Stand-in for the IDE's usage-index librarian (oracle.jdeveloper.usage.lib.BFLibrarian): where the index keeps its files; this one only records the folder.
package oracle.jdeveloper.usage.lib;

public final class BFLibrarian
{
  private static String overrideLocation;

  private BFLibrarian()
  {
  }

  /** Keeps the index's files in this folder instead of the IDE's system folder. */
  public static void setOverrideLocation(String location)
  {
    overrideLocation = location;
  }

  public static String getOverrideLocation()
  {
    return overrideLocation;
  }
}
