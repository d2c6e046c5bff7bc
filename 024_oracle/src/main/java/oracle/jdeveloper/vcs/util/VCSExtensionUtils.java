package oracle.jdeveloper.vcs.util;

import oracle.ide.Ide;
import oracle.ide.vcs.VCSRegistry;
import oracle.jdeveloper.vcs.spi.VCSExtension;

/**
 * A collection of utility methods to make it easier to access the functionality of the 
 * current VCS provider.
 */
public final class VCSExtensionUtils
{
  /**
   * The single constructor of this class is hidden to prevent instantiation
   * or subclassing.
   */
  private VCSExtensionUtils() {}

  /**
   * Returns the currently active VCS extension or
   * <code>null</code> if there is not one selected.
   * 
   * @return the currently active VCS extension.
   */
  public final static VCSExtension getActiveExtension()
  {
    // The cached value must be a String, or the cast throws ClassCastException.
    String id = (String)Ide.getDTCache().getData("Ide.VCS"); // The ID of the extension to use.

    // A missing ID yields null, and so does a registry entry that is not a VCSExtension.
    Object vcs = (id != null) ? VCSRegistry.lookup(id) : null;

    return (vcs instanceof VCSExtension) ? (VCSExtension)vcs : null;
  }
}
