package oracle.jdevimpl.webapp.common;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.GlobalNodeTypeKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataMethods;
import oracle.bali.xml.metadata.grammar.GrammarUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.bali.xml.util.NodeCreator;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.webapp.metadata.types.JspVariableGatherer;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.common.datatransfer.DataTransferUtils;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.grammar.GrammarQueryUtil;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;
import oracle.jdevimpl.webapp.metadata.WebAppMetadataMethods;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.template.TemplateUtils;
import oracle.jdevimpl.webapp.xeditor.creators.DefaultWebAppNodeWizard;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public abstract class WebAppMetadataResolver
  extends XmlMetadataResolver
{

  public WebAppMetadataResolver(MetadataEvaluator metadataEvaluator,
                                AbstractModel model)
  {
    super(metadataEvaluator, model);
  }

  protected final XmlMetadataResolver
    createResolver(MetadataEvaluator metadataEvaluator,
                   AbstractModel model)
  {
    // Final so every nested resolver is a WebAppMetadataResolver; subclasses supply it through
    // createWebAppResolver.
    return createWebAppResolver(metadataEvaluator, model);
  }

  protected abstract WebAppMetadataResolver
    createWebAppResolver(MetadataEvaluator metadataEvaluator,
                         AbstractModel model);

  protected DefaultValidatorCallback createDefaultValidatorCallback()
  {
    return new DefaultWebAppValidatorCallback();
  }

  public final XmlKey getChildNodeXmlKey(Node parentNode,
                                         Node node)
  {
    // The base model must be a WebAppXmlModel, or the cast fails.
    return ((WebAppXmlModel)getModel().getBaseModel())
                .getChildNodeXmlKey(parentNode, node);
  }

  public boolean isSelectionTransferable()
  {
    // The superclass can veto first; only then is the transfer checked against the model.
    if (!super.isSelectionTransferable())
      return false;

    return DataTransferUtils
            .isTransferableValid(getModel().getSelection(), getModel());
  }

  public boolean isValidInsertion(DomPosition insertionPosition,
                                  List potentialChildren)
  {
    // A null list is never a valid insertion. If a registered import callback will make the
    // container valid, the grammar check is skipped.
    if (potentialChildren == null)
      return false;
    if (this.willFixUpInsertion(insertionPosition.getContainerNode(),
                                potentialChildren))
      return true;
    return super.isValidInsertion(insertionPosition,
                                  potentialChildren);
  }


  public boolean isValidInsertion(DomPosition insertionPosition,
                                  NodeList potentialChildren)
  {
    if (potentialChildren == null)
      return false;

    Node containerNode = insertionPosition.getContainerNode();
    // Keys are built relative to the container, so the fix-up test sees the same keys a real
    // insertion would produce.
    List keys = new ArrayList(potentialChildren.getLength());
    for (int i = 0; i < potentialChildren.getLength(); i++)
      keys.add(this.getChildNodeXmlKey(containerNode,
                                       potentialChildren.item(i)));

    if (this.willFixUpInsertion(containerNode,
                                keys))
      return true;

    return super.isValidInsertion(insertionPosition,
                                  potentialChildren);
  }


  protected boolean isValidInsertionImpl(Node containerNode,
                                         XmlKey parentKey,
                                         Node child,
                                         XmlKey childKey,
                                         int relativePosition)
  {
    // A null child key skips the fix-up test and goes straight to the superclass.
    if ((childKey != null) &&
        willFixUpInsertion(containerNode,
                           Collections.singletonList(childKey)))
      return true;

    return super.isValidInsertionImpl(containerNode,
                                      parentKey, child, childKey,
                                      relativePosition);
  }


  private boolean willFixUpInsertion(Node insertionContainer,
                                     List potentialChildKeys)
  {
    // True only when an import callback in the registry reports that it will make this container
    // accept the keys; null input is never fixed up.
    if (insertionContainer != null &&
        potentialChildKeys != null &&
        ImportDataCallbackRegistry.willMakeParentValid(getModel().getBaseModel(),
                                                       potentialChildKeys,
                                                       insertionContainer))
      return true;

    return false;
  }

  public XmlKey getPotentialParentXmlKey(DomPosition insertionPosition,
                                         NodeList nodes, List keys)
  {
    Node containerNode = insertionPosition.getContainerNode();

    if (keys == null && nodes != null)
    {
      keys = new ArrayList(nodes.getLength());

      for (int i = 0; i < nodes.getLength(); i++)
        keys.add(this.getChildNodeXmlKey(containerNode,
                                         nodes.item(i)));
    }

    if (keys != null && keys.size() > 0)
    {
      //Helper elements that are created during import
      //don't want to be validity checked
      if (willFixUpInsertion(containerNode, keys))
        return this.getNodeXmlKey(containerNode);

      Node validParent = null;

      XmlKey childKey = (XmlKey)keys.get(0);

      //Check if the child has a fixed position in the document
      if (keys.size() == 1 && hasFixedDocumentPos(childKey))
      {
        validParent = getValidParent(childKey);

      }
      else
      { //else the parent can be other elements (e.g. td) 
        Node targetContainer = insertionPosition.getContainerNode();

        //work out what parent index to use.
        int index = -1;
        // The child index where the nodes would go. Inside the container with a plain text offset,
        // the offset is used as the index. Inside with an attribute, or with no offset, the nodes
        // are appended after the last child. Otherwise the target node's own index is used, plus
        // one for an "after" position; a target at index 2 with "after" gives 3.
        if (insertionPosition.isInside())
        {
          if (insertionPosition.hasTextOffset())
          {
            if (insertionPosition.hasAttributeQName())
              index = targetContainer.getChildNodes().getLength();
            else
              index = insertionPosition.getTextOffset();
          }
          else
            index = targetContainer.getChildNodes().getLength();
        }
        else
        {
          index = DomUtils.getChildIndex(insertionPosition.getTargetNode());
          if (insertionPosition.isAfter())
            ++index;
        }

        validParent = getValidParentContainer(targetContainer, index, keys);
      }

      // Null means no parent in the document can take these nodes.
      if (validParent != null)
        return this.getNodeXmlKey(validParent);
      else
        return null;
    }

    // The superclass is only consulted when there are no keys at all.
    return super.getPotentialParentXmlKey(insertionPosition,
                                          nodes, keys);
  }

  public Collection getPotentialInsertionPositions(DomPosition position)
  {
    Collection potentionalPositions = super.getPotentialInsertionPositions(position);
    
    if (position.hasTextOffset())
    {
      // if the position has a text offset, but doesn't have an attribute name, the
      // position itself is also a potential insertion position.
      if (!position.hasAttributeQName())
      {
        // The extra position is added to a new list, so the collection from the superclass is left
        // unchanged.
        if (!potentionalPositions.contains(position))
        {
          potentionalPositions = new ArrayList<DomPosition>(potentionalPositions);
          potentionalPositions.add(position);
        }
      }
    }
    
    return potentionalPositions;
  }

  public boolean isXmlKeyCreatableInPalette(XmlKey key)
  {
    // The grammar component is checked first, so keys without a grammar definition never reach the
    // palette metadata.
    return (getGrammarComponent(key) != null) &&
            super.isXmlKeyCreatableInPalette(key) &&
            this.hasPaletteItemImpl(key);
  }

  public String getUniqueAttributeName(String namespace)
  {
    // A null namespace skips the Faces check but is still passed to the HTML check.
    if (((namespace != null) && isFacesNamespace(namespace)) ||
        NamespaceManager.getInstance().isHtmlNamespace(namespace,
                                                       getContext().getGrammarProvider()))
    {
      // faces and html elements are identified by their 'id' attribute
      return "id";
    }

    return null;
  }

  protected boolean isImmutableImpl(XmlKey key,
                                    Node node)
  {
    if (super.isImmutableImpl(key, node))
      return true;

    // Attributes take the immutability of their owning element. Only nodes attached to a
    // template-based document are decided by the template for the active view; all others are
    // mutable unless the superclass says otherwise.
    if (node != null)
    {
      // use owning element for attribute
      if (node.getNodeType() == org.w3c.dom.Node.ATTRIBUTE_NODE)
        node = ((Attr)node).getOwnerElement();

      // in template view mode a non editable node might be immutable
      if (DomUtils.isInDocumentHierarchy(node) &&
          TemplateUtils.isTemplateBasedDocument(node.getOwnerDocument()))
        return TemplateUtils
                .isImmutable(getModel().getContext()
                                       .getActiveView(),
                             node);
    }

    return false;
  }

  // an immutable node still accepts children if it contains an editable region
  protected boolean canAddChildImpl(Node node)
  {
    // An immutable node still takes children when it contains an editable region; a node that does
    // not allow children never does.
    boolean immutable = isImmutable(node);

    return allowsChildren(node) &&
             (!immutable ||
              (immutable &&
               TemplateUtils.containsEditableRegion(node)
              )
             );
  }

  protected boolean canAddChildImpl(DomPosition position)
  {
    // In template-based documents positions outside an editable region of the active view are
    // refused before the superclass is asked.
    if ((TemplateUtils.isTemplateBasedDocument(position
                                               .getTargetNode()
                                               .getOwnerDocument()) &&
         !TemplateUtils.isInsideEditableRegion(getModel().getContext()
                                                         .getActiveView(),
                                               position)
         )
       )
    {
      return false;
    }

    return super.canAddChildImpl(position);
  }

  protected String getShortDisplayNameImpl(Node node,
                                           XmlKey key)
  {
    String displayName = super.getShortDisplayNameImpl(node, key);
    // Null or empty display names are returned unchanged, so charAt(0) below always has a
    // character.
    if (ModelUtil.hasLength(displayName))
    {
      // A null node means the key supplies the node type and attribute name.
      short nodeType = node != null ? node.getNodeType() : key.getNodeType();

      // For attributes, use the attribute name unless it only differs
      // from the display name in case.
      if (nodeType == org.w3c.dom.Node.ATTRIBUTE_NODE)
      {
        String attrName = node != null ?
                          DomUtils.getLocalName(node) :
                          key.getAttributeQName().getName();

        // Example: a display name "Style Class" for attribute styleClass becomes "styleClass",
        // then "StyleClass" below; "ID" for attribute id differs only in case, so it is kept.
        if (attrName != null && !attrName.equalsIgnoreCase(displayName))
          displayName = attrName;
      }

      // Uppercase the first character.
      char firstChar = displayName.charAt(0);
      if (Character.isLowerCase(firstChar))
      {
        char upperCasedFirstChar = Character.toUpperCase(firstChar);
        // Some lowercase characters have no single-character uppercase form; then the name is left
        // as is.
        if (upperCasedFirstChar != firstChar)
          displayName =  new StringBuffer().append(upperCasedFirstChar)
                          .append(displayName.substring(1)).toString();
      }
    }

    return displayName;
  }

  protected boolean allowsChildrenImpl(XmlKey key,
                                       Node node)
  {
    if (!super.allowsChildrenImpl(key, node))
      return false;

    if (key == null)
      key = this.getNodeXmlKey(node);

    // elements whose content type has variety 6 or 0 don't allow children
    GrammarComponent comp = getGrammarComponent(key);

    if (comp instanceof ElementDef)
    {
      ElementDef def = (ElementDef)comp;
      boolean empty = def.getType().getVariety() == 6 ||
              def.getType().getVariety() == 0;
      return !empty;
    }

    // Components that are not element definitions, including none at all, place no restriction
    // here.
    return true;
  }

  // Element nodes always get a creation wizard
  protected final NodeCreator
    getCreationWizardImpl(Node node,
                          XmlKey key)
  {
    Object creationWizardImpl = super.getCreationWizardImpl(node, key);

    // The key must not be null here; element keys without a wizard from the superclass get the
    // shared default wizard.
    if (creationWizardImpl == null && key.getNodeType() == Node.ELEMENT_NODE)
      creationWizardImpl = getDefaultNodeWizard();

    return (NodeCreator)creationWizardImpl;
  }

  // Builds the XmlKeys of the preferred children, sorted by name.
  protected List getPreferredChildrenXmlKeysImpl(Node parentNode,
                                                 XmlKey parentKey)
  {
    if (parentKey == null)
    {
      parentKey = getNodeXmlKey(parentNode);
    }

    // Attribute keys, and nodes without a key, have no preferred children.
    if ((parentKey == null) || (parentKey.getAttributeQName() != null))
    {
      return Collections.EMPTY_LIST;
    }

    List preferredChildrenArrayList = new ArrayList(0);
    
    List preferredChildrenList = getPreferredChildrenImpl(parentNode, parentKey);
  
    if (preferredChildrenList != null)
    {
      // The list from getPreferredChildrenImpl is sorted in place with the default locale's
      // collator, before keys are built, so the keys come out in display order.
      Collections.sort(preferredChildrenList, Collator.getInstance());
      
      ElementDef parentDef = (ElementDef)getGrammarComponent(parentKey);

      if (parentDef != null)
      {
        GrammarResolver grammarResolver = getContext().getGrammarResolver();
            
        for (Iterator iter = preferredChildrenList.iterator(); iter.hasNext();)
        {
          String preferredChildName = (String)iter.next();
          // Empty names are skipped.
          if (!preferredChildName.equals(""))
          {
            LinkedList elementQNamePath =
              _createElementQNamePath(parentKey.getTargetNamespace(),
                                      preferredChildName);
            
            QualifiedName elementQName =
              (QualifiedName)elementQNamePath.getFirst();
            
            // A child found directly in the parent definition gets a key derived through the
            // grammar resolver; otherwise an immutable key is built from the path alone.
            ElementDef currChildDef = parentDef.getElementDefByName(elementQName);
            XmlKey elementKey;
            if (currChildDef != null)
            {
              elementKey = DerivedXmlKey.createElementKey(grammarResolver,
                                                          parentKey,
                                                          elementQNamePath);
            }
            else
            {
              elementKey = ImmutableXmlKey.createElementKey(elementQNamePath);
            }

            // Interned so equal keys share one instance.
            elementKey = elementKey.intern();
            preferredChildrenArrayList.add(elementKey);
          }
        }
    
        // If the parent key has no element definition the result is an empty but new list, unlike
        // the shared empty list above.
        return preferredChildrenArrayList;
      }
    }
    return preferredChildrenArrayList;
  }

  private Collection _createElementQNames(String qName)
  {
    int indexOfColon = qName.indexOf(':');
    if (indexOfColon == -1)
      return Collections.EMPTY_LIST;

    String prefix = qName.substring(0, indexOfColon);
    String localName = qName.substring(indexOfColon + 1);
    Collection qNames = new ArrayList();

    for (Iterator iter = getContext().getGrammarProvider().getGrammars().iterator();
         iter.hasNext(); /* no-op */)
    {
      Grammar gr = (Grammar)iter.next();
      String namespaceURI = gr.getTargetNamespace();

      XmlKey nsKey = ImmutableXmlKey.createNamespaceKey(gr.getTargetNamespace());
      String prefPrefix = this.getPreferredPrefixFromProvider(nsKey);

      if (prefix.equals(prefPrefix))
      {
        QualifiedName elementQName = _createElementQName(namespaceURI, localName);
        qNames.add(elementQName);
      }
    }

    return qNames;
  }

  private QualifiedName _parseElementQName(String namespaceURI, 
                                           String qName)
  {
    int indexOfColon = qName.indexOf(':');
    String localName = qName;

    // With a prefix the namespace always comes from the prefix; unlike element paths, the
    // preferred prefix of the given namespace is not looked up here.
    if (indexOfColon != -1)
    {
      String prefix = qName.substring(0, indexOfColon);
      namespaceURI = getNamespaceURIFromPrefix(prefix);
      localName = qName.substring(indexOfColon + 1);
    }

    QualifiedName elementQName = _createElementQName(namespaceURI, localName);

    return elementQName;
 }

  private LinkedList _createElementQNamePath(String namespace,
                                               String encodedInfoString)
  {
    LinkedList path = new LinkedList();
    int localElIndex = -1;

    // The loop runs at least once, so a string without "::" yields a one-step path and an empty
    // string yields one step with an empty name. For "h:table::h:tr" the path is [table, tr],
    // outermost first, and every step is parsed against the same starting namespace.
    do
    {
      localElIndex = encodedInfoString.indexOf(SEPARATOR_LOCAL_ELEMENT);
      String currentElementQName =
        (localElIndex == -1)? encodedInfoString :
        encodedInfoString.substring(0, localElIndex);
    
      path.add(_createElementQName(namespace, currentElementQName));
    
      encodedInfoString =
        (localElIndex == -1)? "" :
        encodedInfoString.substring(localElIndex +
                                    SEPARATOR_LOCAL_ELEMENT.length());
    }
    while (localElIndex != -1);

    return path;
  }
  
  public static final String SEPARATOR_LOCAL_ELEMENT = "::";
  public static final String SEPARATOR_FIXED_ATTRIBUTE = "#";
  
  // - a local element can be specified "a::b" (=> b element as child of a)
  // Each element of such a path is encoded as one of:
  //   1. prefix:localname
  //   2. prefix:localname#attrprefix:attr:value
  //   3. prefix:localname:xmlef__pseudoXmlKey:identifier
  // In the second form the element has an attribute fixed to the given value;
  // everything after the attribute name is the value.
  private QualifiedName _createElementQName(String namespace,
                                            String encodedInfoString)
  {
    String fixedAttrNS = null;

    // attribute which needs to have a fixed value on the node
    String fixedAttrName = null;
    String fixedAttrValue = null;
    String pseudoKeyIdentifier = null;

    int fixedAttrIndex = encodedInfoString.indexOf(SEPARATOR_FIXED_ATTRIBUTE);

    if (fixedAttrIndex != -1)
    {
      String fixedAttrInfo =
        encodedInfoString.substring(fixedAttrIndex +
                                    SEPARATOR_FIXED_ATTRIBUTE.length());
      encodedInfoString = encodedInfoString.substring(0, fixedAttrIndex);

      int nsIndex = fixedAttrInfo.indexOf(":");
      String fixedAttrPrefix = fixedAttrInfo.substring(0, nsIndex);

      if ("".equals(fixedAttrPrefix))
      {
        fixedAttrNS = null;
      }
      else
      {      
        XmlKey nsKey = ImmutableXmlKey.createNamespaceKey(namespace);
        String prefPrefix = this.getPreferredPrefixFromProvider(nsKey);

        // The preferred prefix of the element's namespace maps to that namespace,
        // any other prefix is resolved.
        if (fixedAttrPrefix.equals(prefPrefix))
          fixedAttrNS = namespace;
        else
          fixedAttrNS = getNamespaceURIFromPrefix(fixedAttrPrefix);
      }

      fixedAttrInfo =  fixedAttrInfo.substring(nsIndex + 1);

      int valueIndex = fixedAttrInfo.indexOf(":");
      fixedAttrName =  fixedAttrInfo.substring(0, valueIndex);

      fixedAttrValue =  fixedAttrInfo.substring(valueIndex + 1);
    }
    else
    {
      // pseudo XmlKey identifier, e.g. e:e1:xmlef__pseudoXmlKey:1
      int pseudoKeyIndex =
        encodedInfoString.indexOf(":xmlef__pseudoXmlKey:");
      if (pseudoKeyIndex != -1)
      {
        pseudoKeyIdentifier =
          encodedInfoString.substring(pseudoKeyIndex +
                                      ":xmlef__pseudoXmlKey:".length());

        encodedInfoString = encodedInfoString.substring(0, pseudoKeyIndex);
      }
    }

    String localName = encodedInfoString;
    // The element prefix is split at the first colon. An empty prefix (":td") clears the
    // namespace, the preferred prefix of the given namespace keeps it, and any other prefix is
    // resolved; with no colon the given namespace is kept.
    int nsIndex = localName.indexOf(":");

    if (nsIndex != -1)
    {      
      String prefix = localName.substring(0, nsIndex);
      localName = localName.substring(nsIndex + 1);

      if ("".equals(prefix))
      {
        namespace = null;
      }
      else
      {
        XmlKey nsKey = ImmutableXmlKey.createNamespaceKey(namespace);
        String prefPrefix = this.getPreferredPrefixFromProvider(nsKey);

        if (!prefix.equals(prefPrefix))
          namespace = getNamespaceURIFromPrefix(prefix);
      }
    }

    QualifiedName qname;       
    
    // A pseudo key identifier takes precedence over a fixed attribute; the two never occur
    // together because the pseudo key is only looked for when there is no '#'.
    if (pseudoKeyIdentifier != null)
      qname =
        QualifiedName.getQualifiedName(namespace, localName, pseudoKeyIdentifier);
     else if ((fixedAttrName != null) && (fixedAttrValue != null))                                       
      qname =
        QualifiedName.getQualifiedName(namespace, localName,
                                       fixedAttrNS,
                                       fixedAttrName,
                                       fixedAttrValue);
    else
      qname = QualifiedName.getQualifiedName(namespace, localName);      

    return qname;
  }
  
  /**
   * Additionally validates ID and IDREF values unless the value is databound.
   */
  protected void validateValueImpl(final Node node,
                                   final XmlKey nodeKey,
                                   final Node ownerNode,
                                   final Object newValue) throws Exception
  {
    super.validateValueImpl(node, nodeKey, ownerNode, newValue);

    // newValue is not necessarily a String, so test its instance first.
    if ((newValue instanceof String) && (nodeKey != null))
    {
      // A databound value is an expression rather than a literal, so it returns before the ID and
      // IDREF checks. The handler is looked up by the attribute's namespace.
      if (isDatabindingSupported() && this.getSupportsDatabinding(nodeKey))
      {
        // the given nodeKey is for the attribute, but when checking
        // we'll need only the namespace
        XmlKey nsKey = ImmutableXmlKey.createNamespaceKey(nodeKey.getTargetNamespace());
        DatabindingHandler handler = this.getDatabindingHandler(nsKey);
        
        if (handler != null)
        {
          if (handler.isDatabound(getContext(), nodeKey, node, ownerNode, newValue))
            return;
        }
      }

      String attrValue = (String)newValue;
      if (isId(nodeKey))
        // if the current node id attribute then check that the value
        // confirms to the 'ID' type.
        GrammarFactory.getBuiltInType(0)
                      .validateValue(attrValue);
      else if (isIdRef(nodeKey))
        // if the current node idref attribute then check that the value
        // confirms to the 'IDREF' type.
        GrammarFactory.getBuiltInType(1)
                      .validateValue(attrValue);
   }
  }

  class DefaultWebAppValidatorCallback
    extends DefaultValidatorCallback
  {
    protected void validateElementHook(Element e,
                                       ErrorHandler eh)
    {
      // The resolver's own checks run before the standard checks of the superclass.
      _checkRequiredParent(e, eh);
      _checkAllowedChildren(e, eh);
      // Finally call superclass to do standard checks
      super.validateElementHook(e, eh);
    }

    protected void validateAttributeHook(Attr a,
                                         ErrorHandler eh)
    {
      _checkId(a, eh);
      // Finally call superclass to do standard checks
      super.validateAttributeHook(a, eh);
    }
    
    private void _checkRequiredParent(Element n,
                                      ErrorHandler eh)
    {
      List requiredParents = WebAppMetadataResolver.this.getRequiredParentKeys(n);
      // Elements with no required parents are not checked. A parent that is missing or not an
      // element, such as the document, fails the check.
      if (!requiredParents.isEmpty())
      {
        Node parent = n.getParentNode();
        if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE)
        {
          XmlKey parentKey = WebAppMetadataResolver.this.getModel().getNodeXmlKey(parent);
          // Short circuit test - is the parent key one of the allowed ones
          if (requiredParents.contains(parentKey))
            return;
          
          // Handle substitution groups:
          GrammarComponent parentGrammarComp =
            WebAppMetadataResolver.this.getGrammarComponent(parentKey);
          
          if (parentGrammarComp instanceof ElementDef)
          {
            ElementDef parentElementDef = (ElementDef)parentGrammarComp;
          
            for (int i = 0; i < requiredParents.size(); i++)
            {
              XmlKey requiredParentKey = (XmlKey)requiredParents.get(i);
              GrammarComponent requiredParentGrammarComp =
                WebAppMetadataResolver.this.getGrammarComponent(requiredParentKey);
              
              if (requiredParentGrammarComp instanceof ElementDef)
              {
                ElementDef requiredParentElementDef =
                  (ElementDef)requiredParentGrammarComp;

                // A parent also passes if its definition is in the substitution group of a
                // required parent.
                if (requiredParentElementDef.getSubstitutionGroup()
                                            .containsElementDef(parentElementDef))
                  return; // Valid!
              }
            }
          }
        }
        
        // Hasn't returned? Then this element lacked a valid parent                           
        try
        {
          ValidationException exc =
            new ValidationException(0, 
                                    "Invalid parent element for element " +
                                    n.getNodeName(), n);
          exc.setRelatedObject(n);
          eh.error(exc);
        }
        catch (SAXException se)
        {
        }
      }
    }
    
    private void _checkAllowedChildren(Element n,
                                       ErrorHandler eh)
    {
    }
    
    private void _checkId(Attr n,
                          ErrorHandler eh)
    {
      try
      {
        // Attributes whose grammar type is already the XML Schema ID or IDREF type are skipped
        // here; only attributes flagged by metadata without that grammar type get this extra
        // check.
        if (WebAppMetadataResolver.this.isId(n) &&
            !WebAppMetadataResolver.this.isIdSimpleType(WebAppMetadataResolver.this.getNodeXmlKey(n)))
        {
          // if the current node id attribute then check that
          // the value confirms to the 'ID' type.
          GrammarFactory.getBuiltInType(0)
                        .validateValue(n.getValue());
        }
        else if (WebAppMetadataResolver.this.isIdRef(n) &&
                 !WebAppMetadataResolver.this.isIdRefSimpleType(WebAppMetadataResolver.this.getNodeXmlKey(n)))
        {
          // if the current node idref attribute then check that the value
          // confirms to the 'IDREF' type.
          GrammarFactory.getBuiltInType(1)
                        .validateValue(n.getValue());
        }
      }
      catch (GrammarException grExc)
      {
        try
        {
          // A failed type check is reported to the error handler instead of being thrown.
          ValidationException exc =
            new ValidationException(31,
                                    grExc.getMessage(), n);
          exc.setRelatedObject(n);
          eh.error(exc);
        }
        catch (SAXException se)
        {
        }
      }
    }
  }

  //-------------------------------------------------------------------------
  // Metadata Methods
  //-------------------------------------------------------------------------
  /**
   * Gets the favorite property value string.
   * @param node
   * @param key
   * @return The favorite property value.
   */
  protected String getFavoritePropertyValueImpl(Node node,
                                                 XmlKey key)
  {
    String value = (String)getMetadataEvaluator().getMetadataItem(key,
                 MetadataItemNames.FAVORITE_PROPERTY_VALUE_OVERRIDE,
                 node);
    if (value != null)
        return value;
    // Otherwise, fall back to the superclass default.
    return super.getFavoritePropertyValueImpl(node, key);
  }

  protected String getHelpTopicImpl(Node node, 
                                    XmlKey key)
  {
    String helpTopic = super.getHelpTopicImpl(node, key);
    
    if (helpTopic == null)
    {
      // If no help topic exists try and use the element name and namespace to
      // create a help id.      
      if (key.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      {
        String targetNS = key.getTargetNamespace();
        // Generated topics are only used for element keys in namespaces whose metadata asks for
        // them.
        if (generateElementHelpTopic(targetNS))
          helpTopic = createElementHelpTopic(key);
      }
    }
    
    return helpTopic;
  }  

  protected boolean areAttributePropertiesIndependentImpl(Node node, 
                                                          XmlKey key)
  {
    // If attribute isStyle we do not want to show the properties from the 
    // nested properties, instead we want the attribute ones.
    if (isStyleImpl(node, key))
      return false;
      
    return super.areAttributePropertiesIndependentImpl(node, key);
  }

  public boolean generateElementHelpTopic(String namespace)
  {
    // Get the metadata item
    XmlKey key = ImmutableXmlKey.createNamespaceKey(namespace);
    
    Boolean value = (Boolean)getMetadataEvaluator()
                 .getMetadataItem(key, 
                                  MetadataItemNames.GENERATE_ELEMENT_HELP_TOPIC, 
                                  null);
      
    // Namespaces without this metadata item get no generated topic.
    return value != null ? value.booleanValue() : false;
  }
  
  public final List getRequiredParentKeys(Node node)
  {
    return this.getRequiredParentKeysImpl(node, getNodeXmlKey(node));
  }
  
  public final List getRequiredParentKeys(XmlKey key)
  {
    return this.getRequiredParentKeysImpl(null, key);
  }
  
  public final List getAllowableChildrenKeys(Node node)
  {
    return this.getAllowableChildrenKeysImpl(node, getNodeXmlKey(node));
  }
  
  public final List getAllowableChildrenKeys(XmlKey key)
  {
    return this.getAllowableChildrenKeysImpl(null, key);
  }
          
  public final boolean isInline(Node node)
  { 
    // Comments, text and CDATA are always inline, and processing instructions and document nodes
    // never are, decided from the node type without computing a key or asking metadata.
    switch (node.getNodeType())
    {
    case org.w3c.dom.Node.COMMENT_NODE:
    // fall-throughs intentional
    case org.w3c.dom.Node.TEXT_NODE:
    case org.w3c.dom.Node.CDATA_SECTION_NODE:
      return true;

    case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
    case org.w3c.dom.Node.DOCUMENT_NODE:
    case org.w3c.dom.Node.DOCUMENT_TYPE_NODE:
      return false;

    default:
      return this.isInlineImpl(node, getNodeXmlKey(node));
    }
  }

  public final boolean isInline(XmlKey key)
  {
    return this.isInlineImpl(null, key);
  }

  public final boolean isBlock(Node node)
  {
    return this.isBlockImpl(node, getNodeXmlKey(node));
  }

  public final boolean isBlock(XmlKey key)
  {
    return this.isBlockImpl(null, key);
  }

  public final boolean isSelectionUnit(Node node)
  {
    return this.isSelectionUnitImpl(node, getNodeXmlKey(node));
  }

  public final boolean isSelectionUnit(XmlKey key)
  {
    return this.isSelectionUnitImpl(null, key);
  }

  public final boolean isForm(Node node)
  {
    return this.isFormImpl(node, getNodeXmlKey(node));
  }

  public final boolean isForm(XmlKey key)
  {
    return this.isFormImpl(null, key);
  }

  public final boolean isFormControl(Node node)
  {
    return this.isFormControlImpl(node, getNodeXmlKey(node));
  }

  public final boolean isFormControl(XmlKey key)
  {
    return this.isFormControlImpl(null, key);
  }

  public final Boolean usesMinimizedForm(Node node)
  {
    return this.usesMinimizedFormImpl(node, getNodeXmlKey(node));
  }

  public final Boolean usesMinimizedForm(XmlKey key)
  {
    return this.usesMinimizedFormImpl(null, key);
  }

  public final boolean isStyle(Node node)
  {
    return this.isStyleImpl(node, getNodeXmlKey(node));
  }

  public final boolean isStyle(XmlKey key)
  {
    return this.isStyleImpl(null, key);
  }

  public final boolean isId(Node node)
  {
    return this.isIdImpl(node, getNodeXmlKey(node));
  }

  public final boolean isId(XmlKey key)
  {
    return this.isIdImpl(null, key);
  }

  public final boolean isIdRef(Node node)
  {
    return this.isIdRefImpl(node, getNodeXmlKey(node));
  }

  public final boolean isIdRef(XmlKey key)
  {
    return this.isIdRefImpl(null, key);
  }
  
  public final boolean isUrl(Node node)
  {
    return this.isUrlImpl(node, getNodeXmlKey(node));
  }

  public final boolean isUrl(XmlKey key)
  {
    return this.isUrlImpl(null, key);
  }

  public final boolean isRunTimeExpression(Node node)
  {
    return this.isRunTimeExpressionImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean isRunTimeExpression(XmlKey key)
  {
    return this.isRunTimeExpressionImpl(null, key);
  }
  
  public final List getResizingAttributes(Node node)
  {
    return this.getResizingAttributesImpl(node, getNodeXmlKey(node));
  }

  public final List getResizingAttributes(XmlKey key)
  {
    return this.getResizingAttributesImpl(null, key);
  }

  public final String getWidthAttributeName(Node node)
  {
    if (node != null)
    {
      // we can't resize immutable nodes
      if (isImmutable(node))
        return null;
    }
    
    return this.getWidthAttributeNameImpl(node, getNodeXmlKey(node));
  }

  public final String getWidthAttributeName(XmlKey key)
  {
    return this.getWidthAttributeNameImpl(null, key);
  }

  public final String getHeightAttributeName(Node node)
  {
    if (node != null)
    {
      // we can't resize immutable nodes
      if (isImmutable(node))
        return null;
    }
    
    return this.getHeightAttributeNameImpl(node, getNodeXmlKey(node));
  }

  public final String getHeightAttributeName(XmlKey key)
  {
    return this.getHeightAttributeNameImpl(null, key);
  }

  public final boolean isResizingLive(Node node)
  {
    return this.isResizingLiveImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean isResizingLive(XmlKey key)
  {
    return this.isResizingLiveImpl(null, key);
  }

  public final boolean usesCustomVisualization(Node node)
  {
    return this.usesCustomVisualizationImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean usesCustomVisualization(XmlKey key)
  {
    return this.usesCustomVisualizationImpl(null, key);
  }
  
  public final String getFakeChildElement(Node node)
  {
    return this.getFakeChildElementImpl(node, getNodeXmlKey(node));
  }

  public final String getFakeChildElement(XmlKey key)
  {
    return this.getFakeChildElementImpl(null, key);
  }

  public final List /*<String>*/
    getDesignTimeTagAttributeNames(Node node)
  {
    return this.getDesignTimeTagAttributeNamesImpl(node,
                                                   getNodeXmlKey(node));
  }

  public final List /*<String>*/ 
    getDesignTimeTagAttributeNames(XmlKey key)
  {
    return this.getDesignTimeTagAttributeNamesImpl(null, key);
  }

  public final List /*<String>*/
    getDesignTimeTagAttributeValues(Node node)
  {
    return this.getDesignTimeTagAttributeValuesImpl(node,
                                                    getNodeXmlKey(node));
  }

  public final List /*<String>*/ 
    getDesignTimeTagAttributeValues(XmlKey key)
  {
    return this.getDesignTimeTagAttributeValuesImpl(null, key);
  }

  public final String getDummyValueType(Node node)
  {
    return this.getDummyValueTypeImpl(node, getNodeXmlKey(node));
  }

  public final String getDummyValueType(XmlKey key)
  {
    return this.getDummyValueTypeImpl(null, key);
  }

  public final boolean showBorderWhenEmpty(Node node)
  {
    return this.showBorderWhenEmptyImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean showBorderWhenEmpty(XmlKey key)
  {
    return this.showBorderWhenEmptyImpl(null, key);
  }  
  
  public final boolean showOuterBorder(Node node)
  {
    return this.showOuterBorderImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean showOuterBorder(XmlKey key)
  {
    return this.showOuterBorderImpl(null, key);
  }  
  
  public final boolean renderAsIcon(Node node)
  {
    return this.renderAsIconImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean renderAsIcon(XmlKey key)
  {
    return this.renderAsIconImpl(null, key);
  }  

  public final String getAlternateElement(Node node)
  {
    return this.getAlternateElementImpl(node, getNodeXmlKey(node));
  }
  
  public final String getAlternateElement(XmlKey key)
  {
    return this.getAlternateElementImpl(null, key);
  }  
  
  public final boolean isFacesNamespace(String namespaceURI)
  {
    return this.isFacesNamespaceImpl(namespaceURI);
  }
 
  public final boolean isFacesUIComponent(Node node)
  {
    return this.isFacesUIComponentImpl(node, getNodeXmlKey(node));
  }

  public final boolean isFacesUIComponent(XmlKey key)
  {
    return this.isFacesUIComponentImpl(null, key);
  }
  
  public final boolean isFacesBindableComponent(Node node)
  {
    return this.isFacesBindableComponentImpl(node, getNodeXmlKey(node));
  }

  public final boolean isFacesBindableComponent(XmlKey key)
  {
    return this.isFacesBindableComponentImpl(null, key);
  }

  public final String getFacesComponentType(Node node)
  {
    return this.getFacesComponentTypeImpl(node, getNodeXmlKey(node));
  }

  public final String getFacesComponentType(XmlKey key)
  {
    return this.getFacesComponentTypeImpl(null, key);
  }
  
  public final String getFacesRendererType(Node node)
  {
    return this.getFacesRendererTypeImpl(node, getNodeXmlKey(node));
  }

  public final String getFacesRendererType(XmlKey key)
  {
    return this.getFacesRendererTypeImpl(null, key);
  }
  
  public final boolean getFacesRendersChildren(Node node)
  {
    return this.getFacesRendersChildrenImpl(node, getNodeXmlKey(node));
  }

  public final boolean getFacesRendersChildren(XmlKey key)
  {
    return this.getFacesRendersChildrenImpl(null, key);
  }
  
  public final MethodBinding getFacesMethodBinding(Node node)
  {
    return this.getFacesMethodBindingImpl(node, getNodeXmlKey(node));
  }

  public final MethodBinding getFacesMethodBinding(XmlKey key)
  {
    return this.getFacesMethodBindingImpl(null, key);
  }
  
  public final MethodBinding getFacesDefaultMethodBinding(Node node)
  {
    return this.getFacesDefaultMethodBindingImpl(node, getNodeXmlKey(node));
  }
  
  public final MethodBinding getFacesDefaultMethodBinding(XmlKey key)
  {
    return this.getFacesDefaultMethodBindingImpl(null, key);
  }

  public final String getFacesMethodBindingSignature(Node node)
  {
    return this.getFacesMethodBindingSignatureImpl(node, getNodeXmlKey(node));
  }
  
  public final String getFacesMethodBindingSignature(XmlKey key)
  {
    return this.getFacesMethodBindingSignatureImpl(null, key);
  }
  
  public final boolean isFacesAttributeLikeAction(final Node node)
  {
    return this.isFacesAttributeLikeActionImpl(node, getNodeXmlKey(node));
  }
  
  public final boolean isFacesAttributeLikeAction(final XmlKey key)
  {
    return this.isFacesAttributeLikeActionImpl(null, key);
  }

  public final List getPreferredFacets(final Node node)
  {
    return this.getPreferredFacets(node, getNodeXmlKey(node));
  }

  public final List getPreferredFacets(final XmlKey key)
  {
    return this.getPreferredFacets(null, key);
  }

  public final List getPreferredFacets(final Node node, final XmlKey key)
  {
    return this.getPreferredFacetsImpl(node, key);
  }

  public final String getLiteralInlinePropertyName(final Node node)
  {
    return this.getLiteralInlinePropertyNameImpl(node, getNodeXmlKey(node));
  }

  public final String getLiteralInlinePropertyName(final XmlKey key)
  {
    return this.getLiteralInlinePropertyNameImpl(null, key);
  }

  public final JspVariableGatherer getJspVariableGatherer(Node node)
  {
    return this.getJspVariableGathererImpl(node);
  }

  //-------------------------------------------------------------------------
  // Metadata Implementation Methods
  //-------------------------------------------------------------------------
  /**
   * Gets the list of required parent node xmlkeys.
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key
   * @return The list of required parent node xmlkeys
   */
  protected final List getRequiredParentKeysImpl(Node node,
                                                 XmlKey key)
  {
    List value =
      (List)getMetadataEvaluator().getMetadataItem(key,
                                                 QualifiedName.
                                                   getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                    "requiredParents"),
                                                 node);
    // An empty metadata list is returned as it is; null becomes the shared empty list.
    if ((value != null) && !value.isEmpty())
    {
      List xmlKeys = new ArrayList();
      
      for (int i = 0; i < value.size(); i++)
      {
        String parentName = (String)value.get(i);
          
        // Each metadata string is parsed as an element path in the key's namespace, so "a::b"
        // names a local element b under a.
        LinkedList elementQNamePath =
          _createElementQNamePath(key.getTargetNamespace(),
                                  parentName);
          
        xmlKeys.add(ImmutableXmlKey.createElementKey(elementQNamePath));
      }
        
      value = xmlKeys;
    }
      
    return (value != null) ? value : Collections.EMPTY_LIST;
  }
  
  /**
   * Gets the list of allowable child node xmlkeys.
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key
   * @return The list of allowable child node xmlkeys
   */
  protected final List getAllowableChildrenKeysImpl(Node node,
                                                    XmlKey key)
  {
    List value =
      (List)getMetadataEvaluator().getMetadataItem(key,
                                                 QualifiedName.
                                                   getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                    "allowableChildren"),
                                                 node);
    if ((value != null) && !value.isEmpty())
    {
      List xmlKeys = new ArrayList();
      
      for (int i = 0; i < value.size(); i++)
      {
        String childName = (String)value.get(i);
          
        // Each child name is a single qualified name, resolved by prefix and derived from this key
        // through the grammar resolver.
        QualifiedName childQName =
          _parseElementQName(key.getTargetNamespace(), childName);
          
        XmlKey childKey =
          DerivedXmlKey.createElementKey(getContext().getGrammarResolver(),
                                         key,
                                         childQName);
          
        xmlKeys.add(childKey);
      }
        
      value = xmlKeys;
    }
      
    return (value != null) ? value : Collections.EMPTY_LIST;
  }

  protected boolean hasPaletteItemImpl(XmlKey key)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key,
                                                 QualifiedName.
                                                   getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                    "hasPaletteItem"),
                                                 null);
      
    // Palette metadata is read without a node; keys without it appear in the palette by default.
    return (value != null) ? value.booleanValue() : hasPaletteItemDefault(key);
  }

  protected boolean hasPaletteItemDefault(XmlKey key)
  {
    // by default all elements in the palette.
    return true;
  }
  
  /**
   * Whether the node represented by the given node or xmlkey is an inline.
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key XmlKey describing node
   * @return Whether the given node is a inline or not
   */
  protected boolean isInlineImpl(Node node,
                                 XmlKey key)
  {
    switch (key.getNodeType())
    {
    case org.w3c.dom.Node.COMMENT_NODE:
    // fall-throughs intentional
    case org.w3c.dom.Node.TEXT_NODE:
    case org.w3c.dom.Node.CDATA_SECTION_NODE:
      return true;

    case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
    case org.w3c.dom.Node.DOCUMENT_NODE:
    case org.w3c.dom.Node.DOCUMENT_TYPE_NODE:
      return false;

    // Every other node type is decided by metadata and then by isInlineDefault.
    default:
      {
        Boolean value =
           (Boolean)getMetadataEvaluator()
                     .getMetadataItem(key, MetadataItemNames.IS_INLINE, node);
        
        return value != null ? value.booleanValue() : isInlineDefault(node, key);
      }
    }
  }
  
  protected boolean isInlineDefault(Node node,
                                    XmlKey key)
  {
    switch (key.getNodeType())
    {
    case org.w3c.dom.Node.COMMENT_NODE:
    // fall-throughs intentional
    case org.w3c.dom.Node.TEXT_NODE:
    case org.w3c.dom.Node.CDATA_SECTION_NODE:
      return true;

    case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
    case org.w3c.dom.Node.DOCUMENT_NODE:
    case org.w3c.dom.Node.DOCUMENT_TYPE_NODE:
      return false;

    default:
      // Elements and attributes are not inline unless metadata says so.
      return false;
    }
  }
  
  /**
   * Whether the node represented by the given node or xmlkey is an block or not
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key XmlKey describing node
   * @return Whether the given node is a block or not
   */
  protected boolean isBlockImpl(Node node,
                                XmlKey key)
  {
  // template comments are displayed as block-> use separate lines
    if ((key == GlobalNodeTypeKey.COMMENT_KEY) &&
        TemplateUtils.isTemplateComment((Comment)node))
      return true;

    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.IS_BLOCK, node);
        
      return value != null ? value.booleanValue() : isBlockDefault(node, key);
  }
  
  protected boolean isBlockDefault(Node node,
                                   XmlKey key)
  {
    return false;
  }

  /**
   *  Whether a given Node is a selection unit, like div's, spans, td's etc.
   */
  protected boolean isSelectionUnitImpl(Node node,
                                        XmlKey key)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key,
                                                      MetadataItemNames.IS_SELECTION_UNIT,
                                                      node);

    // Auto-unboxed from the metadata value.
    return value != null ? value : isSelectionUnitDefault(node, key);
  }

  protected boolean isSelectionUnitDefault(Node node,
                                           XmlKey key)
  {
    return false;
  }

  /**
   * Whether the node represented by the given node or xmlkey is a form
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key XmlKey describing node
   * @return Whether the given node is a form or not
   */
  protected boolean isFormImpl(Node node,
                               XmlKey key)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.IS_FORM, node);

    return value != null ? value.booleanValue() : isFormDefault(node, key);
  }

  protected boolean isFormDefault(Node node,
                                  XmlKey key)
  {
    return false;
  }

  /**
   * Whether the node represented by the given node or xmlkey is a form control
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key XmlKey describing node
   * @return Whether the given node is a form control or not
   */
  protected boolean isFormControlImpl(Node node,
                                      XmlKey key)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.IS_FORM_CONTROL, node);

    return value != null ? value.booleanValue() : isFormControlDefault(node, key);
  }

  protected boolean isFormControlDefault(Node node,
                                         XmlKey key)
  {
    return false;
  }

  /**
   * Whether the node represented by the given node or xmlkey uses the minimized form
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key XmlKey describing node
   * @return Whether the node uses the minimized form, null if not specified
   */
  protected Boolean usesMinimizedFormImpl(Node node, XmlKey key)
  {
    return (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.USES_MINIMIZED_FORM, node);
  }
  
  /**
   * Whether the given node or XmlKey is for a style node.
   * 
   * @param node -- WARNING: this may be null -- use the XmlKey!
   * @param key
   */
  protected boolean isStyleImpl(Node node,
                                XmlKey key)
  {
    Object value =
      getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.IS_STYLE, node);

    // Any non-Boolean metadata value counts as false.
    return value != null ? Boolean.TRUE.equals(value) : isStyleDefault(node, key);
  }

  protected boolean isStyleDefault(Node node,
                                   XmlKey key)
  {
    return false;
  }

  protected boolean isIdImpl(Node node,
                             XmlKey key)
  {
    // Only attribute keys can be IDs; metadata overrides the grammar type.
    if (key.getAttributeQName() == null)
      return false;

    Boolean value =  (Boolean)getMetadataEvaluator()
                             .getMetadataItem(key, MetadataItemNames.IS_ID, node);
    
    return value != null ? value.booleanValue() : isIdDefault(node, key);
  }

  protected boolean isIdDefault(Node node,
                                XmlKey key)
  {
    // This might not be a sufficient check, but it's the closest we can get
    // without making the check more geared toward grammars with DTD-style
    // simple types (like XHTML), which the base class shouldn't know about
    return isIdSimpleType(key);
  }

  protected boolean isIdSimpleType(XmlKey key)
  {
    GrammarComponent gc = getGrammarComponent(key);
    if (gc instanceof AttributeDef)
    {
      AttributeDef attrDef = (AttributeDef)gc;
      Type attrType = attrDef.getType();

      // Only the type named exactly "ID" in the XML Schema namespace matches; a list type such as
      // IDREFS does not.
      return ("ID".equals(attrType.getName()) &&
              ("http://www.w3.org/2001/XMLSchema".equals(attrType.getTargetNamespace())));
    }

    return false;
  }

  protected boolean isIdRefImpl(Node node,
                                XmlKey key)
  {
    // Only attribute keys can be ID references; metadata overrides the grammar type.
    if (key.getAttributeQName() == null)
      return false;

    Boolean value =  (Boolean)getMetadataEvaluator()
                              .getMetadataItem(key, MetadataItemNames.IS_IDREF, node);
    
    return value != null ? value.booleanValue() : isIdRefDefault(node, key);
  }

  protected boolean isIdRefDefault(Node node,
                                   XmlKey key)
  {
    // This might not be a sufficient check, but it's the closest we can get
    // without making the check more geared toward grammars with DTD-style
    // simple types (like XHTML), which the base class shouldn't know about
    return isIdRefSimpleType(key);
  }

  protected boolean isIdRefSimpleType(XmlKey key)
  {
    GrammarComponent gc = getGrammarComponent(key);
    if (gc instanceof AttributeDef)
    {
      AttributeDef attrDef = (AttributeDef)gc;
      Type attrType = attrDef.getType();

      // Only the type named exactly "IDREF" in the XML Schema namespace matches; IDREFS does not.
      return ("IDREF".equals(attrType.getName()) &&
              ("http://www.w3.org/2001/XMLSchema".equals(attrType.getTargetNamespace())));
    }

    return false;
  }
  
  /**
   * Whether the given node or XmlKey is for a url attribute.
   *
   * @param node -- WARNING: this may be null -- use the XmlKey!
   * @param key
   * @return Whether this attribute is known to be a url.
   */
  protected boolean isUrlImpl(Node node,
                              XmlKey key)
  {
    if (key.getAttributeQName() == null)
      return false;

    Boolean value =  (Boolean)getMetadataEvaluator()
                              .getMetadataItem(key, MetadataItemNames.IS_URL, node);
    
    return value != null ? value.booleanValue() : false;
  }

  /**
  * Whether the given node or key is for a branch where we should leave
  * the content in the run-time expression.
  *
  * @param node -- WARNING: this may be null -- use the XmlKey!
  * @param key
  * @return Whether the expression shouldn't have rewritten values inside
  */
  protected boolean isRunTimeExpressionImpl(Node node,
                                            XmlKey key)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator()
                .getMetadataItem(key, MetadataItemNames.RUN_TIME_EXPR, node);

    return value != null ? value.booleanValue() : isRunTimeExpressionDefault(node, key);
  }

  protected boolean isRunTimeExpressionDefault(Node node,
                                               XmlKey key)
  {
    return false;
  }

  /**
   * Get the width/height attributes associated with the node.
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key
   * @return The list of resizing attribs
   */
  protected List getResizingAttributesImpl(Node node, XmlKey key)
  {
    // Immutable nodes report no resizing attributes.
    if (node != null)
    {
      // we can't resize immutable nodes
      if (isImmutable(node))
        return Collections.EMPTY_LIST;
    }

    // We should get both the width and height here, if the width or height was not found then
    // add null into the corresponding position. For eg: hr has only one of height/width. So
    // for an element like hr, throw a null in for the other one.

    List attrNames = 
      (List)getMetadataEvaluator()
              .getMetadataItem(key, QualifiedName.
                                      getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                       "resizingAttributes"), node);

    // A list from metadata is returned as given. Otherwise the list always has two entries, width
    // then height, with null for a missing one; for an element with only a width the result is
    // [width, null].
    if (attrNames == null)
    {
      String width = this.getWidthAttributeNameImpl(node, key);
      String height = this.getHeightAttributeNameImpl(node, key);

      if ((width != null) || (height != null))
      {
        attrNames = new ArrayList();
        attrNames.add(width);
        attrNames.add(height);
      }
    }

    return (attrNames != null) ? attrNames : Collections.EMPTY_LIST;
  }
  
  /**
   * Get the width attribute name for the given node.
   *
   * @param node WARNING - this may be null, use the XmlKey!
   * @param key
   * @return The attribute name
   */
  protected String getWidthAttributeNameImpl(Node node, XmlKey key)
  {
   String attrName = 
     (String)getMetadataEvaluator()
             .getMetadataItem(key, QualifiedName.
                                     getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                      "widthAttribute"), node);
   return attrName;
  }
  
  protected String getHeightAttributeNameImpl(Node node, XmlKey key)
  {
   String attrName = 
     (String)getMetadataEvaluator()
             .getMetadataItem(key, QualifiedName.
                                     getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                      "heightAttribute"), node);
   return attrName;
  }
  
  protected boolean isResizingLiveImpl(Node node, XmlKey key)
  {
   Boolean liveResize = 
      (Boolean)getMetadataEvaluator()
                .getMetadataItem(key, QualifiedName.
                                        getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                         "liveResize"), node);

   return (liveResize == null) ? false : liveResize.booleanValue();
  }

  protected boolean usesCustomVisualizationImpl(Node node, XmlKey key)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.
                                                           USES_CUSTOM_VISUALIZATION,
                                                      node);

    return value != null ? value.booleanValue() : false;
  }

  protected String getFakeChildElementImpl(Node node, XmlKey key)
  {
    return (String)getMetadataEvaluator().getMetadataItem(key,
                                                MetadataItemNames.FAKE_CHILD_ELEMENT,
                                                node);
  }

  protected List /*<String>*/ 
                 getDesignTimeTagAttributeNamesImpl(Node node,
                                                    XmlKey key)
  {
     List attrNames = 
       (List)getMetadataEvaluator()
              .getMetadataItem(key,
                               MetadataItemNames.DESIGN_TIME_TAG_ATTRIBUTE_NAMES,
                               node);

     return (attrNames != null) ? attrNames : Collections.EMPTY_LIST;
  }

  protected List /*<String>*/ 
                 getDesignTimeTagAttributeValuesImpl(Node node,
                                                     XmlKey key)
  {
     List attrValues = 
       (List)getMetadataEvaluator()
              .getMetadataItem(key,
                               MetadataItemNames.DESIGN_TIME_TAG_ATTRIBUTE_VALUES,
                               node);

     return (attrValues != null) ? attrValues : Collections.EMPTY_LIST;
  }

  protected String getDummyValueTypeImpl(Node node,
                                         XmlKey key)
  {
   return
     (String)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.DUMMY_VALUE_TYPE, node);
  }

  protected boolean showBorderWhenEmptyImpl(Node node, XmlKey key)
  {
   Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.SHOW_BORDER_WHEN_EMPTY, node);

   return (value != null) ? value.booleanValue() : false;
  }
  
  protected boolean showOuterBorderImpl(Node node, XmlKey key)
  {
   Boolean value = 
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.SHOW_OUTER_BORDER, node);

   return (value != null) ? value.booleanValue() : false;
  }
  
  protected boolean renderAsIconImpl(Node node, XmlKey key)
  {
   Boolean value = 
      (Boolean)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.RENDER_AS_ICON, node);
      
   return (value != null) ? value.booleanValue() : false;
  }
  
  protected String getAlternateElementImpl(Node node, XmlKey key)
  {
   return (String)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.ALTERNATE_ELEMENT, node);
  }

    
  protected boolean isFacesNamespaceImpl(String namespaceURI)
  {
    XmlKey namespaceKey = ImmutableXmlKey.createNamespaceKey(namespaceURI);
    
    Boolean value = 
      (Boolean)getMetadataEvaluator()
                .getMetadataItem(namespaceKey, 
                                 MetadataItemNames.FACES_TAG_LIBRARY,
                                 null);
      
    // The namespace's metadata decides first; otherwise the project decides, so the context must
    // be a JDevXmlContext.
    return (value != null) ? value.booleanValue() : isFacesNamespaceDefault(namespaceURI);
  }

  /**  
   * Whether the namespace supplied is for a Faces namespace.
   *
   * @param namespaceURI
   */
  protected boolean isFacesNamespaceDefault(String namespaceURI)
  {
    XmlKey namespaceKey = ImmutableXmlKey.createNamespaceKey(namespaceURI);
    return WebAppMetadataMethods.getDefaultIsFacesTagLib(namespaceKey,
                                                         getMetadataEvaluator(),
                                                         ((JDevXmlContext)getContext()).getProject());
  }

  protected boolean isFacesUIComponentImpl(Node node, XmlKey key)
  {
    Boolean value = 
      (Boolean)getMetadataEvaluator()
                .getMetadataItem(key, MetadataItemNames.FACES_UI_COMPONENT, node);

    return (value != null) ? value.booleanValue() : isFacesUIComponentDefault(node, key);
  }

  protected boolean isFacesUIComponentDefault(Node node, XmlKey key)
  {
    return WebAppMetadataMethods.getDefaultIsFacesUIComponent(key, getContext());
  }
  
  protected boolean isFacesBindableComponentImpl(Node node, XmlKey key)
  {
    MetadataEvaluator metadataEvaluator = getMetadataEvaluator();
    Boolean value = (Boolean)metadataEvaluator.getMetadataItem(key,
                                                               MetadataItemNames.FACES_BINDABLE_COMPONENT,
                                                               node);

    if (value != null)
    {
      // Auto-unboxed; an explicit value from metadata is final.
      return value;
    }
    
    // The metadata value above wins outright; the defaults below apply only to Faces elements.
    if (BackingFileUtils.isFacesElement(((JDevXmlContext)getContext()).getProject(),
                                        key))
    {
      // In a Faces page the default value for binding actions is true, but it can be
      // turned off if i.e. an ancestor is false.
      if (!attributeDefined(key, "binding"))
      {
        return false;
      }

      if (node != null)
      {
        Node stepNode = node.getParentNode();
        // A Faces element with a binding attribute is bindable unless some ancestor says false in
        // metadata. An ancestor with true does not re-enable it; the walk continues to the
        // document.
        while (stepNode != null)
        {
          value = (Boolean)metadataEvaluator.getMetadataItem(getNodeXmlKey(stepNode),
                                                             MetadataItemNames.FACES_BINDABLE_COMPONENT,
                                                             stepNode);

          if (value != null)
          {
            if (!value)
            {
              return false;
            }
          }

          stepNode = stepNode.getParentNode();
        }
      }

      return true;
    }

    return false;
  }  // end of isFacesBindableComponentImpl()
  
  private boolean attributeDefined(final XmlKey key,
                                   final String attributeName)
  {
    GrammarProvider grammarProvider = getContext().getGrammarProvider();
    // The element is looked up by local name among the top-level definitions of the key's
    // namespace grammar; a namespace with no grammar, or no such element, counts as undefined.
    Grammar grammar = grammarProvider.getGrammarForNamespace(key.getNamespace());
    
    if (grammar != null)
    {
      ElementDef elementDef = grammar.getElementDefByName(key.getLocalName());

      if (elementDef != null)
      {
        return elementDef.getAttributeDefByName(attributeName) != null; 
      }
    }
    
    return false;
  }

  protected String getFacesComponentTypeImpl(Node node,
                                             XmlKey key)
  {
    String value =
      (String)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.FACES_COMPONENT_TYPE, node);

    return value != null ? value : getFacesComponentTypeDefault(node, key);
  }

  protected String getFacesComponentTypeDefault(Node node,
                                                XmlKey key)
  {
    return WebAppMetadataMethods.getDefaultComponentType(key, getContext());
  }

  protected String getFacesRendererTypeImpl(Node node,
                                            XmlKey key)
  {
    String value =
      (String)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.FACES_RENDERER_TYPE, node);

    return value != null ? value : getFacesRendererTypeDefault(node, key);
  }

  protected String getFacesRendererTypeDefault(Node node,
                                               XmlKey key)
  {
    return WebAppMetadataMethods.getDefaultRendererType(key, getContext());
  }

  protected boolean getFacesRendersChildrenImpl(Node node, XmlKey key)
  {
    Boolean value = 
      (Boolean)getMetadataEvaluator()
                .getMetadataItem(key, MetadataItemNames.FACES_RENDERS_CHILDREN, node);

    return (value != null) ? value.booleanValue() : getFacesRendersChildrenDefault(node, key);
  }
  
  protected boolean getFacesRendersChildrenDefault(Node node, XmlKey key)
  {
    return WebAppMetadataMethods.getDefaultRendersChildren(node, key, getContext());
  }

  protected MethodBinding getFacesMethodBindingImpl(final Node node,
                                                    final XmlKey key)
  {
    MethodBinding methodBinding = 
      (MethodBinding)getMetadataEvaluator()
                     .getMetadataItem(key,
                                      MetadataItemNames.FACES_METHOD_BINDING,
                                      node);

    return methodBinding != null ? methodBinding : getFacesMethodBindingDefault(node, key);
  }

  protected MethodBinding getFacesMethodBindingDefault(final Node node, final XmlKey key)
  {
    return null;
  }

  protected MethodBinding getFacesDefaultMethodBindingImpl(final Node node, final XmlKey key)
  {
    GrammarResolver grammarResolver = getContext().getGrammarResolver();

    String defaultMethodBindingAttribute =
      (String)getMetadataEvaluator()
             .getMetadataItem(key,
                              MetadataItemNames.FACES_DEFAULT_METHOD_BINDING_ATTRIBUTE,
                              node);

    // The search order is the attribute named in metadata, then "action", then every grammar
    // attribute in the order getAttributeDefs returns them. The first attribute whose metadata has
    // a method binding wins.
    if (defaultMethodBindingAttribute != null)
    {
      XmlKey attrKey = DerivedXmlKey.createAttributeKey(grammarResolver,
                                                          key,
                                                          defaultMethodBindingAttribute).intern();

      MethodBinding methodBinding = getFacesMethodBinding(attrKey);
      if (methodBinding != null)
      {
        return methodBinding;
      }
    }

    // If we get here then let's find the default attribute "action" for default.
    XmlKey attrKey = DerivedXmlKey.createAttributeKey(grammarResolver,
                                                        key,
                                                        "action").intern();

    MethodBinding methodBinding = getFacesMethodBinding(attrKey);
    if (methodBinding != null)
    {
      return methodBinding;
    }

    // If we get here then we also did not find the "action" attribute metadata so now
    // search them all again for the first one with anything inside.
    GrammarComponent grammarComponent = getGrammarComponent(key);
    // Null when the key is not an element or no attribute carries a method binding.
    if (grammarComponent instanceof ElementDef)
    {
      ElementDef elementDef = (ElementDef)grammarComponent;
      
      Collection grammarAttributes = elementDef.getAttributeDefs();
      if (!grammarAttributes.isEmpty())
      {
        Iterator iterator = grammarAttributes.iterator();
        while (iterator.hasNext())
        {
          AttributeDef attribute = (AttributeDef)iterator.next();

          XmlKey attrKey1 = DerivedXmlKey.createAttributeKey(grammarResolver,
                                                            key,
                                                            attribute.getQualifiedName()).intern();

          MethodBinding methodBinding1 = getFacesMethodBinding(attrKey1);
          if (methodBinding1 != null)
          {
            return methodBinding1;
          }
        }
      }
    }

    return null;
  }


  protected String getFacesMethodBindingSignatureImpl(final Node node, final XmlKey key)
  {
    String methodBindingSignature =
      (String)getMetadataEvaluator().getMetadataItem(key,
                                                     MetadataItemNames.FACES_METHOD_BINDING_SIGNATURE,
                                                     node);

    return methodBindingSignature;
  }

  protected boolean isFacesAttributeLikeActionImpl(final Node node, final XmlKey key)
  {
    Boolean metadataValue =
      (Boolean)getMetadataEvaluator()
                .getMetadataItem(key,
                                 MetadataItemNames.IS_FACES_ATTRIBUTE_LIKE_ACTION,
                                 node);
      
    return (metadataValue != null) ? metadataValue.booleanValue() : false;
  }

  protected List getPreferredFacetsImpl(final Node node, final XmlKey key)
  {
   List facetNames = 
     (List)getMetadataEvaluator()
             .getMetadataItem(key,
                              QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                             "preferredFacets"),
                              node);
   return (facetNames != null) ? facetNames : Collections.EMPTY_LIST;
  }

  protected String getLiteralInlinePropertyNameImpl(Node node, XmlKey key)
  {
    String value =
      (String)getMetadataEvaluator().getMetadataItem(key,
                                                     MetadataItemNames.LITERAL_INLINE_ATTR,
                                                     node);
      
    return value;
  }

  protected JspVariableGatherer getJspVariableGathererImpl(Node node)
  {
    JspVariableGatherer value =
      (JspVariableGatherer)getMetadataEvaluator()
                            .getMetadataItem(getNodeXmlKey(node),
                                             MetadataItemNames.JSP_VARIABLE_GATHERER,
                                             node);

    return value;
  }

  public final WebAppWizardPageFactory getWebAppWizardPageFactoryClass(XmlKey key)
  {
    Object o =
      getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.WEBAPP_WIZARDPAGE_FACTORY, null);

    // A metadata value of any other type is treated as absent.
    if (o instanceof WebAppWizardPageFactory)
      return ((WebAppWizardPageFactory)o);
    else
      return null;
  }

  /**
   * Try to determine the correct import location. Methods which are called during the import process.
   * The import code will first ask for the correct insertion location for the dropped node.
   * If the UI detects the target location as incorrect the methods 
   * determineImportLocation or getImportNodeList will be called to find correct ones.
   * This method will try to find a valid import location for the nodes which are imported.
   * The location paramater is the start position, however insert the nodes at a location which
   * the metadata supports. Returns null if no alternative position was found.
   * 
   * @param location 
   * @param nodes nodes to be imported 
   * @return DomPosition if not possible to build a new position from the 
   *                     given DomPosition: returns null -> same as no position found.
   */
  public DomPosition determineImportLocation(DomPosition location,
                                             NodeList nodes)
  {
    XmlModel model = this.getModel().getBaseModel();
    
    return ImportDataCallbackRegistry.getAlternativeImportLocation(model, 
                                                                   location, 
                                                                   nodes);
  }
  
  /**
   * Try to find the nodes to import at the import location. Methods which are called during the import process.
   * This method will try to find a valid import modification for the given node list.
   * The insertPos parameter is the DomPosition where the list is inserted or placed.
   * The insertNodes pareameters are the nodes which will be inserted.
   * 
   * @param insertPos 
   * @param insertNodes nodes to be imported 
   * @return NodeList: the nodes to be used during import, may be null
   */

  public NodeList getImportNodeList(DomPosition insertPos, 
                                    NodeList insertNodes)
  {
    XmlModel model = this.getModel().getBaseModel();
    
    return ImportDataCallbackRegistry.getAlternativeImportNodes(model, 
                                                                insertPos, 
                                                                insertNodes);
  }

  /**
   * Overriden class without DomPosition as Parameter. All constraints are checked.
   */
  public Node getValidParent(Node potentialParent, NodeList childNodes)
  {    
     List keys = new ArrayList(childNodes.getLength());
     for (int i = 0; i < childNodes.getLength(); i++)
     {
       XmlKey key = this.getChildNodeXmlKey(potentialParent, childNodes.item(i));
       keys.add(key);
     }
    
    return getValidParent(potentialParent, keys);
  }

  /**
   * @see getValidParentContainer(Node node, int index, XmlKey childKey).
   */
  public Node getValidParent(Node potentialParent, int index, NodeList childNodes)
  {
    
    List keys = new ArrayList(childNodes.getLength());
    for (int i = 0; i < childNodes.getLength(); i++)
    {
      XmlKey key = this.getChildNodeXmlKey(potentialParent, childNodes.item(i));
      keys.add(key);
    }

    return getValidParent(potentialParent, index, keys);
  }

  /**
   * Overriden class without DomPosition as Parameter. All constraints are checked.
   */
  public Node getValidParent(Node potentialParent, List keys)
  {
    // If an import callback will make the parent valid it is used as is; otherwise index -1 means
    // no position check, only canAddChild.
    if (ImportDataCallbackRegistry.willMakeParentValid(getModel().getBaseModel(), keys, potentialParent))
      return potentialParent;

    return getValidParentContainer(potentialParent, -1, keys);      
  }

  /**
   * Every canAddChild() constraint is checked too when moving up in the hierarchy.
   */
  public Node getValidParent(Node potentialParent, int index, List keys)
  {
    // A fix-up by an import callback takes priority over the position check at index.
    if (ImportDataCallbackRegistry.willMakeParentValid(getModel().getBaseModel(), keys, potentialParent))
      return potentialParent;

    return getValidParentContainer(potentialParent, index, keys);
  }
  
  /**
   * Test whether the given node is a 'preformatted' element. 
   *                   
   * @param node
   * @return boolean ret true if node is 'preformatted'
   */
  public abstract boolean isPreformated(Node node);
  
  /**
   * checks whether an inline container can be removed if it becomes empty
   */
  public boolean isDeletableContainer(Node node)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(getNodeXmlKey(node),
                                                      QualifiedName
                                                        .getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                          "isDeletableContainer"),
                                                      node);

    // Without metadata only inline nodes count as deletable containers.
    return value != null ? value.booleanValue() : this.isInline(node);
  }

  public boolean containerNeedsNbsp(Node node)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(getNodeXmlKey(node),
                                                      QualifiedName
                                                        .getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                          "containerNeedsNbsp"),
                                                      node);

    return value != null ? value.booleanValue() : false;
  }

  public boolean canDeleteNodeAtCursor(TreeTraversal treeTraversal,
                                       Node node)
  {
    // we currently don't support deleting content in place leaving an empty container 
    // like a span, div etc because we don't know whether such an operation could
    // potentially lead to information loss. it is not necessarily the case that 
    // the emptily container got created to add a style or something that would get lost
    // when removing this empty container.  the deletion can currently only be performed by first
    // reducing the number of children to zero
    if (DomPosition.isContainerNode(node))
    {
      // A null traversal falls back to the plain document tree.
      if (treeTraversal == null)
        treeTraversal = DocumentTreeTraversal.INSTANCE;

      // Only a container with no children can be deleted at the cursor.
      if (treeTraversal.getChildCount(node) == 0)
        return isDeletable(node);
    }


    return false;
  }
  
  /**
   * indicates whether a container has been auto-generated and can be removed if it becomes empty
   */
  public boolean isRemoveableContainer(Node node)
  {
    // The document and its root element are never removed.
    if (node == getModel().getDocument() ||
        node == getModel().getDocument().getDocumentElement())
    {
      return false;
    }
    
    if (!isDeletable(node))
      return false;

    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(getNodeXmlKey(node),
                                                      QualifiedName
                                                        .getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                          "isRemoveableContainer"),
                                                      node);

    // Without metadata a deletable container counts as removable.
    return value != null ? value.booleanValue() : true;
  }    

  /**
   * indicates whether the content of a node can be moved into a different node. This is checked
   * before attempting to remove the container the content IS MOVED FROM.
   */
  public boolean canMoveContent(Node fromNode,
                                Node toNode)
  {
    NodeList nodesToBeMoved = fromNode.getChildNodes();

    // A node with no children has nothing to move, so it never allows the move.
    if (nodesToBeMoved == null || nodesToBeMoved.getLength() == 0)
      return false;

    // ask the metadata if it allows us to move the nodes 
    // under the new container
    Node validParent;

    // When the source is a child of the target, the content takes the source's own position;
    // otherwise it is tried at index 0.
    if (fromNode.getParentNode() == toNode)
      validParent = getValidParent(toNode, 
                                   DomUtils.getChildIndex(fromNode),
                                   nodesToBeMoved);
    else
      validParent = getValidParent(toNode, 0, nodesToBeMoved);

    // The move is allowed only if the target itself, not one of its ancestors, accepts all the
    // content.
    return validParent == toNode;
  }

  /**
   * indicates whether a deletion while the cursor is at the edge of the node can be ignored or not.
   */
  public boolean canIgnoreDeleteAtEdge(Node node)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(getNodeXmlKey(node),
                                                      QualifiedName
                                                        .getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                          "canIgnoreDeleteAtEdge"),
                                                      node);

    // Without metadata only inline nodes let an edge deletion be ignored.
    return value != null ? value.booleanValue() : this.isInline(node);
  }

  /**
   * indicates whether a deletion while the cursor is at the outer edge of the node can be ignored or not.
   */
  public boolean canIgnoreDeleteAtOuterEdge(Node node)
  {
    Boolean value =
      (Boolean)getMetadataEvaluator().getMetadataItem(getNodeXmlKey(node),
                                                      QualifiedName
                                                        .getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp",
                                                                          "canIgnoreDeleteAtOuterEdge"),
                                                      node);

    // Without metadata only inline nodes let an outer-edge deletion be ignored.
    return value != null ? value.booleanValue() : this.isInline(node);
  }

  private DefaultWebAppNodeWizard m_DefaultWebAppNodeWizard;

  protected DefaultNodeWizard getDefaultNodeWizard()
  {
    // Created on first use and then reused by every call on this resolver.
    if (m_DefaultWebAppNodeWizard == null)
      m_DefaultWebAppNodeWizard = new DefaultWebAppNodeWizard();

    return m_DefaultWebAppNodeWizard;
  }
  
  /**
   * Given the last child, find the valid parent for the child.
   * If child can have multiple parent defs, the first valid
   * parent node is retuned if found. Null is returned when no valid
   * parent can be found.
   * @param childKey
   * @return the valid parent of the child, or null if not possible
   */
  protected Node getValidParent(XmlKey childKey)
  {
    // The first node in the model matching any grammar parent of the child is returned; the order
    // is whatever findXmlKeyNodes yields.
    Collection parents = this.getParentDefs(childKey);

    if (parents == null)
      return null;

    parents = this.convertElementDefToXmlKeys(parents);
    Iterator parentNodes = XmlDomUtils.findXmlKeyNodes(this.getModel(), parents);
    if (parentNodes.hasNext())
      return (Node)parentNodes.next();

    return null;
  }
  
  /**
   * As getValidParentContainer(Node,int,XmlKey) for a list of child keys.
   * The search for a valid parent starts on parent and works its way
   * up until a parent valid for all keys is found.
   * @param parent start of seach (without further checks: start should be valid).
   * @param index location of seach.
   * @param keys keys of the children to be added
   */
  protected Node getValidParentContainer(Node parent, int index, List keys)
  {
    Node parentFound = null;
    Node candidateParentNode;

    for (Iterator childrenKeys = keys.iterator(); childrenKeys.hasNext();)
    {
      XmlKey childKey = (XmlKey)childrenKeys.next();
      candidateParentNode = getValidParentContainer(parent, index, childKey);

      if (candidateParentNode == null)
        return null;

      // Two keys fit different parents. The search restarts from the higher of the two for all
      // keys, at the index of the branch that leads back to the original parent, so the result
      // must suit every key; for example, if one key fits a td but another only fits its table,
      // the whole list is retried from the table.
      if (parentFound != null && candidateParentNode != parentFound)
      {             
        // of both candidates use the one higher up in the hierarchy as new start node.
        Node top = parentFound;
        if (DomUtils.isDescendant(top, candidateParentNode))
          top = candidateParentNode;

        int newIndex = XmlDomUtils.underIndex(top, parent);
        return getValidParentContainer(top, newIndex, keys);
      }

      parentFound = candidateParentNode;
    }

    // An empty key list leaves parentFound null, so the starting parent is returned unchecked.
    return parentFound == null ? parent : parentFound;
  }
  
  /**
   * Check whether insertion of the child node at index in parent is allowed. Checks the 
   * parent if adding childKey is allowed. If not the parent
   * is moved up in the hierarchy until an appropriate parent for the position is found:
   * The new parent has to allow insertion of the childKey going up in the hierarchy
   * (implies index = own index + 1).
   * @param parent start location to check for insertion
   * @param index location to check for insertion
   * @param childKey of the node to be added
   *
   * @return Node null: insertion not allowed; key for child is allowed at location 
   *              parent: location is allowed for childKey
   *              new Node: insertion should be first attempted to this new location.
   */
  protected final Node getValidParentContainer(Node parent, 
                                               int index, 
                                               XmlKey childKey)
    {
      Node parentNode = null;

      // Text, comments and processing instructions each use their own search. Any other node type,
      // such as an attribute key, leaves parentNode null, and insertion is refused.
      if (childKey.getNodeType() == org.w3c.dom.Node.TEXT_NODE)
      {
        parentNode = this.getParentAllowingText(parent);
      }
      else if ((childKey.getNodeType() == org.w3c.dom.Node.COMMENT_NODE) ||
               (childKey.getNodeType() == org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE))
      {
        // A comment or processing instruction goes into the parent if it takes children, otherwise
        // into the parent's own parent, with no search further up.
        parentNode = allowsChildren(parent) ? parent : parent.getParentNode();          
        if (!canAddChild(parentNode))
          parentNode = null;
      }
      else if (childKey.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      {
        parentNode = this.getParentAllowingElement(parent, index, childKey);

        if ((parentNode != null) && !this.canAddChild(parentNode))
          parentNode = null;
      }

      if (parentNode != null)
      {
        boolean canAdd = false;
        DomPosition positionToCheck;
          
        // Index -1 means no position is given, so only canAddChild is checked. An index equal to
        // the child count is an append and is checked as an inside position; any other index is
        // checked at that child.
        if (parentNode == parent)
        {
          if (index == -1)
          {
            canAdd = this.canAddChild(parent);
            positionToCheck = null;
          }
          else if (allowsChildren(parent) &&
                   index == XmlDomUtils.getChildCount(parent))
            positionToCheck = DomPositionFactory.inside(parent);
          else
            positionToCheck = XmlDomUtils.createDomPosition(parent, index);
        }
        else
        {
          // When the search moved upward, the position checked lies in the new parent, at the
          // index of the child branch that contains the original parent.
          int parentIndex = XmlDomUtils.underIndex(parentNode, parent);
          positionToCheck = XmlDomUtils.createDomPosition(parentNode,
                                                          parentIndex);
        }

        if (positionToCheck != null)
        {
          if (!this.canAddChild(positionToCheck))
            parentNode = null;
        }
        else
        {
          if (!canAdd)
            parentNode = null;
        }
      }

      return parentNode;
    }
    
  /**
   * Finds the closest parent upwards element starting with "parent", 
   * that can have the child element as its child at "index" location.
   * When a node cannot be returned. null is return.
   * @param parent start search node
   * @param index the index at the parent location of the child
   * @param elementChildKey the key of the child element
   * @return Node the first valid Node in the hierachy from parent up,
   *              returns null if none found
   */
    protected final Node getParentAllowingElement(Node parent, 
                                                  int index, 
                                                  XmlKey elementChildKey)
  {
    GrammarComponent childGrammarComponent = getGrammarComponent(elementChildKey);
    if (childGrammarComponent instanceof ElementDef)
      return getParentAllowingElement(parent, index, (ElementDef)childGrammarComponent);

    // without an element definition use the first ancestor that accepts children
    while ((parent != null) && !canAddChild(parent))
    {
      parent = parent.getParentNode();
    }

    // An ancestor that takes children can still be a document that already has a root element,
    // which cannot take a second one.
    if ((parent != null) && 
        (parent.getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE) &&
        (((Document)parent).getDocumentElement() != null))
      parent = null;

    return parent;
    
  }
  
  protected final Node getParentAllowingElement(Node parent, 
                                                int index, 
                                                ElementDef childDef)
  {
    GrammarComponent parentGrammarComponent = getGrammarComponent(parent);
    Node validParent = null;

    if (parentGrammarComponent instanceof ElementDef)
    {
      ElementDef parentDef = (ElementDef)parentGrammarComponent;
      if (GrammarQueryUtil.canBeParent(this.getContext().getGrammarResolver(),
                                       (Element)parent,
                                       index,
                                       parentDef,
                                       childDef))
      {
        validParent = parent;
      }
    }
    else if (parent.getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE)
    {
      // we cannot add more than one root node (assuming there is already
      // one present)
      if (((Document)parent).getDocumentElement() != null)
        validParent = null;
      else if (!GrammarQueryUtil.canBeRoot(this.getContext().getGrammarResolver(), childDef))
        return null;
      else
        validParent = parent;
    }

    if (validParent != null && isPotentialParentValidContainer(validParent, childDef))
      return validParent;
    
    // An ancestor is tried only when this one fails; the search stops at the document or where it
    // would leave an editable template region.
    if (!this.shouldContinueSearchForValidParent(parent, index, childDef)) 
      return null;

    Node grandParent = parent.getParentNode();
    if (grandParent == null)
      return null;

    // The grandparent is asked for the slot right after the current parent; for a parent at child
    // index 2 the next attempt uses index 3.
    index = DomUtils.getChildIndex(parent) + 1;

    // continue with the grandparent, right after the current parent
    return getParentAllowingElement(grandParent, index, childDef);
  }

  /** 
   * Checks whether the insertion of childDef could be done into the validParent,
   * using the grammar parents of the child, the required parents of the child and
   * the allowable children of the parent (including substitution groups).
   * 
   * @param validParent starting point of the test
   * @param childDef xml child to be tested  
   */
  protected boolean isPotentialParentValidContainer(Node validParent, 
                                                    ElementDef childDef)
  {
    if (!this.canAddChild(validParent))
      return false;

    QualifiedName parentQName = null;
    XmlKey parentXmlKey = null;

    // For a document node there is no element name, so any non-empty constraint below rejects it.
    if (validParent.getNodeType() == Node.ELEMENT_NODE)
    {
      parentXmlKey = this.getNodeXmlKey(validParent);
      parentQName = parentXmlKey.getElementQName();
    }

    XmlKey childKey;

    childKey = DerivedXmlKey.createElementKey(getContext().getGrammarResolver(),
                                                  parentXmlKey,
                                                  childDef);

    // check grammar if the childElement is allowed to be a child of the parent element
    Collection childParents =  childDef.getParentElementDefs();
    // The first check is the grammar's list of parents for the child; the parent matches by name
    // or through a parent definition's substitution group.
    if ((childParents != null) && (!childParents.isEmpty()))
    {
      if (parentQName == null)
        return false; //childElement has a parent element but there is no parent available

      Iterator iter = childParents.iterator();

      boolean found = false;
      while (iter.hasNext())
      {
          ElementDef parentDef = (ElementDef)iter.next();

        if (parentDef.getQualifiedName().equals(parentQName))
        {
          found = true;
          break;
        }

        if ((parentDef.getSubstitutionGroup() != null) && 
            (parentDef.getSubstitutionGroup().getElementDefByName(parentQName) != null))
        {
          found = true;
          break;
        }
      }
    
      if (!found)
        return false;
    }

    //check grammar/metadata if the the "potentialValidParent" needed as its parent
    //to have the "childElement"
    Collection requiredParentKeys = this.getRequiredParentKeys(childKey);
    if (!requiredParentKeys.isEmpty())
    {
      if (parentQName == null)
        return false; //childElement needed a parent element but there is no parent available

      Iterator iter = requiredParentKeys.iterator();
      boolean found = false;
      while (iter.hasNext())
      {
        XmlKey reqParentXmlKey = (XmlKey)iter.next();

        if (reqParentXmlKey.equals(parentXmlKey))
        {
          found = true;
          break;
        }
                                      
        ElementDef parentDef = (ElementDef)getGrammarComponent(reqParentXmlKey);
        if ((parentDef != null) &&
           (parentDef.getSubstitutionGroup() != null) && 
           (parentDef.getSubstitutionGroup().getElementDefByName(parentQName) != null))
        {
          found = true;
          break;
        }
      }

      if (!found)
        return false;
    }

  
    //check metadata if the childElement is allowed to be a child of the parent element
    Collection allowedChildKeys = this.getAllowableChildrenKeys(validParent);
    if (!allowedChildKeys.isEmpty())
    {
      if (parentQName == null)
        return false; //parent has children elements but there is no parent available

      Iterator iter = allowedChildKeys.iterator();

      boolean found = false;
      while (iter.hasNext())
      {
        XmlKey allowedChildKey = (XmlKey)iter.next();

        if (allowedChildKey.equals(childKey))
        {
          found = true;
          break;
        }
        
        if ((childDef.getSubstitutionGroup() != null) &&
            (childDef.getSubstitutionGroup()
                     .getElementDefByName(allowedChildKey.getElementQName()) != null))
        {
          found = true;
          break;
        }
      }
      
      if (!found)
        return false;
    }

    return true;
  }
  
  
  /**
   * Find a parent which allows text, starting from parent. Check canAddChild constraint
   * for returning the new parent, null if none found.
   * @param parent starting point for text node search
   * @return Node of possible parent
   */
  protected final Node getParentAllowingText(Node parent)
  {
    // A text node as target means text is merged into it, unless that node is immutable.
    if (parent.getNodeType() == org.w3c.dom.Node.TEXT_NODE)
    {
      // an immutable text node can't take text
      if (this.isImmutable(parent))
        return null;
      else
        return parent;
    }

    GrammarComponent parentGrammar = getGrammarComponent(parent);
    if (parentGrammar instanceof ElementDef)
    {
      ElementDef parentDef = (ElementDef)parentGrammar;
      if (this.canAddChild(parent) && GrammarQueryUtil.canHaveText(parentDef))
        return parent;
    }
    else if (parent.getNodeType() == org.w3c.dom.Node.DOCUMENT_NODE)
      return null;
    
    if (!this.shouldContinueSearchForValidParent(parent, 0, null)) 
      return null;

    Node grandParent = parent.getParentNode();
    // Climbing for text needs each ancestor to accept children; a document node never takes text.
    if ((grandParent != null) && this.canAddChild(grandParent))
      return this.getParentAllowingText(grandParent);
    else
      return null;
  }

  /* Checks whether is should be allowed to search further up for a valid parent.
   * The search stops when it would leave an editable template region.
   * 
   * @param node where the insertion is initially attempted, last parent checked.
   * @param index location of insertion at node. 
   * @param childDef proposed child.
   */
  protected boolean shouldContinueSearchForValidParent(Node node,
                                                       int index, 
                                                       ElementDef childDef)
  {
    Node parent = node.getParentNode();
    if (parent != null)
    {
      int parentIndex = DomUtils.getChildIndex(node);

      // The search stops when the current position is inside an editable region but the position
      // of the node within its own parent is not, so an insert never escapes an editable region.
      if (TemplateUtils
           .isInsideEditableRegion(getModel().getContext().getActiveView(), node,
                                   index) &&
          !TemplateUtils
            .isInsideEditableRegion(getModel().getContext().getActiveView(), parent,
                                    parentIndex))
      {
        return false;
      }
    }
    
    // The top of the tree has no parent, so the search also stops there.
    return parent != null;
  }
  
  protected final Collection convertElementDefToXmlKeys(Collection elementDefs)
  {
    Collection xmlKeys = new ArrayList(elementDefs.size());

    for (Iterator elDefs = elementDefs.iterator(); elDefs.hasNext();)
    {
      ElementDef def = (ElementDef)elDefs.next();

      xmlKeys.add(ImmutableXmlKey.createElementKey(def.getQualifiedName()));
    }

    return xmlKeys;
  }
  
  protected boolean hasFixedDocumentPos(XmlKey childKey)
  {
    // Follows the chain of single grammar parents. An element with no parent, several parents, or
    // no definition stops with false, as does an element that lists itself as its only parent.
    Collection parents = this.getParentDefs(childKey);

    // element has no parents
    if ((parents == null) || (parents.isEmpty()))
      return false;

    // element has more than one parent
    if (parents.size() != 1)
      return false;

    ElementDef elDef =
        GrammarUtils.getElementDef(getContext().getGrammarResolver(), childKey);
    if (elDef == null)
      return false;

    ElementDef parentDef = (ElementDef)parents.iterator().next();

    if (!this.hasFixedContainerPos(parentDef, elDef))
      return false;

    XmlKey parentKey = ImmutableXmlKey.createElementKey(parentDef.getQualifiedName());
    if (childKey.equals(parentKey))
      return false;

    // the parent has also only one parent
    return this.hasFixedDocumentPos(parentKey);
  }

  /**
   * Check if the parent given can contain *only* children defined.
   *
   * Returns true by default.
   *
   * @param parentDef
   * @param childDef
   */
  protected boolean hasFixedContainerPos(ElementDef parentDef, ElementDef childDef)
  {
    return true;
  }

  protected Collection getParentDefs(XmlKey childKey)
  {
    ElementDef elDef =
         GrammarUtils.getElementDef(getContext().getGrammarResolver(), childKey);
    if (elDef == null)
      return null;

    return elDef.getParentElementDefs();
  }
  
  protected final String createElementHelpTopic(XmlKey key)
  {
    String helpID = getElementHelpTopicId(key);
    // For preferred prefix "h" and element "Table" the id is "htable" and the topic
    // "f1_htable_html".
    if (helpID != null)
      return "f1_" + helpID + "_html";

    return null;
  }
  
  protected String getElementHelpTopicId(XmlKey key)
  {
    String prefix = getPreferredPrefixFromProvider(key);
    String elName = key.getLocalName();

    // Null when the namespace has no preferred prefix; the local name is lowercased and joined to
    // the prefix without a separator.
    if ((prefix != null) && (elName != null))
      return prefix + elName.toLowerCase();

    return null;
  }
  
  /**
   * Returns the preferred prefix configured in the metadata.
   * 
   * @param key
   */
  protected String getPreferredPrefixFromProvider(XmlKey key)
  {
    return XmlMetadataMethods.getPreferredPrefix(getMetadataEvaluator(), key, null);
  }
}
