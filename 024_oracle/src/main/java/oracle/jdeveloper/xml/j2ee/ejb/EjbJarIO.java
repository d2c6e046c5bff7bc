package oracle.jdeveloper.xml.j2ee.ejb;

import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The <code>EjbJarIO</code> class is responsible for converting between
 * the XML source and the XML binding bean model that is represented by
 * the <code>EjbJar</code> interface.
 *
 */
public class EjbJarIO extends BindingIO{

  public static final String ROOT_ELEMENT = "ejb-jar";

  // constants

  public static final String PUBLIC_ID_1_1 =
                                 "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN";

  public static final String SYSTEM_ID_1_1 =
                               "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd";

  public static final String PUBLIC_ID_2_0 =
                               "-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN";

  public static final String SYSTEM_ID_2_0 =
                                "http://java.sun.com/dtd/ejb-jar_2_0.dtd";

  public static final String TARGET_NAMESPACE_2_1 = "http://java.sun.com/xml/ns/j2ee";

  public static final String SCHEMA_LOCATION_2_1 =
                                "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd";

  /**
   * Same namespace string as 2.1. Only the schema location and the version attribute written by
   * initDocument differ between the two.
   */
  public static final String TARGET_NAMESPACE_3_0 = "http://java.sun.com/xml/ns/j2ee";

  public static final String SCHEMA_LOCATION_3_0 =
                                "http://java.sun.com/xml/ns/j2ee/ejb-jar_3_0.xsd";

  private static final String ROOT_QNAME = ROOT_ELEMENT;

  /**
   * Initializes the target namespace and schema location namespace prefixes
   * on the root element.
   */
  protected void initDocument(Document document,
                              String descriptorVersion)
  {
    // A null version counts as 2.1, so new documents default to the 2.1 schema. The 1.1 and 2.0
    // versions get no xsi attributes and rely on the DOCTYPE from getDoctypeInfo.
    boolean version21 = (descriptorVersion == null ||
      SCHEMA_LOCATION_2_1.equals(descriptorVersion));
    boolean version30 = false;
    if (!version21)
      version30 = SCHEMA_LOCATION_3_0.equals(descriptorVersion);

    if (version21 || version30)
    {
      // add xsi declaration
      org.w3c.dom.Element elem = document.getDocumentElement();
      elem.setAttributeNS("http://www.w3.org/2000/xmlns/",
                          "xmlns:xsi",
                          "http://www.w3.org/2001/XMLSchema-instance");
      elem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
                          "xsi:schemaLocation",
                          version21
                          ? TARGET_NAMESPACE_2_1 + " " + SCHEMA_LOCATION_2_1
                          : TARGET_NAMESPACE_3_0 + " " + SCHEMA_LOCATION_3_0);
      // Written as "2.1" or "3.0" to match the schema location chosen just above.
      elem.setAttribute("version",
                        version21
                        ? "2.1"
                        : "3.0");
    }
  }

  /**
   * @return Returns appropriate binding depending upon the
   * namespace of the <code>document</code> element. Any other
   * namespace is treated as version 2.0.
   */
  protected XMLBinding getXMLBinding(Document document)
  {
    // A root element with no namespace, as in DTD-based files, falls through to the 2.0 binding.
    org.w3c.dom.Element elem = document.getDocumentElement();
    if (TARGET_NAMESPACE_3_0.equals(elem.getNamespaceURI()))
    {
      return EjbJarBinding.forEJB_3_0();
    }
    else if (TARGET_NAMESPACE_2_1.equals(elem.getNamespaceURI()))
    {
      return EjbJarBinding.forEJB_2_1();
    }
    else
    {
      // Assuming version 2.0 for anything else
      return EjbJarBinding.forEJB_2_0();
    }
  }

  /**
   * Get the Doctype Info for this version
   */
  protected DoctypeInfo getDoctypeInfo(String version)
  {
    // A null version skips every check and silently gets the 2.1 default. An unrecognized version
    // logs a warning and then also gets 2.1.
    if (version != null)
      if (SCHEMA_LOCATION_3_0.equals(version))
      {
        return new BindingIO.DoctypeInfo(TARGET_NAMESPACE_3_0, ROOT_QNAME,
                                         null, null);
      }
      else if (SCHEMA_LOCATION_2_1.equals(version))
      {
        return new BindingIO.DoctypeInfo(TARGET_NAMESPACE_2_1, ROOT_QNAME,
                                         null, null);
      }
      else if (SYSTEM_ID_2_0.equals(version))
      {
        // DTD versions get a DOCTYPE with system and public IDs. Schema versions instead pass
        // their namespace with null IDs.
        return new BindingIO.DoctypeInfo(ROOT_QNAME, SYSTEM_ID_2_0, PUBLIC_ID_2_0);
      }
      else if (SYSTEM_ID_1_1.equals(version))
      {
        return new BindingIO.DoctypeInfo(ROOT_QNAME, SYSTEM_ID_1_1, PUBLIC_ID_1_1);
      }
      else
      {
        warnVersionNotRecognized(version, "ejb-jar.xml");
      }

    // default to latest (2.1)
    return new BindingIO.DoctypeInfo(TARGET_NAMESPACE_2_1, ROOT_QNAME, null, null);
  }

  /**
   * Returns the 2.0 system ID as soon as any feature introduced in 2.0 is found, and otherwise
   * 1.1. It never returns a schema version, so it only chooses between the two DTDs.
   */
  protected String getMinimumRequiredVersion()
  {
    EjbJar ejbJar = getEjbJar();
    if (ejbJar != null)
    {
      // First try checking the relationships element
      Relationships rel = ejbJar.getRelationships();

      // An empty relationships element alone does not require 2.0. Only actual ejb-relation
      // entries do.
      if (rel != null && !rel.getEjbRelations().isEmpty())
        // If there are any ejb-relations, then we need the 2_0 dtd
        return SYSTEM_ID_2_0;

      // Then try checking the assembly descriptor
      AssemblyDescriptor assembly = ejbJar.getAssemblyDescriptor();
      if (assembly != null)
      {
        // If there is an 'exclude list', we need the 2_0 dtd
        if (assembly.getExcludeList() != null)
          return SYSTEM_ID_2_0;

        Iterator iter = assembly.getMethodPermissions().iterator();
        while (iter.hasNext())
        {
          MethodPermission mp = (MethodPermission) iter.next();
          // If there is an unchecked element, we need the 2_0 dtd
          if (mp.getUnchecked() != null)
            return SYSTEM_ID_2_0;
        }
      }

      // Then try checking any of the enterprise beans
      EnterpriseBeans eBeans = ejbJar.getEnterpriseBeans();
      if (eBeans != null)
      {
        Iterator iter = eBeans.getEjbs().iterator();
        while (iter.hasNext())
        {
          Ejb ejb = (Ejb) iter.next();

          int ejbType = ejb.type();

          // MessageDriven beans exist in 2_0
          if (ejbType == Ejb.MESSAGE_DRIVEN)
            return SYSTEM_ID_2_0;

          // If there are 'ejb-local-refs' we need the 2_0 dtd
          if (!ejb.getEjbLocalRefs().isEmpty())
            return SYSTEM_ID_2_0;

          // 'resource-env-refs' exist in 2_0
          if (!ejb.getResourceEnvRefs().isEmpty())
            return SYSTEM_ID_2_0;

          // 'security-identity' exist in 2_0
          if (ejb.getSecurityIdentity() != null)
            return SYSTEM_ID_2_0;

          // ResourceRefs with certain settings exist in 2_0
          if (J2eeUtil.resourceRefRequires13(ejb.getResourceRefs()))
            return SYSTEM_ID_2_0;

          if (ejbType == Ejb.ENTITY)
          {
            Entity entity = (Entity) ejb;
            // Local home exists in 2_0
            // Local exists in 2_0
            // cmp-version exists in 2_0
            // abstract-schema-name exists in 2_0
            // If there are any queries, we need the 2_0 dtd
            if (ModelUtil.hasLength(entity.getLocalHome()) ||
                ModelUtil.hasLength(entity.getLocal()) ||
                ModelUtil.hasLength(entity.getCmpVersion()) ||
                ModelUtil.hasLength(entity.getAbstractSchemaName()) ||
                !entity.getQueries().isEmpty())
              return SYSTEM_ID_2_0;
          }

          else if (ejbType == Ejb.SESSION)
          {
            Session session = (Session) ejb;
            // Local home exists in 2_0
            // Local exists in 2_0
            if (ModelUtil.hasLength(session.getLocalHome()) ||
                ModelUtil.hasLength(session.getLocal()))
              return SYSTEM_ID_2_0;
          }
        }
      }
    }
    // We've checked all fields and haven't found anything that would
    // warrant moving to 2_0, so we're safe with 1_1
    return SYSTEM_ID_1_1;
  }

  /**
   * Parses the provided version and returns an integer we can compare to others.
   * @param version The version string (e.g. system ID or whatever
   * identifies the DTD/schema version).
   * @return An integer representation 'version' can be compared to others.
   */
  protected int mapVersionToInt(String version)
  {
    // Ranks versions for comparison: 1.1 is 1, 2.0 is 2, 2.1 is 3 and 3.0 is 4.
    if (SCHEMA_LOCATION_3_0.equals(version))
      return 4;
    if (SCHEMA_LOCATION_2_1.equals(version))
      return 3;
    if (SYSTEM_ID_2_0.equals(version))
      return 2;
    if (SYSTEM_ID_1_1.equals(version))
      return 1;
    // Null and unrecognized versions both rank as 100, above every known version. Only a non-null
    // unrecognized value logs a warning.
    if (version != null)
      warnVersionNotRecognized(version, "ejb-jar.xml");

    // default to the latest
    return 100;
  }

  /**
   * Creates the ejb-jar document. Overridden here to instantiate the
   * enterprise beans child.
   */
  public Object create(String version)
  {
    EjbJar ejbJar = (EjbJar) super.create(version);
    // A new document therefore always has an enterprise-beans element, so getEnterpriseBeans() is
    // non-null right after create.
    ejbJar.getOrCreateEnterpriseBeans(); // create enterprise beans element
    return ejbJar;
  }

  /** Returns the underlying model holding all ejb-jar XML content. */
  public EjbJar getEjbJar()
  {
    return (EjbJar)getRootProxy();
  }
}
