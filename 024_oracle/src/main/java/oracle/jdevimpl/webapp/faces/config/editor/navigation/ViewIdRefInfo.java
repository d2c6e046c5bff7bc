/*
 * Sorts a view-id string into empty, wildcard, JSP page or one of two invalid kinds, and uses that
 * to validate a faces-config node. validate skips all checking when the config's application
 * declares any navigation or view handler. Otherwise it reads the node's URI and classifies it
 * with isValidID. JSP paths get the inherited HTML-root URI check, empty and wildcard values pass,
 * and the two invalid kinds throw a ValidationException carrying their code.
 */
package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.util.Locale;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.uri.HTMLRootURIInfo;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.ValidationException;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdevimpl.webapp.faces.config.FacesConfigAddin;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Node;

/**
 * Validation of view ids.
 */
public class ViewIdRefInfo extends HTMLRootURIInfo {

  /**
   * The two invalid codes are also the error codes of the exceptions thrown by validate.
   */
  public static final int INVALID_WILDCARD = 500;
  public static final int INVALID_EXTENSION = 501;
  public static final int VALID_EMPTY = 0; // its either empty or global 
  public static final int VALID_WILDCARD = 1; // wildcard pattern
  public static final int VALID_JSP = 2; // jsp page 

  private static final String _JSP = ".jsp"; //NOTRANS
  private static final String _JSPX = ".jspx"; //NOTRANS
 
  public static final int isValidID(String value) {
    // It might be empty/global
    if (value == null || "".equals(value)) 
      return VALID_EMPTY;
    // Lowercasing with a fixed locale makes the extension test case-insensitive, so "/Home.JSPX"
    // counts as a JSP page.
    value = value.toLowerCase(Locale.ENGLISH);

    int asterik = value.indexOf('*');
    if (asterik != -1) { // it is present and hence must be at end
      if (asterik == value.length() - 1) 
        return VALID_WILDCARD;  
      else
        return INVALID_WILDCARD;
    }

    // Runs only when no asterisk is present, so wildcards never need a page extension.
    if (value.endsWith(ViewIdRefInfo._JSP) || 
        value.endsWith(ViewIdRefInfo._JSPX))
      return VALID_JSP;

    return INVALID_EXTENSION;
  }

  public ViewIdRefInfo() {
    super(1);
  }
    
  public void validate(XmlContext context, Node node)
    throws ValidationException {
    JDevXmlContext jdevContext = (JDevXmlContext)context;
    FacesConfigNode fcn = (FacesConfigNode)jdevContext.getIdeDocument();
    FacesConfig fc = fcn.getFacesConfig(jdevContext.getProject());

    // if any NavigationHandler or ViewHandler is configured, the view ids
    // in faces-config are not validated.
    if (fc.getApplication() != null && 
        ((fc.getApplication().getNavigationHandlers().size() > 0 ) || 
         (fc.getApplication().getViewHandlers().size() > 0 ) ) )
      return;
    
    String value = getURI(node);
    int isValid = isValidID(value);
    switch (isValid) {
    case ViewIdRefInfo.VALID_WILDCARD:
    case ViewIdRefInfo.VALID_EMPTY:
      break;
    case ViewIdRefInfo.VALID_JSP:
      super.validate(context, node); // HTMLRootURIInfo
      break;
    case ViewIdRefInfo.INVALID_WILDCARD:
      String message = FacesConfigAddin.getTranslatedString
        ("ERROR_INVALID_WILDCARD");
      // The message uses the URI as read, not the lowercased copy made inside isValidID.
      throw new ValidationException(INVALID_WILDCARD,
                                    FastMessageFormat.formatMessage(message,
                                                                    value),
                                    node);
    case ViewIdRefInfo.INVALID_EXTENSION:
      String mess = FacesConfigAddin.getTranslatedString
        ("ERROR_INVALID_EXTENSION");
      throw new ValidationException(INVALID_EXTENSION,
                                    FastMessageFormat.formatMessage(mess, value),
                                    node);
    }
  }
}
