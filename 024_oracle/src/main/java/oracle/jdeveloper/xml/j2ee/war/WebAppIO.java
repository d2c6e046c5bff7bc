package oracle.jdeveloper.xml.j2ee.war;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reads and writes web application descriptors.
 * You can get a {@link oracle.jdeveloper.xml.BindingIO}
 * instance in one of two ways:
 * <ul>
 *   <li>by invoking <code>newBindingIO()</code> on a
 *     {@link WebAppNode}
 *   <li>by using the constructor at any time</li>
 * </ul>
 * <p>
 * The grammars it can read and write are:
 * <ul>
 *   <li>Servlet 2.4 <code>web-app_2_4.xsd</code> defined by
 *     {@link #SCHEMA_LOCATION_2_4}</li>
 *   <li>Servlet 2.3 <code>web-app_2_3.dtd</code> defined by
 *     {@link #PUBLIC_ID_2_3} and
 *     {@link #SYSTEM_ID_2_3}</li>
 *   <li>Servlet 2.2 <code>web-app_2_2.dtd</code> defined by
 *     {@link #PUBLIC_ID_2_2} and
 *     {@link #SYSTEM_ID_2_2}</li>
 * </ul>
 *
 * @see         BindingIO
 * @see         WebAppNode
 */
public class WebAppIO extends BindingIO
{

  /**
   * The public ID to use for Servlet 2.2 web.xml descriptors.
   */
  public static final String PUBLIC_ID_2_2 = "-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN";

  /**
   * The system ID to use for Servlet 2.2 web.xml descriptors.
   */
  public static final String SYSTEM_ID_2_2 = "http://java.sun.com/j2ee/dtds/web-app_2_2.dtd";

  /**
   * The public ID to use for Servlet 2.3 web.xml descriptors.
   */
  public static final String PUBLIC_ID_2_3 = "-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN";

  /**
   * The system ID to use for Servlet 2.3 web.xml descriptors.
   */
  public static final String SYSTEM_ID_2_3 = "http://java.sun.com/dtd/web-app_2_3.dtd";

  /**
   * The target namespace to use for web.xml descriptor.
   */
  public static final String TARGET_NAMESPACE_2_4 = "http://java.sun.com/xml/ns/j2ee";

  /**
   * The schema location to use for web.xml descriptor.
   */
  public static final String SCHEMA_LOCATION_2_4 = TARGET_NAMESPACE_2_4 + "/web-app_2_4.xsd";

  /**
   * The webapp element.
   */
  public static final String ROOT_ELEMENT = "web-app";
  private static final String ROOT_QNAME = "web-app";

  /**
   * Constructs a web application IO object.
   */
  public WebAppIO()
  {
    // Nothing
  }

  /**
   * Initializes the document.
   *
   * @param  document           the DOM document
   * @param  descriptorVersion  the descriptor version, or null
   */
  protected void initDocument(Document document, String descriptorVersion)
  {
    // A null version counts as 2.4, so new descriptors default to the schema form. The 2.2 and 2.3
    // versions rely on their doctype instead.
    if (descriptorVersion == null || SCHEMA_LOCATION_2_4.equals( descriptorVersion))
    {
      Element rootElem = document.getDocumentElement();

      rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:schemaLocation", TARGET_NAMESPACE_2_4 + " "+SCHEMA_LOCATION_2_4);
      rootElem.setAttribute("version", "2.4");
    }
  }

  /**
   * Returns the binding.
   *
   * @param       document the document
   */
  protected XMLBinding getXMLBinding(Document document)
  {
    Element rootElem = document.getDocumentElement();
    // No doctype check is made here. Any root outside the 2.4 namespace, including a 2.2 file, is
    // read with the 2.3 binding. A document with no root element gets the 2.4 binding.
    if(rootElem == null || TARGET_NAMESPACE_2_4.equals( rootElem.getNamespaceURI()))
      return WebAppBinding.forServlet_2_4();
    else
      return WebAppBinding.forServlet_2_3();
  }

  /**
   * Returns the use of a DOCTYPE declaration
   * for web.xml
   *
   * @param       descriptorVersion the descriptor version, for Servlet 2.4 it is the XML schema location
   */
  protected DoctypeInfo getDoctypeInfo( String descriptorVersion)
  {
    // The keys are the 2.4 schema location or a 2.x system ID, the same strings
    // WebAppNode.getDescriptorVersion and getMinimumRequiredVersion produce.
    if(SCHEMA_LOCATION_2_4.equals( descriptorVersion))
      // pass null for doctype root name to stop the doctype from being generated
      return new DoctypeInfo( TARGET_NAMESPACE_2_4, ROOT_ELEMENT, null, null);

    if(SYSTEM_ID_2_3.equals( descriptorVersion))
      return new DoctypeInfo( ROOT_ELEMENT, SYSTEM_ID_2_3, PUBLIC_ID_2_3);

    if(SYSTEM_ID_2_2.equals( descriptorVersion))
      return new DoctypeInfo( ROOT_ELEMENT, SYSTEM_ID_2_2, PUBLIC_ID_2_2);

    // An unknown version warns and then falls back to the 2.4 schema form. Null falls back without
    // a warning.
    if(descriptorVersion != null)
      warnVersionNotRecognized( descriptorVersion, "web.xml");

    return new DoctypeInfo( TARGET_NAMESPACE_2_4, ROOT_ELEMENT, null, null);
  }

  /**
   * Returns the version.
   *
   * @return      1 for version 2.2, 2 for version 2.3, 3 for version 2.4
   */
  protected int mapVersionToInt(String versionStr)
  {
    if (SCHEMA_LOCATION_2_4.equals( versionStr))
      return 3;

    if (SYSTEM_ID_2_3.equals( versionStr))
      return 2;

    if (SYSTEM_ID_2_2.equals( versionStr))
      return 1;

    // Null also reaches the 100 below, but without a warning. 100 is above every known value (1 to
    // 3).
    if(versionStr != null) //Unknown descriptor version
      warnVersionNotRecognized(versionStr, "web.xml");

    //Return most recent version number - this will prevent the XML Editor from getting too confused,
    //but there will be no version-specific resources available
    return 100;
  }

  /**
   * Returns the minimum version, as determine by examining the content of
   * the web application object model.
   */
  protected String getMinimumRequiredVersion()
  {
    // The result starts at 2.2 and can only be raised to 2.3. This method never returns the 2.4
    // schema location, so content alone never requires 2.4.
    String requiredVersion = SYSTEM_ID_2_2;
    WebApp webApp = getWebApp();

    // A null root keeps the 2.2 answer.
    if (webApp != null)
    {
      // These elements are all new as of Servlet 2.3
      if (!webApp.getFilters().isEmpty()              ||
          !webApp.getFilterMappings().isEmpty() ||
          !webApp.getListeners().isEmpty()      ||
          !webApp.getResourceEnvRefs().isEmpty() ||
          !webApp.getEjbLocalRefs().isEmpty())
      {
        requiredVersion = SYSTEM_ID_2_3;
      }
      else
      {
        // One run-as on any servlet is enough, so the method returns at once.
        Iterator iter = webApp.getServlets().iterator();
        while (iter.hasNext())
        {
           Servlet servlet = (Servlet)iter.next();
           if(servlet.getRunAs() != null)
           {
             return SYSTEM_ID_2_3;
           }
        }

        // Resource refs and security constraints are looked at only when nothing above has already
        // required 2.3.
        if (J2eeUtil.resourceRefRequires13(webApp.getResourceRefs()))
          requiredVersion = SYSTEM_ID_2_3;
        else
        {
          Iterator constraintIter = webApp.getSecurityConstraints().iterator();
          while (constraintIter.hasNext())
          {
            SecurityConstraint securityConstraint = (SecurityConstraint)constraintIter.next();
            // The first non-empty display name ends the scan.
            if (ModelUtil.hasLength(securityConstraint.getDisplayName()))
            {
              requiredVersion = SYSTEM_ID_2_3;
              break;
            }
          }
        }
      }
    }

    return requiredVersion;
  }

  /**
   * Returns the web application.
   *
   * @return      the web application
   */
  public WebApp getWebApp()
  {
    return (WebApp) getRootProxy();
  }
}
