// Stand-in for the data-control design-time context: the naming context that holds the IDE's named connections.
package oracle.adf.model.adapter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

public class DTContext
{
  private static final DTContext instance = new DTContext();

  private final Context connections = new Connections();

  public static DTContext getInstance()
  {
    return instance;
  }

  public Context getConnectionContext()
  {
    return connections;
  }

  /** A flat in-memory naming context; closing it keeps its bindings. */
  private static final class Connections implements Context
  {
    private final Map<String, Object> bindings = new HashMap<String, Object>();
    private final Hashtable<Object, Object> env = new Hashtable<Object, Object>();

    public synchronized Object lookup(String name) throws NamingException
    {
      if (!bindings.containsKey(name))
        throw new NameNotFoundException(name);
      return bindings.get(name);
    }

    public synchronized void bind(String name, Object obj) throws NamingException
    {
      if (bindings.containsKey(name))
        throw new NameAlreadyBoundException(name);
      bindings.put(name, obj);
    }

    public synchronized void rebind(String name, Object obj)
    {
      bindings.put(name, obj);
    }

    public synchronized void unbind(String name)
    {
      bindings.remove(name);
    }

    public void close()
    {
    }

    public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
    public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
    public void rebind(Name name, Object obj) { rebind(name.toString(), obj); }
    public void unbind(Name name) { unbind(name.toString()); }
    public void rename(Name oldName, Name newName) throws NamingException { throw new OperationNotSupportedException(); }
    public void rename(String oldName, String newName) throws NamingException { throw new OperationNotSupportedException(); }
    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { throw new OperationNotSupportedException(); }
    public NamingEnumeration<NameClassPair> list(String name) throws NamingException { throw new OperationNotSupportedException(); }
    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { throw new OperationNotSupportedException(); }
    public NamingEnumeration<Binding> listBindings(String name) throws NamingException { throw new OperationNotSupportedException(); }
    public void destroySubcontext(Name name) throws NamingException { throw new OperationNotSupportedException(); }
    public void destroySubcontext(String name) throws NamingException { throw new OperationNotSupportedException(); }
    public Context createSubcontext(Name name) throws NamingException { throw new OperationNotSupportedException(); }
    public Context createSubcontext(String name) throws NamingException { throw new OperationNotSupportedException(); }
    public Object lookupLink(Name name) throws NamingException { return lookup(name); }
    public Object lookupLink(String name) throws NamingException { return lookup(name); }
    public NameParser getNameParser(Name name) { return CompositeName::new; }
    public NameParser getNameParser(String name) { return CompositeName::new; }
    public Name composeName(Name name, Name prefix) throws NamingException { return ((Name) prefix.clone()).addAll(name); }
    public String composeName(String name, String prefix) { return prefix.length() == 0 ? name : prefix + "/" + name; }
    public Object addToEnvironment(String propName, Object propVal) { return env.put(propName, propVal); }
    public Object removeFromEnvironment(String propName) { return env.remove(propName); }
    public Hashtable<?, ?> getEnvironment() { return env; }
    public String getNameInNamespace() { return ""; }
  }
}
