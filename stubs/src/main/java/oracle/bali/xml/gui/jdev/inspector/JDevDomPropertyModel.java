// Stand-in for the IDE's XML inspector model of a DOM node's properties (the framework's model as the IDE's inspector window shows it).
package oracle.bali.xml.gui.jdev.inspector;

import oracle.bali.xml.gui.base.inspector.BaseInspectorGui;
import oracle.bali.xml.gui.base.inspector.XmlDomPropertyModel;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class JDevDomPropertyModel
  extends XmlDomPropertyModel
{
  public JDevDomPropertyModel(Node node, XmlKey key, BaseInspectorGui gui)
  {
    super(node, key, gui);
  }
}
