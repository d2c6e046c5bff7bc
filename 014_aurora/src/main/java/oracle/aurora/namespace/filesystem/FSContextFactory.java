package oracle.aurora.namespace.filesystem;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * Turns the reference of an FSContextImpl (its FSContextURL address, the directory's path) back
 * into a context over that directory.
 */
public class FSContextFactory implements ObjectFactory {

  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
    throws Exception
  {
    if (!(obj instanceof Reference))
      return null;
    RefAddr addr = ((Reference)obj).get(FSContextImpl.URL_ADDR_TYPE);
    if (addr == null)
      return null;
    return new FSContextImpl(environment, (String)addr.getContent());
  }
}
