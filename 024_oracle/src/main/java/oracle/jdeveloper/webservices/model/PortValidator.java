/*
 * Validates a Port by collecting, in this order, its superclass's property-group errors, a name
 * check, and the errors of each of its port operations.
 */
package oracle.jdeveloper.webservices.model;

import java.util.List;
import java.util.Map;

/**
 * A <code>Validator</code> class for <code>Port</code>, which also
 * validates its <code>PortOperation</code> instances.
 * 
 * @see Port
 * @see PortOperation
 */
public class PortValidator extends PropertyGroupOwnerValidator
{

  public PortValidator()
  {
    super(null);
  }
  
  public PortValidator(String[] properties)
  {
    super(properties);
  }

  protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators)
  {
    List errors = super.getValidationErrors(model, properties, exclude, validators);
    Port port = (Port)model;
    
    // The name is checked whatever properties were requested.
    validateName(port.getNameAsString(), errors);
         
    List portOps = port.getPortOperations();
    for (int i = 0; i < portOps.size(); i++)
      errors.addAll(validateAnotherObject((PortOperation) portOps.get(i), properties, exclude, validators));
    
    return errors;
  }
}
