package oracle.jdevimpl.audit.java;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * A set of types that tells them apart by their qualified name, so a type read from one place is
 * found as the same type read from another (a declared exception and a caught one).
 */
public class JavaHasNameSet extends AbstractSet
{
  public boolean add(Object type)
  {
    return types.put(((JavaType) type).getQualifiedName(), type) == null;
  }

  public boolean contains(Object type)
  {
    return type instanceof JavaType && types.containsKey(((JavaType) type).getQualifiedName());
  }

  public boolean remove(Object type)
  {
    return type instanceof JavaType && types.remove(((JavaType) type).getQualifiedName()) != null;
  }

  public Iterator iterator()
  {
    return types.values().iterator();
  }

  public int size()
  {
    return types.size();
  }

  private final Map types = new LinkedHashMap();
}
