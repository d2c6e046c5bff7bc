/*
 * Measures raw read speed through IOQueue. A static initializer enables the BFLibrarian with its
 * own work directory and registers the .java extension. main then lists every file under a fixed
 * directory and keeps only URLs recognized as plain text. It sends them all to one IOQueue and
 * drains completed requests until the queue reports it is empty, printing elapsed time and counts
 * for each phase. Classes are looked up by name through classForName and cached in static fields.
 */
package oracle.jdeveloper.usage.io;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.jdeveloper.usage.file.FileList;
import oracle.jdeveloper.usage.file.FileManager;
import oracle.jdeveloper.usage.lib.BFLibrarian;

/**
 * IOTester tester harness that measures raw I/O performance using IOQueue.
 * 
 */
public class IOTester {
    // Source directory to scan for files to read.
    private static final String TEST_DIR = "w:/jdev/src/java";

    // Temporary directory used for the BFLibrarian work area.
    private static final String TEMP_DIR = "c:/temp/iotester";

    /**
     * These start null and are filled on first use, so each class name goes through classForName
     * at most once while this class stays loaded.
     */
    private static Class cachedTextNodeClass;
    private static Class cachedJavaClassNodeClass;
    private static Class cachedUnrecognizedTextNodeClass;
    private static Class cachedJavaSourceNodeClass;

    static {
        // Enable the BFLibrarian.
        System.getProperties().put("ENABLE_BFLIBRARIAN", "true");

        // Give the test class some dedicated disk space.
        URL persistenceURL = URLFactory.newDirURL(TEMP_DIR);
        // The directory is created before the librarian is pointed at it, so its work area exists
        // on first use.
        URLFileSystem.mkdirs(persistenceURL);
        BFLibrarian.setOverrideLocation(TEMP_DIR);

        // Ensure Java extension is registered.
        Class sourceNodeClass = cachedJavaSourceNodeClass;

        if (sourceNodeClass == null) {
            sourceNodeClass = classForName("oracle.jdeveloper.model.JavaSourceNode");
            cachedJavaSourceNodeClass = sourceNodeClass;
        }

        // This runs before main, so the Recognizer.recognizeURL calls below already know that
        // .java URLs map to this source node class.
        Recognizer.mapExtensionToClass(".java", sourceNodeClass);
    }

    public static void main(String[] args) {
        System.out.println("Fetching list of files for: " + TEST_DIR);
        long start = System.currentTimeMillis();
        URL dirURL = URLFactory.newDirURL(TEST_DIR);
        FileList fileList = FileManager.getFileList(dirURL);
        // Only the FileManager lookup is timed; building the URL array with getAllURLs happens
        // after the clock stops.
        long total = System.currentTimeMillis() - start;
        URL[] allURLs = fileList.getAllURLs();
        // A null array counts as zero files, so the filter loop below is skipped.
        int fileCount = (allURLs != null) ? allURLs.length : 0;
        System.out.println("  Elapsed time (ms): " + total);
        System.out.println("  File count: " + fileCount);

        System.out.println("Determining files that are text files...");
        start = System.currentTimeMillis();

        Class c = cachedTextNodeClass;

        if (c == null) {
            c = classForName("oracle.ide.model.TextNode");
            cachedTextNodeClass = c;
        }

        Class textNodeClass = c;

        c = cachedJavaClassNodeClass;

        if (c == null) {
            c = classForName("oracle.jdeveloper.model.JavaClassNode");
            cachedJavaClassNodeClass = c;
        }

        Class javaClassNodeClass = c;

        c = cachedUnrecognizedTextNodeClass;

        if (c == null) {
            c = classForName("oracle.ide.model.UnrecognizedTextNode");
            cachedUnrecognizedTextNodeClass = c;
        }

        Class unknownClass = c;

        List recognizeList = new ArrayList(fileCount);

        // Example: a class node extends TextNode but also JavaClassNode, so it is dropped; a URL
        // the Recognizer cannot map gives null and is dropped too.
        for (int i=0; i < fileCount; i++) {
            URL url = allURLs[i];
            Class nodeClass = Recognizer.recognizeURL(url);

            // True text files are TextNode but not JavaClassNode or UnrecognizedTextNode extensions.
            if (nodeClass != null) {
                if (textNodeClass.isAssignableFrom(nodeClass)) {
                    if (!javaClassNodeClass.isAssignableFrom(nodeClass)) {
                        if (!unknownClass.isAssignableFrom(nodeClass)) {
                           recognizeList.add(url);
                        }
                    }
                }
            }
        }

        int processCount = recognizeList.size();
        URL[] processURLs = (URL[])recognizeList.toArray(new URL[processCount]);
        total = System.currentTimeMillis() - start;
        System.out.println("  Elapsed time (ms): " + total);
        System.out.println("  Recognized text files: " + processCount);

        System.out.println("Starting IO read test using IOQueue...");

        // Create the queue.
        IOQueue queue = new IOQueue("test queue");

        // Add the URLs to be processed.
        queue.sendRequests(processURLs);

        // Wait for all URLs to be processed.
        long filesProcessed = 0;
        long charsRead = 0;
        IORequest request = null;
        start = System.currentTimeMillis();

        try {
            // The loop exits only when waitForRequest throws EmptyQueueException, meaning nothing
            // is completed and nothing is pending or requested.
            while (true) {
                request = queue.waitForRequest();

                // Failed reads are neither counted as processed nor added to charsRead.
                if (request.isSuccessful()) {
                    ReadTextBuffer buffer = request.getTextData();
                    filesProcessed++;
                    charsRead += buffer.getLength();
                }
            }
        } catch (EmptyQueueException ex) {
            // Nothing else is going on.
        }

        total = System.currentTimeMillis() - start;
        System.out.println("  Elapsed time (ms): " + total);
        System.out.println("  Chars read: " + charsRead);
        System.out.println("  Files processed: " + filesProcessed);
        // The coordinator thread is started from this thread without being marked daemon and idles
        // before it ends, so exiting here stops the program at once.
        System.exit(0);
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // The checked exception is turned into an Error so the static initializer and main
            // need no handler; a missing class stops them right away.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
