/*
 * JNDI object factory that turns a Reference into a URLConnection wrapped in URLConnectionProxy.
 * It first asks a static pool for a connection under the lookup name. When the pool gives none, it
 * reads the reference's XML description and secure entries, builds the connection reflectively
 * from the reference's class name, and stores it in the pool. HTTP and file connections are then
 * handed the same pool.
 */
package oracle.adf.model.connection.url;

import java.lang.reflect.Constructor;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import oracle.adf.model.connection.pool.ConnectionPool;
import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;

import org.w3c.dom.DocumentFragment;

public class URLConnectionFactory implements ObjectFactory {

  /**
   * Static, so every factory instance and every connection it configures shares one pool, keyed by
   * the lookup name's string form.
   */
  private static ConnectionPool sPool = new ConnectionPool();

  public URLConnectionFactory() { }

  public Object getObjectInstance(Object refObj, Name name,
          Context ctx, Hashtable env)
          throws Exception
  {
    Reference ref = (Reference) refObj;
    Enumeration<RefAddr> addrs = ref.getAll();    
    
    DocumentFragment xml = null;
    URLConnection conn = (URLConnection) sPool.allocate(name.toString());
    // A null result from allocate is the only case that builds a new connection; otherwise the XML
    // and secure addresses are not read at all.
    if (conn == null) {
      // Collect the XML description and move secure attributes into the environment
      while (addrs.hasMoreElements()) {
        RefAddr addr = addrs.nextElement();
        // If several XmlRefAddr entries exist the last one wins; with none, xml stays null and
        // null is passed to the constructor.
        if (addr instanceof XmlRefAddr)
          xml = (DocumentFragment) ((XmlRefAddr)addr).getContent();
        // Secure values are put into the caller's env table itself, which then becomes the
        // constructor's third argument.
        if (addr instanceof SecureRefAddr)
          env.put(((SecureRefAddr)addr).getName(), ((SecureRefAddr)addr).getValue());
      }
      Class<?> cls = Class.forName(((Reference)refObj).getClassName());
      // The class named by the Reference must declare a constructor taking exactly (String,
      // DocumentFragment, Hashtable); the three Class objects are looked up once and cached in the
      // static fields below.
      Constructor<?> c = cls.getDeclaredConstructor(new Class[] { (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")),
                                                                  (documentFragmentClass != null) ? documentFragmentClass : (documentFragmentClass = classForName("org.w3c.dom.DocumentFragment")),
                                                                  (hashtableClass != null) ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")) });
      conn = (URLConnection) c.newInstance(new Object [] { name.toString(), xml, env });
      sPool.put(name.toString(), conn, true);
    }

    // Only these two concrete types receive the pool; any other URLConnection implementation is
    // returned without one.
    if (conn instanceof HttpURLConnection)
      ((HttpURLConnection) conn).setPool(sPool);
    else if (conn instanceof FileURLConnection)
      ((FileURLConnection) conn).setPool(sPool);

    return new URLConnectionProxy(conn);
  }

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lazy lookups in
   * getObjectInstance need no try block.
   */
  static Class classForName(String name) {
      try { return Class.forName(name); }
      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
  
  private static Class stringClass;
  private static Class documentFragmentClass;
  private static Class hashtableClass;
  
}
