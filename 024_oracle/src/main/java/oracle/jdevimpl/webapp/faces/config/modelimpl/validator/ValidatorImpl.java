/*
 * Wraps a validator element whose validator-id and validator-class children carry the identifier
 * and class name. The static factory builds such an element in the JSF configuration namespace,
 * the accessors read and write the children by name, and isRequired marks both children as
 * mandatory.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.validator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class ValidatorImpl extends PropertyHolder
  implements Validator 
{
  public static final Node createValidatorNode(Node parent,String id, String className)
  {    
    if ( isEmpty(id)) throw new IllegalArgumentException("name must be non empty");
    if ( isEmpty(className)) throw new IllegalArgumentException("className must be non empty");
    // The parent supplies only the owner document; the new element is returned unattached, so the
    // caller must insert it.
    Document doc = parent.getOwnerDocument();
    Node n = doc.createElementNS("http://java.sun.com/JSF/Configuration" , _VALIDATOR);
    setNamedChildValue(n, _ID,id);
    setNamedChildValue(n, _CLASS,className);
    return n;
  }
  
  public ValidatorImpl(final XmlModel model,
                          final Node node,
                          final XmlKey key) {
       super(model,node,key);
  }

  public String getValidatorID()
  {
    return getNamedChildValue(_ID);
  }

  public void setValidatorID(String id) {
    setNamedChildValue(_ID, id);
  }
  
  public String getValidatorClass()
  {
    return getNamedChildValue(_CLASS);
  }
  
  public void setValidatorClass(String validatorClass) {
    setNamedChildValue(_CLASS,validatorClass);
  }
  
  protected  boolean isRequired (String child) 
  {    
    // Any other name, including null, returns false.
    return _ID.equals(child) || _CLASS.equals(child);    
  };
  
  private static final String _VALIDATOR ="validator";
  private static final String _ID = "validator-id";
  private static final String _CLASS = "validator-class";
  
  public static final XmlKey XML_KEY = createKey("validator");
}
