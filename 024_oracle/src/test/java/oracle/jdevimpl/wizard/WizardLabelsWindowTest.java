/*
 * Opens File > New wizards on a project with a source path but no web application, and checks
 * their titles, page labels, default values and enablement. BeforeEach creates that project in a
 * temporary directory and activates it; AfterEach restores the previously active project. Each
 * wizard is cancelled and awaited until closed before the next menu action.
 */
package oracle.jdevimpl.wizard;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New on a project without a web application: the servlet, listener, Java Web Start, XML
 * and XSL wizards show their titles, pages, labels and buttons; Servlet Filter, which needs a web
 * application, is disabled.
 */
class WizardLabelsWindowTest
{
  /**
   * Fresh temporary directory per test, holding the project file and its src directory.
   */
  @TempDir
  Path dir;

  private Project active;

  @BeforeEach
  void activateAProjectWithASourcePath() throws Exception
  {
    start();
    // The source path is set before the project becomes active, so the wizards see it.
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("site.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(URLFactory.newDirURL(Files.createDirectories(dir.resolve("src")).toFile())));
    // Kept so the test leaves the previous active project in place.
    active = Ide.getActiveProject();
    // The lambda returns null because onEdt expects a value-returning callable.
    onEdt(() -> {
      Ide.setActiveProject(project);
      return null;
    });
  }

  @AfterEach
  void activateTheProjectActiveBefore() throws Exception
  {
    onEdt(() -> {
      Ide.setActiveProject(active);
      return null;
    });
  }

  /**
   * Reads the title inside onEdt; the cast assumes the window is a Dialog.
   */
  private static String title(Window w) throws Exception
  {
    return onEdt(() -> ((Dialog) w).getTitle());
  }

  /**
   * Waiting for the close means the next menu action opens a fresh dialog rather than finding this
   * one.
   */
  private static void cancel(Window w) throws Exception
  {
    press(w, "Cancel");
    closed(w);
  }

  @Test
  void servletWizardsReadTheirLabelsAndTheFilterNeedsAWebApplication() throws Exception
  {
    // Disabled because the project has no web application.
    assertFalse(onEdt(menuItem("File", "New", "Servlet Filter")::isEnabled));

    menu("File", "New", "HTTP Servlet");
    Window servlet = dialog("Create HTTP Servlet");
    assertTrue(texts(servlet).contains("Welcome to the Create HTTP Servlet Wizard"), texts(servlet));
    press(servlet, "Next >");
    // The second Next skips the page for the web application's version.
    press(servlet, "Next >"); // the web application's version
    // The dialog's title follows the current page; waitFor polls until the details page is shown.
    waitFor(() -> "Servlet Details".equals(((Dialog) servlet).getTitle()), "the servlet's details page");
    for (String label : new String[] { "Class:", "Package:", "Content Type:", "Generate Header Comments", "doGet()", "doPost()", "Browse..." })
      assertTrue(texts(servlet).contains(label), label + " in " + texts(servlet));
    // The class field is expected to start as Servlet1.
    assertEquals("Servlet1", field(servlet, "Class:").getText());
    cancel(servlet);

    menu("File", "New", "Servlet Listener");
    cancel(dialog("Create Listener"));
  }

  @Test
  void webStartWizardReadsItsTitlesButtonsAndCheckBoxes() throws Exception
  {
    menu("File", "New", "Java Web Start (JNLP) File");
    Window w = dialog("Create Java Web Start (JNLP) File - Welcome");
    press(w, "Next >");
    // The title names the current page, so it changes after Next.
    assertEquals("Create Java Web Start (JNLP) File - Application Information", title(w));
    for (String label : new String[] { "Name:", "JAR File:", "Main Class:", "Browse...", "Create Home Page", "Allow Offline", "Allow All Permissions" })
      assertTrue(texts(w).contains(label), label + " in " + texts(w));
    cancel(w);
  }

  @Test
  void xmlAndXslWizardsNameWhatTheyCreate() throws Exception
  {
    menu("File", "New", "XML Document");
    cancel(dialog("Create XML Document"));
    menu("File", "New", "XSL File");
    cancel(dialog("Create XSL File"));
  }
}
