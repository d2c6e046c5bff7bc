/*
 * Builds a new DOM parser on each call, so calls share no parser state; parse errors are written
 * to standard error and warnings are hidden.
 */
package oracle.jdevimpl.webapp.util;

import java.io.IOException;
import java.io.StringReader;

import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/*
 * Parses an XML fragment into a DOM document; returns null on failure.
 */
public class XMLFragmentParser 
{
  public static Document parse( String xmlFragment )
  {
    try
    {
      DOMParser parser = new DOMParser();
      parser.setErrorStream( System.err );
      parser.setValidationMode( 0 );
      parser.showWarnings( false );
      parser.parse( new StringReader (xmlFragment) );
      return parser.getDocument();
    }
    catch ( IOException ioExc ) { }
    catch ( SAXException excpExc ) { }  
    
    // Reached only after an IOException or SAXException; other exceptions propagate to the caller.
    return null;
  }
}
