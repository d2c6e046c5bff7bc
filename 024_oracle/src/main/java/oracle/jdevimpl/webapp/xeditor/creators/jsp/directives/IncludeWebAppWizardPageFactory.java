/*
 * Configures the shared forward-style wizard page for the JSP include directive: it supplies the
 * title and label strings, hides the flush option, edits the file attribute and names the help
 * topic.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.directives;

import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.xeditor.creators.jsp.AbstractForwardWebAppWizardPageFactory;

public final class IncludeWebAppWizardPageFactory extends AbstractForwardWebAppWizardPageFactory
{
  protected String getPanelTitle()
  {
    return JspArb.getString(JspArb.INCLUDE_DIRECTIVE_CREATOR_TITLE);
  }

  protected String getForwardTitle()
  {
    return JspArb.getString(JspArb.INCLUDE_DIRECTIVE_CREATOR_LABEL);
  }

  protected boolean showFlush()
  {
    return false;
  }

  protected String getAttribute()
  {
    return "file";
  }

  protected String getHelpID()
  {
    return "f1_jspincludedirective_html";
  }
}
