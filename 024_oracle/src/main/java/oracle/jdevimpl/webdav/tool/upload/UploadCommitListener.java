package oracle.jdevimpl.webdav.tool.upload;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.webdav.model.UploadURLCriteria;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.tool.CommonFileWizardModel;
import oracle.jdevimpl.webdav.tool.ToolCommitListener;

public class UploadCommitListener extends ToolCommitListener
{
  public UploadCommitListener(WizardDialog wd)
  {
    super(wd);
  }
  
  /**
   * Event handling when the user is running through the 
   * Wizard. When the user hits the Finish button this 
   * method gets called.
   */
  protected void commitImpl(TraversableContext tc)
    throws TraversalException
  {
    // Create a post Dialog
    DeterminateProgressMonitor pMon = 
        new DeterminateProgressMonitor(getWizard(), WebDAVArb.getString(WebDAVArb.UPLOAD_PROGRESS),
        0, ((List)tc.get("uploadSelectionFiles")).size());
    // Show the post dialog if required
    pMon.setMillisToDecideToPopup(500); 
    // Display the progress bar
    pMon.setBarVisible(true);
    // Close the dialog once we finish the post
    pMon.setCloseOnFinish(true);
    
    // The progress maximum is the size of the "uploadSelectionFiles" list, so that list must be
    // present when Finish is pressed.
    UploadWorker worker = 
      new UploadWorker(this, new UploadDetails(tc), WebDAVServiceFactory.createUpload(pMon));
    worker.start();
    // Keep the wizard from closing here; the worker carries out the upload.
    throw new TraversalException(null);
  }
  
  /**
   * Reads the wizard's context each time a getter is called, so it sees the final page values
   * rather than a snapshot.
   */
  class UploadDetails extends CommonFileWizardModel implements UploadURLCriteria
  {
    private TraversableContext _travContext;
    private List _mapPaths;

    UploadDetails(TraversableContext tc)
    {
      _travContext = tc;
    }
    
    public Iterator getElements()
    {
      return ((List)_travContext.get("uploadSelectionFiles")).iterator();
    }
    
    public List getFileMappedPaths()
    {
      // Built once from the navigator selection and cached; later calls return the same list even
      // if the selection changes.
      if (_mapPaths == null)
      {
        Context context = (Context)_travContext.get("context");
        HostNavigatorContext ctx = new HostNavigatorContext(context);
        // Get the mapped file Paths
        _mapPaths = 
           getFileMappedPaths(ctx.getSelectedObjects().iterator());                                      
      }
      return _mapPaths;
    }

    public URL getHostUrl()
    {
      // The cast requires a URL under "uploadSystemFolder"; an absent key gives null.
      return (URL)_travContext.get("uploadSystemFolder");
    }

    public boolean overWrite()
    {
      // Throws NullPointerException if "overwrite" is absent; UploadWizard seeds it with TRUE.
      return ((Boolean)_travContext.get("overwrite")).booleanValue();
    }
  }
}
