/*
 * Runs the Web Project wizard without a display by handing WizardDialog a headless user. That user
 * is a callback that receives the wizard, moves through its pages by index, edits their fields and
 * clicks Finish. The wizard instance comes from the started IDE's gallery and the project goes
 * into a new workspace. The checks then read the project's URL, its J2EE settings, its library
 * references and the web.xml written under public_html. A second test checks the names page on its
 * own.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: File > New > Web Project, its pages worked as a user does, makes a project with its J2EE
 * web application name and context root, the JSP runtime library and a web.xml of the chosen
 * version (the WAR profile's design time is the deployment area's, not started here).
 */
class NewWebModuleWizardTest
{
  /**
   * The headless user is held statically by WizardDialog. Clearing it after each test stops a
   * later wizard in the same run from being driven by this callback.
   */
  @AfterEach
  void noUser()
  {
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void makesAWebProject(@TempDir File dir) throws Exception
  {
    NewWebModuleWizard wizard = null;
    // The wizard is found in the gallery by type. If several entries match, the last one is kept.
    for (Object w : IdeTestStart.start().getGallery())
      if (w instanceof NewWebModuleWizard)
        wizard = (NewWebModuleWizard) w;
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app/app.jws")));
    Context context = new Context(ws, null);
    // The callback runs when invoke shows the wizard. Page 0 gets the name Site, page 1 is passed
    // through unchanged, page 2 gets the context root, and page 3 is the last page before Finish.
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      ((ProjectLocationPanel) f.getTraversable(0)).nameField.setText("Site");
      f.setSelectedIndex(1);
      f.setSelectedIndex(2);
      NewWebModulePanel names = (NewWebModulePanel) f.getTraversable(2);
      // Before it is changed to shop, the context root defaults to Site, the name typed on the
      // first page.
      assertEquals("Site", names.contextRootField.getText());
      names.contextRootField.setText("shop");
      f.setSelectedIndex(3);
      // Finish is found by its text among every button in the wizard, nested containers included,
      // and clicked.
      for (javax.swing.AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    assertTrue(wizard.invoke(context));

    Project project = (Project) ws.getChildren().next();
    // The project file takes the typed name, Site.jpr, while its folder keeps the default
    // Project1.
    assertEquals(URLFactory.newFileURL(new File(dir, "app/Project1/Site.jpr")), project.getURL());
    J2eeSettings j2ee = J2eeSettings.getInstance(project);
    assertEquals("shop", j2ee.getJ2eeWebContextRoot());
    assertEquals("Site", j2ee.getJ2eeWebAppName());
    // The library references are read from the project's raw properties and matched as text
    // against the JSP runtime library's name.
    assertTrue(String.valueOf(project.getProperties().getOrCreateHashStructure(JProjectLibraries.DATA_KEY)
                                .getListStructure("libraryReferences")).contains("JSP Runtime"), "the JSP runtime library");
    String webXml = java.nio.file.Files.readString(new File(dir, "app/Project1/public_html/WEB-INF/web.xml").toPath());
    // Both checks are substring matches: a web-app element and the version 2.4.
    assertTrue(webXml.contains("web-app") && webXml.contains("2.4"), webXml);
  }

  @Test
  void theNamesPageRefusesAContextRootWithSpaces() throws Exception
  {
    TraversableContext context = new TraversableContext();
    NewWebModulePanel page = new NewWebModulePanel();
    // A context root with a space and an empty context root each make onExit throw.
    page.onEntry(context);
    page.nameField.setText("Site");
    page.contextRootField.setText("my shop");
    assertThrows(TraversalException.class, () -> page.onExit(context));
    page.contextRootField.setText("");
    assertThrows(TraversalException.class, () -> page.onExit(context));
  }

  /**
   * Collects every AbstractButton under c, depth first. A button's own children are not searched,
   * because the button branch is taken before the container branch.
   */
  private static java.util.List<javax.swing.AbstractButton> buttons(java.awt.Container c)
  {
    java.util.List<javax.swing.AbstractButton> found = new java.util.ArrayList<>();
    for (java.awt.Component child : c.getComponents())
      if (child instanceof javax.swing.AbstractButton)
        found.add((javax.swing.AbstractButton) child);
      else if (child instanceof java.awt.Container)
        found.addAll(buttons((java.awt.Container) child));
    return found;
  }
}
