// Stand-in for the IDE host's node listener: told when nodes of a registered type are closed.
package oracle.ide.model;

public class NodeListener
{
  public void nodeClosed(NodeEvent e)
  {
  }
}
