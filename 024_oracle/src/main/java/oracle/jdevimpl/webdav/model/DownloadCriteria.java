package oracle.jdevimpl.webdav.model;

import java.util.Iterator;
import java.util.List;

/**
 * What a download takes: the server files, the local folder, the folders whose structure is kept
 * below it, and whether to overwrite and add the files to the active project.
 */
public interface DownloadCriteria
{
  /** The local folder the files go to. */
  public String getFilePath();

  /** The server files (Locatable) to download. */
  public Iterator getDownloadObject();

  /** Folder paths whose sub-folders are recreated below the local folder. */
  public List getFileMappedPaths();

  public boolean overWrite();

  public boolean addToActive();
}
