/*
 * Wraps each application module sent to an EJB client in a NestedApplicationModuleImpl and replies
 * with a tag reference instead of the module. Each module gets one wrapper, kept in a lazily built
 * map keyed by the module. The wrapper is registered through addObject, and its tag travels in the
 * reply alongside the original response. Requests with one particular operation code are resolved
 * back to the registered wrapper; all other requests go to the superclass.
 */
package oracle.jbo.server.remote.ejb;

import com.sun.java.util.collections.HashMap;

import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseFullRef;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.svcmsg.ResponseValues;

public class EJBObjectMarshallerImpl extends ObjectMarshallerImpl {
  /**
   * Wrapper cache keyed by application module; always reach it through getMap, since it starts
   * null.
   */
  private com.sun.java.util.collections.HashMap appModules;
  /**
   * Loaded on the first matching unMarshal call and then shared by all instances.
   */
  private static Class nestedAppModuleClass = null;

  public EJBObjectMarshallerImpl() {
    super();
  }

  protected ResponseValues adjustMarshalApplicationModule(ApplicationModuleImpl appMod, ResponseValues responseValues) {

    ResponseValues newResponse = responseValues; //returned unchanged when no application module is passed in
    Object o;
    if (appMod != null) {
      NestedApplicationModuleImpl noWrapper =
        (NestedApplicationModuleImpl)this.getMap().get(appMod);

      // Reusing the cached wrapper means a module marshalled twice keeps a single wrapper.
      if (noWrapper == null) {
        noWrapper = new NestedApplicationModuleImpl();
        noWrapper.setAdaptee(appMod);
        noWrapper.setMarshaller(this);
        noWrapper.setSvcMsgManager(this.getSvcMsgManager());

        this.getMap().put(appMod, noWrapper);
      }
      int tagID = this.addObject(noWrapper);

      newResponse = (ResponseValues)new SvcMsgResponseFullRef(4339,
                                                              this.getSvcMsgManager().getRequestName());

      // The reply carries exactly one tag and one object: the wrapper's tag and the unchanged
      // original response.
      newResponse.setIntValues(new int[] { tagID });
      newResponse.setObjectValues(new Object[] { responseValues });
    }
    return newResponse;
  }

  private HashMap getMap() {
    if (this.appModules == null)
      this.appModules = new HashMap();
    return this.appModules;
  }

  public Object unMarshal(Object params) {
    Object ret = null;
    if (params instanceof SvcMsgRequestParams) {
      SvcMsgRequestParams mgrValues = (SvcMsgRequestParams)params;
      switch (mgrValues.getOperation()) {
      case 235:
        {
          Object o = mgrValues.getSourceId();
          if (EJBObjectMarshallerImpl.nestedAppModuleClass == null)
          EJBObjectMarshallerImpl.nestedAppModuleClass =
            EJBObjectMarshallerImpl.loadClass("oracle.jbo.server.remote.ejb.NestedApplicationModuleImpl");
          // Looks up the object registered under the request's source id, expecting the wrapper
          // type.
          ret = this.getObject(o, EJBObjectMarshallerImpl.nestedAppModuleClass);
          break;
        }
      default:
        ret = super.unMarshal(params);
      }
    } else
      ret = super.unMarshal(params)
      ;
    return ret;
  }

  public void removeObject(Object o) {
    super.removeObject(o);
    // Also drops any cache entry keyed by o.
    this.getMap().remove(o);
  }

  static Class loadClass(String name) {
    Class res;
    //hide checked exception ClassNotFoundException
    try {
      res = Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Rethrown as an unchecked error, so callers such as unMarshal need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return res;
  }
}
