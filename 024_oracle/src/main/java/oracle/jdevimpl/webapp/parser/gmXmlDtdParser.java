package oracle.jdevimpl.webapp.parser;

import java.io.IOException;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.SimpleType;
import oracle.ide.util.FastStringBuffer;
import oracle.jdeveloper.xml.dtd.grammar.DtdAttribute;
import oracle.jdeveloper.xml.dtd.grammar.DtdConstrainingFacet;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdFactory;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdeveloper.xml.dtd.grammar.DtdSimpleType;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.xml.parser.v2.XMLConstants;

import org.xml.sax.SAXException;

/**
 * Subclass of gmAbstractDtdParser for parsing XML data DTD declarations.
 * In particular, this class handles ELEMENT, ATTLIST, and white space
 * declarations specific to XML DTDs.
 *
 */
public class gmXmlDtdParser extends gmAbstractDtdParser{

  private DtdElementContentParser _contentParser; // lazily created element content parser


  /**
   * Constructs the gmXmlDtdParser; Default constructor.
   *
   */
  public gmXmlDtdParser() {
    super();
  }

   /**
    * Constructs the gmXmlDtdParser from the specified gmXmlDtdParser.
    *
    *@param xmlDtdParser
    */
   gmXmlDtdParser(gmXmlDtdParser xmlDtdParser) {
     super(xmlDtdParser);
   }

   /**
    * Constructs the gmXmlDtdParser as an auxilary parser; i.e. parser that
    * shares a scanner, error handler, dtd namespace and declaration loader.
    *
    *@param abstractParser
    *@param loader
    */
   gmXmlDtdParser(AbstractParser abstractParser, DtdLoader loader) {
     super(abstractParser, loader);
   }

  /**
   * Parses the XML element declarations from the current pointer in the input
   * stream.
   *
   * @pre reader.tryRead("<!ELEMENT")
   *
   * @exception SAXException
   * @exception IOException
   */

  public void parseElementDecl() throws SAXException, IOException {

    // We are now inside a DOCTYPE declaration, with the current tag being
    // a single element.

    reader.requireWhiteSpace();
    // An XML ELEMENT declaration names exactly one element. An undeclared name is created and an
    // existing one is reused.
    String elemName = reader.scanQName();
    DtdElement element = dtdNamespaceLoader.findElement(elemName);
    if (element == null) {
      element = dtdNamespaceLoader.createElement(elemName);
    }

    // White space is mandatory between the name and the content model.
    reader.requireWhiteSpace();
    // The content parser is built with true (see getContentParser).
    DtdElementContentParser.Content contentResult = getContentParser().parseContent(err ,
        reader, false);
    ComplexType contentType = contentResult.type;
    Object contentValidator = null;


    // start and end tags are always required in XML
      dtdNamespaceLoader.setElementDefinition(element, contentType, true, true);
      dtdNamespaceLoader.addElement(element);


  // This can be null when the content type has no content group, and the null is passed to
  // elementDecl.
  String contentAsString = getContentString(contentType);
         declHandler.elementDecl(element.getName(), contentAsString);


    reader.skipWhiteSpace();

    // '>' is char code 62.
    if (!reader.tryRead(62)) { // Trailing bracket
      err.error1(100, 0, ">");
    }
  }

  /**
   * Parses the XML White Space  patterns from the current pointer in the input
   * stream.
   *
   * @exception SAXException
   * @exception IOException
   */
  public void parseWhiteSpace() throws SAXException, IOException
  {
     // At least one white-space character is demanded here; gmSgmlDtdParser accepts none.
     reader.requireWhiteSpace();
  }
    /**
 * Parses the XML element attribute declarations from the current
 * pointer in the input stream.
 *
 * @pre reader.tryRead('<!ATTLIST')
 *
 * @exception SAXException
 * @exception IOException
 */
public void parseAttlistDecl()
       throws SAXException, IOException
  {

  	reader.requireWhiteSpace();
	// An XML ATTLIST names one element; there is no name group.
	String elementName = reader.scanQName();	
        DtdElement element = dtdNamespaceLoader.findElement(elementName);
        
        if (element == null) {
            element = dtdNamespaceLoader.createElement(elementName);    
        }
       
      boolean hasMoreAttributes = reader.skipWhiteSpace();
      // Each definition must be preceded by white space. tryRead(62) consumes '>' and ends the
      // loop.
      while (hasMoreAttributes && !reader.tryRead(62)){
          // handle the attDef
          DtdAttribute attribute = parseAttlist(elementName);
          if (attribute != null) {
             dtdNamespaceLoader.addAttribute(element, attribute);
          }

          hasMoreAttributes = reader.skipWhiteSpace();

      }
  	 // If hasMoreAttributes is still true, '>' was consumed by the loop condition. Otherwise the
  	 // '>' still has to be read here.
  	 if ( !hasMoreAttributes && !reader.tryRead('>')){ // Ending bracket
         err.error1(100, 0, ">");
      }

 	}


   protected int processParseEntityValue(int ch) throws SAXException, IOException
   {
     // Unquoted entity values are reported as an error, and ch is returned unchanged.
     err.error0(119, 0);
     return ch;
   }

  /**
   * Parses the XML element attribute declarations from the current pointer in
   * the input stream.
   *
   * @pre reader.tryRead('<!ATTLIST')
   *
   * @return DtdAttribute parsedAttr
   *
   * @param elementName
   *
   * @exception SAXException
   * @exception IOException
   */
  private DtdAttribute parseAttlist(String elementName) throws SAXException, IOException {
    // Attribute definition looks like:
    // Name AttType? DefaultSpec?
    //
    // AttTypeSpec ::= ENUMERATION | DATATYPE | 'CDATA'
    // ENUMERATION ::= '(' (NMTOKEN | name)* ')'
    //   DATATYPE  ::= ID | IDREF | IDREFS |
    //                 ENTITY | ENTITIES |
    //                 NOTATION | NMTOKEN | NMTOKENS
    // DefaultSpec ::= literal | '#FIXED' literal | '#IMPLIED' | '#REQUIRED'
    // literal     ::= '"' string '"' | "'" string "'"

    String attrName = reader.scanQName();

    // Type codes are passed to GrammarFactory.getBuiltInType and DtdFactory.typeToString. 3 also
    // covers enumerations and unknown types.
    int attrType = 3;

    boolean hasEnumConstraint = false;

    reader.requireWhiteSpace();
    // Longer keywords are tried before their prefixes: IDREFS, IDREF, ID and NMTOKENS, NMTOKEN.
    // Otherwise the prefix would match first.
    if (reader.tryRead(XMLConstants.cCDATA, 0, XMLConstants.cCDATA.length)) {
      attrType = 3;
    } else if (reader.tryRead(XMLConstants.cIDREFS, 0, XMLConstants.cIDREFS.length)) {
      attrType = 6;
    } else if (reader.tryRead(XMLConstants.cIDREF, 0, XMLConstants.cIDREF.length)) {
      attrType = 1;
    } else if (reader.tryRead(XMLConstants.cID, 0, XMLConstants.cID.length)) {
      attrType = 0;
    } else if (reader.tryRead(XMLConstants.cENTITY, 0, XMLConstants.cENTITY.length)) {
      attrType = 2;
    } else if (reader.tryRead(XMLConstants.cENTITIES, 0, XMLConstants.cENTITIES.length)) {
      attrType = 7;
    } else if (reader.tryRead(XMLConstants.cNMTOKENS, 0, XMLConstants.cNMTOKENS.length)) {
      attrType = 8;
    } else if (reader.tryRead(XMLConstants.cNMTOKEN, 0, XMLConstants.cNMTOKEN.length)) {
      attrType = 5;
    } else if (reader.tryRead(XMLConstants.cNOTATION, 0, XMLConstants.cNOTATION.length)) {
      attrType = 9;
      reader.requireWhiteSpace();
      hasEnumConstraint = true;
    } else if (reader.tryRead('(')) {
         attrType = 3;
         hasEnumConstraint = true;
    } else {
      err.error0(133, 0);
       // parse off unknown attr type
      attrType = 3;
    }

    DtdConstrainingFacet enumFacet = null;
    FastStringBuffer enumStr = null;
    if (hasEnumConstraint) {
      // create or retrieve enum facet
      enumFacet = DtdFactory.getConstrainingFacet(dtdNamespaceLoader, 10);

      enumStr = new FastStringBuffer(40);
      enumStr.append('(');
      if (attrType == 9) {
          if (!reader.tryRead('(')) {  // open bracket for enum list
           err.error1(100, 0, "(");
          }
      }
      // NOTATION values are scanned as QNames and others as name tokens. The loop ends at ')' or
      // end of input.
      while (!reader.isEOF()) {
        reader.skipWhiteSpace();

        // Retrieve value
        String listValue = (attrType == 9) ?
          reader.scanQName() : reader.scanNmToken();

        // add value string
        try {
          enumFacet.setValue(listValue);
        } catch (Exception e) {
          err.error0(1, 0);

          // should never happen
        }
        enumStr.append(listValue);


        reader.skipWhiteSpace();

        if (reader.tryRead('|')) {
          enumStr.append('|');
          continue; // and read the next value
        }
        if (reader.tryRead(')')) {
          break; // finished enum list
        }

        err.error2(101, 0, ")", "|");
      }

      // For (yes | no) enumStr ends as "(yes|no)".
      enumStr.append(')');
    }

    String attrValue = null;
    boolean isRequired = false;
    boolean isFixed = false;
    boolean isImplied = false;

                                 // looks for requirement allowed on previous line of attr defn.
    reader.requireWhiteSpace();

      // After the keyword, only #FIXED requires white space before its literal.
      if (reader.tryRead('#')) {
          if (reader.tryRead(XMLConstants.cFIXED, 0,
                             XMLConstants.cFIXED.length)) {
              isFixed = true;
              reader.requireWhiteSpace();
          } else if (reader.tryRead(XMLConstants.cREQUIRED, 0,
                                    XMLConstants.cREQUIRED.length)) {
              isRequired = true;
          } else if (reader.tryRead(XMLConstants.cIMPLIED, 0,
                                    XMLConstants.cIMPLIED.length)) {
              isImplied = true;
          } else {
            err.error0(288, 0);
          }
      }

    // A literal is read whenever a quote follows, that is, after #FIXED or with no keyword at all.
    // Otherwise attrValue stays null.
    if (isQuote()) {
      attrValue = parseAttrValue();
    }

    String attrDefaultValue = null;
    String attrFixedValue = null;

    // Exactly one of attrFixedValue and attrDefaultValue receives the value. #FIXED without a
    // literal is reported.
    if (isFixed) {
      if (attrValue == null) {
       err.error0(1, 0);
      }
      attrFixedValue = attrValue;
    } else {
        attrDefaultValue = attrValue;
    }

    // create simple type
    Object attrSimpleType;
    if (enumFacet != null) {
          // retrieve base string type
          SimpleType baseType = GrammarFactory.getBuiltInType(attrType);
          DtdSimpleType dtdSimpleType = DtdFactory.getSimpleType(dtdNamespaceLoader, baseType);
          dtdSimpleType.addConstrainingFacet(enumFacet);
          attrSimpleType = dtdSimpleType;
    } else {
         attrSimpleType = GrammarFactory.getBuiltInType(attrType);
    }

    // create attribute
    String constraint = "";
    // Constraint text for declHandler. An enumeration with no keyword reports enumStr instead.
    if (isRequired)
    {
      constraint = "#REQUIRED";

    }
    else if (isFixed)
    {
      constraint = "#FIXED";

    }
    else if (isImplied)
    {
      constraint = "#IMPLIED";

    }
    else if (enumFacet != null)
    {
      constraint = enumStr.toString();
    }

    // Reported before the attribute object is created, with the value as parsed.
    declHandler.attributeDecl(elementName, attrName, DtdFactory.typeToString(attrType), constraint, attrValue);

    DtdAttribute attribute =
             dtdNamespaceLoader.createAttribute(attrName,isRequired, attrDefaultValue,
                 attrFixedValue, (SimpleType)attrSimpleType);

    return attribute;
  }

   protected DtdElementContentParser getContentParser()
   {
     // Created once and reused for every ELEMENT declaration.
     if(_contentParser == null)
       _contentParser = new DtdElementContentParser(dtdNamespaceLoader,true);
     return _contentParser;
   }


   protected static String getContentString(ComplexType type)
   {
     StringBuffer contentBuffer = new StringBuffer();
     // With no content group, null is returned, and parseElementDecl passes it on to declHandler.
     if (type.getContentGroup() == null)
     {
       return null; 
     }

     // Methods 0 and 1 join the base type's content group to this type's with " +" or " -", giving
     // e.g. "(a,b) +(c)". Method 2 returns this type's group alone, and any other yields "#ANY".
     switch (type.getDerivationMethod())
     {
       case 0:
         String base0 = ((ComplexType)type.getBaseType()).getContentGroup().toString();
         String plus = " +" + type.getContentGroup().toString();

         return base0 + plus;                

       case 1:
         String base1 = ((ComplexType)type.getBaseType()).getContentGroup().toString();
         String minus = " -" + type.getContentGroup().toString();

         return base1 + minus;

       case 2:
         return type.getContentGroup().toString();

       default:
         return "#ANY";
     }
   }

}
