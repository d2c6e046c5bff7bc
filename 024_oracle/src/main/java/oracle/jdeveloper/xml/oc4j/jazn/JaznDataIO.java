/*
 * Reads and writes jazn-data.xml documents in two formats: a DTD-based one identified by SYSTEM_ID
 * and a 10.0 schema-based one identified by SCHEMA_LOCATION_10_0. The version string chooses the
 * doctype, the initial root attributes and a version number. The binding for a loaded document is
 * chosen from its root namespace instead.
 */
package oracle.jdeveloper.xml.oc4j.jazn;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JaznDataIO extends BindingIO
{
  
  public static final String ROOT_ELEMENT    = "jazn-data";
  
  
  public static final String PUBLIC_ID       = "JAZN-XML Data";
  
  
  public static final String SYSTEM_ID       = "http://xmlns.oracle.com/ias/dtds/jazn-data.dtd";
    
  public static final String TARGET_NAMESPACE_10_0 = "http://www.oracle.com/technology/oracleas/schema";  
  
  public static final String SCHEMA_LOCATION_10_0  = "http://xmlns.oracle.com/oracleas/schema/jazn-data-10_0.xsd";    

  
  private static final String ROOT_QNAME = ROOT_ELEMENT;
  
  
  /**
   * A null version is treated as the 10.0 schema. For the DTD version or any other string, the
   * root is left untouched.
   */
  protected void initDocument( Document document, String version )
  {
  	if( version == null || SCHEMA_LOCATION_10_0.equals( version ) )
  	{
      Element rootElem = document.getDocumentElement();

      // Declares the xsi prefix before the schema-location attribute that uses it.
      rootElem.setAttributeNS( 
          "http://www.w3.org/2000/xmlns/", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance" );
      
      rootElem.setAttributeNS( 
          "http://www.w3.org/2001/XMLSchema-instance", "xsi:noNamespaceSchemaLocation", SCHEMA_LOCATION_10_0 );
            
  	    rootElem.setAttribute("filepath", "");
  	    rootElem.setAttribute("OC4J_INSTANCE_ID", "");
  	}
  }

  
  protected boolean isStandalone() 
  {
    return true;
  }
  
  
  protected XMLBinding getXMLBinding( Document document )
  {
    Element rootElem = document.getDocumentElement();

    // Only a root in the 10.0 namespace gets the 10.0 binding. A root with no namespace or any
    // other namespace falls back to the 1.0 binding.
    if( TARGET_NAMESPACE_10_0.equals( rootElem.getNamespaceURI() ) )
      return JaznDataBinding.forJaznData_10_0();
    else
      return JaznDataBinding.forJaznData_1_0();
  }	


  protected BindingIO.DoctypeInfo getDoctypeInfo( String version )
  {
  	if( SCHEMA_LOCATION_10_0.equals( version ) )
    {
      return new BindingIO.DoctypeInfo( "", ROOT_QNAME, null, null ); 
    }
    else if( SYSTEM_ID.equals( version ) )
    {
      return new BindingIO.DoctypeInfo( ROOT_ELEMENT, SYSTEM_ID, PUBLIC_ID ); 
    }
    else
    {
      // An unrecognised version produces a warning but still gets the schema-style doctype, the
      // same as null.
      if( version != null )
        warnVersionNotRecognized( version, "jazn-data.xml" );

      return new BindingIO.DoctypeInfo( "", ROOT_QNAME, null, null ); 
    }
  }

    
  protected String getMinimumRequiredVersion() 
  {
    return SYSTEM_ID;
  }


  /**
   * Example: the schema location maps to 2 and SYSTEM_ID to 1. Null or an unknown string maps to
   * 100, and only the unknown string produces a warning.
   */
  protected int mapVersionToInt( String version )
  {
  	int v = 100;
  
    if( SCHEMA_LOCATION_10_0.equals( version ) )
      v = 2;
    else if( SYSTEM_ID.equals( version ) )
      v = 1;
    else if( version != null )
      warnVersionNotRecognized( version, "jazn-data.xml" );
  
  	return v;
  }
  
  
  public JaznData getJaznData()
  {
    return ( JaznData ) getRootProxy();
  }

    
}
