/*
 * Builds a backing-file exception whose message names the binding field, getter and setter that
 * could not be found for a property in a backing class.
 */
package oracle.jdevimpl.webapp.faces.backingfile;

import java.text.MessageFormat;

import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdevimpl.webapp.WebappArb;

/**
 * Thrown when the expected binding infrastructure, such as the getter
 * and setter for the component's property does not exist.
 */
public class BindingDoesNotExistException extends BackingFileException
{
  public BindingDoesNotExistException(SourceClass backingSourceClass,
                                      String propertyName, String bindingFieldName,
                                      JavaField member,
                                      String[] getterNSetterNames, JavaMethod setter, JavaMethod getter)
  {
    super(getMessage(backingSourceClass, propertyName, bindingFieldName, 
                     member, getterNSetterNames, setter, getter));
  }

  /**
   * Each missing part adds one localized fragment, in the order field, getter, setter. Fragments
   * after the first are joined with ", " and start with a lowercase letter.
   */
  private static String getMessage(SourceClass backingSourceClass, 
                                   String propertyName, String bindingFieldName,
                                   JavaField member,
                                   String[] getterNSetterNames, 
                                   JavaMethod setter, JavaMethod getter)
  {
    StringBuffer errors = new StringBuffer();
    
    if (member == null)
    {
      errors.append(MessageFormat.format(WebappArb.getString(WebappArb.BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_FIELD_ERROR),
                                         bindingFieldName));
    }

    if (getter == null) {
      // For example, with the field present and both methods missing, the getter fragment is kept
      // as is and the setter fragment follows after ", " with its first letter lowercased.
      boolean hadPreviousMessage = (errors.length() != 0);
      if (hadPreviousMessage) {
        errors.append(", ");
      }
      
      String message = MessageFormat.format(WebappArb.getString(WebappArb.BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_METHOD_ERROR),
                                             getterNSetterNames[0]);
      
      if (hadPreviousMessage) {
        message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
      }
      
      errors.append(message);
    }
              
              
    if (setter == null) {
      boolean hadPreviousMessage = (errors.length() != 0);
      if (hadPreviousMessage) {
        errors.append(", ");
      }
      
      String message = MessageFormat.format(WebappArb.getString(WebappArb.BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_METHOD_ERROR), 
                                            getterNSetterNames[1]);
      
      if (hadPreviousMessage) {
        message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
      }
      
      errors.append(message);
    }
              
    // If field, getter and setter are all present, the reason part of the message is empty.
    return
      MessageFormat.format("Could not find binding for {0} in class {1} due to : {2}.", 
                                new Object[]{propertyName, 
                                             backingSourceClass.getQualifiedName(), 
                                             errors.toString()});
  }
}
