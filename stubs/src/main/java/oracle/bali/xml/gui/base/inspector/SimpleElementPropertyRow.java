// Stand-in for the XML inspector framework's row of a simple child element (text only) of the inspected element: its value is the element's text.
package oracle.bali.xml.gui.base.inspector;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;

import org.w3c.dom.Node;

public class SimpleElementPropertyRow
  extends XmlKeyPropertyRow
{
  /** The row of element node (null when the parent has none yet) of key under parent. */
  public SimpleElementPropertyRow(BaseInspectorGui gui, XmlKey key, Node node, Node parent, XmlKey parentKey)
  {
    super(gui, key, null, node, parent, parentKey);
  }

  public Object getValue()
  {
    return getNode() == null ? null : DomUtils.getTextNodeValue(getNode());
  }

  protected boolean isSet()
  {
    return getNode() != null;
  }

  /** Sets the element's text, making the element under the owner when there is none; null removes it. */
  public boolean setValue(String newValue)
  {
    Node node = getNode();
    if (newValue == null)
    {
      if (node == null)
        return false;
      getView().getXmlMetadataResolver().setNodeToDefault(node);
      setNode(null);
      return true;
    }
    if (node == null)
    {
      Node owner = getOwner();
      if (owner == null)
        return false;
      XmlKey key = getKey();
      node = owner.getOwnerDocument().createElementNS(key.getNamespace(), key.getLocalName());
      try
      {
        node = getView().getBaseModel().insertNode(node, DomPositionFactory.inside(owner), false);
      }
      catch (XmlCommitException e)
      {
        return false;
      }
      setNode(node);
    }
    DomUtils.setTextNodeValue(node, newValue);
    return true;
  }
}
