/*
 * Checks the web application page of the new-page wizards, both through its wizard helper and
 * directly. The helper adds the page only while the project lacks a web.xml, and finish writes a
 * web.xml of the version taken from the stored preference. The second test runs the panel alone
 * with an empty namespace, so the version comes from the panel's default.
 */
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppIO;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web application page of the new-page wizards: shown while a project has no web.xml, it
 * creates the web.xml of the version chosen (the last one chosen by default).
 */
class NewWebAppTraversablePanelTest
{
  @TempDir
  Path dir;

  /**
   * Makes a project in its own folder and sets public_html there as the HTML root, where the
   * web.xml is later written under WEB-INF.
   */
  private Project project(String name) throws Exception
  {
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    return project;
  }

  @Test
  void pageCreatesWebXmlOfTheLastChosenVersion() throws Exception
  {
    // Starts the IDE test environment, which is needed before Ide.getDTCache is used.
    IdeTestStart.start();
    Project project = project("web");
    // Stores 2.3 as the last chosen version, which the page picks up as its selection.
    Ide.getDTCache().putString("AbstractJspWizard.LAST_WEB_APP_VERSION_PREF", "2.3");

    Wizard wizard = new Wizard();
    NewWebAppTraversablePanelClassicWizardHelper helper = new NewWebAppTraversablePanelClassicWizardHelper(wizard);
    helper.addPageIfNecessary(project, null, "f1_help");
    assertEquals(1, wizard.getPageCount());
    // Finishing writes the web.xml for the 2.3 choice, checked both by its system id and by the
    // version read back from the project.
    helper.finish(project);

    String webXml = Files.readString(dir.resolve("web/public_html/WEB-INF/web.xml"));
    assertTrue(webXml.contains(WebAppIO.SYSTEM_ID_2_3), webXml);
    assertEquals(WebAppUtils.WEB_APP_VERSION_TWO_DOT_THREE, WebAppUtils.getWebAppVersion(project));

    // a project with a web.xml gets no such page
    Wizard second = new Wizard();
    // The project now has the web.xml written above, so no page is added.
    new NewWebAppTraversablePanelClassicWizardHelper(second).addPageIfNecessary(project, null, "f1_help");
    assertEquals(0, second.getPageCount());
  }

  /** The page keeps the version selected; without one in the namespace it offers 2.4. */
  @Test
  void panelKeepsTheSelectedVersion() throws Exception
  {
    NewWebAppTraversablePanel panel = new NewWebAppTraversablePanel();
    TraversableContext context = new TraversableContext();
    // With an empty namespace, onExit stores the panel's default selection, 2.4.
    panel.onEntry(context);
    panel.onExit(context);
    assertEquals("2.4", context.get(NewWebAppTraversablePanel.WEB_APP_VERSION_KEY));
    assertEquals(WebAppIO.SCHEMA_LOCATION_2_4, NewWebAppTraversablePanel.getSystemId("2.4"));
    // A version without a known system id gives null.
    assertNull(NewWebAppTraversablePanel.getSystemId("2.5"));
  }
}
