// Stand-in for the vendor XML parser's DOM document (oracle.xml.parser.v2.XMLDocument), a Xerces DOM document.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.dom.DocumentImpl;

public class XMLDocument extends DocumentImpl
{
    public XMLDocument()
    {
        super();
    }

    /** Writes the document as XML text in the given encoding. */
    public void print(OutputStream out, String encoding) throws IOException
    {
        try
        {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            if (getDoctype() != null && getDoctype().getSystemId() != null)
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, getDoctype().getSystemId());
            transformer.transform(new DOMSource(this), new StreamResult(out));
        }
        catch (TransformerException e)
        {
            throw new IOException(e);
        }
    }
}
