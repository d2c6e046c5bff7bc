/*
 * Static helpers over the IDE's URL file system. They group URLs by parent directory or by content
 * type, build parent chains and target URLs, search the PATH environment variable for an
 * executable, collapse URL sets to their top-level directories, and chain URL file system helper
 * decorators per protocol. The grouping methods use LinkedHashMap, so keys keep the order in which
 * each was first met. registerFileType changes the shared IDE document-extension settings and
 * saves them. It finds the dynamic-node class through registeredDynamicNodeClass, which caches it
 * in a static field.
 */
package oracle.jdeveloper.vcs.util;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.model.ContentType;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.ide.net.URLFileSystemHelperDecorator;
import oracle.ide.util.StringTokenizerEx;
import oracle.javatools.util.EnvironmentVariables;

public final class VCSFileSystemUtils {
    private VCSFileSystemUtils() {
    }

    /**
     * Groups the URLs under their parent URL; each value is an ArrayList holding the original URLs
     * in input order, e.g. [a/x, b/y, a/z] gives {a/:[a/x, a/z], b/:[b/y]}. A URL whose getParent
     * is null is grouped under a null key.
     */
    public static final Map organizeURLsByParent(URL[] filenames) {
        Map paths = new LinkedHashMap();
        for (int i = 0; i < filenames.length; i++) {
            URL url = URLFileSystem.getParent(filenames[i]);
            Collection itemlist = (Collection) paths.get(url);
            if (itemlist == null) {
                itemlist = new ArrayList();
                paths.put(url, itemlist);
            }
            itemlist.add(filenames[i]);
        }
        return paths;
    }

    /**
     * Same grouping as organizeURLsByParent, but each list holds the bare file name strings
     * instead of the URLs.
     */
    public static final Map organizeFilenamesByParent(URL[] filenames) {
        Map paths = new LinkedHashMap();
        for (int i = 0; i < filenames.length; i++) {
            URL url = URLFileSystem.getParent(filenames[i]);
            Collection filelist = (Collection) paths.get(url);
            if (filelist == null) {
                filelist = new ArrayList();
                paths.put(url, filelist);
            }
            filelist.add(URLFileSystem.getFileName(filenames[i]));
        }
        return paths;
    }

    /**
     * One name per input URL, same length and order.
     */
    public static final String[] getURLFileNames(URL[] filenames) {
        String[] filelist = new String[filenames.length];
        for (int i = 0; i < filelist.length; i++)
            filelist[i] = URLFileSystem.getFileName(filenames[i]);
        return filelist;
    }

    public static final URL[] canonicalizeURLs(URL[] urls) {
        URL[] answer = new URL[urls.length];
        for (int i = 0; i < urls.length; i++)
            answer[i] = URLFileSystem.canonicalize(urls[i]);
        return answer;
    }

    /**
     * Returns the first PATH match, or null when PATH is unset or nothing matches.
     */
    public static final URL searchSystemPath(String filename) {
        URL[] answer = _searchSystemPath(filename, false);
        return answer.length > 0 ? answer[0] : null;
    }

    public static final URL[] searchSystemPathFully(String filename) {
        return _searchSystemPath(filename, true);
    }

    /**
     * With fullSearch off, answer stays null and the loop returns at the first hit, so reaching
     * the end means no match. With it on, the LinkedHashSet drops canonical duplicates reached
     * through repeated PATH entries while keeping PATH order.
     */
    private static final URL[] _searchSystemPath(String filename,
                                                 boolean fullSearch) {
        Collection answer = null;
        if (fullSearch)
            answer = new LinkedHashSet();

        String path = EnvironmentVariables.getVariable("PATH");
        if (path == null)
            return new URL[0];

        StringTokenizerEx tokenizer =
                new StringTokenizerEx(path, File.pathSeparator, false, true,
                                      false);
        // Relative PATH entries are resolved against the current working directory.
        URL base = URLFactory.newDirURL(new File("."));
        while (tokenizer.hasMoreElements()) {
            String directory = tokenizer.nextElement().toString();
            URL url =
                new File(directory).isAbsolute() ? URLFactory.newDirURL(directory) :
                URLFactory.newURL(base, directory);
            // On Windows ".exe" is appended, so searching "git" probes "<dir>\git.exe".
            url = URLFactory.newURL(url, (VCSOperatingSystem.isWindows() ?
                                          (filename +
                                           ".exe") : filename));
            // A directory that happens to carry the searched name is not a match.
            if (URLFileSystem.isDirectory(url))
                continue;
            if (!URLFileSystem.exists(url))
                continue;
            // Canonicalizing makes different spellings of the same file equal, so the set holds
            // each file once.
            url = URLFileSystem.canonicalize(url);
            if (!fullSearch)
                return new URL[] { url };
            answer.add(url);
        }

        if (answer == null)
            return new URL[0];

        return (URL[]) answer.toArray(new URL[0]);
    }

    /**
     * Climbs with getParent until it returns null, so the result starts at the nearest parent and
     * never includes the original; e.g. a/b/c.txt yields a/b/, then a/, and so on upward.
     */
    public static final URL[] getParentURLs(URL original) {
        Collection lineage = new ArrayList();
        URL parent = original;
        while (true) {
            if ((parent = URLFileSystem.getParent(parent)) == null)
                break;
            lineage.add(parent);
        }
        return (URL[]) lineage.toArray(new URL[0]);
    }

    /**
     * Distinct parents of all inputs; HashSet order is unspecified, and a null parent may appear
     * once.
     */
    public static final URL[] getParentURLs(URL[] urls) {
        Set urlset = new HashSet(urls.length * 2);
        for (int i = 0; i < urls.length; i++)
            urlset.add(URLFileSystem.getParent(urls[i]));
        return (URL[]) urlset.toArray(new URL[urlset.size()]);
    }

    /**
     * A directory base matches anything it contains, while a file base matches only a URL with an
     * identical string form.
     */
    public static final boolean isBaseURLFor(URL basefile,
                                             URL targetfile) {
        if (URLFileSystem.isDirectoryPath(basefile))
            return URLFileSystem.isBaseURLFor(basefile, targetfile);
        return basefile.toString().equals(targetfile.toString());
    }

    /**
     * Puts each source's file name under targetdir, keeping directory sources as directory URLs so
     * they keep their trailing-slash form.
     */
    public static final URL[] newTargetURLs(URL[] sources, URL targetdir) {
        URL[] answer = new URL[sources.length];
        for (int i = 0; i < answer.length; i++)
            answer[i] =
                    (URLFileSystem.isDirectoryPath(sources[i])) ? URLFactory.newDirURL(targetdir,
                                                                                       URLFileSystem.getFileName(sources[i])) :
                    URLFactory.newURL(targetdir,
                                      URLFileSystem.getFileName(sources[i]));
        return answer;
    }

    /**
     * A trailing platform separator is what selects a directory URL.
     */
    public static final URL newFileURL(String filename) {
        return filename.endsWith(File.separator) ? URLFactory.newDirURL(filename) :
               URLFactory.newFileURL(filename);
    }

    /**
     * Adds a trailing separator to directory paths that lack one, so the returned name still shows
     * it is a directory.
     */
    public static final String getPlatformPathName(URL path) {
        String answer = URLFileSystem.getPlatformPathName(path);
        if (URLFileSystem.isDirectoryPath(path) &&
            !answer.endsWith(File.separator))
            answer += File.separator;
        return answer;
    }

    /**
     * Returns new URLs with the fragment and the query removed, in input order.
     */
    public static final URL[] removeRefAndQueryParts(URL[] urls) {
        URL[] answer = new URL[urls.length];
        for (int i = 0; i < urls.length; i++) {
            answer[i] = urls[i];
            answer[i] = URLFactory.replaceRefPart(answer[i], null);
            answer[i] = URLFactory.replaceQueryPart(answer[i], null);
        }
        return answer;
    }

    /**
     * Keeps the URLs whose suffix maps to searchquery; the comparison is by identity (==).
     */
    public static final URL[] getContentTypeURLs(URL[] urls,
                                                 ContentType searchquery) {
        Collection array = new ArrayList();
        for (int i = 0; i < urls.length; i++)
            if (findContentTypeFromExtension(URLFileSystem.getSuffix(urls[i])) ==
                searchquery)
                array.add(urls[i]);
        return (URL[]) array.toArray(new URL[0]);
    }

    /**
     * Asks the document-extension registry first. If it has no answer, any non-empty extension
     * that has a Recognizer class is treated as TEXT. Otherwise the registry's result, possibly
     * null, is returned.
     */
    private static final ContentType findContentTypeFromExtension(String extension) {
        ContentType contentType =
            DocumentExtensions.findRecognizerContentType(extension);
        if (contentType == null && extension != null &&
            extension.length() > 0) {
            Class recognizer_class = Recognizer.getClassForExtension(extension);
            if (recognizer_class != null) {
                contentType = ContentType.TEXT;
            }
        }
        return contentType;
    }

    /**
     * Groups by the content type derived from each suffix; unknown suffixes gather under a null
     * key.
     */
    public static final Map organizeURLsByContentType(URL[] fileURLs) {
        Map groups = new LinkedHashMap();
        for (int i = 0; i < fileURLs.length; i++) {
            ContentType contentType =
                findContentTypeFromExtension(URLFileSystem.getSuffix(fileURLs[i]));
            Collection urllist = (Collection) groups.get(contentType);
            if (urllist == null) {
                urllist = new ArrayList();
                groups.put(contentType, urllist);
            }
            urllist.add(fileURLs[i]);
        }
        return groups;
    }

    /**
     * Normalizes the extension, then looks for a document record already claiming it. If none
     * does, the extension is added as a locked user extension to the dynamic-node record, which is
     * created when absent. The map is then written back, the extension is mapped to fileType, and
     * settings are saved, in that order, so the saved settings include the change.
     */
    public static final void registerFileType(String fileExt,
                                              ContentType fileType) {
        fileExt =
                DocumentExtensions.DocRecord.sanitizeExtensionAsString(fileExt);
        DocumentExtensions.DocRecord dr = null;
        DocumentExtensions adoc = (DocumentExtensions)Ide.getSettings().getData("document-extensions-options");
        Map docmap = adoc._getDocumentMap();
        // first, search for extension in all of the doc records
        for (Iterator i = docmap.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry)i.next();
            DocumentExtensions.DocRecord cdr =
                (DocumentExtensions.DocRecord)e.getValue();
            if (cdr.isExtensionInUse(fileExt)) {
                dr = cdr;
                break;
            }
        }
        // did not find one
        if (dr == null) {
            // search dynamic records
            for (Iterator i = docmap.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry)i.next();
                DocumentExtensions.DocRecord cdr =
                    (DocumentExtensions.DocRecord)e.getValue();
                String docclassname = cdr.getDocClassName();
                // The dynamic record is recognized by comparing its doc class name with the
                // RegisteredDynamicNode class name.
                if (docclassname.equals(registeredDynamicNodeClass().getName())) {
                    dr = cdr;
                    break;
                }
            }
            // still did not find one
            if (dr == null) {
                dr = new DocumentExtensions.DocRecord(registeredDynamicNodeClass(),
                                                      null);
                // The new record is keyed by the class object itself.
                docmap.put(registeredDynamicNodeClass(), dr);
            }
            // dr is now the dynamic document record
            DocumentExtensions.ExtInfo ei =
                dr.addUserExtension(fileExt); // lock them
            // Locking is applied only to extensions this method adds, not to ones already claimed
            // by another record.
            ei.setLocked(true);
        }
        // The possibly modified map is stored back before saving.
        adoc._setDocumentMap(docmap);
        Recognizer.mapExtensionToContentType(fileExt, fileType);
        Ide.getSettings().save();
    }

    /**
     * Holds the RegisteredDynamicNode class once looked up; null until first use.
     */
    private static Class RegisteredDynamicNode_CLASS;

    // Resolved lazily by name on first use.
    private static Class registeredDynamicNodeClass() {
        if (RegisteredDynamicNode_CLASS == null) {
            RegisteredDynamicNode_CLASS = loadClass("oracle.ide.config.RegisteredDynamicNode");
        }
        return RegisteredDynamicNode_CLASS;
    }

    /**
     * Non-directory URLs are converted by newDirURL with an empty name, giving the directory form
     * of the same path.
     */
    public static final URL getDirectoryPathURL(URL url) {
        return URLFileSystem.isDirectoryPath(url) ? url :
               URLFactory.newDirURL(url, "");
    }

    /**
     * Reduces the list to top-level entries. Take the first remaining URL, then move the candidate
     * to any directory whose external form is a string prefix of it. If the final candidate is a
     * directory, drop every remaining URL under it; otherwise drop just that URL. Example:
     * [/a/b/x, /a/, /c] picks /a/, removes /a/b/x and /a/, then picks /c, giving [/a/, /c].
     */
    public static final URL[] coalesceURLs(URL[] files) {
        Collection filelist = new ArrayList(Arrays.asList(files));
        Collection coalescedlist = new ArrayList();

        while (!filelist.isEmpty()) {
            URL futureTopLevelFile =
                (URL) filelist.iterator().next();
            String futureTopLevelFilename =
                futureTopLevelFile.toExternalForm();
            for (Iterator allfiles = filelist.iterator();
                 allfiles.hasNext(); ) {
                URL f = (URL) allfiles.next();
                String fn = f.toExternalForm();
                // The test uses the current candidate name, which shrinks as matches are found, so
                // the scan can climb to an ancestor directory.
                if (URLFileSystem.isDirectoryPath(f) &&
                    futureTopLevelFilename.startsWith(fn)) {
                    futureTopLevelFile = f;
                    futureTopLevelFilename = fn;
                }
            }

            // The prefix removal also removes the candidate itself, so the loop always makes
            // progress.
            if (URLFileSystem.isDirectoryPath(futureTopLevelFile)) {
                for (Iterator allfiles = filelist.iterator();
                     allfiles.hasNext(); )
                    if (((URL) allfiles.next()).toExternalForm().startsWith(futureTopLevelFilename))
                        allfiles.remove();
            } else {
                filelist.remove(futureTopLevelFile);
            }

            coalescedlist.add(futureTopLevelFile);
        }

        return (URL[]) coalescedlist.toArray(new URL[0]);
    }

    /**
     * Null or empty protocols and a null decorator are ignored. With no decorator yet for the
     * protocol, the new one is registered directly as its helper. Otherwise the method follows
     * getHelper through the decorator chain and hands the new decorator to the last decorator via
     * insertNextDecorator.
     */
    public static void registerDecorator(String protocol,
                                         URLFileSystemHelperDecorator decoratorHelper) {
        if ((protocol == null) || (protocol.length() <= 0) ||
            (decoratorHelper == null)) {
            return;
        }

        URLFileSystemHelper helper = URLFileSystem.findHelper(protocol);
        if (!(helper instanceof URLFileSystemHelperDecorator)) {
            URLFileSystem.registerHelper(protocol, decoratorHelper);
            return;
        }

        while (true) {
            URLFileSystemHelperDecorator thisDecorator =
                (URLFileSystemHelperDecorator) helper;
            URLFileSystemHelper nextHelper = thisDecorator.getHelper();

            if (!(nextHelper instanceof URLFileSystemHelperDecorator)) {
                thisDecorator.insertNextDecorator(decoratorHelper);
                return;
            }

            helper = nextHelper;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * surfaces as an Error from registeredDynamicNodeClass.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
