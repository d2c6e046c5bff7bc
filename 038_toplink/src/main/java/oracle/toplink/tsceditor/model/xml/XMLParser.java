/*
 * Builds a fresh DOMParser on each call, either to check a URL with a validating mode or to parse
 * a URL, a stream or a SAX input source into an XMLDocument. The three parse methods differ only
 * in input type. Each sets an empty DTD as the doctype and uses the same validation mode, which
 * differs from the one conformToDTD uses, before reading the document back from the parser.
 */
package oracle.toplink.tsceditor.model.xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * INTERNAL
 * This class is used to parse a URL location with a given DTD name and return a XMLDocument.
 */
final class XMLParser
{
    private XMLParser()
    {
    }

    // **************** Validating XML parser ***********************************
    /**
     * Return 'true' if the parsing is successful.
     */
    public static boolean conformToDTD(URL location) throws IOException, XMLParseException, SAXException
    {
        DOMParser parser = new DOMParser();
        parser.setValidationMode(2);
        parser.parse(location);
        // Reached only when parsing throws nothing, so the method never returns false.
        return true;
    }

    public static XMLDocument parseXML(URL location, String dtdName) throws IOException, XMLParseException, SAXException
    {
        DOMParser parser = new DOMParser();
        // An empty DTD object is set as the doctype before parsing.
        parser.setDoctype(new DTD());
        parser.setValidationMode(0);
        parser.parse(location);
        return parser.getDocument();
    }

    public static XMLDocument parseXML(InputStream inputStream, String dtdName) throws IOException, XMLParseException, SAXException
    {
        DOMParser parser = new DOMParser();
        parser.setDoctype(new DTD());
        parser.setValidationMode(0);
        parser.parse(inputStream);
        return parser.getDocument();
    }

    public static XMLDocument parseXML(InputSource inputSource, String dtdName) throws IOException, XMLParseException, SAXException
    {
        DOMParser parser = new DOMParser();
        parser.setDoctype(new DTD());
        parser.setValidationMode(0);
        parser.parse(inputSource);
        return parser.getDocument();
    }

}
