// Stand-in for the IDE host's close command: closes a node (its editors and content).
package oracle.ide.cmd;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class CloseNodeCommand
{
  private Context context;
  private boolean needConfirm = true;

  public void setContext(Context context)
  {
    this.context = context;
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
}
