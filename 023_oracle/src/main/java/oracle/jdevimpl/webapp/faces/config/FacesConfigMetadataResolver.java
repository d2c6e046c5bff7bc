/*
 * Tailors XML editing of JSF faces-config documents: it decides where new or dragged elements may
 * go, which elements the palette and menus offer, and checks that certain values are unique among
 * cousin elements. The three insertion entry points (getPotentialParentXmlKey,
 * isValidInsertionImpl, findValidInsertionPosition) all rely on _findInsertPosition. That method
 * sends phase-listener to the lifecycle element, walks up the ancestors of creatable elements
 * through _tryParents under a model read lock, and checks faces-config children against the
 * grammar. Uniqueness is checked in two places, both through isUniqueInGrandParent:
 * validateValueImpl throws when a value is edited, while the inner validator callback reports
 * errors or warnings during document validation. Static tables list the creatable elements, the
 * unique-checked element names and the Java type expected for each class-naming element.
 */
package oracle.jdevimpl.webapp.faces.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.UniqueException;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public class FacesConfigMetadataResolver extends XmlMetadataResolver
{
    public FacesConfigMetadataResolver(MetadataEvaluator evaluator,
                                       AbstractModel model)
    {
        super(evaluator, model);
    }
    
    
    /**
     * Returns the correct class name for the specified xml localName, or null.
     */
    public static final String getClassName(String localName)
    {
        // The lookup reads the pair table built in the static block; for example
        // "managed-bean-class" gives "java.lang.Object", and a name missing from _nameToClass
        // gives null.
        return (String)_keyToClassNameMap.get(localName);
    }
    
    
    /**
     * Answers false for every node, so whatever the base resolver gates on this check is switched
     * off for faces-config documents.
     */
    public boolean isConvertible(Node targetNode)
    {
        return false;
    }
    
    
    /**
     * Like isConvertible, this refuses every node array, whatever its content.
     */
    public boolean isSurroundable(Node[] nodesToSurround)
    {
        return false;        
    }
    
    
    public boolean isPreferredPalettePageEnabledImpl()
    {
        return false;
    }
    
    
    /**
     * Takes one of two routes: with exactly one key, it searches with that key and the first
     * dropped node. Otherwise, with exactly one dropped node, it searches by that node's local
     * name. The result is the key of the node found. When neither route applies, null is returned.
     * The base resolver is consulted only if the search throws XmlCommitException.
     */
    public XmlKey
    getPotentialParentXmlKey(DomPosition insertionPosition,
                             NodeList droppedNodes,
                             List xmlKeys)
    {
      XmlKey result = null;
        
      try
      {
          if((xmlKeys != null) && (xmlKeys.size() == 1))
          {              
              // A position that is not inside names its container as the target; an inside
              // position names the node itself.
              Node newNode = (!insertionPosition.isInside())
                             ? insertionPosition.getContainerNode()
                             : insertionPosition.getTargetNode();
              Node n = _findInsertPosition(newNode, (XmlKey)xmlKeys.get(0),
                                           ((droppedNodes == null)
                                            ? null 
                                            : droppedNodes.item(0))
                                          );
              if(n == null)
              {
                  return null;
              }

              return getNodeXmlKey(n);           
          }
          else
          {
              if((droppedNodes != null) && (droppedNodes.getLength() == 1))
              {
                  Node newNode = (!insertionPosition.isInside())
                                 ? insertionPosition.getContainerNode()
                                 : insertionPosition.getTargetNode();
                  Node n = _findInsertPosition(newNode, 
                                               null,
                                               droppedNodes.item(0)
                                              );
                  if(n == null)
                  {
                      return null;
                  }
    
                  return getNodeXmlKey(n);            
              }
              
          }
      }
      catch(XmlCommitException xce)
      {
          // Falls back to the base resolver's answer when the faces-specific search fails with a
          // commit exception.
          result = super.getPotentialParentXmlKey(insertionPosition,
                                                  droppedNodes,
                                                  xmlKeys);
      }
      return result;
    }

    
    /**
     * An insertion is valid exactly when _findInsertPosition finds some node; the container key
     * and relationship arguments are ignored, and a commit failure counts as invalid.
     */
    protected boolean isValidInsertionImpl(Node containerNode,
                                           XmlKey containerXmlKey,
                                           Node newNode,
                                           XmlKey newNodeKey,
                                           int relationship)
    {
        try
        {
            return (_findInsertPosition(containerNode, newNodeKey, newNode) != 
                    null);
        }
        catch(XmlCommitException xce)
        {
            return false;
        }
    }
    
    
    /**
     * The returned position can differ from the one requested. For example, a phase-listener
     * dropped anywhere comes back as a position inside the lifecycle element or the document
     * element.
     */
    public DomPosition findValidInsertionPosition(XmlKey keyToInsert,
                                                  Node nodeToInsert,
                                                  DomPosition requestedPosition)
    {
        try
        {
            Node newNode = (!requestedPosition.isInside())
                           ? requestedPosition.getContainerNode()
                           : requestedPosition.getTargetNode();
            Node n = _findInsertPosition(newNode, keyToInsert, nodeToInsert); 
            return (n == null) ? null : DomPositionFactory.inside(n);            
        }
        catch(XmlCommitException xce)
        {
            return null;
        }
    }
    
    
    protected boolean isTransferableImpl(XmlKey elementKey,
                                         Node elementNode)
    {
        // Only names in _creatableElements can be transferred; for example "managed-bean"
        // qualifies and "managed-bean-name" does not.
        return _creatableElementSet.contains(elementKey.getLocalName());
    }
    
    
    /**
     * Returns the node to insert into at the position specified by the
     * insertion position, or null.
     * If keyToInsert is not null, then simply check it against the 
     * grammar. Otherwise, check the localName of the node to insert
     * against the grammar. If they are both null, assume that this is just a 
     * reposition of the target node and simply return it to validate its kids.
     */
    private Node _findInsertPosition(Node targetNode, 
                                     XmlKey keyToInsert,
                                     Node nodeToInsert) 
      throws XmlCommitException
    {
        // A document node is never a target, so the search gives up at once.
        if(targetNode.getNodeType() == Node.DOCUMENT_NODE)
        {
            return null;
        }
        
        // With nothing to insert, the target node is returned unchanged so that its own children
        // can be validated in place.
        if((keyToInsert == null) && (nodeToInsert == null))
        {
            return targetNode;
        }
        
        Node containerNode = targetNode;
    
        // a phase-listener goes into the lifecycle element, or into the
        // document element if there is no lifecycle element
        XmlKey containerKey = getNodeXmlKey(containerNode);
    
        // The key's local name takes precedence; the dropped node's name is used only when no key
        // is given.
        String s = (keyToInsert == null) 
                           ? nodeToInsert.getLocalName()
                           : keyToInsert.getLocalName();
    
        // The phase-listener rule ignores the requested target and looks for a lifecycle child of
        // the document element in the JSF configuration namespace.
        if("phase-listener".equals(s))
        {                        
            Element e = containerNode.getOwnerDocument().getDocumentElement();
            Node n = DomUtils.getNamedChild(e, "http://java.sun.com/JSF/Configuration", "lifecycle");
            return (n == null) ? e : n;
        }
        else if(_creatableElementSet.contains(containerKey.getLocalName()))
        {
            // inserting into a creatable element, see if it or one of its
            // ancestors accepts the new element
            if((s != null) && (s.equals(containerKey.getLocalName())))
            {
                // Dropping an element onto another element of the same name makes them siblings,
                // so the insertion goes into the parent; for example, navigation-case onto
                // navigation-case lands in the enclosing element.
                return containerNode.getParentNode();
            }
            
            // The read lock is held for the whole ancestor walk, and the finally block releases it
            // even if a grammar lookup throws.
            getModel().acquireReadLock();
            
            try
            {
                return _tryParents(containerKey, containerNode, s);
            }
            finally
            {
                getModel().releaseReadLock();
            }
        }
        else if((s != null) && "faces-config".equals(containerKey.getLocalName()))
        {
            // Directly under faces-config, the name must be a child that the grammar allows;
            // otherwise the insertion is refused with null.
            ElementDef ed = (ElementDef)getGrammarComponent(containerKey);

            if(ed.getElementDefByName(s) == null)
                return null;
        }
    
        // Any other container is accepted without a grammar check at this level.
        return targetNode;
    }
    
    
    /**
     * A child key is offered in the menu unless its text is treated as a virtual attribute, or it
     * is hidden or deprecated; the parent node and parent key are not consulted.
     */
    public boolean isXmlKeyCreatableInMenu(Node parentNode,
                                           XmlKey parentKey,
                                           XmlKey childKey)
    {
        if(isTextTreatedAsVirtualAttribute(childKey))     
        {
            return false;
        }
        
        return ((!isHidden(childKey)) && (!isDeprecated(childKey)));
    }
    
    
    public boolean isXmlKeyCreatableInPalette(XmlKey xmlKey)
    {
        // The palette is limited to the creatable elements first; the base resolver's rules then
        // apply only to those.
        if(!_creatableElementSet.contains(xmlKey.getLocalName()))
        {
            return false;
        }
        
        return super.isXmlKeyCreatableInPalette(xmlKey);
    }
    
    
    /**
     * True for exactly six names: description and the five -extension elements. Such keys get no
     * virtual attributes and are skipped by the element validation hook.
     */
    public static final boolean isFacesANYElement(XmlKey elementKey)
    {        
        if(!("description".equals(elementKey.getLocalName()) || 
             "attribute-extension".equals(elementKey.getLocalName()) ||
             "component-extension".equals(elementKey.getLocalName()) ||
             "facet-extension".equals(elementKey.getLocalName()) ||
             "property-extension".equals(elementKey.getLocalName()) ||
             "renderer-extension".equals(elementKey.getLocalName())
          )
          )
        {
            return false;
        }

        return true;
    }
    
    
    /**
     * Returns false as soon as any child named parentName under grandParent, other than
     * excludeNode, has a direct child named name whose text equals value. Example: two
     * managed-bean elements under faces-config both hold managed-bean-name "foo"; checking the
     * second, with itself excluded, finds the first and returns false. A null or empty value
     * always counts as unique.
     */
    public boolean 
    isUniqueInGrandParent(Node grandParent,
                            String parentName,
                            String name,
                            String value,
                            Node excludeNode)
    {
        NodeList parents = grandParent.getChildNodes();
        
        for(int i = 0; i < parents.getLength(); i++)
        {
            Node parent = parents.item(i);
        
            // The parent that holds the value under test is skipped, so a value never collides
            // with itself.
            if((parent == excludeNode) || !parentName.equals(parent.getLocalName()))
            {
                continue;
            }
            
            NodeList children = parent.getChildNodes();

            for(int j = 0; j < children.getLength(); j++)
            {
                Node node = children.item(j);
                                       
                if(name.equals(node.getLocalName()))
                {
                    String existingValue;
                    existingValue = DomUtils.getTextNodeValue(node);
                    
                    // Empty and null values are never compared, so blank names do not raise
                    // duplicate errors.
                    if((value != null) && !"".equals(value) && value.equals(existingValue))
                    {
                        return false;
                    }
                }
            }
        }
        
        return true;
    }
    
    
    protected XmlMetadataResolver.DefaultValidatorCallback 
    createDefaultValidatorCallback()
    {
        // Supplies the faces-specific callback, so document validation runs validateElementHook
        // for each element.
        return new FacesConfigValidatorCallback();
    }
    

    /**
     * Base validation runs first, and its exception takes precedence. Then a name from either
     * uniqueness set has its new value compared among cousin elements. Unlike document validation,
     * both sets throw here, so a duplicate managed-bean-name is rejected during an edit and only
     * warned about during validation.
     */
    protected void validateValueImpl(Node currentNode, 
                                     XmlKey key,
                                     Node currentParent,
                                     Object newValue)
      throws Exception
    {
        super.validateValueImpl(currentNode, key, currentParent, newValue);
        
        // validate that value(s) of element(s) are unique in their grandparent
        String name = key.getLocalName();
      
        // see if this value needs to be validated
        boolean checkError = _uniqueInGrandParentErrorSet.contains(name);
        // The error set is checked first; a name found there is never treated as a warning.
        boolean checkWarning = (checkError) ? false : _uniqueInGrandParentWarningSet.contains(name);
        
        if(!(checkError || checkWarning))
        {
            return;
        }
     
        // get all the objects
        Node parent = currentParent;
        String parentName = parent.getLocalName();
        // The grandparent is the scope of uniqueness: its other children named like the parent are
        // the cousins that get compared.
        Node grandParent = parent.getParentNode();
        // The new value is compared as its toString form; null stays null and therefore counts as
        // unique.
        String value = (newValue == null) ? null : newValue.toString();
        
        if(!isUniqueInGrandParent(grandParent, parentName, key.getLocalName(),
                                  value, parent))
        {
            String s = FacesConfigAddin.getTranslatedString("ERROR_NOT_UNIQUE_DESC");
            // The message pattern is filled with the element name, the parent name and the
            // grandparent name, in that order.
            String[] attrs = new String[] {key.getLocalName(), parentName,
                                           grandParent.getLocalName()};
            FastMessageFormat fmf = new FastMessageFormat(s);
            throw new IllegalArgumentException(fmf.format(attrs));
        }
    }
    
    
    protected String getHelpTopicImpl(Node currentNode, XmlKey key)
    {
        // Keys that are neither elements nor attributes all share one fixed faces-config help
        // topic; all other keys get the base resolver's topic.
        if((key.getNodeType() != Node.ELEMENT_NODE) && (key.getNodeType() != Node.ATTRIBUTE_NODE))
        {
            // keys that are neither elements nor attributes get the main
            // faces-config help topic
            return "f1_sfconfig_main_html";
        }
        
        return super.getHelpTopicImpl(currentNode, key);
    }
    
    
    protected List createKeysToTreatAsVirtualAttributes(XmlKey xmlKey)
    {
        // The six elements matched by isFacesANYElement expose no virtual attributes; every other
        // key gets the base resolver's list.
        if(isFacesANYElement(xmlKey))
        {
            return Collections.EMPTY_LIST;
        }
        
        return super.createKeysToTreatAsVirtualAttributes(xmlKey);
    }
    
    
    /**
     * Climbs one ancestor per call until the grammar definition of some ancestor allows a child
     * named s, and returns that ancestor. It returns null on reaching a null node or the model's
     * document, and at once when s is null. Each level costs one grammar lookup and one recursive
     * call.
     */
    private Node _tryParents(XmlKey containerKey, 
                                   Node containerNode, 
                                   String s)
    {
        if(containerNode == null)
        {
            return null;
        }
        
        if(containerNode == getModel().getDocument())
        {
            return null;
        }
        
        if(s == null)
        {
            return null;
        }
        
        ElementDef ed = (ElementDef)getGrammarComponent(containerKey);
        
        if(ed.getElementDefByName(s) != null)
        {
            return containerNode;
        }
        
        // The parent's key is recomputed for each level, because the grammar lookup depends on the
        // key and not only on the node.
        containerNode = containerNode.getParentNode();
        return _tryParents(getNodeXmlKey(containerNode),
                                 containerNode, s);
    }
    
    
    /**
     * Runs for each element during document validation. The six elements matched by
     * isFacesANYElement are skipped, and so are keys whose grammar component is not an ElementDef.
     * The rest get the empty-content check and then the uniqueness check.
     */
    private class FacesConfigValidatorCallback 
      extends XmlMetadataResolver.DefaultValidatorCallback
    {
        protected void
        validateElementHook(Element e,
                            org.xml.sax.ErrorHandler eh)
        {
            XmlContext xmlContext = getContext();
            XmlModel model        = xmlContext.getModel();
            XmlKey   xmlKey       = model.getNodeXmlKey(e);

            if(isFacesANYElement(xmlKey))
            {
                return;
            }
            
            GrammarComponent rdva = model.getGrammarComponent(xmlKey);
      
            if(!(rdva instanceof ElementDef))
            {
                return;
            }
            
            ElementDef ed = (ElementDef)rdva;
            _checkSimpleTypeEmpty(e, eh, model, xmlKey, ed);
            _checkUniqueInGrandParent(e, eh, model, xmlKey);
        }
    }
    
    
    /**
     * Reports an error with code 22 when an element of a checked type has no child nodes at all;
     * whitespace-only text is still a child and so is not reported.
     */
    private void _checkSimpleTypeEmpty(Element e,
                                       org.xml.sax.ErrorHandler eh,
                                       XmlModel model,
                                       XmlKey xmlKey,
                                       ElementDef ed)
    {
        // verify that elements whose types are simpleType are populated
        Type t = ed.getType();
        
        // Only type varieties 0 and 5 are checked; a missing type or any other variety skips the
        // check.
        if((t == null) || ((t.getVariety() != 5) && (t.getVariety() != 0)))
        {
            return;
        }
        
        NodeList children = e.getChildNodes();
        
        if(children.getLength() == 0)
        {
            try
            {
                String s = FacesConfigAddin.getTranslatedString("ERROR_SIMPLETYPE_EMPTY");
                FastMessageFormat fmf = new FastMessageFormat(s);
                ValidationException ve = new ValidationException(22, 
                                                                 fmf.format(e.getLocalName()), 
                                                                 e);
                // A SAXException thrown by the handler is swallowed so that validation carries on
                // with later elements.
                eh.error(ve);
            }
            catch(SAXException se)
            {
            }
        }        
    }
    
    
    /**
     * Unlike validateValueImpl, this separates severity: names in the error set go to eh.error and
     * names in the warning set go to eh.warning. Both are reported as a UniqueException with code
     * 102. The value tested is the element's own text.
     */
    private void _checkUniqueInGrandParent(Element e,
                                           org.xml.sax.ErrorHandler eh,
                                           XmlModel model,
                                           XmlKey xmlKey)
    {
        // validate that value(s) of element(s) are unique in their grandparent
        String name = e.getLocalName();
        
        // see if this value needs to be validated
        boolean checkError = _uniqueInGrandParentErrorSet.contains(name);
        boolean checkWarning = (checkError) ? false : _uniqueInGrandParentWarningSet.contains(name);
        
        if(!(checkError || checkWarning))
        {
            return;
        }
         
         // get all the objects
        String value = DomUtils.getTextNodeValue(e);
        Node parent = e.getParentNode();
        String parentName = parent.getLocalName();
        Node grandParent = parent.getParentNode();
        
        if(!isUniqueInGrandParent(grandParent, parentName, name,
                                  value, parent))
        {
            try
            {
                String s = FacesConfigAddin.getTranslatedString("ERROR_NOT_UNIQUE_DESC");
                String[] attrs = new String[] {e.getLocalName(), parent.getLocalName(),
                                               grandParent.getLocalName()};
                FastMessageFormat fmf = new FastMessageFormat(s);
                UniqueException ue = new UniqueException(102, 
                                                         fmf.format(attrs), 
                                                         e);
                // The parent is attached as the related object, so the report points at the whole
                // duplicated entry as well as the offending element.
                ue.setRelatedObject(parent);
                if(checkError)
                {
                    eh.error(ue);
                }
                else
                {
                    eh.warning(ue);
                }
            }
            catch(SAXException se)
            {    
            }
        }
    }
    

    /**
     * Flat table of pairs, each element name followed by the Java type its value must name. It
     * must keep an even length, because the static block reads index i+1 for each even i.
     */
    private static final String[] _nameToClass =
      {
          "action-listener",
          "javax.faces.event.ActionListener",
          "phase-listener",
          "javax.faces.event.PhaseListener",
          "validator-class",
          "javax.faces.validator.Validator",
          "converter-class",
          "javax.faces.convert.Converter",
          "application-factory",
          "javax.faces.application.ApplicationFactory",
          "faces-context-factory",
          "javax.faces.context.FacesContextFactory",
          "lifecycle-factory",
          "javax.faces.lifecycle.LifecycleFactory",
          "render-kit-factory",
          "javax.faces.render.RenderKitFactory",
          "navigation-handler",
          "javax.faces.application.NavigationHandler",
          "view-handler",
          "javax.faces.application.ViewHandler",
          "state-manager",
          "javax.faces.application.StateManager",
          "property-resolver",
          "javax.faces.el.PropertyResolver",
          "variable-resolver",
          "javax.faces.el.VariableResolver",
          "component-class",
          "javax.faces.component.UIComponent",
          "render-kit-class",
          "javax.faces.render.RenderKit",
          "renderer-class",
          "javax.faces.render.Renderer",
          "attribute-class",
          "java.lang.Object",
          "converter-for-class",
          "java.lang.Object",
          "managed-bean-class",
          "java.lang.Object",
          "property-class",
          "java.lang.Object",
          "key-class",
          "java.lang.Object",
          "value-class",
          "java.lang.Object",
          "referenced-bean-class",
          "java.lang.Object",
          "message-bundle",
          "java.util.ResourceBundle"
      };
    
    /**
     * Drives palette eligibility, transferability and the ancestor walk in _findInsertPosition.
     */
    private static final String[] _creatableElements = 
      {
        "managed-bean", "managed-property", "component", "navigation-case",
        "navigation-rule", "attribute", "converter", "property",
        "referenced-bean", "render-kit", "renderer", "validator",
        "facet", "phase-listener",
      };
      
      private static final Set _creatableElementSet = 
        new HashSet(Arrays.asList(_creatableElements));
        
      private static final HashMap _keyToClassNameMap;
      
      /**
       * Fills the map from the pair table once, at class load, before any static lookup can run.
       */
      static
      {        
        _keyToClassNameMap = new HashMap();
        
        for(int i = 0; i < _nameToClass.length; i+=2)
        {
            _keyToClassNameMap.put(_nameToClass[i], _nameToClass[i+1]);
        }
      }

    
    // faces-config element values that must be unique within their grandparent
    private static final String[] _uniqueInGrandParentErrors = 
      {
        "attribute-name", "property-name", "facet-name",
        "component-type", "converter-id", "validator-id"
      };
      
    /**
     * During document validation these names are only warned about, though a value edit still
     * rejects a duplicate.
     */
    private static final String[] _uniqueInGrandParentWarnings = 
      {
        "key", "managed-bean-name", "referenced-bean-name"
      };
      
      /**
       * Sets over both name arrays give constant-time membership checks in each validation path.
       */
      private static final Set _uniqueInGrandParentErrorSet = 
        new HashSet(Arrays.asList(_uniqueInGrandParentErrors));
       
      private static final Set _uniqueInGrandParentWarningSet =
        new HashSet(Arrays.asList(_uniqueInGrandParentWarnings));
}
