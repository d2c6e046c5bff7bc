// Stand-in for the IDE's XML editing context of J2EE documents (web pages, deployment descriptors): the XML context of a source node in its project.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.model.Project;

public class JDevJ2eeXmlContext
  extends JDevXmlContext
{
  public JDevJ2eeXmlContext(XMLSourceNode xmlNode, Project project)
  {
    super(xmlNode, project);
  }

  /** The customizer new nodes of key are set up with: the host has none of its own. */
  public NodeCustomizer getDefaultNodeCustomizer(XmlKey key)
  {
    return null;
  }
}
