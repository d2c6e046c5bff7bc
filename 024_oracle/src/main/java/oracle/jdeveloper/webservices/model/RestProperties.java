/*
 * A property group under the name REST_PROPERTIES whose validation reports no errors.
 */
package oracle.jdeveloper.webservices.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.javatools.data.HashStructure;

public class RestProperties extends PropertyGroup
{
  public static final String GROUP_NAME = "REST_PROPERTIES";

  public RestProperties()
  {
  }

  public RestProperties(HashStructure storage)
  {
    super(storage);
  }

  // always reports no validation errors
  protected Validator getDefaultValidator()
  {
    // Each call creates a new validator. It returns the shared unmodifiable empty list, so adding
    // to the result throws.
    return new Validator(null)
    {
      protected List getValidationErrors(CoreHashStructureModel model,
                                         String[] properties, boolean exclude,
                                         Map validators)
      {
        return Collections.EMPTY_LIST;
      }
    };
  }
}
