/*
 * Panel that lists the file groups of a FileGroups model and supports reordering and deleting
 * them. onEntry copies the current groups into an ArrayElementList for the list. createTreeNode
 * builds a navigator node for each group. flushElementList writes the possibly edited array back
 * into the model with setGroups.
 */
package oracle.jdevimpl.deploy.common;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.FileGroups;
import oracle.jdevimpl.xml.ArrayElementList;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;
import oracle.jdevimpl.xml.ReorderSupport;

class FileGroupNDRPanel
  extends NDRPanel
  implements ReorderSupport, DeleteSupport
{
  private transient ArrayElementList _groupList;

  FileGroupNDRPanel()
  {
    setHelpID("f1_depfginst_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);

    FileGroups fileGroups = FileGroupsEditor.getFileGroups(tc);
    FileGroup[] groups = fileGroups.getGroups();
    // The list is rebuilt from the model on each entry, so it reflects the groups as they are now.
    _groupList =
      new ArrayElementList(
            classForName("oracle.jdeveloper.deploy.common.FileGroup"),
            groups, false);

    setElementList(_groupList);
  }

  protected DefaultMutableTreeNode createTreeNode(
                                   NavigableContext nc,
                                   Object data)
  {
    return FileGroupsNavigable.createTreeNodeImpl(nc, (FileGroup)data);
  }

  protected void flushElementList(TraversableContext tc)
  {
    FileGroups fileGroups = FileGroupsEditor.getFileGroups(tc);
    // The cast relies on the list having been built with FileGroup as its element class in
    // onEntry.
    fileGroups.setGroups((FileGroup[])_groupList.getData());
  }


  /*
   * This, or a related method, should probably be made
   * a utility method available for extensions.
   */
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
}
