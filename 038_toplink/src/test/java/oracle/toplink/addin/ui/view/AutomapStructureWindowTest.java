package oracle.toplink.addin.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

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
 * Automap there runs the automap wizard, whose Finish maps the descriptor to its table by name.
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
    // a project on disk whose map "Stock" has a descriptor for its class Product and a table PRODUCT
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

    open(jpr);
    File mwp = new File(dir, "Depot/toplink/Stock/Stock.mwp");
    open(mwp);
    WindowUser.doubleClick("Application1.jws", "Depot.jpr", "Stock");
    JPopupMenu menu = WindowUser.rightClick("Stock", "com.depot", "com.depot.Product");
    WindowUser.popupMenu(menu, "Automap");
    Window wizard = WindowUser.dialog("Automap Wizard");
    // Next > through the pages that propose the table and the mappings, as long as it is enabled
    for (int i = 0; i < 6 && WindowUser.onEdt(() -> enabled(wizard, "Next >")); i++)
      WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    MWProject opened = ((MWProjectNode) NodeFactory.find(URLFactory.newFileURL(mwp))).getTLProjectCtx().getMwProject();
    MWClassDescriptor descriptor = (MWClassDescriptor) opened.getDescriptorForTypeNamed("com.depot.Product");
    assertEquals("PRODUCT", descriptor.getPrimaryTable().getName());
    MWDirectToFieldMapping name = (MWDirectToFieldMapping) descriptor.getMappingNamed("name");
    assertSame(descriptor.getPrimaryTable().getFieldNamed("NAME"), name.getField());
  }
}
