/*
 * Filters directory contents for the offline database content set: schema nodes are dropped from
 * each directory's element list, and each directory-folder subdirectory has its BUILDABLE
 * attribute cleared.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Attributes;
import oracle.ide.model.ContentLevelFilter;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

public class OfflineDBContentLevelFilter extends ContentLevelFilter
{
  /**
   * The one content-set key, from the project settings, that is handed to the superclass.
   */
  private final static String[] CS_KEYS = { OfflineDBProjectSettings.CONTENT_SET_KEY };

  public OfflineDBContentLevelFilter()
  {
    super(CS_KEYS);
  }

  public void updateDir(URLPath srcRoots, String dirRelPath, List elementList, List subdirList,
      Context context)
  {
    Iterator i = elementList.iterator();

    while (i.hasNext())
    {
      Element el = (Element) i.next();

      if (el instanceof SchemaNode)
      {
        // Removing through the iterator keeps the walk valid; removing from the list directly
        // would throw ConcurrentModificationException.
        i.remove();
      }
    }
    // for directory folders, clear the buildable attribute
    Iterator iter = subdirList.iterator();
    while (iter.hasNext())
    {
      Element e = (Element) iter.next();
      if (e instanceof RelativeDirectoryContextFolder)
      {
        Attributes attr = e.getAttributes();
        attr.unset(ElementAttributes.BUILDABLE);
      }
    }

  }
}
