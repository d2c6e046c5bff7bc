package oracle.jdeveloper.xml.j2ee.jca;

import oracle.javatools.xml.bind.XMLBinding;

/**
 * BindingIO for the ra.xml descriptor. It uses a ConnectorBinding
 * and retrieves the connector instance from it.
 */
public class ConnectorIO extends oracle.jdeveloper.xml.BindingIO
{
   /*-------------------------------------
    |  PUBLIC CONSTANTS                   | 
    -------------------------------------*/

   /** The connector root element */
   public static final String ROOT_ELEMENT = "connector";

   /** The 1.0 public ID */
   public static final String PUBLIC_ID_1_0 = "-//Sun Microsystems, Inc.//DTD Connector 1.0//EN";

   /** The 1.0 system ID */
   public static final String SYSTEM_ID_1_0 = "http://java.sun.com/dtd/connector_1_0.dtd";
   
   /** The 1.5 target namespace **/
   public static final String TARGET_NAMESPACE_1_5 = "http://java.sun.com/xml/ns/j2ee";
   
   /** The 1.5 schema location **/
   public static final String SCHEMA_LOCATION_1_5 = "http://java.sun.com/xml/ns/j2ee/connector_1_5.xsd";
    
   /*-------------------------------------
    |  PRIVATE CONSTANTS                  | 
    -------------------------------------*/

   /** The root QName **/
   private static final String ROOT_QNAME = ROOT_ELEMENT;
   
   /*-------------------------------------
    |  METHODS                            | 
    -------------------------------------*/ 
    
   /**
    * Initialize the XML document for a new descriptor.
    */
   protected void initDocument(org.w3c.dom.Document doc,
                                    String version)
   {
       // A null version indicates the user did not request a DTD at this time.
       boolean schema = version == null ||
                        SCHEMA_LOCATION_1_5.equals(version);
       
       // Schema attributes are added only for a null version or the 1.5 schema location. The 1.0
       // system ID and any other version leave the document element unchanged.
       if (schema)
       {
           // Add the new schema attributes to the document element:
           org.w3c.dom.Element de = doc.getDocumentElement();
           de.setAttributeNS("http://www.w3.org/2000/xmlns/",
                             "xmlns:xsi",
                             "http://www.w3.org/2001/XMLSchema-instance");
           
           de.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
                             "xsi:schemaLocation",
                             TARGET_NAMESPACE_1_5 + ' ' + SCHEMA_LOCATION_1_5);
           
           de.setAttribute("version", "1.5");
       }
   }
   
   /**
    * Returns the XMLBinding instance to be used.
    */
   protected XMLBinding getXMLBinding(org.w3c.dom.Document document)
   {
       return new ConnectorBinding();
   }
   
   /**
    * Returns a DoctypeInfo object for the given version string.
    * Supports the 1.5 schema location and the 1.0 system ID;
    * anything else falls back to 1.5.
    *
    * @param version version string of a configuration.
    */
   protected DoctypeInfo getDoctypeInfo(String version) 
   {
      if (SCHEMA_LOCATION_1_5.equals(version))
      {
         // The 1.5 form carries the namespace and root element but no system or public ID.
         return new DoctypeInfo(TARGET_NAMESPACE_1_5,
                               ROOT_ELEMENT,
                               null, null);
      }
      if (SYSTEM_ID_1_0.equals(version))
      {
         return new DoctypeInfo(ROOT_ELEMENT,
                                SYSTEM_ID_1_0,
                                PUBLIC_ID_1_0);
      }
      else
      {
         // An unrecognized non-null version logs a warning. Both it and a null version fall back
         // to 1.5.
         if (version != null)
            warnVersionNotRecognized(version, "ra.xml");

         return new DoctypeInfo(TARGET_NAMESPACE_1_5,
                               ROOT_ELEMENT,
                               null, null);
      }
   }
    
   /**
    * Returns the minimum required version.
    */
   protected String getMinimumRequiredVersion()
   {
     // The 1.5 schema location is the minimum, so it is also what mapVersionToInt ranks as 1.
     return SCHEMA_LOCATION_1_5;
   }

   protected int mapVersionToInt(String uri)
   {
      // Only 1.5 maps to 1. Everything else maps to 100, including the 1.0 system ID, and a
      // non-null value also triggers a warning.
      if (SCHEMA_LOCATION_1_5.equals(uri))
         return 1;
      else
      {
         if (uri != null)
            warnVersionNotRecognized(uri, "ra.xml");

         return 100;
      }
   }

   /**
    * Returns the connector instance from ConnectorBinding
    */
   public Connector getConnector()
   {
      return (Connector)getRootProxy();
   }
}
