/*
 * Adds operation-name checks to the base property validation. A name that is not an NCName gets
 * message 135; otherwise the name is passed on to validateName.
 */
package oracle.jdeveloper.webservices.model;

import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * This is the base Operation validator. It will check basic Operation stuff like NCNames.
 */
public class OperationValidator extends PropertyGroupOwnerValidator {
  protected OperationValidator(String[] properties) {
    super(properties);
  }

  protected List getValidationErrors(CoreHashStructureModel model, String[] properties, boolean exclude, Map validators) {
    List errors = super.getValidationErrors(model, properties, exclude, validators);

    // Check operation name.
    if (!isNCName(((Operation)model).getName()))
      errors.add(ModelArb.format(135, ((Operation)model).getName()));
    else
      validateName(((Operation)model).getName(), errors);

    return errors;
  }

  /**
   * The first character must be a letter or '_'; every later one may also be a digit, '.' or '-'.
   * For example, "get-Item2" passes and "2get" fails at index 0. An empty name passes because the
   * loop never runs.
   */
  private boolean isNCName(String name) {
    char[] nameChars = name.toCharArray();

    for( int i = 0; i < nameChars.length; i++ ) {
      if( i == 0 ) {
        if( !Character.isLetter( nameChars[ i ] ) && nameChars[ i ] != '_' )
          return false;
      }
      else if( !Character.isLetterOrDigit( nameChars[ i ] ) && nameChars[ i ] != '_' && nameChars[ i ] != '.' && nameChars[ i ] != '-' )
        return false;
    }

    return true;
  }
}
