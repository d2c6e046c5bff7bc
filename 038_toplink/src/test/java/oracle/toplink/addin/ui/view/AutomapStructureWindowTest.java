package oracle.toplink.addin.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.swing.JPopupMenu;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.ClosedMaps;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A map opened from the navigator shows its descriptors in the Structure window; a descriptor's
 * Automap there runs the automap wizard, whose Finish maps the descriptor to its table by name; its welcome
 * page, once skipped next time, is passed over from the next start on.
 */
@ExtendWith(ClosedMaps.class)
class AutomapStructureWindowTest
{
  @TempDir
  File dir;

  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  private static boolean enabled(Window w, String text)
  {
    for (javax.swing.AbstractButton b : WindowUser.all(w, javax.swing.AbstractButton.class))
      if (b.isShowing() && text.equals(b.getText()))
        return b.isEnabled();
    return false;
  }

  @Test
  void automapOfADescriptorInTheStructureWindowMapsItByName() throws Exception
  {
    WindowUser.start();
    depot(dir);
    finish(dir, automap(dir));
  }

  /**
   * "Skip this page next time" ticked on the wizard's welcome page and the wizard cancelled: after File > Exit, the
   * next start's Automap opens at the page after it, and Finish maps as before. Each start in a JVM of its own.
   */
  @Test
  void automapOpensPastTheWelcomePageSkippedAtTheLastStart() throws Exception
  {
    start("skip");
    start("skipped");
  }

  /** A project on disk whose map "Stock" has a descriptor for its class Product and a table PRODUCT. */
  private static void depot(File dir) throws Exception
  {
    File product = new File(dir, "Depot/src/com/depot/Product.java");
    product.getParentFile().mkdirs();
    Files.writeString(product.toPath(), "package com.depot;\npublic class Product\n{\n  private int id;\n  private String name;\n}\n");
    File jpr = new File(dir, "Depot/Depot.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Depot/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(product)));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Stock");
    MWProject mwProject = map.getMwProject();
    mwProject.getRepository().refreshTypesNamed(Collections.singleton("com.depot.Product").iterator());
    mwProject.addDescriptorForType(mwProject.typeNamed("com.depot.Product"));
    MWTable table = mwProject.getDatabase().addTable(new MWTable(mwProject.getDatabase(), "PRODUCT"));
    table.addField("ID").setPrimaryKey(true);
    table.addField("NAME");
    map.getProjectNode().save();
    project.save();
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());
  }

  /** The project and its map opened, the map's Structure row of Product > Automap: the wizard. */
  private static Window automap(File dir) throws Exception
  {
    open(new File(dir, "Depot/Depot.jpr"));
    open(new File(dir, "Depot/toplink/Stock/Stock.mwp"));
    WindowUser.doubleClick("Application1.jws", "Depot.jpr", "Stock");
    JPopupMenu menu = WindowUser.rightClick("Stock", "com.depot", "com.depot.Product");
    WindowUser.popupMenu(menu, "Automap");
    return WindowUser.dialog("Automap Wizard");
  }

  /** Next > through the pages that propose the table and the mappings, Finish: Product mapped to PRODUCT. */
  private static void finish(File dir, Window wizard) throws Exception
  {
    for (int i = 0; i < 6 && WindowUser.onEdt(() -> enabled(wizard, "Next >")); i++)
      WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    File mwp = new File(dir, "Depot/toplink/Stock/Stock.mwp");
    MWProject opened = ((MWProjectNode) NodeFactory.find(URLFactory.newFileURL(mwp))).getTLProjectCtx().getMwProject();
    MWClassDescriptor descriptor = (MWClassDescriptor) opened.getDescriptorForTypeNamed("com.depot.Product");
    assertEquals("PRODUCT", descriptor.getPrimaryTable().getName());
    MWDirectToFieldMapping name = (MWDirectToFieldMapping) descriptor.getMappingNamed("name");
    assertSame(descriptor.getPrimaryTable().getFieldNamed("NAME"), name.getField());
  }

  /** Starts the IDE on dir in a JVM of its own, which does step and ends. */
  private void start(String step) throws Exception
  {
    assumeFalse(GraphicsEnvironment.isHeadless(), "the main window needs a display");
    ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Djava.awt.headless=false", "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"),
      "-cp", System.getProperty("java.class.path"), Step.class.getName(), step);
    java.redirectErrorStream(true);
    java.redirectOutput(new File(dir, step + ".log"));
    Process process = java.start();
    if (!process.waitFor(3, TimeUnit.MINUTES))
      process.destroyForcibly();
    String log = Files.readString(new File(dir, step + ".log").toPath());
    assertEquals(0, process.waitFor(), step + ": " + log.substring(Math.max(0, log.length() - 4000)));
  }

  /** skip: the map made, its wizard's welcome page skipped next time, Cancel, File > Exit; skipped: Automap and Finish. */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        WindowUser.start();
        File dir = new File(System.getProperty("ide.work.dir"));
        if (args[0].equals("skip"))
        {
          depot(dir);
          Window wizard = automap(dir);
          WindowUser.press(wizard, "Skip this page next time");
          WindowUser.press(wizard, "Cancel");
          WindowUser.closed(wizard);
          WindowUser.menu("File", "Exit");
          Thread.currentThread().join();
        }
        Window wizard = automap(dir);
        assertFalse(WindowUser.onEdt(() -> enabled(wizard, "Skip this page next time")), "the welcome page shows");
        finish(dir, wizard);
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }
  }
}
