/*
 * Writes a project Outlet on disk with classes Customer and Store and a map "Orders" holding a
 * descriptor for Customer, then saves and closes it. It reopens both through the IDE window,
 * writes a sample client from Customer's context menu and runs Store. The assertions wait until
 * the deployment XML exists in both the source and output folders and names the described class,
 * and until Store and the client are compiled. ClosedMaps wraps each test.
 */
package oracle.toplink.addin.buildsystem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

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
 * Run > Run on a class of a project with a map builds the project: the map's deployment XML
 * (META-INF/<map>.xml) is written into the source folder and the output folder, and the sample
 * client the class's New Sample Java Client... writes compiles with the libraries the map added.
 */
@ExtendWith(ClosedMaps.class)
class BuildDeploymentXmlWindowTest
{
  /**
   * JUnit gives each test a fresh directory and deletes it afterwards, so the project paths below
   * never clash between runs.
   */
  @TempDir
  File dir;

  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    // Waiting for the dialog to close keeps the next step from racing the open.
    WindowUser.closed(open);
  }

  @Test
  void aBuildWritesTheMapsDeploymentXml() throws Exception
  {
    // Starts the IDE window that every WindowUser call below drives.
    WindowUser.start();
    // a project on disk whose map "Orders" has a descriptor for its class Customer
    File customer = new File(dir, "Outlet/src/com/acme/Customer.java");
    customer.getParentFile().mkdirs();
    Files.writeString(customer.toPath(), "package com.acme;\npublic class Customer\n{\n  private int id;\n  private String name;\n}\n");
    File jpr = new File(dir, "Outlet/Outlet.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    // The source path is only Outlet/src, so classes there resolve by their qualified names, such
    // as com.acme.Customer.
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Outlet/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(customer)));
    File store = new File(dir, "Outlet/src/com/acme/Store.java");
    Files.writeString(store.toPath(), "package com.acme;\npublic class Store\n{\n  public static void main(String[] args)\n  {\n    System.out.println(\"open\");\n  }\n}\n");
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(store)));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Orders");
    MWProject mwProject = map.getMwProject();
    // The type must be loaded into the map's repository before typeNamed can return it for the
    // descriptor.
    mwProject.getRepository().refreshTypesNamed(Collections.singleton("com.acme.Customer").iterator());
    mwProject.addDescriptorForType(mwProject.typeNamed("com.acme.Customer"));
    // Saving the map and project, closing the project's maps and uncaching the project make the
    // opens below read everything back from disk.
    map.getProjectNode().save();
    project.save();
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    open(jpr);
    // A map's file is toplink/<map>/<map>.mwp under the project folder; here that is
    // toplink/Orders/Orders.mwp.
    open(new File(dir, "Outlet/toplink/Orders/Orders.mwp"));
    WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", "Outlet.jpr", "Customer.java"), "New Sample Java Client...");
    File client = new File(dir, "Outlet/src/com/acme/CustomerClient.java");
    // The client must exist before Run so the build compiles it; the last wait depends on this.
    WindowUser.waitFor(client::isFile, client.getPath());
    WindowUser.select("Application1.jws", "Outlet.jpr", "Store.java");
    WindowUser.menu("Run", "Run");
    File source = new File(dir, "Outlet/src/META-INF/Orders.xml");
    File output = new File(dir, "Outlet/classes/META-INF/Orders.xml");
    WindowUser.waitFor(() -> source.isFile() && output.isFile(), source + " and " + output);
    // On failure the message is the XML itself, showing what was written instead of the class
    // name.
    assertTrue(Files.readString(output.toPath()).contains("com.acme.Customer"), Files.readString(output.toPath()));
    WindowUser.waitFor(new File(dir, "Outlet/classes/com/acme/Store.class")::isFile, "the compiled class");
    WindowUser.waitFor(new File(dir, "Outlet/classes/com/acme/CustomerClient.class")::isFile, "the compiled sample client");
  }
}
