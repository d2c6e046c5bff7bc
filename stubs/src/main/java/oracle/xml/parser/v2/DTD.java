// Stand-in for the vendor XML parser's document type (oracle.xml.parser.v2.DTD): an empty DTD given to the parser.
package oracle.xml.parser.v2;

public class DTD
{
    public DTD()
    {
    }
}
