/*
 * Builds a project Ledger with classes Customer, Order and Product and a map "Orders" bound to a
 * connection "pg" read from toplink-test.properties. Order gets a table ORDERS with two fields but
 * no primary key, and a direct-to-field mapping for id with no field chosen. Everything is saved
 * and closed, then reopened through the IDE window. Generating the report from the map's popup
 * menu fills the Mapping Status log tab. The test checks that tab for both problems and for the
 * absence of the missing-connection message. ClosedMaps wraps the test.
 */
package oracle.toplink.addin.log;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JPopupMenu;

import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.ClosedMaps;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A map's Generate Mapping Status Report lists, in the Mapping Status log tab, the problems the
 * rules find in its descriptors (a table with no primary key) and in their mappings (no field); a map
 * with a connection and the generic platform has its deployment connection set.
 */
@ExtendWith(ClosedMaps.class)
class MappingStatusReportWindowTest
{
  /**
   * A fresh directory per test, removed afterwards, so Ledger's paths are unique to one run.
   */
  @TempDir
  File dir;

  private static void open(File file) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", file.getPath());
    WindowUser.press(open, "Open");
    // Waiting for the dialog to close keeps the next open from racing this one.
    WindowUser.closed(open);
  }

  /**
   * Writes Ledger/src/com/acme/<name>.java with body as the class members and creates the package
   * folders first. For example, source("Product", "  private int id;\n") writes class Product with
   * the single field id and returns that file.
   */
  private File source(String name, String body) throws Exception
  {
    File file = new File(dir, "Ledger/src/com/acme/" + name + ".java");
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), "package com.acme;\npublic class " + name + "\n{\n" + body + "}\n");
    return file;
  }

  @Test
  void theReportListsTheDescriptorsAndMappingsProblems() throws Exception
  {
    WindowUser.start();
    // a project whose map "Orders" describes its classes Customer, Order and Product, with no tables
    File jpr = new File(dir, "Ledger/Ledger.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    // Ledger/src is the only source root, so the three classes resolve by names like
    // com.acme.Order.
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Ledger/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source("Customer", "  private int id;\n  private String name;\n"))));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source("Order", "  private int id;\n  private Customer customer;\n"))));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source("Product", "  private int id;\n  private String name;\n"))));
    // its connection "pg" to the test database, its platform the generic one
    Properties db = new Properties();
    // The properties on the test class path supply host, port, database, user and password.
    db.load(getClass().getResourceAsStream("/toplink-test.properties"));
    ConnectionDescriptor pg = new ConnectionDescriptor("pg", "JDBC");
    pg.put("URL", "jdbc:postgresql://" + db.getProperty("host") + ":" + db.getProperty("port") + "/" + db.getProperty("database"));
    pg.put("username", db.getProperty("user"));
    pg.put("password", db.getProperty("password"));
    pg.put("JdbcDriver", "org.postgresql.Driver");
    // Registered under "pg", the name passed to create next; the map's connection is what keeps
    // the missing-connection message out of the report.
    ConnectionManager.getInstance().putConnectionDescriptor("pg", pg);
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Orders", "pg", null);
    MWProject mwProject = map.getMwProject();
    // The types must be in the repository before typeNamed can return them for
    // addDescriptorForType.
    mwProject.getRepository().refreshTypesNamed(Arrays.asList("com.acme.Customer", "com.acme.Order", "com.acme.Product").iterator());
    for (String type : new String[] { "com.acme.Customer", "com.acme.Order", "com.acme.Product" })
      mwProject.addDescriptorForType(mwProject.typeNamed(type));
    // Order: its table ORDERS with no primary key, its id mapped direct to field with no field
    MWClassDescriptor order = (MWClassDescriptor) mwProject.getDescriptorForTypeNamed("com.acme.Order");
    // addTable returns the table it adds. ID and CUSTOMER_ID are added, but neither is marked as a
    // primary key, which yields the first expected problem.
    MWTable orders = mwProject.getDatabase().addTable(new MWTable(mwProject.getDatabase(), "ORDERS"));
    orders.addField("ID");
    orders.addField("CUSTOMER_ID");
    order.setPrimaryTable(orders);
    // The mapping gets attribute id but no database field, which yields the second expected
    // problem.
    order.addDirectToFieldMapping(order.getMWClass().attributeNamed("id"));
    // Saving, closing the project's maps and uncaching the project make the opens below read the
    // map back from disk.
    map.getProjectNode().save();
    project.save();
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    open(jpr);
    open(new File(dir, "Ledger/toplink/Orders/Orders.mwp"));
    // Right-clicks the map node Orders under Ledger.jpr in the navigator.
    JPopupMenu menu = WindowUser.rightClick("Application1.jws", "Ledger.jpr", "Orders");
    WindowUser.popupMenu(menu, "Generate Mapping Status Report");

    // Takes the Mapping Status tab's text; the second argument is the start of the Order
    // descriptor line checked below.
    String report = WindowUser.logTab("Mapping Status", "Descriptor com.acme.Order -> ");
    assertTrue(report.contains("Descriptor com.acme.Order -> No primary keys specified in ORDERS table."), report);
    assertTrue(report.contains("Mapping id -> No database field is selected."), report);
    // The connection "pg" set on the map keeps this message out.
    assertFalse(report.contains("No deployment connection has been set."), report);
  }
}
