// Stands in for the embedded server's session namespace: an in-memory '/'-rooted tree of contexts and references for this JVM's one session.
package oracle.aurora.namespace;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;

public class SessionBasedContext implements Context
{
  /** Names of the namespace: '/'-separated, a leading '/' starts at the root. */
  public static final NameParser PARSER = new NameParser() {
    public Name parse(String name) throws NamingException
    {
      return new CompositeName(name);
    }
  };

  /** The directories a new session namespace starts with. */
  private static final String[] TOP_DIRECTORIES = { "bin", "etc", "test" };

  private static SessionBasedContext root;

  private final SessionBasedContext parent;
  private final String name;
  private final Map entries = new TreeMap();
  private final SessionBasedReference reference =
    new SessionBasedReference(SessionBasedContext.class.getName(), null, null, true);
  private Hashtable environment = new Hashtable();

  private SessionBasedContext(SessionBasedContext parent, String name)
  {
    this.parent = parent;
    this.name = name;
  }

  /** The root of this session's namespace. */
  public static synchronized SessionBasedContext root()
  {
    if (root == null)
      reset();
    return root;
  }

  /** Starts the session's namespace afresh. */
  public static synchronized void reset()
  {
    root = new SessionBasedContext(null, "");
    for (int i = 0; i < TOP_DIRECTORIES.length; i++)
      root.entries.put(TOP_DIRECTORIES[i], new SessionBasedContext(root, TOP_DIRECTORIES[i]));
  }

  /** The entry that holds this context's rights. */
  public SessionBasedReference reference()
  {
    return reference;
  }

  // ---------------------------------------------------------------- resolution

  private SessionBasedContext start(Name n)
  {
    return (n.size() > 0 && n.get(0).length() == 0) ? root() : this;
  }

  /** The components of n that name something ("" and "." are dropped). */
  private List parts(Name n)
  {
    List parts = new ArrayList();
    for (int i = 0; i < n.size(); i++) {
      String c = n.get(i);
      if (c.length() != 0 && !c.equals("."))
        parts.add(c);
    }
    return parts;
  }

  private synchronized SessionBasedContext child(String c, Name whole) throws NamingException
  {
    if (c.equals(".."))
      return parent == null ? this : parent;
    Object o = entries.get(c);
    if (o == null)
      throw new NameNotFoundException(whole.toString());
    if (!(o instanceof SessionBasedContext))
      throw new NotContextException(whole.toString());
    return (SessionBasedContext) o;
  }

  /** The context holding the last component of n. */
  private SessionBasedContext holder(Name n, List parts) throws NamingException
  {
    SessionBasedContext ctx = start(n);
    for (int i = 0; i < parts.size() - 1; i++)
      ctx = ctx.child((String) parts.get(i), n);
    return ctx;
  }

  private static String last(List parts)
  {
    return (String) parts.get(parts.size() - 1);
  }

  private Object entry(Name n) throws NamingException
  {
    List parts = parts(n);
    if (parts.isEmpty())
      return start(n);
    SessionBasedContext ctx = holder(n, parts);
    String last = last(parts);
    if (last.equals(".."))
      return ctx.parent == null ? ctx : ctx.parent;
    Object o;
    synchronized (ctx) {
      o = ctx.entries.get(last);
    }
    if (o == null)
      throw new NameNotFoundException(n.toString());
    return o;
  }

  private List lastOf(Name n) throws NamingException
  {
    List parts = parts(n);
    if (parts.isEmpty() || last(parts).equals(".."))
      throw new InvalidNameException(n.toString());
    return parts;
  }

  // ---------------------------------------------------------------- Context

  public Object lookup(Name n) throws NamingException
  {
    // An empty name gives this same context object, and a name of only "/" gives the root object;
    // the Context interface instead describes a new instance of the context for an empty name.
    Object o = entry(n);
    if (o instanceof SessionBasedReference) {
      try {
        return ((SessionBasedReference) o).dereference(n, this, environment);
      } catch (NamingException e) {
        throw e;
      } catch (Exception e) {
        NamingException ne = new NamingException(n.toString());
        ne.setRootCause(e);
        throw ne;
      }
    }
    return o;
  }

  public Object lookup(String n) throws NamingException
  {
    return lookup(PARSER.parse(n));
  }

  public Object lookupLink(Name n) throws NamingException
  {
    return entry(n);
  }

  public Object lookupLink(String n) throws NamingException
  {
    return lookupLink(PARSER.parse(n));
  }

  private void put(Name n, Object obj, boolean replace) throws NamingException
  {
    List parts = lastOf(n);
    SessionBasedContext ctx = holder(n, parts);
    String last = last(parts);
    synchronized (ctx) {
      if (!replace && ctx.entries.containsKey(last))
        throw new NameAlreadyBoundException(n.toString());
      ctx.entries.put(last, obj);
    }
  }

  public void bind(Name n, Object obj) throws NamingException
  {
    put(n, obj, false);
  }

  public void bind(String n, Object obj) throws NamingException
  {
    bind(PARSER.parse(n), obj);
  }

  public void rebind(Name n, Object obj) throws NamingException
  {
    put(n, obj, true);
  }

  public void rebind(String n, Object obj) throws NamingException
  {
    rebind(PARSER.parse(n), obj);
  }

  /** Removes the entry, a context with everything under it. */
  public void unbind(Name n) throws NamingException
  {
    List parts = lastOf(n);
    SessionBasedContext ctx = holder(n, parts);
    synchronized (ctx) {
      ctx.entries.remove(last(parts));
    }
  }

  public void unbind(String n) throws NamingException
  {
    unbind(PARSER.parse(n));
  }

  public void rename(Name oldName, Name newName) throws NamingException
  {
    Object o = lookupLink(oldName);
    bind(newName, o);
    unbind(oldName);
  }

  public void rename(String oldName, String newName) throws NamingException
  {
    rename(PARSER.parse(oldName), PARSER.parse(newName));
  }

  private synchronized List snapshot()
  {
    return new ArrayList(entries.entrySet());
  }

  private SessionBasedContext context(Name n) throws NamingException
  {
    Object o = entry(n);
    if (!(o instanceof SessionBasedContext))
      throw new NotContextException(n.toString());
    return (SessionBasedContext) o;
  }

  private static String classOf(Object o)
  {
    if (o instanceof SessionBasedReference)
      return ((SessionBasedReference) o).getClassName();
    return o.getClass().getName();
  }

  public NamingEnumeration list(Name n) throws NamingException
  {
    List pairs = new ArrayList();
    for (Iterator i = context(n).snapshot().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      pairs.add(new NameClassPair((String) e.getKey(), classOf(e.getValue())));
    }
    return new ListEnumeration(pairs);
  }

  public NamingEnumeration list(String n) throws NamingException
  {
    return list(PARSER.parse(n));
  }

  public NamingEnumeration listBindings(Name n) throws NamingException
  {
    List bindings = new ArrayList();
    for (Iterator i = context(n).snapshot().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry) i.next();
      bindings.add(new Binding((String) e.getKey(), classOf(e.getValue()), e.getValue()));
    }
    return new ListEnumeration(bindings);
  }

  public NamingEnumeration listBindings(String n) throws NamingException
  {
    return listBindings(PARSER.parse(n));
  }

  public void destroySubcontext(Name n) throws NamingException
  {
    List parts = lastOf(n);
    SessionBasedContext ctx = holder(n, parts);
    synchronized (ctx) {
      Object o = ctx.entries.get(last(parts));
      if (o == null)
        return;
      if (!(o instanceof SessionBasedContext))
        throw new NotContextException(n.toString());
      if (!((SessionBasedContext) o).entries.isEmpty())
        throw new ContextNotEmptyException(n.toString());
      ctx.entries.remove(last(parts));
    }
  }

  public void destroySubcontext(String n) throws NamingException
  {
    destroySubcontext(PARSER.parse(n));
  }

  public Context createSubcontext(Name n) throws NamingException
  {
    List parts = lastOf(n);
    SessionBasedContext ctx = holder(n, parts);
    String last = last(parts);
    synchronized (ctx) {
      if (ctx.entries.containsKey(last))
        throw new NameAlreadyBoundException(n.toString());
      SessionBasedContext sub = new SessionBasedContext(ctx, last);
      ctx.entries.put(last, sub);
      return sub;
    }
  }

  public Context createSubcontext(String n) throws NamingException
  {
    return createSubcontext(PARSER.parse(n));
  }

  public NameParser getNameParser(Name n)
  {
    return PARSER;
  }

  public NameParser getNameParser(String n)
  {
    return PARSER;
  }

  public Name composeName(Name n, Name prefix) throws NamingException
  {
    return ((Name) prefix.clone()).addAll(n);
  }

  public String composeName(String n, String prefix) throws NamingException
  {
    return composeName(PARSER.parse(n), PARSER.parse(prefix)).toString();
  }

  public Object addToEnvironment(String prop, Object val)
  {
    return environment.put(prop, val);
  }

  public Object removeFromEnvironment(String prop)
  {
    return environment.remove(prop);
  }

  public Hashtable getEnvironment()
  {
    return (Hashtable) environment.clone();
  }

  public void close()
  {
  }

  public String getNameInNamespace()
  {
    return parent == null ? "/" : (parent.parent == null ? "" : parent.getNameInNamespace()) + "/" + name;
  }

  public String toString()
  {
    return getNameInNamespace();
  }

  private static class ListEnumeration implements NamingEnumeration
  {
    private final Iterator items;

    ListEnumeration(List items)
    {
      this.items = items.iterator();
    }

    public boolean hasMore()
    {
      return items.hasNext();
    }

    public boolean hasMoreElements()
    {
      return items.hasNext();
    }

    public Object next()
    {
      return items.next();
    }

    public Object nextElement()
    {
      return items.next();
    }

    public void close()
    {
    }
  }
}
