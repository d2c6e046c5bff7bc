/*
 * Starts a background download of the files picked in the download wizard, with a progress monitor
 * sized to the file count. DownloadDetails turns the wizard's shared context into the
 * DownloadCriteria that the download service reads. That covers the picked files, the target
 * folder, the overwrite flag and the directory roots of the navigator selection. commitImpl ends
 * by throwing so the wizard stays open. The worker then reports back through the
 * ToolCommitListener methods, which re-enable the buttons or hide the dialog.
 */
package oracle.jdevimpl.webdav.tool.download;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.webdav.model.DownloadCriteria;
import oracle.jdevimpl.webdav.model.WebDAVServiceFactory;
import oracle.jdevimpl.webdav.nav.HostNavigatorContext;
import oracle.jdevimpl.webdav.resource.WebDAVArb;
import oracle.jdevimpl.webdav.tool.CommonFileWizardModel;
import oracle.jdevimpl.webdav.tool.ToolCommitListener;

/**
 * DownloadCommitListener.  Starts the download of the selected files.
 */
public class DownloadCommitListener extends ToolCommitListener
{
  public DownloadCommitListener(WizardDialog wd)
  {
    super(wd);
  }
    
  protected void commitImpl(TraversableContext tc) throws TraversalException
  {
    // The picked-file list must be present in the context, since its size sets the progress
    // maximum.
    List dnList = (List)tc.get(DownloadWizard.KEY_SELECTION_DOWN_LIST); 
    DeterminateProgressMonitor pMon = 
      new DeterminateProgressMonitor(getWizard(), WebDAVArb.getString(WebDAVArb.DOWNLOAD_PROGRESS), 0, dnList.size());
    
    // The progress window appears only if the work looks like it will run longer than 500 ms.
    pMon.setMillisToDecideToPopup(500);
    pMon.setBarVisible(true);
    pMon.setCloseOnFinish(true);
    
    DownLoadWorker worker = new DownLoadWorker(this, new DownloadDetails(tc), 
                                              WebDAVServiceFactory.createDownload(pMon)); 
    worker.start();
    // keeps the wizard open while the worker runs
    throw new TraversalException(null);
  }

  class DownloadDetails extends CommonFileWizardModel implements DownloadCriteria
  {
    private TraversableContext _travContext;
    private List _mapPaths;
    
    DownloadDetails(TraversableContext tc)
    {
      _travContext = tc;
    }

    public Iterator getDownloadObject()
    {
      return getDownloadFiles().iterator();
    }
    
    public List getFileMappedPaths()
    {
      // Worked out on first use from the navigator selection, then cached for later calls.
      if (_mapPaths == null)
      {
        Context context = (Context)_travContext.get(DownloadWizard.KEY_CONTEXT);
        HostNavigatorContext ctx = new HostNavigatorContext(context);
        _mapPaths = getFileMappedPaths(ctx.getSelectedObjects().iterator());
      }
      return _mapPaths;
    }

    public String getFilePath()
    {
      // The chosen destination folder must be present in the context, otherwise this throws.
      File file = (File)_travContext.get(DownloadWizard.KEY_SELECTION_DOWN_FOLDER);
      return file.getPath();
    }

    public boolean addToActive()
    {
      return false;
    }

    public boolean overWrite()
    {
      // DownloadWizard seeds this flag with Boolean.TRUE, so it is present unless a step removes
      // it.
      return ((Boolean)_travContext.get(DownloadWizard.KEY_LOCATION_OVERWRITE)).booleanValue();
    }
    
    private List getDownloadFiles()
    {
      return (List)_travContext.get(DownloadWizard.KEY_SELECTION_DOWN_LIST);
    }
  }
}
