package oracle.jdevimpl.webapp.xeditor.creators;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;

import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider;
import oracle.bali.xml.gui.swing.wizard.NodeWizardPageProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.share.FastMessageFormat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>Abstract implementation of the DefaultNodeWizard class specialized
 *    for wizards of WebAppWizardPage instances.
 */
public abstract class AbstractWebAppNodeWizard
  extends DefaultNodeWizard
{
  /**
   * <p>Handles on-the-fly configuration of the new Node's project.
   */
  protected abstract void
  configureProject(
    XmlContext xmlContext,
    XmlKey xmlKey,
    DomPosition pos,
    Node prototypeNode,
    Node destinationNode);

  /**
   * Returns the WebAppWizardPageFactory array for the given context/key.
   * Derivative classes must override this.
   */
  protected abstract WebAppWizardPageFactory[]
  getWebAppWizardPageFactoryList(XmlContext xmlContext,
                                 XmlKey xmlKey,
                                 boolean creating);
  
  /**
   * Inserts the node's short display name into a translated format; creation selects the
   * create-title format instead of the edit one.
   */
  protected String
  getWizardTitle(
    boolean creation)
  {
    XmlModel model = getContext().getModel();

    String node = model.getXmlMetadataResolver().getShortDisplayName(getNode());
    String key = creation ? "NODE_WIZARD.CREATE_TITLE_FORMAT" :
                            "NODE_WIZARD.TITLE_FORMAT";
    String format = getContext().getTranslatedString(key);
    
    return FastMessageFormat.formatMessage(format, node);
  }

  /**
   * Creates a new Node.
   */
  public final Node
  createNode(
    XmlContext xmlContext,
    XmlKey xmlKey,
    DomPosition pos,
    Node prototypeNode)
  {
    // Factories are asked for with creating=true. With none, the node is built here: the prototype
    // is reused as is, or a new element is made from the key's namespace and local name. If the
    // model cannot initialize it, the node from super is used instead.
    Node node;

    WebAppWizardPageFactory[] factoryList =
      getWebAppWizardPageFactoryList(xmlContext, xmlKey, true);

    if (factoryList.length == 0)
    {
      // Assume we can initialize directly.
      XmlModel xmlModel = xmlContext.getModel();

      if (prototypeNode != null)
      {
        node = prototypeNode;
      }
      else
      {
        // The read lock covers only the element creation and is released in finally, so an
        // exception from the DOM does not leave it held.
        xmlModel.acquireReadLock();

        try
        {
          Document doc = xmlModel.getDocument();
          String namespace = xmlKey.getTargetNamespace();
          String localName = xmlKey.getLocalName();

          node = doc.createElementNS(namespace, localName);
        }
        finally
        {
          xmlModel.releaseReadLock();
        }
      }

      // If we can't initialize it, then we will need to do what DNW does.
      if (xmlModel.initializeNewNode(node, xmlKey))
      {
        // We can leave it just as we created it above.
      }
      else
      {
        // Otherwise, have super version give us parent's creation.
        node = super.createNode(xmlContext, xmlKey, pos, prototypeNode);
      }
    }
    else
    {
      // Otherwise, we'll have to do what DNW does.
      node = super.createNode(xmlContext, xmlKey, pos, prototypeNode);
    }

    // super.createNode may give null; then neither configureProject nor the attribute step runs
    // and null is returned.
    if (node != null)
    {
      // But the following is going to be done in all cases:
      // give subclasses a chance to configure the new Node's project
      configureProject(xmlContext, xmlKey, pos, prototypeNode, node);

      // handle any attribute-based qname if we have it
      if (xmlKey.getNodeType() == Node.ELEMENT_NODE)
      {
        // An element key can carry an attribute in its qualified name; it is set only when both
        // name and value are non-null.
        QualifiedName qName = xmlKey.getElementQName();

        String attrName = qName.getAttributeName();
        String attrValue = qName.getAttributeValue();

        if (attrName != null && attrValue != null)
        {
          String attrNamespace = qName.getAttributeNamespace();
          // The cast relies on the key's node type being ELEMENT_NODE.
          Element elem = (Element)node;
            
          DomUtils.setAttribute(elem, attrNamespace, attrName, attrValue);
        }
      }
    }

    return node;
  }


  // overridden to do our own thing when the default DomXmlNodeWizard
  // implementation has no pages to display
  protected final WizardDialog
  createDialog(
    final BaseWizard wizard,
    Frame parent)
  {
    // Only Wizard instances get the sized and retitled dialog; any other BaseWizard uses the
    // default dialog.
    if (wizard instanceof Wizard)
    {
      return new WizardDialog(wizard, parent)
      {
        public Dimension
        getPreferredSize()
        {
          return _getPrefSize(wizard);
        }

        // normally the title isn't set if there are no displayable
        // pages, so we'll always set it here
        public void
        setTitle(String value)
        {
          // With no requested pages the passed title is always replaced by the wizard's own title.
          if (m_RequestedPages.length == 0)
            value = getWizardTitle();

          super.setTitle(value);
        }
      };
    }
    else
    {
      return super.createDialog(wizard, parent);
    }
  }

  /**
   * Takes the largest width and the largest height over all pages separately, then adds fixed
   * padding. Example: pages 300x200 and 250x260 give 300x260, then 325x350. With no pages the
   * result is 25x90.
   */
  private Dimension
  _getPrefSize(
    BaseWizard wizard)
  {
    Dimension prefSize = new Dimension();

    int pageCount = wizard.getPageCount();
    for (int i = 0; i < pageCount; ++i)
    {
      Dimension pageSize = wizard.getPageAt(i).getContent().getPreferredSize();

      if (pageSize.width > prefSize.width)
        prefSize.width = pageSize.width;
      if (pageSize.height > prefSize.height)
        prefSize.height = pageSize.height;
    }

    // fudge factor for EWT nonsense
    prefSize.height += 90;
    prefSize.width += 25;

    return prefSize;
  }

/**
 * <p>Creates a new BaseWizard instance.
 * @return a new wizard instance
 */
  protected final BaseWizard
  createWizard(boolean creation)
  {
    // Reads m_RequestedPages, so it relies on initializePages having filled it in first.
    BaseWizard superWizard;


    // With no common or additional pages requested, a plain Wizard is built whose previous and
    // next buttons are hidden and whose finish button reads OK.
    if (m_RequestedPages.length == 0)
    {
      superWizard = new Wizard()
      {
        public void
        addNotify()
        {
          super.addNotify();

          // Runs after super.addNotify so the buttons exist. The cast assumes the EWT wizard UI is
          // installed.
          EWTWizardUI ewtUI = (EWTWizardUI) ui;

          ResourceBundle bundle = ResourceBundle.
            getBundle("oracle.bali.ewt.resource.JEWTBundle", Locale.getDefault());

          // Mnemonic markers are stripped so the labels can be compared with the buttons'
          // displayed text.
          String prevTItle = StringUtils.stripMnemonic(ewtUI.getPreviousString(this,
            bundle.getString("WIZARD.PREV")));
          String nextTItle = StringUtils.stripMnemonic(ewtUI.getNextString(this,
            bundle.getString("WIZARD.NEXT")));

          hideButtons(prevTItle, nextTItle, this);
        }

        public boolean
        doFinish()
        {
          // Finishing goes ahead only when the page provider's doFinish agrees; the cast relies on
          // createPageProvider.
          if (((DefaultNodeWizardPageProvider)getWizardPageProvider()).doFinish(this))
            return super.doFinish();
          return false;
        }
      };

      superWizard.setFinishText("OK");
    }
    else
    {
      superWizard = super.createWizard(creation);
    }

    // Attached in both branches. It activates a WebApp page when it is selected and tells every
    // WebApp page when the wizard finishes.
    WizardAdapter superListener =
      new WizardAdapter()
      {
        public void
        wizardSelectionChanged(
          WizardEvent wizardEvent)
        {
          WizardPage wizardPage = wizardEvent.getPage();
  
          if (wizardPage instanceof WebAppWizardPage)
          {
            ((WebAppWizardPage)wizardPage).activate();
          }
        }
  
        public void
        wizardFinished(
          WizardEvent event)
        {
          NodeWizardPageProvider pageProvider = getWizardPageProvider();
  
          int wizardPageCount = pageProvider.getWizardPageCount();
  
          // getWizardPage creates factory pages lazily, so this loop can create pages that were
          // never shown.
          for (int nI = 0; nI < wizardPageCount; nI++)
          {
            WizardPage wizardPage = pageProvider.getWizardPage(nI);
  
            if (wizardPage instanceof WebAppWizardPage)
            {
              ((WebAppWizardPage)wizardPage).handleFinished(event);
            }
          }
        }
      };

    superWizard.addWizardListener(superListener);

    return superWizard;
  }

  /**
   * Depth-first search that hides buttons whose text exactly equals either label. Other containers
   * are descended into; buttons are not.
   */
  private void
  hideButtons(
    String prevTItle,
    String nextTItle,
    Container container)
  {
    Component[] components = container.getComponents();
    for (int i=0; i<components.length; i++)
    {
      Component c = components[i];

      if (c instanceof JButton)
      {
        String buttonTitle  = ((JButton)c).getText();

        if (buttonTitle.equals(prevTItle) ||
            buttonTitle.equals(nextTItle))
        {
          c.setVisible(false);
        }
      }
      else if (c instanceof Container)
      {
        hideButtons(prevTItle, nextTItle, (Container)c);
      }
    }
  }


/**
 * <p>Creates the page provider backing this wizard.
 */
  protected final DefaultNodeWizardPageProvider
  createPageProvider()
  {
    return new WebAppNodeWizardPageProvider();
  }

  /**
   * Filled in by initializePages. Empty means neither the common nor the additional attributes
   * page is shown.
   */
  private String[] m_RequestedPages;

  /////////////////////////////////////////////////////////////////////////
  //
  // WebAppNodeWizardPageProvider
  //
  /////////////////////////////////////////////////////////////////////////

  private final class WebAppNodeWizardPageProvider
    extends DefaultNodeWizardPageProvider
  {
    /**
     * <p>Returns the title to be used for the Wizard.
     * @return the string to use as the title of the associated wizard
     */
    public String
    getWizardTitle()
    {
      return AbstractWebAppNodeWizard.this.getWizardTitle(isCreation());
    }

/**
 * <p>Returns the number of pages which will be used in the Wizard.
 * @return a non-negative integer
 */
    public int
    getWizardPageCount()
    {
      // Factory pages come first and super's pages follow. Without requested pages only the
      // factory pages count.
      if (m_RequestedPages.length == 0)
        return m_WebAppWizardPageFactoryList.length;
      
      return m_WebAppWizardPageFactoryList.length + super.getWizardPageCount();
    }
  
/**
 * <p>Returns the WizardPage instance to use for page {@code index} in this wizard.
 * @param index the page to return, 0<=index<getWizardPageCount()
 * @return the requested page
 */
    public WizardPage
    getWizardPage(
      int index)
    {
      // Indices below the factory count map to factory pages, each created on first request and
      // cached. Higher indices are shifted into super's range. Example: with 1 factory, index 2 is
      // super's page 1.
      if (index < m_WebAppWizardPageFactoryList.length)
      {
        WebAppWizardPage webAppWizardPage =
          m_CreatedWebAppWizardPages[index];
    
        if (webAppWizardPage == null)
        {
          webAppWizardPage =
            m_WebAppWizardPageFactoryList[index].
              createWebAppWizardPage(
                getContext(),
                getXmlKey(),
                getNode(),
                getDomPosition(),
                isCreation());
        
          m_CreatedWebAppWizardPages[index] = webAppWizardPage;
        }
        
        return webAppWizardPage;
      }
      
      return super.getWizardPage(index - m_WebAppWizardPageFactoryList.length);
    }

    public void dispose(boolean creation)
    {
      // super is disposed first; slots for pages never created stay null and are skipped.
      super.dispose(creation);

      for (int i=0; i<m_CreatedWebAppWizardPages.length; i++)
      {
        WebAppWizardPage page = m_CreatedWebAppWizardPages[i];
        if (page != null)
        {
          page.dispose(creation);
        }
      }
    }

    protected boolean
    showCommonPage()
    {
      // Shown only if its name appears among the requested pages; order does not matter.
      for (int i=0; i<m_RequestedPages.length; i++)
        if (m_RequestedPages[i].equals(WebAppWizardPageFactory.COMMON_ATTRIBUTES_PAGE))
          return true;
      
      return false;
    }

    protected boolean
    showAdvancedPage()
    {
      for (int i=0; i<m_RequestedPages.length; i++)
        if (m_RequestedPages[i].equals(WebAppWizardPageFactory.ADDITIONAL_ATTRIBUTES_PAGE))
          return true;
      
      return false;
    }

  /////////////////////////////////////////////////////////////////////////
  // Initialization
  /////////////////////////////////////////////////////////////////////////

    protected void
    initializePages()
    {
      // The requested pages are the union over all factories: duplicates are dropped and
      // first-seen order is kept. Example: ["COMMON"] and ["COMMON","ADDITIONAL"] give
      // ["COMMON","ADDITIONAL"]. With no factories all pages are requested.
      m_WebAppWizardPageFactoryList =
        getWebAppWizardPageFactoryList(
          getContext(),
          getXmlKey(),
          isCreation());

      if (m_WebAppWizardPageFactoryList.length != 0)
      {
        ArrayList l = new ArrayList();

        for (int i=0; i<m_WebAppWizardPageFactoryList.length; i++)
        {
          String[] pageList = m_WebAppWizardPageFactoryList[i].getRequestedPages();

          for (int j=0; j<pageList.length; j++)
          {
            String page = pageList[j];
            if (!l.contains(page))
            {
              l.add(page);
            }
          }
        }

        m_RequestedPages = (String[])l.toArray(new String[l.size()]);
      }
      else
      {
        m_RequestedPages = WebAppWizardPageFactory.ALL_PAGES_REQUESTED;
      }

      // Both fields are set before super.initializePages, so it already sees the final page list
      // and the page cache.
      m_CreatedWebAppWizardPages = 
        new WebAppWizardPage[m_WebAppWizardPageFactoryList.length];

      super.initializePages();
    }

    /////////////////////////////////////////////////////////////////////////
    // WizardPage Pass-Through Implementation
    /////////////////////////////////////////////////////////////////////////

    /**
     * <p>Validates the contents of the given page.
     * <p>This implementation forwards to page's WebAppWizardPage#validate(WizardEvent),
     *    if it is a subclass of WebAppWizardPage, and deactivates the page
     *    unless validation was cancelled.  Otherwise, it delegates to the
     *    superclass.
     * @param wizardEvent wizard event indicating the page to validate
     */
    public void
    wizardValidatePage(
      WizardEvent wizardEvent)
    {
      WizardPage page = wizardEvent.getPage();

      // The page is deactivated only if validation did not cancel the event. The cast assumes the
      // event implements Cancelable.
      if (page instanceof WebAppWizardPage)
      {
        WebAppWizardPage webAppWizardPage = (WebAppWizardPage)page;

        webAppWizardPage.validate(wizardEvent);

        if (!((Cancelable)wizardEvent).isCancelled())
        {
            webAppWizardPage.deactivate();
        }
      }
      else
      {
        super.wizardValidatePage(wizardEvent);
      }
    }
  
    /**
     * <p>Finishes the given BaseWizard, performing any updates required by the active
     *    WizardPage whenever the state should be changed to reflect the active page's
     *    contents.
     * @param wizard a wizard to finish
     * @return true if the wizard should be finished normally, false if the
     *   finish should be canceled
     */
    public boolean
    doFinish(
      BaseWizard wizard)
    {
      // Deactivate the selected page explicitly before finishing.
      WizardPage selectedPage = wizard.getSelectedPage();
  
      // Deactivated explicitly because finishing does not leave the page through a selection
      // change.
      if (selectedPage instanceof WebAppWizardPage)
        ((WebAppWizardPage)selectedPage).deactivate();
  
      // WebApp pages are finished from last to first. The first that returns false cancels the
      // finish before super runs. Indices below the factory count always yield WebAppWizardPage
      // instances, created here if needed.
      for (int i = m_WebAppWizardPageFactoryList.length - 1; i >= 0; i--)
      {
        WebAppWizardPage wizardPage =
          (WebAppWizardPage)getWizardPage(i);
  
        if (!wizardPage.doFinish(wizard))
          return false;
      }
  
      return super.doFinish(wizard);
    }

  /////////////////////////////////////////////////////////////////////////
  // Instance Variable Declarations
  /////////////////////////////////////////////////////////////////////////

    private WebAppWizardPageFactory[] m_WebAppWizardPageFactoryList;
    private WebAppWizardPage[] m_CreatedWebAppWizardPages;
  }

}
