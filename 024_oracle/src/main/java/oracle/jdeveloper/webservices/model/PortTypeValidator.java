/*
 * Validates a PortType. It starts from its superclass's property-group errors and adds a name
 * check. Once per pass, it also validates every operation and reports each pair of operations that
 * share a name.
 */
package oracle.jdeveloper.webservices.model;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * A <code>Validator</code> class for <code>PortType</code>, which also
 * validates its <code>Operation</code> instances and reports
 * duplicate operation names.
 * 
 * @see PortType
 */
public class PortTypeValidator extends PropertyGroupOwnerValidator
{
  protected PortTypeValidator(String[] properties)
  {
    // NAME and OP_ are passed to the superclass as a first property list, next to the caller's.
    super(new String[]{"NAME", "OP_"}, properties);
  }

  public PortTypeValidator()
  {
    super(null);
  }

  protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators)
  {
    List errors = super.getValidationErrors(model, properties, exclude, validators);

    Iterator toValidate = getPropertiesToValidate(properties, exclude);
    boolean validatedOperations = false;
    PortType pt = (PortType)model;
    while (toValidate.hasNext())
    {
      String prop = (String)toValidate.next();
      if (prop.equals("NAME"))
      {
        // An empty local name is reported as no URI specified, and the name rule is not run.
        if (! ModelUtil.hasLength(pt.getName().getLocalPart()))
          errors.add(ModelArb.getString(ModelArb.WS_NO_URI_SPECIFIED));
        else
          validateName(pt.getNameAsString(), errors);
      }
      else if (prop.startsWith("OP_") && !validatedOperations)
      {
        validatedOperations = true;
        List operations = pt.getOperations();
        Operation op, op2;
        for (int j = 0; j < operations.size(); j++)
        {
          op = (Operation) operations.get(j);
          errors.addAll(validateAnotherObject(op, properties, exclude, validators));          
        }
        // Each pair is compared once: names [a, b, a] report a once, while [a, a, a] report a
        // three times, once per pair.
        for (int j = 0; j < operations.size(); j++)
        {
          op = (Operation) operations.get(j);
          for (int k = j+1; k < operations.size(); k++)
          {
            op2 = (Operation) operations.get(k);
            if (op.getName().equals(op2.getName()))
              errors.add(ModelArb.format(ModelArb.BASEOP_OPERATIONS_WITH_SAME_NAME, op.getName()));
          }                    
        }
      }
    }
    return errors;
  }
}
