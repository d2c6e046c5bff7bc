package oracle.jdeveloper.usage.file;

/**
 * A request for the file list of a root, answered in the background.
 */
public interface FileListQueryTask
{
  /** Waits until the list has been made. */
  void waitUntilFinished();

  /** The list, or null before it is made (or when making it was cancelled). */
  FileList getQueryResult();
}
