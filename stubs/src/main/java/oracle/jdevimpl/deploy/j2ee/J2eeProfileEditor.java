// Stand-in for the J2EE profile editor's shared data slots: the descriptor node an editor's pages work on, kept in the dialog's namespace.
package oracle.jdevimpl.deploy.j2ee;

import oracle.ide.model.Node;
import oracle.ide.util.Namespace;

public class J2eeProfileEditor
{
  private static final String DESCRIPTOR_NODE_KEY = "j2ee-descriptor-node";

  public static Node getDescriptorNode(Namespace ns)
  {
    return (Node) ns.find(DESCRIPTOR_NODE_KEY);
  }

  public static void setDescriptorNode(Node node, Namespace ns)
  {
    ns.findAndReplace(DESCRIPTOR_NODE_KEY, node);
  }
}
