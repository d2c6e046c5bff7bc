/*
 * Drives File > New > Application through the real menu and dialog. The main window is built on
 * the event thread and the IDE is started. The menu item is clicked on the event thread, whose
 * modal dialog then blocks that thread while the test thread polls for the dialog, fills it and
 * presses OK. The test then waits for the workspace file and checks its content, the active
 * workspace, and the default package of the project the template made.
 */
package oracle.jdeveloper.wizard.apptemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.wizard.project.NewApplicationWizard;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > Application from the IDE start: the New Application dialog, its fields filled and
 * OK pressed, makes the application's workspace and its template's project and saves them as
 * files. Runs with a display (the module's second surefire run, see the pom); the modal dialog is
 * worked from the test thread while the event thread shows it.
 */
class NewApplicationDialogTest
{
  @Test
  void newApplicationFromTheFileMenuSavesItsWorkspaceAndProject(@TempDir File dir) throws Exception
  {
    // Skipped without a display, since real windows must show.
    assumeFalse(GraphicsEnvironment.isHeadless());
    // The main window must exist, with its menus, before the IDE starts and the File menu is
    // searched.
    SwingUtilities.invokeAndWait(IdeMainWindow::new);
    IdeTestStart.start();
    JMenuItem item = fileNewItem(new NewApplicationWizard().getShortLabel());
    // Queued with invokeLater because the click opens a modal dialog that does not return until it
    // closes; invokeAndWait would block the test thread forever.
    SwingUtilities.invokeLater(item::doClick);

    JEWTDialog dialog = waitFor(NewApplicationDialogTest::shownDialog);
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        NewApplicationPanel panel = (NewApplicationPanel) dialog.getContent();
        panel.getDirectoryField().setText(new File(dir, "Shop").getPath());
        panel.getFileField().setText("Shop.jws");
        panel.getPackageField().setText("com.acme");
        panel.setActiveTemplateName("Java Application [Java, Swing]");
        // OK is pressed in the same event-thread task, after all fields are set.
        button(dialog, "OK").doClick();
      });
    }
    finally
    {
      // Disposing in finally means a failure while filling the fields cannot leave a modal dialog
      // blocking the event thread.
      SwingUtilities.invokeAndWait(dialog::dispose);
    }

    File jws = new File(dir, "Shop/Shop.jws");
    // The workspace is written some time after OK, so its file is polled for.
    waitFor(() -> jws.isFile() ? jws : null);
    SwingUtilities.invokeAndWait(() -> {}); // the creation that saved it has ended
    // The workspace refers to its project by the path relative to it.
    assertTrue(Files.readString(jws.toPath()).contains("Client/Client.jpr"));
    assertEquals(URLFactory.newFileURL(jws), Ide.getActiveWorkspace().getURL());
    Project client = new Project(URLFactory.newFileURL(new File(dir, "Shop/Client/Client.jpr")));
    client.open();
    // The package field "com.acme" plus the template project's package "client" gives
    // "com.acme.client".
    assertEquals("com.acme.client", JavaProject.getInstance(client).getDefaultPackage());
  }

  /**
   * Looks only one submenu deep, under "New", and matches the exact item text. fail throws, so its
   * generic return merely satisfies the compiler.
   */
  private static JMenuItem fileNewItem(String label)
  {
    JMenu file = MenuManager.getJMenu("File");
    for (Component c : file.getMenuComponents())
      if (c instanceof JMenu && "New".equals(((JMenu) c).getText()))
        for (Component i : ((JMenu) c).getMenuComponents())
          if (i instanceof JMenuItem && label.equals(((JMenuItem) i).getText()))
            return (JMenuItem) i;
    return fail("no File > New > " + label);
  }

  /**
   * Returns the first showing JEWTDialog, or null so that waitFor keeps polling.
   */
  private static JEWTDialog shownDialog()
  {
    for (Window w : Window.getWindows())
      if (w instanceof JEWTDialog && w.isShowing())
        return (JEWTDialog) w;
    return null;
  }

  /**
   * Depth-first over nested containers, returning the first button whose text matches.
   */
  private static JButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JButton && text.equals(((JButton) child).getText()))
        return (JButton) child;
      JButton inner = child instanceof Container ? button((Container) child, text) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }

  /**
   * Tries 200 times with 100 ms sleeps, about 20 seconds, before failing. A non-null result ends
   * the wait.
   */
  private static <T> T waitFor(Supplier<T> what) throws InterruptedException
  {
    for (int i = 0; i < 200; i++)
    {
      T t = what.get();
      if (t != null)
        return t;
      Thread.sleep(100);
    }
    return fail("timed out");
  }
}
