package oracle.jdeveloper.xml.wl.ejb.cmp;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;

/**
 * Reads and writes weblogic-cmp-rdbms-jar.xml, the CMP mapping of the other vendor server, in its
 * three DTD versions (6.0.0, 7.0.0 and 8.1.0, the latest and the default).
 */
public class WeblogicRdbmsJarIO extends BindingIO
{
  public static final String ROOT_ELEMENT = "weblogic-rdbms-jar";

  public static final String PUBLIC_ID_600 = "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB RDBMS Persistence//EN";
  public static final String SYSTEM_ID_600 = "http://www.bea.com/servers/wls600/dtd/weblogic-rdbms20-persistence-600.dtd";
  public static final String PUBLIC_ID_700 = "-//BEA Systems, Inc.//DTD WebLogic 7.0.0 EJB RDBMS Persistence//EN";
  public static final String SYSTEM_ID_700 = "http://www.bea.com/servers/wls700/dtd/weblogic-rdbms20-persistence-700.dtd";
  public static final String PUBLIC_ID_810 = "-//BEA Systems, Inc.//DTD WebLogic 8.1.0 EJB RDBMS Persistence//EN";
  public static final String SYSTEM_ID_810 = "http://www.bea.com/servers/wls810/dtd/weblogic-rdbms20-persistence-810.dtd";

  private static final String[] SYSTEM_IDS = { SYSTEM_ID_600, SYSTEM_ID_700, SYSTEM_ID_810 };
  private static final String[] PUBLIC_IDS = { PUBLIC_ID_600, PUBLIC_ID_700, PUBLIC_ID_810 };

  protected XMLBinding getXMLBinding(Document document)
  {
    return new WeblogicRdbmsJarBinding();
  }

  /**
   * A null version gives the latest DTD; an unknown one warns and gives the same.
   */
  protected DoctypeInfo getDoctypeInfo(String version)
  {
    for (int i = 0; i < SYSTEM_IDS.length; i++)
    {
      if (SYSTEM_IDS[i].equals(version))
        return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_IDS[i], PUBLIC_IDS[i]);
    }
    if (version != null)
      warnVersionNotRecognized(version, "weblogic-cmp-rdbms-jar.xml");
    return new DoctypeInfo(ROOT_ELEMENT, SYSTEM_ID_810, PUBLIC_ID_810);
  }

  protected String getMinimumRequiredVersion()
  {
    return SYSTEM_ID_600;
  }

  /**
   * Ranks the DTDs from 1 (6.0.0) to 3 (8.1.0); null or unknown gives 100.
   */
  protected int mapVersionToInt(String version)
  {
    for (int i = 0; i < SYSTEM_IDS.length; i++)
    {
      if (SYSTEM_IDS[i].equals(version))
        return i + 1;
    }
    if (version != null)
      warnVersionNotRecognized(version, "weblogic-cmp-rdbms-jar.xml");
    return 100;
  }

  public WeblogicRdbmsJar getWeblogicRdbmsJar()
  {
    return (WeblogicRdbmsJar) getRootProxy();
  }
}
