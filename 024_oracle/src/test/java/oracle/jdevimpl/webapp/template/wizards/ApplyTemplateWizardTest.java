/*
 * Starts the IDE, sets a temporary directory as a project's HTML root, and writes a template
 * site.jht and a plain page old.html into it. It builds an ApplyTemplateWizard for the page's
 * document and the HtmlTemplateSourceNode class, then runs its panels by hand over one shared
 * TraversableContext: the selection panel, the regions panel, then doFinish. The selection panel
 * must refuse to exit while the project holds no template. The finished page must be the
 * template's text with the page's body in the Main region and a TemplateBased comment on top.
 */
package oracle.jdevimpl.webapp.template.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode;
import oracle.jdevimpl.webapp.template.wizards.panels.ApplyTemplateRegionsPanel;
import oracle.jdevimpl.webapp.template.wizards.panels.ApplyTemplateSelectionPanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Apply Template wizard: its first page offers the project's templates (none chosen: it does
 * not go on), its second sends the page's body into the template's region, and Finish remakes the
 * page from the template.
 */
class ApplyTemplateWizardTest
{
  private static final String BEGIN = "<!--oracle-jdev-comment-template:EditableRegionBegin name=\"Main\"-->";
  private static final String END = "<!--oracle-jdev-comment-template:EditableRegionEnd name=\"Main\"-->";

  @Test
  void appliesTheChosenTemplateToAPage(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(dir.toFile()));
    Files.writeString(dir.resolve("site.jht"), "<html><body><h1>Shop</h1>" + BEGIN + "text" + END + "</body></html>");
    Files.writeString(dir.resolve("old.html"), "<html><body><p>my page</p></body></html>");
    XMLSourceNode template = (XMLSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(dir.resolve("site.jht").toFile()));
    XMLSourceNode page = (XMLSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(dir.resolve("old.html").toFile()));
    // The page's XML context within the project; the IDE Context built from it is also given the
    // project.
    JDevXmlContext xmlContext = page.getXmlContext(project);
    Context context = JDevXmlContext.createContext(xmlContext);
    context.setProject(project);
    ApplyTemplateWizard wizard = new ApplyTemplateWizard(context, xmlContext.getModel().getDocument(),
                                                         HtmlTemplateSourceNode.class);
    // pages carries the entries the panels read: the IDE context, the document to apply a template
    // to, and the template node class.
    TraversableContext pages = new TraversableContext();
    pages.put("Context", context);
    pages.put(ApplyTemplateWizard.TEMPLATE_DOCUMENT_KEY, xmlContext.getModel().getDocument());
    pages.put(ApplyTemplateWizard.TEMPLATE_CLASS_KEY, HtmlTemplateSourceNode.class);

    ApplyTemplateSelectionPanel selection = new ApplyTemplateSelectionPanel();
    selection.onEntry(pages);
    assertThrows(TraversalException.class, () -> selection.onExit(pages)); // no template in the project yet
    // After the template is added, onEntry runs again so the selection panel sees it before
    // exiting.
    project.add(template, true);
    selection.onEntry(pages);
    selection.onExit(pages);
    ApplyTemplateRegionsPanel regions = new ApplyTemplateRegionsPanel();
    regions.onEntry(pages);
    // The regions panel exits without changes; the expected text shows the page's body going into
    // Main.
    regions.onExit(pages);
    // doFinish works from the same pages context that the panels filled.
    wizard.doFinish(pages);

    TextBuffer b = page.acquireTextBuffer();
    try
    {
      // Expected: the TemplateBased line, then the template's heading, with the region's text
      // replaced by the page's <p>my page</p>.
      assertEquals("<!-- oracle-jdev-comment-template:TemplateBased name=\"site.jht\" -->\n"
                   + "<html><body><h1>Shop</h1>" + BEGIN + "<p>my page</p>" + END + "</body></html>",
                   b.getString(0, b.getLength()));
    }
    finally
    {
      // Releases the buffer even if the assertion fails.
      page.releaseTextBuffer();
    }
  }
}
