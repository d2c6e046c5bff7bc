/*
 * Wraps a deployment profile object whose class is found by reflection at run time, so its
 * application name and server EJB profile can be read with no compile-time link to those classes.
 * A static initializer looks up the three classes once. wrap returns a wrapper only for an
 * instance of the profile class, and each getter chains reflective calls and returns null if any
 * step throws.
 */
package oracle.jdevimpl.webservices.generator;

import java.lang.reflect.Method;
import java.net.URL;

import oracle.jdeveloper.deploy.ejb.EjbProfile;

public class BC4JDeploymentWrapper
{ 

  private static Class s_jbdEjbProfileClass = null;
  private static Class s_jboApplicationClass = null;
  private static Class s_jbdEjbServerProfileClass = null;

  /**
   * The lookups run in order, so a failure leaves that class and all later ones null; wrap then
   * returns null when either of the first two is missing.
   */
  static
  {
    try 
    {
      s_jbdEjbProfileClass = Class.forName("oracle.jbo.dt.jdevx.deploy.JbdEJBProfile");
      s_jboApplicationClass = Class.forName("oracle.jbo.dt.objects.JboApplication");
      s_jbdEjbServerProfileClass = Class.forName("oracle.jbo.dt.jdevx.deploy.JbdEJBServerProfile");
    } 
    catch (Exception ex) { }
  }

  
  private BC4JDeploymentWrapper(Object obj)
  {
    m_obj = obj;
  }


  /**
   * Calls getApplication on the wrapped profile and then getName on the result; any reflective or
   * cast failure yields null.
   */
  public String getApplicationName()
  {
    try 
    {
      Method getApplicationMethod = s_jbdEjbProfileClass.getMethod("getApplication", null);
      Object applicationObj = getApplicationMethod.invoke(m_obj, null);
      Method getNameMethod = s_jboApplicationClass.getMethod("getName", null);
      return (String) getNameMethod.invoke(applicationObj, null);
    } 
    catch (Exception ex)
    {
      return null;
    }
  }


  /**
   * Gets the server profile first and then calls getProfile on it; a null server profile or an
   * unloaded server-profile class ends in a caught exception and a null result.
   */
  public EjbProfile getServerEJBProfile()
  {
    try
    {
      Object serverProfileObj = getServerProfile();
      Method getProfileMethod = s_jbdEjbServerProfileClass.getMethod("getProfile", null);
      return (EjbProfile) getProfileMethod.invoke(serverProfileObj, null);
    }
    catch (Exception ex)
    {
      return null;
    }
  }
  
  public URL getServerEJBProfileURL()
  {
    try
    {
      Object serverProfileObj = getServerProfile();
      Method getProfileURLMethod = s_jbdEjbServerProfileClass.getMethod("getProfileURL", null);
      return (URL) getProfileURLMethod.invoke(serverProfileObj, null);
    }
    catch (Exception ex)
    {
      return null;
    }
  }
 
  private Object getServerProfile()
  {
    try 
    {
      Method getServerProfileMethod = s_jbdEjbProfileClass.getMethod("getServerProfile", null);
      return getServerProfileMethod.invoke(m_obj, null);
    }
    catch (Exception ex)
    {
      return null;
    }
  }

  /**
   * Only the profile and application classes are checked here, so a wrapped object can still get
   * null from the two server getters.
   */
  public static BC4JDeploymentWrapper wrap(Object obj)
  {
    if (s_jbdEjbProfileClass != null && s_jboApplicationClass != null)
      if (s_jbdEjbProfileClass.isAssignableFrom(obj.getClass()))
        return new BC4JDeploymentWrapper(obj);
    return null;
  }


  private Object m_obj;

}
