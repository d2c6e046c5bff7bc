package oracle.jdevimpl.webapp.model.content.dom.util;

import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * Tree walks over the web DOM: ancestors by metadata key, the leaves before and after a node in
 * document order, common ancestors, and whether a node still hangs in its document.
 */
public class ModelUtil
{
  private ModelUtil()
  {
  }

  /** The nodes under document named name (elements by tag name), in document order. */
  public static java.util.List getAllElements(ODocument document, String name)
  {
    java.util.List result = new java.util.ArrayList();
    collect(document, name, result);
    return result;
  }

  private static void collect(ONode node, String name, java.util.List result)
  {
    if (!node.mayHaveChildren())
      return;
    for (int i = 0; i < node.getChildCount(); i++)
    {
      ONode child = node.getChildAt(i);
      if (name.equals(child.getName()))
        result.add(child);
      collect(child, name, result);
    }
  }

  /** True when both are null or equal. */
  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  /** The node itself or its nearest ancestor whose metadata key is key; null when none. */
  public static ONode getAncestor(ONode node, Object key)
  {
    return getAncestor(node, new Object[] { key }, null);
  }

  /** The node itself or its nearest ancestor whose metadata key is one of keys; null when none. */
  public static ONode getAncestor(ONode node, Object[] keys)
  {
    return getAncestor(node, keys, null);
  }

  /** As getAncestor(node, key), but the search stops below stop (stop itself is not a match). */
  public static ONode getAncestor(ONode node, Object key, ONode stop)
  {
    return getAncestor(node, new Object[] { key }, stop);
  }

  /** As getAncestor(node, keys), but the search stops below stop (stop itself is not a match). */
  public static ONode getAncestor(ONode node, Object[] keys, ONode stop)
  {
    for (ONode cur = node; cur != null && cur != stop; cur = cur.getParent())
    {
      Object curKey = MetadataUtils.getContentMetadataKey(cur);
      for (int i = 0; i < keys.length; i++)
      {
        if (areEqual(keys[i], curKey))
          return cur;
      }
    }
    return null;
  }

  /** The nearest node that is a or an ancestor of a and also b or an ancestor of b; null when none. */
  public static ONode findCommonAncestor(ONode a, ONode b)
  {
    for (ONode cur = a; cur != null; cur = cur.getParent())
    {
      if (isAncestorOrSelf(cur, b))
        return cur;
    }
    return null;
  }

  /** True when the chain of parents of node ends in a document. */
  public static boolean isInDocumentHierarchy(ONode node)
  {
    ONode top = node;
    while (top != null && top.getParent() != null)
      top = top.getParent();
    return top instanceof ODocument;
  }

  /**
   * The first leaf after node in document order (a leaf is a node without children); null at
   * the end of the document.
   */
  public static ONode getNextLeafNode(ONode node)
  {
    ONode cur = node;
    while (cur != null && cur.next() == null)
      cur = cur.getParent();
    if (cur == null)
      return null;
    cur = cur.next();
    while (cur.mayHaveChildren() && cur.getChildCount() > 0)
      cur = cur.getChildAt(0);
    return cur;
  }

  /**
   * The last leaf before node in document order (a leaf is a node without children); null at
   * the start of the document.
   */
  public static ONode getPrevLeafNode(ONode node)
  {
    ONode cur = node;
    while (cur != null && cur.previous() == null)
      cur = cur.getParent();
    if (cur == null)
      return null;
    cur = cur.previous();
    while (cur.mayHaveChildren() && cur.getChildCount() > 0)
      cur = cur.getChildAt(cur.getChildCount() - 1);
    return cur;
  }

  /** Moves every child of from, in order, into to, the first one at index. */
  public static void moveChildren(ONode from, ONode to, int index)
  {
    while (from.getChildCount() > 0)
    {
      ONode child = from.removeChildAt(0);
      to.insertChildAt(child, index++);
    }
  }

  private static boolean isAncestorOrSelf(ONode ancestor, ONode node)
  {
    for (ONode cur = node; cur != null; cur = cur.getParent())
    {
      if (cur == ancestor)
        return true;
    }
    return false;
  }
}
