package oracle.jdeveloper.vcs.util;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.dialogs.SelectFilesConfiguration;
import oracle.ide.dialogs.SelectFilesPanel;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusFilter;

/**
 * Versioning system command utilities for preparing data and implementing
 * contexts.
 */
public class VCSCommandUtils
{
  /** Persistence key of the save files confirmation. */
  private static final String SKIP_SAVE_FILES_PERSISTENCE_KEY =
    "VCS.SaveFilesConfirm";
  
  /**
   * Disabled constructor.
   */
  private VCSCommandUtils()
  {
  }

  /**
   * Returns a filtered node collection, given the input nodes array and
   * versioning system status cache.
   *
   * @param nodes The input nodes array.
   * @param cache The versioning system status cache.
   * @param statuses The status conditions specifying which nodes to pass the
   *                 filter.
   *
   * @return The resulting, never <code>null</code>, node collection. The
   *         returned collection might be of different type than the input
   *         array, if the filtering condition is <code>null</code> the input
   *         array is returned as a new list.
   *         If null cache is specified the list of the given nodes is
   *         returned.
   * 
   * @throws Exception Exception thrown by cache querying when getting file
   *                   statuses of the input nodes.
   */
  public static final Collection getFilteredSelection(
    Locatable[] nodes, VCSStatusCache cache, VCSStatus[] statuses)
    throws Exception
  {
    // Create selection statuses filter
    final List list = Arrays.asList(statuses);
    final VCSStatus[] typedStatuses =
      (VCSStatus[])VCSCollectionUtils.toArrayType(list, VCSStatus.class);
    // Builds a status filter from the listed statuses and delegates to the filter overload.
    return getFilteredSelection(
      nodes, cache, VCSStatusFilters.createStatusFilter(typedStatuses));
  }
  
  /**
   * Returns a filtered node collection, given the input nodes array and
   * versioning system status cache.
   *
   * @param nodes The input nodes array.
   * @param cache The versioning system status cache.
   * @param filter The status filter specifying which nodes to pass the
   *               filter, or <code>null</code> for not filtering,
   *               if cache is null returns a new list of the input array.
   *
   * @return The resulting, never <code>null</code>, node collection. The
   *         returned collection might be of different type than the input
   *         array, if the filtering condition is <code>null</code> the input
   *         array is returned as a new list.
   *         If cache is null return is a new list of the input array.
   * 
   * @throws Exception Exception thrown by cache querying when getting file
   *                   statuses of the input nodes.
   */
  public static final Collection getFilteredSelection(
    final Locatable[] nodes, VCSStatusCache cache, VCSStatusFilter filter)
    throws Exception
  {
    // An empty input, a null cache or a null filter all skip the status query. They return a
    // mutable copy of the input in its original order.
    if ((nodes.length == 0) || (cache == null) || (filter == null))
    {
      return new ArrayList(Arrays.asList(nodes));
    }

    // Get the statuses of the input nodes
    final URL[] urls = VCSModelUtils.convertNodesToURLs(nodes);
    // statuses[i] is taken to belong to nodes[i]; the loop below depends on this index match.
    final VCSStatus[] statuses = cache.get(urls);

    // Select those nodes that assure the filter condition
    final Collection list = new ArrayList();
    for (int i = 0; i < statuses.length; i++)
    {
      if (filter.accept(statuses[i]) == true)
      {
        list.add(nodes[i]);
      }
    }
    return list;
  }
  
  /**
   * Return the selection filtered by versioning status. All versioned
   * files are selected.
   *
   * @param nodes The selected nodes.
   * @param cache The versioning system cache.
   *
   * @throws Exception Querying the versioning state of the nodes failed.
   *
   * @return The versioned nodes, maybe empty list but never <code>null</code>.
   */
  public static final Collection getVersionedSelection(
    final Locatable[] nodes, final VCSStatusCache cache)
    throws Exception
  {
    // Optimize no selection
    if (nodes.length == 0)
    {
      // Returns an immutable empty list, unlike the ArrayList returned otherwise. The cache is not
      // queried here, so empty input never touches it.
      return Collections.EMPTY_LIST;
    }

    // Get the statuses of the input nodes
    final VCSStatus[] statuses =
      cache.get(VCSModelUtils.convertNodesToURLs(nodes));

    // Add versioned nodes
    final Collection list = new ArrayList();
    for(int i = 0; i < statuses.length; i++)
    {
      if (statuses[i].isVersioned() == true)
      {
        list.add(nodes[i]);
      }
    }
    return list;
  }

  /**
   * Return the selection filtered by versioning status. All candidate
   * files are selected.
   * 
   * @param nodes The selected nodes.
   * @param cache The versioning system cache.
   *
   * @throws Exception Querying the versioning state of the nodes failed.
   *
   * @return The candidate nodes, maybe empty list but never
   *         <code>null</code>.
   */
  public static final Collection getCandidateSelection(
    final Locatable[] nodes, final VCSStatusCache cache)
    throws Exception
  {
    // Optimize no selection
    if (nodes.length == 0)
    {
      // Same as in getVersionedSelection: immutable empty list, and the cache is not queried.
      return Collections.EMPTY_LIST;
    }

    // Get the statuses of the input nodes
    final VCSStatus[] statuses =
      cache.get(VCSModelUtils.convertNodesToURLs(nodes));

    // Add candidate nodes
    final Collection list = new ArrayList();
    for(int i = 0; i < statuses.length; i++)
    {
      if (statuses[i].isCandidate() == true)
      {
        list.add(nodes[i]);
      }
    }
    return list;
  }

  /**
   * Saves modifies open nodes displaying the dirty nodes for confirmation.
   * <p>
   * The message is published only if the dialog option is not set to hidden.
   * </p>
   * <p>
   * If this dialog is canceled, the operation is canceled, and the helps topic
   * is null.
   * </p>
   * @param nodes The selected nodes.
   * 
   * @return <code>true</code> to proceed, <code>false</code> to cancel the
   *         operation.
   * 
   * @exception Exception Failed to examine/store the modified buffers.
   */
  public static final boolean saveDirtyNodes(final Locatable[] nodes)
    throws Exception
  {
    // Whether the user chose to hide this dialog becomes the silent flag. Once hidden, dirty
    // buffers are saved without asking.
    return saveDirtyNodes(nodes,
                          MessageDialog.getPersistence().isHidden(SKIP_SAVE_FILES_PERSISTENCE_KEY),
                          null);
  }

  /**
   * Saves modifies open nodes without displaying a confirmation.
   *
   * @param nodes The selected nodes.
   *
   * @return <code>true</code> to proceed, <code>false</code> to cancel the
   *         operation.
   *
   * @exception Exception Failed to examine/store the modified buffers.
   */
  public static final boolean saveDirtyNodesSilently(final Locatable[] nodes)
    throws Exception
  {
    // Always silent and without a help topic.
    return saveDirtyNodes(nodes, true, null);
  }

  /**
   * Saves modifies open nodes displaying the dirty nodes for confirmation
   * unless silent.
   *
   * @param nodes The selected nodes.
   * @param silent <code>true</code> to suppress the confirmation dialog and
   *               save the possible modified buffers directly,
   *               <code>false</code> to display the list of the modified
   *               buffers and obtain confirmation for saving them.
   * @param helpTopicId The help topic to associate as contextual help,
   *                    <code>null</code> for no help button.
   *
   * @return <code>true</code> to proceed, <code>false</code> to cancel the
   *         operation.
   * 
   * @exception Exception Failed to examine/store the modified buffers.
   */
  public static final boolean saveDirtyNodes(final Locatable[] nodes,
                                             final boolean silent,
                                             final String helpTopicId)
    throws Exception
  {
    // Off the event dispatch thread, the same call is rerun synchronously on it. The one-element
    // array carries the result out of the anonymous Runnable.
    if (EventQueue.isDispatchThread() == false)
    {
      final boolean[] result = new boolean[1];
      final Exception[] error = new Exception[1];
      try
      {
        EventQueue.invokeAndWait(new Runnable()
        {
          public final void run() 
          {
            try 
            {
              // An exception here is kept and rethrown to the caller after the wait.
              result[0] = saveDirtyNodes(nodes, silent, helpTopicId);
            }
            catch (Exception e) 
            {
              error[0] = e;
            }
          }
        });
      }
      catch (InterruptedException ie)
      {
        // An interrupted wait returns whatever result[0] holds, false unless the save had already
        // finished.
        ie.printStackTrace();
      }
      catch (InvocationTargetException ite) 
      {
        if (ite.getTargetException() instanceof Exception) 
        {
          throw (Exception)ite.getTargetException();
        }
        else
        {
          ite.printStackTrace();
        }
      }
      if (error[0] != null)
      {
        throw error[0];
      }
      return result[0];
    }
    
    // Filled by getDirtyNodes as a second output, holding the selected directory URLs.
    final Collection directoryUrls = new ArrayList();
    final Node[] dirtyNodes = getDirtyNodes(nodes, directoryUrls);
    return saveDirtyNodesImpl(dirtyNodes,
                              (URL[])directoryUrls.toArray(new URL[0]),
                              silent, helpTopicId);
  }

  /**
   * Close deleted nodes. I.e. the nodes for which there is no corresponding
   * file under the URL.
   *
   * @param nodes The IDE node collection to close if their files are missing.
   */
  public static final void closeMissingNodes(final Node[] nodes)
  {
    closeFilteredNodes(nodes, new URLFilter()
    {
      public final boolean accept(URL url)
      {
        // A node is kept if it has no URL or its file exists. Only nodes whose file is missing get
        // closed.
        return (url == null) || URLFileSystem.exists(url);
      }
    });
  }

  /**
   * Returns the modified nodes and collects the URLs of the selected
   * directories.
   * 
   * @param nodes The selected nodes.
   * @param directoryUrls The URLs of the directories.
   * 
   * @return The dirty nodes array, maybe empty but never <code>null</code>.
   */
  private static final Node[] getDirtyNodes(final Locatable[] nodes,
                                            final Collection directoryUrls)
  {
    final Collection vcsNodesList = new ArrayList();

    // Process input resource list
    for(int i = 0; i < nodes.length; i++)
    {
      // Elements without a URL are skipped, whether or not they are Nodes.
      final URL url = nodes[i].getURL();
      if (url == null)
      {
        continue;
      }
      // Collect nodes
      if (nodes[i] instanceof Node)
      {
        // Node takes precedence over the directory check. Non-Node elements whose URL is not a
        // directory path are dropped.
        vcsNodesList.add(nodes[i]);
      }
      // Collect folders for later processing
      else if (URLFileSystem.isDirectoryPath(url) == true)
      {
        directoryUrls.add(url);
      }
    }
    
    return VCSModelUtils.getDirtyNodes(
      (Node[])vcsNodesList.toArray(new Node[0]));
  }

  /**
   * Displays the dirty files for confirmation and saves them.
   *
   * @param dirtyNodes The modifies buffers.
   * @param directoryUrls The URLs of the selected directories.
   * @param silent <code>true</code> to suppress the confirmation dialog and
   *               save the possible modified buffers directly,
   *               <code>false</code> to display the list of the modified
   *               buffers and obtain confirmation for saving them.
   * @param helpTopicId The help topic to associate as contextual help,
   *                    <code>null</code> for no help button.
   * 
   * @return <code>true</code> to proceed, <code>false</code> to cancel the
   *         operation.
   * 
   * @exception Exception Saving a buffer failed.
   */
  private static final boolean saveDirtyNodesImpl(final Node[] dirtyNodes,
                                                  final URL[] directoryUrls,
                                                  final boolean silent,
                                                  String helpTopicId)
    throws Exception
  {
    int nodesCount;
    {
      final Node[] newDirtyNodes = dirtyNodes;
      nodesCount = newDirtyNodes.length;
      
      if (nodesCount > 0)
      {
        // Build save confirmation dialog for dirty buffers
        if (!silent)
        {
          final SelectFilesConfiguration selectFilesConfiguration =
            new SelectFilesConfiguration(
              VCSWindowUtils.getCurrentWindow(),
              VCSArb.getString(48),
              VCSArb.format(50,
                              URLFileSystem.getPlatformPathName(
                                newDirtyNodes[0].getURL())),
              VCSArb.getString(49),
              VCSComponents.createCheckBoxListModel(newDirtyNodes, false),
              false,
              0,
              helpTopicId);
          selectFilesConfiguration.setOptionalId(
            SKIP_SAVE_FILES_PERSISTENCE_KEY);
          // Any dialog result other than 0 cancels the operation, and nothing is saved.
          if (SelectFilesPanel.showDialog(selectFilesConfiguration) != 0)
          {
            return false;
          }
        }

        for (int i = 0; i < nodesCount; i++)
        {
          final URL url = newDirtyNodes[i].getURL();
          // A file that does not exist yet is saved directly. An existing file's read-only flag is
          // cleared first.
          if (URLFileSystem.exists(url) == false)
          {
            newDirtyNodes[i].save();
          }
          else
          {
            // If the file cannot be made writable, this node is not saved and the method still
            // returns true.
            if (URLFileSystem.setReadOnly(url, false) == true)
            {
              newDirtyNodes[i].save();
            }
          }
        }
      }

      // Also true when there are no dirty nodes.
      return true;
    }
  }

  /**
   * Closes IDE nodes for which the specified filter returns false.
   *
   * @param nodes The IDE node collection to close if not accepted by the
   *              filter.
   * @throws Exception Thrown by URL filter implementation.
   */
  private static final void closeFilteredNodesImpl(
    final Node[] nodes, final URLFilter filter)
    throws Exception
  {
    Collection c = new ArrayList();

    // Collect the deleted file nodes
    for (int i = 0; i < nodes.length; i++)
    {
      // A node the filter rejects is collected for closing.
      if (!filter.accept(nodes[i].getURL()))
      {
        c.add(nodes[i]);
      }
    }
    // With nothing to close, no context or command is created.
    if (c.size() <= 0)
    {
      return;
    }
    
    // A fresh IDE context whose selection is only the rejected nodes, so the close command acts on
    // just those.
    Context context = Context.newIdeContext();        
    context.setSelection((Element[])c.toArray(new Element[0]));
    Command command = VCSNodeCommands.createQuietCloseNodeCommand(context);
    command.doit();
  }
  
  /**
   * Closing is deferred to the event dispatch thread, so this returns before any node is closed.
   * Exceptions from the filter or the command are printed there.
   */
  private static final void closeFilteredNodes(final Node[] nodes,
                                               final URLFilter filter)
  {
    // Reschedule the closing on the event dispatch thread
    EventQueue.invokeLater(new Runnable()
    {
      public final void run()
      {
        try
        {
          closeFilteredNodesImpl(nodes, filter);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    });
  }
}
