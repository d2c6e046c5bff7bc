package oracle.jdevimpl.webdav.api;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.WebDAVResource;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.UploadObjects;
import oracle.jdevimpl.webdav.model.UploadURLCriteria;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * This class provide WebDAV Upload functionality for the different types of Array
 * for upload.
 * If exception occurs then the JDevWebDAVException will be thrown.
 */
public class DAVUploadService extends DAVService implements UploadObjects
{
  private static final String SKIP_SAVE_FILES_PERSISTENCE_KEY = "WebDAV.Upload";
  /**
   * Constructor set up by initializing the Progress Bar Dialog.
   */
  public DAVUploadService( DeterminateProgressMonitor pw ) {
    super( pw );
  }

  /**
   * <p>Upload the given list of files and folder into the server.
   * While uploading url can be mapped.</p>
   * @param details contains details, which is required for
   *        upload operation.
   * @return boolean Status of the upload operation true or false.
   * @throws JDevWebDAVException
   */
  public boolean upload( UploadURLCriteria details )
    throws JDevWebDAVException
  {
    URL hostURL = details.getHostUrl();
    boolean stat = false;
    int iSave = OP_NODIRTY;
    int num = 0;

    // Asks about unsaved elements before anything is sent; cancelling there returns false before
    // the progress dialog is shown or any folder is created.
    iSave = saveContains( false, details.getElements() );
    if ( iSave == OP_CANCEL )
    {
      return false;
    }

    // The finally block closes the progress monitor on every exit, including the cancel return and
    // any exception thrown while uploading.
    try
    {
      getProgressMonitor().display();

      String filename;


      URL upURL;
      URL upFldURL;
      URL fURL;
      String relPath;

      for ( Iterator elms = details.getElements(); elms.hasNext(); ) {
        // Cancellation is checked once per element, before it is processed, so elements already
        // uploaded stay on the server.
        if (progressCancelled()) {
          return false;
        }

        Locatable elm = (Locatable) elms.next();
        fURL = elm.getURL();
        relPath = getRelativePath( fURL, details.getFileMappedPaths());

        // Strips a drive prefix, so a Windows path such as "C:/src/a" becomes "src/a" before it is
        // appended to the host URL.
        relPath = removeDrive(relPath);

        // Null here means getRelativePath gave no path, or the path was only a drive prefix; the
        // local directory of the file is then appended under the host path instead.
        if ( relPath == null )
        {
          // Keeps the protocol, user info, host, port, query and ref of the host URL and extends
          // only its path.
          String dirPath = removeDrive( HostUtil.getDirPath( fURL ) );
          upFldURL = URLFactory.newURL( hostURL.getProtocol(),
                                        hostURL.getUserInfo(),
                                        hostURL.getHost(),
                                        hostURL.getPort(),
                                        hostURL.getPath() +
              ( dirPath == null ? "" : dirPath ),
                                        hostURL.getQuery(),
                                        hostURL.getRef() );
        } else
        {
          upFldURL = URLFactory.newURL( hostURL, relPath );
        }

        // An existing folder is reused; if it cannot be created, the whole upload aborts with an
        // exception and the files already sent remain.
        if ( !URLFileSystem.exists(upFldURL) &&
             !URLFileSystem.mkdirs( upFldURL ) )
        {
          throw new JDevWebDAVException(
            WebDAVResource.formatRes(this, "NLSResource",
                                     "ERR_NEW_FOLDER_ON_SRV",
                                     new Object[]
                                     {upFldURL.getPath()}) );
        }

        // The element is saved, according to the earlier choice, just before it is read, so the
        // uploaded content matches the editor.
        saveElm(iSave, elm);

        filename = URLFileSystem.getFileName( fURL );
        // The server file keeps the local file name.
        upURL    = URLFactory.newURL( upFldURL, filename );

        boolean fSuc = DAVResource.createFile(upURL, fURL,
                                              details.overWrite());

        if ( fSuc )
        {
          writeMsg( "UPLOAD_SUC", URLFileSystem.getPlatformPathName( fURL ) );
        } else if ( !details.overWrite() )
        {
          writeMsg( "UPLOAD_FAIL_OVERWRITE",
                    URLFileSystem.getPlatformPathName( fURL ) );
        } else
        {
          writeMsg( "UPLOAD_FAIL", URLFileSystem.getPlatformPathName( fURL ) );
        }

        // Counts failed uploads too, so progress advances for every element processed.
        num++;
        updateProgress( num );
        stat = true;

      }
    } finally
    {
      getProgressMonitor().close();
    }
    // Reached only when the loop completes; per-file failures are reported through messages only.
    return true;
  }

   /**
    * Retrieves the key that is used to determine whether
    * the files are to be saved on behalf of this operation.
    */
	protected String getOperationKey()  {
    return SKIP_SAVE_FILES_PERSISTENCE_KEY;
  }

  /**
   * Returns the message to be issued if a single document is to be saved.
   */
  protected String getSingleSaveMassage(String file)
  {
    return WebDAVArb.format(WebDAVArb.SAVE_MESSAGE_UPLOAD_SINGLE_FILE, file );
  }

  /**
   * Returns the message to be issued if there are multiple documents to be
   * saved.
   */
  protected String getMultiSaveMessage() {
    return WebDAVArb.getString(WebDAVArb.SAVE_MESSAGE_UPLOAD );
  }

  /**
   * To remove the drive letter from the path (Eg: x:) for windows platforms.
   */
  private String removeDrive( String relPath )
  {
    // Examples: "C:/a/b" gives "a/b" and "/C:/a" gives "a"; "C:", "C:/", "/C:" and "/C:/" give
    // null. The character after the colon is dropped as a separator.
    if (relPath == null)
      return null;

    int len = relPath.length();

    if ( (len > 1) && ( relPath.charAt( 1 ) == ':' ) )
    {
      if ( len > 3 )
        return relPath.substring( 3 );
      return null;
    } else
    if ( (len > 2 ) && ( relPath.charAt( 2 ) == ':' ) )
    {
      if ( len > 4 )
        return relPath.substring( 4 );
      return null;
    }
    return relPath;
  }

  /**
   * Uploads the children of a container, placing each one under hostURL by its path relative to
   * contURL, and recurses into children that may have children. Cancellation is checked before
   * each child.
   */
  private void uploadContainer(Element elm,
                                   URL hostURL, URL contURL, boolean overWrite,
                                   int iSave)
      throws JDevWebDAVException
  {
    for (Iterator it = elm.getChildren(); it.hasNext() &&
         !getProgressMonitor().isCancelled(); )
    {
      Element child = (Element) it.next();
      URL chFileURL = ((Locatable) child).getURL();

      String relPath     = URLFileSystem.toRelativeSpec(chFileURL, contURL);
      String filename    = null;
      URL upFldURL = null;

      // For "sub/x.txt" the folder is "sub" under hostURL; a name with no slash goes directly into
      // hostURL.
      int l = relPath.lastIndexOf('/');
      if (l > -1)
      {
        relPath  = relPath.substring(0, l);
        upFldURL = URLFactory.newDirURL(hostURL, relPath);
      } else
      {
        upFldURL = hostURL;
      }

      // An existing folder is reused; any failure to create the folder aborts the whole walk with
      // an exception.
      if ( !URLFileSystem.exists(upFldURL) &&
           !URLFileSystem.mkdirs(upFldURL) )
      {
        throw new JDevWebDAVException(
            WebDAVResource.formatRes(this, "NLSResource",
                                     "ERR_NEW_FOLDER_ON_SRV",
                                     new Object [] {upFldURL.getPath()}) );
      }

      filename = URLFileSystem.getFileName(chFileURL);
      // Save the element if its dirty
      saveElm(iSave, (Locatable)child);

      boolean stat = DAVResource.createFile(URLFactory.newURL(upFldURL, filename), chFileURL,
                                            overWrite);
      if (stat)
        writeMsg("UPLOAD_SUC", filename);
      else
        writeMsg("UPLOAD_FAIL", filename);

      // The child's folder becomes the new host and its own URL the new base for relative paths.
      if ( child.mayHaveChildren() )
        uploadContainer(child, upFldURL, chFileURL, overWrite, iSave);
    }
  }
}
