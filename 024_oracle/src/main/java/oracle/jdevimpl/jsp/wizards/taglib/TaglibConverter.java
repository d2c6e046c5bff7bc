/*
 * Converts tag library descriptors between the 1.1 and 1.2 formats using bundled XSL stylesheets.
 * convert picks a stylesheet by direction and calls transform, which parses the TaglibNode found
 * for the URL, applies the stylesheet and sets a doctype from the result's jsp-version; convert
 * then maps that DOM into a Taglib bean. writeToBuffer separately parses a URL and replaces a text
 * buffer's whole contents with the serialized XML. The resolved Taglib class is cached in a static
 * field that convert and transform both fill and read.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.NodeFactory;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.xml.sax.SAXException;

/**
 *          Converts Files between the 1.1 and 1.2 Specification.
*/
public class TaglibConverter
{
	//********************************************************
	//* Constants	                                      	 *
	//*			                                  			 *
	//********************************************************
	private static Object2Dom _o2d = Object2Dom.newInstanceForSchemaCompiledBeans();
	/**
	 * Filled on first use by either convert or transform, so later calls skip the Class.forName
	 * lookup.
	 */
	private static Class taglibClass;

	//********************************************************
	//* Methods	                                      		 *
	//*			                                  			 *
	//********************************************************

	 public Taglib convert(boolean to12, URL url) throws Exception
	 {
         // Both stylesheet resources are looked up on every call, but only the one matching the
         // direction is used.
         URL tld12_URL = getClass().getResource("/oracle/jdevimpl/jsp/tags/tld11_12.xsl"); 	//JDEV URL	  	//NL USE_WIZARDSARB
         URL tld11_URL = getClass().getResource("/oracle/jdevimpl/jsp/tags/tld12_11.xsl");	//JDEV URL	  	//NL USE_WIZARDSARB

	 	 XMLDocument newDoc = null;
		 // true uses tld11_12 (1.1 to 1.2); false uses tld12_11 (1.2 to 1.1).
		 if(to12)
		 {
		   newDoc = transform(url,tld12_URL);
		 }
		 else
		 {
		   newDoc = transform(url,tld11_URL);
		 }

		 Object2Dom dom = _o2d;
         XMLDocument document = newDoc;
		 Class c = taglibClass;
		 if (c == null)
		 {
		   c = classForName(
	          "oracle.jdeveloper.xml.j2ee.tld.Taglib"); //NL USE_WIZARDSARB
		   taglibClass = c;
		 }

		 // Returns a new Taglib bean built from the transformed DOM; the source node is only read,
		 // never written.
		 Taglib taglib = (Taglib) dom.toObject(document, c);
		 return taglib;
	 }

	 public static final void writeToBuffer( URL baseURL, TextBuffer textBuffer)
	 throws IOException
	 {
		// getXMLDocument turns any parse or I/O failure into null, so that failure surfaces here
		// as an IOException naming the URL.
		XMLDocument xmlDocument = getXMLDocument(baseURL);
		if (xmlDocument == null)
		{
		  throw new IOException("Unable to read or parse " + baseURL);
		}

        // The XML is written to memory first so the buffer can be replaced in one edit; 16384 is
        // only the initial capacity and the writer grows past it.
        CharArrayWriter chararraywriter = new CharArrayWriter(16384);
        PrintWriter printwriter = new PrintWriter(chararraywriter);
        XMLUtil.writeXML(xmlDocument, printwriter);
        writeToBuffer(chararraywriter, textBuffer);
	 }

	 public static final void writeToBuffer(CharArrayWriter writer,  TextBuffer textBuffer)
	 {
    	boolean useUndo = true;
    	try
    	{
        	// removeToEnd(0) clears the buffer from its start, then the full text goes in at
        	// offset 0; endEdit sits in finally so the buffer leaves edit mode even if the insert
        	// throws.
        	textBuffer.beginEdit();
        	textBuffer.removeToEnd(0);
        	textBuffer.insert(0, writer.toCharArray());
    	}
    	finally
    	{
        	textBuffer.endEdit();
    	}
	}

	 private static XMLDocument getXMLDocument( URL baseURL)
    {
        DOMParser domparser = new DOMParser();
        domparser.setDoctype(new DTD());
        // Whitespace nodes are kept so the text written back keeps the document's original layout.
        domparser.setPreserveWhitespace(true);
        try
        {
            domparser.parse(new BufferedInputStream(baseURL.openStream()));
            return domparser.getDocument();
        }
        catch (Exception ex)
        {
          return null;
        }
    }

	 /**
     *
     * This method XSL Transforms the tag library document.
     * When finished, it will send back a xmlDocument Object with the transformation
     * reflected within the contents.
     *
     **/
	public static XMLDocument transform( URL xml, URL xslt ) throws IOException, SAXException, XSLException
    {
        XSLStylesheet style = XMLUtil.loadXSLT( xslt );
        // The input is the TaglibNode already known to NodeFactory for this URL, read through the
        // node's reader rather than from the file.
        TaglibNode node = (TaglibNode)NodeFactory.find( xml );
        DOMParser xmlDom = new DOMParser();
        // non-validating
        xmlDom.setValidationMode(0);
        xmlDom.setDoctype(new DTD());
        // Unlike getXMLDocument, whitespace is dropped here before the stylesheet runs.
        xmlDom.setPreserveWhitespace(false);
        xmlDom.parse(node.getReader());

        XMLDocument oldXmlDocument = ((XMLDocument)xmlDom.getDocument());
        //DOM for the new document
        XMLDocument newDocument = new XMLDocument();
        // Transform it
        XSLProcessor xslp = new XSLProcessor();
        newDocument.appendChild(xslp.processXSL(style, oldXmlDocument));

        Object2Dom dom = _o2d;
        Class c = taglibClass;
		if (c == null)
		{
		  c = classForName(
	          "oracle.jdeveloper.xml.j2ee.tld.Taglib"); //NL USE_WIZARDSARB
		  taglibClass = c;
		}
		// The doctype follows the jsp-version read from the transformed document. Any value other than
		// "1.1" gets the 1.2 DTD; a missing value or "1.1" gets the 1.1 DTD.
		Taglib tempTest = (Taglib)dom.toObject(newDocument, c);
		// The Taglib bean is built only to read jsp-version; for example "2.0" selects the 1.2
		// doctype below.
		String value = tempTest.getJspVersion();
		if (value != null && !value.equals("1.1"))
		{
        	newDocument.setDoctype(
          		  "taglib", //NL USE_WIZARDSARB
          		  "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd",  //NL USE_WIZARDSARB
          		  "-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN");//NL USE_WIZARDSARB
		}
		else
		{
        	newDocument.setDoctype(
          		  "taglib", //NL USE_WIZARDSARB
          		  "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd",  //NL USE_WIZARDSARB
          		  "-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN");//NL USE_WIZARDSARB
		}

        // The XML declaration's version and encoding are copied from the parsed source so the
        // output matches the input.
        newDocument.setVersion(oldXmlDocument.getVersion());
        newDocument.setEncoding(oldXmlDocument.getEncoding());
        return newDocument;
    }

    static Class classForName(String className)
    {
    try
    {
    	return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
    	// Rethrows the checked lookup failure as an Error so callers need not declare
    	// ClassNotFoundException.
    	throw new NoClassDefFoundError(e.getMessage());
    }
    }
}
