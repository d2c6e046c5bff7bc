package oracle.jdeveloper.usage.file;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.util.ArraySortedSet;

/**
 * FileList implementation using FileRecords.
 *
 */
final class FileRecordList implements FileList {
    /** Set of FileRecords sorted by file id. */
    private ArraySortedSet _fileSetById;

    /** Version id of list. */
    private long _versionid;

    /** Root URL applying to all FileRecords. */
    private URL _rootURL;

    /**
     * Temporary FileRecord used for fast file id searches. Must use synchronization when using.
     */
    private FileRecord _tempRecord;

    /**
     * Create FileRecordList.
     * @param rootURL root URL of all the records
     * @param arraySet fileid-sorted set of FileRecords
     * @param versionid version of this list
     */
    FileRecordList(URL rootURL, ArraySortedSet arraySet, long versionid) {
        // initFields must run first: lookupRecord locks on _tempRecord, so a null probe record
        // would make every lookup throw.
        initFields();

        _rootURL = rootURL;
        _fileSetById = arraySet;
        _versionid = versionid;
    }

    /**
     * @see oracle.jdeveloper.usage.file.FileList#getRootURL()
     */
    public URL getRootURL() {
        return _rootURL;
    }

    /**
     * @see oracle.jdeveloper.usage.file.FileList#getFileURL(int)
     */
    public URL getFileURL(int fileid) {
        FileRecord record = lookupRecord(fileid);
        return getFileURL(record);
    }

    /**
     * The file path is directory followed by filename, resolved against the shared root. A jar
     * root goes through newJarURL so the path resolves to an entry inside the archive. A null
     * record gives null, which is what getFileURL(int) returns for an unknown id.
     */
    private URL getFileURL(FileRecord record) {
        if (record != null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(record.directory);
            buffer.append(record.filename);

            String filename = buffer.toString();
            URL fileURL = JarUtil.isJarURL(_rootURL) ? URLFactory.newJarURL(_rootURL, filename)
                                                     : URLFactory.newURL(_rootURL, filename);

            return fileURL;
        }

        return null;
    }

    /**
     * @see oracle.jdeveloper.usage.file.FileList#isFileExist(int)
     */
    public boolean isFileExist(int fileid) {
        return lookupRecord(fileid) != null;
    }

    void initFields() {
        _tempRecord = new FileRecord(null, null, 0L, 0, 0L);
    }

    /**
     * The set is ordered by file id, so the shared probe only needs its fileid set. The lock stops
     * another thread from overwriting that id between the assignment and the lookup. Returns null
     * when no record has the id.
     */
    private FileRecord lookupRecord(int fileid) {
        // We share the same temporary key. Must synchronize to avoid
        // concurrency clobbering.
        FileRecord record = null;

        synchronized (_tempRecord) {
            _tempRecord.fileid = fileid;
            record = (FileRecord)_fileSetById.lookup(_tempRecord);
        }

        return record;
    }

    /**
     * @see oracle.jdeveloper.usage.file.FileList#getVersionId()
     */
    public long getVersionId() {
        return _versionid;
    }

    /**
     * Return file ids of files since the specified version id.
     * @param versionid version id
     * @return file ids that have been added or updated since version id
     */
    public int[] getFilesSince(long versionid) {
        // Copy and filter the main record set.
        ArraySortedSet fileSet = new ArraySortedSet(FileTable.DIRNAME_COMPARATOR);
        // The comparison is strict: for versionid 5, records at version 6 or later are returned
        // and records at exactly 5 are not.
        Iterator iterator = _fileSetById.iterator();

        while (iterator.hasNext()) {
            FileRecord record = (FileRecord)iterator.next();

            if (record.versionid > versionid){
                fileSet.add(record);
            }
        }

        return getFileIdsFromFileSet(fileSet);
    }

    /**
     * Return file ids of all files in the list, ordered by FileTable.DIRNAME_COMPARATOR.
     * @return all file ids in list
     */
    public int[] getAllFiles() {
        // This re-sorts a copy by directory name; _fileSetById itself keeps its file id order for
        // lookups.
        ArraySortedSet fileSetByDirName =
            new ArraySortedSet(_fileSetById, FileTable.DIRNAME_COMPARATOR);

        return getFileIdsFromFileSet(fileSetByDirName);
    }

    /**
     * Get URLs of all the files in the list, ordered by FileTable.DIRNAME_COMPARATOR.
     * @return all file URLs
     */
    public URL[] getAllURLs() {
        ArraySortedSet fileSetByDirName =
            new ArraySortedSet(_fileSetById, FileTable.DIRNAME_COMPARATOR);
        int numFiles = fileSetByDirName.size();
        URL[] urlArray = new URL[numFiles];
        Iterator iterator = fileSetByDirName.iterator();

        // The copy is local, so its size cannot change while it is iterated.
        for (int i = 0; i < numFiles; i++) {
            FileRecord record = (FileRecord)iterator.next();
            urlArray[i] = getFileURL(record);
        }

        return urlArray;
    }

    private int[] getFileIdsFromFileSet(ArraySortedSet fileSet) {
        int numFiles = fileSet.size();
        int[] fileidArray = new int[numFiles];
        Iterator iterator = fileSet.iterator();

        for (int i = 0; i < numFiles; i++) {
            FileRecord record = (FileRecord)iterator.next();
            fileidArray[i] = record.fileid;
        }

        return fileidArray;
    }

    /**
     * Get all file records for persistence.
     * @return array of file records
     */
    protected Object[] getAllRecords() {
        // The array comes out in file id order.
        return _fileSetById.toArray();
    }

    /**
     * Return string representation for debugging purposes.
     * @return String for debugging
     */
    public String toString() {
        int count = _fileSetById.size();
        return "count(" + count + ") vid(" + _versionid + ")";
    }
}
