package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Questions the class-name property editors ask of the Java model: whether a class implements
 * an interface, directly, through its superclasses or through the interfaces' own supertypes.
 */
final class JOTUtils
{
  private JOTUtils()
  {
  }

  static boolean classImplementsInterface(JavaClass aClass, String interfaceName)
  {
    return classImplementsInterface(aClass, Collections.singleton(interfaceName));
  }

  /** Whether aClass implements any of the named interfaces. */
  static boolean classImplementsInterface(JavaClass aClass, Set interfaceNames)
  {
    return _implementsAny(aClass, interfaceNames, new HashSet());
  }

  private static boolean _implementsAny(JavaClass aClass, Set interfaceNames, Set visited)
  {
    if (aClass == null || !visited.add(aClass.getQualifiedName()))
      return false;
    for (Iterator it = aClass.getInterfaces().iterator(); it.hasNext(); )
    {
      Object o = it.next();
      if (!(o instanceof JavaClass))
        continue;
      JavaClass iface = (JavaClass) o;
      if (interfaceNames.contains(iface.getQualifiedName()) || _implementsAny(iface, interfaceNames, visited))
        return true;
    }
    JavaType sup = aClass.getSuperclass();
    return sup instanceof JavaClass && _implementsAny((JavaClass) sup, interfaceNames, visited);
  }
}
