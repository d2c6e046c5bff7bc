/*
 * Lexes a page's text buffer with the XML lexer to find its first start tag, then reads that tag's
 * prefix and name through the tag lexer. This is how an XML-syntax page is told from a plain one.
 * One test checks that declarations, comments, JSP directives and a DOCTYPE are passed over, and
 * that '>' inside a comment or an attribute value does not end a token early. The other checks
 * that the tokens follow the buffer in order.
 */
package oracle.jdevimpl.webapp.jsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTagLexer;
import oracle.bali.xml.editor.parser.DocumentNode;
import oracle.bali.xml.editor.parser.DocumentPathGenerator;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.LexerToken;
import org.junit.jupiter.api.Test;

/** How JspUtils tells an XML-syntax JSP page (jsp:root first) from a plain one: by lexing the page's buffer. */
class XmlBufferLexerTest
{
  /**
   * Returns null when no open-tag token comes before the end of the buffer.
   */
  private static DocumentNode firstElement(String text)
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, text.toCharArray());
    XMLLexer lexer = new XMLLexer();
    XMLTagLexer tagLexer = new XMLTagLexer();
    lexer.setTextBuffer(buffer);
    // Both lexers are given the same buffer, because the tag lexer reads the tag found at the
    // outer lexer's token.
    tagLexer.setTextBuffer(buffer);
    LexerToken token = lexer.createLexerToken();
    // lex fills the same token object in place each time; the loop stops at the EOF token.
    for (lexer.lex(token); token.getToken() != XMLLexer.TK_EOF; lexer.lex(token))
      if (token.getToken() == XMLLexer.TK_OPEN_TAG)
        return DocumentPathGenerator.getElementNode(token, tagLexer, 0);
    return null;
  }

  @Test
  void theFirstStartTagIsFoundPastCommentsDirectivesAndDeclarations()
  {
    DocumentNode root = firstElement("<?xml version=\"1.0\"?>\n<!-- a > b -->\n"
      + "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.0\">x</jsp:root>");
    assertEquals("jsp", root.getNamespacePrefix());
    assertEquals("root", root.getElementName());

    DocumentNode html = firstElement("<%@ page contentType=\"text/html\" %>\n<!DOCTYPE html><html a='>'><body/></html>");
    assertNull(html.getNamespacePrefix());
    assertEquals("html", html.getElementName());
    // "1 < 2" has a '<' but no tag name after it, so no open-tag token is found and the result is
    // null.
    assertNull(firstElement("just text, 1 < 2"));
  }

  @Test
  void tokensCoverTheBufferInOrder()
  {
    TextBuffer buffer = TextBufferFactory.createArrayTextBuffer();
    buffer.insert(0, "<a>t<![CDATA[<b>]]></a>".toCharArray());
    XMLLexer lexer = new XMLLexer();
    lexer.setTextBuffer(buffer);
    LexerToken token = lexer.createLexerToken();
    List<Integer> kinds = new ArrayList<Integer>();
    for (lexer.lex(token); token.getToken() != XMLLexer.TK_EOF; lexer.lex(token))
      kinds.add(token.getToken());
    // The CDATA section is a single token, so the "<b>" inside it gives no open tag; the four
    // tokens are "<a>", "t", the section and "</a>".
    assertEquals(List.of(XMLLexer.TK_OPEN_TAG, XMLLexer.TK_TEXT, XMLLexer.TK_CDATA, XMLLexer.TK_CLOSE_TAG), kinds);
  }
}
