package oracle.jdevimpl.webapp.parser;

import oracle.xml.parser.v2.XMLConstants;

/**
 *
 * Constants used by the parser classes.
 *
 */

public interface ParserConstants extends XMLConstants
{

  /** line separator string */
  String newline = System.getProperty ("line.separator");

  // Character constants

  int NBSP = 0xA0;
  /**
   * Stored as the int value of the character, which is 45.
   */
  int MINUS = '-';

  /** parser mode constants */
  int NONE_PARSER_MODE                 = -1;
  /**
   * These values are the case labels in Parser's constructor, so they must stay distinct.
   */
  int SGML_DTD_PARSER_MODE             =  0;
  int XML_DTD_PARSER_MODE              =  1;
  int HTML_PARSER_MODE                 =  2;
  int STRICT_HTML_PARSER_MODE          =  3;
  int XHTML_PARSER_MODE                =  4;
  int XML_PARSER_MODE                  =  5;
  int JSP_11_PARSER_MODE               =  6;
  int JSP_12_PARSER_MODE               =  7;
  int JSP_20_PARSER_MODE               =  8;
  int METADATA_EXCEPTIONS_PARSER_MODE  =  9;

  /**
   * -1 is also what Parser.getValidationMode returns when there is no underlying parser.
   */
  int NO_VALIDATION_MODE  = -1;
  int SGML_DTD_VALIDATION_MODE  = 0;
  int XML_DTD_VALIDATION_MODE  = 1;
  int SCHEMA_VALIDATION_MODE  = 2;

  /**
   * Together these describe the default HTML 4.01 Transitional doctype. The public id and system
   * id belong together and must be changed as a pair.
   */
  String DEFAULT_DOCTYPE   = "HTML";
  String DEFAULT_PUBLIC_ID = "-//W3C//DTD HTML 4.01 Transitional//EN";
  String DEFAULT_SYSTEM_ID = "http://www.w3.org/TR/html4/loose.dtd";
  String DEFAULT_VERSION   = "4.01";
  /**
   * This is the frameset variant of the default doctype. Keep its public id and system id matched
   * in the same way.
   */
  String DEFAULT_FRAMESET_PUBLIC_ID = "-//W3C//DTD HTML 4.01 Frameset//EN";
  String DEFAULT_FRAMESET_SYSTEM_ID = "http://www.w3.org/TR/html4/frameset.dtd";

  // directives
  /** JSP 'page' directive name */
  String nameJSP_PAGEDIRECTIVE = "page";

  /** JSP 'include' directive name */
  String nameJSP_INCLUDEDIRECTIVE = "include";

  /** JSP 'taglib' directive name */
  String nameJSP_TAGLIBDIRECTIVE = "taglib";

  // JSP 2.0 new directives
  /** JSP 'attribute' directive name */
  String nameJSP_ATTRIBUTEDIRECTIVE = "attribute";

  /** JSP 'tag' directive name */
  String nameJSP_TAGDIRECTIVE = "tag";

  /** JSP 'variable' directive name */
  String nameJSP_VARIABLEDIRECTIVE = "variable";

  // PE, PN AND FE attributes
  String name_PE_ELEMENT_NAME = "PE_ELEMENT_NAME";
  /**
   * These are attribute names, compared as literal upper-case strings.
   */
  String name_PN_ELEMENT_NAME = "PN_ELEMENT_NAME";
  String name_FE_ELEMENT_NAME = "FE_ELEMENT_NAME";

  // JSP constants
  /** JSP start directive */
  char[] cJSPDIRECTIVESTART = {'<', '%', '@' };

  /** JSP end directive */
  char[] cJSPDIRECTIVEEND = {'%', '>'};

  /** JSP start declaration */
  char[] cJSPDECLARATIONSTART = {'<', '%', '!'};

  /** JSP end declaration */
  char[] cJSPDECLARATIONEND = {'%', '>'};

  /** JSP start expression */
  char[] cJSPEXPRESSIONSTART = {'<', '%', '='};

  /** JSP end expression */
  char[] cJSPEXPRESSIONEND = {'%', '>'};

  /** JSP start scriptlet */
  char[] cJSPSCRIPTLETSTART = {'<', '%'};

  /** JSP end scriptlet */
  char[] cJSPSCRIPTLETEND = {'%', '>'};
  /**
   * Array constants in an interface are shared by every user and can be written to. Treat them as
   * read-only.
   */
  char[] cELEMENTEND = {'<', '/'};
  /** An end tag's opener, as the document parsers read it. */
  char[] cENDTAGSTART = cELEMENTEND;
  char[] cENTITYDATASTART = {'<', '!', '['};
  char[] cENTITYDATAEND = {']', ']', '>'};
  char[] cDOCTYPE = {'<', '!', 'D', 'O', 'C', 'T', 'Y', 'P', 'E'};
  char[] cNAME = {'N', 'A', 'M', 'E'};
  char[] cNUMBER = {'N', 'U', 'M', 'B', 'E', 'R'};
  /**
   * Upper case only.
   */
  char[] cSCRIPTEND = {'<', '/', 'S', 'C', 'R', 'I', 'P', 'T', '>'};
  /**
   * This marker, like the directive, declaration and expression markers, begins with the
   * two-character scriptlet start "<%". Test the longer markers first, or a comment or directive
   * is taken for a scriptlet.
   */
  char[] cJSPCOMMENTSTART = {'<', '%', '-', '-'};
  char[] cJSPCOMMENTEND = {'-', '-', '%', '>'};

  /** start marker for root in JSP document */
  char[] cJSPROOTSTART = { '<', 'j', 's', 'p', ':', 'r', 'o', 'o', 't' };

  char[] cPARSER_EXCEPTION = {
    'P', 'A', 'R', 'S', 'E', 'R', '_',
    'E', 'X', 'C', 'E', 'P', 'T', 'I', 'O', 'N'
  };

  char[] cPARSER_NEGATION = {
    'P', 'A', 'R', 'S', 'E', 'R', '_',
    'N', 'E', 'G', 'A', 'T', 'I', 'O', 'N'
  };

  char[] cFIXER_EXCEPTION =  {
    'F', 'I', 'X', 'E', 'R', '_',
    'E', 'X', 'C', 'E', 'P', 'T', 'I', 'O', 'N'
  };

  char[] cFIXER_EXCEPTION_ATTRIBUTES = {
    'F', 'I', 'X', 'E', 'R', '_',
    'E', 'X', 'C', 'E', 'P', 'T', 'I', 'O', 'N', '_', 'A',
    'T', 'T', 'L', 'I', 'S', 'T'
  };

  char[] cCSTYLECOMMENTSTART = {'/', '*'};

  char[] cCSTYLECOMMENTEND = {'*', '/'};

  /**
   * '<' followed by '&'.
   */
  char[] cNOTELEMENTSTART = {'<','&'};

  /**
   * '<' followed by a space.
   */
  char[] cNOTELEMENTSTART_WITH_SPACE = {'<',' '};

  char[] cSCRIPTLET_DOCUMENT = {'d', 'o', 'c', 'u', 'm', 'e', 'n', 't', '.' };
}
