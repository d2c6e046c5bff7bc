/*
 * Drives the tag handler wizard without its windows on a project whose HTML root and source path
 * lie under a JUnit temporary directory, then checks the written handler, the new TLD entry and
 * the project's remembered package. The wizard's private tag panel is reached through the
 * reflective field helper and filled in before finish() runs. The handler's node is saved before
 * its text is read, because the assertions read the file from disk.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The tag handler wizard on a 1.2 TLD with its default choices (extend TagSupport): the handler is
 * an iteration tag without a body, so doStartTag and doAfterBody skip the body; the imports it
 * does not use are dropped; the tag goes into the TLD and the package is remembered.
 */
class TagWizardTest
{
  @TempDir
  Path dir;

  @Test
  void tagHandlerWizardWritesIterationTag() throws Exception
  {
    // The IDE test runtime is started before any project, setting or node is created.
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("web"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("web.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    // The source path is the project's src directory, so the handler for package shop.tags lands
    // in src/shop/tags.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(projectDir.resolve("src").toFile()) }));
    Ide.setActiveProject(project);
    URL tldURL = TaglibUtils.getTaglibURL(project, "old", true, true);
    // The descriptor is created with the 1.2 system id, so the wizard works on a 1.2 library.
    TaglibNode tld = TaglibNode.findOrCreateIn(project, tldURL, TaglibIO.SYSTEM_ID_1_2, true, false);

    TagWizard wizard = new TagWizard(new Context(null, project, tld));
    // The panel is private to the wizard; setting its fields here is what finish() then reads.
    TagPnl tagPnl = (TagPnl) field(wizard, "_tagPanel");
    tagPnl.getTagNameFld().setText("loop");
    tagPnl.getTagClassFld().setText("LoopTag");
    tagPnl.getPackageFld().setText("shop.tags");
    // No page is visited, so every choice other than the three fields keeps its default.
    wizard.finish();

    Path handler = projectDir.resolve("src/shop/tags/LoopTag.java");
    NodeFactory.find(URLFactory.newFileURL(handler.toFile())).save();
    String source = Files.readString(handler);
    assertTrue(source.contains("class LoopTag extends TagSupport"), source);
    assertTrue(source.contains("public int doAfterBody()"), source);
    // A limit of -1 keeps trailing empty pieces, so pieces minus one always equals the number of
    // matches, even when the text ends with one; "a X b X" split on "X" gives 3 pieces, hence 2.
    assertEquals(2, source.split("return SKIP_BODY;", -1).length - 1, source);
    assertTrue(source.contains("return EVAL_PAGE;"), source);
    assertFalse(source.contains("import java.io.PrintWriter;"), source);
    assertTrue(source.contains("import javax.servlet.jsp.tagext.*;"), source);

    Tag tag = (Tag) tld.getTaglib().getTags().get(0);
    assertEquals("loop", tag.getName());
    assertEquals("shop.tags.LoopTag", tag.getTagClass());
    assertEquals("shop.tags", JavaProject.getInstance(project).getMostRecentPackage());
  }

  /**
   * getDeclaredField searches only the object's own runtime class, not its superclasses, so the
   * named field must be declared on that class itself.
   */
  private static Object field(Object owner, String name) throws Exception
  {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
