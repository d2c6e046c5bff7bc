/*
 * Makes each directory folder whose existing schema file can be found a composite, listing that
 * file as its one composite part; the folder class is resolved by name on first request and cached
 * statically.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.net.URL;

import oracle.ide.composite.AbstractCompositeFileElementProxy;
import oracle.ide.model.Element;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;

/**
 * Makes an existing schema file a composite part of its directory folder.
 */
public class OfflineDBCompositeProxy extends AbstractCompositeFileElementProxy
{

  private static Class relativeDirectoryContextFolderClass;

  public Class getCompositeElementClass()
  {
    Class c = relativeDirectoryContextFolderClass;

    if (c == null)
    {
      c = classForName("oracle.ide.model.RelativeDirectoryContextFolder");
      relativeDirectoryContextFolderClass = c;
    }
    return c;
  }

  public URL[] getCompositeFileURLs(Element compositeElement)
  {
    if (compositeElement instanceof RelativeDirectoryContextFolder)
    {
      URL url = OfflineDBUtil.getExistingSchemaURL(compositeElement);
      if (url != null)
      {
        return new URL[] { url };
      }
    }
    // Other elements, and folders without an existing schema file, get null rather than an empty
    // array.
    return null;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class becomes an unchecked error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
