package oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Wraps one referenced-bean element whose referenced-bean-name and referenced-bean-class children
 * are both required.
 */
public class ReferencedBeanImpl extends ToolInfoImpl
  implements ReferencedBean {

  /**
   * Create the <code>referenced-bean</code> node.
   * 
   * @param parentNode  The parent of the created node.
   * @param referencedBeanName The referenced-bean-name value.
   * @param referencedBeanClass The referenced-bean-class value.
   * @return The created <code>referenced-bean</code> node
   */
  public static final Node createReferencedBeanNode(Node parentNode,
    String referencedBeanName, String referencedBeanClass) {

    // The name is validated before the class, and both before parentNode is used. Invalid input
    // therefore throws IllegalArgumentException without creating any node.
    if (isEmpty(referencedBeanName))
        throw new IllegalArgumentException("referencedBeanName must be " 
          + "non empty");

    if (isEmpty(referencedBeanClass))
        throw new IllegalArgumentException("referencedBeanClass must be " 
          + "non empty");

    // Only the owner document is taken from parentNode. The new element is returned unattached.
    Document document = parentNode.getOwnerDocument();
    Node beanNode = document.createElementNS(
      "http://java.sun.com/JSF/Configuration", _BEAN);
    // The name child is written before the class child.
    setNamedChildValue(beanNode, _NAME, referencedBeanName);
    setNamedChildValue(beanNode, _CLASS, referencedBeanClass);
    return beanNode;
  }

  /**
   * Create a <code>ReferencedBeanImpl</code> instance for the given XML node
   * and model.
   * 
   * @param model  The model to use.
   * @param node The node to use.
   */
  public ReferencedBeanImpl(XmlModel model, Node node, XmlKey key) {
    super(model, node, key);
  }

  // Get the <code>referenced-bean-name</code> element
  public String getReferencedBeanName() {
    return getNamedChildValue(_NAME);
  }

  // Set the <code>referenced-bean-name</code> element
  public void setReferencedBeanName(String referencedBeanName) {
    setNamedChildValue(_NAME, referencedBeanName);
  }

  // Get the <code>referenced-bean-class</code> element
  public String getReferencedBeanClass() {
    return getNamedChildValue(_CLASS);
  }

  // Set the <code>referenced-bean-class</code> element
  public void setReferencedBeanClass(String referencedBeanClass) {
    setNamedChildValue(_CLASS, referencedBeanClass);
  }

  protected boolean isRequired(String name) {
    // These are the same two children that createReferencedBeanNode insists on.
    if (_NAME.equals(name)) return true;
    if (_CLASS.equals(name)) return true;

    return false;
  }

  public static final XmlKey XML_KEY = createKey("referenced-bean");

  // name of the XML referenced-bean element
  private static final String _BEAN = "referenced-bean";
  // name of the referenced-bean-name child element
  private static final String _NAME = "referenced-bean-name";
  // name of the referenced-bean-class child element
  private static final String _CLASS = "referenced-bean-class";
}
