/*
 * Groups registered models under top-level folders keyed by model name, and keeps a flat list of
 * those models beside the tree. addModel finds or creates the folder whose short label matches the
 * model's name and inserts the model's root node there; removeModel takes that node out again.
 * Mutating methods and the list copy synchronize on the model, so readers of getModels get
 * snapshots.
 */
package oracle.jdevimpl.cmtimpl;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.jdeveloper.cmt.CmtFolder;
import oracle.jdeveloper.cmt.CmtModel;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.cmt.CmtSubcomponent;

final class UberModel extends DefaultTreeModel
{
  /**
   * Every model passed to addModel, in insertion order, including models whose root never reached
   * the tree.
   */
  ArrayList models;

  void init()
  {
    models = new ArrayList();
  }

  UberModel()
  {
    // The initial root is a folder with no model, and setRoot keeps any later root to a CmtFolder
    // as well.
    super(new CmtFolder(null));
    init();
  }

  /**
   * Empties both the list and the tree, then calls reload so listeners hear that the whole
   * structure changed.
   */
  synchronized void clear()
  {
    models.clear();
    CmtFolder root = (CmtFolder) getRoot();
    root.removeAllChildren();
    reload();
  }

  /**
   * Cached Class for CmtFolder, filled on the first setRoot call.
   */
  private static Class cmtFolderClass;

  /**
   * Set the root of the UberModel. The root must be a CmtFolder.
   */
  public void setRoot(TreeNode root)
  {
    if (root == null
        || !(cmtFolderClass != null ? cmtFolderClass
            : (cmtFolderClass = class$("oracle.jdeveloper.cmt.CmtFolder")))
            .isAssignableFrom(root.getClass()))
    {
      throw new IllegalArgumentException("Root of tree must be a CmtFolder");
    }
    else
    {
      super.setRoot(root);
    }
  }

  synchronized void addModel(CmtModel m, CmtModel aheadOf)
  {
    if (m == null)
    {
      return;
    }
    // The model is recorded before any tree work, so it stays listed even if its root is null or
    // the insert throws.
    models.add(m);
    try
    {
      CmtFolder folder = null;
      MutableTreeNode itemParent = null;
      MutableTreeNode root = (MutableTreeNode) getRoot();
      Enumeration toplevel = root.children();
      String name = m.getName();
      boolean modelParentExists = false;
      while (toplevel.hasMoreElements())
      {
        // The cast expects every top-level child to be a CmtFolder. The loop stops at the first
        // folder whose label equals the model name.
        folder = (CmtFolder) toplevel.nextElement();
        if (folder.getShortLabel().equals(name))
        {
          modelParentExists = true;
          break;
        }
      }
      MutableTreeNode addedItem = null;
      int indx = -1;
      if (modelParentExists)
      {
        itemParent = folder;
        addedItem = m.getRoot();
        if (addedItem == null)
          return;
        // Places the new root just before aheadOf's root when that root is a child of the same
        // folder. With 3 children and aheadOf's root at index 1, the new node goes to index 1;
        // otherwise it is appended at index 3.
        if (aheadOf != null)
        {
          TreeNode aheadOfRoot = aheadOf.getRoot();
          indx = aheadOfRoot != null ? itemParent.getIndex(aheadOfRoot) : -1;
        }
        if (indx < 0)
        {
          indx = itemParent.getChildCount();
        }
      }
      else
      {
        // No folder exists for this name yet, so a new folder wraps the model and holds its root,
        // and the folder is appended after the existing top-level folders.
        folder = new CmtFolder(m);
        MutableTreeNode o = m.getRoot();
        if (o != null)
          folder.add(o);
        itemParent = root;
        addedItem = folder;
        indx = itemParent.getChildCount();
      }
      // insertNodeInto links the node and fires the insertion event for listeners.
      insertNodeInto(addedItem, itemParent, indx);
    }
    catch (Exception e)
    {
    }
  }

  synchronized void removeModel(CmtModel m)
  {
    if (m == null)
      return;
    // Only the model's root node is taken from its parent; the folder created for that name stays
    // in the tree.
    MutableTreeNode root = m.getRoot();
    if (root != null)
    {
      removeNodeFromParent(root);
    }
    models.remove(m);
  }

  synchronized CmtModel[] getModels()
  {
    CmtModel[] ret = new CmtModel[models.size()];
    models.toArray(ret);
    return ret;
  }

  /**
   * Not synchronized; only the copy is taken under the lock. It filters a copy, walking backward so removals do not shift unvisited
   * indexes. A null name gives an empty array.
   */
  CmtModel[] getModels(String name)
  {
    if (name == null)
      return new CmtModel[0];
    ArrayList coll;
    synchronized (this)
    {
      coll = new ArrayList(models);
    }
    for (int i = coll.size() - 1; i >= 0; i--)
    {
      if (!((CmtModel) coll.get(i)).getName().equals(name))
        coll.remove(i);
    }
    CmtModel[] ret = new CmtModel[coll.size()];
    coll.toArray(ret);
    return ret;
  }

  /**
   * Returns the first model with this name whose root's subcomponent is the same object as
   * component, compared by identity, or null when none matches.
   */
  CmtModel getModel(String name, CmtSubcomponent component)
  {
    CmtModel[] modelSet = getModels(name);
    for (int i = 0; i < modelSet.length; i++)
    {
      CmtModelNode root = modelSet[i].getRoot();
      if (root != null && root.getSubcomponent() == component)
      {
        return modelSet[i];
      }
    }
    return null;
  }

  /**
   * Reads the list size without taking the lock.
   */
  int getModelCount()
  {
    return models.size();
  }

  /**
   * Resolves a class by name and rethrows a missing class as NoClassDefFoundError carrying the
   * original message.
   */
  static Class class$(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
