/*
 * Builds one wizard page for editing a param element, using a SubmitPanel with name and value
 * fields. Showing the page loads the element's name and value attributes into the panel, and
 * leaving it writes them back. Finishing requires both attributes, checking name before value.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import java.awt.Component;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.SubmitPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <code>WebAppWizardPageFactory</code> implementation which supports param.
 */
public class ParamWebAppWizardPageFactory extends   WebAppWizardPageFactoryAdapter
{
  /**
   * Every argument except the node is ignored. The node is cast to Element unchecked, so it must
   * be an element node. Each call creates a fresh panel.
   */
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
                                                 XmlKey xmlKey,
                                                 Node node,
                                                 DomPosition domPosition,
                                                 boolean b)
  {
    SubmitPanel panel = new SubmitPanel();
    return new ParamWebAppWizardPage(panel,(Element)node);
  }

  /**
   * Requests no extra pages, so the param editor consists of this single page.
   */
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private static final class ParamWebAppWizardPage
    extends   WebAppWizardPage
  {
    public ParamWebAppWizardPage(SubmitPanel submitPanel, Element domElem)
    {
      // Wraps the panel with the param help topic and clears the panel's border, because the panel
      // is shown inside the ContainingPanel.
      super(new ContainingPanel(submitPanel, "f1_jspparam_html"), "Param");
      m_SubmitPanel = submitPanel;
      m_SubmitPanel.setBorder(null);
      m_Element = domElem;
    }

    /**
     * Refreshes the fields from the element whenever the page is shown, so they match the
     * element's current attributes.
     */
    public void activate()
    {
      m_SubmitPanel.setName(getAttributeValue(m_Element, NAME_ATTRIBUTE_NAME));  
      m_SubmitPanel.setValue(getAttributeValue(m_Element, VALUE_ATTRIBUTE_NAME));
    }

    /**
     * Writes name and value back on leaving the page, using the same attribute names that activate
     * reads.
     */
    public void deactivate()
    {
      setAttributeValue(m_Element, 
                        NAME_ATTRIBUTE_NAME, 
                        m_SubmitPanel.getName());
      setAttributeValue(m_Element, 
                        VALUE_ATTRIBUTE_NAME, 
                        m_SubmitPanel.getValue());
    }

    /**
     * Focus placement is left to the panel, rather than naming a field here as the getProperty
     * page does.
     */
    public Component getInitialFocus()
    {
      return m_SubmitPanel.getInitialFocus(); 
    }

    /**
     * Name is checked before value, and the first failure returns false at once. Each check
     * receives its matching field from the panel.
     */
    public boolean doFinish(BaseWizard baseWizard)
    {
      if( !doFinishCheckRequiredAttribute(baseWizard, 
                                          m_Element, 
                                          NAME_ATTRIBUTE_NAME, 
                                          m_SubmitPanel.getNameField()))
      {
        return false; 
      }
    
      if( !doFinishCheckRequiredAttribute(baseWizard, 
                                          m_Element, 
                                          VALUE_ATTRIBUTE_NAME, 
                                          m_SubmitPanel.getValueField()))
      {
        return false; 
      }
  
      return true;      
  
    }
  
    private final SubmitPanel m_SubmitPanel;
    private final Element m_Element;
  }

  /**
   * Attribute names of the param element shared by the load, save and required checks.
   */
  private static final String NAME_ATTRIBUTE_NAME = "name";
  private static final String VALUE_ATTRIBUTE_NAME = "value";
}
