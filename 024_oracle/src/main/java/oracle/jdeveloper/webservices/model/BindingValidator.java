/*
 * Validates a Binding by checking its name and by handing each of its operation bindings to their
 * own validator, collecting every error into one list.
 */
package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Validator for Binding object
 */
public class BindingValidator extends Validator
{
  public BindingValidator()
  {
    super(new String[]
          {
            "NAME",
	      Binding.OP_BINDINGS,
          });
  }
	
  /**
   * The properties to check come from getPropertiesToValidate, which applies the given property
   * list and exclude flag; for OP_BINDINGS the same properties, flag and validator map are passed
   * on to every operation binding.
   */
  protected List getValidationErrors(CoreHashStructureModel model,
			       String[] properties,
			       boolean exclude, Map validators)
  {
    List errors = new ArrayList();
    Binding bdg =  (Binding)model;
    Iterator toValidate = getPropertiesToValidate(properties, exclude);
    while (toValidate.hasNext())
    {   
      String prop = (String)toValidate.next();
      if (prop.equals("NAME"))
      {
        validateName(bdg.getNameAsString(), errors);
      }
      else if (prop.equals(Binding.OP_BINDINGS))
      {
        List opBindings = bdg.getOperationBindings();
        for (int j = 0; j < opBindings.size(); j++)
        {
          OperationBinding opBd = (OperationBinding)opBindings.get(j);
          errors.addAll
		  (validateAnotherObject(opBd, properties, exclude, validators));
        }
      }   
    }
    return errors;
  }
}
