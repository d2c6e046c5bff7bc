/*
 * Computes and caches, per project, the base directories, the subset that version control
 * recognizes, and the URLs that belong to the project. Each public getter fills its field on the
 * first call and returns the same array afterwards. The project's ContentSet is fetched on the
 * event dispatch thread and shared by all of them. canHaveMember combines the global ignore check
 * with the recognized directories to decide whether a URL lies under a usable root.
 */
package oracle.jdeveloper.vcs.changelist;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.vcs.spi.VCSCancellable;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSURLBasedCache;
import oracle.jdeveloper.vcs.util.VCSConfigUtils;
import oracle.jdeveloper.vcs.util.VCSModelUtils;

/**
 * Simple class that caches ProjectContent information for a project.
 */
public class ChangeListProjectContent
{
    private final Project                    _project;
    /**
     * Status lookups by URL; only values that are VCSStatus instances affect the filtering.
     */
    private final VCSURLBasedCache           _statusCache;
    private ContentSet                       _contentSet;
    private URL[]                            _baseDirectoryUrls;
    private URL[]                            _recognizedBaseDirectoryUrls;
    private URL[]                            _urls;

    /**
     * Stores its arguments only; all content is computed lazily by the getters.
     */
    public ChangeListProjectContent(Project project, VCSURLBasedCache statusCache)
        throws InterruptedException
    {
        _project = project;
        _statusCache = statusCache;
    }

    public URL[] getBaseDirectoryURLs() throws InterruptedException
    {
        if (_baseDirectoryUrls == null)
            _baseDirectoryUrls = _getBaseDirectoryURLs();
        return _baseDirectoryUrls;
    }

    public URL[] getRecognizedBaseDirectoryURLs() throws Exception
    {
        if (_recognizedBaseDirectoryUrls == null)
            _recognizedBaseDirectoryUrls = _getRecognizedBaseDirectoryURLs();
        return _recognizedBaseDirectoryUrls;
    }

    /**
     * The first call decides the cached result, so later calls return the same array whatever
     * doAdd or handle they pass.
     */
    public URL[] listURLs(boolean doAdd, VCSCancellable handle)
        throws InterruptedException
    {
        if (_urls == null)
            _urls = _listURLs(doAdd, handle);
        return _urls;
    }

    /**
     * A URL is accepted when it is not globally ignored and its external form starts with that of
     * a recognized base directory. For example, with the root file:/work/proj/, the URL
     * file:/work/proj/src/A.java is accepted.
     */
    public boolean canHaveMember(URL url) throws Exception
    {
        if (VCSConfigUtils.isGloballyIgnored(url))
            return false;

        // Check to see if the URL lies under a recognized base directory,
        // i.e. one that is versioned or a candidate for versioning.

        URL[] roots = getRecognizedBaseDirectoryURLs();
        for (int i = 0; i < roots.length; i++)
        {
            if (url.toExternalForm().startsWith(
                roots[i].toExternalForm()))
                return true;
        }

        return false;
    }

    /**
     * The project file's parent directory comes first, followed by the content set's root
     * directories. The LinkedHashSet drops a root equal to the parent while keeping order. A
     * closed project yields an empty array, which is then cached.
     */
    private URL[] _getBaseDirectoryURLs() throws InterruptedException
    {
        // Shortcut if the project isn't open.
        if(getContentSet() == null)
            return new URL[0];

        LinkedHashSet urls = new LinkedHashSet();

        urls.add(URLFileSystem.getParent(_project.getURL()));
        urls.addAll(getContentSet().getAllRootDirs().asList());

        return (URL[])urls.toArray(new URL[0]);
    }
    
    /**
     * Removes a directory only when its cached value is a VCSStatus that is neither versioned nor
     * a candidate. Directories with no status, or with another kind of value, are kept.
     */
    private URL[] _getRecognizedBaseDirectoryURLs() throws Exception
    {
        Collection urls = new ArrayList(
          Arrays.asList(getBaseDirectoryURLs()));
        
        for (Iterator i = urls.iterator(); i.hasNext();)
        {
            URL url = (URL)i.next();
            Object status = _statusCache.getValue(url);
            if (!(status instanceof VCSStatus))
                continue;
            VCSStatus versionStatus = (VCSStatus)status;
            if (!versionStatus.isVersioned() && !versionStatus.isCandidate())
                i.remove();
        }
        
        return (URL[])urls.toArray(new URL[0]);
    }

    /**
     * With doAdd, the project's parent directory and each directory under the root dirs are
     * collected first, skipping any that cannot be qualified. The project's own URLs follow, and
     * the set drops duplicates while keeping insertion order.
     */
    private URL[] _listURLs(boolean doAdd,
                            VCSCancellable handle)
        throws InterruptedException
    {
        Collection urls = new LinkedHashSet();

        if (doAdd)
        {
            //-------------------------------------------------------------------
            // The parent of the project file is always an added member.
            //-------------------------------------------------------------------
            urls.add(URLFileSystem.getParent(_project.getURL()));

            //-------------------------------------------------------------------
            // All directories under the project's root dirs are added members.
            //-------------------------------------------------------------------
            ContentSet contentSet = getContentSet();
            Collection dpaths = contentSet == null ? new ArrayList() : contentSet.getAllRootDirs().getAllDirectories();
            for (Iterator i = dpaths.iterator(); i.hasNext();)
            {
                URL qualifiedURL = getContentSet().toQualifiedURL((String)i.next());
                if (qualifiedURL != null)
                    urls.add(qualifiedURL);
            }
        }
        urls.addAll(Arrays.asList(VCSModelUtils.listProjectURLs(_project, handle)));

        return (URL[])urls.toArray(new URL[0]);
    }
    
    /**
     * A null result, as for a closed project, is not cached, so the next call asks again.
     */
    private ContentSet getContentSet() throws InterruptedException
    {
        if (_contentSet == null)
            _contentSet = getAllProjectContents(_project);
        return _contentSet;
    }

    private ContentSet getAllProjectContents(final Project project) 
        throws InterruptedException
    {
        // Shortcut if the project isn't open.
        if(!project.isOpen())
            return null;

        // invokeAndWait blocks until the contents are read on the event dispatch thread. Callers
        // must therefore be on another thread, because calling it from that thread throws an
        // Error.
        try
        {
            // The one-element array lets the Runnable hand back its result, since it can only read
            // final locals.
            final ContentSet contentSet[] = new ContentSet[1];
            // Force a synchronous request back to the event dispatch thread.
            EventQueue.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    contentSet[0] =
                        ProjectContent.getInstance(project).getAllContents();
                }
            });

            return contentSet[0];
        }
        catch (InvocationTargetException ite)
        {
            // A failure inside the Runnable is printed and treated like a closed project, so null
            // is returned.
            ite.printStackTrace();
        }

        return null;
    }
}
