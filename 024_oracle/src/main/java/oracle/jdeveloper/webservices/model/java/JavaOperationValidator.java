package oracle.jdeveloper.webservices.model.java;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.OperationValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * Validates a JavaOperation.
 */
public class JavaOperationValidator
  extends OperationValidator
{
  public JavaOperationValidator()
  {
    super(null);
  }

  /**
   * Return a list of error messages based on the state of the operation or any property groups which the operation 
   * holds.
   * @param model The JavaOperation to validate
   * @param properties the property groups which are to need validation.
   * @param exclude whether or not to exclude the properties in the above mentioned argument.
   * @param validators the referenced validator classes.
   * @return A List of JavaOperation error messages.
   */
  protected List getValidationErrors(CoreHashStructureModel model, 
                                     String[] properties, 
                                     boolean exclude, 
                                     Map validators)
  {
    // Operation-specific errors are appended after the base validator's errors.
    List errors = super.getValidationErrors(model, properties, exclude,validators);
    JavaOperation op = (JavaOperation)model;
    errors.addAll(op.getAnnotationErrors() );
    // Public and static checks are independent, so one operation can get both errors.
    if (!Modifier.isPublic(op.getModifiers()))
      errors.add(ModelArb.format(ModelArb.JAVAOP_METHOD_NOT_PUBLIC, op.getJavaName()));

    if (Modifier.isStatic(op.getModifiers()))
      errors.add(ModelArb.format(ModelArb.JAVAOP_METHOD_IS_STATIC, op.getJavaName()));
 
    List javaParameters = op.getJavaParameters();
    for (int i = 0; i < javaParameters.size(); i++)
    {
      JavaParameter param = (JavaParameter)javaParameters.get(i);
      // Each parameter is validated with the same property filter and validator map.
      errors.addAll(validateAnotherObject( param, properties, exclude, validators));
    }
 
    // check return type
    if (!op.typeFound( ((JavaWebService)op.getOwningService()).getJavaManager(), op.getJavaReturnType() ))
      errors.add(ModelArb.format(ModelArb.JAVAOP_RETURN_TYPE_NOT_FOUND, op.getJavaReturnType()));
 
    // check that each exception can be resolved and that none of them is a runtime exception.
    List javaExceptions = op.getJavaExceptions();
    JavaClass runtimeException = ((JavaWebService)op.getOwningService()).getJavaManager().getClass( "java.lang.RuntimeException");
    for (int i = 0; i < javaExceptions.size(); i++)
    {
      String exName = (String)javaExceptions.get(i);
      JavaClass exClass = ((JavaWebService)op.getOwningService()).getJavaManager().getClass(exName);
      // Checked in order: unresolved, exactly RuntimeException, then a subclass of it. Each
      // exception yields at most one error.
      if (exClass == null)
        errors.add(ModelArb.format(ModelArb.JAVAOP_EXCEPTION_CLASS_NOT_FOUND, exName));
      else if (runtimeException.equals(exClass))
        errors.add(ModelArb.getString(ModelArb.JAVAOP_RUNTIME_EXCEPTION_NOT_ALLOWED));
      else if (runtimeException.isAssignableFrom(exClass))
        errors.add(ModelArb.format(ModelArb.JAVAOP_RUNTIME_EXCEPTION_SUBCLASS_NOT_ALLOWED, exName));    
    }
 
    return errors;
  }
  
}
