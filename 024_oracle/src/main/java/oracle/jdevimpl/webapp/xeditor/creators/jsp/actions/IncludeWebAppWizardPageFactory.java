/*
 * Configures the shared forward-style wizard page factory for the JSP include action: its title,
 * label and help topic, with the target held in the page attribute.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.xeditor.creators.jsp.AbstractForwardWebAppWizardPageFactory;

/**
 * <code>WebAppWizardPageFactory</code> implementation which supports include.
 */
public final class IncludeWebAppWizardPageFactory extends   AbstractForwardWebAppWizardPageFactory
{
  protected String getPanelTitle()
  {
    return JspArb.getString(JspArb.INCLUDE_ACTION_CREATOR_TITLE);
  }

  protected String getForwardTitle()
  {
    return JspArb.getString(JspArb.INCLUDE_ACTION_CREATOR_LABEL);
  }

  /**
   * Returns true, unlike the forward factory; apart from texts and help topic, this is the only
   * setting that differs between them.
   */
  protected boolean showFlush()
  {
    return true;
  }

  protected String getAttribute()
  {
    return "page";
  }

  protected String getHelpID()
  {
    return "f1_jspinclude_html";
  }
}
