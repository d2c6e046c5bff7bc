/*
 * Models an attribute element of the faces configuration as a bean-like object whose getters and
 * setters read and write the text of named child elements through inherited helpers. Extensions
 * are exposed as a list built from attribute-extension children on first request and then cached
 * per instance. createAttributeExtension builds a new extension element and wraps it with the
 * extension key. The static createAttributeNode builds a fresh attribute element with its two
 * required children already filled in.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.attribute;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.attribute.Attribute;
import oracle.jdeveloper.faces.model.attribute.AttributeExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Node;

/**
 * The implementation of a model object for modelling the
 * attribute property of a bean.
 */
public class AttributeImpl extends ToolInfoImpl implements Attribute {

  public AttributeImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  public String getAttributeName() {
    return getNamedChildValue(_NAME);
  }
  
  public void setAttributeName(String name) {
    setNamedChildValue(_NAME, name);
  }

  public String getAttributeClass() {
    return getNamedChildValue(_CLASS);
  }
  
  public void setAttributeClass(String attributeClass) {
    setNamedChildValue(_CLASS, attributeClass);
  }

  public String getDefaultValue() {
    return getNamedChildValue(_DEFAULT);
  }
  
  public void setDefaultValue(String value) {
    setNamedChildValue(_DEFAULT, value);
  }

  public String getSuggestedValue() {
    return getNamedChildValue(_SUGGESTED);
  }
  
  public void setSuggestedValue(String value) {
    setNamedChildValue(_SUGGESTED, value);
  }

  /**
   * The list is built on the first call and cached in _extensions, so later calls return the same
   * list object. The extension class is resolved by name only once and kept in a static field
   * shared by all instances.
   */
  public List getAttributeExtensions() {
    if (_extensions == null) {
      Class extensionClass = attributeExtensionImplClass;
      if (extensionClass == null) {
        extensionClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.attribute.AttributeExtensionImpl");
        attributeExtensionImplClass = extensionClass;
      }
      _extensions = createNameList(__EXT, extensionClass,
                                  AttributeExtensionImpl.XML_KEY);
    }
    return _extensions;
  }

  public AttributeExtension createAttributeExtension(Object o) {
    Node n = AttributeExtensionImpl.createExtensionNode(getNode(), __EXT, o);
    return new AttributeExtensionImpl(getModel(), n,
                                      AttributeExtensionImpl.XML_KEY);
  }

  /**
   * Only attribute-name and attribute-class count as required children; default-value and
   * suggested-value are optional.
   */
  protected boolean isRequired(String child) {
    return _NAME.equals(child) || 
           _CLASS.equals(child) ;
  }

  /**
   * Both arguments are checked with isEmpty before any DOM work, so an empty name or class fails
   * with IllegalArgumentException and nothing is created. The element is made from the parent's
   * owner document in the JSF configuration namespace but is not inserted under parent, so the
   * caller must attach the returned node.
   */
  public static final Node createAttributeNode(Node parent,
                                               String name,
                                               String className) {
    if (isEmpty(name)) {
      throw new IllegalArgumentException("name must be non empty");
    }
    if (isEmpty(className)) {
      throw new IllegalArgumentException("className must be non empty");
    }
    Node n = parent.getOwnerDocument().createElementNS("http://java.sun.com/JSF/Configuration",
                                                       _ATTR);
    setNamedChildValue(n, _NAME, name);
    setNamedChildValue(n, _CLASS, className);
    return n;
  }

  public static final XmlKey XML_KEY = createKey(AttributeImpl._ATTR);

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers need not catch
   * it.
   */
  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }

  }

  /**
   * Null until getAttributeExtensions first builds it.
   */
  private List _extensions;
  
  static final String __EXT = "attribute-extension";
  
  private static Class attributeExtensionImplClass;
  
  /**
   * These element names serve both for looking up existing children and for naming created
   * elements.
   */
  private static final String _ATTR = "attribute",
      _NAME = "attribute-name",
      _CLASS = "attribute-class",
      _DEFAULT = "default-value",
      _SUGGESTED = "suggested-value";

}
