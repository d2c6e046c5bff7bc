// Stand-in for the XML inspector framework's property row: the ids of the columns an XML property row answers, in column order.
package oracle.bali.xml.gui.base.inspector;

public class XmlKeyPropertyRow
{
  private static final Object[] COLUMNS = {
    "id", "displayName", "value", "editorFactory", "displayValue", "isSet", "group", "expert",
    "hidden", "readable", "writable", "description", "drillable", "model", "name",
    "supportsDatabinding", "isDatabound", "node", "helpTopic", "required", "valueClass", "common",
    "displayOrder", "preferred", "favorite", "xmlKey", "isDeprecated", "messages", "toolTip"
  };

  /** A copy of the column ids; the XML inspector's models index their columns by this order. */
  public static Object[] getColumnMapping()
  {
    return COLUMNS.clone();
  }

  // the row of one property of an owner node in an inspector GUI, and drilling into it
  private BaseInspectorGui _gui;
  private oracle.bali.xml.metadata.XmlKey _key;
  private org.w3c.dom.Node _owner;

  /** The row of property key, node being the owner's element or attribute of that key. */
  public XmlKeyPropertyRow(BaseInspectorGui gui, oracle.bali.xml.metadata.XmlKey key,
                           org.w3c.dom.Node node, oracle.bali.xml.metadata.XmlKey ownerKey)
  {
    _gui = gui;
    _key = key;
    _node = node;
    _owner = node != null && node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE ?
      ((org.w3c.dom.Attr) node).getOwnerElement() : node;
  }

  /** The row of property key of owner (not set yet; value is the inspector's default). */
  public XmlKeyPropertyRow(BaseInspectorGui gui, oracle.bali.xml.metadata.XmlKey key, Object value,
                           org.w3c.dom.Node owner, oracle.bali.xml.metadata.XmlKey ownerKey)
  {
    _gui = gui;
    _key = key;
    _owner = owner;
  }

  // a row of the node of its property (its attribute or child element; null when not set yet)
  private org.w3c.dom.Node _node;

  /** The row of property key of owner, node being the owner's attribute or child element of that key (or null). */
  public XmlKeyPropertyRow(BaseInspectorGui gui, oracle.bali.xml.metadata.XmlKey key, Object value,
                           org.w3c.dom.Node node, org.w3c.dom.Node owner,
                           oracle.bali.xml.metadata.XmlKey ownerKey)
  {
    this(gui, key, value, owner, ownerKey);
    _node = node;
  }

  /** The attribute or element the row shows, or null. */
  public org.w3c.dom.Node getNode()
  {
    return _node;
  }

  void setNode(org.w3c.dom.Node node)
  {
    _node = node;
  }

  public BaseInspectorGui getGui()
  {
    return _gui;
  }

  /** What makes the editor of the row's value: none in this stand-in (the inspector edits the text). */
  protected oracle.bali.inspector.PropertyEditorFactory createElementFactory()
  {
    return null;
  }

  /** The value of an attribute row: the attribute's value, or null when it is not set. */
  public Object getValue()
  {
    return _node == null ? null : _node.getNodeValue();
  }

  protected boolean isSet()
  {
    return _node != null;
  }

  /** Sets the attribute of the row's key on the owner element (null removes it); false when there is none to set. */
  public boolean setValue(String newValue)
  {
    if (!(_owner instanceof org.w3c.dom.Element) || _key.getAttributeQName() == null)
      return false;
    org.w3c.dom.Element owner = (org.w3c.dom.Element) _owner;
    oracle.bali.xml.grammar.QualifiedName name = _key.getAttributeQName();
    if (newValue == null)
    {
      if (_node != null)
        getView().getXmlMetadataResolver().setNodeToDefault(_node);
      _node = null;
      return true;
    }
    oracle.bali.xml.dom.util.DomUtils.setAttribute(owner, name.getNamespace(), name.getName(), newValue);
    _node = oracle.bali.xml.dom.util.DomUtils.getAttribute(owner, name);
    return true;
  }

  public oracle.bali.xml.metadata.XmlKey getKey()
  {
    return _key;
  }

  /** The node whose property the row shows. */
  public org.w3c.dom.Node getOwner()
  {
    return _owner;
  }

  public oracle.bali.xml.model.XmlView getView()
  {
    return _gui.getView();
  }

  /** Whether the row's value opens into properties of its own. */
  protected boolean isDrillable()
  {
    return false;
  }

  protected oracle.bali.inspector.PropertyModel createDrilledPropertyModel(oracle.bali.xml.metadata.XmlKey key)
  {
    return null;
  }

  /** The properties of the row's value when the inspector drills into it (made each time), or null. */
  public oracle.bali.inspector.PropertyModel getDrilledPropertyModel()
  {
    return isDrillable() ? createDrilledPropertyModel(_key) : null;
  }

  /** Lets go of what the row holds (the inspector closes it): nothing here. */
  public void dispose()
  {
  }
}
