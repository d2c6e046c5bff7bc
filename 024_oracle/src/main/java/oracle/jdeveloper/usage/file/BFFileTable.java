/*
 * Builds the list of file records under one root URL, either by walking a directory tree or by
 * reading the entry index of a jar. The table hands out a BFFileListQueryTask, whose fetchFileInfo
 * picks the jar or directory walk from the root URL and returns the gathered records as an array.
 * Both walks skip names that start with a dot, check for cancellation between steps, and store
 * file and version ids as -1. Jar entries all share the jar file's modification time, and
 * directory files take an open node's timestamp where one exists.
 */
package oracle.jdeveloper.usage.file;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.JarIndex;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.util.AsyncTask;

/**
 * BFFileTable extends FileTable to enumerate file information using a file
 * system traversal, or the jar index for jar URLs.
 */
final class BFFileTable
extends FileTable
{
    BFFileTable(URL rootURL)
    {
        super(rootURL);
    }

    protected FileListQueryTask createFileListQueryTask()
    {
        return(new BFFileListQueryTask());
    }

    private final class BFFileListQueryTask
    extends FileTable.AbstractFileListQueryTask
    {

        protected FileRecord[] fetchFileInfo()
        throws AsyncTask.CancelledException
        {
            // Sizes the list from the current file set plus 100 spare slots, so a rescan of a
            // similar tree rarely regrows it.
            int         initialSize = (_fileSetByName.size() + 100);
            List   fileList = new ArrayList(initialSize);
            if (JarUtil.isJarURL(_rootURL))
            {
                _fetchJarFileInfo(_rootURL, fileList);
            }
            else
            {
                // The walk starts at the root with an empty relative directory, and each level
                // adds its name and a slash.
                _fetchDirFileInfo(_rootURL, "", fileList);
            }
            int         numRecords = fileList.size();
            FileRecord[]    records = new FileRecord[numRecords];
            // The array already has the exact size, so toArray fills it and returns it.
            return((FileRecord[])fileList.toArray(records));
        }

        /**
         * On IOException the whole list is cleared, so a failed jar read gives an empty result
         * rather than a partial one.
         */
        private void _fetchJarFileInfo(URL jarRootURL, List fileList)
        throws AsyncTask.CancelledException
        {
            try
            {
                bailIfCancelled();
                JarIndex jarIndex = JarUtil.getJarIndex(jarRootURL);
                String[]    entryList = jarIndex.getEntries();
                int         numEntries = entryList.length;
                bailIfCancelled();
                // A null prefix gives rootLen 0, and then every entry in the jar is kept.
                String  rootPrefix = JarUtil.getJarEntry(jarRootURL);
                int         rootLen = ((rootPrefix != null) ? rootPrefix.length() : 0);
                bailIfCancelled();
                URL jarFileURL = JarUtil.getJarFileURL(jarRootURL);
                // One timestamp for the jar file is used for every record from it.
                long     jarModifiedTime = URLFileSystem.lastModified(jarFileURL);
                for (int i = 0; i < numEntries; ++i)
                {
                    bailIfCancelled();
                    String  entry = entryList[i];
                    // With prefix "src/", the entry "src/a/B.java" becomes "a/B.java", and entries
                    // outside the prefix are skipped.
                    if (rootLen > 0)
                    {
                        if (!entry.startsWith(rootPrefix))
                        {
                            continue;
                        }
                        entry = entry.substring(rootLen);
                    }
                    if (entry.length() == 0)
                    {
                        // entry is the root directory itself
                        continue;
                    }
                    char[]  directory;
                    char[]  filename;
                    // For "a/B.java" lastSlash is 1, so the directory is "a/" and the file name is
                    // "B.java". An entry without a slash gets the empty directory.
                    int         lastSlash = entry.lastIndexOf('/');
                    if (lastSlash == -1)
                    {
                        directory = EMPTY_CHARS;
                        filename = entry.toCharArray();
                    }
                    else
                    {
                        // directory and file name arrays are shared through the pool
                        directory = _nameDirectoryPool.add(entry.substring(0, lastSlash + 1));
                        filename = _nameDirectoryPool.add(entry.substring(lastSlash + 1));
                    }
                    // A directory entry ends in a slash and leaves an empty file name, so
                    // directories and dot files are both dropped here.
                    if ((filename.length == 0)
                    || (filename[0] == '.'))
                    {
                        continue;
                    }
                    FileRecord      record = new FileRecord(filename, directory,
                    jarModifiedTime,
                    -1, -1);
                    fileList.add(record);
                }
            }
            catch (IOException e)
            {
                fileList.clear();
            }
        }

        /**
         * currentDir is relative to the root and ends in a slash, for example "" then "a/" then
         * "a/b/", and recursion depth follows the tree depth.
         */
        private void _fetchDirFileInfo(URL dirRootURL, String currentDir,
        List fileList)
        throws AsyncTask.CancelledException
        {
            bailIfCancelled();
            URL dirURL = URLFactory.newDirURL(dirRootURL, currentDir);
            // A null listing is treated as an empty directory.
            URLFileSystem.FileInfo[] dirInfo = URLFileSystem.ls(dirURL);
            int                         numChildren = ((dirInfo != null)
            ? dirInfo.length : 0);
            char[]                      currentDirArray = currentDir.toCharArray();
            for (int i = 0; i < numChildren; ++i)
            {
                bailIfCancelled();
                URLFileSystem.FileInfo  fileInfo = dirInfo[i];
                URL childURL = fileInfo.getURL();
                String  filename = URLFileSystem.getFileName(childURL);
                // Hidden or dotted directories are skipped before the directory test, so they are
                // never descended into.
                if (fileInfo.isHidden()
                || filename.startsWith("."))
                {
                    continue;
                }
                if (fileInfo.isDirectory())
                {
                    // Directory - recurse
                    String  newDir = currentDir + filename + "/";
                    _fetchDirFileInfo(dirRootURL, newDir, fileList);
                }
                else
                {
                    // Regular file
                    Node        node = NodeFactory.find(childURL);
                    // An open node's timestamp is preferred over the file system time, so a file
                    // open in the IDE is dated by its node.
                    long modified = ((node != null) && node.isOpen()
                    ? node.getTimestamp()
                    : fileInfo.lastModified());
                    // All files in one directory share the same currentDirArray instance.
                    FileRecord      record = new FileRecord(filename.toCharArray(),
                    currentDirArray,
                    modified, -1, -1);
                    fileList.add(record);
                }
            }
        }
    }
}
