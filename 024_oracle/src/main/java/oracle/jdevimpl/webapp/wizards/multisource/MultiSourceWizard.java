package oracle.jdevimpl.webapp.wizards.multisource;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Ide;

/**
 * Base class for a wizard whose pages are supplied by a
 * MultiSourceWizardPageProvider.
 */
public abstract class MultiSourceWizard
{
  /**
   * Performs the work to start up and run the wizard.
   * @param context the xmlContext that will be given to each wizard page,
   *        in order to add, delete or modify the xml.
   * @param dispose true if the wizard should be disposed after the dialog
   *        has been closed.
   * @return true if the wizard has successfully processed, false if 
   *        has been cancelled or if there are no wizard pages 
   */
  public boolean invoke(XmlContext context, boolean dispose)
  {
    // With no provider there is nothing to show, so no dialog is built.
    MultiSourceWizardPageProvider provider = getMultiNodeWizardPageProvider();
    if (provider == null) 
      return false;
      
    WizardDialog wd = _wd;
    BaseWizard wizard = _wizard;
    
    // The dialog is built once and reused on later calls until it is disposed. On those later
    // calls the passed context is ignored.
    if (wd == null)
    {    
      wizard = createWizard(true);
      provider.setContext(wizard, context, true);
      // Checked after setContext, because setContext is what adds the pages. With zero providers,
      // false is returned and the new wizard is not kept.
      int pages = provider.getWizardPageCount();
      if (pages == 0)
        return false;

      wd = createDialog(wizard, Ide.getMainWindow());
      wizard.setHelpAvailable(true);
      wd.setWizardTitle(provider.getWizardTitle());
      _wizard = wizard;
      _wd = wd;
    }      
    boolean result = wd.runDialog();
    // With dispose false, the dialog is kept for the next invoke, so call dispose() when finished
    // with it.
    if (dispose)
    {    
      _disposeWizard(wd, wizard, provider, result);    
    }
    return result;
  }

  /**
   * Perform cleanup necessary when this wizard is no longer in use.
   */
  public void dispose()
  {
    // Always passes true for doFinish, whatever way the dialog last closed.
    if (_wd != null && _wizard != null)
    {
      MultiSourceWizardPageProvider provider = getMultiNodeWizardPageProvider();  
      _disposeWizard(_wd, _wizard, provider, true);
    }
  }
  
  /**
   * Returns the MultiSourceWizardPageProvider used by this MultiSourceWizard
   * instance.
   */
  public abstract MultiSourceWizardPageProvider getMultiNodeWizardPageProvider();
  
  /*
   * Method to create the BaseWizard used in this MultiSourceWizard.
   * The default implementation always creates a ReentrantWizard that
   * only finishes when the page provider accepts the finish.
   * 
   * @param bl not used by the default implementation.
   * @return the wizard created.
   */
  protected BaseWizard createWizard(boolean bl)
  {
    return new ReentrantWizard()
               {
                 public Dimension getPreferredSize()
                 {
                   return _getPrefSize(this);
                 }
                 
                 // Finish completes only when every page validates; otherwise the wizard stays
                 // open.
                 protected void doFinish()
                 {
                   if (getMultiNodeWizardPageProvider().doFinish(this))
                   {
                     super.doFinish();
                   }
                 }
               };
  }
  
  /*
   * Method to create the WizardDialog where the BaseWizard will be
   * parented.
   * 
   * @param wizard the properly created BaseWizard.
   * @param parentFrame the parent frame where the WizardDialog will be parented.
   * @return the WizardDialog that was created.
   */
  protected WizardDialog createDialog(BaseWizard wizard,
                                           Frame parentFrame)
  {
    return new WizardDialog(wizard, parentFrame)
               {
                 public Dimension getPreferredSize()
                 {
                   return _getPrefSize(wizard);
                 }
               };
  }
  
  
  
  /**
   * The provider is disposed at once. The Swing objects are disposed later on the event thread,
   * after the current event finishes. The fields are cleared now so the next invoke builds a new
   * dialog.
   */
  private void _disposeWizard(WizardDialog d, BaseWizard wizard, 
                              MultiSourceWizardPageProvider provider, boolean doFinish)
  {
    provider.dispose(doFinish);
    Runnable r = new Runnable()
                 {
                   public void run()
                   {
                     d.dispose();
                     wizard.dispose();
                     wizard.removeAll();
                   }
                 };
    SwingUtilities.invokeLater(r);
    _wizard = null;
    _wd = null;
  }

  /*
   * Computes a preferred size large enough for every page of the
   * given wizard, plus a margin.
   */
  private Dimension _getPrefSize(BaseWizard wizard)
  {
    // Largest width and largest height across all pages plus a margin; pages of 300x200 and
    // 250x350 give 325x370.
    Dimension d = new Dimension();
    for (int i = 0; i < wizard.getPageCount(); i++)
    {
      Dimension p = wizard.getPageAt(i).getContent().getPreferredSize();
      if (p.width > d.width)
        d.width = p.width;
      if (p.height > d.height)
        d.height = p.height;
    }
    d.height += 20;
    d.width += 25;
    return d;
  }

  
  private BaseWizard _wizard;
  private WizardDialog _wd;
}
