package oracle.jdeveloper.offlinedb.browser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;

/**
 * A NodeCache is a simple Map-like class for associating nodes and DBObjects.
 */
public final class NodeCache
{

  /**
   * Shared instance, created on first request. The public constructor can still make separate
   * caches.
   */
  private static NodeCache m_instance = null;

  /**
   * Parallel lists: the object at index i belongs to the URL at index i. Every add and remove must
   * change both lists.
   */
  private List m_objs = null;
  private List m_urls = null;

  /**
   * 
   * Get an instance of a NodeCache.
   */
  public static NodeCache getInstance()
  {
    if (m_instance == null)
    {
      m_instance = new NodeCache();
    }
    return m_instance;
  }

  /**
   * 
   * There is only one way to create a NodeCache.
   */
  public NodeCache()
  {
    init();
  }

  /**
   * 
   * Create the internal lists.
   */
  void init()
  {
    m_objs = new ArrayList();
    m_urls = new ArrayList();
  }

  /**
   * 
   * Cache an association between a DBObject and a Node.
   */
  public void cache(DBObject obj, Locatable node)
  {
    cache(obj, node.getURL());
  }

  /**
   * 
   * Cache an association between a DBObject and a URL
   */
  public void cache(DBObject obj, URL url)
  {
    // Objects with a null ID are never cached. For a duplicate ID, the first object stays and only
    // its URL is replaced.
    DBObjectID id = obj.getID();
    if (id != null)
    {
      int existing = indexOfID(id);
      if (existing >= 0)
      {
        URL old = (URL) m_urls.get(existing);
        if (!URLFileSystem.equals(old, url))
        {
          m_urls.set(existing, url);
        }
      }
      else
      {
        m_objs.add(obj);
        m_urls.add(url);
      }
    }
  }

  /**
   * 
   * Remove the entry for this dbObject
   */
  public boolean removeFromCache(DBObject obj)
  {
    DBObjectID id = obj.getID();
    return id == null ? false : removeFromCache(id);
  }

  /**
   * 
   * Remove an entry for this object ID
   */
  public boolean removeFromCache(DBObjectID id)
  {
    if (id != null)
    {
      int index = indexOfID(id);
      if (index >= 0)
      {
        m_objs.remove(index);
        m_urls.remove(index);
        return true;
      }
    }
    return false;
  }

  /**
   * 
   * Remove the cached entry identified by this URL.
   */
  public boolean removeFromCache(URL url)
  {
    // Only the first entry whose URL matches is removed.
    int index = indexOfURL(url);
    if (index >= 0)
    {
      m_urls.remove(index);
      m_objs.remove(index);
      return true;
    }
    return false;
  }

  /**
   * 
   * Replace the URL assocaited with the first object's URL with the second URL.
   */
  public boolean recache(URL oldURL, URL newURL)
  {
    // Only the first matching entry is repointed; its object is unchanged.
    int index = indexOfURL(oldURL);
    if (index >= 0)
    {
      m_urls.set(index, newURL);
      return true;
    }
    return false;
  }

  /**
   * 
   * Find the Node associated with this DBObject
   */
  public Node findNode(DBObject obj)
  {
    DBObjectID id = obj.getID();
    return id == null ? null : findNode(id);
  }

  /**
   * 
   * Find the Node associated with this ID
   */
  public Node findNode(DBObjectID id)
  {
    URL url = findURL(id);
    if (url != null)
    {
      try
      {
        // Any failure to find or create the node is reported as null.
        return NodeFactory.findOrCreate(url);
      }
      catch (Exception e)
      {
        // can't find Node, return null;
      }
    }
    return null;
  }

  /**
   * 
   * Get the URL associated with this object, if any.
   */
  public URL findURL(DBObject obj)
  {
    // A null object is accepted here. cache, findNode and removeFromCache dereference it.
    DBObjectID id = obj == null ? null : obj.getID();
    return id == null ? null : findURL(id);
  }

  /**
   * 
   * Get the URL associate with this id, if any
   */
  public URL findURL(DBObjectID id)
  {
    URL retval = null;
    int index = -1;
    if (id != null)
    {
      index = indexOfID(id);
    }
    if (index >= 0)
    {
      retval = (URL) m_urls.get(index);
    }
    return retval;
  }

  /**
   * 
   * Get the object associated with this URL, if any!
   */
  public DBObject findObject(URL url)
  {
    int index = indexOfURL(url);
    if (index >= 0)
    {
      return (DBObject) m_objs.get(index);
    }
    return null;
  }

  /**
   * 
   * Get the DBObject represented by this Node, if any
   */
  public DBObject findObject(Locatable node)
  {
    return findObject(node.getURL());
  }

  /**
   * 
   * Determine if the cache has a reference to the URL given
   */
  public boolean containsURL(URL url)
  {
    return indexOfURL(url) >= 0;
  }

  /**
   * Linear search that returns the first match. Cost grows with the number of cached objects.
   */
  private int indexOfID(DBObjectID id)
  {
    for (int i = 0; i < m_objs.size(); i++)
    {
      DBObject next = (DBObject) m_objs.get(i);
      if (id.equals(next.getID()))
        return i;
    }
    return -1;
  }

  private int indexOfURL(URL url)
  {
    for (int i = 0; i < m_urls.size(); i++)
    {
      // URLFileSystem.equals is used rather than URL.equals, so matching follows the IDE file
      // system's rules.
      if (URLFileSystem.equals(url, (URL) m_urls.get(i)))
        return i;
    }
    return -1;
  }
}
