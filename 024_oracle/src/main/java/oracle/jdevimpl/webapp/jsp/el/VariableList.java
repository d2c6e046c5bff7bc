package oracle.jdevimpl.webapp.jsp.el;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.el.DefaultProperty;

/**
 * The variables a page declares in one scope, by name: each with its type (a class name), or with
 * the properties its child variables give, or with neither. A name declared again replaces the
 * earlier declaration.
 */
final class VariableList
{
  private final Map _variables = new LinkedHashMap();

  /** A variable of unknown type. */
  void add(String name)
  {
    _variables.put(name, new Variable(null, null));
  }

  /** A variable of type (unknown when null). */
  void add(String name, JavaClass type)
  {
    _variables.put(name, new Variable(type == null ? null : type.getQualifiedName(), null));
  }

  /** A variable whose properties are its child variables'. */
  void add(String name, Set childrenProperties)
  {
    _variables.put(name, new Variable(null, childrenProperties));
  }

  void remove(String name)
  {
    _variables.remove(name);
  }

  boolean contains(String name)
  {
    return _variables.containsKey(name);
  }

  boolean isEmpty()
  {
    return _variables.isEmpty();
  }

  /** The class name of the variable's type, or null. */
  String getVariableType(String name)
  {
    Variable variable = (Variable) _variables.get(name);
    return variable == null ? null : variable.type;
  }

  /** The properties of the variable's children, or null when it has none recorded. */
  Set getVariableChildrenProperties(String name)
  {
    Variable variable = (Variable) _variables.get(name);
    return variable == null ? null : variable.childrenProperties;
  }

  /** Adds the variables to set: a typed one as a property of its type, the others by name. */
  void addAllInto(Set set)
  {
    for (Iterator i = _variables.entrySet().iterator(); i.hasNext();)
    {
      Map.Entry e = (Map.Entry) i.next();
      String type = ((Variable) e.getValue()).type;
      set.add(type != null ? (Object) new DefaultProperty((String) e.getKey(), type) : e.getKey());
    }
  }

  private static final class Variable
  {
    final String type;
    final Set childrenProperties;

    Variable(String type, Set childrenProperties)
    {
      this.type = type;
      this.childrenProperties = childrenProperties;
    }
  }
}
