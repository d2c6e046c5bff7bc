package oracle.jdevimpl.webapp.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//CHECKSTYLE:OFF

/**
 * Registry for <code>ImportDataCallback</code> implementations. Adding callback
 * implementations to the registry allows the callback code to modify the
 * insertion position and/or nodes being imported.
 *
 * @see <code>ImportDataCallback</code>
 */
public class ImportDataCallbackRegistry
{
  /**
   * Maps a Class key to its callbacks, kept in registration order. The map is created on first
   * registration.
   */
  private static HashMap _sImportDataCallbacks;

  public static void registerImportDataCallback(Class key,
                                                ImportDataCallback callback)
  {
    List callbackList;

    if (_sImportDataCallbacks == null)
    {
      _sImportDataCallbacks = new HashMap();
    }

    // A callback registered twice under one key is kept twice and is consulted twice.
    callbackList = (List)_sImportDataCallbacks.get(key);
    if (callbackList == null)
    {
      callbackList = new ArrayList();
      _sImportDataCallbacks.put(key, callbackList);
    }

    callbackList.add(callback);
  }

  /**
   * Unregisters a <code>ImportDataCallback</code> implementiation
   */
  public static void unregisterImportDataCallback(Class key,
                                                  ImportDataCallback callback)
  {
    List callbackList;
    if (_sImportDataCallbacks != null)
    {
      callbackList = (List)_sImportDataCallbacks.get(key);
      if (callbackList != null)
      {
        // Removes only the first matching entry.
        callbackList.remove(callback);
        // The emptied key stays in the map with a null list, which lookups treat as no callbacks.
        if (callbackList.size() == 0)
          _sImportDataCallbacks.put(key, null);
      }
    }
  }

  /**
   * Obtains a new insertion position based on the model, insertion position,
   * and nodes being inserted.
   *
   * @param xmlModel The current <code>XmlModel</code>
   * @param position The original insert position
   * @param nodeList the nodes to be imported
   * @return A new <code>DomPosition</code> or <code>null</code>
   */
  public static DomPosition getAlternativeImportLocation(XmlModel xmlModel,
                                                         DomPosition position,
                                                         NodeList nodeList)
  {
    // Lookup uses the model's runtime class and its superclasses. Callbacks keyed by an interface
    // are never found.
    Collection collection = getImportDataCallbacks(xmlModel.getClass());
    if (collection == null)
      return null;

    Iterator iter = collection.iterator();
    DomPosition newPos;
    ImportDataCallback callback;
    while (iter.hasNext())
    {
      callback = (ImportDataCallback)iter.next();

      newPos = callback.updateInsertionPosition(
               xmlModel, nodeList, position);

      // Callbacks are asked in the order built by getImportDataCallbacks. The first non-null
      // answer ends the search.
      if (newPos != null)
      {
        return newPos;
      }
    }

    return null;
  }

  /**
   * Indicates if the content being imported will make the parent node valid.
   *
   * @param xmlModel The current <code>XmlModel</code>
   * @param nodes The key of current set of nodes to be imported
   * @param parentNode The current parent node
   * @return <code>false</code> by default
   */
  public static boolean willMakeParentValid (XmlModel xmlModel,
                                             List nodes,
                                             Node parentNode)
  {
    Collection collection = getImportDataCallbacks(xmlModel.getClass());
    if (collection == null)
      return false;

    Iterator iter = collection.iterator();
    ImportDataCallback callback;
    boolean valid;
    while (iter.hasNext())
    {
      callback = (ImportDataCallback)iter.next();
      valid = callback.willMakeInsertValid(xmlModel, nodes, parentNode);
      if (valid)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns a new node list for inserting.
   *
   * @param xmlModel The current <code>XmlModel</code>
   * @param position The original insert position
   * @param nodeList The nodes to be imported
   * @return The new <code>NodeList</code> or <code>null</code>
   */
  public static NodeList getAlternativeImportNodes(XmlModel xmlModel,
                                                   DomPosition  position,
                                                   NodeList nodeList)
  {
    Collection collection = getImportDataCallbacks(xmlModel.getClass());
    if (collection == null)
      return null;

    Iterator iter = collection.iterator();
    ImportDataCallback callback;
    NodeList newNodeList;
    while (iter.hasNext())
    {
      callback = (ImportDataCallback)iter.next();

      newNodeList = callback.updateNodes(
               xmlModel, nodeList, position);

      if (newNodeList != null)
      {
        return newNodeList;
      }
    }

    return null;
  }

  /**
   * Returns all import data callback classes for a given key, obtains all
   * callbacks for all super classes of the key. The order loaded is based on
   * the depth of superclass from key.
   */
  private static Collection getImportDataCallbacks(Class key)
  {
    // Example: for a model class C extending B extending A, with callbacks registered for C and A,
    // the result is C's callbacks followed by A's. The result is never null; it is empty when
    // nothing matches.
    ArrayList callbacks = new ArrayList();
    if (_sImportDataCallbacks != null)
    {
      Class nextKey = key;
      List currentList;
      while (nextKey != null)
      {
        currentList = (List)_sImportDataCallbacks.get(nextKey);
        if (currentList != null)
          callbacks.addAll(currentList);
        // getSuperclass returns null past Object, which ends the walk.
        nextKey = nextKey.getSuperclass();
      }
    }
    return callbacks;
  }
}

//CHECKSTYLE:ON
