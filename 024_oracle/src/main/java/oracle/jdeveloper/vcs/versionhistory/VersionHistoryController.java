/*
 * Creates a VCS controller bound to this class's own package. The class is loaded by name on first
 * construction and cached in a static field, and its Package is what the VCSController constructor
 * receives.
 */
package oracle.jdeveloper.vcs.versionhistory;

import oracle.jdeveloper.vcs.spi.VCSController;

/**
 * Controller for all Version History stuff.
 */
public class VersionHistoryController extends VCSController
{
  public VersionHistoryController()
  {
    // After the first construction the cached Class is used directly, with no further lookup.
    super(versionHistoryControllerClass != null
          ? versionHistoryControllerClass.getPackage()
          : (versionHistoryControllerClass = classForName(
                          "oracle.jdeveloper.vcs.versionhistory.VersionHistoryController")).getPackage());
  }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    //-------------------- Variables --------------------

    private static Class versionHistoryControllerClass;

}
