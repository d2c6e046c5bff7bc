/*
 * Builds a project on disk whose map holds one EJB descriptor, then closes and uncaches it so the
 * IDE reloads everything through File > Open as a user would. The test selects the descriptor in
 * the Structure window and checks that a showing tabbed pane carries both the Queries and Query
 * Keys tabs. It then ticks Read Only, saves from the map's navigator row and polls the
 * descriptor's own XML file until it records the change.
 */
package oracle.toplink.addin.ui.view.descriptor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;

import oracle.ide.Ide;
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
import oracle.toplink.workbench.model.MWProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * An EJB descriptor selected in the Structure window shows its pages in the mapping editor (the
 * class descriptor's tabs); a change made there is saved with the map.
 */
@ExtendWith(ClosedMaps.class)
class EjbDescriptorPageWindowTest
{
  @TempDir
  File dir;

  /**
   * Drives the Open dialog by its labels and waits for it to close, so each later step starts with
   * the opened node already in the navigator.
   */
  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  @Test
  void anEjbDescriptorsPagesShowAndSave() throws Exception
  {
    WindowUser.start();
    // a project whose map "Loaves" has an EJB descriptor for the bean class LoafBean
    File bean = new File(dir, "Bakery/src/com/bakery/LoafBean.java");
    bean.getParentFile().mkdirs();
    Files.writeString(bean.toPath(), "package com.bakery;\npublic abstract class LoafBean\n{\n  private Integer id;\n}\n");
    File jpr = new File(dir, "Bakery/Bakery.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Bakery/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(bean)));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Loaves");
    MWProject mwProject = map.getMwProject();
    mwProject.getRepository().refreshTypesNamed(Collections.singleton("com.bakery.LoafBean").iterator());
    // The returned descriptor is not kept; the map saved next is what the UI later reads back.
    mwProject.getMWEjbDescriptorForClass(mwProject.typeNamed("com.bakery.LoafBean"), true);
    map.getProjectNode().save();
    project.save();
    // Closing the maps and uncaching the project drops the in-memory nodes, so the opens below
    // load the files from disk rather than reuse the objects built here.
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    open(jpr);
    open(new File(dir, "Bakery/toplink/Loaves/Loaves.mwp"));
    WindowUser.doubleClick("Application1.jws", "Bakery.jpr", "Loaves");
    WindowUser.select("Loaves", "com.bakery", "com.bakery.LoafBean");
    WindowUser.tab("Descriptor Info");
    // The pane is matched by its tabs rather than by name: any showing pane with both tabs passes.
    assertTrue(WindowUser.onEdt(() -> WindowUser.all(Ide.getMainWindow(), JTabbedPane.class).stream()
      .anyMatch(p -> p.isShowing() && p.indexOfTab("Queries") >= 0 && p.indexOfTab("Query Keys") >= 0)));

    // get() throws when no showing Read Only box exists, which fails the test at this step.
    JCheckBox readOnly = WindowUser.onEdt(() -> WindowUser.all(Ide.getMainWindow(), JCheckBox.class).stream()
      .filter(b -> b.isShowing() && "Read Only".equals(b.getText())).findFirst().get());
    WindowUser.click(readOnly);
    // The map's row is selected before File > Save, so the save runs on the map that owns the
    // descriptor.
    WindowUser.select("Application1.jws", "Bakery.jpr", "Loaves");
    WindowUser.menu("File", "Save");
    File saved = new File(dir, "Bakery/toplink/Loaves/descriptor/com.bakery.LoafBean.EJBDescriptor.xml");
    // The write can land after the menu returns, so the file is polled; on timeout the message
    // shows its current content.
    WindowUser.waitFor(() -> read(saved).contains("<read-only>true</read-only>"), "the read-only descriptor in " + saved + ": " + read(saved));
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      // An IOException, such as the file not existing yet, yields "" so the wait condition stays
      // false until the write lands.
      return "";
    }
  }
}
