/*
 * Answers metadata questions about JSP and JSF elements and attributes for the XML editor, such as
 * device-class support for the palette, which JSF roles an element plays, where converters,
 * validators and listeners may be nested, help topics, display values and databinding. Most
 * answers come from the inherited MetadataEvaluator, with a fallback to JspMetadataMethods
 * defaults or to the HtmlMetadataResolver superclass when no explicit item is present. The
 * Node-based accepts* methods climb the DOM to the nearest JSF UIComponent and test its role, and
 * isPotentialParentValidContainer combines the role tests with those checks to decide whether a
 * parent may contain a new child. Per-instance state is limited to a lazily built node wizard,
 * plus a static cached Class shared by all instances.
 */
package oracle.jdevimpl.webapp.jsp;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.gui.base.binding.JSFELDatabindingHandler;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.wizard.AbstractNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.XmlMetadataMethods;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.metadata.refinfo.RefInfo;
import oracle.bali.xml.util.AttributeSetter;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.html.HtmlMetadataResolver;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.metadata.JspMetadataMethods;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacetUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.AutoBindingActionMethodBindingPropertyEditor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.AutoBindingMethodBindingPropertyEditor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.refinfo.MethodBindingPropertyRefInfo;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.xeditor.creators.DefaultJspNodeWizard;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 ** Provides domain specific XmlMetadata for JSPs.
 ** 
 ** <p/>
 ** This is mostly just a bunch of convenience methods so things can query the
 ** metadata directly if they have some additional information (e.g., what
 ** deviceClass they are interested in).
 **/
public class JspMetadataResolver extends HtmlMetadataResolver
{
  /**
   * Namespace for every metadata item name declared at the end of the class, so webapp items
   * cannot collide with items in other namespaces.
   */
  public static final String WEBAPP_MD_NS = "http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp";

  public JspMetadataResolver(MetadataEvaluator metadataEvaluator,
                             AbstractModel     model)
  {
    super(metadataEvaluator, model);
  }

  /**
   * Factory override so that resolvers the superclass creates for a model are of this JSP subclass
   * and keep its JSP and JSF behaviour.
   */
  protected WebAppMetadataResolver createWebAppResolver(MetadataEvaluator metadataEvaluator,
                                                        AbstractModel     model)
  {
    return new JspMetadataResolver(metadataEvaluator, model);
  }

  /**
   * Never returns null: a missing item, an evaluator exception or a value that is not a List (the
   * cast fails and is caught) all yield the immutable empty list, so callers may call contains()
   * directly.
   */
  public List getUnsupportedDeviceClasses(XmlKey key)
  {
    MetadataEvaluator evaluator = getMetadataEvaluator();
    Object ret = null;

    try
    {
      ret = (List)evaluator.getMetadataItem(key, UNSUPPORTED_DEVICE_CATEGORIES, null);
    }
    catch(Exception e)
    {
      ret = null;
    }
    
    if (ret == null)
      ret = Collections.EMPTY_LIST;

    return (List)ret;
  }

  /**
   * Same contract as getUnsupportedDeviceClasses, using the supported-categories item; an empty
   * result means the metadata says nothing, not that no device is supported.
   */
  public List getSupportedDeviceClasses(XmlKey key)
  {
    MetadataEvaluator evaluator = getMetadataEvaluator();
    Object            ret = null;

    try
    {
      ret = (List)evaluator.getMetadataItem(key, SUPPORTED_DEVICE_CATEGORIES, null);
    }
    catch(Exception e)
    {
      ret = null;
    }
    
    if (ret == null)
      ret = Collections.EMPTY_LIST;

    return (List)ret;
  }
  
  /**
   * Looks up the item on a namespace-only key, so listeners are registered per tag library rather
   * than per element; any non-List value gives the empty list.
   */
  public List getTagLibraryListeners(String tagLibraryNamespace)
  {
    XmlKey key = ImmutableXmlKey.createNamespaceKey(tagLibraryNamespace);
    Object ret = getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.TAG_LIBRARY_LISTENERS, null);
    if (ret instanceof List)
      return (List)ret;
    
    return Collections.EMPTY_LIST;    
  }
  
  /**
   * True exactly when the key has a tag file URL in metadata.
   */
  public boolean isTagFileElement(XmlKey key) 
  { 
    return (getTagFileLocation(key) != null);    
  }

  public URL getTagFileLocation(XmlKey key)
  {
    // The cast is unchecked, so the item must hold a URL or be absent.
    return (URL)getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.TAG_FILE_LOCATION, null);
  }
  
  /**
   * Returns null both when the item is missing and when it holds something other than a String.
   */
  public String getTagClass(XmlKey key)
  {
    Object ret = getMetadataEvaluator().getMetadataItem(key, MetadataItemNames.TAG_CLASS, null);
    if (ret instanceof String)
      return (String)ret;
    
    return null;
  }
  
  /**
   * Each isFaces* role method below follows the same two steps: read a Boolean item for the key
   * with no node context, and when it is absent compute a project-dependent default, so the result
   * is never null.
   */
  public boolean isFacesConverter(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, CONVERTER, null);
    
    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesConverter(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }
  
  public boolean isFacesValidator(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, VALIDATOR, null);
    
    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesValidator(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }

  public boolean isFacesValueHolder(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, VALUE_HOLDER, null);

    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesValueHolder(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }
  
  /**
   * Resolves the node to its key first, so node-specific metadata is not consulted beyond what the
   * key itself carries.
   */
  public boolean isFacesEditableValueHolder(Node node)
  {
    return isFacesEditableValueHolder(getNodeXmlKey(node));
  }
  
  public boolean isFacesEditableValueHolder(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, EDITABLE_VALUE_HOLDER, null);
    
    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesEditableValueHolder(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }

  public boolean isFacesActionSource(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, ACTION_SOURCE, null);
    
    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesActionSource(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }

  public boolean isFacesActionListener(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, ACTION_LISTENER, null);

    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesActionListener(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }

  public boolean isFacesValueChangeListener(XmlKey key)
  {
    Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(key, VALUE_CHANGE_LISTENER, null);
    
    // explicit metadata wins over the computed default
    if (ret == null)
      ret = (JspMetadataMethods.getDefaultIsFacesValueChangeListener(key, getProject())? Boolean.TRUE : Boolean.FALSE);
    
    return ret.booleanValue();
  }

  public boolean acceptsFacesUIComponents(Node node)
  {
    // check to see if the passed in node is a UIComponent.  If it is then
    // we check to see if the custom definition says whether or not it 
    // can have JSF components nested as children
    if (isFacesUIComponent(node))
    {
      // Passes the node as context so metadata may depend on this instance; a missing item is
      // treated as true, meaning components accept JSF children unless metadata says otherwise.
      Boolean ret = (Boolean)getMetadataEvaluator().getMetadataItem(getNodeXmlKey(node), ACCEPTS_CHILD_COMPONENTS, node);
      return (ret == null)? true : ret.booleanValue();
    }
    
    // f:facet nodes can always accept children
    if (node.getNodeType() == Node.ELEMENT_NODE && "facet".equals(node.getLocalName())
        && "http://java.sun.com/jsf/core".equals(node.getNamespaceURI()))
    {
      return true;
    }

    // otherwise the parent element decides.  If there is no parent element
    // then this node is accepted.
    Node parent = node.getParentNode();
    // Recursion climbs until it reaches a UIComponent, an f:facet or a non-element parent; for
    // example a plain element two levels under a JSF component gets that component's answer, and a
    // node directly under the Document gets true.
    if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE)
      return acceptsFacesUIComponents(parent);
    
    return true;
  }
  
  /**
   * Finds the node itself or its nearest UIComponent ancestor and asks whether that component is a
   * ValueHolder; the recursive call always takes the first branch. Unlike
   * acceptsFacesUIComponents, reaching the top with no UIComponent yields false.
   */
  public boolean acceptsFacesConverter(Node node)
  {
    if (isFacesUIComponent(node))
      return isFacesValueHolder(getNodeXmlKey(node));

    // otherwise walk upwards
    Node curNode = node.getParentNode();
    while (curNode != null && curNode.getNodeType() == Node.ELEMENT_NODE)
    {
      if (isFacesUIComponent(curNode))
        return acceptsFacesConverter(curNode);

      curNode = curNode.getParentNode();
    }
    
    return false;
  }

  /**
   * Key-only variant: it cannot look at ancestors, so a key that is not itself a UIComponent is
   * always rejected.
   */
  public boolean acceptsFacesConverter(XmlKey key)
  {
    // converters can only be children of ValueHolder implementors
    if (isFacesUIComponent(key))
      return isFacesValueHolder(key);

    return false;
  }
  
  /**
   * Same climb as acceptsFacesConverter, but validators need an EditableValueHolder component.
   */
  public boolean acceptsFacesValidator(Node node)
  {
    if (isFacesUIComponent(node))
      return isFacesEditableValueHolder(getNodeXmlKey(node));

    // otherwise walk upwards
    Node curNode = node.getParentNode();
    while (curNode != null && curNode.getNodeType() == Node.ELEMENT_NODE)
    {
      if (isFacesUIComponent(curNode))
        return acceptsFacesValidator(curNode);

      curNode = curNode.getParentNode();
    }
    
    return false;
  }

  /**
   * Key-only variant, rejecting any key that is not a UIComponent.
   */
  public boolean acceptsFacesValidator(XmlKey key)
  {
    // validators can only be children of EditableValueHolder implementors
    if (isFacesUIComponent(key))
      return isFacesEditableValueHolder(key);

    return false;
  }

  /**
   * Same climb, but an action listener needs the component to be an ActionSource.
   */
  public boolean acceptsFacesActionListener(Node node)
  {
    if (isFacesUIComponent(node))
      return isFacesActionSource(getNodeXmlKey(node));

    // otherwise walk upwards
    Node curNode = node.getParentNode();
    while (curNode != null && curNode.getNodeType() == Node.ELEMENT_NODE)
    {
      if (isFacesUIComponent(curNode))
        return acceptsFacesActionListener(curNode);

      curNode = curNode.getParentNode();
    }
    
    return false;
  }
  
  /**
   * Same climb; value change listeners, like validators, need an EditableValueHolder.
   */
  public boolean acceptsFacesValueChangeListener(Node node)
  {
    if (isFacesUIComponent(node))
      return isFacesEditableValueHolder(getNodeXmlKey(node));

    // otherwise walk upwards
    Node curNode = node.getParentNode();
    while (curNode != null && curNode.getNodeType() == Node.ELEMENT_NODE)
    {
      if (isFacesUIComponent(curNode))
        return acceptsFacesValueChangeListener(curNode);

      curNode = curNode.getParentNode();
    }
    
    return false;
  }

  /**
   ** Adds the preferred facets of a JSF component to those found by the
   ** superclass.
   **/
  protected List getPreferredFacetsImpl(Node node, XmlKey key)
  {
    // Any exception below is swallowed, which leaves this superclass list as the result.
    List ret = super.getPreferredFacetsImpl(node, key);
    
    try
    {
      if (isFacesUIComponent(node))
      {
        List attributeKeys = FacetUtils.getFacetKeys(key, (JDevXmlContext)getContext());

        if (!attributeKeys.isEmpty())
        {
          // The superclass list is copied rather than appended to; the result keeps its facets
          // first, then new names in key order, each name once.
          List facets = new ArrayList();
          facets.addAll(ret);
  
          Iterator it2 = attributeKeys.iterator();
          while (it2.hasNext())
          {
            XmlKey attributeXmlKey = (XmlKey)it2.next();
            
            String attribute = null;

            // skip keys without an element name
            if (attributeXmlKey.getElementQName() != null)  
              attribute = attributeXmlKey.getElementQName().getAttributeValue();
            
            if (attribute != null && !facets.contains(attribute) && isPreferred(attributeXmlKey))
              facets.add(attribute);
          }
          
          // When the superclass list was empty and no facet qualified, the empty superclass list
          // is kept.
          if (!facets.isEmpty())
             ret = facets;
        }
      }
    }
    catch(Exception e)
    {
    }
    
    return ret;
  }
    
  protected String getHelpTopicImpl(Node node, XmlKey key)
  {
    // The JSF defaults below apply only when no explicit help topic exists and the key is a JSF
    // attribute; otherwise the superclass decides.
    String ret = XmlMetadataMethods.getHelpTopic(getMetadataEvaluator(), key, node);
    
    // default help topics for JSF attributes
    if (ret == null && key.getNodeType() == Node.ATTRIBUTE_NODE
        && isFacesNamespace(key.getTargetNamespace()))
    {
      String attr = key.getLocalName();

      // Order matters: an attribute named binding, actionListener, action, validator or
      // valueChangeListener gets its own topic before the generic method-binding test, and an
      // attribute that merely behaves like action shares the action topic.
      if ("binding".equals(attr))
        return "f1_sfdbcompbind_html";
      
      if ("actionListener".equals(attr))
        return "f1_sfdbactionlisten_html";

      // Node-based lookups are preferred when a node exists because they can use the instance;
      // otherwise only the key is used.
      if ("action".equals(attr) || (node != null ? isFacesAttributeLikeAction(node) : isFacesAttributeLikeAction(key)))
        return "f1_sfdbaction_html";
      
      if ("validator".equals(attr))
        return "f1_sfdbvalidator_html";
      
      if ("valueChangeListener".equals(attr))
        return "f1_sfdbvaluelisten_html";
     
      // listeners         
      MethodBinding mb = (node != null ? getFacesMethodBinding(node) : getFacesMethodBinding(key));
      if (mb != null)
        return "f1_sfdblisten_html";
    }
    
    return super.getHelpTopicImpl(node, key);
  }
    
  protected boolean areAttributePropertiesIndependentImpl(Node node, XmlKey key)
  {
    // Properties are reported as dependent, meaning false, when the attribute's editor class
    // extends or implements AttributeValueItemProvider or when the attribute has a JSF method
    // binding; otherwise the superclass decides.
    String editorName = (node != null ? getPropertyEditor(node) : getPropertyEditor(key));

    if (editorName != null)
    {
      try
      {
        Class c = attributeValueItemProviderClass;
        if (c == null)
        {
          // resolve lazily and cache
          c = classForName("oracle.bali.xml.util.AttributeValueItemProvider");
          attributeValueItemProviderClass = c;
        }             
        
        if (c.isAssignableFrom(ClassLoaderUtils.loadClass(editorName)))
          return false;
      }
      catch(ClassNotFoundException e)
      {
      }
    }
    
    MethodBinding mb = (node != null ? getFacesMethodBinding(node) : getFacesMethodBinding(key));
    if (mb != null)
      return false;
     
    return super.areAttributePropertiesIndependentImpl(node, key);
  }

  // filters palette items by the supported and unsupported device classes
  public boolean isXmlKeyCreatableInPalette(XmlKey key)
  {
    // Superclass refusal is final; device filtering can only remove items, never add them.
    boolean creatable = super.isXmlKeyCreatableInPalette(key);
    if (!creatable)
      return false;

    String deviceClass = getDeviceClass();
    if (deviceClass != null)
    {
      // The device class is lowercased before contains(), so metadata lists match only if their
      // entries are lowercase; for example a model device class of "Desktop" is tested as
      // "desktop".
      deviceClass = deviceClass.toLowerCase(Locale.ENGLISH);
      List ret = this.getSupportedDeviceClasses(key);
      if (ret.isEmpty())
      {
        // the metadata hasn't expressed at all whether it is supported
        // we use a somewhat traditional heuristic
          if (this.getFacesRendererType(key) != null)
            return false;
      }
      else if (!ret.contains(deviceClass))
      {
        // the metadata has expressed that it is not supported
        return false;
      }
      
      // The unsupported list is checked even after the supported list accepted the device, so an
      // explicit exclusion overrides an inclusion.
      ret = this.getUnsupportedDeviceClasses(key);
      if (ret.contains(deviceClass))
      {
        // it was explicitly excluded
        return false;
      }
            
      return true;
    }
    
    // With no device class, which is the case when the base model is not a WebAppXmlModel, no
    // filtering happens.
    return true;
  }
  
  public SimpleType getModifiedSimpleType(Node node, XmlKey key, Object value)
  {
    SimpleType ret = super.getModifiedSimpleType(node, key, value);
    
    // for union types, drop the EL member type if the value is not databound
    // (variety 2 is a union)
    if (ret != null && key != null && ret.getVariety() == 2)
    {
      // A value counts as databound only if the attribute's namespace has a databinding handler
      // that says so; see isDatabound.
      final boolean allowElExpression = isDatabound(node, key, value);
      
      if (!allowElExpression)
      {
        List l = ret.getUnionMemberTypes();
        // Only two-member unions with one EL member are narrowed; for a union of an EL type and
        // one other type with a non-databound value, the other type is returned. Any other union
        // is returned unchanged.
        if (l.size() == 2)
        {
          SimpleType first = (SimpleType)l.get(0);
          SimpleType second = (SimpleType)l.get(1);
          if (isElType(first))
            return second;
          
          if (isElType(second))
            return first;
        }

        return ret;
      }
      
      // else we allow the EL expression type
    }
        
    return ret;
  }
  
  protected String getPreferredPrefixImpl(Node node, XmlKey key)
  {
    String ret = null;
    
    // prefer the prefix declared by the tag library
    if (key != null && key.getTargetNamespace() != null)
    {      
      // The prefix declared by the project's tag library for the namespace wins; the superclass is
      // asked only when no library is found or it has no prefix.
      JspLibrary jslib = TldUtils.findLibraryFromURI(key.getTargetNamespace(), getProject());
      if (jslib != null)
        ret = jslib.getPrefix();  
    }
    
    if (ret == null)
      ret = super.getPreferredPrefixImpl(node, key);
    
    return ret;
  }
  
  protected boolean isPaletteDisplayedForGrammarImpl(Grammar grammar)
  {
    return super.isPaletteDisplayedForGrammarImpl(grammar);
  }
  
  
  
  protected boolean allowsChildrenImpl(XmlKey fromKey, Node node)
  {
    // A superclass refusal is final; this method can only add a refusal.
    boolean childrenAllowed = super.allowsChildrenImpl(fromKey, node);
    if (!childrenAllowed)
      return false;
    
    // JSP elExpression elements never accept children
    if (node != null && node.getNodeType() == Node.ELEMENT_NODE
        || fromKey.getElementQName() != null && fromKey.getAttributeQName() == null)
    {
      if (fromKey == null)
        fromKey = getNodeXmlKey(node);      

      // Only the elExpression element of JSP core syntax is refused; every other element keeps the
      // superclass answer.
      if (NamespaceManager.getInstance().isJspCoreSyntax(fromKey.getTargetNamespace())
          && fromKey.getElementQName().getName().equals("elExpression"))
      {
        return false;
      }      
    }
    
    return childrenAllowed;
  }
  
  protected Object getDisplayValueImpl(Node node, XmlKey key, Node member, Object text, boolean forView)
  {
    if (key.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      // with auto-binding on, show JSF method binding values in their short form
      if (isFacesNamespace(key.getTargetNamespace()))
      {
        // Method-binding text is shortened only when an auto-binding backing bean applies to the
        // member, the attribute has a method binding, the text is a String, and BackingFileUtils
        // allows its specials for this node.
        String backingBean = BackingFileUtils.getAutoBindingBackingBeanName((JDevXmlContext)getModel().getContext(), member);
        if (backingBean != null)
        {
          MethodBinding mb = (node != null ? getFacesMethodBinding(node) : getFacesMethodBinding(key));
          if (mb != null && text instanceof String)
          {
            boolean isActionBinding = key.getAttributeQName().getName().equals("action")
                || isFacesAttributeLikeActionImpl(node, key);

            if (BackingFileUtils.useAutoBindingBackingSpecials(node, backingBean, isActionBinding))
            {
              // Action bindings pass through both converters in turn: first the action-specific
              // one, then the general one.
              if (isActionBinding)
                text = AutoBindingActionMethodBindingPropertyEditor.getAsText((String)text);                
              
              text = AutoBindingMethodBindingPropertyEditor.getAsText((String)text);
            }
          }
        }
      }
      
      // drop a trailing empty EL expression
      if ((text instanceof String) && getSupportsDatabinding(key))
      {
        DatabindingHandler dbHandler = getDatabindingHandler(key);
        if (dbHandler != null)
        {
          String cache = (String)text;
          // The token is chosen by handler type: a value ending in the six characters of the JSF
          // token loses exactly those characters, and with any other handler the JSP token
          // starting with $ is removed instead.
          String expToken = "${'\0'}"; // JSP EL
          if (dbHandler instanceof JSFELDatabindingHandler)
            expToken = "#{'\0'}"; // JSF EL
          
          if (cache.endsWith(expToken))
            text = cache.substring(0, cache.length() - expToken.length());
        }
      }
    }
    
    // Whatever text results is still handed to the superclass for its own display processing.
    return super.getDisplayValueImpl(node, key, member, text, forView);
  }
    
  protected boolean isHiddenImpl(Node node, XmlKey key)
  {
    // hide the faces binding attribute if autobinding is on
    if (key.getNodeType() == Node.ATTRIBUTE_NODE && key.getLocalName().equals("binding")
        && isFacesNamespace(key.getTargetNamespace()))
    {
      // With a node, auto-binding is checked for that node; without one, the check uses the
      // context's editable-region preference instead.
      JDevXmlContext context = (JDevXmlContext)getModel().getContext();
      if (node != null)
      {
        if (BackingFileUtils.isAutoBindingOn(context, node))
          return true;
      }
      else
      {
        if (BackingFileUtils.isAutoBindingOnPreferEditableRegion(context)) 
          return true;
      }
    }
    
    return super.isHiddenImpl(node, key);
  }
  
  protected boolean isImmutableImpl(XmlKey key, Node node)
  {
    if (node != null)
    {
      // Nodes that JspUtils identifies as comments are always immutable; other nodes follow the
      // superclass.
      if (oracle.jdevimpl.webapp.common.jsp.JspUtils.isCommentNode(node))
        return true;
    }
    
    return super.isImmutableImpl(key, node);
  }
  
  // while a node wizard dialog is running, hides the JSF "id" attribute when
  // auto-binding is on, and JSF method binding attributes
  public boolean isHiddenInPropertiesDialog(XmlKey key, Node node)
  {
    if (key.getNodeType() == Node.ATTRIBUTE_NODE && isFacesNamespace(key.getTargetNamespace())) 
    {
      // Outside a running node wizard dialog these attributes are not hidden here; the superclass
      // decides.
      if (AbstractNodeWizard.isDialogRunning())
      {
        if ("id".equals(key.getLocalName()))
        {
          // The id attribute is hidden whenever an auto-binding backing bean name can be found;
          // the method-binding test applies to every other JSF attribute.
          String backingBean = BackingFileUtils.getAutoBindingBackingBeanNamePreferEditableRegion((JDevXmlContext) getModel().getContext());
          if (backingBean != null)
            return true;                    
        }
        else
        {
          MethodBinding mb = (node != null? getFacesMethodBinding(node) : getFacesMethodBinding(key));
          if (mb != null)
            return true;
        }
      }
    }
    
    return super.isHiddenInPropertiesDialog(key, node);
  }

  protected RefInfo getRefInfoImpl(Node node, XmlKey key)
  {
    // A superclass RefInfo always wins; the JSF method-binding reference is only a fallback.
    RefInfo ret = super.getRefInfoImpl(node, key);

    if (ret != null)
      return ret;

    // The fallback needs an actual attribute node, because the reference is built from its current
    // value; with only a key, null is returned.
    if (key.getNodeType() == Node.ATTRIBUTE_NODE  && node != null)
    {
      if (isFacesNamespace(key.getTargetNamespace()))
      {
        MethodBinding mb = getFacesMethodBinding(node);
        
        if (mb != null)
        {
          String value = node.getNodeValue();
          // An empty attribute value yields no reference.
          if (value.length() != 0)
          {
            return MethodBindingPropertyRefInfo.getMethodBindingPropertyRefInfo(value, mb, (JDevXmlContext)getModel().getContext());
          }
        }
      }
    }

    return null;
  }

  
  /**
   * True if the superclass says so or if the node or any ancestor is a JSP scriptlet.
   */
  public boolean isPreformated(Node node)
  {
    if (super.isPreformated(node))
      return true;
    
    return isInsidePreformatted(node);
  }
  
  
  
  protected boolean isPotentialParentValidContainer(Node potentialParent, ElementDef childDef)
  {
    // The JSF checks only narrow a superclass acceptance. The child key is built from the element
    // definition alone, so each role test uses per-element metadata or defaults, never a node.
    boolean isValid = super.isPotentialParentValidContainer(potentialParent, childDef);
    if (isValid)
    {
      // JSF children must be accepted by the JSF component they end up in
      XmlKey childKey = ImmutableXmlKey.createElementKey(childDef.getQualifiedName());
      // Each role is checked on its own, so a child that is, for example, both a validator and a
      // converter must find a parent that accepts both.
      if (isFacesUIComponent(childKey) && !acceptsFacesUIComponents(potentialParent))
        return false;

      if (isFacesValidator(childKey) && !acceptsFacesValidator(potentialParent))
        return false;
      
      if (isFacesConverter(childKey) && !acceptsFacesConverter(potentialParent))
        return false;
      
      if (isFacesActionListener(childKey) && !acceptsFacesActionListener(potentialParent))
        return false;
      
      if (isFacesValueChangeListener(childKey) && !acceptsFacesValueChangeListener(potentialParent))
        return false;
    }
    
    return isValid;
  }


  /**
   * Ascends to find a valid parent only through nodes without a namespace
   * or in the HTML namespace.
   */
  protected boolean shouldContinueSearchForValidParent(Node node, int currentPosition, ElementDef childDef)
  {
    // Nodes with no namespace continue the search; any namespace other than HTML stops it.
    String nodeNS = node.getNamespaceURI();
    if (nodeNS != null && !NamespaceManager.getInstance().isHtmlNamespace(nodeNS, getContext().getGrammarProvider()))
      return false;

    return super.shouldContinueSearchForValidParent(node, currentPosition, childDef);
  }

  
  /**
   * Always true, so getSupportsDatabindingDefault may fall back to checking for a namespace
   * databinding handler.
   */
  protected boolean isDatabindingSupportedImpl()
  {
    return true;
  }
  
  protected String getElementHelpTopicId(XmlKey elementKey)
  {
    String ret = null;
    String ns = elementKey.getTargetNamespace();

    // Only elements of a known tag library get a generated id, built as "jsp" plus prefix plus
    // lowercased local name; for prefix "h" and name "commandButton" this gives
    // "jsphcommandbutton". The prefix is not lowercased.
    JspLibrary jslib = TldUtils.findLibraryFromURI(ns, getProject());
    if (jslib != null)
    {
      String name = elementKey.getLocalName();
      // Calls the superclass prefix lookup directly, so the tag-library prefix from this class's
      // own override is not used here.
      String prefix = super.getPreferredPrefixImpl(null, elementKey);
      if (prefix != null && name != null)
      {
        ret = new StringBuffer("jsp")
          .append(prefix)
          .append(name.toLowerCase())
          .toString();
      }
    }

    // Unknown libraries, or a missing prefix or name, fall back to the superclass id.
    if (ret == null)
      ret = super.getElementHelpTopicId(elementKey);
    

    return ret;
  }
  
  protected String getDeprecatedImpl(Node node, XmlKey key)
  {
    // elements of a known tag library are not reported as deprecated
    JspLibrary jspLibrary = TldUtils.findLibraryFromURI(key.getTargetNamespace(), getProject());
    if (jspLibrary != null)
      return null;
    
    return super.getDeprecatedImpl(node, key);
  }
  
  protected String getNamespaceShortDisplayNameDefault(XmlKey nsKey)
  {
    // Short names for namespaces come from JspMetadataMethods defaults using the editor context.
    return JspMetadataMethods.getDefaultNamespaceShortDescription(nsKey, getContext());    
  }
  
  protected DatabindingHandler getDatabindingHandlerImpl(Node node, XmlKey key)
  {
    // Explicit or superclass handlers win; the JSP default handler is used only when none is
    // found.
    DatabindingHandler dbHandler = super.getDatabindingHandlerImpl(node, key);
    return dbHandler != null? dbHandler : getDatabindingHandlerDefault(node, key);
  }

  protected DatabindingHandler getDatabindingHandlerDefault(Node node, XmlKey key)
  {
    return JspMetadataMethods.getDefaultDatabindingHandler(getContext(), key, node);
  }

  protected List getTechnologyKeysImpl(Node node, XmlKey key)
  {
    // A null from the superclass, but not an empty list, triggers the project-based default.
    List keys = super.getTechnologyKeysImpl(node, key);
    return keys != null? keys : getTechnologyKeysDefault(node, key);
  }

  protected List getTechnologyKeysDefault(Node node, XmlKey key)
  {
    return JspMetadataMethods.getDefaultTechnologyKeys(key, ((JDevXmlContext)getContext()).getProject());
  }
  
  // uses explicit metadata if present, otherwise the default; the superclass is not consulted
  protected boolean getSupportsDatabindingImpl(Node node, XmlKey key)
  {
    Boolean ret = XmlMetadataMethods.isSupportsDatabinding(getMetadataEvaluator(), key, node);
    if (ret != null)
      return ret.booleanValue();
    
    return getSupportsDatabindingDefault(node, key);
  }
  
  protected boolean getSupportsDatabindingDefault(Node node, XmlKey key)
  {
    // A null default leads to the namespace-handler test, but only for attribute keys; for example
    // an attribute whose namespace has a handler returns true, while an element key with no
    // default returns false.
    Boolean ret = JspMetadataMethods.getDefaultSupportsDatabinding(getContext(), key, node);
    
    if (ret == null)
    {
      if (key.getNodeType() == Node.ATTRIBUTE_NODE && isDatabindingSupported())
      {
        // Uses a namespace-only key, so the answer is the same for every attribute in that
        // namespace.
        XmlKey nsKey = ImmutableXmlKey.createNamespaceKey(key.getTargetNamespace());
        Object dbHandler = getDatabindingHandler(nsKey);
        ret = (dbHandler != null); 
      }
    }
        
    return (ret != null? ret.booleanValue() : false);
  }

  protected String getPropertyEditorImpl(Node node, XmlKey xmlKey)
  {
    String ret = super.getPropertyEditorImpl(node, xmlKey);
    
    // hasLength means an empty editor name also falls back to the JSP default, not just null.
    return ModelUtil.hasLength(ret)? ret : getPropertyEditorDefault(node, xmlKey);
  }
  
  protected String getPropertyEditorDefault(Node node, XmlKey xmlKey)
  {
    return JspMetadataMethods.getDefaultPropertyEditor(getContext(), xmlKey, node);
  }
    
  protected MethodBinding getFacesMethodBindingDefault(Node node, XmlKey xmlKey)
  {
    // Supplies the JSP default method binding from JspMetadataMethods for an attribute key and
    // optional node.
    return JspMetadataMethods.getDefaultMethodBinding(getContext(), xmlKey, node);
  }

  protected AttributeSetter getAttributeSetterImpl(Node node, XmlKey xmlKey)
  {
    // Superclass setter first; the JSP default is used only when it returns null.
    AttributeSetter ret = super.getAttributeSetterImpl(node, xmlKey);
    return ret != null? ret : getAttributeSetterDefault(node, xmlKey);
  }

  protected AttributeSetter getAttributeSetterDefault(Node node, XmlKey xmlKey)
  {
    return JspMetadataMethods.getDefaultAttributeSetter(getContext(), xmlKey, node);
  }
  
  /**
   * Created on first request and then reused for the life of this resolver instance.
   */
  protected DefaultNodeWizard getDefaultNodeWizard()
  {
    if (m_DefaultJspNodeWizard == null)
      m_DefaultJspNodeWizard = new DefaultJspNodeWizard();
    
    return m_DefaultJspNodeWizard;
  }
  
  /*
   * Utility Methods
   */
  
  private Project getProject()
  {
    // Requires the context to be a JDevXmlContext; getTechnologyKeysDefault makes the same cast
    // inline.
    return ((JDevXmlContext)getContext()).getProject();    
  }
  
  private String getDeviceClass()
  {
    // Returns null unless the base model is a WebAppXmlModel, which disables device filtering in
    // isXmlKeyCreatableInPalette.
    if (getModel().getBaseModel() instanceof WebAppXmlModel)
    {
      WebAppXmlModel model = (WebAppXmlModel)getModel().getBaseModel();
      String deviceClass = model.getDeviceClass();
      
      return deviceClass;
    }
    
    return null;
  }
  
  // content inside a JSP scriptlet is treated as preformatted
  private boolean isInsidePreformatted(Node node)
  {
    // Walks from the node itself to the root, matching the scriptlet name without regard to case.
    while (node != null)
    {
      String name = node.getLocalName();
      String uri = node.getNamespaceURI();
        
      if (NamespaceManager.getInstance().isJspCoreSyntax(uri)
          && name.compareToIgnoreCase("scriptlet") == 0)
        return true;

      node = node.getParentNode();
    }
    
    return false;
  }
  
  private boolean isDatabound(Node node, XmlKey attributeKey, Object value)
  {
    // The handler is looked up per namespace, so one handler decides for every attribute there.
    DatabindingHandler handler = getDatabindingHandler(ImmutableXmlKey.createNamespaceKey(attributeKey.getTargetNamespace()));
    if (handler == null)
      return false;
    
    // For an Attr the owner element is passed as well; with no node the handler judges from the
    // key and value alone, and any other node type counts as not databound.
    if (node instanceof Attr)
      return handler.isDatabound(getContext(), attributeKey, node, ((Attr)node).getOwnerElement(), value);
    
    if (node == null)
      return handler.isDatabound(getContext(), attributeKey, null, null, value);
    
    return false;
  }
  
  // checks the type against the well known EL types
  private boolean isElType(SimpleType type)
  {
    // Both the name and the target namespace must match one of the three well-known types.
    SimpleType ret = GrammarFactory.getWellKnownType(14);
    if (ret.getName().equals(type.getName()) && ret.getTargetNamespace().equals(type.getTargetNamespace()))
      return true;

    ret = GrammarFactory.getWellKnownType(15);
    if (ret.getName().equals(type.getName()) && ret.getTargetNamespace().equals(type.getTargetNamespace()))
      return true;

    ret = GrammarFactory.getWellKnownType(16);
    if (ret.getName().equals(type.getName()) && ret.getTargetNamespace().equals(type.getTargetNamespace()))
      return true;
    
    return false;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error that ordinary
   * exception handlers do not catch.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }catch(ClassNotFoundException cnfe)
     {
     throw new NoClassDefFoundError(cnfe.getMessage());
     }

  }

  /**  
   ** This holds traditional web application device classes for when the
   ** the content here must be treated as dynamic.
   **/
  public static final QualifiedName SUPPORTED_DEVICE_CATEGORIES = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "supportedDeviceCategories");
  public static final QualifiedName UNSUPPORTED_DEVICE_CATEGORIES = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "unsupportedDeviceCategories");

  public static final QualifiedName COMPONENT_FAMILY = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "facesComponentFamily");
  /**
   * Boolean role items read by the isFaces* methods; when an item is absent those methods compute
   * a JspMetadataMethods default instead.
   */
  public static final QualifiedName CONVERTER = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesConverter");
  public static final QualifiedName VALIDATOR = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesValidator");
  public static final QualifiedName VALUE_HOLDER = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesValueHolder");
  public static final QualifiedName EDITABLE_VALUE_HOLDER = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesEditableValueHolder");
  public static final QualifiedName ACTION_SOURCE = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesActionSource");
  public static final QualifiedName ACTION_LISTENER = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesActionListener");
  public static final QualifiedName VALUE_CHANGE_LISTENER = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "isFacesValueChangeListener");
  /**
   * Read with the node as context by acceptsFacesUIComponents; when absent, a component accepts
   * JSF children.
   */
  public static final QualifiedName ACCEPTS_CHILD_COMPONENTS = QualifiedName.getQualifiedName(WEBAPP_MD_NS, "acceptsChildFacesUIComponents");
    
  /**
   * Lazily built by getDefaultNodeWizard; null until first requested.
   */
  private DefaultJspNodeWizard m_DefaultJspNodeWizard;

  /**
   * Static cache shared by all resolver instances, null until
   * areAttributePropertiesIndependentImpl first resolves the class.
   */
  private static  Class attributeValueItemProviderClass = null;

}
