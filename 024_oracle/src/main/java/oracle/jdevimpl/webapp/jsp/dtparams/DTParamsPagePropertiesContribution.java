/*
 * Adds a design-time parameters tab to the page-properties dialog for one page. The panel is
 * filled from the page's XML model on first display, checked through the panel on validate, and
 * its pairs are written back to the model on commit.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import java.awt.Component;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContribution;
import oracle.jdevimpl.webapp.jsp.JspArb;

public class DTParamsPagePropertiesContribution extends PagePropertiesContribution
{
  public DTParamsPagePropertiesContribution(Context context)
  {
    super();
    m_Context = context;
    m_JDevXmlContext = JDevXmlContext.getXmlContext(context);
  }

  public String getGuiTitle(boolean asTab)
  {
    return JspArb.getString(JspArb.DT_PARAMS_PAGE_TITLE);
  }
  
  public Component getGui()
  {
    // The panel is built and loaded once. validate and commitChanges use the field directly, so
    // they expect getGui to have run first.
    if (m_DTParamsPanel == null)
    {
      m_DTParamsPanel = new DTParamsPanel();
      m_DTParamsPanel.setParamValuePairs(DTParamsManager.getDTParamsManager().getDTParamValuePairs(m_JDevXmlContext.getModel()));
    }
    return m_DTParamsPanel;
  }

  public float getGuiTabWeight()
  {
    return 0f;
  }

  public String getHelpID()
  {
    return "f1_jsfpageproprequestparams_html";
  }

  public void validate() throws Exception
  {
    m_DTParamsPanel.chechValidation();
  }

  public void commitChanges()
  {
    DTParamsManager.getDTParamsManager().setDTParamValuePairs(
        m_DTParamsPanel.getParamValuePairs(), m_JDevXmlContext.getModel());
  }

  private DTParamsPanel m_DTParamsPanel;
  private final Context m_Context;
  private final JDevXmlContext m_JDevXmlContext;
}
