// Stand-in for the IDE's Java model filter (oracle.javatools.parser.java.v2.util.filter.AssignableFilter): keeps what fits where a value of a type is wanted.
package oracle.javatools.parser.java.v2.util.filter;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

public class AssignableFilter implements JavaFilter
{
  /** A type that is the wanted type or a subtype of it (a class to throw, to instantiate). */
  public static final int TYPES = 0;
  /** A value (variable, field, method result) whose type can be assigned to the wanted type; a class, whose members may give one. */
  public static final int VALUES = 1;
  /** A class to instantiate after "new": a concrete subtype. */
  public static final int NEW = 2;
  /** A type to cast to, or a value, after "(". */
  public static final int CAST = 3;

  private final JavaType type;
  private final int mode;

  public AssignableFilter(JavaType type)
  {
    this(type, TYPES);
  }

  public AssignableFilter(JavaType type, int mode)
  {
    this.type = type;
    this.mode = mode;
  }

  public boolean accepts(JavaElement item)
  {
    if (type == null)
      return true;
    if (item instanceof JavaClass)
    {
      JavaClass c = (JavaClass) item;
      switch (mode)
      {
        case VALUES:
          return true;
        case NEW:
          return !c.isAbstract() && type.isAssignableFrom(c);
        case CAST:
          return type.isAssignableFrom(c) || c.isAssignableFrom(type);
        default:
          return type.isAssignableFrom(c);
      }
    }
    if (mode == TYPES || mode == NEW)
      return false;
    JavaType t = item instanceof JavaMethod ? ((JavaMethod) item).getReturnType()
      : item instanceof JavaHasType ? ((JavaHasType) item).getResolvedType() : null;
    return t != null && type.isAssignableFrom(t);
  }
}
