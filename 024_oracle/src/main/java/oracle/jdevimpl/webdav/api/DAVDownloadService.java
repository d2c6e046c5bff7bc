package oracle.jdevimpl.webdav.api;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.DownloadCriteria;
import oracle.jdevimpl.webdav.model.DownloadObject;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

public class DAVDownloadService extends DAVService implements 
                                       DownloadObject
{
  

  /**
   * Returned by getOperationKey as this operation's key.
   */
  private static final String SKIP_SAVE_FILES_PERSISTENCE_KEY = 
    "WebDAV.Download";
  
  /**
   * Result codes from downloadFile; download writes a different log message for each.
   */
  private static final int DN_SUCC  = 1;
  private static final int DN_FAIL_EXIST_NO  = 2;
  private static final int DN_FAIL  = 3;
  private static final int DN_FAIL_READONLY  = 4;
  
    public DAVDownloadService(DeterminateProgressMonitor dpw)
  {
    super(dpw);
  }

  /**
   * Download everything from the download criteria to the destination
   * folder. (local filesystem).
   *  The download can be done from elements which can be projects, workspaces, directories or files.
   * From the download criteria the file mapped paths may change the subfolders recreation
   */
  public boolean download(DownloadCriteria dlc)
    throws JDevWebDAVException
  {
    String path = dlc.getFilePath();
    //we have teh path....now do a save files check
    
    URL dnURL = URLFactory.newDirURL(path);
    int num = 0;
    // Timestamps are taken before any file is written so reloadBuffers can tell afterwards which
    // open buffers changed on disk.
    HashMap timestampMap = new HashMap();
    //store the timestamps before.
    NodeUtil.storeAllTimestamps(timestampMap);
    // If the user cancels the save prompt, the call returns false before the monitor shows and
    // nothing is downloaded.
    int iSave = saveContains(false, dlc.getDownloadObject());
    if (iSave == OP_CANCEL)
      return false;
    try
    {
      URL fURL;
      
      // The finally block closes the monitor on every exit, including cancel and exceptions.
      getProgressMonitor().display();
      Iterator elms = dlc.getDownloadObject();
      while (elms.hasNext())
      {
          // we need to test if we have pressed the cancel button
          if(progressCancelled())
          {
           NodeUtil.reloadBuffers(timestampMap);
           getProgressMonitor().close();
           return false;
          }

          Locatable elm = (Locatable)elms.next();
           fURL = elm.getURL();
          // translated URL to the local file system
          String relPath= getRelativePath(fURL, dlc.getFileMappedPaths());
          URL dnFldURL=null;
          if(relPath == null)
          {
            // create absolute path
            dnFldURL = URLFactory.newFileURL(fURL.getPath());
          } 
          else
          {
            // create relative path
            dnFldURL= URLFactory.newURL(dnURL, relPath);
          }
          // check if a target folder URL as well else create it
         if(!URLFileSystem.exists(dnFldURL))
         {
          // If a folder cannot be created, the whole download aborts with an exception and earlier
          // files stay on disk.
          if(!URLFileSystem.mkdirs(dnFldURL))
            throw new JDevWebDAVException(WebDAVResource.formatRes(this, "NLSResource",
                                         "ERR_NEW_FOLDER_ON_SRV",
                                         new Object[]{dnFldURL.getPath()}));
        }

         // Applies the user's save choice to this element before its file is overwritten.
         saveElm(iSave, elm);
         // Only exceptions stop the loop; other failures are logged and the loop continues.
         int dload = downloadFile(fURL, // the URL of the file from which we download.
                      dnFldURL, //  where we donwload, local file system
                      dlc.overWrite(), 
                      dlc.addToActive()); // flag to tell if we have to add it to active project/workspace.
                
         if(dload == DN_SUCC)
         {
            writeMsg(17, URLFileSystem.getPath(fURL));
         }
         else if(dload == DN_FAIL_EXIST_NO )
         {
              writeMsg(15, URLFileSystem.getPath(fURL));
         }
         else if (dload == DN_FAIL_READONLY)
            writeMsg(16, URLFileSystem.getPath(fURL));
         else if(dload == DN_FAIL )
            writeMsg(14, URLFileSystem.getPath(fURL));
              
        // Every processed element advances the progress, whatever its result.
        num++;
        updateProgress(num);
     }
     NodeUtil.reloadBuffers(timestampMap);     
    }
    finally
    {
      getProgressMonitor().close();
    }
    return true;
   }    






  /// override from DAVService
  protected String getOperationKey()
  { 
    return SKIP_SAVE_FILES_PERSISTENCE_KEY; 
  }
  
  protected String getSingleSaveMassage(String file)  
  {     
    return WebDAVArb.format(WebDAVArb.SAVE_MESSAGE_DOWNLOAD_SINGLE_FILE, file);    
  }
  
  protected String getMultiSaveMessage()  
  { 
    return WebDAVArb.getString(WebDAVArb.SAVE_MESSAGE_DOWNLOAD);    
  }

  
  /**
   * Adds the downloaded element to the active project.
   *  element The element to add to the project.
   * osPath the OSpath, on hte filesystem of the downloaded files.
   */  
  private void addToActiveProject(Locatable element, String osPath ) 
    throws JDevWebDAVException
  {
     Project aProject = Ide.getActiveProject();
     String filename = element.getURL().getFile();
     // The name keeps its leading '/', so osPath + filename joins without adding a separator, e.g.
     // "/dav/a/B.java" gives "/B.java".
     filename =  filename.substring(filename.lastIndexOf('/'));
     
     try
     {
       // create the new node and add directly to the model, so the
       // FyleNodeFactory, can unile all the implementation types
      Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(osPath + filename));
        // add the new nother to the model..
      if(!aProject.containsChild(node) &&
        aProject.canAdd(node))
          aProject.add(node, "oracle.ide.model.ResourcePaths/resourcesContentSet");
   }
   catch (IllegalAccessException ae)
    {
      throw new JDevWebDAVException(WebDAVResource.formatRes(this,  "NLSResource",
            "ERR_ADD_PROJECT", 
             element.getURL()), ae);
    }
    catch (InstantiationException ae)
    {
      throw new JDevWebDAVException(WebDAVResource.formatRes(this,  "NLSResource",
            "ERR_ADD_PROJECT", 
             element.getURL()), ae);
    }
  }

    
  /**
   * Adds the downloaded element to the active Workspace.
   *  element The element to add to the Workspace.
   * osPath the OSpath, on hte filesystem of the downloaded files.
   */  
  private void addToActiveWorkspace(Locatable element, String osPath ) 
  throws JDevWebDAVException
  {
     Workspace aWk = Ide.getActiveWorkspace();
     String filename = element.getURL().getFile();
     // The name keeps its leading '/', so osPath + filename joins without adding a separator.
     filename =  filename.substring(filename.lastIndexOf('/'));
     try
     {
       // create the new node and add directly to the model, so the
       // FyleNodeFactory, can unile all the implementation types
      Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(osPath + filename));
        // add the new nother to the model..
      if(!aWk.containsChild(node) &&
        aWk.canAdd(node))
          aWk.add(node, true);
    }
    catch (IllegalAccessException ae)
    {
      throw new JDevWebDAVException(WebDAVResource.formatRes(this,  "NLSResource",
            "ERR_ADD_WORKSPACE",
            element.getURL()), ae);
    }
    catch (InstantiationException ae)
    {
      throw new JDevWebDAVException(WebDAVResource.formatRes(this,  "NLSResource",
            "ERR_ADD_WORKSPACE",
            element.getURL()), ae);
    }
  }

  /**
   * Downloads a single file from the WebDAV repository from  a source to
   * a target folder.
   *
   *  fURL - the URL source of the file to download from the ressource.
   *  dnFldURL a URL on  the target folder.
   *  overwrite a flag toz tell if we have to overwrite the download
   * addToActive a flag for adding the file to the active project
   * (not used here)
   */

  private int downloadFile(URL fURL, URL dnFldURL,  boolean overWrite,
                              boolean addToActive)
    throws JDevWebDAVException
  {
    // The target file is the target folder plus the remote file's name.
    URL downURL = URLFactory.newURL(dnFldURL,
                                  URLFileSystem.getFileName(fURL));

    // If the file exists and overwriting is off, nothing is copied.
    if(!overWrite && (URLFileSystem.exists(downURL)))
      return DN_FAIL_EXIST_NO;
    else
       return download(fURL, downURL);
  }


         private int download(URL fURL, URL tFile)
    throws JDevWebDAVException
  {
    int stat=DN_FAIL;

    try
     {
         File file = new File(URLFileSystem.getPath(tFile));
         // A read-only existing file is reported as a result, not thrown. A missing file is
         // created by the copy.
         if (file.exists() && (!file.canWrite()))
             stat= DN_FAIL_READONLY;
         else
         {
             URLFileSystem.copy(fURL, file);
             stat= DN_SUCC;
          }
     }
     catch (Exception io)
     {
          // Any failure of the copy aborts the whole download, not just this file.
          throw new JDevWebDAVException(
                        WebDAVResource.formatRes(this, "NLSResource",
                        "ERR_DOWNLOAD" ,
                        URLFileSystem.getFileName(fURL)), io);
     }
     return stat;
  }
}
