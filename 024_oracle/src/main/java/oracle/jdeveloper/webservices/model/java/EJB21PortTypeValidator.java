package oracle.jdeveloper.webservices.model.java;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * The validator for the EJB 2.1 model.
 */
public class EJB21PortTypeValidator extends JavaPortTypeValidator
{
  /**
   * Creates a new EJB 2.1 Port Type Validator.
   */
  public EJB21PortTypeValidator()
  {
    super(new String[]
    {
      EJB21PortType.PT_EJB_ID,
      "OP_",
      "PT_ANNOTATIONS",
      "PT_CLASS",
      "PT_SERVICE_INTERFACE"
    });
  }

  /**
   * Gets and returns a list of validation errors found in the given model
   * for the given properties.
   * @param model The current model being validated.
   * @param properties The list of properties to validate.
   * @param exclude Should the list of properties be excluded in the validation?
   * @param validators The list of validators to use.
   * @return The list of validation errors discovered.
   */
  protected List getValidationErrors(CoreHashStructureModel model,
    String[] properties, boolean exclude, Map validators)
  {
    // add to the standard errors found by the super class
    List errors = super.getValidationErrors(model, properties, exclude, validators);
    Iterator toValidate = getPropertiesToValidate(properties, exclude);
    EJB21PortType ejbpt = (EJB21PortType)model;

    while (toValidate.hasNext())
    {
      String prop = (String)toValidate.next();
      // The EJB check runs for every property to validate that starts with PT_EJB_ID.
      if (prop.startsWith(EJB21PortType.PT_EJB_ID))
      {
        Object find = ejbpt.findEJB(ejbpt.getEjbID());
        // A resolved stateless session bean comes back as an engine and reports nothing. Any
        // Integer code is an error, with the same messages setEjbID throws: 71 for not found, 70
        // for an unsupported EJB type.
        if (find instanceof Integer)
        {
          int what = ((Integer)find).intValue();
          if (what == EJB21PortType.EJB_NOT_FOUND.intValue())
          {
            // the EJB Id must be linked to an existing EJB
            errors.add(ModelArb.getString(ModelArb.JAVAWS_EJB_NOT_FOUND_NAME_UNKNOWN));
          }
          else
          {
            // the EJB is not a valid EJB type
            errors.add(ModelArb.getString(ModelArb.JAVAWS_ONLY_STATELESS_EJBS));
          }
        }
      }
    }

    return errors;
  }
}
