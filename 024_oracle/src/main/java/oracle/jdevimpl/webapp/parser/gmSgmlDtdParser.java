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
import oracle.jdevimpl.webapp.util.ObjectArray;
import oracle.xml.parser.v2.XMLConstants;

import org.xml.sax.SAXException;

/**
 * Subclass of gmAbstractDtdParser for parsing sgml specific DTD
 * declarations. In particular, this class extends various methods to parse
 * multiple element/attribute declarations per single ELEMENT/ATTLIST,
 * comments and white space specific to sgml DTDs.
 *
 */
public class gmSgmlDtdParser extends gmAbstractDtdParser {

  /**
   * Created on the first getContentParser() call and then reused for every ELEMENT declaration
   * this parser reads.
   */
  private DtdElementContentParser _contentParser;


  /**
   * Constructor for gmSgmlDtdParser.
   */
  public gmSgmlDtdParser() {
    super();
  }

  /**
   * Constructor for gmSgmlDtdParser.
   *
   * @param sgmlDtdParser
   */
  protected gmSgmlDtdParser(gmSgmlDtdParser sgmlDtdParser) {
    super(sgmlDtdParser);
  }

  /**
   * Creates a new instance of the <code>gmSgmlDtdParser</code> as an auxilary
   * parser, that shares a scanner, error handler, dtd namespace and declaration loader
   * with that of the creator.
   */
  protected gmSgmlDtdParser(AbstractParser abstractParser,
                               DtdLoader loader) {
    super(abstractParser, loader);
  }


  /**
   * Parses the XML element declarations from the current pointer in the input
   * stream.
   *
   * @pre reader.tryRead(cDOCTYPE)
   * @pre Multiple Element declarations per single ELEMENT tag SGML specific
   */
  public void parseElementDecl() throws SAXException, IOException {

    // We are now inside a DOCTYPE declaration, with the current tag being either
    // a list of elements or a single element.

    // scan for list of elements
    reader.requireWhiteSpace();
    // A '(' (char code 40) right after ELEMENT opens an SGML name group such as (p|li). Every name
    // in the group receives the same content model.
    boolean listOfElements = reader.tryRead(40);

    reader.skipWhiteSpace();
    String elemName = reader.scanQName();
    DtdElement element = dtdNamespaceLoader.findElement(elemName);
    if (element == null) {
      element = dtdNamespaceLoader.createElement(elemName);
    }
    ObjectArray elements = new ObjectArray();
    elements.addElement(element);
    reader.skipWhiteSpace();

    if (listOfElements) {
      // Names in the group are separated by '|' (char code 124). The loop ends at the first
      // character that is not '|'.
      while (reader.tryRead(124)) {
        // only gets hit when multiple elements per elem decl is true
        reader.skipWhiteSpace();
        elemName = reader.scanQName();
        element = dtdNamespaceLoader.findElement(elemName);
        if (element == null) {
          element = dtdNamespaceLoader.createElement(elemName);
        }
        elements.addElement(element);
        reader.skipWhiteSpace();
      }
      // trailing bracket of the element list
      reader.tryRead(41);
      reader.skipWhiteSpace();
    }

    // Each SGML tag minimization field is one character. '-' means the tag is required and any
    // other character, typically 'O', means it may be omitted. For "- O" the start tag is required
    // and the end tag is not. read() consumes the character whatever it is.
    boolean startTagRequired = reader.read() == '-'; // SGML specific
    reader.skipWhiteSpace();

    boolean endTagRequired = reader.read() == '-'; // SGML specific
    reader.skipWhiteSpace();

    DtdElementContentParser.Content contentResult = getContentParser().parseContent(err, reader, false);
    ComplexType contentType = contentResult.type;
    Object contentValidator = null;

    reader.skipWhiteSpace();

    String elemCommentInfo = "";
    // Matches XMLConstants.cCOMMENTSTART minus its first two characters. A comment after the
    // content model is therefore consumed before the elements are defined.
    if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2,
                       XMLConstants.cCOMMENTSTART.length -
                       2)) {
      elemCommentInfo = getParsedComment(true);

    }

    // Computed once, so every element in the group is reported with the same string.
    String contentAsString = getContentString(contentType);

    int size = elements.size();
    for (int i = 0; i < size; i++) {
      element = (DtdElement) elements.elementAt(i);
      // an already declared element gets its content model overwritten
      dtdNamespaceLoader.setElementDefinition(element, contentType, startTagRequired, endTagRequired);
      dtdNamespaceLoader.addElement(element);

      declHandler.elementDecl(element.getName(), contentAsString);
    }

    reader.skipWhiteSpace();

    // Adding a new hanlder here to deal with comments
    // appearing between the end of ELEMENT declarations and the
    // the closing of the declaration
    if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2,
                       XMLConstants.cCOMMENTSTART.length -
                       2)) {
      parseComment(true);
    }

    reader.skipWhiteSpace();

    // '>' is char code 62.
    if (!reader.tryRead(62)) { // Trailing bracket
      err.error1(100, 0, ">");
    }
  }

  /**
   * Parses the XML white space from the current pointer in the input
   * stream.  - this is the override for the SGML whitespace fix. We
   * should parse whitespace like line feeds and carraige returns for SGML.
   *
   * @pre reader.tryRead(cDOCTYPE)
   */
  public void parseWhiteSpace() throws SAXException, IOException 
  {
    // Unlike gmXmlDtdParser, zero white-space characters are accepted here. Tokens may therefore
    // directly follow one another.
    reader.skipWhiteSpace(); // SGML change -- allow all whitespace chars. 
  }

  /**
   * Parses the XML Attlist declarations from the current pointer in the input
   * stream.
   *
   * @pre reader.tryRead(cATTLIST)
   * @pre multiple Element decl provide SGML specific
   */
  public void parseAttlistDecl() throws SAXException, IOException {

    // We are now inside a DOCTYPE declaration, with the next tag being either
    // a list of elements or a single element.

    reader.requireWhiteSpace();
    // '(' opens a name group, so one ATTLIST declares the same attributes for several elements.
    boolean lparen = reader.tryRead('(');

    ObjectArray elements = new ObjectArray();

    DtdElement curElement = parseAttlistElement();

    elements.addElement(curElement);

    if (lparen) { // only get hit when multiple elements is true

      reader.skipWhiteSpace();
      // The EOF check stops the loop when input ends inside the group.
      while (!reader.isEOF() && reader.tryRead(124)) {
        curElement = parseAttlistElement();
        elements.addElement(curElement);
        parseWhiteSpace();
      }


      reader.tryRead(')');
    }

    // read rest of attlist until we find a '>' tag.

    boolean hasMoreAttributes =
        (reader.skipWhiteSpace() && (reader.peek() != 62));

    // A comment may sit between the element names and the first attribute. hasMoreAttributes is
    // recomputed after it because the comment used up the white space tested before.
    if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2,
                       XMLConstants.cCOMMENTSTART.length -
                       2)) {
      parseComment(true);
      hasMoreAttributes =
          (reader.skipWhiteSpace() && (reader.peek() != 62));
    }

    // Each pass parses one attribute definition and applies it to every element collected above.
    // The loop continues only while white space was skipped and the next character is not '>'.
    while (hasMoreAttributes) {
      // Parse Attribute in the Attlist
      parseAttlist(elements);

      hasMoreAttributes = reader.skipWhiteSpace();

      if (!hasMoreAttributes) {
        if (reader.isEOF()) {
          // The end of the current reader is not the end of the declaration. Popping it lets the
          // remaining definitions be read from the input beneath.
          reader.popXMLReader();
        }
        // Need to test if we got here because we hit EOF on
        // XMLreader. We'll check for eof and try again
        reader.skipWhiteSpace();
        if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2,
                           XMLConstants.cCOMMENTSTART.length -
                           2)) {
          parseComment(true);
          hasMoreAttributes = reader.skipWhiteSpace();
        }
      } else { // tryread returned true -- we have more attributes
        // we might get here by hitting the end of the current input source
        // - a problem for SGML
        if (reader.isEOF()) {
          reader.popXMLReader();
          hasMoreAttributes = reader.skipWhiteSpace();
          if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2,
                             XMLConstants.cCOMMENTSTART.length -
                             2)) {
            parseComment(true);
          }
          hasMoreAttributes = reader.skipWhiteSpace();
        }
      }

      // A '>' after white space ends the loop without being consumed. The check below reads it.
      hasMoreAttributes = hasMoreAttributes && (reader.peek() != 62);

    }
    // The loop only peeks at '>', so it is consumed here. Anything else is reported as a missing
    // '>'.
    if ((!hasMoreAttributes) && !reader.tryRead(62)) { // Trailing bracket
      err.error1(100, 0, ">");
    }
  }


  /**
   * Method getNoQuotesAttrValue  -- provide NOTATION name without quotes
   *
   *
   * @return String with Attribute name
   *
   * @exception SAXException
   * @exception IOException
   */
  public String getNoQuotesAttrValue() throws SAXException, IOException
  {
    return parseAttrValueWithoutQuotes();
  }

  protected int processParseEntityValue(int ch) throws SAXException, IOException
  {
     //SGML can have enities without quotes
     // a quote should signal the end of the entity
    
    //?? For now, we will allow other characters for SGML; i.e.
    // <!ENTITY e "*">
    // Are there reserved characters that are not allowed as the value?
    //  for example ')', '(', '|', ','
    //  ??

    while ((ch != '"') &&
           (ch != '\'') ) 
    {
      ch = reader.read();
    }
    return ch;
  }
  /**
   * Parses the element name of an ATTLIST declaration from the current
   * pointer in the input stream and returns the matching element, creating
   * it if it is not declared yet.
   *
   * @return the element named in the declaration
   *
   * @exception SAXException
   * @exception IOException
   */

  private DtdElement parseAttlistElement() throws SAXException, IOException {
    String elementName = null;

    boolean foundAll = false;

    // White space before the name is optional, since parseWhiteSpace() only skips.
    parseWhiteSpace();
    elementName = reader.scanQName();
    DtdElement curElement = dtdNamespaceLoader.findElement(elementName);
    if (curElement == null) {
      curElement = dtdNamespaceLoader.createElement(elementName);
    }

    return curElement;
  }

  /**
   * Handles a single ATTLIST definition.  SGML multiple element/per
   * attribute decl are taken care of here
   *
   * @pre   (reader.peek != '>')
   * @post  (reader.peek == '>')
   *
   * @exception SAXException
   *
   * @throws IOException
   */
  private void parseAttlist(ObjectArray elements) throws SAXException, IOException {
    // Attribute definition looks like:
    // Name AttType? DefaultSpec?
    //
    // AttTypeSpec ::= ENUMERATION | DATATYPE | 'CDATA'
    // ENUMERATION ::= '(' (NMTOKEN | name)* ')'
    //   DATATYPE  ::= ID | IDREF | IDREFS |
    //                 ENTITY | ENTITIES |
    //                 NOTATION | NMTOKEN | NMTOKENS |
    //                  "NAME" | "NUMBER"
    // DefaultSpec ::= literal | '#FIXED' literal | '#IMPLIED' | '#REQUIRED'
    // literal     ::= '"' string '"' | "'" string "'"

    String attrName = reader.scanQName();
    if (attrName == null) {
      return; // error!
    }

    // Type codes are passed to GrammarFactory.getBuiltInType and DtdFactory.typeToString. 3 is
    // also used for enumerations and unknown types.
    int attrType = 3;
    boolean hasEnumConstraint = false;

    reader.requireWhiteSpace();
    // Longer keywords are tried before their prefixes: IDREFS before IDREF before ID, and NMTOKENS
    // before NMTOKEN. Otherwise the prefix would match and leave the trailing letters unread.
    if (reader.tryRead(XMLConstants.cCDATA, 0,
                       XMLConstants.cCDATA.length)) {
      attrType = 3;
    } else if (reader.tryRead(XMLConstants.cIDREFS, 0,
                              XMLConstants.cIDREFS.length)) {
      attrType = 6;
    } else if (reader.tryRead(XMLConstants.cIDREF, 0,
                              XMLConstants.cIDREF.length)) {
      attrType = 1;
    } else if (reader.tryRead(XMLConstants.cID, 0,
                              XMLConstants.cID.length)) {
      attrType = 0;
    } else if (reader.tryRead(XMLConstants.cENTITY, 0,
                              XMLConstants.cENTITY.length)) {
      attrType = 2;
    } else if (reader.tryRead(XMLConstants.cENTITIES, 0,
                              XMLConstants.cENTITIES.length)) {
      attrType = 7;
    } else if (reader.tryRead(XMLConstants.cNMTOKENS, 0,
                              XMLConstants.cNMTOKENS.length)) {
      attrType = 8;
    } else if (reader.tryRead(XMLConstants.cNMTOKEN, 0,
                              XMLConstants.cNMTOKEN.length)) {
      attrType = 5;
    } else if (
        reader.tryRead(ParserConstants.cNAME, 0, ParserConstants.cNAME.length)) {
      // NAME and NUMBER are accepted only by this SGML parser. Both require white space after the
      // keyword.
      attrType = 4;
      reader.requireWhiteSpace();
    }
    else if (
        reader.tryRead(ParserConstants.cNUMBER, 0, ParserConstants.cNUMBER.length)) {
      attrType = 10;
      reader.requireWhiteSpace();
    }
    else if (reader.tryRead(XMLConstants.cNOTATION, 0,
                            XMLConstants.cNOTATION.length)) {
      attrType = 9;
      reader.requireWhiteSpace();
      hasEnumConstraint = true;
    } else if (reader.tryRead(40)) {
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
      enumFacet = DtdFactory.getConstrainingFacet(
          dtdNamespaceLoader,
          10);
      // enumStr builds the constraint text reported to declHandler. For (yes | no) it ends as
      // "(yes|no)".
      enumStr = new FastStringBuffer(40);
      enumStr.append('(');
      if (attrType == 9) {
        if (!reader.tryRead(40)) { // open bracket for enum list

          err.error1(100, 0, "(");
        }
      }
      // NOTATION values are scanned as QNames and group values as name tokens. The loop ends at
      // ')' or end of input; any other separator is reported and scanning continues.
      while (!reader.isEOF()) {
        reader.skipWhiteSpace();

        // Retrieve value
        String listValue = (attrType == 9) ?
            reader.scanQName() : reader.scanNmToken();

        // add value string
        try {
          enumFacet.setValue(listValue);
        } catch (Exception e) {
          // should never happen
          err.error0(1, 0);

        }
        enumStr.append(listValue);

        reader.skipWhiteSpace();

        if (reader.tryRead(124)) {
          enumStr.append('|');
          continue; // and read the next value
        }
        if (reader.tryRead(41)) {
          break; // finished enum list
        }

        err.error2(101, 0, ")", "|");

      }

      enumStr.append(')');
    }

    String attrValue = null;
    boolean isRequired = false;
    boolean isFixed = false;
    boolean isImplied = false;

    // looks for requirement allowed on previous line of attr defn.
    parseWhiteSpace();

    // '#' (char code 35) introduces #FIXED, #REQUIRED or #IMPLIED. Without it a default value
    // literal is expected.
    if (reader.tryRead(35)) {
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
    } else {
      // attr was not implied, required or fixed, so lets try reading
      // in the (default) value.
      attrValue = parseAttrValue();
    }

    // This also picks up the literal after #FIXED, which the branch above does not read.
    if (isQuote()) { // no NL or '>' before defaultvalue, so this is really
      // a default value for an attr like
      // <!ATTLIST entry          coachid     IDREF           #IMPLIED
      //                          "none"
      // >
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


    // Peeked before white space is skipped so that it can be pushed back when no comment follows.
    char nextChar = (char) reader.peek();

    reader.skipWhiteSpace();
    String attrCommentInfo = "";
    if (reader.tryRead(XMLConstants.cCOMMENTSTART, 2,
                       XMLConstants.cCOMMENTSTART.length -
                       2)) {
      attrCommentInfo = getParsedComment(true);

    } else {
      // When nextChar was white space, pushing it back lets skipWhiteSpace() in parseAttlistDecl
      // report white space again. That keeps its attribute loop running. Any other character
      // was not read, so it is not pushed.
      if (nextChar < 128 && XMLReader.isWhiteSpaceChar[nextChar])
        reader.push(nextChar);

    }

    // create simple type
    Object attrSimpleType;
    // An enumeration or NOTATION gets a DtdSimpleType carrying the enum facet over the built-in
    // base type. Otherwise the built-in type is used directly.
    if (enumFacet != null) {
      // retrieve base string type
      SimpleType baseType =
          GrammarFactory.getBuiltInType(attrType);
      DtdSimpleType dtdSimpleType =
          DtdFactory.getSimpleType(dtdNamespaceLoader, baseType);
      dtdSimpleType.addConstrainingFacet(enumFacet);
      attrSimpleType = dtdSimpleType;
    } else {
      attrSimpleType = GrammarFactory.getBuiltInType(attrType);
    }

    // create attribute
    String constraint = "";
    if (isRequired) {
      constraint = "#REQUIRED";

    } else if (isFixed) {
      constraint = "#FIXED";

    } else if (isImplied) {
      constraint = "#IMPLIED";

    } else if (enumFacet != null) {
      constraint = enumStr.toString();
    }


    // One attribute object is created and added to every element in the group.
    DtdAttribute attribute = dtdNamespaceLoader.createAttribute(attrName, isRequired, attrDefaultValue, attrFixedValue, (SimpleType) attrSimpleType);

    // Add simple type and attr to all element in the Element list that was just parsed
    for (int i = 0; i < elements.size(); i++) {
      DtdElement curElement = (DtdElement) elements.elementAt(i);

      // attrValue is reported as parsed, whether it became the default or the fixed value.
      declHandler.attributeDecl(curElement.getName(), attrName, DtdFactory.typeToString(attrType), constraint, attrValue);
      dtdNamespaceLoader.addAttribute(curElement, attribute);

    }
  }


  protected DtdElementContentParser getContentParser()
  {
    if (_contentParser == null)
    {
      // Created with false, where gmXmlDtdParser passes true.
      _contentParser = new DtdElementContentParser(dtdNamespaceLoader, false);
    }
    return _contentParser;
  }


  protected static String getContentString(ComplexType type)
  {
    StringBuffer contentBuffer = new StringBuffer();

    // Methods 0 and 1 join the base type's content group to this type's with " +" or " -". For
    // base "(a,b)" and own "(c)", case 0 returns "(a,b) +(c)". Method 2 returns this type's group
    // alone, and any other yields "#ANY". Cases 0 and 1 cast the base type to ComplexType.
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
