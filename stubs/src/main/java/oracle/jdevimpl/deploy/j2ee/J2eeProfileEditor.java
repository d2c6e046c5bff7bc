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

  private static final String J2EE_PACKAGING_KEY = "j2ee-packaging";

  /** The J2EE profile the editor's pages work on. */
  public static oracle.jdeveloper.deploy.j2ee.J2eePackaging getJ2eePackaging(Namespace ns)
  {
    return (oracle.jdeveloper.deploy.j2ee.J2eePackaging) ns.find(J2EE_PACKAGING_KEY);
  }

  public static void setJ2eePackaging(oracle.jdeveloper.deploy.j2ee.J2eePackaging profile, Namespace ns)
  {
    ns.findAndReplace(J2EE_PACKAGING_KEY, profile);
  }
}
