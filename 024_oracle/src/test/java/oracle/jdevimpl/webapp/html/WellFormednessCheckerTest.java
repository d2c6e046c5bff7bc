/*
 * Tests that the well-formedness checker reports an element left open in a JSP page's text buffer.
 * The report is one error that names the element, with severity 2, placed at the start of the line
 * where the parser found the mismatch. The checker gets the node's XML context, the buffer and a
 * locale; when the same buffer is refilled with the element closed, a new checker finds nothing.
 */
package oracle.jdevimpl.webapp.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.jdeveloper.model.JspSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The well-formedness check of a JSP page: an element left open is reported at its line. */
class WellFormednessCheckerTest
{
  @TempDir
  File dir;

  @Test
  void anUnclosedTagOfAJspPageIsReported() throws Exception
  {
    // p opens on the third line and is never closed, so the parser meets </body> with p still
    // open; </body> starts at offset 23, after 7 characters for <html>\n, 7 for <body>\n and 9 for
    // <p>Hello\n.
    String text = "<html>\n<body>\n<p>Hello\n</body>\n</html>\n";
    File file = new File(dir, "page.jsp");
    // The file on disk is well formed and only the buffer holds the error, so the report shows
    // that the buffer is what gets checked.
    Files.writeString(file.toPath(), "<html><body></body></html>");
    JspSourceNode node = new JspSourceNode();
    node.setURL(URLFactory.newFileURL(file));
    JDevXmlContext xmlContext = new JDevXmlContext(node);
    TextBuffer buffer = TextBufferFactory.createTextBuffer();
    buffer.insert(0, text.toCharArray());

    List problems = new WellFormednessChecker(xmlContext, buffer, Locale.ENGLISH).check();
    assertEquals(1, problems.size(), problems.toString());
    WellFormednessChecker.WFError error = (WellFormednessChecker.WFError) problems.get(0);
    // The message is expected to name the unclosed element p, and it is also shown if the check
    // fails.
    assertTrue(error.getMessage().contains("p"), error.getMessage());
    assertEquals(2, error.getSeverity());
    // the problem is shown at the start of the line the parser was on
    assertEquals(text.indexOf("</body>"), error.getProblemTextStartOffset());

    // The same buffer is emptied and refilled with p closed, and a new checker over it finds no
    // problems.
    buffer.remove(0, buffer.getLength());
    buffer.insert(0, "<html><body><p>Hello</p></body></html>".toCharArray());
    assertTrue(new WellFormednessChecker(xmlContext, buffer, Locale.ENGLISH).check().isEmpty());
  }
}
