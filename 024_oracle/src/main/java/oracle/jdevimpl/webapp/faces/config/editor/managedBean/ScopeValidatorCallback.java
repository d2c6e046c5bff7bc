/*
 * Checks the text of a managed-bean scope element against the scope tags that ScopePropertyEditor
 * offers, and reports any other non-empty value to the error handler. Attributes and whole
 * documents are not checked.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.BaseValidatorCallback;
import oracle.bali.xml.validator.ValidationException;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * ValidatorCallback for managed-bean scope.
 * Override of BaseValidatorCallback.
 *
 */
public class ScopeValidatorCallback extends BaseValidatorCallback
{
  public void validateElement(Element element, ErrorHandler errorHandler)
  {
    String value =  DomUtils.getTextNodeValue(element);
    // Null or empty text passes, so an absent scope raises no error.
    if (value != null && !"".equals(value))
    {
      // Matching uses String equality, so it is case-sensitive: "Session" is reported as invalid.
      if (!_validSet.contains(value))
      {

        // Issue error about invalid scope value
        try
        {
          String message = FacesConfigEditor.getTranslatedString("ERROR_MANAGED_BEAN_SCOPE");
          FastMessageFormat fmf = new FastMessageFormat(message);
          // The whole tag array is passed as the format arguments, so the message can list the
          // allowed scopes.
          ValidationException ve = new ValidationException(
            22, 
            fmf.format(ScopePropertyEditor.__TAGS), element);
          errorHandler.error(ve);
        }
        catch (SAXException se)
        {
        }
      }
    }
  }  // end of validateElement()

  public void validateAttribute(Attr attr, ErrorHandler errorHandler)
  {
  }

  public void validateDocument(Document document, ErrorHandler errorHandler)
  {
  }

  /**
   * Built once from __TAGS, so a tag added to the editor also becomes valid here.
   */
  private static final Set _validSet = new HashSet(Arrays.asList(
    ScopePropertyEditor.__TAGS));


} // end of class ScopeValidatorCallback
