package oracle.jdevimpl.webapp.jsp.tag;

import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewJspTraversablePanel;

/**
 * The panel for New Wizards to select document template depending on
 * different flavor of jsp document.
 */
public class NewJspTagFileTraversablePanel extends NewJspTraversablePanel
{
  /**
   * The four labels and descriptions come from JspArb entries 182 to 185, replacing the base
   * panel's wording.
   */
  protected String getJspPageLabel() {
    return JspArb.getString(JspArb.NEW_JSP_TAG_FILE_PANEL_PAGE_BUTTON_LABEL);
  }

  protected String getJspPageDescription() {
    return JspArb.getString(JspArb.NEW_JSP_TAG_FILE_PANEL_PAGE_DESCRIPTION_LABEL);
  }

  protected String getJspDocumentLabel() {
    return JspArb.getString(JspArb.NEW_JSP_TAG_FILE_PANEL_DOCUMENT_BUTTON_LABEL);
  }

  protected String getJspDocumentDescription() {
    return JspArb.getString(JspArb.NEW_JSP_TAG_FILE_PANEL_DOCUMENT_DESCRIPTION_LABEL);
  }
}
