// Stand-in for the IDE's XML metadata resolver of a model: here it tells only whether a node may be changed (not in a read-only model).
package oracle.bali.xml.model;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  private final XmlModel _model;

  public XmlMetadataResolver(XmlModel model)
  {
    _model = model;
  }

  public boolean isImmutable(Node node)
  {
    return isImmutableImpl(node == null ? null : getNodeXmlKey(node), node);
  }

  // the resolver of a model with the metadata of an evaluator
  public XmlMetadataResolver(oracle.bali.xml.metadata.MetadataEvaluator evaluator, AbstractModel model)
  {
    this((XmlModel) null);
    _evaluator = evaluator;
    _abstractModel = model;
  }

  /** Whether a node is hidden from the views: no node is, without metadata. */
  protected boolean isHiddenImpl(Node node, oracle.bali.xml.metadata.XmlKey key)
  {
    return false;
  }

  // the resolver of a model with an evaluator: keys of nodes, grammar, and what the views may do
  private oracle.bali.xml.metadata.MetadataEvaluator _evaluator;
  private AbstractModel _abstractModel;

  public oracle.bali.xml.metadata.MetadataEvaluator getMetadataEvaluator()
  {
    return _evaluator;
  }

  public XmlModel getModel()
  {
    return _abstractModel != null ? _abstractModel.getBaseModel() : _model;
  }

  public XmlContext getContext()
  {
    XmlModel model = getModel();
    return model == null ? null : model.getContext();
  }

  /** The key of node: an element's by its path from the root, an attribute's by its element's path, one key for each other kind. */
  public XmlKey getNodeXmlKey(Node node)
  {
    if (node == null)
      return null;
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      org.w3c.dom.Attr a = (org.w3c.dom.Attr) node;
      return oracle.bali.xml.metadata.ImmutableXmlKey.createAttributeKey(elementPath(a.getOwnerElement()), qname(a));
    }
    if (node.getNodeType() == Node.ELEMENT_NODE)
      return oracle.bali.xml.metadata.ImmutableXmlKey.createElementKey(elementPath(node));
    return oracle.bali.xml.metadata.GlobalNodeTypeKey.getKey(node.getNodeType());
  }

  private static java.util.List elementPath(Node element)
  {
    java.util.LinkedList path = new java.util.LinkedList();
    for (Node n = element; n != null && n.getNodeType() == Node.ELEMENT_NODE; n = n.getParentNode())
      path.addFirst(qname(n));
    return path;
  }

  private static oracle.bali.xml.grammar.QualifiedName qname(Node n)
  {
    String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
    return oracle.bali.xml.grammar.QualifiedName.getQualifiedName(n.getNamespaceURI(), name);
  }

  /** The grammar definition of key (an element's or attribute's), or null. */
  public oracle.bali.xml.grammar.GrammarComponent getGrammarComponent(XmlKey key)
  {
    XmlContext context = getContext();
    if (key == null || context == null)
      return null;
    if (key.getNodeType() == Node.ATTRIBUTE_NODE)
      return oracle.bali.xml.metadata.grammar.GrammarUtils.getAttributeDef(context.getGrammarResolver(), key);
    if (key.getNodeType() != Node.ELEMENT_NODE)
      return null;
    oracle.bali.xml.grammar.ElementDef def = null;
    for (Object o : key.getElementQNamePath())
    {
      oracle.bali.xml.grammar.QualifiedName q = (oracle.bali.xml.grammar.QualifiedName) o;
      oracle.bali.xml.grammar.ElementDef next = def == null ? null : def.getElementDefByName(q);
      if (next == null)
      {
        oracle.bali.xml.grammar.Grammar g = context.getGrammarResolver().getGrammarForNamespace(q.getNamespace());
        next = g == null ? null : g.getElementDefByName(q.getName());
      }
      def = next;
    }
    return def;
  }

  public oracle.bali.xml.grammar.GrammarComponent getGrammarComponent(Node node)
  {
    return getGrammarComponent(getNodeXmlKey(node));
  }

  protected boolean isImmutableImpl(XmlKey key, Node node)
  {
    XmlModel model = getModel();
    return model != null && model.isReadOnly();
  }

  public boolean isHidden(Node node)
  {
    return isHiddenImpl(node, getNodeXmlKey(node));
  }

  public boolean allowsChildren(Node node)
  {
    return allowsChildrenImpl(getNodeXmlKey(node), node);
  }

  protected boolean allowsChildrenImpl(XmlKey key, Node node)
  {
    return oracle.bali.xml.dom.position.DomPosition.isContainerNode(node);
  }

  public boolean canAddChild(Node node)
  {
    return canAddChildImpl(node);
  }

  protected boolean canAddChildImpl(Node node)
  {
    return allowsChildren(node) && !isImmutable(node);
  }

  public boolean canAddChild(oracle.bali.xml.dom.position.DomPosition position)
  {
    return canAddChildImpl(position);
  }

  protected boolean canAddChildImpl(oracle.bali.xml.dom.position.DomPosition position)
  {
    return canAddChild(position.getContainerNode());
  }

  public boolean isDeletable(Node node)
  {
    return node != null && isDeletableImpl(getNodeXmlKey(node), node);
  }

  /** A node may be deleted when it has a parent that may change. */
  protected boolean isDeletableImpl(oracle.bali.xml.metadata.XmlKey key, Node node)
  {
    return node != null && node.getParentNode() != null && !isImmutable(node.getParentNode());
  }

  /** The name of node for views: its name (the node's kind for a node without one). */
  public String getShortDisplayName(Node node)
  {
    return getShortDisplayNameImpl(node, getNodeXmlKey(node));
  }

  // the names of a kind of node (an XmlKey) before one exists
  public String getShortDisplayName(XmlKey key)
  {
    return getShortDisplayNameImpl(null, key);
  }

  public String getMediumDisplayName(XmlKey key)
  {
    return getMediumDisplayNameImpl(null, key);
  }

  public String getLongDisplayName(XmlKey key)
  {
    return getLongDisplayNameImpl(null, key);
  }

  protected String getShortDisplayNameImpl(Node node, XmlKey key)
  {
    if (node != null)
      return node.getNodeName();
    return key == null ? null : key.getLocalName();
  }

  public String getHelpTopic(Node node)
  {
    return getHelpTopicImpl(node, getNodeXmlKey(node));
  }

  public String getHelpTopic(XmlKey key)
  {
    return getHelpTopicImpl(null, key);
  }

  protected String getHelpTopicImpl(Node node, XmlKey key)
  {
    return key != null && key.getNodeType() == Node.ELEMENT_NODE ? getElementHelpTopicId(key) : null;
  }

  protected String getElementHelpTopicId(XmlKey key)
  {
    return null;
  }

  public XmlKey getFavoriteProperty(Node node)
  {
    return getFavoriteProperty(getNodeXmlKey(node));
  }

  /** The attribute shown with an element in views: none without metadata. */
  public XmlKey getFavoriteProperty(XmlKey key)
  {
    return null;
  }

  public String getFavoritePropertyValue(Node node)
  {
    return getFavoritePropertyValueImpl(node, getNodeXmlKey(node));
  }

  protected String getFavoritePropertyValueImpl(Node node, XmlKey key)
  {
    return null;
  }

  public boolean isFavoritePropertyFixedAttribute(Node node)
  {
    return false;
  }

  public oracle.bali.xml.util.DatabindingHandler getDatabindingHandler(XmlKey key)
  {
    return getDatabindingHandlerImpl(null, key);
  }

  protected oracle.bali.xml.util.DatabindingHandler getDatabindingHandlerImpl(Node node, XmlKey key)
  {
    return null;
  }

  public boolean getSupportsDatabinding(XmlKey key)
  {
    return false;
  }

  public boolean isDatabindingSupported()
  {
    return false;
  }

  /** The grammar's default value of the attribute key, or null. */
  public String getDefaultValue(XmlKey key)
  {
    oracle.bali.xml.grammar.GrammarComponent gc = getGrammarComponent(key);
    return gc instanceof oracle.bali.xml.grammar.AttributeDef ? ((oracle.bali.xml.grammar.AttributeDef) gc).getDefaultValue() : null;
  }

  /** The simple type a value of key at node has (its grammar type in this stand-in). */
  public oracle.bali.xml.grammar.SimpleType getModifiedSimpleType(Node node, XmlKey key, Object value)
  {
    oracle.bali.xml.grammar.GrammarComponent gc = getGrammarComponent(key);
    if (gc instanceof oracle.bali.xml.grammar.AttributeDef)
      return ((oracle.bali.xml.grammar.AttributeDef) gc).getType();
    return null;
  }

  /** The namespace the document's root declares for prefix, or null. */
  public String getNamespaceURIFromPrefix(String prefix)
  {
    XmlModel model = getModel();
    org.w3c.dom.Element root = model == null ? null : model.getDocument().getDocumentElement();
    return root == null ? null : root.lookupNamespaceURI(prefix);
  }

  protected java.util.List getPreferredChildrenImpl(Node node, XmlKey key)
  {
    return java.util.Collections.EMPTY_LIST;
  }

  public String getPropertyEditor(Node node)
  {
    return getPropertyEditorImpl(node, getNodeXmlKey(node));
  }

  public String getPropertyEditor(XmlKey key)
  {
    return getPropertyEditorImpl(null, key);
  }

  /** The class name of the property editor of key: none without metadata. */
  protected String getPropertyEditorImpl(Node node, XmlKey key)
  {
    return null;
  }

  public boolean isPreferred(XmlKey key)
  {
    return false;
  }

  public boolean isValidInsertion(oracle.bali.xml.dom.position.DomPosition position, java.util.List children)
  {
    Node container = position.getContainerNode();
    XmlKey parentKey = getNodeXmlKey(container);
    for (Object o : children)
      if (!isValidInsertionImpl(container, parentKey, (Node) o, getNodeXmlKey((Node) o), position.getRelativePosition()))
        return false;
    return canAddChild(container);
  }

  public boolean isValidInsertion(oracle.bali.xml.dom.position.DomPosition position, org.w3c.dom.NodeList children)
  {
    return isValidInsertion(position, oracle.bali.xml.dom.util.DomUtils.nodeListToList(children));
  }

  /** Whether child may go into containerNode: any child may where the grammar is not checked. */
  protected boolean isValidInsertionImpl(Node containerNode, XmlKey parentKey, Node child, XmlKey childKey,
                                         int relativePosition)
  {
    return true;
  }

  public XmlKey getPotentialParentXmlKey(oracle.bali.xml.dom.position.DomPosition position,
                                         org.w3c.dom.NodeList nodes, java.util.List keys)
  {
    return getNodeXmlKey(position.getContainerNode());
  }

  public java.util.Collection getPotentialInsertionPositions(oracle.bali.xml.dom.position.DomPosition position)
  {
    return java.util.Collections.singletonList(position);
  }

  public boolean isXmlKeyCreatableInPalette(XmlKey key)
  {
    return true;
  }

  public boolean isSelectionTransferable()
  {
    return true;
  }

  public oracle.bali.xml.util.NodeCreator getCreationWizard(XmlKey key)
  {
    return getCreationWizardImpl(null, key);
  }

  protected oracle.bali.xml.util.NodeCreator getCreationWizardImpl(Node node, XmlKey key)
  {
    return null;
  }

  protected void validateValueImpl(Node node, XmlKey nodeKey, Node ownerNode, Object newValue)
    throws Exception
  {
  }

  protected void validateElementHook(org.w3c.dom.Element e, org.xml.sax.ErrorHandler eh)
  {
  }

  protected void validateAttributeHook(org.w3c.dom.Attr a, org.xml.sax.ErrorHandler eh)
  {
  }

  protected boolean areAttributePropertiesIndependentImpl(Node node, XmlKey key)
  {
    return false;
  }

  protected java.util.List getPreferredFacetsImpl(Node node, XmlKey key)
  {
    return java.util.Collections.EMPTY_LIST;
  }

  protected String getPreferredPrefixImpl(Node node, XmlKey key)
  {
    return null;
  }

  protected boolean isPaletteDisplayedForGrammarImpl(oracle.bali.xml.grammar.Grammar grammar)
  {
    return true;
  }

  protected Object getDisplayValueImpl(Node node, XmlKey key, Node member, Object text, boolean forView)
  {
    return text;
  }

  public boolean isHiddenInPropertiesDialog(XmlKey key, Node node)
  {
    return false;
  }

  protected oracle.bali.xml.model.metadata.refinfo.RefInfo getRefInfoImpl(Node node, XmlKey key)
  {
    return null;
  }

  public boolean isPreformated(Node node)
  {
    return false;
  }

  protected boolean isPotentialParentValidContainer(Node potentialParent, oracle.bali.xml.grammar.ElementDef childDef)
  {
    return true;
  }

  protected boolean shouldContinueSearchForValidParent(Node node, int currentPosition,
                                                       oracle.bali.xml.grammar.ElementDef childDef)
  {
    return false;
  }

  protected boolean hasFixedDocumentPos(XmlKey key)
  {
    return false;
  }

  protected String getDeprecatedImpl(Node node, XmlKey key)
  {
    return null;
  }

  protected java.util.List getTechnologyKeysImpl(Node node, XmlKey key)
  {
    return java.util.Collections.EMPTY_LIST;
  }

  protected oracle.bali.xml.util.AttributeSetter getAttributeSetterImpl(Node node, XmlKey key)
  {
    return null;
  }

  protected String getGroupImpl(Node node, XmlKey key)
  {
    return null;
  }

  /** The checks a validation of the model's document runs on each element and attribute. */
  protected class DefaultValidatorCallback
  {
    protected void validateElementHook(org.w3c.dom.Element e, org.xml.sax.ErrorHandler eh)
    {
      XmlMetadataResolver.this.validateElementHook(e, eh);
    }

    protected void validateAttributeHook(org.w3c.dom.Attr a, org.xml.sax.ErrorHandler eh)
    {
      XmlMetadataResolver.this.validateAttributeHook(a, eh);
    }
  }

  // display names, icons and creatable children asked through the hooks the web resolvers override

  /** The keys of the children that may be created at position under parentKey. */
  public java.util.Collection getCreateableChildrenXmlKeys(oracle.bali.xml.dom.position.DomPosition position, XmlKey parentKey)
  {
    return getCreateableChildrenXmlKeysImpl(position, parentKey);
  }

  /** None by default: the stand-in has no grammar to offer children from. */
  protected java.util.Collection getCreateableChildrenXmlKeysImpl(oracle.bali.xml.dom.position.DomPosition position, XmlKey parentKey)
  {
    return java.util.Collections.EMPTY_LIST;
  }

  public String getMediumDisplayName(Node node)
  {
    return getMediumDisplayNameImpl(node, getNodeXmlKey(node));
  }

  /** The short display name by default. */
  protected String getMediumDisplayNameImpl(Node node, XmlKey key)
  {
    return getShortDisplayNameImpl(node, key);
  }

  public javax.swing.Icon getSmallIcon(Node node)
  {
    return getSmallIconImpl(node, getNodeXmlKey(node));
  }

  /** The icon at getSmallIconLocationImpl's location (a class-path resource), or null. */
  public javax.swing.Icon getSmallIconImpl(Node node, XmlKey key)
  {
    String location = getSmallIconLocationImpl(node, key);
    if (location == null)
      return null;
    java.net.URL url = getClass().getClassLoader() == null ? null : getClass().getClassLoader().getResource(location);
    return url == null ? null : new javax.swing.ImageIcon(url);
  }

  /** None by default. */
  protected String getSmallIconLocationImpl(Node node, XmlKey key)
  {
    return null;
  }

  /** Whether an element of key may be inserted into node (as its last child). */
  public boolean isValidInsertion(XmlKey key, Node node)
  {
    return canAddChild(node) && isValidInsertionImpl(node, getNodeXmlKey(node), null, key, 0);
  }

  /** The longest name of node, for tool tips: its medium name unless a resolver says more. */
  public String getLongDisplayName(Node node)
  {
    return getLongDisplayNameImpl(node, getNodeXmlKey(node));
  }

  protected String getLongDisplayNameImpl(Node node, XmlKey key)
  {
    return getMediumDisplayNameImpl(node, key);
  }

  // keys hidden, deprecated, or whose text is edited as a virtual attribute of the parent

  public boolean isHidden(XmlKey key)
  {
    return isHiddenImpl(null, key);
  }

  public boolean isDeprecated(XmlKey key)
  {
    return getDeprecatedImpl(null, key) != null;
  }

  /** Whether key's element is a simple-text child shown as a property of its parent. */
  public boolean isTextTreatedAsVirtualAttribute(XmlKey key)
  {
    if (key == null || key.getNodeType() != Node.ELEMENT_NODE)
      return false;
    java.util.List path = key.getElementQNamePath();
    if (path == null || path.size() < 2)
      return false;
    XmlKey parent = oracle.bali.xml.metadata.ImmutableXmlKey.createElementKey(path.subList(0, path.size() - 1));
    for (Object o : createKeysToTreatAsVirtualAttributes(parent))
      if (key.equals(o))
        return true;
    return false;
  }

  /** The child element keys of xmlKey whose text is shown as a property: none without metadata. */
  protected java.util.List createKeysToTreatAsVirtualAttributes(XmlKey xmlKey)
  {
    return java.util.Collections.EMPTY_LIST;
  }

  // what node's value refers to, or null
  public oracle.bali.xml.model.metadata.refinfo.RefInfo getRefInfo(Node node)
  {
    return getRefInfoImpl(node, getNodeXmlKey(node));
  }

  // a property node set back to its default: gone from the document (in the open transaction)
  public void setNodeToDefault(Node node)
  {
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      org.w3c.dom.Attr attribute = (org.w3c.dom.Attr) node;
      if (attribute.getOwnerElement() != null)
        attribute.getOwnerElement().removeAttributeNode(attribute);
    }
    else if (node.getParentNode() != null)
      node.getParentNode().removeChild(node);
  }

  // moving, surrounding and converting nodes (the WSDL explorer keeps its root and categories in place)
  /** Whether node may be moved or copied (dragged, cut): when it may be deleted. */
  protected boolean isTransferableImpl(XmlKey key, Node node)
  {
    return isDeletableImpl(key, node);
  }

  /** Whether nodes may be wrapped in a new parent: when each has a parent that may change. */
  public boolean isSurroundable(Node[] nodes)
  {
    if (nodes == null || nodes.length == 0)
      return false;
    for (int i = 0; i < nodes.length; i++)
      if (nodes[i] == null || nodes[i].getParentNode() == null || isImmutable(nodes[i].getParentNode()))
        return false;
    return true;
  }

  /** Whether node may be turned into another element: an element that may change. */
  public boolean isConvertible(Node n)
  {
    return n != null && n.getNodeType() == Node.ELEMENT_NODE && !isImmutable(n);
  }
}
