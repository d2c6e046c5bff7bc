package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.util.JDevXmlContextVetoableChangeAdapter;
import oracle.bali.xml.validator.ValidationException;
import oracle.bali.xml.validator.ValidatorCallback;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Checks from-action values in two places: while editing, through vetoes, and during document
 * validation.
 */
public class FromActionValidator extends JDevXmlContextVetoableChangeAdapter 
  implements ValidatorCallback
{
  public static void validate(String value, PropertyChangeEvent event) 
    throws PropertyVetoException
  {
    // The rule is the same as in vetoableChange, for callers that have their own change event.
    if (!_isValid(value))
      throw new PropertyVetoException(_getError(), event);  
  }
  

  /* JDevXmlContextVetoableChangeAdapter method */
  protected void vetoableChange(JDevXmlContext context, Node node, 
    String attribute, Object oldValue, Object newValue) 
    throws PropertyVetoException
  {
    // newValue must be a String or null; any other type fails this cast.
    String value = (String)newValue;
    // The syntax is checked first. The navigation-case validator only sees values that pass.
    if (!_isValid(value))
      throw new PropertyVetoException(_getError(), null);
    
    // let the navigation-case validator check the change as well
    NavigationCaseValidator.validateChild(node, attribute, oldValue, newValue);
  }  // end of vetoableChange()
  

  /* ValidatorCallback method */
  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    String textValue = DomUtils.getTextNodeValue(element);      
    // Missing text is valid here, so an empty from-action element raises no error.
    if (!_isValid(textValue))
    {
      ValidationException ve = new ValidationException(
        31, _getError(), element);
      try
      {
        errorHandler.error(ve);
      }
      catch (SAXException se)
      {
      }
    }
  }  // end of validateElement()


  /* ValidatorCallback method */
  public void validateDocument(Document document, ErrorHandler errorHandler)
  {
    // do nothing
  }  // end of validateDocument()


  /* ValidatorCallback method */
  public void validateAttribute(Attr attr, ErrorHandler errorHandler)
  {
    // do nothing
  }  // end of validateAttribute()


  // determines if the given String starts with #{ and ends with }
  private static boolean _isValid(
    String value)
  {
    // Empty or null is allowed, meaning no from-action. Otherwise the value must be EL-shaped:
    // "#{bean.go}" and even "#{}" pass, while "go" or "#{bean.go" fail.
    return (value == null || "".equals(value)) ? true :
             (value.startsWith("#{") && value.endsWith("}"));
  } // end of _isValid()


  private static String _getError()
  {
    return FacesConfigEditor.getTranslatedString("FROM_ACTION_VALIDATION_ERROR");
  }  // end of _getError()


}  // end of class FromActionValidator
