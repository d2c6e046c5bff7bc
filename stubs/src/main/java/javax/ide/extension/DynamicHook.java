// Stand-in for the IDE extension API's dynamic hook: builds a tree of beans from a manifest element, each element's class resolved from its name.
package javax.ide.extension;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An element whose name the resolver maps to a class becomes a new instance of that class (public
 * no-argument constructor); its attributes, and child elements the resolver does not map, are
 * given as text to set&lt;Name&gt;(String); a child element that becomes a bean is handed to the
 * parent's add&lt;Name&gt;(Object) or set&lt;Name&gt;(Object). Names go from "file-system" to
 * "FileSystem".
 */
public abstract class DynamicHook
{
  public interface ElementTypeResolver
  {
    /** The class of the bean for the element, or null when the element is a text property. */
    Class resolveType(ElementName elementName);
  }

  private ElementTypeResolver resolver;

  protected void setElementTypeResolver(ElementTypeResolver resolver)
  {
    this.resolver = resolver;
  }

  /** The bean built from element, or null when its name resolves to no class. */
  public Object process(Element element) throws Exception
  {
    return build(element, null);
  }

  /** Called when a bean is made, before its attributes and children are set. */
  protected void beanCreated(Object bean, Object parent)
  {
  }

  /** Called when a bean's attributes and children are all set. */
  protected void beanCompleted(Object bean)
  {
  }

  private Class typeOf(Element e)
  {
    String local = e.getLocalName() != null ? e.getLocalName() : e.getTagName();
    return resolver.resolveType(new ElementName(e.getNamespaceURI(), local));
  }

  private Object build(Element element, Object parent) throws Exception
  {
    Class type = typeOf(element);
    if (type == null)
      return null;
    Object bean = type.getConstructor().newInstance();
    beanCreated(bean, parent);
    NamedNodeMap attrs = element.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
    {
      Attr a = (Attr) attrs.item(i);
      String name = a.getLocalName() != null ? a.getLocalName() : a.getName();
      if (!name.startsWith("xmlns"))
        invoke(bean, new String[] { "set" }, name, a.getValue(), String.class);
    }
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;
      Element child = (Element) n;
      String name = child.getLocalName() != null ? child.getLocalName() : child.getTagName();
      Object childBean = build(child, bean);
      if (childBean != null)
        invoke(bean, new String[] { "add", "set" }, name, childBean, Object.class);
      else
        invoke(bean, new String[] { "set" }, name, child.getTextContent().trim(), String.class);
    }
    beanCompleted(bean);
    return bean;
  }

  private static void invoke(Object bean, String[] prefixes, String name, Object value, Class paramType)
    throws Exception
  {
    String property = toProperty(name);
    for (String prefix : prefixes)
    {
      Method m;
      try
      {
        m = bean.getClass().getMethod(prefix + property, paramType);
      }
      catch (NoSuchMethodException e)
      {
        continue;
      }
      try
      {
        m.invoke(bean, value);
      }
      catch (InvocationTargetException e)
      {
        Throwable t = e.getCause();
        throw t instanceof Exception ? (Exception) t : e;
      }
      return;
    }
    throw new IllegalArgumentException(bean.getClass().getName() + " has no property '" + name + "'");
  }

  /** "file-system" to "FileSystem". */
  static String toProperty(String name)
  {
    StringBuilder sb = new StringBuilder();
    boolean upper = true;
    for (char c : name.toCharArray())
    {
      if (c == '-' || c == '_' || c == '.')
      {
        upper = true;
        continue;
      }
      sb.append(upper ? Character.toUpperCase(c) : c);
      upper = false;
    }
    return sb.toString();
  }
}
