package oracle.jdevimpl.webdav.model;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

/**
 * What an upload takes: the local files, the server folder, the folders whose structure is kept
 * below it, and whether to overwrite.
 */
public interface UploadURLCriteria
{
  /** The local files (Locatable) to upload. */
  public Iterator getElements();

  /** Folder paths whose sub-folders are recreated below the server folder. */
  public List getFileMappedPaths();

  /** The server folder the files go to. */
  public URL getHostUrl();

  public boolean overWrite();
}
