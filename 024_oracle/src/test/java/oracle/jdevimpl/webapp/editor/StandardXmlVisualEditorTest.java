/*
 * Opens the visual XML editor on a small XHTML file through an IDE context and checks that its
 * tree mirrors the document: a root holding html, html holding head and body, and body holding two
 * p elements. It also checks that the editor keeps the usage it was built with.
 */
package oracle.jdevimpl.webapp.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.tree.TreeNode;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.StandardXmlVisualEditor;
import oracle.bali.xml.model.XmlUsage;
import oracle.ide.Context;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The visual XML editor the web page editor builds on shows its page's element tree. */
class StandardXmlVisualEditorTest
{
  @Test
  void openShowsTheElementTreeOfTheContextsDocument(@TempDir Path dir) throws Exception
  {
    Path page = dir.resolve("page.xhtml");
    // Written as UTF-8 bytes, the encoding XML assumes when the file has no declaration.
    Files.write(page, "<html><head><title>t</title></head><body><p/><p/></body></html>".getBytes("UTF-8"));
    XmlUsage usage = new XmlUsage("TEST_LAYOUT");
    StandardXmlVisualEditor editor = new StandardXmlVisualEditor(usage);
    editor.setContext(new Context(new XMLSourceNode(page.toUri().toURL())));
    editor.open();
    // The tree's root sits above the document element, so html is its first child.
    TreeNode root = (TreeNode) editor.getTree().getModel().getRoot();
    TreeNode html = root.getChildAt(0);
    assertEquals("html", html.toString());
    assertEquals(2, html.getChildCount());
    // Child 1 of html is body, which holds the two empty p elements.
    assertEquals(2, html.getChildAt(1).getChildCount());
    assertSame(usage, editor.getUsage());
  }
}
