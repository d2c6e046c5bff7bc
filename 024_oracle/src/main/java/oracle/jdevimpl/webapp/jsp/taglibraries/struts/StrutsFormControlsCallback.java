/*
 * Offers form control support for JSPs that use Struts. The form element key is the Struts HTML
 * form tag and the rank is just above 0.9. A project qualifies when it has the Struts HTML tag
 * library or the Struts technology key.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts;

import java.util.Set;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.common.AbstractFormControlsCallback;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;

public class StrutsFormControlsCallback
  extends AbstractFormControlsCallback
{
  public XmlKey getFormElementKey(XmlModel model)
  {
    return formKey;
  }

  /**
   * Uses TransferUtils.higherRank to rank slightly above a plain 0.9.
   */
  public float getSuitibilityRank(XmlModel model)
  {
    return TransferUtils.higherRank(0.9F);
  }

  /**
   * Offers the controls when the project uses the Struts HTML tag library
   * or the Struts technology is among the current technology keys.
   */
  protected boolean isValidProject(Project project, JDevXmlContext jdevContext)
  {
    // Without a project the controls are never offered.
    if (project == null)
    {
      return false;
    }
    LocalJspLibraryManager libMng = LocalJspLibraryManager.getManager(project);
    if ( libMng.getLibraryFromURI("http://jakarta.apache.org/struts/tags-html") != null)
    {
      return true;
    }
    Set techKeys = jdevContext.getCurrentTechnologyKeys();
    return techKeys.contains("Struts");
  }
  protected boolean isValidTechnologyKeySet(Set techKeys, JDevXmlContext jdevContext)
  {
    // An empty key set is accepted, as is any set containing Struts.
    return techKeys.isEmpty() || techKeys.contains("Struts");
  }

  private static String Form_Node_Name = "form";
  /**
   * Built per instance from the Struts HTML URI and the element name form.
   */
  private final XmlKey formKey
    = ImmutableXmlKey.createElementKey("http://jakarta.apache.org/struts/tags-html", Form_Node_Name);
}
