/*
 * Tests real File > New dialogs using the statically imported helpers start, menu, dialog, press,
 * fill, closed, waitFor and onEdt. Each test calls newItem, which builds a web project holding one
 * JSP template, makes it the active project on the event thread, runs a gallery item and returns
 * its dialog. The previously active project is saved in active and restored after each test. The
 * tests press buttons, fill labelled fields, finish, and then read the written files under
 * public_html, public_html/template, WEB-INF or the project folder. The labels and titles of the
 * template items come from TemplateArb strings.
 */
package oracle.jdevimpl.webapp.wizards;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.template.JspTemplateSourceNode;
import oracle.jdevimpl.webapp.template.TemplateArb;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New's web file items, each run in the active web project: a JSP or JSF JSP page from the
 * project's template, an HTML, JSP or JSF JSP template, the project's web.xml, a JSP tag library,
 * an XSL file.
 */
class WebFilesGalleryWindowTest
{
  /**
   * The template's text: the JSP-from-template test requires the page to end with it, and the JSF
   * test requires its h1.
   */
  private static final String TEMPLATE = "<html><body><h1>Shop</h1></body></html>";

  @TempDir
  Path dir;

  /**
   * Set by newItem to the project's HTML root; tests resolve their output against it, so it is
   * null until newItem runs.
   */
  private Path html;

  /** A web project (HTML root public_html, holding the JSP template site.jjt) made the active one; runs the gallery item labelled item. */
  private Window newItem(String item, String title) throws Exception
  {
    // The IDE is started before any project or node is made.
    start();
    Path web = Files.createDirectories(dir.resolve("web"));
    html = Files.createDirectories(web.resolve("public_html"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(web.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(html.toFile()));
    Files.writeString(html.resolve("site.jjt"), TEMPLATE);
    // Adding site.jjt gives the from-template wizards exactly one template, which is why those
    // tests can press Next past the choice.
    project.add(NodeFactory.findOrCreate(JspTemplateSourceNode.class, URLFactory.newFileURL(html.resolve("site.jjt").toFile())), true);
    // Saved before the switch, so the after-each hook can restore it even if a later step fails.
    active = Ide.getActiveProject();
    // Switches the active project on the event thread; the callable returns null because its value
    // is unused.
    onEdt(() -> {
      Ide.setActiveProject(project);
      return null;
    });
    // The item is run in the active project, which is why the switch comes first.
    menu("File", "New", item);
    return dialog(title);
  }

  /**
   * Stays null when newItem never ran, and in that case the after-each hook restores nothing.
   */
  private Project active;

  @AfterEach
  void activateTheProjectActiveBefore() throws Exception
  {
    if (active != null)
      onEdt(() -> {
        Ide.setActiveProject(active);
        return null;
      });
  }

  /**
   * Presses the given finish button (Finish or OK) and then calls closed on the window before the
   * test reads any file.
   */
  private static void finish(Window w, String finishText) throws Exception
  {
    press(w, finishText);
    closed(w);
  }

  @Test
  void jspFromTemplateWritesThePageFromTheChosenTemplate() throws Exception
  {
    Window w = newItem(TemplateArb.getString(37), TemplateArb.getString(36));
    press(w, "Next >");
    press(w, "Next >"); // the project's one template is chosen
    fill(w, "File Name:", "home.jsp");
    // The directory is set to the HTML root, so the assertion below can read home.jsp from there.
    fill(w, "Directory:", html.toString());
    finish(w, "Finish");
    String page = Files.readString(html.resolve("home.jsp"));
    // The page must name site.jjt in its marker and end with the template text exactly.
    assertTrue(page.contains("TemplateBased name=\"site.jjt\"") && page.endsWith(TEMPLATE), page);
  }

  @Test
  void jsfJspFromTemplateWritesThePageFromTheChosenTemplate() throws Exception
  {
    Window w = newItem(TemplateArb.getString(47), TemplateArb.getString(46));
    press(w, "Next >");
    press(w, "Next >"); // the project's one template is chosen
    fill(w, "File Name:", "faces.jsp");
    fill(w, "Directory:", html.toString());
    press(w, "Next >");
    press(w, "Do Not Automatically Expose UI Components in a Managed Bean"); // the wizards keep the last choice
    finish(w, "Finish");
    String page = Files.readString(html.resolve("faces.jsp"));
    // Here the template's h1 only needs to appear somewhere, not at the end.
    assertTrue(page.contains("TemplateBased name=\"site.jjt\"") && page.contains("<h1>Shop</h1>"), page);
  }

  @Test
  void htmlTemplateIsWrittenUnderTheTemplateFolder() throws Exception
  {
    Window w = newItem(TemplateArb.getString(16), TemplateArb.getString(15));
    // No directory is filled in, and the template is expected under public_html/template.
    fill(w, "File Name:", "layout.jht");
    finish(w, "Finish");
    assertTrue(Files.readString(html.resolve("template/layout.jht")).contains("<html"));
  }

  @Test
  void jspTemplateIsWrittenUnderTheTemplateFolder() throws Exception
  {
    Window w = newItem(TemplateArb.getString(30), TemplateArb.getString(29));
    press(w, "Next >");
    fill(w, "File Name:", "page.jjt");
    finish(w, "Finish");
    assertTrue(Files.readString(html.resolve("template/page.jjt")).contains("<html"));
  }

  @Test
  void jsfJspTemplateIsWrittenUnderTheTemplateFolderWithTheFacesTags() throws Exception
  {
    Window w = newItem(TemplateArb.getString(44), TemplateArb.getString(43));
    press(w, "Next >");
    fill(w, "File Name:", "faces.jjt");
    finish(w, "Finish");
    String template = Files.readString(html.resolve("template/faces.jjt"));
    assertTrue(template.contains("f:view"), template);
  }

  @Test
  void webAppWritesTheProjectsWebXml() throws Exception
  {
    // The gallery label is the literal WebApp, while the dialog title comes from JspArb.
    Window w = newItem("WebApp", JspArb.getString(JspArb.WEB_APP_WIZARD_TITLE));
    finish(w, "Finish");
    assertTrue(Files.readString(html.resolve("WEB-INF/web.xml")).contains("web-app"));
  }

  @Test
  void jspTagLibraryWritesItsDescriptor() throws Exception
  {
    Window w = newItem("JSP Tag Library", "Create JSP Tag Library");
    press(w, "Next >");
    press(w, "Next >");
    fill(w, "Short Name:", "shop");
    finish(w, "Finish");
    // The descriptor is waited for rather than read at once, and only its existence is checked.
    waitFor(() -> Files.exists(html.resolve("WEB-INF/shop.tld")), "the tag library descriptor");
  }

  @Test
  void xslFileIsAStylesheetWithARootTemplate() throws Exception
  {
    // This item's dialog is titled Create and is closed with OK instead of Finish.
    Window w = newItem("XSL File", "Create");
    fill(w, "File Name:", "style.xsl");
    finish(w, "OK");
    // The stylesheet is expected in the project folder web, not under public_html.
    Path xsl = dir.resolve("web/style.xsl");
    waitFor(() -> Files.exists(xsl), "the stylesheet");
    String text = Files.readString(xsl);
    assertTrue(text.contains("xsl:stylesheet") && text.contains("match=\"/\""), text);
  }
}
