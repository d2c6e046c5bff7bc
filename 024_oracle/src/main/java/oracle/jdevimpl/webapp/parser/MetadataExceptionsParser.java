/*
 * Scans a file of DTD-like exception declarations and passes what it finds to the inherited
 * declHandler. The main loop matches "<!" followed by one keyword; the attribute keyword leads to
 * parseAttlistDecl, and each of three element keywords leads to parseElementDecl. A DOCTYPE header
 * is skipped up to its '['. Stray ']' and '>' are consumed, and any other character is skipped one
 * at a time until end of input.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;

import oracle.jdevimpl.webapp.util.ObjectArray;
import oracle.xml.parser.v2.XMLConstants;

import org.xml.sax.SAXException;

public class MetadataExceptionsParser extends gmAbstractDtdParser 
{
  public MetadataExceptionsParser() 
  {

  }

  public MetadataExceptionsParser(MetadataExceptionsParser metadataExceptionsParser) 
  {
    super(metadataExceptionsParser);

  }

  // Parses the attribute and element exception declarations of the document.
  public void parseMarkupDecl() throws SAXException, IOException 
  {
    reader.skipWhiteSpace();

    while (!reader.isEOF()) 
    {
      // if we start with <!, we might have an attlist or an element exception
      if ( reader.tryRead(XMLConstants.cDECLSTART, 0, XMLConstants.cDECLSTART.length) ) 
      {
        // attribute exceptions
        if ( reader.tryRead(ParserConstants.cFIXER_EXCEPTION_ATTRIBUTES, 0, ParserConstants.cFIXER_EXCEPTION_ATTRIBUTES.length) ) 
        {
          parseAttlistDecl();
        } 
        else if ( reader.tryRead(ParserConstants.cPARSER_EXCEPTION, 0, ParserConstants.cPARSER_EXCEPTION.length) ) 
        {
          parseElementDecl();
        } 
        else if ( reader.tryRead(ParserConstants.cPARSER_NEGATION, 0, ParserConstants.cPARSER_NEGATION.length) ) 
        {
          parseElementDecl();
        } 
        else if ( reader.tryRead(ParserConstants.cFIXER_EXCEPTION, 0, ParserConstants.cFIXER_EXCEPTION.length) ) 
        {
          parseElementDecl();
        }
        // comment
        else if ( reader.tryRead(XMLConstants.cCOMMENTSTART, 2, XMLConstants.cCOMMENTSTART.length - 2) ) 
        {
          reader.scanComment(bounds);    
        } 
      }
      else if ( reader.tryRead(ParserConstants.cDOCTYPE, 0, ParserConstants.cDOCTYPE.length) )
      {
        reader.skipWhiteSpace();
        reader.scanQName();
        reader.skipWhiteSpace();
        // Discards everything up to and including '[', so the declarations that follow are read by
        // the main loop.
        while ( (!reader.isEOF()) && !reader.tryRead('[') ) 
        {
          reader.read();
        }
      }
      else
      {
        if ( reader.tryRead(']') ) 
        {
          reader.skipWhiteSpace();
        }

        else if ( reader.tryRead('>') ) 
        {
          reader.skipWhiteSpace();
        }

        else if ( reader.isEOF() ) 
        {        
          return;
        }
        else
        {
          reader.read();
        }
      }

      reader.skipWhiteSpace();
    }
  }

  /**
   * Accepts a single name or "(a|b|...)". The model is collected only when a '(' follows the names
   * on the first pass, and the same model string is then reported for every name. Example: "(a|b)
   * (x y)>" reports a and b, each with model "xy", since whitespace inside the model is dropped.
   */
  public void parseElementDecl() throws SAXException, IOException 
  {
    ObjectArray elemNames = new ObjectArray();
    String model = "";
    reader.skipWhiteSpace();
    if ( reader.tryRead('(') )  {}
    reader.skipWhiteSpace();
    String elemName = reader.scanQName();
    reader.skipWhiteSpace();
    elemNames.addElement(elemName);
    while ( (!reader.isEOF()) && reader.tryRead('|') )
    {
      reader.skipWhiteSpace();
      String nextName = reader.scanQName();
      reader.skipWhiteSpace();
      elemNames.addElement(nextName);
      // An optional ')' may close the name list after any name after the first.
      if ( reader.tryRead(')') )  {}
    }
    reader.skipWhiteSpace();
    String elemName1 = "";
    for ( int i = 0; i < elemNames.size(); i++) 
    {
      elemName1 = (String)elemNames.elementAt(i);
      if ( (i == 0) && reader.tryRead('(') ) 
      {
        reader.skipWhiteSpace();
        while ( (!reader.isEOF()) && !reader.tryRead(')') ) 
        {
          model += (char)reader.read();
          reader.skipWhiteSpace();
        }
      }
      declHandler.elementDecl(elemName1, model);
    }
    reader.skipWhiteSpace();
    if ( !reader.tryRead('>') ) 
    {
      err.error1(100, 0, ">");
    }
    
  }

  /**
   * Each attribute is reported as CDATA with an empty constraint and the value read by
   * parseAttrValue.
   */
  public void parseAttlistDecl() throws SAXException, IOException 
  {
    boolean hasMore;
    reader.skipWhiteSpace();
    String elemName = reader.scanQName();
    hasMore = reader.skipWhiteSpace();
    while ( hasMore && !reader.tryRead('>') ) 
    {
      String attrName = reader.scanQName();
      reader.skipWhiteSpace();
      String attrType = "CDATA";
      String attrConstraint = "";      
      String attrDefaultValue = parseAttrValue();
      declHandler.attributeDecl(elemName, attrName, attrType, attrConstraint,
        attrDefaultValue);

      hasMore = reader.skipWhiteSpace();
    }
    // A missing '>' is reported only when skipWhiteSpace returned false on its last call.
    if ( hasMore || reader.tryRead('>') ) 
     {}
    else 
    {
      err.error1(100, 0, ">");
    }
  }
    
  /**
   * Returns the framing value unchanged and does not parse an entity value.
   */
  public int processParseEntityValue(int framing) throws SAXException, IOException 
  {
    return framing;
  }
  
  public void parseNotationDecl() throws SAXException, IOException {}
  
}
