/*
 * Tests of the Ant add-in's controller, taken from the add-ins that IdeTestStart loads once for
 * the whole run. The first test builds a Context of a project and a build-file node with an XML
 * selection. It checks the context-menu labels the controller adds, then runs the selected target
 * through its command id. The second test checks how AntContextImpl resolves properties and import
 * paths. The third runs a project's configured build file and make target. Runs are asynchronous,
 * so the first and third tests poll for a file the target touches.
 */
package oracle.jdevimpl.ant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Addin;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Ant add-in's controller: Run Ant on the Run menu, and a build file's targets on its context menu, run from there. */
class AntControllerTest
{
  /**
   * IdeTestStart.start loads the add-ins only on its first call, so every test gets the same
   * controller; an assertion error means the Ant add-in was not among those loaded.
   */
  private static AntController controller() throws Exception
  {
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof AntAddin)
        return ((AntAddin) a).getController();
    throw new AssertionError("AntAddin not loaded");
  }

  @Test
  void targetOfABuildfileRunsFromItsContextMenu(@TempDir File dir) throws Exception
  {
    AntController controller = controller();
    // A non-empty Run menu shows the started add-ins have built the IDE menus.
    assertTrue(MenuManager.getJMenu("Run").getItemCount() > 0);
    File build = new File(dir, "build.xml");
    // The dist target touches this file, so its existence later is the only sign that the chosen
    // target actually ran.
    File done = new File(dir, "dist.done");
    // (an absolute path: under the test runner the basedir system property names the module)
    Files.writeString(build.toPath(),
      "<project name='p' default='init'>\n" +
      "  <target name='init'/>\n" +
      "  <target name='dist' description='Makes the distribution'><touch file='" + done.getPath() + "'/></target>\n" +
      "</project>\n");
    URL url = URLFactory.newFileURL(build);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    // The build file's node is made as an AntNode, the node type the controller acts on.
    Context context = new Context(null, project, NodeFactory.findOrCreate(AntNode.class, url));

    // the structure window shows the build file with its dist target selected
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    org.w3c.dom.Document doc = f.newDocumentBuilder().parse(build);
    // Item 1 is the second target element, dist; item 0 is init.
    org.w3c.dom.Node dist = doc.getElementsByTagName("target").item(1);
    oracle.bali.xml.gui.jdev.JDevXmlContext xml = new oracle.bali.xml.gui.jdev.JDevXmlContext(doc);
    oracle.bali.xml.model.XmlView view = new oracle.bali.xml.model.XmlView();
    view.getSelection().setSelectedNodes(new org.w3c.dom.Node[] { dist });
    xml.setActiveView(view);
    // The selection reaches the controller through a context property keyed by the JDevXmlContext
    // class name, with a view whose selected node is dist.
    context.setProperty(oracle.bali.xml.gui.jdev.JDevXmlContext.class.getName(), xml);
    context.setView(new oracle.ide.explorer.ExplorerWindow() { public Context getContext() { return context; } });

    ContextMenu popup = new ContextMenu();
    popup.prepare(context);
    // The controller adds its items for the prepared context; the expected labels name the
    // selected target, as in Run Target dist.
    controller.menuWillShow(popup);
    List<String> labels = new ArrayList<String>();
    for (Component c : popup.getGUI().getComponents())
      if (c instanceof JMenuItem)
        labels.add(((JMenuItem) c).getText());
    assertTrue(labels.contains("Run Ant...") && labels.contains("Run Target dist"), labels.toString());

    oracle.ide.controller.IdeAction runTarget =
      oracle.ide.controller.IdeAction.get(oracle.ide.Ide.findOrCreateCmdID("AntController.RUN_TARGET_CMD_ID"));
    // The command is found by its id string; true means the controller handled it, and the target
    // runs on after the call returns.
    assertTrue(controller.handleEvent(runTarget, context));
    // The loop waits at most 300 times 100 ms, that is 30 seconds, for the marker before the final
    // check.
    for (int i = 0; i < 300 && !done.exists(); i++)
      Thread.sleep(100);
    assertTrue(done.exists());
  }

  @Test
  void importsResolveTheBuildfilesPropertiesAndDirectory(@TempDir File dir) throws Exception
  {
    File build = new File(dir, "build.xml");
    Files.writeString(build.toPath(),
      "<project name='p'><property name='common' value='common'/><property name='common' value='later'/>" +
      "<import file='${common}/targets.xml'/><target name='t'/></project>");
    AntContextImpl ac = new AntContextImpl(URLFactory.newFileURL(build));
    // The property is defined twice, and the first value, common, wins, so the path becomes
    // common/targets.xml and not later/targets.xml.
    org.junit.jupiter.api.Assertions.assertEquals("common/targets.xml", ac.resolveProperties("${common}/targets.xml", true));
    // With true an undefined property makes the whole result null; with false the text is returned
    // unchanged.
    org.junit.jupiter.api.Assertions.assertNull(ac.resolveProperties("${nowhere}/x.xml", true));
    org.junit.jupiter.api.Assertions.assertEquals("${nowhere}/x.xml", ac.resolveProperties("${nowhere}/x.xml", false));
    // A relative import resolves against the build file's directory, giving
    // dir/common/targets.xml.
    org.junit.jupiter.api.Assertions.assertEquals(URLFactory.newFileURL(new File(dir, "common/targets.xml")),
                                                  ac.resolveImport("common/targets.xml"));
  }

  @Test
  void runAntOnProjectRunsTheProjectsBuildfileWithItsMakeTarget(@TempDir File dir) throws Exception
  {
    AntController controller = controller();
    File build = new File(dir, "build.xml");
    File made = new File(dir, "made");
    Files.writeString(build.toPath(),
      "<project name='p' default='other'><target name='other'/>" +
      "<target name='make'><touch file='" + made.getPath() + "'/></target></project>");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    oracle.jdeveloper.compiler.ant.AntConfiguration ac = oracle.jdeveloper.compiler.ant.AntConfiguration.getAntConfiguration(project);
    ac.setProjectBuildfile(URLFactory.newFileURL(build));
    // The default target is other and only make touches the marker, so the marker proves the
    // configured make target ran instead of the default.
    ac.setMakeTarget("make");
    // The command below acts on the active project, so this project is made active first.
    oracle.ide.Ide.setActiveProject(project);

    oracle.ide.controller.IdeAction runProject =
      oracle.ide.controller.IdeAction.get(oracle.ide.Ide.findOrCreateCmdID("AntController.RUN_PROJECT_ANT_CMD_ID"));
    assertTrue(controller.handleEvent(runProject, new Context(null, project)));
    for (int i = 0; i < 300 && !made.exists(); i++)
      Thread.sleep(100);
    assertTrue(made.exists());
  }
}
