// Stands in for the embedded server's namespace entry: a Reference with an owner and read/write/execute rights, held in memory.
package oracle.aurora.namespace;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.spi.NamingManager;

import oracle.aurora.realm.User;

public class SessionBasedReference extends Reference
{
  protected boolean isContext;
  protected boolean shared;

  private User[] readRights = new User[0];
  private User[] writeRights = new User[0];
  private User[] executeRights = new User[0];

  public SessionBasedReference()
  {
    super(null);
  }

  public SessionBasedReference(String className, String factory, String factoryLocation,
                               boolean isContext)
  {
    super(className, factory, factoryLocation);
    this.isContext = isContext;
  }

  /** A plain copy of this reference. */
  public Reference asReference()
  {
    Reference ref = new Reference(getClassName(), getFactoryClassName(), getFactoryClassLocation());
    for (int i = 0; i < size(); i++)
      ref.add(get(i));
    return ref;
  }

  /** The object this entry stands for, built by its factory. */
  public Object dereference(Name name, Context nameCtx, Hashtable env) throws Exception
  {
    return NamingManager.getObjectInstance(this, name, nameCtx, env);
  }

  public boolean isContext()
  {
    return isContext;
  }

  public boolean isShared()
  {
    return shared;
  }

  public void setShared(boolean shared) throws NamingException
  {
    this.shared = shared;
  }

  public User[] getReadRights() throws NamingException
  {
    return readRights;
  }

  public void setReadRights(User[] users) throws NamingException
  {
    readRights = users;
  }

  public User[] getWriteRights() throws NamingException
  {
    return writeRights;
  }

  public void setWriteRights(User[] users) throws NamingException
  {
    writeRights = users;
  }

  public User[] getExecuteRights() throws NamingException
  {
    return executeRights;
  }

  public void setExecuteRights(User[] users) throws NamingException
  {
    executeRights = users;
  }
}
