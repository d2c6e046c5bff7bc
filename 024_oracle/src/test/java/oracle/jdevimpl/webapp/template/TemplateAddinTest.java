/*
 * Starts the IDE and builds a project whose HTML root holds a template site.jht and a page
 * home.html, whose first line is a TemplateBased comment naming the template. It checks that the
 * node factory gives an HtmlTemplateSourceNode for the .jht file. It then rewrites the template's
 * buffer and saves it with the project active, and the page must end up with the template's new
 * text while keeping its own region content, welcome. A second method checks that a TemplateBased
 * comment whose name is not closed by a quote is not taken as template based.
 */
package oracle.jdevimpl.webapp.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * From the IDE start, a .jht file is an HTML template; saving a changed template remakes each
 * page based on it with the template's new text, the page's editable region kept.
 */
class TemplateAddinTest
{
  /**
   * The template and the page use the same markers, so the page's region is matched to the
   * template's by the name Main.
   */
  private static final String BEGIN = "<!--oracle-jdev-comment-template:EditableRegionBegin name=\"Main\"-->";
  private static final String END = "<!--oracle-jdev-comment-template:EditableRegionEnd name=\"Main\"-->";

  @Test
  void savedTemplateRemakesItsPages(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    Path root = Files.createDirectories(dir.resolve("public_html"));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(root.toFile()));
    Files.writeString(root.resolve("site.jht"),
      "<html><body><h1>Shop</h1>" + BEGIN + "text" + END + "</body></html>");
    // The first line names site.jht, which ties the page to this template.
    Files.writeString(root.resolve("home.html"),
      "<!-- oracle-jdev-comment-template:TemplateBased name=\"site.jht\" -->\n"
      + "<html><body><h1>Shop</h1>" + BEGIN + "welcome" + END + "</body></html>");
    XMLSourceNode template = (XMLSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(root.resolve("site.jht").toFile()));
    assertTrue(template instanceof HtmlTemplateSourceNode, template.getClass().getName());
    TextNode page = (TextNode) NodeFactory.findOrCreate(URLFactory.newFileURL(root.resolve("home.html").toFile()));
    project.add(template, true);
    project.add(page, true);

    // Changes the heading and adds a footer, both outside the region; the template's own region
    // text stays text.
    String changed = "<html><body><h1>Shop Online</h1>" + BEGIN + "text" + END + "<p>footer</p></body></html>";
    oracle.javatools.buffer.TextBuffer buffer = template.acquireTextBuffer();
    // The buffer is edited under its write lock: all text from offset 0 is removed, the new text
    // is inserted, and the lock is released before the buffer is.
    buffer.writeLock();
    buffer.removeToEnd(0);
    buffer.insert(0, changed.toCharArray());
    buffer.writeUnlock();
    template.releaseTextBuffer();
    Project active = Ide.getActiveProject();
    Ide.setActiveProject(project); // the pages are remade in the active project, on the event thread
    try
    {
      template.save();
      // invokeAndWait with an empty runnable returns only after the events queued before it have
      // run, so the page update posted to the event thread by the save has finished.
      SwingUtilities.invokeAndWait(() -> { });
    }
    finally
    {
      // Restores the previously active project even if the save fails.
      Ide.setActiveProject(active);
    }

    // Expected: the TemplateBased line is kept, the heading and footer come from the new template,
    // and the region keeps the page's welcome.
    assertEquals("<!-- oracle-jdev-comment-template:TemplateBased name=\"site.jht\" -->\n"
                 + "<html><body><h1>Shop Online</h1>" + BEGIN + "welcome" + END + "<p>footer</p></body></html>",
                 text(page));
  }

  /**
   * Reads the node's whole buffer text; the release in finally pairs with the acquire even if the
   * read throws.
   */
  private static String text(TextNode node)
  {
    oracle.javatools.buffer.TextBuffer b = node.acquireTextBuffer();
    try
    {
      return b.getString(0, b.getLength());
    }
    finally
    {
      node.releaseTextBuffer();
    }
  }

  @Test
  void aTemplateCommentWithAnUnclosedNameIsNotTemplateBased()
  {
    // The closing quote of the name is missing, so the comment must not count as template based.
    assertFalse(TemplateUtils.isTemplateBased("oracle-jdev-comment-template:TemplateBased name=\"site.jht"));
  }
}
