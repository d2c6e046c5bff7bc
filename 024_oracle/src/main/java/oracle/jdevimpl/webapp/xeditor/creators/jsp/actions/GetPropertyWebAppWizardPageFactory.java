/*
 * Builds one wizard page for editing a getProperty element. The factory fills a GetPropertyPanel
 * with the project and with the beans gathered around the insertion point, then binds it to the
 * DOM element. Showing the page copies the element's name and property attributes into the panel,
 * and leaving it writes the panel values back. Finishing checks both attributes as required, name
 * first.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp.actions;

import java.awt.Component;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.wizard.GetPropertyPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <code>WebAppWizardPageFactory</code> implementation which supports getProperty.
 */
public class GetPropertyWebAppWizardPageFactory extends   WebAppWizardPageFactoryAdapter
{
  /**
   * The node is cast to Element without a check, so callers must pass an element node. The key and
   * the boolean flag are not used.
   */
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext,
                                                 XmlKey xmlKey,
                                                 Node node,
                                                 DomPosition domPosition,
                                                 boolean b)
  {
    // The xmlContext must be a JDevXmlContext or the cast fails. A context created from it
    // supplies the project. The bean list comes from the model at the given node and position.
    GetPropertyPanel panel = 
      new GetPropertyPanel(JDevXmlContext.createContext(((JDevXmlContext)xmlContext)).getProject(),
                           UseBeansUtils.gatherBeans(xmlContext.getModel(), node, domPosition));
    return new GetPropertyWebAppWizardPage(panel,(Element)node);
  }

  /**
   * No further pages are requested, so this page is the only one this factory contributes.
   */
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  private static final class GetPropertyWebAppWizardPage
    extends   WebAppWizardPage
  {
    public GetPropertyWebAppWizardPage(GetPropertyPanel getPropertyPanel, 
                                       Element domElem)
    {
      // Wraps the panel in a ContainingPanel tied to the getProperty help topic. The panel's own
      // border is cleared, since it sits inside that container.
      super(new ContainingPanel(getPropertyPanel, "f1_jspgetproperty_html"), "GetProperty");
      m_GetPropertyPanel = getPropertyPanel;
      m_GetPropertyPanel.setBorder(null);
      m_Element = domElem;
    }

    /**
     * Reloads both attributes from the element each time the page is shown. This is why the panel
     * reflects the element's current state rather than values from construction.
     */
    public void activate()
    {
      m_GetPropertyPanel.setBeanName(getAttributeValue(m_Element, NAME_PROPERTY_NAME));  
      m_GetPropertyPanel.setPropertyName(getAttributeValue(m_Element, PROPERTY_PROPERTY_NAME));
    }

    /**
     * Uses the same two attribute names as activate, so values entered in the panel round-trip to
     * the element when the page is left.
     */
    public void deactivate()
    {
      setAttributeValue(m_Element, 
                        NAME_PROPERTY_NAME, 
                        m_GetPropertyPanel.getBeanName());
      setAttributeValue(m_Element, 
                        PROPERTY_PROPERTY_NAME, 
                        m_GetPropertyPanel.getPropertyName());
    }

    public Component getInitialFocus()
    {
      return m_GetPropertyPanel.getNameFld(); 
    }

    /**
     * Checks name and then property, stopping at the first failing check and returning false. Each
     * check also receives the panel field that belongs to the attribute.
     */
    public boolean doFinish(BaseWizard baseWizard)
    {
      if( !doFinishCheckRequiredAttribute(baseWizard, 
                                          m_Element, 
                                          NAME_PROPERTY_NAME, 
                                          m_GetPropertyPanel.getNameFld()))
      {
        return false; 
      }
    
      if( !doFinishCheckRequiredAttribute(baseWizard, 
                                          m_Element, 
                                          PROPERTY_PROPERTY_NAME, 
                                          m_GetPropertyPanel.getPropertyFld()))
      {
        return false; 
      }
  
      return true;      
  
    }
  
    private final GetPropertyPanel m_GetPropertyPanel;
    private final Element m_Element;
  }


  /**
   * Names of the getProperty attributes that the page reads, writes and requires.
   */
  private static final String NAME_PROPERTY_NAME = "name";
  private static final String PROPERTY_PROPERTY_NAME = "property";
}
