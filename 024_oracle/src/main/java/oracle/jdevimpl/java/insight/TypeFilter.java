/*
 * Filters parser elements down to classes, interfaces or both, using flags fixed at construction;
 * with extendibleOnly set it also drops final types.
 */
package oracle.jdevimpl.java.insight;

import java.lang.reflect.Modifier;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;

/** Keeps the classes, the interfaces or both, and with extendibleOnly only those that are not final. */
final class TypeFilter implements JavaFilter
{
  private final boolean classes;
  private final boolean interfaces;
  private final boolean extendibleOnly;

  TypeFilter(boolean classes, boolean interfaces, boolean extendibleOnly)
  {
    this.classes = classes;
    this.interfaces = interfaces;
    this.extendibleOnly = extendibleOnly;
  }

  public boolean accepts(JavaElement item)
  {
    if (!(item instanceof JavaClass))
      return false;
    JavaClass c = (JavaClass) item;
    // The final check runs before the kind check, so when extendibleOnly is set a final class is
    // dropped even though classes is true.
    if (extendibleOnly && Modifier.isFinal(c.getModifiers()))
      return false;
    return c.isInterface() ? interfaces : classes;
  }
}
