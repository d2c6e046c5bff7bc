// Stand-in for the IDE host's close command: closes a node (its editors and content).
package oracle.ide.cmd;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class CloseNodeCommand extends oracle.ide.controller.Command
{
  private Context context;
  private boolean needConfirm = true;

  public void setContext(Context context)
  {
    this.context = context;
    super.setContext(context);
  }

  public void setNeedConfirm(boolean b)
  {
    needConfirm = b;
  }

  /** Closes node, saving its changes first (the user is asked only when confirmation is on and a display exists). */
  public void close(Node node)
  {
    if (node == null)
      return;
    if (node.isDirty() && node.getURL() != null)
    {
      boolean save = !needConfirm || oracle.ide.dialogs.MessageDialog.confirm(null, "Save changes to " + node.getShortLabel() + "?", "Close", null, true);
      if (save)
      {
        try
        {
          node.save();
        }
        catch (java.io.IOException e)
        {
          oracle.ide.dialogs.MessageDialog.error(null, e.getMessage(), "Close", null);
        }
      }
    }
    node.close();
  }

  /** Closes the context's node, after checkSave lets it (0 from checkSave goes on). */
  public int doit() throws Exception
  {
    Node node = context != null ? context.getNode() : null;
    if (node == null)
      return OK;
    if (checkSave(java.util.Collections.singletonList(node).iterator(), needConfirm) != OK)
      return CANCEL;
    node.close();
    return OK;
  }

  /** Saves the changed nodes of targets (asking first when doPrompt and a display exists); OK, or CANCEL when the user declines. */
  public int checkSave(java.util.Iterator targets, boolean doPrompt)
  {
    while (targets.hasNext())
    {
      Node node = (Node) targets.next();
      if (!node.isDirty() || node.getURL() == null)
        continue;
      if (doPrompt && !oracle.ide.dialogs.MessageDialog.confirm(null, "Save changes to " + node.getShortLabel() + "?", "Close", null, true))
        return CANCEL;
      try
      {
        node.save();
      }
      catch (java.io.IOException e)
      {
        oracle.ide.dialogs.MessageDialog.error(null, e.getMessage(), "Close", null);
        return CANCEL;
      }
    }
    return OK;
  }

  // closes each node of the list (Node); saveDirty says whether changes are saved first, the last flag whether the user may be asked
  public void close(java.util.List nodes, boolean saveDirty, boolean confirm)
  {
    boolean old = needConfirm;
    needConfirm = confirm;
    try
    {
      for (int i = 0; i < nodes.size(); i++)
      {
        Node node = (Node) nodes.get(i);
        if (saveDirty)
          close(node);
        else
          node.close();
      }
    }
    finally
    {
      needConfirm = old;
    }
  }
}
