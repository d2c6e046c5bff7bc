/*
 * Collects the validation errors of every property group of the owner. Each group is validated
 * through validateAnotherObject with the same property filter and validator map.
 */
package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Validates PropertyGroupOwner classes for errors with property groups.
 */
public class PropertyGroupOwnerValidator extends Validator
{

  public PropertyGroupOwnerValidator(String[] properties)
  {
    super(properties);
  }

  protected PropertyGroupOwnerValidator(String[] props1, String[] props2)
  {
    super(props1, props2);
  }

  protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators)
  {
    // Subclasses call this first and append their own errors, so the result has to be a new,
    // modifiable list.
    List errors = new ArrayList();
    Iterator groups = ((PropertyGroupOwner)model).getAllPropertyGroups();
    while (groups.hasNext())
      errors.addAll(validateAnotherObject((PropertyGroup)groups.next(),
                                          properties, exclude, validators));
    return errors;
  }

}
