/*
 * Abstract factory for a one-page wizard that edits a single required attribute of an element
 * through a ForwardPanel. Subclasses supply the page title, the forward label, the attribute name,
 * the help id, and whether a "flush" flag is shown. The page copies the attribute and the flag
 * into the panel on activate and writes them back on deactivate. Its doFinish blocks finishing
 * while the required attribute check fails.
 */
package oracle.jdevimpl.webapp.xeditor.creators.jsp;

import java.awt.Component;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.palette.PaletteEditorContext;
import oracle.jdeveloper.palette.wizard.ForwardPanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * WebAppWizardPageFactory for elements with a single required attribute, 
 * with the semantics of a forward.
 */
abstract public class AbstractForwardWebAppWizardPageFactory
 extends WebAppWizardPageFactoryAdapter
{
  /**
   * Final, so subclasses change behaviour only through the abstract hooks. ForwardPanel reads its
   * context from a PaletteEditorContext, which here holds a new context created from the given
   * one, and the given one must be a JDevXmlContext.
   */
  public final WebAppWizardPage createWebAppWizardPage(XmlContext context,
    XmlKey xmlKey, Node node, DomPosition domPosition, boolean isAdding)
  {
    // create palette editor context, since ForwardPanel uses that
    PaletteEditorContext paletteEditorContext = new PaletteEditorContext();
    paletteEditorContext.setContext(JDevXmlContext.createContext((JDevXmlContext) context));

    // showFlush is queried here and again on every activate and deactivate; if its answer changed,
    // the flag handling would not match how the panel was built.
    ForwardPanel forwardPanel =
      new ForwardPanel(paletteEditorContext,
                       getForwardTitle(),
                       showFlush(),
                       true);

    return new ForwardWebAppWizardPage(forwardPanel, (Element)node, getHelpID());
  }

  public String[] getRequestedPages()
  {
    // The wizard gets no pages beyond this one.
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  abstract protected String getPanelTitle();
  abstract protected String getForwardTitle();
  abstract protected boolean showFlush();
  abstract protected String getAttribute();
  abstract protected String getHelpID();
  
  private final class ForwardWebAppWizardPage extends WebAppWizardPage
  {
    public ForwardWebAppWizardPage(ForwardPanel forwardPanel,
                                   Element element,
                                   String helpID)
    {
      // getPanelTitle is called while the page is being constructed, so it must already work at
      // that point.
      super(new ContainingPanel(forwardPanel, helpID), getPanelTitle());
      m_ForwardPanel = forwardPanel;
      m_ForwardPanel.setBorder(null);
      m_Element = element;
    }

    public void activate()
    {
      m_ForwardPanel.setForward(getAttributeValue(m_Element, getAttribute()));
      if (showFlush())
      {
        m_ForwardPanel.setFlushed(getAttributeValueAsBoolean(m_Element, "flush"));
      }
    }

    public void deactivate()
    {
      setAttributeValue(m_Element, getAttribute(), m_ForwardPanel.getForward());
      if (showFlush())
      {
        // The flag is written with false as its default value.
        setBooleanAttributeValueWithDefault(m_Element, "flush", m_ForwardPanel.isFlushed(), false);
      }
    }

    public Component getInitialFocus()
    {
      return m_ForwardPanel.getForwardFld();
    }

    /**
     * Returning false keeps the wizard open; the forward field is passed to the check along with
     * the element and the attribute name.
     */
    public boolean doFinish(BaseWizard wizard)
    {
      // The required attribute must be provided or we can't leave this page
      if (!doFinishCheckRequiredAttribute(wizard, m_Element, 
                                          getAttribute(),
                                          m_ForwardPanel.getForwardFld()))
      {
        return false;
      }
      
      return true;
    }

    private final ForwardPanel m_ForwardPanel;
    private final Element      m_Element;
  }
}
