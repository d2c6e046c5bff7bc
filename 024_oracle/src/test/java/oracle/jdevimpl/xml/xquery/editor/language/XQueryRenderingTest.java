/*
 * Renders a fixed XQuery through XQueryDocumentRenderer's block renderer into a
 * StyledFragmentsList and asserts the style name at chosen offsets. This is done once for the
 * whole text and once for a clip window that starts inside a string literal.
 */
package oracle.jdevimpl.xml.xquery.editor.language;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.editor.language.LanguageSupport;
import oracle.javatools.editor.language.StyledFragmentsList;

import org.junit.jupiter.api.Test;

public class XQueryRenderingTest
{
  private static final String QUERY =
    "(: titles :) for $b in doc(\"books.xml\")//book where $b/@year > 1999.5\n"
    + "return <li class=\"x\">{ string($b/title) } 10 <!-- c --></li>";

  private static StyledFragmentsList render(String text, int clipStart, int clipEnd)
  {
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.append(text.toCharArray());
    XQueryDocumentRenderer renderer = new XQueryDocumentRenderer(new LanguageSupport(buffer));
    StyledFragmentsList list = new StyledFragmentsList();
    // The block always spans the whole text; only the clip bounds vary between the tests.
    renderer.createBlockRenderer().renderBlock(list, 0, text.length(), clipStart, clipEnd);
    return list;
  }

  /** The style of the fragment holding the first occurrence of part at or after from. */
  private static String styleOf(StyledFragmentsList list, String part, int from)
  {
    // Offsets are looked up in QUERY, so the list must come from rendering QUERY. Null comes back
    // when no fragment covers the offset.
    int offset = QUERY.indexOf(part, from);
    for (int i = 0; i < list.size(); i++)
      if (list.getStartOffset(i) <= offset && offset < list.getEndOffset(i))
        return list.getStyleName(i);
    return null;
  }

  /**
   * XQuery syntax colouring: keywords, variables, strings, numbers, comments and braces get their
   * XQuery styles; a direct element constructor is coloured as XML, and the XQuery enclosed in it
   * as XQuery again.
   */
  @Test
  public void coloursQueryAndEmbeddedXml()
  {
    StyledFragmentsList list = render(QUERY, 0, QUERY.length());
    assertEquals("xquery-comment-style", styleOf(list, "(: titles :)", 0));
    assertEquals("xquery-keyword-style", styleOf(list, "for", 0));
    assertEquals("xquery-variable-style", styleOf(list, "$b", 0));
    assertEquals("xquery-string-style", styleOf(list, "\"books.xml\"", 0));
    // Searching from 14 skips the comment's opening paren at 0 and finds the one after doc, at 26.
    assertEquals("xquery-brace-style", styleOf(list, "(", 14));
    assertEquals("xquery-operator-style", styleOf(list, ">", 0));
    assertEquals("xquery-number-style", styleOf(list, "1999.5", 0));
    int xml = QUERY.indexOf("<li");
    assertEquals("xml-tag-style", styleOf(list, "<li", 0));
    assertEquals("xml-attribute-style", styleOf(list, "class", xml));
    assertEquals("xml-value-style", styleOf(list, "\"x\"", xml));
    assertEquals("xquery-variable-style", styleOf(list, "$b", xml));
    // The 10 between the enclosed expression and the XML comment is element content, styled as
    // plain text rather than as an XQuery number.
    assertEquals("default-style", styleOf(list, "10", xml));
    assertEquals("xml-comment-style", styleOf(list, "<!-- c -->", xml));
    assertEquals("xml-tag-style", styleOf(list, "</li>", xml));
  }

  /** Only the clip range is rendered: a token crossing its edges is cut there. */
  @Test
  public void rendersClipRangeOnly()
  {
    // start is 28, just after the quote at 27 that opens "books.xml", and end is 39, after the
    // closing paren at 38. The string token is therefore cut on the left. That leaves at most the
    // string part from 28 to 38 and the paren from 38 to 39.
    int start = QUERY.indexOf("books");
    int end = QUERY.indexOf("//book");
    StyledFragmentsList list = render(QUERY, start, end);
    assertEquals(start, list.getStartOffset(0));
    assertEquals("xquery-string-style", list.getStyleName(0));
    assertEquals(end, list.getEndOffset(list.size() - 1));
    assertTrue(list.size() <= 2, String.valueOf(list.size()));
  }
}
