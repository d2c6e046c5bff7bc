package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import java.awt.Component;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels.FacetNamePanel;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPage;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactory;
import oracle.jdevimpl.webapp.xeditor.creators.WebAppWizardPageFactoryAdapter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FacetNameWebAppWizardPageFactory extends WebAppWizardPageFactoryAdapter
{
  /**
   * Returns whether this web app wizard page factory supports the specified
   * context and qualified name. The qualified name can be used to determine the 
   * context to support. For taglibs, we always support it.  Subclasses 
   * should override this method and call <code>super.supportsContext</code>
   *
   * @param xmlContext The xmlContext to be tested.
   * @param qName The qualified name of the element to be tested, may be <code>null</code>.
   * @param isCreating <code>true</code> if this wizard page factory is being asked to create a
   * wizard page is a creating context or edititing context. When <code>true</code>
   * the element at the location URL will not exist and is being created. 
   * When <code>false</code> the element exists and is being edited.  
   *
   * @return <code>true</code> if this web app wizard page factory supports the specified context and qualified name
   */
  public boolean supportsContext(XmlContext xmlContext, XmlKey qName,
    boolean isCreating)
  {
    // Only creation is screened. When editing an existing element, the factory always accepts.
    // When creating, a key whose element qualified name carries an attribute value is refused, so
    // this page handles element keys only.
    if (isCreating && qName != null)
    {
      QualifiedName qname = qName.getElementQName();
      if (qname != null )
      {
        if (qname.getAttributeValue() != null)
        {
          // We only support elements right now
          return false;
        }        
      }
    }
    return true;
  }
  
  /**
   * Creates a wizard page that can edit the content in the specificed xmlContext.
   *
   * @param xmlContext The xml context that contains the content being edited.
   * @param qName The qualified name of the element being edited. Can be <code>null</code>
   * @param node The node being edited
   * @param domPosition The location where the content is being created or edited, must not be <code>null</code>.
   * @param isCreating <code>true</code> if this wizard page is being asked to create a wizard
   * wizard page is a creating context or edititing context. When <code>true</code>
   * the element at the location URL will not exist and is being created. 
   * When <code>false</code> the element exists and is being edited.  
   * 
   * @return the created wizard page.
   */
  public WebAppWizardPage createWebAppWizardPage(XmlContext xmlContext, XmlKey qName,
    Node node, DomPosition domPosition, boolean isCreating)
  {
    // The context must be a JDevXmlContext and the node must be an Element (see the cast below),
    // or a ClassCastException is thrown.
    FacetNamePanel facetNamePanel = new FacetNamePanel((JDevXmlContext)xmlContext,
      node, domPosition, isCreating);

    return new FacetNameWebAppWizardPage(facetNamePanel, (Element)node);
  }
  
  
  /**
   * Returns a list of requested wizard pages. Subclasses return a list of
   * element to notify them when the element page is activated or deactivated.
   * The elements are represented as a qualfied name.
   *
   * @return list of requested wizard pages
   */
  public String[] getRequestedPages()
  {
    return WebAppWizardPageFactory.NO_PAGES_REQUESTED;
  }

  // --------------------------------------------------
  // PRIVATE
  // --------------------------------------------------
  private static final String NAME_PROPERTY_NAME = "name";  
  
  /**
   * Wizard page that edits the "name" attribute of a single element through a FacetNamePanel.
   */
  private static final class FacetNameWebAppWizardPage extends WebAppWizardPage
  {
    public FacetNameWebAppWizardPage(FacetNamePanel facetNamePanel, Element element)
    {
      // The first string is the help topic id and the second is the page title.
      super(new WebAppWizardPage.ContainingPanel(facetNamePanel, "f1_editffacet_html"),  // NOT TRANSLATED
        "Edit Facet");
        
      // Save references away to panel and element
      m_FacetNamePanel = facetNamePanel;
      // The border is cleared so the panel shows without a border of its own inside the containing
      // panel.
      m_FacetNamePanel.setBorder(null);
      m_Element = element;
    }
    
    /**
     * Loads the element's current name attribute into the panel each time the page is shown.
     */
    public void activate()
      {
        m_FacetNamePanel.setFacetName
          (getAttributeValue(m_Element, NAME_PROPERTY_NAME));
      }
    
    /**
     * Writes the panel value back to the element, so edits reach the DOM only when the page is
     * left.
     */
    public void deactivate()
    {
      setAttributeValue(m_Element, NAME_PROPERTY_NAME, m_FacetNamePanel.getFacetName());
    }
    
    /**
     * A null or zero-length name shows an error and cancels the wizard event. The event must
     * implement Cancelable, or the cast fails.
     */
    public void validate(WizardEvent wizardEvent)
    {
      if (m_FacetNamePanel.getFacetName() == null ||
          m_FacetNamePanel.getFacetName().length() == 0)
      {
        MessageDialog.error(m_FacetNamePanel,
          "Name Property Can Not Be Empty",      // NOT TRANSLATABLE
          "Error Setting Name Property",         // NOT TRANSLATABLE
          null); 

        ((Cancelable)wizardEvent).cancel(); 
      }
    }
    
    public Component getInitialFocus()
    {
      return m_FacetNamePanel.getInitialFocus();
    }
    
    private final FacetNamePanel m_FacetNamePanel;
    private final Element m_Element;
  }
}
