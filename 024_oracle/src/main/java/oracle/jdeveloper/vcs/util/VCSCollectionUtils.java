package oracle.jdeveloper.vcs.util;

import java.lang.reflect.Array;
import java.util.Collection;

/**
 * Collection helpers of the version-control utilities.
 */
public final class VCSCollectionUtils
{
  private VCSCollectionUtils()
  {
  }

  /**
   * The elements of the collection in an array whose component type is the given class, so the
   * result can be cast to that array type (e.g. <code>(Node[])toArrayType(nodes, Node.class)</code>).
   */
  public static Object[] toArrayType(Collection collection, Class type)
  {
    return collection.toArray((Object[])Array.newInstance(type, collection.size()));
  }
}
