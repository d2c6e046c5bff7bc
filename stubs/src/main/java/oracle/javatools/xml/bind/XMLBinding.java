// Stand-in for the IDE's XML binding library: binds Java interfaces onto a DOM through dynamic proxies
// (each accessor is mapped by the subclass's getBindingInfo onto a child element, attribute, list or util method).
package oracle.javatools.xml.bind;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class XMLBinding
{
  private static final Object NOT_BOUND = new Object();

  protected abstract Class getRootInterface();

  protected Class getUtilClass()
  {
    return null;
  }

  protected XMLBinding getChainedBinding()
  {
    return null;
  }

  protected abstract XMLBindingInfo getBindingInfo(Class parentIntf, String getterName, Object[] args);

  protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
  {
    return 0;
  }

  /** The root interface bound to the document's root element. */
  public Object getRootProxy(Document document)
  {
    Element root = document.getDocumentElement();
    return root == null ? null : createProxy(getRootInterface(), root);
  }

  public Object createProxy(Class intf, Element elem)
  {
    return Proxy.newProxyInstance(intf.getClassLoader(), new Class[] { intf }, new Handler(intf, elem));
  }

  // ---- binding kinds --------------------------------------------------------------------------

  protected XMLBindingInfo getterAttr(String name) { return getterAttrNS(null, name); }
  protected XMLBindingInfo setterAttr(String name) { return setterAttrNS(null, null, name); }

  protected XMLBindingInfo getterAttrNS(final String uri, final String name)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        String value = null;
        if (uri != null && elem.hasAttributeNS(uri, name))
          value = elem.getAttributeNS(uri, name);
        else if (elem.hasAttribute(name))
          value = elem.getAttribute(name);
        return convert(m.getReturnType(), value);
      }
    };
  }

  protected XMLBindingInfo setterAttrNS(final String uri, final String prefix, final String name)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        Object value = args[0];
        boolean plain = uri == null || uri.equals(elem.getNamespaceURI()) || elem.hasAttribute(name);
        if (value == null)
        {
          if (plain) elem.removeAttribute(name);
          else elem.removeAttributeNS(uri, name);
        }
        else if (plain)
          elem.setAttribute(name, value.toString());
        else
          elem.setAttributeNS(uri, qname(prefix, name), value.toString());
        return null;
      }
    };
  }

  protected XMLBindingInfo getterElem(String name) { return getterElemNS(null, name); }
  protected XMLBindingInfo setterElem(String name) { return setterElemNS(null, null, name); }
  protected XMLBindingInfo createElem(String name) { return createElemNS(null, null, name); }
  protected XMLBindingInfo getOrCreateElem(String name) { return getOrCreateElemNS(null, null, name); }
  protected XMLBindingInfo listElems(String name, Class type) { return listElemsNS(null, null, name, type, null); }
  protected XMLBindingInfo listElems(String name, Class type, ElementFilter filter) { return listElemsNS(null, null, name, type, filter); }
  protected XMLBindingInfo listElemsNS(String uri, String prefix, String name, Class type) { return listElemsNS(uri, prefix, name, type, null); }

  protected XMLBindingInfo getterElemNS(final String uri, final String name)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        Element child = findChild(elem, uri, name);
        if (child == null)
          return convert(m.getReturnType(), null);
        return b.toValue(m.getReturnType(), child);
      }
    };
  }

  protected XMLBindingInfo setterElemNS(final String uri, final String prefix, final String name)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        Element old = findChild(elem, uri, name);
        if (args[0] == null)
        {
          if (old != null) elem.removeChild(old);
          return null;
        }
        Element child = toElement(elem.getOwnerDocument(), uri, prefix, name, args[0]);
        if (old != null)
          elem.replaceChild(child, old);
        else
          b.insertChild(intf, elem, child);
        return null;
      }
    };
  }

  protected XMLBindingInfo createElemNS(final String uri, final String prefix, final String name)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
        throws Exception
      {
        // a create taking values (createLibrary(path)) is the util class's: it creates and fills the child
        if (args != null && args.length > 0)
          return utilMethod(getUtilClass()).invoke(b, intf, elem, proxy, m, args);
        return b.toValue(m.getReturnType(), newElement(elem.getOwnerDocument(), uri, prefix, name));
      }
    };
  }

  protected XMLBindingInfo getOrCreateElemNS(final String uri, final String prefix, final String name)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        Element child = findChild(elem, uri, name);
        if (child == null)
        {
          child = newElement(elem.getOwnerDocument(), uri, prefix, name);
          b.insertChild(intf, elem, child);
        }
        return b.toValue(m.getReturnType(), child);
      }
    };
  }

  protected XMLBindingInfo listElemsNS(final String uri, final String prefix, final String name,
                                       final Class type, final ElementFilter filter)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        return new DomElementList(b, intf, elem, uri, prefix, name, type, filter);
      }
    };
  }

  /** Hands the accessor to a static method of util of the same name taking the bound object first. */
  protected XMLBindingInfo utilMethod(final Class util)
  {
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
        throws Exception
      {
        if (util == null)
          return NOT_BOUND;
        Class[] types = m.getParameterTypes();
        for (Method um : util.getDeclaredMethods())
        {
          if (!Modifier.isStatic(um.getModifiers()) || !um.getName().equals(m.getName()))
            continue;
          Class[] ut = um.getParameterTypes();
          if (ut.length != types.length + 1 || !ut[0].isAssignableFrom(intf))
            continue;
          boolean same = true;
          for (int i = 0; i < types.length; i++)
            same &= ut[i + 1] == types[i];
          if (!same)
            continue;
          Object[] all = new Object[ut.length];
          all[0] = proxy;
          if (args != null)
            System.arraycopy(args, 0, all, 1, args.length);
          um.setAccessible(true);
          try
          {
            return um.invoke(null, all);
          }
          catch (InvocationTargetException e)
          {
            throw (e.getCause() instanceof Exception) ? (Exception) e.getCause() : e;
          }
        }
        return NOT_BOUND;
      }
    };
  }

  // ---- DOM helpers ----------------------------------------------------------------------------

  static String localName(Node n)
  {
    String ln = n.getLocalName();
    if (ln == null)
    {
      ln = n.getNodeName();
      int colon = ln.indexOf(':');
      if (colon >= 0) ln = ln.substring(colon + 1);
    }
    return ln;
  }

  static boolean matches(Node n, String uri, String name)
  {
    if (!name.equals(localName(n)))
      return false;
    String ns = n.getNamespaceURI();
    return uri == null ? ns == null : uri.equals(ns);
  }

  private static String qname(String prefix, String name)
  {
    return (prefix == null || prefix.length() == 0) ? name : prefix + ":" + name;
  }

  static Element findChild(Element parent, String uri, String name)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && matches(n, uri, name))
        return (Element) n;
    return null;
  }

  static Element newElement(Document doc, String uri, String prefix, String name)
  {
    return uri == null ? doc.createElement(name) : doc.createElementNS(uri, qname(prefix, name));
  }

  static Element elementOf(Object proxy)
  {
    if (proxy != null && Proxy.isProxyClass(proxy.getClass()))
    {
      InvocationHandler h = Proxy.getInvocationHandler(proxy);
      if (h instanceof Handler)
        return ((Handler) h)._elem;
    }
    return null;
  }

  Element toElement(Document doc, String uri, String prefix, String name, Object item)
  {
    Element elem = elementOf(item);
    if (elem != null)
      return elem.getOwnerDocument() == doc ? elem : (Element) doc.importNode(elem, true);
    elem = newElement(doc, uri, prefix, name);
    elem.appendChild(doc.createTextNode(String.valueOf(item)));
    return elem;
  }

  Object toValue(Class type, Element elem)
  {
    if (type.isInterface() && type != CharSequence.class)
      return createProxy(type, elem);
    String text = elem.getTextContent();
    return convert(type, text == null ? null : text.trim());
  }

  static Object convert(Class type, String value)
  {
    if (type == boolean.class || type == Boolean.class)
      return value == null ? (type == boolean.class ? Boolean.FALSE : null) : Boolean.valueOf(value);
    if (type == int.class || type == Integer.class)
      return (value == null || value.length() == 0) ? (type == int.class ? Integer.valueOf(0) : null) : Integer.valueOf(value);
    if (type == long.class || type == Long.class)
      return (value == null || value.length() == 0) ? (type == long.class ? Long.valueOf(0) : null) : Long.valueOf(value);
    return value;
  }

  /** Inserts child where the bindings' child order puts it (appended when its position is unknown). */
  void insertChild(Class parentIntf, Element parent, Element child)
  {
    int pos = position(parentIntf, child);
    if (pos > 0)
    {
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n instanceof Element && position(parentIntf, (Element) n) > pos)
        {
          parent.insertBefore(child, n);
          return;
        }
      }
    }
    parent.appendChild(child);
  }

  private int position(Class parentIntf, Element elem)
  {
    String name = localName(elem).intern();
    for (XMLBinding b = this; b != null; b = b.getChainedBinding())
    {
      int pos = b.elem2intImpl(parentIntf, elem.getNamespaceURI(), name);
      if (pos > 0)
        return pos;
    }
    return 0;
  }

  private Object dispatch(Class intf, Element elem, Object proxy, Method m, Object[] args)
    throws Exception
  {
    String name = m.getName().intern();
    Class declaring = m.getDeclaringClass();
    if (declaring == ChoiceType.class && name == "type")
      return Integer.valueOf(choiceOf(elem));
    if (declaring == Pcdata.class)
    {
      if (name == "getPcdata")
      {
        String text = elem.getTextContent();
        return text == null ? null : text.trim();
      }
      elem.setTextContent(args[0] == null ? "" : args[0].toString());
      return null;
    }
    for (XMLBinding b = this; b != null; b = b.getChainedBinding())
    {
      Class[] candidates = declaring == intf ? new Class[] { intf } : new Class[] { declaring, intf };
      for (Class c : candidates)
      {
        XMLBindingInfo info;
        try
        {
          info = b.getBindingInfo(c, name, args);
        }
        catch (NoClassDefFoundError e)
        {
          // a binding whose util class is not on the class path binds no util methods: the
          // chained binding may still bind the accessor
          continue;
        }
        if (info != null)
        {
          Object result = info.invoke(this, intf, elem, proxy, m, args);
          if (result != NOT_BOUND)
            return result;
        }
      }
    }
    throw new UnsupportedOperationException(intf.getName() + "." + name + " is not bound");
  }

  private final class Handler implements InvocationHandler
  {
    private final Class _intf;
    private final Element _elem;

    Handler(Class intf, Element elem)
    {
      _intf = intf;
      _elem = elem;
    }

    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
    {
      if (m.getDeclaringClass() == Object.class)
      {
        switch (m.getName())
        {
          case "equals": return Boolean.valueOf(_elem == elementOf(args[0]));
          case "hashCode": return Integer.valueOf(System.identityHashCode(_elem));
          default: return _intf.getName() + "[" + _elem.getNodeName() + "]";
        }
      }
      return dispatch(_intf, _elem, proxy, m, args);
    }
  }

  /** One kind of child of a list of several kinds (see listElems(XMLBindingInfo[])). */
  protected XMLBindingInfo listItem(String name, Class type, int id)
  {
    return new ListItem(null, name, type, id);
  }

  protected XMLBindingInfo listItemNS(String uri, String name, Class type, int id)
  {
    return new ListItem(uri, name, type, id);
  }

  /** A live list of the children of the kinds given by listItem, in document order. */
  protected XMLBindingInfo listElems(final XMLBindingInfo[] items)
  {
    final ListItem[] kinds = new ListItem[items.length];
    for (int i = 0; i < items.length; i++)
      kinds[i] = (ListItem) items[i];
    return new XMLBindingInfo() {
      protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
      {
        return new DomElementList(b, intf, elem, kinds);
      }
    };
  }

  static final class ListItem extends XMLBindingInfo
  {
    final String uri;
    final String name;
    final Class type;
    final int id;

    ListItem(String uri, String name, Class type, int id)
    {
      this.uri = uri;
      this.name = name;
      this.type = type;
      this.id = id;
    }

    protected Object invoke(XMLBinding b, Class intf, Element elem, Object proxy, Method m, Object[] args)
    {
      throw new UnsupportedOperationException(name);
    }
  }

  private final java.util.Map _choices = new java.util.WeakHashMap();

  /** Records the kind id of an element listed by a list of several kinds. */
  void setChoice(Element elem, int id)
  {
    _choices.put(elem, Integer.valueOf(id));
  }

  private int choiceOf(Element elem)
  {
    Integer id = (Integer) _choices.get(elem);
    return id == null ? 0 : id.intValue();
  }

  /**
   * Called by a binding's elem2intImpl for a parent interface it does not bind. It returns
   * normally: the child's position is then unknown (0) to that binding, so a chained binding may
   * still place it, else it is appended.
   */
  protected void throwUnrecognizedElem(Class parentIntf, String nsURI, String localName)
  {
  }
}
