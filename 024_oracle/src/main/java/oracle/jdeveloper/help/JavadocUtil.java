package oracle.jdeveloper.help;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.SwingWorker;
import oracle.javatools.dialogs.progress.IndeterminateProgressMonitor;
import oracle.jdeveloper.javadoc.JProjectJavadoc;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.JavadocUtilArb;

/**
 * Static helpers that map a qualified Java symbol name to an existing javadoc page on a
 * documentation path.
 */
public final class JavadocUtil
{

    private static final String HTM_EXTENSION = ".htm";
    /**
     * Appended to HTM_EXTENSION, this forms ".html".
     */
    private static final String HTML_ADDITION = "l";

    /**
     * Resolve an javadoc URL for the specified input symbol name.
     *
     * @param ctx the context that may contain protocol information
     * @param symbolName the symbolName to resolve, e.g. java.util.TreeMap
     *
     * @return the URL for the help file for the specified symbol name
     */
    public static URL resolveJavadocURL(Context ctx, String symbolName)
    {
        try
        {
            Project jProject = ctx.getProject();

            // A context without a project falls back to the IDE default project.
            if (jProject == null)
            {
                jProject = Ide.getDefaultProject();
            }

            // first check to see if the project doclib path entry
            // contains any information, if it does return the html page
            URLPath urlPath = PathsConfiguration.getInstance(jProject).getDocPath();
            JProjectJavadoc javadoc = JProjectJavadoc.getInstance(jProject,
                                                  jProject.getURL());
            // Need to add the javadoc output directory if it exists
            URL javadocURL = javadoc.getOutputDirectory();

            if ((javadocURL != null) &&
                URLFileSystem.exists(javadocURL))
            {
                URL[] urls = urlPath.getEntries();
                // Rebuilds the path with the project's javadoc output directory first, ahead of
                // the configured doc entries. This happens only when that directory exists.
                urlPath.setEntries(null);
                urlPath.add(javadocURL);
                urlPath.add(urls);
            }

            // Need to order the paths so that any http type URL's are last!
            URL[] sortEntries = urlPath.getEntries();
            // Arrays.sort on objects is stable, so non-http entries keep their relative order and
            // the output directory stays first. Only http entries move to the end.
            orderPathsHttpLast(sortEntries);
            urlPath.setEntries(sortEntries);

            urlPath.toString();


            return resolveJavadocURL(urlPath, symbolName);
        }
        catch (Exception ex)
        {
            // TODO catch strongly typed errors here.
        }

        // Reached only after an exception; any failure during path setup yields null.
        return null;
    }

    public static void orderPathsHttpLast(URL[] urls)
    {
        Arrays.sort(urls, new JavadocUtil.PathComparator());
    }

    private static Object currentResult(Object[] output)
    {
        synchronized (output)
        {
            return output[0];
        }
    }

    /**
     * Resolve an javadoc URL for the specified input symbol name.
     *
     * @param urlPath the URLPath entries to search.
     * @param symbolName the symbolName to resolve, e.g. java.util.TreeMap
     *
     * @return the URL for the help file for the specified symbol name
     *
     */
    public static URL resolveJavadocURL(URLPath urlPath, String symbolName)
    {

        final URL[] entries = urlPath.getEntries();
        final int numEntries = entries.length;

        // Set up a ProgressMonitor so the user knows something is happening
        // and can abort it if it gets too long.
        final Object[] searchOutput = new Object[1];

        final IndeterminateProgressMonitor progressMonitor =
            new IndeterminateProgressMonitor(Ide.getMainWindow(),
                                             JavadocUtilArb.getString(JavadocUtilArb.SEARCHING_JAVADOC_TITLE));
        // The dialog appears only if the search runs longer than 100 ms.
        progressMonitor.setMillisToPopup(100);
        progressMonitor.setCancellable(true);
        progressMonitor.setCloseOnFinish(true);
        progressMonitor.start();

        // The worker reports through searchOutput[0]: null while searching, the found URL, or
        // Boolean.FALSE when no candidate exists. The polling loop below relies on null meaning
        // not done.
        SwingWorker swingWorker = new SwingWorker()
        {
          // In a new thread: Do the long-running javadoc lookup.
          public Object construct()
          {
            // Entries are tried in path order and the first existing candidate wins, so path order
            // sets precedence.
            for (int i = 0; i < numEntries; i++)
            {
                URL[] candidates = getFullCandidateURLs(entries[i], symbolName);
                final int numCandidates = candidates.length;
                for (int j = 0; j < numCandidates; j++)
                {
                    URL thisCandidate = candidates[j];
                    // The panel can be null before the dialog has popped up.
                    if (progressMonitor.getPanel() != null)
                    {
                        progressMonitor.getPanel().setNote(URLFileSystem.getPlatformPathName(thisCandidate));
                    }
                    // A failure while checking one candidate counts as not found, and the search
                    // moves on.
                    try
                    {
                        if (URLFileSystem.exists(thisCandidate))
                        {
                            synchronized (searchOutput) { searchOutput[0] = thisCandidate; }
                            return null;
                        }
                    }
                    catch (Exception ex)
                    {
                        // continue, not found!
                    }
                }
            }

            synchronized (searchOutput) { searchOutput[0] = Boolean.FALSE; }
            return null;
          }

          public void finished()
          {
          }
        };
        swingWorker.start();

        // Poll the background thread to see if we're done
        while (!progressMonitor.isCancelled() && currentResult(searchOutput) == null)
        {
            try
            {
                // This blocks the calling thread, polling every 100 ms until a result arrives or
                // the user cancels.
                Thread.sleep(100);
            }
            catch (Exception ex)
            {
                progressMonitor.close();
            }
        }

        // The worker thread may have finished, or the progress
        // monitor may have been cancelled.
        progressMonitor.close();
        // A cancelled search returns null with no message and interrupts the worker.
        if (progressMonitor.isCancelled())
        {
            // Cancelled by the user: interrupt the search thread here.
            swingWorker.interrupt();
            return null;
        }

        // Boolean.FALSE means every candidate was checked and none exists, so the user is told and
        // null is returned.
        if (searchOutput[0] instanceof Boolean)
        {
            JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                          JavadocUtilArb.format(JavadocUtilArb.SYMBOL_NOT_FOUND,
                                          symbolName));
            return null;
        }
        else
        {
            return (URL)searchOutput[0];
        }
    }


    /**
     * Build the candidate help file URLs for the specified symbol name
     * below the root URL, which can represent a file or a jar URL.
     *
     * @param rootURL the root javadoc URL, e.g. $jdev/doc/api
     * @param symbolName the symbolName to resolve, e.g. java.util.TreeMap
     *
     * @return URL[] of the candidate help files, ".html" first, then ".htm".
     *
     */
    private static URL[] getFullCandidateURLs(URL rootURL, String symbolName)
    {
        // Example: java.util.TreeMap becomes java/util/TreeMap, giving candidates
        // java/util/TreeMap.html and java/util/TreeMap.htm below the root.
        URL[] candidates = new URL[2];
        URL candidate1 = null;
        URL candidate2 = null;

        // replace . with / as we are going to the
        // jar or directory tree format to find the file
        String symbolAsPath = symbolName.replace('.', '/');

        if (JarUtil.isJarURL(rootURL))
        {
            URL root = JarUtil.getJarFileURL(rootURL);

            StringBuffer buf = new StringBuffer(100);
            String s = JarUtil.getJarEntry(rootURL);
            buf.append(s);
            // A separator is added only after a non-empty entry that does not already end in "/".
            // A jar-root URL therefore yields a path starting at the symbol.
            if (!s.endsWith("/") && s.length() > 0)
            {
                buf.append("/");
            }
            buf.append(symbolAsPath);
            buf.append(HTM_EXTENSION);

            // Javadoc help files can either be suffixed with 'l'
            // or not, handle this here
            candidate1 = URLFactory.newJarURL(root, buf.toString());
            // This turns the ".htm" name into ".html".
            buf.append(HTML_ADDITION);
            candidate2 = URLFactory.newJarURL(root, buf.toString());
        }
        else
        {
            // TODO support the optional definition of Zip files
            String htmFile = new StringBuffer()
                                    .append(symbolAsPath).append(HTM_EXTENSION)
                                    .toString();
            String htmlFile = new StringBuffer()
                                    .append(htmFile).append(HTML_ADDITION)
                                    .toString();

            // Javadoc help files can either be suffixed with 'l'
            // or not, handle this here
            candidate1 = URLFactory.newURL(rootURL, htmFile);
            candidate2 = URLFactory.newURL(rootURL, htmlFile);
        }

        // first entry will try first
        candidates[0] = candidate2;
        candidates[1] = candidate1;

        return candidates;
    }

    /**
     * Sorts URLs whose protocol is "http" after all others. Every other pair compares equal, so a
     * stable sort leaves them in place.
     */
    private static class PathComparator
        implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            URL url1 = (URL)o1;
            String p1 = url1.getProtocol();

            URL url2 = (URL)o2;
            String p2 = url2.getProtocol();

            if (p1.equals(p2))
            {
                return 0;
            }
            else if (p1.equals("http"))
            {
                return 1;
            }
            else if (p2.equals("http"))
            {
                return -1;
            }
            return 0;
        }
    }

    /*--------------------------- Tests ----------------------------------*/

    public static void main(java.lang.String[] args)
    {
        // Prints both candidates for four roots: a jar with an entry directory, a jar root, and a
        // directory with and without a trailing slash.
        try
        {
            test1();
            test2();
            test3();
            test4();
        }
        catch (MalformedURLException mfuEx)
        {
            mfuEx.printStackTrace();
        }
    }

    private static void test1()
        throws MalformedURLException
    {
        URL rootURL = new URL("jar:file:/C:/foo.jar!/doc/");

        URL[] us = getFullCandidateURLs(rootURL, "java.net.URL");
        System.out.println(us[0].toString());
        System.out.println(us[1].toString());
    }

    private static void test2()
        throws MalformedURLException
    {
        URL rootURL = new URL("jar:file:/C:/foo.jar!/");

        URL[] us = getFullCandidateURLs(rootURL, "java.net.URL");
        System.out.println(us[0].toString());
        System.out.println(us[1].toString());
    }

    private static void test3()
        throws MalformedURLException
    {
        URL rootURL = new URL("file:/C:/foo");

        URL[] us = getFullCandidateURLs(rootURL, "java.net.URL");
        System.out.println(us[0].toString());
        System.out.println(us[1].toString());
    }

    private static void test4()
        throws MalformedURLException
    {
        URL rootURL = new URL("file:/C:/foo/");

        URL[] us = getFullCandidateURLs(rootURL, "java.net.URL");
        System.out.println(us[0].toString());
        System.out.println(us[1].toString());
    }
}
