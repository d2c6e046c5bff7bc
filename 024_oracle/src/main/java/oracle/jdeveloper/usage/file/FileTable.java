package oracle.jdeveloper.usage.file;

import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import oracle.ide.util.ArraySortedSet;
import oracle.jdeveloper.usage.util.BackgroundTask;
import oracle.jdeveloper.usage.util.CharArrayPool;

/**
 * The files under one root URL, read again on each query. A file keeps its file id from one
 * reading to the next; a file that is new or whose modification time changed gets the new
 * version id of the table, so that a reader can ask which files changed since the list it had.
 * Subclasses say how the files are found.
 */
abstract class FileTable
{
  static final char[] EMPTY_CHARS = new char[0];

  /** Orders file records by directory, then file name. */
  static final Comparator DIRNAME_COMPARATOR = new Comparator()
  {
    public int compare(Object o1, Object o2)
    {
      FileRecord r1 = (FileRecord)o1;
      FileRecord r2 = (FileRecord)o2;
      int c = compareChars(r1.directory, r2.directory);
      return c != 0 ? c : compareChars(r1.filename, r2.filename);
    }
  };

  /** Orders file records by file id. */
  static final Comparator FILEID_COMPARATOR = new Comparator()
  {
    public int compare(Object o1, Object o2)
    {
      int id1 = ((FileRecord)o1).fileid;
      int id2 = ((FileRecord)o2).fileid;
      return id1 < id2 ? -1 : (id1 == id2 ? 0 : 1);
    }
  };

  protected final URL _rootURL;

  /** The records of the last reading, by directory and name. */
  protected ArraySortedSet _fileSetByName = new ArraySortedSet(DIRNAME_COMPARATOR);

  /** Shares the directory and file name arrays of the records. */
  protected final CharArrayPool _nameDirectoryPool = new CharArrayPool();

  private int _nextFileId = 1;
  private long _versionid;
  private BackgroundTask _currentTask;

  protected FileTable(URL rootURL)
  {
    _rootURL = rootURL;
  }

  /** A new task that reads the files under the root. */
  protected abstract FileListQueryTask createFileListQueryTask();

  /**
   * The task that reads the files: one that is still running is shared, otherwise a new one
   * reads them again.
   */
  synchronized BackgroundTask getFileListQueryTask()
  {
    if (_currentTask == null || _currentTask.isFinished())
    {
      _currentTask = (BackgroundTask)createFileListQueryTask();
    }
    return _currentTask;
  }

  /**
   * Takes a new reading: gives new files their ids, dates new and changed files with the next
   * version, and returns the list.
   */
  synchronized FileList update(FileRecord[] found)
  {
    long nextVersion = _versionid + 1;
    boolean changed = false;
    ArraySortedSet byName = new ArraySortedSet(DIRNAME_COMPARATOR);
    for (int i = 0; i < found.length; i++)
    {
      FileRecord record = found[i];
      FileRecord old = (FileRecord)_fileSetByName.lookup(record);
      if (old == null)
      {
        record.fileid = _nextFileId++;
        record.versionid = nextVersion;
        changed = true;
      }
      else
      {
        record.fileid = old.fileid;
        if (old.modified != record.modified)
        {
          record.versionid = nextVersion;
          changed = true;
        }
        else
        {
          record.versionid = old.versionid;
        }
      }
      byName.add(record);
    }
    if (byName.size() != _fileSetByName.size())
    {
      changed = true;
    }
    if (changed)
    {
      _versionid = nextVersion;
    }
    _fileSetByName = byName;
    return new FileRecordList(_rootURL, new ArraySortedSet(byName, FILEID_COMPARATOR), _versionid);
  }

  /**
   * The task that reads the files of this table; its result is the new file list.
   */
  abstract class AbstractFileListQueryTask extends BackgroundTask implements FileListQueryTask
  {
    private FileList _result;

    /** The files under the root as they are now (ids and versions not set yet). */
    protected abstract FileRecord[] fetchFileInfo() throws CancelledException;

    protected Object runImpl() throws CancelledException
    {
      FileRecord[] found = fetchFileInfo();
      bailIfCancelled();
      _result = update(found);
      return _result;
    }

    public FileList getQueryResult()
    {
      return _result;
    }
  }

  private static int compareChars(char[] a, char[] b)
  {
    int n = Math.min(a.length, b.length);
    for (int i = 0; i < n; i++)
    {
      if (a[i] != b[i])
      {
        return a[i] - b[i];
      }
    }
    return a.length - b.length;
  }
}
