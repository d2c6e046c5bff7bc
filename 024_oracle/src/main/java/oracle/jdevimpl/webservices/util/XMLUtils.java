/*
 * Static helpers for reading namespaces and names out of DOM elements, turning XML text into an
 * element, and printing or inspecting documents with the Oracle DOM parser. Prefix and
 * target-namespace lookups walk up the parent chain and stop at the first ancestor that is not an
 * Element.
 */
package oracle.jdevimpl.webservices.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XMLUtils {

    /**
     * Looks for an xmlns:prefix declaration on this element, then recurses through the parents; an
     * empty attribute value counts as undeclared, so the search goes on upward.
     */
    public static String resolvePrefix(Element elem, String prefix) {
        String value = elem.getAttribute("xmlns:"+prefix);
        if ((value != null) && !value.equals(""))
            return value;
        
        Node parentNode = elem.getParentNode();
        // Stops at the Document node, so an undeclared prefix yields null.
        if ((parentNode != null) && (parentNode instanceof Element)) {
            String result = resolvePrefix((Element)parentNode, prefix);
            if (result != null) 
                return result;
        }

        return null;
    }

    public static void printElement(Element elem) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The cast sits outside the try, so a non-Oracle element throws ClassCastException.
        XMLElement xmlElem = (XMLElement) elem;
        try {
            xmlElem.print(pw);
            System.out.println(sw.toString());
        } catch (IOException ioEx) {}
        
        return;
    }

    public static String getPrefix(String qName) {
        // With no colon, indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        return qName.substring(0, qName.indexOf(':'));
    }
    
    public static String getAndResolvePrefix(Element elem, String qName) {
        String prefix = getPrefix(qName);
        return resolvePrefix(elem, prefix);
    }
    
    public static String getLocalName(String qName) {
        // "xsd:string" gives "string"; with no colon, -1+1 is 0 and the whole name comes back.
        return qName.substring(qName.indexOf(':')+1);        
    }
    
    
    public static Element getAsElement(String xml) {
        try {
            StringReader sr = new StringReader(xml);
            DOMParser parser = new DOMParser();
            // Whitespace-only text is dropped; any parse failure returns null.
            parser.setPreserveWhitespace(false);
            parser.parse(sr);
            return parser.getDocument().getDocumentElement();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTargetNamespace(Element elem) {
        if (elem == null)
            return null;
        
        // Matches any element with local name "schema", whatever its namespace.
        if (elem.getLocalName().equals("schema"))
            return elem.getAttribute("targetNamespace");
        else
            return (elem.getParentNode() instanceof Element) ? getTargetNamespace((Element) elem.getParentNode()) : null;
    }
    
    public static boolean isXSDNamespace(String ns) {
        // Accepts three XML Schema namespace URIs, ignoring case.
        return ((ns != null) && (ns.equalsIgnoreCase("http://www.w3.org/2001/XMLSchema") 
            || ns.equalsIgnoreCase("http://www.w3.org/2000/10/XMLSchema")
            || ns.equalsIgnoreCase("http://www.w3.org/1999/XMLSchema")));
    }

    public static boolean isSOAPEncNamespace(String ns) {
        return ((ns != null) && ns.equalsIgnoreCase("http://schemas.xmlsoap.org/soap/encoding/"));
    }
    
    /**
     * Returns the encoding of the WSDL document at the given URL,
     * or UTF-8 if the document cannot be read or parsed.
     */
    public static String getWSDLDocumentEncoding(URL wsdlUrl) {
        
        // Returned whenever opening, parsing or reading the encoding throws.
        String encoding = "UTF-8";
        InputStream is = null;
        DOMParser dom = new DOMParser();
        
        try {
            is = wsdlUrl.openStream();
            dom.parse(is);
            encoding = dom.getDocument().getEncoding();
        } catch (Exception e) {
        } finally {
            // If openStream threw, is is still null; the resulting exception is swallowed.
            try { is.close(); } catch (Exception e) {}
        }
        return encoding;
    }

}
