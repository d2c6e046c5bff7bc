/*
 * Drives the running IDE through WindowUser to test a class's New Sample Java Client... menu item.
 * The test first builds a project on disk whose map "Orders" has a descriptor for
 * com.acme.Customer, then closes the project and drops it from the cache. It reopens the project
 * and the map through File > Open, then checks the map node's context menu. Finally it checks that
 * the class node's menu item writes CustomerClient.java beside Customer.java and adds it to the
 * active project.
 */
package oracle.toplink.addin.ui.action.addin;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.swing.JPopupMenu;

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
 * The navigator's context menus of a project with a map: the map node's menu has the map's items,
 * and a mapped Java class's menu has New Sample Java Client..., which writes the client class next
 * to it and adds it to the project.
 */
@ExtendWith(ClosedMaps.class)
class TestClientWindowTest
{
  /**
   * JUnit gives each test a fresh folder, and every file the test writes lives under it.
   */
  @TempDir
  File dir;

  /**
   * Types the path into the Open dialog and waits for the dialog to close, so the next step sees
   * the opened node.
   */
  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  private static void close(JPopupMenu popup) throws Exception
  {
    // The map's popup is hidden on the event thread before the class's menu is opened.
    WindowUser.onEdt(() -> {
      popup.setVisible(false);
      return null;
    });
  }

  @Test
  void aMappedClassesMenuWritesItsSampleClient() throws Exception
  {
    WindowUser.start();
    // a project on disk whose map "Orders" has a descriptor for its class Customer
    File customer = new File(dir, "Shop/src/com/acme/Customer.java");
    customer.getParentFile().mkdirs();
    Files.writeString(customer.toPath(), "package com.acme;\npublic class Customer\n{\n  private int id;\n  private String name;\n}\n");
    File jpr = new File(dir, "Shop/Shop.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    // Making src the project's Java content path lets Customer.java be resolved as
    // com.acme.Customer.
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Shop/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(customer)));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Orders");
    MWProject mwProject = map.getMwProject();
    // Loading Customer into the map's repository lets typeNamed return the class that
    // addDescriptorForType needs.
    mwProject.getRepository().refreshTypesNamed(Collections.singleton("com.acme.Customer").iterator());
    mwProject.addDescriptorForType(mwProject.typeNamed("com.acme.Customer"));
    map.getProjectNode().save();
    project.save();
    // The maps are closed and the project is uncached, so that opening the .jpr reads the saved
    // files from disk rather than reusing the nodes in memory.
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    open(jpr);
    // A map's file is at toplink/<map name>/<map name>.mwp under the project folder.
    open(new File(dir, "Shop/toplink/Orders/Orders.mwp"));
    JPopupMenu onMap = WindowUser.rightClick("Application1.jws", "Shop.jpr", "Orders");
    List<String> items = WindowUser.labels(onMap);
    assertTrue(items.contains("Generate Mapping Status Report") && items.contains("Add or Remove Descriptors..."), items.toString());
    close(onMap);

    JPopupMenu onClass = WindowUser.rightClick("Application1.jws", "Shop.jpr", "Customer.java");
    WindowUser.popupMenu(onClass, "New Sample Java Client...");
    File client = new File(dir, "Shop/src/com/acme/CustomerClient.java");
    // The client file is written after the menu returns, so the test polls until it exists, and a
    // timeout reports the path.
    WindowUser.waitFor(client::isFile, client.getPath());
    String source = Files.readString(client.toPath());
    // The generated class is named after the mapped class plus Client and reads all Customers
    // through a session.
    assertTrue(source.contains("public class CustomerClient") && source.contains("session.readAllObjects(Customer.class)"), source);
    assertTrue(Ide.getActiveProject().containsChild(NodeFactory.findOrCreate(URLFactory.newFileURL(client))));
  }
}
