/*
 * Plugs JSF HTML forms into the shared form-controls handling. The form element key is the JSF
 * html "form" element, built once in the constructor and returned for any model. A project
 * qualifies if its JSP library manager resolves the JSF html URI, or if the context's current
 * technology keys include "JSF". A technology set qualifies when it is empty or contains "JSF".
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.Set;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.jdevimpl.webapp.html.FormControlsCallback;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;

public class JsfFormControlsCallback
  extends FormControlsCallback
{
  private static String Form_Node_Name = "form";
  
  public JsfFormControlsCallback()
  {
    this.formKey = ImmutableXmlKey.createElementKey(
      "http://java.sun.com/jsf/html", 
      Form_Node_Name);
  }
  
  public XmlKey getFormElementKey(XmlModel xmlModel)
  {
    return this.formKey;
  }
  
  public float getSuitibilityRank(XmlModel xmlModel)
  {
    // Applies higherRank twice to 0.9, so the rank sits two steps above a 0.9 base.
    return TransferUtils.higherRank(TransferUtils.higherRank(0.9F));
  }
  
  protected boolean isValidProject(Project project, JDevXmlContext context)
  {
    // A null project never qualifies, and the method returns before getManager is called with it.
    if (project == null) {
      return false;
    }
    LocalJspLibraryManager libMng = LocalJspLibraryManager.getManager(project);
    if (libMng.getLibraryFromURI("http://java.sun.com/jsf/html") != 
      null) {
      return true;
    }
    Set techKeys = context.getCurrentTechnologyKeys();
    return techKeys.contains("JSF");
  }
  
  protected boolean isValidTechnologyKeySet(Set technologies, 
    JDevXmlContext context)
  {
    return (technologies.isEmpty()) || (technologies.contains("JSF"));
  }
  
  private final XmlKey formKey;
}
