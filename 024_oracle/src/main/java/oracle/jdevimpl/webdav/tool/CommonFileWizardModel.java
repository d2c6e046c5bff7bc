/*
 * Reduces a selection of IDE elements to a short list of directory paths. Only Locatable elements
 * count, and each contributes the directory of its URL. A new directory is skipped if an entry
 * already in the list is a string prefix of it. If instead the new directory is a prefix of an
 * entry, it replaces the first such entry. Otherwise it is appended.
 */
package oracle.jdevimpl.webdav.tool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.jdevimpl.webdav.HostUtil;

public class CommonFileWizardModel
{

  /**
   * The first directory goes in directly. Each later one passes through addPath, so the list's
   * order depends on the iteration order.
   */
  protected ArrayList getFileMappedPaths(Iterator objs)
  {
    ArrayList mapPaths = new ArrayList();
    
    while (objs.hasNext())
    {
      Element elm = (Element)objs.next();
      if (elm instanceof Locatable)
      {
        String dirpath = HostUtil.getDirPath(((Locatable)elm).getURL());
         
        if (mapPaths.size() == 0)
          mapPaths.add(dirpath);
        else
          addPath(mapPaths, dirpath);
      }
    }
    return mapPaths;
  }
  
  private void addPath(List paths, String addPath)
  {  
    if (contains(paths, addPath))
      return;
    
    if (subsume(paths, addPath))
      return;
    
    paths.add(addPath);    
  }
  
  private boolean contains(List paths, String addPath)
  {
    Iterator it = paths.iterator();
    
    while (it.hasNext())
    {
      String path = (String)it.next();
      // Plain string prefix test: an existing "/a/" covers an added "/a/b/", which is then
      // dropped.
      if (addPath.startsWith(path))
        return true;
    }
    return false;
  }
  
  private boolean subsume(List paths, String addPath)
  {
    Iterator it = paths.iterator();
    boolean subsumed = false;
    
    while (it.hasNext())
    {
      String path = (String)it.next();
      if (path.startsWith(addPath))
      { 
        // Only the first entry found is replaced. The loop stops before the list is changed again,
        // so the iterator is not reused after the add below.
        it.remove();
        subsumed = true;
        break;
      }
    }
    
    if (subsumed)
      paths.add(addPath);
        
    return subsumed;
  }
}
