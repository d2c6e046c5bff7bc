/*
 * Runs the JSP-based wizard for creating a web application, giving it a title, gallery labels, an
 * icon and a finish page. It is offered only for projects that do not yet have a web application
 * node.
 */
package oracle.jdevimpl.webapp.wizards;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.AbstractJspWizard;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;
import oracle.jdevimpl.wizard.GenericWizardLauncher;

/**
 * This class represents a Dialog for creating a WebApp.
 */
public class WebAppWizard extends AbstractJspWizard
{
  public WebAppWizard()
  {
    super();
  }

  /**
   * Add the finish page.
   */
  protected void addFinishPage(GenericWizardLauncher launcher)
  {
    // The finish page gets a finish text, a description and a title from JspArb, plus an
    // identifier string.
    launcher.addFinishPage(JspArb.getString(JspArb.WEB_APP_WIZARD_FINISH_PANEL_FINISH_TEXT),
                           JspArb.getString(JspArb.WEB_APP_WIZARD_FINISH_PANEL_DESC_TEXT),
                           JspArb.getString(JspArb.WEB_APP_WIZARD_FINISH_PANEL_TITLE),
                           "f1_createwebappsummary_html");
  }

  protected String getTitle()
  {
    return JspArb.getString(JspArb.WEB_APP_WIZARD_TITLE);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(64);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(65);
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.WEB_XML_ICON);
  }
  
  public boolean isAvailable(Context context)
  {
    // Availability requires a Project and no existing web application node from the project's
    // observer, so the wizard is not offered once one exists.
    if (context.getProject() instanceof oracle.ide.model.Project)
      return (WebAppNodeObserver.getObserver(context.getProject())).getWebAppNode() == null;
    else
      return false;
  }
}
