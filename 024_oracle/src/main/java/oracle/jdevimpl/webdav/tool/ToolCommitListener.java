/*
 * Base for wizard commits that hand the real work to a background worker. commit remembers the
 * wizard callbacks, greys out the three wizard buttons and calls the subclass's commitImpl.
 * Afterwards the worker reports back through the WorkerNotification methods. A cancel or a failure
 * turns the buttons back on, and a finish hides the wizard dialog. workerCancelled and
 * workerFailed use the callbacks stored by commit, so they only work after commit has run.
 */
package oracle.jdevimpl.webdav.tool;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.CommitListener;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdevimpl.webdav.api.DAVErrorHandler;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * A base class for Worker Classes.
 */
public abstract class ToolCommitListener implements WorkerNotification, 
                                                    CommitListener
{
  private WizardDialog _wizard;
  /**
   * Set only in commit and null before it.
   */
  private WizardCallbacks _callbacks;
  
  public ToolCommitListener(WizardDialog wd)
  {
    _wizard = wd;
  }
  
  public void checkCommit(ApplyEvent event) throws TraversalException {}

  public void commit(ApplyEvent event) throws TraversalException 
  {
    _callbacks = event.getTraversableContext().getWizardCallbacks();
    _callbacks.wizardEnableButtons(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
    commitImpl(event.getTraversableContext());
  }
  
  public void rollback(ApplyEvent event) { }
  public void cancel(ApplyEvent event) { }
  
  /**
   * Worker was cancelled
   */
  public void workerCancelled()
  {
    _callbacks.wizardEnableButtons(Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
  } 
  /**
   * Error occurred
   */
  public void workerFailed(Exception ex)
  {
    // The error is shown under a localized title before the buttons are enabled again, so the user
    // can retry or go back.
    DAVErrorHandler.reportError(WebDAVArb.getString(WebDAVArb.ERROR_TITLE), ex);  
    _callbacks.wizardEnableButtons(Boolean.TRUE, Boolean.TRUE, Boolean.TRUE);
  }
  
  public void workerFinished()
  {
      _wizard.setVisible(false);
  }
  
  protected WizardDialog getWizard()
  {
    return _wizard;
  }
  
  protected abstract void commitImpl(TraversableContext tc) throws TraversalException;
}
