package oracle.jdeveloper.vcs.util;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.UIManager;

import oracle.ide.Ide;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.model.Attributes;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentType;
import oracle.ide.model.DataContainer;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Recognizer;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.vcs.spi.VCSCancellable;

/**
 * Provides convenience methods to help perform ide.model tasks.
 */
public final class VCSModelUtils
{
    /**
     * Filled lazily by loadClass on first use and reused afterwards. Access is not synchronized,
     * so concurrent first calls may each run Class.forName; each gets the same Class back.
     */
    private static Class projectClass; // Cached for optimized access.
    private static Class workspaceClass;

    // Not instantiable.
    private VCSModelUtils()
    {
    }

    // Convenience factory methods,
    
    /**
     * Finds or creates node tree nodes based on given URLs.
     * 
     * @param urls an array of 0-n valid URLs to match with nodes in the
     *        currently loaded node tree.
     * 
     * @return an array of corresponding node instances; where no node can
     *         be created, a simple Locatable for the URL is inserted.
     * 
     * @pre urls is non-null
     * 
     * @post $none
     */
    public static final Locatable[] findOrCreateNodes(URL[] urls)
    {
        // The result has the same length and order as urls: slot i always corresponds to urls[i].
        Locatable[] nodes = new Locatable[urls.length];
        
        for (int i = 0; i < urls.length; i++)
        {
            // A node already in the NodeFactory cache is preferred over creating anything new.
            nodes[i] = NodeFactory.find(urls[i]);
            
            if (nodes[i] == null)
            {
                // Directories never get a real node here. They get a lightweight Locatable that
                // shows the look-and-feel's closed-folder tree icon.
                if (URLFileSystem.isDirectoryPath(urls[i]))
                {
                    nodes[i] = new LocatableImpl(urls[i])
                    {
                        public Icon getIcon()
                        {
                            // UIManager returns null when the current look-and-feel defines no
                            // icon for this key.
                            return UIManager.getIcon("Tree.closedIcon");
                        }
                    };
                }
                else
                {
                    // Non-directory URLs without a cached node are created through NodeFactory. If
                    // either reflective exception is thrown, control falls through to the plain
                    // LocatableImpl below, so the URL still gets an entry.
                    try
                    {
                        nodes[i] = NodeFactory.findOrCreate(urls[i]);
                        // Skips the fallback, so it only runs when creation threw.
                        continue;
                    }
                    catch (IllegalAccessException iae)
                    {
                        // An IllegalAccessException is printed, while an InstantiationException is
                        // silent; both end in the same fallback.
                        iae.printStackTrace();
                    }
                    catch (InstantiationException ie)
                    {
                        // Do nothing. Expected.
                    }
                    
                    // Fallback.
                    nodes[i] = new LocatableImpl(urls[i]);
                }
            }
        }
        
        return nodes;
    }

    // General methods.

    /**
     * Converts an array of ide.model Locatable instances to URLs.
     * 
     * @param nodes an array of 0-n valid node instances.
     * 
     * @return an array of corresponding URL instances when the input array
     *         contained valid nodes, otherwise null inserted at positions
     *         corresponding to those in the given array of nodes.
     * 
     * @pre nodes is non-null
     * 
     * @post $none
     */
    public static final URL[] convertNodesToURLs(Locatable[] nodes)
    {
        // Index i of the result matches nodes[i]. A null element throws NullPointerException. A
        // Locatable whose getURL() returns null leaves null in its slot.
        URL[] urls = new URL[nodes.length];
        
        for (int i = 0; i < urls.length; i++)
            urls[i] = nodes[i].getURL();
        
        return urls;
    }

    /**
     * Converts a collection of ide.model Locatable instances to URLs.
     * 
     * @param nodes a collection of 0-n valid Locatable instances.
     * 
     * @return an array of corresponding URL instances when the collection
     *         contained valid Locatables, otherwise null inserted at
     *         positions corresponding to those in the given array of nodes.
     * 
     * @pre nodes is non-null
     * 
     * @post $none
     */
    public static final URL[] convertNodesToURLs(Collection nodes)
    {
        // toArray throws ArrayStoreException if any element of the collection is not a Locatable.
        return convertNodesToURLs((Locatable[])nodes.toArray(new Locatable[0]));
    }

    /**
     * Identifies whether or not a particular ide.model update notification
     * reflects an element save operation.
     * 
     * @param observed the model element reported to have been saved.
     * @param change identification of a model change which may relate to an
     *        element save operation.
     * 
     * @return true if <code>observed instanceof Element</code> and the
     *         Attributes included in <code>change</code> indicate the
     *         observed Element has just been saved, otherwise false.
     * 
     * @pre observed is non-null
     * @pre change is non-null
     * @pre change.getMessageID()==UpdateMessage.ATTRIBUTE_CHANGED <b>and</b>
     *      change.getModifyObjects()=={@link Attributes}...
     * 
     * @post $none
     */
    public static final boolean isElementSaveUpdate(Object observed,
                                                    UpdateMessage change)
    {
        // Only attribute-change messages can describe a save; every other message ID is rejected
        // first.
        if (change.getMessageID() != UpdateMessage.ATTRIBUTE_CHANGED)
        {
            return false;
        }
        else
        if (!(observed instanceof Element))
        {
            return false;
        }
        else
        {
            // The first modify object is read as the attributes before the change; an element of
            // another type there raises ClassCastException. A null or empty list means no save.
            if (change.getModifyObjects() != null &&
                change.getModifyObjects().size()>0)
            {
                Attributes bef = (Attributes)change.getModifyObjects().get(0);
                Attributes aft = ((Element)observed).getAttributes();
                
                if (bef == null || aft == null)
                {
                    return false;
                }
                else
                {
                    // A save is recognised as DIRTY going from set to clear. For example, DIRTY
                    // before and clear now gives true, while clear on both sides gives false.
                    return bef.isSet(ElementAttributes.DIRTY) &&
                          !aft.isSet(ElementAttributes.DIRTY);
                }
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Inspects the given array of objects for Locatables and performs
     * optional filtering if a URLFilter is given.
     * 
     * @param nodes an array of mixed object instances which may contain 0-n
     *        <code>Locatable</code>s.
     * @param filter an optional URLFilter to filter Locatables on URL.
     * 
     * @return valid array of Locatables qualifying the standard validation
     *         constraints.
     * 
     * @pre nodes is non-null
     * @pre (nodes.length>=0)
     * 
     * @post $none
     */
    public static final Locatable[] getValidLocatables(Object[] nodes,
                                                       URLFilter filter)
    {
        Collection c = new ArrayList();
        
        for (int i = 0; i < nodes.length; i++)
        {
            // Non-Locatables and Locatables with a null URL both yield null and are dropped. The
            // filter therefore only ever sees non-null URLs, and the input order is kept.
            URL url = getLocatableURL(nodes[i]);
            
            if (url != null && (filter == null || filter.accept(url)))
                c.add(nodes[i]);
        }
        
        // Only Locatables were added, so this array conversion cannot fail.
        return (Locatable[])c.toArray(new Locatable[0]);
    }

    /**
     * Extracts the URL of a Locatable, returns null for any non-Locatable.
     * 
     * @param node the object from which to extract a URL.
     * 
     * @return the URL of the Locatable if the provided object is found to be
     *         one, otherwise null.
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final URL getLocatableURL(Object node)
    {
        return (node instanceof Locatable) ? ((Locatable)node).getURL() : null;
    }

    /**
     * Finds all cached Nodes matching a particular URLFilter.
     * 
     * @param filter the filter to match against Nodes. All nodes whose
     *        URL is accepted by the filter are returned; if null, all
     *        cached nodes are returned.
     * 
     * @return Node[] (0-length if no matches found).
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final Node[] findCachedNodes(URLFilter filter)
    {
        Collection nodes = new ArrayList();
        // Walks the whole NodeFactory cache. A null filter keeps nodes whose URL is null; a
        // non-null filter drops them.
        Iterator itr = NodeFactory.getCachedNodes();
        
        while (itr.hasNext())
        {
            Node node = (Node)itr.next();
            URL url = node.getURL();
            
            if (filter == null || (url != null && filter.accept(url)))
                nodes.add(node);
        }
        
        return (Node[])nodes.toArray(new Node[0]);
    }

    /**
     * Returns the subset of Nodes in the supplied array which are currently
     * in dirty state. The implementation guarantees the original order of
     * contents.
     * 
     * @param source an array of Nodes.
     * 
     * @return a dirty subset of Nodes possibly empty but never null.
     * 
     * @pre source is non-null
     * 
     * @post $none
     */
    public static final Node[] getDirtyNodes(Node[] source)
    {
        Collection dirtyables = new ArrayList();
        
        for (int i = 0; i < source.length; i++)
        {
            if (source[i].isDirty())
                dirtyables.add(source[i]);
        }
        
        return (Node[])dirtyables.toArray(new Node[0]);
    }

    /**
     * Returns the cached Nodes matching a particular URL filter, using a
     * filter which guarantees that *only* direct content is included.
     * 
     * @param directories an array of 0-n URL references to directories of
     *        interest.
     * 
     * @return a 0-n length array of valid directory contents, empty if
     *         none were found.
     * 
     * @pre directories is non-null
     * 
     * @post $none
     */
    public static final Node[] getCachedDirectoryNodes(URL[] directories)
    {
        // Only nodes directly inside one of the directories match, not those in deeper
        // subdirectories.
        return findCachedNodes(VCSURLFilters.
                                    createDirectoryContentsFilter(directories));
    }

    /**
     * Returns the cached Nodes matching a particular URL filter, using a
     * filter which guarantees that all URLs contain all of a supplied array
     * of valid base URLs.
     * 
     * @param baseURLs an array of 0-n base URLs.
     * 
     * @return a 0-n length array of valid URL contents, empty if none were
     *         found.
     * 
     * @pre baseURLs is non-null
     * 
     * @post $none
     */
    public static final Node[] getCachedBaseURLNodes(URL[] baseURLs)
    {
        // The base URLs are canonicalized before the filter is built, so comparisons use one form
        // of each URL.
        return findCachedNodes(VCSURLFilters.
                                   createBaseURLContentsFilter(
                                       VCSFileSystemUtils.
                                            canonicalizeURLs(baseURLs)));
    }

    /**
     * List binary extensions known to the IDE.
     * 
     * @return an array of valid binary extensions as Strings.
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final String[] listBinaryExtensions()
    {
        // The HashSet removes duplicate extensions; sorting below gives a fixed order independent
        // of hash order.
        HashSet extensions = new HashSet();
        Map extensionToContentTypeMap = Recognizer.getExtensionToContentTypeMap();
        
        // The map is shared with Recognizer. Iteration holds its monitor so that writers
        // synchronizing on the same map cannot change it mid-loop.
        synchronized (extensionToContentTypeMap)
        {
            for (Iterator itr = extensionToContentTypeMap.keySet().iterator(); itr.hasNext();)
            {
                // Keys are File objects holding an extension; getPath() gives that extension as
                // text.
                File file = (File)itr.next();
                
                // Content types are compared by identity with ContentType.BINARY.
                if (ContentType.BINARY == extensionToContentTypeMap.get(file))
                    extensions.add(file.getPath());
            }
        }
        
        String[] extensionsArray = new String[extensions.size()];
        extensions.toArray(extensionsArray);
        Arrays.sort(extensionsArray);
        return extensionsArray;
    }

    /**
     * Returns a safe array containing all workspace instances available
     * through the node factory cache which are still listed by the IDE.
     * 
     * @return a valid list of all available Workspace instances.
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final Workspace[] findCachedWorkspaces()
    {
        final Class type = (workspaceClass == null)
                                ? (workspaceClass =
                                    loadClass("oracle.ide.model.Workspace"))
                                : workspaceClass;
        // findCachedNodes(Class) returns a new ArrayList, so removing entries below does not touch
        // the NodeFactory cache.
        Collection workspaceNodes = findCachedNodes(type);
        
        // Drop cached workspaces which are no longer listed by the IDE.
        for (Iterator itr = workspaceNodes.iterator(); itr.hasNext();)
        {
            if (!Ide.getWorkspaces().containsChild((Element)itr.next()))
                itr.remove();
        }
        
        return (Workspace[])workspaceNodes.toArray(new Workspace[0]);
    }

    /**
     * Returns a safe array containing all available project instances
     * available through the node factory cache. Workspaces are only opened
     * when called on the event dispatch thread.
     * 
     * @return a valid list of all available Project instances.
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final Project[] findCachedProjects()
    {
        // Workspaces are opened only when called on the event dispatch thread, because opening
        // must run there.
        return findCachedProjects(EventQueue.isDispatchThread());
    }

    /**
     * Returns the array containing all available project instances
     * available through the node factory cache.
     * 
     * @param open if true, the method will open non-open workspaces returned
     *        in the cached node lookup before comparing the results with the
     *        current projects instances. Otherwise, the method will not open
     *        any non-open workspaces.
     * 
     * @return a valid list of all available Project instances.
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final Project[] findCachedProjects(boolean open)
    {
        // The array is copied into an ArrayList because Arrays.asList is fixed-size, and
        // openWorkspaces removes entries that fail to open.
        Collection workspaceNodes = new ArrayList(
                                            Arrays.
                                                asList(
                                                  findCachedWorkspaces()));
        
        final Class type = (projectClass == null)
                                ? (projectClass =
                                    loadClass("oracle.ide.model.Project"))
                                : projectClass;
        Collection projectNodes = findCachedNodes(type);
        
        // Workspaces that fail to open are removed here, so their projects are filtered out below.
        if (open)
            openWorkspaces(workspaceNodes);
        
        // Keep only projects contained in one of the remaining workspaces.
        Workspace[] workspaceNodes0 = (Workspace[])workspaceNodes.
                                                        toArray(new Workspace[0]);
        
        for (Iterator itr = projectNodes.iterator(); itr.hasNext();)
        {
            // If no workspaces remain, every project is removed and the result is empty.
            if (!containsChild(workspaceNodes0, (Element)itr.next()))
                itr.remove();
        }
        
        return (Project[])projectNodes.toArray(new Project[0]);
    }

    /**
     * Opens non-open items in the supplied collection, removing those which
     * fail to open. The work is performed on the event dispatch thread.
     * 
     * @param workspaceNodes a collection of Workspace instances.
     * 
     * @see Workspace
     * 
     * @see EventQueue
     * 
     * @see Runnable
     */
    private static final void openWorkspaces(Collection workspaceNodes)
    {
        // Off the dispatch thread, the same method is rerun on it, on a copy, and waited for. If
        // invokeAndWait fails or is interrupted, workspaces that are not open are removed.
        if (!EventQueue.isDispatchThread())
        {
            final Collection pending = new ArrayList(workspaceNodes);
            try
            {
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        openWorkspaces(pending);
                    }
                });
                workspaceNodes.retainAll(pending);
            }
            catch (Exception e)
            {
                if (e instanceof InterruptedException)
                    Thread.currentThread().interrupt();
                else
                    e.printStackTrace();
                
                for (Iterator itr = workspaceNodes.iterator(); itr.hasNext();)
                {
                    if (!((Workspace)itr.next()).isOpen())
                        itr.remove();
                }
            }
        }
        else
        {
            for (Iterator itr = workspaceNodes.iterator(); itr.hasNext();)
            {
                Workspace workspace = (Workspace)itr.next();
    
                // Already open workspaces are left as they are; only an IOException from open()
                // removes an entry.
                if (workspace.isOpen())
                    continue;
                
                try
                {
                    workspace.open();
                }
                catch (IOException ioe)
                {
                    itr.remove();
                }
            }
        }
    }

    /**
     * Fires a structure changed UpdateMessage for every open cached project.
     */
    public static final void fireProjectStructuresChanged()
    {
        fireProjectStructuresChanged(null);
    }

    /**
     * Fires a structure changed UpdateMessage for open cached projects.
     * If a non-null array of URLs is provided, only projects whose Java
     * content set can contain one of the URLs are notified.
     * 
     * @param urls optional URLs that changed.
     * 
     * @see UpdateMessage
     */
    public static final void fireProjectStructuresChanged(URL[] urls)
    {
        // Workspaces are opened here only when this runs on the dispatch thread.
        Project[] projects = findCachedProjects();
        
        for (int i = 0; i < projects.length; i++)
        {
            if (projects[i].isOpen())
            {
                // A null urls notifies every open project. An empty array notifies none, because
                // contentSetCanHaveMember returns false for it.
                if (urls == null || contentSetCanHaveMember(ProjectContent.
                                                                getInstance(projects[i]).
                                                                    getContentSet(
                                                                      PathsConfiguration.JAVA_CONTENT_SET_KEY),
                                                            urls))
                {
                    // The message is only queued, so listeners may run after this method returns.
                    fireStructureChanged(projects[i]);
                }
            }
        }
    }

    /**
     * Fires canRemoveChildren to each open project containing any of the
     * supplied objects (workspaces and projects are skipped).
     * 
     * @param removeObjects an array of 0-n objects to be removed.
     * 
     * @throws ChangeVetoException if a change veto was encountered.
     * 
     * @pre $none
     * 
     * @post $none
     */
    public static final void fireVetoableCanRemoveChildren(Object[] removeObjects)
                                                                    throws ChangeVetoException
    {
        // One update is fired per open project containing any of the objects.
        Project[] projects = findCachedProjects();
        
        // Each project receives at most one message, listing only its own matching objects in
        // their input order.
        for (int i = 0; i < projects.length; i++)
        {
            if (projects[i].isOpen())
            {
                // The list is created lazily, so projects containing none of the objects get no
                // message.
                Collection removeObjects0 = null;
                
                for (int j = 0; j < removeObjects.length; j++)
                {
                    // Workspaces and projects are skipped. Any other entry must be an Element, or
                    // the cast throws ClassCastException.
                    if (!(removeObjects[j] instanceof Workspace) &&
                        !(removeObjects[j] instanceof Project)   &&
                        projects[i].containsChild((Element)removeObjects[j]))
                    {
                        if (removeObjects0 == null)
                            removeObjects0 = new ArrayList();
                        
                        removeObjects0.add(removeObjects[j]);
                    }
                }
                
                // A veto thrown here ends the loop; projects later in the array are not asked.
                if (removeObjects0 != null)
                    UpdateMessage.fireCanRemoveChildren(projects[i],
                                                        removeObjects0);
            }
        }
    }

    /**
     * Identifies the project contents plus the non-directory, not globally
     * ignored entries of the project's directory.
     * 
     * @param cancellable an optional instance of VCSCancellable which can
     *        be queried to determine if the task must be cut short (may
     *        be null).
     * 
     * @return a valid URL[], empty if no urls found.
     * 
     * @see ProjectContent
     */
    public static final URL[] listProjectURLs(Project project,
                                              VCSCancellable cancellable)
                                                             throws InterruptedException
    {
        // The LinkedHashSet drops URLs found by both listings, keeping content URLs first and in
        // their original order.
        Collection urls = new LinkedHashSet();
        urls.addAll(listProjectContentURLs(project, cancellable));
        
        // If cancelled after the content listing, the partial result is returned without scanning
        // the directory.
        if (cancellable != null && cancellable.isCancelled())
            return (URL[])urls.toArray(new URL[0]);
        
        urls.addAll(listProjectDirectoryURLs(project));
        return (URL[])urls.toArray(new URL[0]);
    }

    // Private toolkit.

    private static boolean contentSetCanHaveMember(ContentSet set,
                                                   URL[] urls)
    {
        // Returns true at the first URL the set can hold; an empty array gives false.
        for (Iterator itr = Arrays.asList(urls).iterator(); itr.hasNext();)
        {
            if (set.canHaveMember((URL)itr.next()))
                return true;
        }
        
        return false;
    }

    private static void fireStructureChanged(final Subject s)
    {
        // The update is posted to the dispatch thread and not awaited; s must be final to be
        // captured.
        EventQueue.invokeLater(new Runnable()
        {
            public final void run()
            {
                UpdateMessage.fireStructureChanged(s);
            }
        });
    }

    /**
     * Finds all cached Nodes of a particular Element class.
     * 
     * @param type a Class of Element to find cache matches for.
     * 
     * @return a Collection of matching nodes (empty if no matches found).
     * 
     * @pre $none
     * 
     * @post $none
     * 
     * @see Element
     * 
     * @see NodeFactory#getCachedNodes()
     */
    private static final Collection findCachedNodes(Class type)
    {
        Collection nodes = new ArrayList();
        
        for (Iterator itr = NodeFactory.getCachedNodes(); itr.hasNext();)
        {
            Object node = itr.next();
            
            // isInstance also matches subclasses of type.
            if (type.isInstance(node))
                nodes.add(node);
        }
        
        return nodes;
    }

    /**
     * Checks whether any of the supplied DataContainer instances contains
     * the specified Element.
     * <p>
     * <b>Important</b>: if the supplied <code>dataContainers</code> is an
     * empty array, false is returned.
     * 
     * @param dataContainers a list of 0-n DataContainer instances.
     * @param element any Element instance.
     * 
     * @return true if any of the specified instances contains the
     *         specified element, otherwise false.
     * 
     * @see DataContainer
     * 
     * @see Element
     */
    private static final boolean containsChild(DataContainer[] dataContainers,
                                               Element element)
    {
        // An empty array gives false, so no element counts as contained.
        for (int i = 0; i < dataContainers.length; i++)
        {
            if (dataContainers[i].containsChild(element))
                return true;
        }
        
        return false;
    }

    /**
     * Lists all content URLs of the supplied Project, stopping early when
     * cancelled.
     * 
     * @param project a Project to examine.
     * @param cancellable an optional VCSCancellable (may be null).
     * 
     * @return a Collection of URLs (0-n items), empty but not null.
     * 
     * @pre $none
     * 
     * @post $none
     * 
     * @see Project
     */
    private static final Collection listProjectContentURLs(Project project,
                                                           VCSCancellable cancellable)
                                                                          throws InterruptedException
    {
        ContentSet contents = getAllProjectContents(project);
        
        if (contents == null)
        {
            // A closed project yields this immutable empty set; callers only read from it.
            return Collections.EMPTY_SET;
        }
        else
        {
            Collection urls = new ArrayList();
            
            // Cancellation is checked before each URL, so a cancelled run returns the URLs
            // gathered so far.
            for (Iterator itr = contents.urlIterator(null);
                 itr.hasNext() && (cancellable == null || !cancellable.isCancelled());)
            {
                urls.add(itr.next());
            }
            
            return urls;
        }
    }

    /**
     * Lists non-directory, non-ignorable URLs for an open project found
     * directly in the project's directory, independent of its content.
     * 
     * @param project a Project to examine.
     * 
     * @return a Collection of URLs (0-n items), empty but not null.
     * 
     * @pre $none
     * 
     * @post $none
     * 
     * @see URLFileSystem#getParent(URL)
     * 
     * @see VCSConfigUtils#isGloballyIgnored(URL)
     */
    private static final Collection listProjectDirectoryURLs(Project project)
    {
        if (!project.isOpen())
        {
            return Collections.EMPTY_SET;
        }
        else
        {
            // Lists the directory holding the project file, not the project's content paths.
            URL[] projectDirectoryURLs = URLFileSystem.
                                            list(
                                                URLFileSystem.
                                                    getParent(
                                                        project.getURL()));
            
            // A null listing is treated as an empty directory.
            if (projectDirectoryURLs == null)
            {
                return Collections.EMPTY_SET;
            }
            else
            {
                Collection urls = new ArrayList(Arrays.asList(projectDirectoryURLs));
                
                for (Iterator itr = urls.iterator(); itr.hasNext();)
                {
                    URL url = (URL)itr.next();
    
                    // Subdirectories are removed; continue skips the global-ignore check for them.
                    if (URLFileSystem.isDirectoryPath(url))
                    {
                        itr.remove();
                        continue;
                    }
                    else
                    if (VCSConfigUtils.isGloballyIgnored(url))
                    {
                        itr.remove();
                    }
                }
                
                return urls;
            }
        }
    }

    /**
     * Returns all contents of the supplied open Project, read on the event
     * dispatch thread.
     * 
     * @param project a valid instance.
     * 
     * @return the ContentSet of all project contents, or null if the project
     *         is not open.
     * 
     * @throws InterruptedException if the controlling thread is interrupted.
     * 
     * @pre $none
     * 
     * @post $none
     * 
     * @see Project
     * 
     * @see ProjectContent
     * 
     * @see Runnable
     * 
     * @see EventQueue
     */
    private static final ContentSet getAllProjectContents(final Project project)
                                                                         throws InterruptedException
    {
        if (!project.isOpen())
        {
            return null;
        }
        else
        {
            // Project content is always read on the dispatch thread: directly when already on it,
            // otherwise through invokeAndWait.
            if (EventQueue.isDispatchThread())
            {
                return ProjectContent.getInstance(project).getAllContents();
            }
            else
            {
                try
                {
                    // A one-element array carries the result out of the Runnable, which can only
                    // capture final locals.
                    final ContentSet[] contentSet = new ContentSet[1];
                    
                    EventQueue.invokeAndWait(new Runnable()
                    {
                        public void run()
                        {
                            contentSet[0] = ProjectContent.
                                                getInstance(project).
                                                    getAllContents();
                        }
                    });
                    
                    // An InterruptedException from invokeAndWait propagates to the caller; an
                    // exception inside the Runnable yields null.
                    return contentSet[0];
                }
                catch (InvocationTargetException ite)
                {
                    ite.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so callers declare no
     * checked exception.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Minimal Locatable for a URL which has no node.
    private static class LocatableImpl extends DefaultElement implements Locatable
    {
        private URL _url;

        /**
         * The URL is stored as given and may be null.
         */
        LocatableImpl(URL url)
        {
            setURL(url);
        }

        public void setURL(URL url)
        {
            _url = url;
        }

        public URL getURL()
        {
            return _url;
        }

        /**
         * The label is the file name taken from the URL.
         */
        public String getShortLabel()
        {
            return URLFileSystem.getFileName(getURL());
        }

        public boolean equals(Object obj)
        {
            // Objects are equal only if their classes match exactly and their URLs are equal. The
            // anonymous directory subclass therefore never equals a plain LocatableImpl.
            if (obj == null || obj.getClass() != getClass())
                return false;
            else
                return getURL().equals(((LocatableImpl)obj).getURL());
        }
    }
}
