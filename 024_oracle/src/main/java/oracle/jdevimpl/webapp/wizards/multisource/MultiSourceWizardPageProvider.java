package oracle.jdevimpl.webapp.wizards.multisource;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.model.XmlContext;

/**
 * Base class that supplies the wizard pages of a
 * <code>MultiSourceWizard</code>. Each page comes from a
 * MultiSourcePageProvider returned by getMultiNodePageProviders().
 */
public abstract class MultiSourceWizardPageProvider
{
  /**
   * Constructor
   */
  public MultiSourceWizardPageProvider()
  {
  }
  
  /**
   * Returns the number of wizard pages.
   */
  public int getWizardPageCount()
  {
    // Counts providers, not pages actually added. Unlike the other methods, this expects a
    // non-null list.
    List mnpProviders = getMultiNodePageProviders();
    return mnpProviders.size();
  }
  
  /**
   * Returns the wizard page at the given index, or null if there is no
   * such page.
   * @param count pass in the current wizard page count.
   */
  public WizardPage getWizardPage(int count)
  {
    List mnpProviders = getMultiNodePageProviders();
    // A negative index is not checked here, so List.get throws IndexOutOfBoundsException.
    if (count < mnpProviders.size())
    {
      MultiSourcePageProvider mnpp = (MultiSourcePageProvider)mnpProviders.get(count);
      return mnpp.getWizardPage();
    }
    return null;
  }

  /**
   * Method used to set the current context for all wizard pages which 
   * must share the same context. The pages are only initialized for a
   * GuiXmlContext.
   * @param wizard the current BaseWizard that displays the pages
   * @param context pass in the current context.
   * @param creating pass in the <code>boolean</code> that flags the 
   *        creation of the original document.
   */
  public void setContext(BaseWizard wizard, XmlContext context, boolean creating)
  {
    _xmlContext = context;
    _isCreating = creating;
    // For any other context type the context and flag are stored, but no pages are added to the
    // wizard.
    if (context instanceof GuiXmlContext)
    {
      initializeWizardPages(wizard);
    }
  }
  
  /**
   * Validates every page; returns false as soon as one page fails
   * validation.
   */
  public boolean doFinish(BaseWizard wizard)
  {
    // Stops at the first failing page, so later pages are not validated. A null or empty list
    // accepts the finish.
    List mspProviders = getMultiNodePageProviders();
    if (mspProviders != null)
    {
      Iterator i = mspProviders.iterator();
      while (i.hasNext())
      {
        MultiSourcePageProvider mspp = (MultiSourcePageProvider)i.next();
        if (!mspp.validatePage())
        {
          return false;
        }      
      }
    }
    return true;
  }
  
  /**
   * Dispose the source and underlying wizard pages used by this 
   * MultiSourceWizardPageProvider.
   * 
   * @param doFinish whether the wizard was finished.
   */
  public void dispose(boolean doFinish)
  {
    // Each listener is removed before its provider is disposed, matching what
    // initializeWizardPages added.
    List mspProviders = getMultiNodePageProviders();
    if (mspProviders != null)
    {
      Iterator i = mspProviders.iterator();
      while (i.hasNext())
      {
        MultiSourcePageProvider mspp = (MultiSourcePageProvider)i.next();
        WizardPage wp = mspp.getWizardPage();
        WizardValidateListener wvl = mspp.getWizardValidateListener();
        if (wvl != null)
        {
          wp.removeWizardValidateListener(wvl);
        }
        mspp.dispose(doFinish);
      }
    }
    _xmlContext = null;
  }
  
  /**
   * Sets the current context on all page providers and adds their pages
   * to the wizard.
   * 
   * @param wizard the current wizard that the page belongs to.
   */
  protected void initializeWizardPages(BaseWizard wizard)
  {
    // The list order is the page order. Each provider gets the context before its page is fetched
    // and added.
    List mspProviders = getMultiNodePageProviders();
    if (mspProviders != null)
    {
      Iterator i = mspProviders.iterator();
      while(i.hasNext())
      {
        MultiSourcePageProvider mspp = (MultiSourcePageProvider)i.next();
        mspp.setContext(getXmlContext());
        WizardPage wp = mspp.getWizardPage();
        WizardValidateListener wvl = mspp.getWizardValidateListener();
        if (wvl != null)
        {
          wp.addWizardValidateListener(wvl);
        }
        wizard.addPage(wp); 
      }
    }
  }
  
  /**
   * Returns the MultiSourcePageProvider(s) that supply the wizard pages.
   * The default implementation returns an empty list. 
   * <p>
   * This method can be overloaded to return the specific 
   * provider(s) being displayed in the Wizard pages.
   * @return the list of MultiSourcePageProvider instances.
   */
  protected List getMultiNodePageProviders()
  {
    // The shared immutable empty list means zero pages, so MultiSourceWizard.invoke returns false.
    return Collections.EMPTY_LIST;
  }
  
  /**
   * Returns the title of this MultiSourceWizardPageProvider. When used in a 
   * <code>MultiSourceWizard</code> this title will be displayed as the title for 
   * that wizard.
   */
  public abstract String getWizardTitle();
  
  /**
   * Returns the XmlContext currently associated with this MultiSourceWizardPageProvider.
   */
  public XmlContext getXmlContext()
  {
    return _xmlContext;
  }
   
  /**
   * Returns the creating flag passed to setContext.
   */
  public boolean isCreating()
  {
    return _isCreating;
  }

  private XmlContext _xmlContext;
  private boolean _isCreating;
}
