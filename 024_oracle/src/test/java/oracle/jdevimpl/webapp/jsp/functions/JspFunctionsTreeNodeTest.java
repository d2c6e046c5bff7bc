/*
 * Tests the JSP functions tree. A tag library descriptor with two functions is written to a
 * temporary directory and loaded through the IDE node factory. Its parsed taglib goes to the root
 * tree node, keyed by a JspLibrary. The test walks the root, library and function nodes and checks
 * their labels. It then inserts each function into a text field on the event thread, once with no
 * expression open and once after existing expression text, and checks the text and the caret each
 * time.
 */
package oracle.jdevimpl.webapp.jsp.functions;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.jsp.el.JspLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * The JSP functions of the EL providers tree: one node per tag library, one per function it
 * defines; inserting a function writes its call with the prefix the page uses for the library.
 */
class JspFunctionsTreeNodeTest
{
  @TempDir
  Path dir;

  @Test
  void functionsOfTagLibrariesAreInsertedWithThePagePrefix() throws Exception
  {
    // The IDE environment is started before NodeFactory is asked to create the TaglibNode below.
    IdeTestStart.start();
    Path tld = dir.resolve("fn.tld");
    // Only the second function has a display-name, and the loop below tells the two functions
    // apart by that label.
    Files.writeString(tld, "<?xml version=\"1.0\"?>\n<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.0\">"
      + "<tlib-version>1.1</tlib-version><short-name>fn</short-name><uri>http://java.sun.com/jsp/jstl/functions</uri>"
      + "<function><name>length</name><function-class>demo.Fn</function-class>"
      + "<function-signature>int length(java.lang.Object)</function-signature></function>"
      + "<function><display-name>Replace</display-name><name>replace</name><function-class>demo.Fn</function-class>"
      + "<function-signature>java.lang.String replace(java.lang.String, java.lang.String, java.lang.String)</function-signature>"
      + "</function></taglib>");
    // findOrCreate loads the descriptor just written, and getTaglib on the result gives its parsed
    // model.
    TaglibNode node = (TaglibNode) NodeFactory.findOrCreate(TaglibNode.class, URLFactory.newFileURL(tld.toFile()));
    JspLibrary library = new JspLibrary(tld.toString(), "http://java.sun.com/jsp/jstl/functions", "JSTL Functions", "JSTL");
    // A LinkedHashMap keeps insertion order, so the single library entry becomes the root's first
    // child.
    Map libraries = new LinkedHashMap();
    libraries.put(library, node.getTaglib());

    // Only the library map is supplied here; the other three arguments are null in this test.
    JspFunctionsTreeNode root = new JspFunctionsTreeNode(null, null, null, libraries);
    assertEquals("JSP Functions", root.getDisplayable().getShortLabel());
    LibraryFunctionsTreeNode lib = (LibraryFunctionsTreeNode) root.getChildAt(0);
    assertEquals("JSTL Functions", lib.getDisplayable().getShortLabel());
    assertEquals(2, lib.getChildCount());
    FunctionsTreeNode length = null;
    FunctionsTreeNode replace = null;
    // Child order is not relied on: the node labelled "Replace" (its display-name) is taken as
    // replace, and the other node is taken as length.
    for (int i = 0; i < 2; i++)
    {
      FunctionsTreeNode f = (FunctionsTreeNode) lib.getChildAt(i);
      if (f.getDisplayable().getShortLabel().equals("Replace")) replace = f; else length = f;
    }
    // The length function has no display-name, so its label is its function signature.
    assertEquals("int length(java.lang.Object)", length.getDisplayable().getShortLabel());

    Document page = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
      "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" xmlns:f=\"http://java.sun.com/jsp/jstl/functions\"><p/></jsp:root>")));
    // The location is the p element, and its document binds prefix f to the functions URI; f is
    // the prefix the insert writes.
    JspLocation location = new JspLocation(page.getDocumentElement().getFirstChild(), null);
    assertTrue(length.canInsert(null, location, null));
    // A context that is not a JspLocation, here a plain string, makes canInsert return false.
    assertFalse(length.canInsert(null, "elsewhere", null));

    // outside an expression the call is wrapped in one, the caret left inside the parentheses
    // the text component is edited on the event thread, as in the IDE
    JTextField field = new JTextField();
    FunctionsTreeNode lengthNode = length;
    // invokeAndWait blocks until the edit finishes on the event thread, so the assertions that
    // follow read the finished result.
    SwingUtilities.invokeAndWait(() -> lengthNode.doInsert(null, location, null, false, "${", field));
    assertEquals("${f:length()}", field.getText());
    // The caret is at 11, the length of "${f:length(", which places it between the parentheses.
    assertEquals("${f:length(".length(), field.getCaretPosition());

    // inside an expression it is set apart from the text before it, one slot per argument
    FunctionsTreeNode replaceNode = replace;
    SwingUtilities.invokeAndWait(() ->
    {
      field.setText("${a");
      // The caret is at 3, the end of "${a", so the insert lands inside an open expression.
      field.setCaretPosition(3);
      replaceNode.doInsert(null, location, null, false, "${", field);
    });
    // replace takes three arguments, so its parentheses hold three empty slots separated by ", ",
    // and a space separates the call from a.
    assertEquals("${a f:replace(, , )", field.getText());
    // The caret is at 14, the length of "${a f:replace(", which is the first argument slot.
    assertEquals("${a f:replace(".length(), field.getCaretPosition());
  }
}
