// Stands in for the business-components runtime's object marshaller of the remote tier (oracle.jbo.server.remote.ObjectMarshallerImpl).
package oracle.jbo.server.remote;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.svcmsg.ResponseValues;

/**
 * Registers the server objects handed to remote clients under int tags and resolves tags back.
 * Marshalling an application module reply goes through adjustMarshalApplicationModule, which
 * subclasses override; unMarshal resolves a request's source id to its registered object.
 */
public class ObjectMarshallerImpl
{
  private final Map mObjects = new HashMap();
  private int mNextTag = 1;
  private SvcMsgManager mSvcMsgManager = new SvcMsgManager();

  public SvcMsgManager getSvcMsgManager()
  {
    return mSvcMsgManager;
  }

  /** Marshals the reply that hands an application module to the client. */
  public ResponseValues marshalApplicationModule(ApplicationModuleImpl appMod,
                                                 ResponseValues responseValues)
  {
    return adjustMarshalApplicationModule(appMod, responseValues);
  }

  protected ResponseValues adjustMarshalApplicationModule(ApplicationModuleImpl appMod,
                                                          ResponseValues responseValues)
  {
    return responseValues;
  }

  /** Registers o and returns its tag; an object already registered keeps its tag. */
  public synchronized int addObject(Object o)
  {
    for (Iterator it = mObjects.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry)it.next();
      if (e.getValue() == o)
      {
        return ((Integer)e.getKey()).intValue();
      }
    }
    int tag = mNextTag++;
    mObjects.put(Integer.valueOf(tag), o);
    return tag;
  }

  /**
   * The object registered under the tag id, or null. Throws ClassCastException when it is not
   * of the expected class.
   */
  public synchronized Object getObject(Object id, Class expected)
  {
    Object o = mObjects.get(Integer.valueOf(((Number)id).intValue()));
    if (o != null && expected != null && !expected.isInstance(o))
    {
      throw new ClassCastException(o.getClass().getName() + " is not a " + expected.getName());
    }
    return o;
  }

  /** Drops the registration of o. */
  public synchronized void removeObject(Object o)
  {
    mObjects.values().remove(o);
  }

  /** Resolves a request to the registered object it is addressed to; other values pass as they are. */
  public Object unMarshal(Object params)
  {
    if (params instanceof SvcMsgRequestParams)
    {
      Object id = ((SvcMsgRequestParams)params).getSourceId();
      return (id instanceof Number) ? getObject(id, Object.class) : null;
    }
    return params;
  }
}
