// Stand-in for the data-control design-time context: the naming context that holds the IDE's named connections, kept (their JNDI references) in the system directory's connections.xml.
package oracle.adf.model.adapter;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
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
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.spi.NamingManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;
import oracle.ide.Ide;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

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

  /**
   * A flat naming context. What is bound there that has a JNDI reference is kept in connections.xml
   * (a Reference each: its class, its factory, its XML and secure addresses), where a later start
   * looks it up (made by the reference's factory); closing it keeps its bindings.
   */
  private static final class Connections implements Context
  {
    private final Map<String, Object> bindings = new HashMap<String, Object>();
    private final Hashtable<Object, Object> env = new Hashtable<Object, Object>();

    /**
     * Names are taken flat, so an empty name is looked up like any other and gives
     * NameNotFoundException unless something is bound or stored under it, unlike the Context
     * contract, where an empty name returns a new instance of this context.
     */
    public synchronized Object lookup(String name) throws NamingException
    {
      if (bindings.containsKey(name))
        return bindings.get(name);
      Reference ref = stored().get(name);
      if (ref == null)
        throw new NameNotFoundException(name);
      try
      {
        return NamingManager.getObjectInstance(ref, new CompositeName(name), this, new Hashtable<Object, Object>(env));
      }
      catch (NamingException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw failed(e);
      }
    }

    public synchronized void bind(String name, Object obj) throws NamingException
    {
      if (bindings.containsKey(name) || stored().containsKey(name))
        throw new NameAlreadyBoundException(name);
      rebind(name, obj);
    }

    public synchronized void rebind(String name, Object obj) throws NamingException
    {
      bindings.put(name, obj);
      Map<String, Reference> refs = stored();
      if (obj instanceof Referenceable)
        refs.put(name, ((Referenceable) obj).getReference());
      else if (refs.remove(name) == null)
        return;
      store(refs);
    }

    public synchronized void unbind(String name) throws NamingException
    {
      bindings.remove(name);
      Map<String, Reference> refs = stored();
      if (refs.remove(name) != null)
        store(refs);
    }

    public void close()
    {
    }

    private static File file()
    {
      return new File(Ide.getSystemDirectory(), "connections.xml");
    }

    /** The references in connections.xml, by name. */
    private static Map<String, Reference> stored() throws NamingException
    {
      Map<String, Reference> refs = new LinkedHashMap<String, Reference>();
      if (!file().isFile())
        return refs;
      try
      {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file());
        org.w3c.dom.NodeList list = doc.getElementsByTagName("Reference");
        for (int i = 0; i < list.getLength(); i++)
        {
          Element e = (Element) list.item(i);
          Reference ref = new Reference(e.getAttribute("className"), e.getAttribute("factory"), null);
          for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
          {
            if (!(n instanceof Element))
              continue;
            Element addr = (Element) n;
            if (addr.getTagName().equals("SecureRefAddr"))
            {
              ref.add(new SecureRefAddr(addr.getAttribute("addrType"), addr.getTextContent()));
              continue;
            }
            DocumentFragment xml = doc.createDocumentFragment();
            while (addr.getFirstChild() != null)
              xml.appendChild(addr.getFirstChild());
            ref.add(new XmlRefAddr(addr.getAttribute("addrType"), xml));
          }
          refs.put(e.getAttribute("name"), ref);
        }
        return refs;
      }
      catch (Exception e)
      {
        throw failed(e);
      }
    }

    /** Writes refs into connections.xml. */
    private static void store(Map<String, Reference> refs) throws NamingException
    {
      try
      {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element) doc.appendChild(doc.createElement("References"));
        for (Map.Entry<String, Reference> entry : refs.entrySet())
        {
          Element e = (Element) root.appendChild(doc.createElement("Reference"));
          e.setAttribute("name", entry.getKey());
          e.setAttribute("className", entry.getValue().getClassName());
          e.setAttribute("factory", entry.getValue().getFactoryClassName());
          for (int i = 0; i < entry.getValue().size(); i++)
          {
            RefAddr addr = entry.getValue().get(i);
            Element a = (Element) e.appendChild(doc.createElement(addr instanceof SecureRefAddr ? "SecureRefAddr" : "XmlRefAddr"));
            a.setAttribute("addrType", addr.getType());
            if (addr instanceof SecureRefAddr)
              a.setTextContent(((SecureRefAddr) addr).getValue());
            else
              a.appendChild(doc.importNode((DocumentFragment) addr.getContent(), true));
          }
        }
        file().getParentFile().mkdirs();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file()));
      }
      catch (Exception e)
      {
        throw failed(e);
      }
    }

    private static NamingException failed(Exception e)
    {
      NamingException failed = new NamingException(e.toString());
      failed.setRootCause(e);
      return failed;
    }

    public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
    public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
    public void rebind(Name name, Object obj) throws NamingException { rebind(name.toString(), obj); }
    public void unbind(Name name) throws NamingException { unbind(name.toString()); }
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
