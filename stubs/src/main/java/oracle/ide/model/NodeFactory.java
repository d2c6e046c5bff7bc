// Stand-in for the IDE host's node factory: one cached node per URL, of the class the Recognizer picks.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NodeFactory
{
  private static final Map<String, Node> cache = new HashMap<String, Node>();

  private NodeFactory()
  {
  }

  /** The cached node for url, or null. */
  public static synchronized Node find(URL url)
  {
    return url == null ? null : cache.get(url.toExternalForm());
  }

  public static Node findOrCreate(URL url) throws IllegalAccessException, InstantiationException
  {
    return findOrCreate(Recognizer.recognizeURL(url), url);
  }

  /** The cached node for url, or a new node of nodeClass (public no-arg constructor) at url. */
  public static synchronized Node findOrCreate(Class nodeClass, URL url)
    throws IllegalAccessException, InstantiationException
  {
    Node node = find(url);
    if (node == null)
    {
      node = (Node) nodeClass.newInstance();
      node.setURL(url);
      cache.put(url.toExternalForm(), node);
      // observers attached to the node's class (see attach) observe the new node
      for (Map.Entry<Class, java.util.List<Observer>> e : classObservers.entrySet())
        if (e.getKey().isInstance(node))
          for (Observer o : e.getValue())
            node.attach(o);
    }
    return node;
  }

  /** Drops the node cached for url; returns it, or null. */
  public static synchronized Node uncache(URL url)
  {
    return cache.remove(url.toExternalForm());
  }

  /** The cached nodes that are open. */
  public static synchronized java.util.List<Node> openNodes()
  {
    java.util.List<Node> l = new java.util.ArrayList<Node>();
    for (Node n : cache.values())
      if (n.isOpen())
        l.add(n);
    return l;
  }

  /** A new node of node's class at url (cached there), holding a copy of node's settings when it is a project. */
  public static Node clone(Node node, URL url) throws IllegalAccessException, InstantiationException
  {
    Node copy = (Node) node.getClass().newInstance();
    copy.setURL(url);
    if (node instanceof Project)
    {
      ((Project) node).getProperties().copyTo(((Project) copy).getProperties());
      // a project's URLs below its folder are relative to its file: the copy's lie below the copy's folder
      if (node.getURL() != null)
        rebase(((Project) copy).getProperties(), oracle.ide.net.URLFileSystem.getParent(node.getURL()).toExternalForm(),
               oracle.ide.net.URLFileSystem.getParent(url).toExternalForm());
      copy.setOpen(true); // it holds its settings as a project read from its file does: save() writes them
    }
    synchronized (NodeFactory.class)
    {
      cache.put(url.toExternalForm(), copy);
    }
    return copy;
  }

  private static Object rebase(Object value, String from, String to)
  {
    if (value instanceof URL && ((URL) value).toExternalForm().startsWith(from))
      return oracle.ide.net.URLFactory.newURL(to + ((URL) value).toExternalForm().substring(from.length()));
    if (value instanceof oracle.javatools.data.HashStructure)
    {
      oracle.javatools.data.HashStructure hash = (oracle.javatools.data.HashStructure) value;
      for (String key : new java.util.ArrayList<String>(hash.keySet()))
        hash.putObject(key, rebase(hash.getObject(key), from, to));
    }
    else if (value instanceof java.util.List)
    {
      for (java.util.ListIterator it = ((java.util.List) value).listIterator(); it.hasNext(); )
        it.set(rebase(it.next(), from, to));
    }
    return value;
  }

  /** Caches node under newURL in place of whatever was cached under oldURL. */
  public static synchronized void recache(URL oldURL, URL newURL, Node node)
  {
    cache.remove(oldURL.toExternalForm());
    node.setURL(newURL);
    cache.put(newURL.toExternalForm(), node);
  }

  /** The cached nodes, open or not. */
  public static synchronized java.util.List<Node> getCachedNodeList()
  {
    return new java.util.ArrayList<Node>(cache.values());
  }

  public static Iterator getCachedNodes()
  {
    return getCachedNodeList().iterator();
  }

  /** As recache(oldURL, newURL, node), where oldURL may be null for a node not cached before; notify: whether listeners of the node cache hear of it (the stand-in keeps none). */
  public static synchronized void recache(URL oldURL, URL newURL, Node node, boolean notify)
  {
    if (oldURL != null)
      cache.remove(oldURL.toExternalForm());
    node.setURL(newURL);
    cache.put(newURL.toExternalForm(), node);
  }

  /** The open nodes, as an iterator. */
  public static Iterator getOpenNodes()
  {
    return openNodes().iterator();
  }

  /** The node of folder's tree (a project and its folders) at url, or null when it holds none there. */
  public static Node findInFolder(Folder folder, java.net.URL url)
  {
    if (folder == null || url == null)
      return null;
    for (java.util.Iterator i = folder.getChildren(); i != null && i.hasNext(); )
    {
      Object child = i.next();
      if (child instanceof Node && url.equals(((Node) child).getURL()))
        return (Node) child;
      if (child instanceof Folder)
      {
        Node found = findInFolder((Folder) child, url);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static final Map<Class, java.util.List<Observer>> classObservers = new java.util.LinkedHashMap<Class, java.util.List<Observer>>();

  /** Observer observes every node of nodeClass (or a subclass) the factory makes from now on, and those it holds now. */
  public static synchronized void attach(Observer observer, Class nodeClass)
  {
    classObservers.computeIfAbsent(nodeClass, k -> new java.util.ArrayList<Observer>()).add(observer);
    for (Node n : cache.values())
      if (nodeClass.isInstance(n))
        n.attach(observer);
  }
}
