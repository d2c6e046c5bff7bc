// Stand-in for the IDE host's erase-from-disk command: deletes the selected nodes' files and removes the nodes from the folders holding them (subclasses decide per node in remove(Node, Folder)).
package oracle.ide.cmd;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public class RemoveFromDiskCommand extends Command
{
  public RemoveFromDiskCommand()
  {
    super(oracle.ide.Ide.findOrCreateCmdID("oracle.ide.cmd.RemoveFromDiskCommand"));
  }

  /** Erases the context's selection (the nodes in the project's folders). */
  public int doit() throws Exception
  {
    Context context = getContext();
    Project project = context != null ? context.getProject() : null;
    Element[] selection = context != null ? context.getSelection() : null;
    if (project == null || selection == null)
      return CANCEL;
    for (int i = 0; i < selection.length; i++)
      if (selection[i] instanceof Node)
        remove((Node) selection[i], project);
    return OK;
  }

  /**
   * Erases each node of nodes from owner; the ones that could not be erased go into unremoved.
   * 0 when the pass ran (notify: the folder's observers are told).
   */
  protected int remove(List nodes, Folder owner, boolean notify, List unremoved)
  {
    for (Iterator it = nodes.iterator(); it.hasNext(); )
    {
      Node node = (Node) it.next();
      if (!remove(node, owner))
        unremoved.add(node);
    }
    return 0;
  }

  /** Deletes the node's file (a new node has none) and removes it from owner. */
  protected boolean remove(Node node, Folder owner)
  {
    if (!node.isNew() && URLFileSystem.exists(node.getURL()) && !URLFileSystem.delete(node.getURL()))
      return false;
    boolean removed = owner == null || !owner.containsChild(node) || owner.remove(node);
    if (removed)
      NodeFactory.uncache(node.getURL());
    return removed;
  }

  /** Erases node from the folder of project holding it. */
  protected boolean remove(Node node, Project project)
  {
    Folder owner = project.findOwner(node);
    return remove(node, owner != null ? owner : project);
  }

  /** The nodes' file names, one a line. */
  protected static String buildFileNamesString(List nodes)
  {
    StringBuffer names = new StringBuffer();
    for (Iterator it = nodes.iterator(); it.hasNext(); )
    {
      Object o = it.next();
      names.append(o instanceof Node ? URLFileSystem.getPlatformPathName(((Node) o).getURL()) : String.valueOf(o));
      if (it.hasNext())
        names.append('\n');
    }
    return names.toString();
  }
}
