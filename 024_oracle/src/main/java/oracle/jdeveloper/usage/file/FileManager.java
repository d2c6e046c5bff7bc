/*
 * Hands out file lists for root URLs. One FileTable per root URL is kept in a synchronized map,
 * created as a BFFileTable on first request and reused by later queries for that root.
 * getFileListQueryTask wraps the table's query task in a QueryWrapper run through one shared
 * TaskMultiplexer, and getFileList blocks on such a wrapper and returns its result, which stays
 * null if the task produced none.
 */
package oracle.jdeveloper.usage.file;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.usage.util.BackgroundTask;
import oracle.jdeveloper.usage.util.TaskMultiplexer;

public final class FileManager
{
    /**
     * Locking the map means two first requests for the same root create just one table, and tables
     * are never removed from it here.
     */
    protected static FileTable lookupFileTable(URL rootURL)
    {
        synchronized (_tableMap)
        {
            FileTable result = (FileTable)_tableMap.get(rootURL);
            if (result == null)
            {
                result = new BFFileTable(rootURL);
                _tableMap.put(rootURL, result);
            }
            return(result);
        }
    }

    private static Map _tableMap = new HashMap(10);

    /**
     * Blocks the calling thread until the wrapped query finishes.
     */
    public static FileList getFileList(URL rootURL)
    {
        FileListQueryTask   queryTask;
        queryTask = getFileListQueryTask(rootURL);
        queryTask.waitUntilFinished();
        FileList            fileList = queryTask.getQueryResult();
        return(fileList);
    }


    /**
     * Each call makes a new wrapper, but wrappers for the same root share one FileTable.
     */
    public static FileListQueryTask getFileListQueryTask(URL rootURL)
    {
        FileTable    fileTable = lookupFileTable(rootURL);
        return(new QueryWrapper(fileTable, MULTIPLEXER));
    }

    private FileManager()
    {
    }

    // all file list queries share a single queue
    private static final TaskMultiplexer MULTIPLEXER =
        new TaskMultiplexer("UsageFileManagerQueue");

    private static final class QueryWrapper
    extends TaskMultiplexer.TaskWrapper
    implements FileListQueryTask
    {
        private QueryWrapper(    FileTable fileTable,
            TaskMultiplexer multiplexer)
        {
            // initializeComplete is called only after initFields has run and _fileTable is set.
            super(multiplexer);
            initFields();
            _fileTable = fileTable;
            initializeComplete();
        }

        /**
         * The background work comes from the table's getFileListQueryTask, and the wrapper only
         * copies out its result.
         */
        protected BackgroundTask getSharedBackgroundTask()
        {
            return(_fileTable.getFileListQueryTask());
        }

        /**
         * A null result from the task leaves the wrapper's earlier result in place.
         */
        protected void saveResults(BackgroundTask task)
        {
            FileListQueryTask queryTask = (FileListQueryTask)task;
            FileList             result = queryTask.getQueryResult();
            if (result != null)
            {
                setQueryResult(result);
            }
        }

        void initFields()
        {
            _fileListResult = null;
        }

        private void setQueryResult(FileList fileListSnapshot)
        {
            _fileListResult = fileListSnapshot;
        }

        public FileList getQueryResult()
        {
            return(_fileListResult);
        }

        private FileTable  _fileTable;
        private FileList    _fileListResult;
    }
}
