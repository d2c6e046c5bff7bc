/*
 * Configures the shared forward-style wizard page factory for the JSP forward action: its title,
 * label and help topic, with the target held in the page attribute.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.xeditor.creators.jsp.AbstractForwardWebAppWizardPageFactory;

/**
 * <code>WebAppWizardPageFactory</code> implementation which supports forward.
 */
public final class ForwardWebAppWizardPageFactory extends   AbstractForwardWebAppWizardPageFactory
{
  protected String getPanelTitle()
  {
    return JspArb.getString(JspArb.FORWARD_ACTION_CREATOR_TITLE);
  }

  protected String getForwardTitle()
  {
    return JspArb.getString(JspArb.FORWARD_ACTION_CREATOR_LABEL);
  }

  /**
   * Returns false, whereas the include factory returns true; this is the only setting in which the
   * two factories differ apart from texts and help topic.
   */
  protected boolean showFlush()
  {
    return false;
  }

  protected String getAttribute()
  {
    return "page";
  }

  protected String getHelpID()
  {
    return "f1_jspforward_html";
  }
}
