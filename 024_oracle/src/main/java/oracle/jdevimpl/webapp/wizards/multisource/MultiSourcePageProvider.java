package oracle.jdevimpl.webapp.wizards.multisource;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.help.HelpSystem;

/**
 * One page of a multi-source wizard: the panel of its source info provider under its title,
 * with its help topic. The page is made the first time it is asked for, after the context was
 * set; disposing the provider lets the next context make a new page.
 */
public abstract class MultiSourcePageProvider
{
  private WizardPage _page;
  private boolean _enabled = true;

  /** The provider of the page's panel and of the object it edits. */
  protected abstract SourceInfoProvider getNodeInfoProvider();

  protected abstract String getHelpID();

  protected abstract String getTitle();

  public void setContext(XmlContext xmlContext)
  {
    getNodeInfoProvider().setContext(xmlContext);
  }

  public WizardPage getWizardPage()
  {
    if (_page == null)
    {
      SourceInfoProvider provider = getNodeInfoProvider();
      _page = new WizardPage(provider.getPanel(), getTitle());
      _page.setEnabled(_enabled);
      HelpSystem.getHelpSystem().registerTopic(provider.getPanel(), getHelpID());
    }
    return _page;
  }

  /** Whether the wizard shows the page. */
  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
    if (_page != null)
    {
      _page.setEnabled(enabled);
    }
  }

  /** Whether the page's values may be finished with: any are. */
  public boolean validatePage()
  {
    return true;
  }

  /** The listener checking the page when the user leaves it: none. */
  public WizardValidateListener getWizardValidateListener()
  {
    return null;
  }

  public void dispose(boolean finished)
  {
    getNodeInfoProvider().dispose(finished);
    _page = null;
  }
}
