// Stand-in for the vendor XML parser's document type (oracle.xml.parser.v2.DTD): an empty DTD given to the parser.
package oracle.xml.parser.v2;

public class DTD
{
    public DTD()
    {
    }

    private String name;
    private String text = "";

    /** A DTD read from text, for documents whose root element is name. */
    public DTD(String name, String text)
    {
        this.name = name;
        this.text = text;
    }

    public String getName()
    {
        return name;
    }

    public String getText()
    {
        return text;
    }
}
