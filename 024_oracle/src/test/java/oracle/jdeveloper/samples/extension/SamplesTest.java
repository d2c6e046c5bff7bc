/*
 * Starts the IDE once for the whole class, then drives each sample extension through its command,
 * found by its command id string. Each test reads what the sample reports: the status bar text,
 * the system clipboard, captured stdout, the navigators or the docking station. The helpers build
 * a Context whose selection is one element, and a TextNode under /tmp/samples. Tests change shared
 * IDE state such as the active workspace or project, so each sets what its command reads right
 * before running it. Tests that need a display skip themselves when headless.
 */
package oracle.jdeveloper.samples.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockableWindow;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.samples.extension.basic12.AnAddin;
import oracle.jdeveloper.samples.extension.basic2.ClassSpy;
import oracle.jdeveloper.samples.extension.basic23.ConfigData;
import oracle.jdeveloper.samples.extension.basic23.ConfigPanelData;
import oracle.jdeveloper.samples.extension.basic5.AddinFive;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The sample extensions, each started from the IDE start and run through its own controller. */
public class SamplesTest
{
  /**
   * Set once by start; tests read its failures to check that an extension loaded.
   */
  private static AddinLoader loader;

  /**
   * Runs once before any test, so every test shares one started IDE and its global state.
   */
  @BeforeAll
  public static void start() throws Exception
  {
    loader = IdeTestStart.start();
  }

  private static IdeAction action(String command)
  {
    // Turns the command name into its id and returns the action registered for that id.
    return IdeAction.find(Ide.findOrCreateCmdID(command));
  }

  private static Context selecting(Element element)
  {
    // A fresh Context with exactly one selected element, from which the sample commands take their
    // target.
    Context context = new Context();
    context.setSelection(new Element[] { element });
    return context;
  }

  private static TextNode node(String name)
  {
    // A text node identified by a file URL under /tmp/samples.
    return new TextNode(URLFactory.newFileURL(new File("/tmp/samples", name)));
  }

  /** Job: show the class of the selection. */
  @Test
  public void classSpyShowsTheClassOfTheSelection()
  {
    // getFailures maps an extension class name to its load failure; null means ClassSpy loaded.
    assertNull(loader.getFailures().get(ClassSpy.class.getName()));
    IdeAction spy = action("ClassSpy.ELEMENT_CLASS_CMD_ID");
    assertTrue(spy.performAction(selecting(node("A.java"))));
    // The status bar shows the runtime class of the selected element, here TextNode.
    assertEquals("Element class : oracle.ide.model.TextNode", Ide.getStatusBar().getText());
    // no selection: disabled, and not handled
    spy.updateAction(new Context());
    // updateAction recomputes the enabled state from the context, which here has no selection.
    assertFalse(spy.isEnabled());
    // With nothing selected, performAction returns false, meaning the command was not handled.
    assertFalse(spy.performAction(new Context()));
  }

  /** Job: dump the workspace and its projects. */
  @Test
  public void addinFiveDumpsTheWorkspace()
  {
    assertNull(loader.getFailures().get(AddinFive.class.getName()));
    // A workspace holding one project, made active so the command has something to dump.
    Workspace ws = new Workspace(URLFactory.newFileURL(new File("/tmp/samples/demo.jws")));
    Project project = new Project(URLFactory.newFileURL(new File("/tmp/samples/demo.jpr")));
    ws.add(project, false);
    Ide.setActiveWorkspace(ws);
    IdeAction dump = action("IdeMenu.WS_CLASS_CMD_ID");
    assertTrue(dump.performAction(selecting(ws)));
    String text = Ide.getStatusBar().getText();
    // The dump opens with the workspace's short name, then lists each project as its URL, a colon
    // and its short name, one per line.
    assertTrue(text.startsWith("Workspace demo.jws contains\n"), text);
    assertTrue(text.contains(project.getURL() + ":demo.jpr\n"), text);
    // on a project the command is disabled
    dump.updateAction(selecting(project));
    // A project selection disables the workspace dump.
    assertFalse(dump.isEnabled());
  }

  /** Job: dump the project's children and the navigator's selection. */
  @Test
  public void addinSixDumpsTheProject()
  {
    Project project = new Project(URLFactory.newFileURL(new File("/tmp/samples/six.jpr")));
    TextNode source = node("Six.java");
    project.add(source);
    // The command reads the active project and the application navigator's selection, so both are
    // set before it runs.
    Ide.setActiveProject(project);
    NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow().setSelection(new Element[] { source });
    assertTrue(action("IdeMenu.JPR_CLASS_CMD_ID").performAction(selecting(project)));
    String text = Ide.getStatusBar().getText();
    // Each child is listed by name with whether it is open; Six.java was never opened in an
    // editor, hence currently not open.
    assertTrue(text.startsWith("The project six.jpr contains:\n\tSix.java, currently not open.\n"), text);
    assertTrue(text.contains(source.getURL() + ", currently not open.\n"), text);
    // The selection part counts the navigator's selected elements and then names each.
    assertTrue(text.contains("1 element(s) selected\nSelected:Six.java\n"), text);
  }

  /** Job: a dialog (a Swing dialog needs a display); closed without OK it reports the cancel. */
  @Test
  public void showDialogReportsItsOutcome()
  {
    // Skipped, not failed, when there is no display.
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
    // the dialog is modal: a timer on the event thread closes it once it shows
    javax.swing.Timer closer = new javax.swing.Timer(100, e -> {
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (w instanceof oracle.bali.ewt.dialog.JEWTDialog && w.isShowing())
          w.dispose();
    });
    closer.start();
    try
    {
      assertTrue(action("ExtensionSamples.SHOW_DIALOG_CMD_ID").performAction(new Context()));
    }
    finally
    {
      // Stopped in finally so the timer does not close dialogs in later tests.
      closer.stop();
    }
    // Closing without OK is reported as a cancel.
    assertEquals("Operation has been canceled", Ide.getStatusBar().getText());
  }

  /** Job: a dockable window, shown from the View menu. */
  @Test
  public void viewMenuShowsTheDockableWindow()
  {
    // The dockable comes from the sample's own factory, so the checks after the command act on
    // this same instance.
    DockableWindow dockable = AnAddin.getInstance().getFactory().getMyDockable();
    assertNotNull(dockable.getGUI());
    assertTrue(action("VIEW_MYDOCKABLE_CMD_ID").performAction(new Context()));
    // After the View menu command, the window is docked and visible.
    assertTrue(DockStation.getDockStation().isDocked(dockable));
    assertTrue(dockable.isVisible());
  }

  /** Job: copy a node's name to the clipboard (needs a display's clipboard). */
  @Test
  public void nameGoesToTheClipboard() throws Exception
  {
    // Needs the system clipboard, which a headless environment lacks.
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
    DeployableTextNode n = new DeployableTextNode(URLFactory.newFileURL(new File("/tmp/samples/B.java")));
    assertTrue(action("ExtSamples.NAME_2_CLIP_CMD_ID").performAction(selecting(n)));
    // The clipboard holds the node's long label, read back as a string flavor.
    assertEquals(n.getLongLabel(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
  }

  /** Job: on an element that is not a file node the name command stays off. */
  @Test
  public void nameCommandIsOffForOtherElements()
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File("/tmp/samples/clip.jws")));
    // A workspace is not a file node, so the command is not handled and returns false.
    assertFalse(action("ExtSamples.NAME_2_CLIP_CMD_ID").performAction(selecting(ws)));
  }

  /** Job: the editor-selection logger reports the selected text of the focused editor. */
  @Test
  public void selectionOfTheEditorIsLogged()
  {
    TextNode n = node("D.java");
    n.setText("class D {\n  int x;\n}\n");
    CodeEditor editor = new CodeEditor(n);
    // The first line, "class D {" plus its newline, takes offsets 0 to 9, so offsets 12 to 18
    // select "int x;" on the second line.
    editor.getFocusedEditorPane().select(12, 18);
    IdeAction logger = action("ExtensionSamples.CODE_PANE_ADDIN_CMD_ID");
    assertTrue(logger.performAction(editor.getContext()));
    // The assertion checks the fixed status message the command leaves after handling the
    // selection.
    assertEquals("Google called", Ide.getStatusBar().getText());
  }

  /** Job: the settings panel edits the sample's data, which "Display Data" then shows. */
  @Test
  public void settingsPanelEditsTheData() throws Exception
  {
    Navigable page = null;
    // Finds the settings page registered under the sample's title; if several share it, the last
    // one found is used.
    for (Navigable nav : ClientSetting.getRegisteredUI())
      if (nav.getLabel().equals(ConfigPanelData.TITLE))
        page = nav;
    assertNotNull(page);
    ConfigPanelData panel = (ConfigPanelData) page.getPageClass().getDeclaredConstructor().newInstance();
    TraversableContext tc = new TraversableContext();
    // The panel reads and writes the object stored in the TraversableContext under this key, which
    // is the same object the IDE settings hold, so the edit lands on the shared settings.
    ConfigData data = (ConfigData) Ide.getSettings().getData("IdeSettings4DATASample");
    tc.put("IdeSettings4DATASample", data);
    // onEntry loads the data into the panel's field; onExit below writes the field back into the
    // data.
    panel.onEntry(tc);
    JTextField field = null;
    // The last text field among the panel's direct children is taken as the value field.
    for (java.awt.Component c : panel.getComponents())
      if (c instanceof JTextField)
        field = (JTextField) c;
    field.setText("forty-two");
    panel.onExit(tc);
    assertEquals("forty-two", data.getData());
    // stdout is swapped for a buffer to capture what Display Data prints, and restored in finally.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      assertTrue(action("ExtensionSamples.CONFIG_ADDIN_CMD_ID").performAction(new Context()));
    }
    finally
    {
      System.setOut(out);
    }
    // The printed line carries the value set through the panel.
    assertEquals("Config Data = forty-two\n", printed.toString());
  }

  /** Job: create a workspace with a project and open them in the navigators. */
  @Test
  public void createsWorkspaceAndProject()
  {
    // The command creates the workspace and the project and makes both active.
    assertTrue(action("ExtensionSamples.CREATE_STRUCT_CMD_ID").performAction(new Context()));
    assertEquals("Added the Workspace\nAdded the Project", Ide.getStatusBar().getText());
    Workspace ws = Ide.getActiveWorkspace();
    assertEquals("SampleWorkspace.jws", ws.getShortLabel());
    // The new workspace is a child of the IDE's workspace list and contains the active project.
    assertTrue(Ide.getWorkspaces().containsChild(ws));
    assertTrue(ws.containsChild(Ide.getActiveProject()));
    assertEquals("SampleProject.jpr", Ide.getActiveProject().getShortLabel());
  }

  /** Job: inspect a J2EE project: the spy logs the default connection of the selected deployment profile. */
  @Test
  public void j2eeSpyLogsTheProfilesDefaultConnection()
  {
    // A WAR deployment profile with a default connection, wrapped in an XML data node that becomes
    // the selection the spy inspects.
    oracle.jdeveloper.deploy.war.WarProfile profile = new oracle.jdeveloper.deploy.war.WarProfile();
    profile.setDefaultConnection("oc4j-local");
    oracle.ide.model.XMLDataNode node = new oracle.ide.model.XMLDataNode();
    node.setData(profile, false);
    IdeAction spy = action("J2EESpy.J2EE_SPY_CMD_ID");
    spy.updateAction(selecting(node("A.java")));
    // With a plain text node selected, the spy is disabled.
    assertFalse(spy.isEnabled());
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try
    {
      // The return value is not checked; only the printed output is.
      spy.performAction(selecting(node));
    }
    finally
    {
      System.setOut(out);
    }
    // The output starts with the default connection set above.
    assertTrue(printed.toString().startsWith("Default Connection:oc4j-local\n"), printed.toString());
  }
}
