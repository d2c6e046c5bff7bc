/*
 * Keeps the top-level folders of one PL/SQL file's structure tree: a lazily made errors folder
 * given order 0, and one folder per unit name given order 100 plus the unit's index. Both getters
 * reuse a matching child when there is one and mark it again, or else create and add a new one.
 * Sweep then drops the children that were left unmarked and forgets the errors folder if it was
 * among them.
 */
package oracle.jdevimpl.cm.dt.explorer;

import java.util.Collection;

import oracle.ide.Context;
import oracle.jdevimpl.java.JavaArb;

final class PlSqlRootElement extends FolderElement
{
  private static final int ORDER_ERRORS = 0;
  private static final int ORDER_PKG_OR_FUNC = 100;
  private FolderElement errorsFolder;
  static class TopLevelFolderElement extends FolderElement
  {
    TopLevelFolderElement(String label,Context context)
    {
      // With no node in the context, the folder falls back to the shared package icon.
      super(label, context.getNode() == null ? PlSqlSrcStructureBuilder.getPackageIcon() : context.getNode().getIcon(), context);    
    }
  }
  
  PlSqlRootElement(String filename,Context context)
  {
    super(filename, PlSqlSrcStructureBuilder.getFileIcon(), context );
  }
  
  public boolean sweep()
  {
    Collection removed = children.sweep();
    if (removed != null)
    {
      // Dropping the cached reference makes the next getErrorsFolder call create and add a new
      // folder.
      if (errorsFolder != null && removed.contains(errorsFolder))
      {
        errorsFolder = null;
      }
      if (!quiet)
      {
        fireRemoveUpdate(this, removed);
      }
    }
    return removed != null;
  }
  
  FolderElement getErrorsFolder() 
  {
    if (errorsFolder==null)
    {
      errorsFolder = new FolderElement(JavaArb.getString(69), PlSqlSrcStructureBuilder.getErrorFolderIcon(), context);
      addChild(ORDER_ERRORS, errorsFolder);
    }
    else
    {
      errorsFolder.mark(ORDER_ERRORS);
    }
    return errorsFolder;
  }
  
  FolderElement getFolder(String name,int order)
  {
    FolderElement folder = null;
    BaseElement  existing = findChild(name);
    if (existing instanceof FolderElement)
    {
      folder = (FolderElement)existing;
      // The unit index is shifted past the errors order, so unit 2 gets order 102.
      folder.mark(order + ORDER_PKG_OR_FUNC);
      // The reused folder is reported as removed and then added, and this happens without checking
      // quiet.
      fireRemoveUpdate(this, folder);
      fireAddUpdate(this, folder);
    }
    else
    {
      // A child with this name that is not a folder is removed by its long label and replaced.
      if (existing!= null)
      {
        // Remove inappropriate existing element
        children.remove(existing.getLongLabel());
      }
      folder = new TopLevelFolderElement(name, context);
      addChild(order + ORDER_PKG_OR_FUNC, folder);
    }
    return folder;
  }
}
