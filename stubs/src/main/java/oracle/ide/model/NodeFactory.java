// Stand-in for the IDE host's node factory: one cached node per URL, of the class the Recognizer picks.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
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
}
