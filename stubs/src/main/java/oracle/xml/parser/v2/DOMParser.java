// Stand-in for the vendor XML parser's DOM parser (oracle.xml.parser.v2.DOMParser), handing on to Xerces' DOM parser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DOMParser
{
    /** Validation mode: no validation. */
    public static final int NONVALIDATING = 0;
    /** Validation mode: the document must conform to its DTD. */
    public static final int DTD_VALIDATION = 2;

    private int validationMode = NONVALIDATING;
    private DTD doctype;
    private XMLDocument document;

    public void setValidationMode(int validationMode)
    {
        this.validationMode = validationMode;
    }

    /** The DTD used in place of the one the document names; its file is then not read. */
    public void setDoctype(DTD doctype)
    {
        this.doctype = doctype;
    }

    public XMLDocument getDocument()
    {
        return document;
    }

    public void parse(URL url) throws IOException, XMLParseException, SAXException
    {
        parse(new InputSource(url.toExternalForm()));
    }

    public void parse(InputStream in) throws IOException, XMLParseException, SAXException
    {
        parse(new InputSource(in));
    }

    public void parse(InputSource source) throws IOException, XMLParseException, SAXException
    {
        org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();
        parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
        parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
        parser.setFeature("http://xml.org/sax/features/validation", validationMode == DTD_VALIDATION);
        if (doctype != null)
            parser.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        parser.setErrorHandler(new ErrorHandler()
        {
            public void warning(SAXParseException e)
            {
            }

            public void error(SAXParseException e) throws SAXException
            {
                throw new XMLParseException(e.getMessage(), e);
            }

            public void fatalError(SAXParseException e) throws SAXException
            {
                throw new XMLParseException(e.getMessage(), e);
            }
        });
        parser.parse(source);
        document = (XMLDocument) parser.getDocument();
    }
}
