package oracle.jdeveloper.webservices.model;

import java.util.List;
import java.util.Map;

/**
 * Default validator for Operation Binding.
 */
public class OperationBindingValidator extends PropertyGroupOwnerValidator {
  public OperationBindingValidator() {
    super(null);
  }

  protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators) {
    // get the validation errors
    List errors = super.getValidationErrors(model, properties, exclude, validators);
    // add any validation errors for the operation
    OperationBinding opBd = (OperationBinding)model;
    // Errors from the bound operation are merged with the binding's own.
    errors.addAll(validateAnotherObject(opBd.getOperation(), properties, exclude, validators));

    // now get the validation errors for the owning service
    WebService owner = opBd.getOwningService();
    // A validator registered for the service's exact class overrides the service's default one.
    WebServiceValidator ownerValidator = (WebServiceValidator)validators.get(owner.getClass());
    if (ownerValidator == null)
      ownerValidator = (WebServiceValidator)owner.getDefaultValidator();

    errors.addAll(ownerValidator.validateOperationBinding(opBd));
    // Reasons are replaced only when errors were found; otherwise the earlier value is left as it
    // is.
    if (!errors.isEmpty())
      opBd.setReasonsWhyInvalid((String[])errors.toArray(new String[errors.size()]));

    return errors;
  }
}
