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

  // the rows of an inspected element: its attributes, then its simple child elements (text only)

  /** The rows of parent's properties (model being the inspector's model of parent): a mutable list. */
  public java.util.List createPropertyRows(XmlDomPropertyModel model, Node parent, XmlKey parentKey)
  {
    java.util.List rows = new java.util.ArrayList();
    org.w3c.dom.NamedNodeMap attributes = parent.getAttributes();
    for (int i = 0; attributes != null && i < attributes.getLength(); i++)
    {
      Node attribute = attributes.item(i);
      if (!"xmlns".equals(attribute.getPrefix()) && !"xmlns".equals(attribute.getNodeName()))
        rows.add(new XmlKeyPropertyRow(this, getView().getNodeXmlKey(attribute), null, attribute, parent,
                                       parentKey));
    }
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE && !hasElementChildren(child))
        rows.add(createSimpleElementPropertyRow(getView().getNodeXmlKey(child), child, parent, parentKey, model));
    }
    return rows;
  }

  private static boolean hasElementChildren(Node node)
  {
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      if (child.getNodeType() == Node.ELEMENT_NODE)
        return true;
    return false;
  }

  protected SimpleElementPropertyRow createSimpleElementPropertyRow(XmlKey key, Node node, Node parent,
                                                                    XmlKey parentKey, XmlDomPropertyModel model)
  {
    return new SimpleElementPropertyRow(this, key, node, parent, parentKey);
  }
}
