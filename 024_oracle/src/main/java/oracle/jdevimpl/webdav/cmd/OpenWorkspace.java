package oracle.jdevimpl.webdav.cmd;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspaces;
import oracle.jdevimpl.webdav.DAVConverter;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.nav.HostMenuHandler;

/**
 * <p> This class implements a menu command that adds WebDAV selected
 * workspaces to the Ide connected workspaces list.  This command will only
 * add valid webdav workspaces.
 *
 * <p> If none of the items can be converted to a Workspace, no
 * ChildAdded will be fired.  
 */
public class OpenWorkspace extends Command
{
  public OpenWorkspace()
  {
    super(HostMenuHandler.WEBDAV_OPEN_WORKSPACE_CMD);
  }

  /**
   * An exception during conversion or adding is reported and gives 1. Workspaces added before the
   * failure stay added.
   */
  @Override
  public int doit() throws Exception
  {
    Element[] elements = getContext().getSelection();
    try
    {
      List validElms = DAVConverter.getWorkspaces(Arrays.asList(elements));
      addToSystem(validElms.iterator());
      return OK;
    }
    catch (Exception ex)
    {
      DAVErrorHandler.reportError(ex);
    }
    return 1;
  }

  protected void addToSystem(Iterator locatables) throws Exception
  {
    // look for workspaces node.
    List children = Ide.getSystem().getListOfChildren();
    Workspaces wk = null;
    // Takes the first Workspaces child of the system node; the loop stops as soon as one is found.
    for (int c = 0; c < children.size() && wk == null; ++c)
    {
      if (children.get(c) instanceof Workspaces)
      {
        wk = (Workspaces)children.get(c);
      }
    }
    // Without a Workspaces node nothing is added and no error is raised.
    if (wk != null)
    {
      Locatable l = null;
      Node nodeWk = null;
      while (locatables.hasNext())
      {
        // Each converted element is cast to Locatable. A ClassCastException here is caught and
        // reported by doit.
        l = (Locatable)locatables.next();
        nodeWk = NodeFactory.findOrCreate(l.getURL());
        // Skips URLs with no node and nodes the Workspaces refuses. One child-added message fires
        // for each node actually added.
        if (nodeWk != null && wk.canAdd(nodeWk))
        {
          wk.add(nodeWk);
          UpdateMessage.fireChildAdded(wk, nodeWk);
        }
      }
    }
  }
}
