// Stand-in for the XML inspector framework's GUI: the property inspector of an XML view, one row for each property (an element's or attribute's key) of the selected node.
package oracle.bali.xml.gui.base.inspector;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;

public class BaseInspectorGui
  extends XmlGui
{
  public BaseInspectorGui(XmlView view)
  {
    super(view);
  }

  /** The row of the property key of node (an element or attribute) under the owner's key parentKey. */
  protected XmlKeyPropertyRow createPropertyRow(XmlKey key, Node node, XmlKey parentKey)
  {
    return new XmlKeyPropertyRow(this, key, node, parentKey);
  }

  /** The row of the property key of owner that has no node of its own yet, valued value. */
  protected XmlKeyPropertyRow createPropertyRow(XmlKey key, Object value, Node owner, XmlKey ownerKey)
  {
    return new XmlKeyPropertyRow(this, key, value, owner, ownerKey);
  }
}
