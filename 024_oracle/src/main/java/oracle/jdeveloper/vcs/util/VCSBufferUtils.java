package oracle.jdeveloper.vcs.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.WeakDataHolder;
import oracle.jdeveloper.vcs.spi.VCSFileEventSender;

/**
 * Utility methods for reloading IDE buffers and tracking their timestamps.
 */
public class VCSBufferUtils
{
  /**
   * Guarded by the VCSBufferUtils class lock. The static synchronized register and deregister
   * methods and OpenNodeFilter all use that same monitor.
   */
  private static final Collection _filters = new ArrayList();
  
  /**
   * Disabled constructor.
   */
  private VCSBufferUtils()
  {
  }
  
  /**
   * Register a tracking filter for buffer timestamps.
   * <p>
   * Buffers that are not open are tracked if the filter accepts their URL.
   * </p>
   * @param filter The tracking filter, <code>null</code> not accepted.
   */
  public static final synchronized void registerTrackingFilter(URLFilter filter)
  {
    _filters.add(filter);
  }
  
  /**
   * Remove a registered tracking filter.
   * 
   * @param filter The registered tracking filter, <code>null</code> not
   *               accepted. 
   * 
   * @see #registerTrackingFilter(URLFilter)
   */
  public static final synchronized void deregisterTrackingFilter(URLFilter filter)
  {
    _filters.remove(filter);
  }
  
  /**
   * Capture the timestamps of open and tracked IDE buffers.
   * 
   * @return The timestamp map, never <code>null</code>.
   */
  public static Map storeAllTimestamps()
  {
    HashMap timestampMap = new HashMap();
    // OpenNodeFilter decides which nodes get a timestamp: open, unexpired buffers, plus closed
    // ones whose URL a registered tracking filter accepts.
    NodeUtil.storeAllTimestamps(timestampMap, new OpenNodeFilter());
    return timestampMap;
  }

  /**
   * Capture open buffer timestamps for a collection of {@link Node} elements.
   *
   * @param nodes A collection of {@link Node} elements.
   *
   * @return The timestamp map, never <code>null</code>.
   */
  public static Map storeTimestamps(Collection nodes)
  {
    HashMap timestampMap = new HashMap();
    final Node[] nodeArray = (Node[])VCSCollectionUtils.toArrayType(nodes, Node.class);
    NodeUtil.storeTimestamps(timestampMap, Arrays.asList(nodeArray),
                             new OpenNodeFilter());
    return timestampMap;
  }

  /**
   * Reload the buffers of the timestamp map and fire file modification
   * events for the files whose timestamps changed.
   * 
   * @param timestampMap The buffer timestamp storage, or <code>null</code> for
   *                     none.
   */
  public static void reloadBuffers(final Map timestampMap)
  {
    if (timestampMap != null)
    {
      // Only the nodes captured in the map are reloaded, checked against their stored timestamps.
      NodeUtil.reloadBuffers(timestampMap.keySet(), timestampMap,
                             3, false);
    }
    // Safe with a null map, because fileTimestampsCheck returns at once on null.
    fileTimestampsCheck(timestampMap);
  }

  /**
   * Reload a buffer if opened, regardless of its last modification time.
   * 
   * @param url The file URL.
   */
  public static void reloadBuffer(final URL url)
  {
    Node node = NodeFactory.find(url);
    if (node == null)
    {
      return;
    }
    if (node != null)
    {
      // No timestamps are passed, so the buffer is reloaded whatever its modification time.
      NodeUtil.reloadBuffers(Collections.singleton(node), null,
                             3, false);
    }
    // Notify about the reloaded buffer
    fileTimestampsCheck(Collections.singletonMap(node,
                                                 new Long(Long.MIN_VALUE)));
  }
  
  /**
   * Reload the buffers of the files, if opened, regardless of their last
   * modification time.
   * 
   * @param urls The URLs of the files
   */
  public static void reloadBuffer(final URL[] urls)
  {
    // Reload the buffers of the list of URLs, regardless of their
    // last modification time
    Node node;
    Map nodes = new HashMap();
    // Long.MIN_VALUE is used as the stored timestamp, so fileTimestampsCheck counts every found
    // node as changed and fires a modification event for it.
    Long time = new Long(Long.MIN_VALUE);
    for (int u = 0; u < urls.length; u++)
    {
      // URLs with no IDE node are skipped. If none match, nothing is reloaded and no event is
      // fired.
      node = NodeFactory.find(urls[u]);
      if (node != null)
      {
        nodes.put(node, time);
      }
    }
    // Reload the found nodes (buffers)
    if (nodes.size() > 0)
    {
      NodeUtil.reloadBuffers(nodes.keySet(), null,
                             3, false);
      // Notify about the reloaded buffers
      fileTimestampsCheck(nodes);
    }
  }

  /**
   * Checks stored buffer timestamps against the file system and fires a file
   * modification event for the files whose timestamps differ.
   * 
   * @param timestampMap The timestamp map to inspect. A map containing
   *                     a {@link Node} - {@link Long} key-value pairs, where
   *                     the first element specifies a buffer and
   *                     the second holds the stored buffer timestamp.
   */
  private static final void fileTimestampsCheck(final Map timestampMap)
  {
    if (timestampMap == null)
    {
      return;
    }
    Collection changedTimestampNodes = new ArrayList();
    Map.Entry entry;
    Node node;
    Long storedTimestamp;
    for (Iterator itr = timestampMap.entrySet().iterator(); itr.hasNext();)
    {
      entry = (Map.Entry)itr.next();
      node = (Node)entry.getKey();
      storedTimestamp = (Long)entry.getValue();
      // Map values must be Long. Entries with a null node key are ignored.
      if (node == null)
      {
        // Ignore wrong entries
        continue;
      }
      // Any difference counts as a change, whether the file is newer or older than the stored
      // time.
      if (URLFileSystem.lastModified(node.getURL()) != storedTimestamp.longValue())
      {
        changedTimestampNodes.add(node);
      }
    }
    
    // Fire a file modification notification
    if (changedTimestampNodes.isEmpty())
    {
      return;
    }
    
    // Inform the subscribed components about file modifications
    VCSFileEventSender.fireFilesModified(
      VCSModelUtils.convertNodesToURLs(changedTimestampNodes));
  }

  /**
   * File tracking filter verifying opened buffers.
   */
  private static class OpenNodeFilter implements NodeUtil.NodeFilter
  {
    /**
     * Open, unexpired nodes are always accepted. A null node, a closed node, or an expired
     * WeakDataHolder is accepted only if it has a URL and some registered filter accepts it.
     */
    public boolean accept(final Node node)
    {
      // Buffers not opened are accepted only if a tracking filter accepts them
      if ((node == null) || (node.isOpen() == false) ||
          ((node instanceof WeakDataHolder) && (((WeakDataHolder)node).isExpired() == true)))
      {
        final URL url = (node != null) ? node.getURL() : null;
        if (url == null)
        {
          return false;
        }
        // Holds the same lock as register and deregister, so the filter list cannot change while
        // it is iterated.
        synchronized (VCSBufferUtils.class)
        {
          for (Iterator itr = _filters.iterator(); itr.hasNext();)
          {
            if (((URLFilter)itr.next()).accept(url) == true)
            {
              return true;
            }
          }
        }
        return false;
      }
      // Accept not null opened files
      return true;
    }
  }
}
