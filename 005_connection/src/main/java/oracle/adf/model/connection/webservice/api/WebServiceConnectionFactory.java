/*
 * Reads the reference's addresses once, keeping the description element and a name-to-value table
 * of secrets, then builds the referenced class reflectively from them.
 */
package oracle.adf.model.connection.webservice.api;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * JNDI object factory of web-service connections: restores a connection from the reference its
 * getReference made, putting the secrets carried in SecureRefAddr entries back in place.
 */
public class WebServiceConnectionFactory implements ObjectFactory {

    public Object getObjectInstance(Object refObj, Name name, Context ctx, Hashtable env)
        throws Exception {
        Reference ref = (Reference) refObj;
        Element metadata = null;
        Properties secrets = new Properties();
        for (Enumeration<RefAddr> addrs = ref.getAll(); addrs.hasMoreElements(); ) {
            RefAddr addr = addrs.nextElement();
            if (addr instanceof XmlRefAddr) {
                DocumentFragment frag = (DocumentFragment) addr.getContent();
                // Only the first element of the first fragment that has one is kept: once metadata
                // is set, this loop's condition skips every later fragment. With no XmlRefAddr at
                // all, the constructor gets null.
                for (Node n = frag.getFirstChild(); n != null && metadata == null; n = n.getNextSibling())
                    if (n instanceof Element)
                        metadata = (Element) n;
            } else if (addr instanceof SecureRefAddr) {
                secrets.setProperty(((SecureRefAddr) addr).getName(), ((SecureRefAddr) addr).getValue());
            }
        }
        // The class named by the reference must be loadable here and have a public (Name, Element,
        // Properties) constructor; otherwise the reflection exception propagates out of
        // getObjectInstance.
        return Class.forName(ref.getClassName())
                    .getConstructor(Name.class, Element.class, Properties.class)
                    .newInstance(name, metadata, secrets);
    }
}
