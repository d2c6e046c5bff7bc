package oracle.jdevimpl.webdav.nav.node;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVFile;
import oracle.jdevimpl.webdav.model.WebDAVFolder;

/**
 * Static factory used to generate WebDAV navigator data.
 * The factory may be used to create an Element for a data item of type
 * WebDAVConnection, WebDAVFolder, WebDAVFile or an existing Node.
 */
public final class WebDAVNodeFactory
{
  /**
   * Return the Element for the data item, creating and caching it if not
   * already present in the map.
   * @param item A data item of type WebDAVConnection, WebDAVFolder, WebDAVFile
   * or an existing Node.
   * @return a matching Element type. The Element may be a newly created Element
   * or an existing Element found in the navigator cache.
   * @throws JDevWebDAVException if the item is not of a supported data type.
   */
  public static oracle.ide.model.Element createElement(Object item)
  throws JDevWebDAVException
  {
    // Looking up first means repeated calls for the same item return the same Element instance.
    oracle.ide.model.Element node = findElement(item);
    if (node != null)
    {
      return node;
    }

    // Stash the new node and its data item. Note that the object being
    // stashed and the returned node must be the same object instance
    // for the stored object to be useful.
    node = createElementInternal(item);
    // Null here only means the item type is unsupported, and nothing is cached in that case.
    if (node != null)
    {
      rememberNode(item, node);
      return node;
    }
    else
    {
      throw new JDevWebDAVException("NLS Unsupported item type: " +  //TWR//$NON-NLS-1$
                                  item.getClass().getName());
    }
  }

  /**
   * Find and return the Element corresponding to the data item, or null if not present
   * in the map.
   * @param item the key data item to find.
   */
  public static oracle.ide.model.Element findElement(Object item)
  {
    // The map is created lazily, so null simply means nothing is cached.
    if (m_nodeDataMap == null)
    {
      return null;
    }

    return (oracle.ide.model.Element)m_nodeDataMap.get(item);
  }

  /**
   * Remove the data item and corresponding Element from the map.
   * @param item the key data item to remove.
   */
  public static void forget(Object item)
  {
    if (m_nodeDataMap != null)
    {
      m_nodeDataMap.remove(item);
    }
  }

  /**
   * Clears the current entries in the cache.
   */
  public static void clearCache()
  {
    // Dropping the map empties the cache; the next rememberNode creates a new one. Elements
    // already returned to callers are not affected.
    m_nodeDataMap = null;
  }

  // Reverse lookup of the data item whose node has the given URL.
  public static Object findObject(URL url) {
    if (m_nodeDataMap != null) {
      // This is a linear scan over every entry. HashMap order is unspecified, so if two elements
      // share a URL, either data item may be returned.
      Iterator it = m_nodeDataMap.keySet().iterator();
      while (it.hasNext()){
        Object obj = it.next();
        Element elm = (Element)m_nodeDataMap.get(obj);
        if (elm instanceof Locatable) {
          if (URLFileSystem.equals(((Locatable)elm).getURL(), url)) {
            return obj;
          }
        }
      }
    }
    return null;
  }

  /**
   * Stores the Element for the data item in the cache, replacing any
   * Element previously cached for it.
   */
  public static void updateCache(Object item, oracle.ide.model.Element elm) {
    rememberNode(item, elm);
  }

  /**
   * Create the Element for the input originDataItem, or return null if the
   * item type is not supported.
   * This must only be called if no Element already exists for the item.
   */
  private static oracle.ide.model.Element createElementInternal(Object originDataItem)
  {
    oracle.ide.model.Element dataItem = null;

    if (originDataItem instanceof WebDAVConnection)
    {
      // WebDAV Connection node
      dataItem = new WebDAVConnectionNode();
      ((WebDAVConnectionNode)dataItem).setData((WebDAVConnection)originDataItem);
    }
    else if (originDataItem instanceof WebDAVFolder)
    {
      // WebDAV Folder node
      dataItem = new WebDAVFolderNode();
      ((WebDAVFolderNode)dataItem).setData((WebDAVFolder)originDataItem);
    }
    else if (originDataItem instanceof WebDAVFile)
    {
      // WebDAV File node
      dataItem = new WebDAVFileNode();
      ((WebDAVFileNode)dataItem).setData((WebDAVFile)originDataItem);
    }
    else if (originDataItem instanceof Node)
    {
      // Just return the Node
      dataItem = (Element)originDataItem;
    }

    return dataItem;
  }

  /**
   * Remember the node for this data item for quick future reference.
   */
  private static void rememberNode(Object originDataItem, oracle.ide.model.Element dataItem)
  {
    if (m_nodeDataMap == null)
    {
      // A capacity of 7 is rounded up to 8 buckets, and with the default 0.75 load factor the map
      // resizes when it grows past 6 entries.
      m_nodeDataMap = new HashMap(7);
    }
    // Put replaces any earlier element for an equal key, and lookups rely on the data items'
    // equals and hashCode.
    m_nodeDataMap.put(originDataItem, dataItem);
  }

  /**
   * Hashmap of the form: key - original data item: value - Element.
   */
  private static HashMap m_nodeDataMap;
}
