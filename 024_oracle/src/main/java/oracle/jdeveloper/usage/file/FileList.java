package oracle.jdeveloper.usage.file;

import java.net.URL;

/**
 * A snapshot of the files under one root URL. Each file has a file id that stays the same
 * while the file exists, and the version id of the list in which it was added or last changed.
 */
public interface FileList
{
  URL getRootURL();

  /** The URL of the file with that id, or null if the list has none. */
  URL getFileURL(int fileid);

  boolean isFileExist(int fileid);

  /** The version of the list: it grows whenever a file is added, changed or removed. */
  long getVersionId();

  /** Ids of the files added or changed after that version. */
  int[] getFilesSince(long versionid);

  int[] getAllFiles();

  URL[] getAllURLs();
}
