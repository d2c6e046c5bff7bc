/*
 * Reads and writes the oracle-webservices.xml descriptor through the BindingIO framework,
 * recognising only the 10.0 schema location. Other locations still use the same root element and
 * binding, after a warning.
 */
package oracle.jdevimpl.webservices.ide;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OracleWebservicesIO extends BindingIO
{
    public static final String ROOT_ELEMENT = "oracle-webservices";
    
    public static final String TARGET_NAMESPACE_10_0 = "http://www.oracle.com/technology/oracleas/schema";
    public static final String SCHEMA_LOCATION_10_0 =
        TARGET_NAMESPACE_10_0 + "/" + "oracle-webservices-10_0.xsd";
    
    private static final String ROOT_QNAME = ROOT_ELEMENT;

    protected void initDocument(Document doc, String schemaURN)
    {
        // A null URN is treated as 10.0, so new documents get the schema attributes.
        if(schemaURN == null || SCHEMA_LOCATION_10_0.equals(schemaURN))
        { // 10.0 namespace
            Element rootElem = doc.getDocumentElement();
            // DOM requires namespace declarations to go in the xmlns namespace. The xsi prefix
            // must be declared before the next attribute uses it.
            rootElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi",
                                    "http://www.w3.org/2001/XMLSchema-instance");
            rootElem.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:noNamespaceSchemaLocation",
                                    SCHEMA_LOCATION_10_0);
        }
    }
    
    protected boolean isStandalone()
    {
        return true;
    }

    protected XMLBinding getXMLBinding(Document doc)
    {
        return OracleWebservicesBinding.forWebservices_10_0();
    }


    protected BindingIO.DoctypeInfo getDoctypeInfo(String schemaURN)
    {
        // Every branch builds the same DoctypeInfo, with an empty first argument and the plain
        // root name. The only difference is that an unknown, non-null URN is reported first.
        if ( SCHEMA_LOCATION_10_0.equals(schemaURN) )
            return new BindingIO.DoctypeInfo("", ROOT_QNAME, null, null);

        if ( schemaURN != null )
            warnVersionNotRecognized(schemaURN, "oracle-webservices.xml");

        // return latest version DocTypeInfo
        return new BindingIO.DoctypeInfo("", ROOT_QNAME, null, null);
    }

    protected String getMinimumRequiredVersion()
    {
        return "";
    }

    protected int mapVersionToInt(String publicId)
    {
        // Only the exact 10.0 schema location maps to 2. Any other value, including null, gives
        // 100, and only non-null values trigger the warning.
        if ( SCHEMA_LOCATION_10_0.equals(publicId) )
            return 2; // 10.0
        if ( publicId != null )
            warnVersionNotRecognized(publicId, "oracle-webservices.xml");
        return 100; // default
    }
    
    public OracleWebservices getJaznData()
    {
        // The root proxy is cast to the empty OracleWebservices root interface that
        // OracleWebservicesBinding names.
        return (OracleWebservices)getRootProxy();
    }
}
