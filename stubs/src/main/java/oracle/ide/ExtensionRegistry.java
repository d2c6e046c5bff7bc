// Stand-in for the IDE host's extension registry: where each extension keeps its files (setting ide.system.dir, default ~/.ide-standin/system).
package oracle.ide;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;

public class ExtensionRegistry
{
  private static final ExtensionRegistry instance = new ExtensionRegistry();

  public static ExtensionRegistry getOracleRegistry()
  {
    return instance;
  }

  /** The directory of the extension id's files. */
  public URL getSystemDirectory(String id)
  {
    String root = System.getProperty("ide.system.dir",
                                     System.getProperty("user.home") + File.separator + ".ide-standin" + File.separator + "system");
    File dir = new File(root, id);
    dir.mkdirs();
    return URLFactory.newDirURL(dir);
  }
}
