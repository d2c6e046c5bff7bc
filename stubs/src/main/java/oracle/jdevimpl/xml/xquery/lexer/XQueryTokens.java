// Stand-in for the XQuery editor's token kinds: the kinds the XQuery lexers give and the XQuery renderers style.
package oracle.jdevimpl.xml.xquery.lexer;

public interface XQueryTokens
{
  int XQ_WHITESPACE = 1;
  int XQ_NAME = 2;
  int XQ_OTHER = 3;
  /** A direct element constructor: XML markup, rendered as XML. */
  int XQ_XML_BLOCK = 28;
  /** An enclosed expression ({...}) inside XML markup, rendered as XQuery. */
  int XQ_ENCLOSED_EXPR = 29;
  int XQ_STRING = 30;
  int XQ_INTEGER = 31;
  int XQ_DECIMAL = 32;
  int XQ_DOUBLE = 33;
  int XQ_COMMENT = 40;
  int XQ_VARIABLE = 41;
  /** Operators, longest first within a shared start: their kinds run from XQ_FIRST_OPERATOR in this order. */
  String[] OPERATORS = {
    ",", ";", "=", "!=", "<", "<=", ">", ">=", "(", ")", "+", "-", "[", "*", "/", "//", "|", ":=",
    "]", "{", "@", "}", ".", ".."
  };
  int XQ_FIRST_OPERATOR = 45;
  /** Keywords: their kinds run from XQ_FIRST_KEYWORD in this order. */
  String[] KEYWORDS = {
    "for", "let", "where", "order", "by", "return", "if", "then",
    "else", "some", "every", "satisfies", "in", "as", "at", "and",
    "or", "div", "idiv", "mod", "eq", "ne", "lt", "le",
    "gt", "ge", "is", "to", "union", "intersect", "except", "instance",
    "of", "treat", "castable", "cast", "declare", "function", "variable", "namespace",
    "module", "import", "schema", "default", "element", "attribute", "document", "text",
    "node", "comment", "processing-instruction", "document-node", "item", "empty-sequence", "typeswitch", "case",
    "ascending", "descending", "stable", "empty", "greatest", "least", "collation", "external",
    "xquery", "version", "encoding", "ordered", "unordered", "validate", "lax", "strict",
    "preserve", "strip", "boundary-space", "construction", "ordering", "copy-namespaces", "inherit", "no-inherit",
    "no-preserve", "option", "base-uri"
  };
  int XQ_FIRST_KEYWORD = 70;
}
