package oracle.jdevimpl.webapp.faces.config.modelimpl.property;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.property.Property;
import oracle.jdeveloper.faces.model.property.PropertyExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Wraps one property element. Only property-name and property-class are required; default-value,
 * suggested-value and property-extension children are optional.
 */
public class PropertyImpl extends ToolInfoImpl
  implements Property {
  /**
   * Create a <code>property</code> node.
   * 
   * @param parentNode  The parent of the created node.
   * @param propertyName The <code>property-name</code> value.
   * @param propertyClass The <code>property-class</code> value.
   * @return The created <code>property</code> node
   */
  public static final Node createPropertyNode(Node parentNode,
    String propertyName, String propertyClass) {
  
    // The name is checked before the class, so when both are empty the exception reports the name.
    // Neither check touches parentNode.
    if (isEmpty(propertyName))
        throw new IllegalArgumentException("name must be non empty");

    if (isEmpty(propertyClass))
        throw new IllegalArgumentException("className must be non empty");

    // parentNode only supplies the owner document. The returned element is not attached to it
    // here.
    Document document = parentNode.getOwnerDocument();
    Node propertyNode = document.createElementNS(
      "http://java.sun.com/JSF/Configuration", _PROPERTY);
    // The name child is written first, then the class child.
    setNamedChildValue(propertyNode, _NAME, propertyName);
    setNamedChildValue(propertyNode, _CLASS, propertyClass);
    return propertyNode;
  }

  /**
   * Create a <code>PropertyImpl</code> instance for the given XML node and
   * model.
   *
   * @param model  The model to use.
   * @param node The node to use.
   */
  public PropertyImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  // get the <code>property-name</code> element
  public String getPropertyName() {
    return getNamedChildValue(_NAME);
  }

  // set the <code>property-name</code> element
  public void setPropertyName(String propertyName) {
    setNamedChildValue(_NAME, propertyName);
  }

  // get the <code>property-class</code> element
  public String getPropertyClass() {
    return getNamedChildValue(_CLASS);
  }

  // set the <code>property-class</code> element
  public void setPropertyClass(String propertyClass) {
    setNamedChildValue(_CLASS, propertyClass);
  }

  // get the <code>default-value</code> element
  public String getDefaultValue() {
    return getNamedChildValue(_DEFAULT);
  }

  // set the <code>default-value</code> element
  public void setDefaultValue(String defaultValue) {
    setNamedChildValue(_DEFAULT, defaultValue);
  }

  // Get the <code>suggested-value</code> element
  public String getSuggestedValue() {
    return getNamedChildValue(_SUGGESTED);
  }

  // set the <code>suggested-value</code> element
  public void setSuggestedValue(String suggestedValue) {
    setNamedChildValue(_SUGGESTED, suggestedValue);
  }

  /**
   * Get the list of <code>property-extension</code> elements.
   * 
   * @return A List of {@link PropertyExtension} objects.
   */
  public List getPropertyExtensions() {
    // Built on the first call and reused afterwards. The extension class is resolved by name once
    // and cached in a static field shared by every PropertyImpl.
    if (_extensions == null)
        _extensions = createNameList(__EXT, 
          propertyExtensionImplClass == null ? 
            (propertyExtensionImplClass = 
              loadClass("oracle.jdevimpl.webapp.faces.config."
                + "modelimpl.property.PropertyExtensionImpl")) 
            : propertyExtensionImplClass,
          PropertyExtensionImpl.XML_KEY);

    return _extensions;
  }
  
  /**
   * Create a new <code>property-extension</code> node.
   *
   * @param dom  The extension content
   * 
   * @return The new <code>PropertyExtension</code> object.
   */
  public PropertyExtension createPropertyExtension(Object dom) {
    // Uses the same __EXT element name that getPropertyExtensions lists.
    Node node = PropertyExtensionImpl.createExtensionNode(getNode(), __EXT, 
      dom);
    
    return new PropertyExtensionImpl(getModel(), node, 
      PropertyExtensionImpl.XML_KEY);
  }

  protected boolean isRequired(String name) {
    // The required children are the two values that createPropertyNode refuses to leave empty.
    if (_NAME.equals(name)) return true;
    if (_CLASS.equals(name)) return true;

    return false;
  }

  /*
   * Helper method to load a class
   */
  static Class loadClass(String name) {
    try {
      // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so callers need
      // no throws clause.
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static final XmlKey XML_KEY = createKey("property");

  // name of the XML property element
  private static final String _PROPERTY = "property";
  // name of the property-name child element
  private static final String _NAME = "property-name";
  // name of the property-class child element
  private static final String _CLASS = "property-class";
  // name of the default-value child element
  private static final String _DEFAULT = "default-value";
  // name of the suggested-value child element
  private static final String _SUGGESTED = "suggested-value";
  // name of a property extension element
  static final String __EXT = "property-extension";

  // Contains Property extensions
  private List _extensions;

  // Class of a <code>property-extension</code> element
  private static Class propertyExtensionImplClass;
}
