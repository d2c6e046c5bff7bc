/*
 * Registers one file system helper per extension class for "file" URLs, enabling it when the
 * feature initializes and disabling it when it deinitializes. The map is static and keyed by
 * class, so extensions of the same class share a helper. The helper is registered with
 * URLFileSystem only once; later cycles only toggle its enabled flag.
 */
package oracle.jdeveloper.vcs.base.feature;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.vcs.base.BaseVCSExtension;
import oracle.jdeveloper.vcs.spi.VCSURLFileSystemHelper;

/**
 * This class provides the following:
 * 
 * <ul>
 *   <li>handles registering, enabling and disabling of the file system
 *       helper for "file" URLs of a VCS Extension</li>
 * </ul>
 */
public abstract class BaseFileSystemFeature
  extends BaseFeature {
  
  private static Map s_registeredHelpers;
  private static final String ID = "BaseFileSystemFeature";

  final String getID() {
    return BaseFileSystemFeature.ID;
  }

  void initialize(BaseVCSExtension extension) {
    if (s_registeredHelpers == null) {
      s_registeredHelpers = new HashMap();
    }
    VCSURLFileSystemHelper helper = 
      (VCSURLFileSystemHelper)s_registeredHelpers.get(extension.getClass());
    if (helper == null) {
      helper = createHelper();
      s_registeredHelpers.put(extension.getClass(), helper);
      // Registration happens once per extension class; deinitialize disables the helper but does
      // not unregister it.
      URLFileSystem.registerHelper("file", helper); // NOI18N
    }
    helper.setEnabled(true);
  }

  void deinitialize(BaseVCSExtension extension) {
    VCSURLFileSystemHelper helper = 
      (VCSURLFileSystemHelper)s_registeredHelpers.get(extension.getClass());
    if (helper != null) {
      helper.setEnabled(false);
    }
  }
  
  protected abstract VCSURLFileSystemHelper createHelper();
}
