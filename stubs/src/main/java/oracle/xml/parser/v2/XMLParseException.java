// Stand-in for the vendor XML parser's parse error (oracle.xml.parser.v2.XMLParseException).
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException
{
    public XMLParseException(String message, Exception cause)
    {
        super(message, cause);
    }
}
