/*
 * Reads Struts configuration descriptors through the DescriptorIO base, bound to the StrutsConfig
 * model class and the "struts-config" root element. Instances come only from the static factories,
 * which always use the public and system identifiers declared here. loadStrutsConfig loads a URL
 * and casts the result to StrutsConfig.
 */
package oracle.jdeveloper.web.struts.model;

import java.io.IOException;
import java.net.URL;

import oracle.jdeveloper.deploy.common.DescriptorIO;

public class StrutsConfigIO extends DescriptorIO
{
  public static final String ROOT_ELEMENT = "struts-config";

  public static final String PUBLIC_ID =
      "-//Apache Software Foundation//DTD Struts Configuration 1.1//EN";

  public static final String SYSTEM_ID =
      "http://jakarta.apache.org/struts/dtds/struts-config_1_1.dtd";

  /**
   * Private, so the static factories are the only way in.
   */
  private StrutsConfigIO(String publicID, String systemID)
  {
    super(getStrutsConfigClass(), ROOT_ELEMENT, publicID, systemID);
  }

  private static Class _strutsConfigClass;

  private static Class getStrutsConfigClass()
  {
    Class clazz = _strutsConfigClass;
    if (clazz == null)
    {
      clazz = loadClass("oracle.jdeveloper.web.struts.model.StrutsConfig");
      _strutsConfigClass = clazz;
    }
    return clazz;
  }

  public static StrutsConfigIO newLatest()
  {
    return new StrutsConfigIO(PUBLIC_ID, SYSTEM_ID);
  }

  /**
   * The argument is not used; every call returns the same setup as newLatest.
   */
  public static StrutsConfigIO newFromSystemID(String systemID)
  {
    return newLatest();
  }

  protected String getMinimumRequiredVersion(final Object any)
  {
    // Gives this instance's own system identifier whatever object is passed.
    return getSystemID();
  }

    protected int mapVersionToInt(final String version)
    {
    // The declared system identifier maps to 1; any other string, null included, maps to 2.
    if ("http://jakarta.apache.org/struts/dtds/struts-config_1_1.dtd".equals(version))
    {
        return 1;
    }
    return 2;
    }

  /**
   * Delegates to newFromSystemID, so the base class also ends up with the latest setup.
   */
  protected DescriptorIO newDescriptorIO(final String systemID)
  {
    return newFromSystemID(systemID);
  }

  public StrutsConfig loadStrutsConfig(final URL url) throws IOException
  {
    // The cast throws ClassCastException if load returns anything other than a StrutsConfig.
    return (StrutsConfig) load(url);
  }

  static final Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
