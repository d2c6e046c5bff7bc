/*
 * Sets up a project on disk with one class and an empty map, reopens it through File > Open and
 * runs the descriptor wizard from File > New. Before choosing a class it checks layout: the dialog
 * is no wider than its screen, and OK and Cancel each lie wholly inside both the dialog and the
 * screen. The class is added to the chosen list by the button found through its tooltip, and OK
 * closes the wizard. The map is then opened, its Structure row for the new descriptor reached, the
 * map saved and its .mwp file polled for the descriptor's file name.
 */
package oracle.toplink.addin.wizard.descriptorcreation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.ClosedMaps;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > TopLink Object-Relational Descriptors on a project with a map: the class chosen
 * in the wizard gets a descriptor in the map, in its file once the map is saved. The dialog, its
 * header's text wrapped to it, fits the screen with OK and Cancel inside it.
 */
@ExtendWith(ClosedMaps.class)
class DescriptorWizardWindowTest
{
  @TempDir
  File dir;

  @Test
  void theChosenClassGetsADescriptorInTheMap() throws Exception
  {
    WindowUser.start();
    // a project on disk with a class Customer and a map "Catalog" without descriptors
    File customer = new File(dir, "Bookstore/src/com/acme/Customer.java");
    customer.getParentFile().mkdirs();
    Files.writeString(customer.toPath(), "package com.acme;\npublic class Customer\n{\n  private int id;\n}\n");
    File jpr = new File(dir, "Bookstore/Bookstore.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Bookstore/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(customer)));
    // The map starts without descriptors, so the one found in the file later can only come from
    // the wizard.
    new TopLinkMapFactory().create(project, "Catalog");
    project.save();
    // Closing the maps and uncaching the project forces the open below to load it from disk.
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    // The wizard is started with the project selected in the navigator, the project that holds the
    // map.
    WindowUser.select("Application1.jws", "Bookstore.jpr");

    WindowUser.menu("File", "New", "TopLink Object-Relational Descriptors");
    Window wizard = WindowUser.dialog("Create TopLink Object-Relational Descriptors");
    // The screen comes from the dialog's own graphics configuration, so on several monitors the
    // dialog is compared with the one it is on.
    Rectangle screen = WindowUser.onEdt(() -> wizard.getGraphicsConfiguration().getBounds());
    Rectangle bounds = WindowUser.onEdt(wizard::getBounds);
    // Only the width is checked for the whole dialog; vertically only the two buttons' rectangles
    // must fit, below.
    assertTrue(bounds.width <= screen.width, "dialog " + bounds + " on screen " + screen);
    for (String text : new String[] {"OK", "Cancel"})
    {
      // getLocationOnScreen gives screen coordinates, the same space as a top-level window's
      // bounds, so the contains checks compare like with like.
      Rectangle r = WindowUser.onEdt(() -> {
        AbstractButton b = WindowUser.all(wizard, AbstractButton.class).stream().filter(x -> text.equals(x.getText())).findFirst().get();
        return new Rectangle(b.getLocationOnScreen(), b.getSize());
      });
      assertTrue(bounds.contains(r) && screen.contains(r), text + " at " + r + " in dialog " + bounds + " on screen " + screen);
    }
    // The class row's label pairs the simple name with the qualified one, as the wizard's class
    // tree shows it.
    WindowUser.select(wizard, "com.acme", "Customer - com.acme.Customer");
    // The add button is found by its tooltip; get() fails the test here when no button carries it.
    AbstractButton add = WindowUser.onEdt(() -> WindowUser.all(wizard, AbstractButton.class).stream()
      .filter(b -> "Add Selected Classes to the List (ALT-D)".equals(b.getToolTipText())).findFirst().get());
    WindowUser.click(add);
    WindowUser.press(wizard, "OK");
    WindowUser.closed(wizard);

    // the map opened lists the descriptor in the Structure window; saved from its row
    WindowUser.doubleClick("Application1.jws", "Bookstore.jpr", "Catalog");
    // Reaching the row under the package in the map's Structure tree shows the descriptor is in
    // the map before it is saved.
    WindowUser.path("Catalog", "com.acme", "com.acme.Customer");
    WindowUser.select("Application1.jws", "Bookstore.jpr", "Catalog");
    WindowUser.menu("File", "Save");
    File mwp = new File(dir, "Bookstore/toplink/Catalog/Catalog.mwp");
    // The unique filename names the descriptor's own file and appears in the .mwp only after the
    // save, which is polled because it can finish after the menu returns.
    WindowUser.waitFor(() -> read(mwp).contains("<unique-filename>com.acme.Customer.ClassDescriptor</unique-filename>"), "the descriptor in " + mwp);
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      // A missing or unreadable file gives "" so the poll keeps waiting instead of failing.
      return "";
    }
  }
}
