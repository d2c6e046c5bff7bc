// Stand-in for the IDE host's revert command: reloads a node's content from its file.
package oracle.ide.cmd;

import oracle.ide.model.Node;

public class RevertNodeCommand
{
  /** Closes the node's content and reads it again from its URL (confirm: ask before dropping unsaved changes; the stand-in never asks). */
  public static void reload(Node node, boolean confirm)
  {
    try
    {
      node.markDirty(false);
      node.close();
      node.open();
    }
    catch (java.io.IOException e)
    {
      e.printStackTrace();
    }
  }

  /** Reads the node again from its file, without asking. */
  public static void reload(Node node)
  {
    reload(node, false);
  }
}
