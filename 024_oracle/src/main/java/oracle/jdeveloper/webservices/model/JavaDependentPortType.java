package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Base class for port types that have Java dependencies.
 */
public abstract class JavaDependentPortType extends PortType {
  // If no storage indicated then init the storage.
  protected JavaDependentPortType() {
    super();
  }

  protected JavaDependentPortType(QName name) {
    super(name);
  }

  protected JavaDependentPortType(HashStructure storage) {
    super(storage);
  }

    /**
     * Given a Java method of this WS port type, calculates any
     *  dependencies this method has.  This includes analyzing
     *  the method parameters, return type and all referenced
     *  beans.
     * @param method a method in this port type
     * @return a set of fully qualified names (java.lang.String)
     *  of all the non-JDK bean types this method depends on.
     */
    public Set getTypeDependencies(JavaMethod method) {
        // Arrays are unwrapped to their element type, so Foo[][] checks Foo, and int[] ends as a
        // primitive and is dropped.
        JavaType rtnClass = method.getReturnType();
        List typesToCheck = new ArrayList();
        while (rtnClass.isArray()) {
          rtnClass = rtnClass.getComponentType();
        }

        if (!rtnClass.isPrimitive()) {
          typesToCheck.add(rtnClass);
        }

        JavaType[] params = method.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
          // Unwrapping overwrites the entries of the params array in place.
          while (params[i].isArray()) {
            params[i] = params[i].getComponentType();
          }

          if (!params[i].isPrimitive()) {
            typesToCheck.add(params[i]);
          }
        }

        Set typeNames = new HashSet();
        // typesToCheck is a worklist. getBeanDependencies appends to it while this loop runs, so
        // size() is read on every pass. The loop ends once no new types are added, and contains()
        // keeps a type from being queued twice.
        for (int i = 0; i < typesToCheck.size(); i++) {
          // Every queued type is cast to JavaClass.
          JavaClass next = (JavaClass)typesToCheck.get(i);
          // Skip over types in the JDK, we support built in types.
          if (next.getQualifiedName().startsWith("java.") || next.getQualifiedName().startsWith("javax.")) {
            continue;
          }

          typeNames.addAll(getBeanDependencies(next, typesToCheck));
        }

        return typeNames;
    }

  /**
   * Calculates any bean dependencies the specified bean
   *  links to. Adds into the specified types to check list any new
   *  dependencies found.
   * @param bean a bean in this port type
   * @param allTypesToCheck all new dependencies that need introspecting
   *  will be added to this list
   * @return a list containing the qualified name of the bean
   */
  public static List getBeanDependencies(JavaType bean, List allTypesToCheck) {
    // Calculate the type names the bean depends on.
    List typeNames = new ArrayList();
    // Only the bean's own name is returned. The types it depends on are queued and named when the
    // caller reaches them.
    typeNames.add(bean.getQualifiedName());

    // Check supertypes.
    JavaType superclass = bean.getSuperclass();
    // Climbs until null, a primitive or a java./javax. class. For A extends B extends
    // java.lang.Object, only B is queued.
    while (superclass != null && !superclass.isPrimitive() &&
           !superclass.getQualifiedName().startsWith("java.") &&
           !superclass.getQualifiedName().startsWith("javax."))
    {
      if (!allTypesToCheck.contains(superclass)) {
        allTypesToCheck.add(superclass);
      }
      superclass = superclass.getSuperclass();
    }

    // Check superinterfaces.
    final Collection interfaces = bean.getInterfaces();
    final Iterator collIter = interfaces.iterator();
    while (collIter.hasNext()) {
      final JavaType intf = (JavaType)collIter.next();
      // Check for the primitive interface case.
      if (!intf.isPrimitive() && !allTypesToCheck.contains(intf)) {
        allTypesToCheck.add(intf);
      }
    }

    // Check constructors
    final Collection consts = bean.getDeclaredConstructors();
    boolean hasDefCon = consts.isEmpty();
    Iterator ctrIter = consts.iterator();
    while (!hasDefCon && ctrIter.hasNext()) {
      JavaMethod ctr = (JavaMethod)ctrIter.next();
      hasDefCon = ctr.getParameters().isEmpty();
    }

    // Check accessory methods for new types.
    final Collection methods = bean.getMethods();
    final Iterator methodIter = methods.iterator();
    nextingMethods:
    while (methodIter.hasNext()) {
      final JavaMethod nextMethod = (JavaMethod)methodIter.next();
      final String name = nextMethod.getName();
      // Getters are non-void methods named get or is plus at least one more character. For
      // example, getFoo and isFoo both give property Foo.
      JavaType propType = nextMethod.getReturnType();
      // Check for method pattern of the bean getter
      if (propType.getName().equals("void") || !(name.startsWith("get") || name.startsWith("is")) ||
          name.equals("get") ||
          name.equals("is"))
      {
        continue;
      }

      String propName = null;
      if (name.startsWith("get")) {
        propName = name.substring(3 /* "get" */);
      }
      else {
        // case of "is" method
        propName = name.substring(2 /* "is" */);
      }
      // try to find a matching setter
      final JavaMethod match = bean.getMethod("set" + propName, new JavaType[]{propType});
      // A getter counts only with a void setter taking exactly the getter's return type.
      if (match == null || !match.getReturnType().getName().equals("void")) {
        // No matching setter; not a bean property
        continue nextingMethods;
      }

      // Unwrapped only after the setter lookup, which needs the full array type.
      while (propType.isArray()) {
        propType = propType.getComponentType();
      }
      if (propType.isPrimitive() || propType.getQualifiedName().startsWith("java.") ||
          propType.getQualifiedName().startsWith("javax."))
      {
        // built in type, do not need to add a bean
        continue nextingMethods;
      }

      if (!allTypesToCheck.contains(propType)) {
        allTypesToCheck.add(propType);
      }

    }
    return typeNames;
  }
}
