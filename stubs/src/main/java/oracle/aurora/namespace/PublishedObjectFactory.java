// Stands in for the embedded server's factory of published objects: makes the reference's class ("SCHEMA:class") and lets it initialize itself from the reference.
package oracle.aurora.namespace;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

public class PublishedObjectFactory implements ObjectFactory
{
  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment)
    throws Exception
  {
    SessionBasedReference ref = (SessionBasedReference) obj;
    String className = ref.getClassName();
    // the schema part names where the class is loaded in the database; here all share one loader
    Class c = Class.forName(className.substring(className.indexOf(':') + 1));
    Constructor ctor = c.getDeclaredConstructor();
    ctor.setAccessible(true);
    Object o = ctor.newInstance();
    if (o instanceof PublishedObject)
      ((PublishedObject) o).initializePublishedObject(ref, nameCtx, name, environment);
    return o;
  }
}
