package oracle.toplink.addin.ui.view;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JComboBox;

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
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.workbench.model.MWProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * Automap on a map whose classes Customer, Order and Product match three tables imported into the
 * project's offline schema maps every field of the three, and the map saved lists the three tables.
 */
@ExtendWith(ClosedMaps.class)
class AutomapWindowTest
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

  /** The connection "store" to the test database, whose schema mapstore holds customer, orders (referring to customer) and product. */
  private static void storeTables() throws Exception
  {
    Properties props = new Properties();
    try (InputStream in = AutomapWindowTest.class.getResourceAsStream("/toplink-test.properties"))
    {
      props.load(in);
    }
    for (String key : props.stringPropertyNames())
      props.setProperty(key, System.getProperty("toplink.test." + key, props.getProperty(key)));
    String server = "jdbc:postgresql://" + props.getProperty("host") + ":" + props.getProperty("port") + "/";
    try (Connection c = DriverManager.getConnection(server + "postgres", props.getProperty("user"), props.getProperty("password"));
         PreparedStatement ps = c.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?"))
    {
      ps.setString(1, props.getProperty("database"));
      try (ResultSet rs = ps.executeQuery(); Statement st = c.createStatement())
      {
        if (!rs.next())
          st.execute("CREATE DATABASE " + props.getProperty("database"));
      }
    }
    try (Connection c = DriverManager.getConnection(server + props.getProperty("database"), props.getProperty("user"), props.getProperty("password"));
         Statement st = c.createStatement())
    {
      st.execute("DROP SCHEMA IF EXISTS mapstore CASCADE");
      st.execute("CREATE SCHEMA mapstore");
      st.execute("CREATE TABLE mapstore.customer (id integer PRIMARY KEY, name varchar(40))");
      st.execute("CREATE TABLE mapstore.orders (id integer PRIMARY KEY, customer_id integer REFERENCES mapstore.customer(id))");
      st.execute("CREATE TABLE mapstore.product (id integer PRIMARY KEY, name varchar(40))");
    }
    ConnectionDescriptor store = new ConnectionDescriptor("store", "JDBC");
    store.put("URL", server + props.getProperty("database"));
    store.put("username", props.getProperty("user"));
    store.put("password", props.getProperty("password"));
    store.put("JdbcDriver", "org.postgresql.Driver");
    ConnectionManager.getInstance().putConnectionDescriptor("store", store);
  }

  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }

  private File source(String name, String body) throws Exception
  {
    File file = new File(dir, "Stock/src/com/store/" + name + ".java");
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), "package com.store;\npublic class " + name + "\n{\n" + body + "}\n");
    return file;
  }

  @Test
  void automapMapsEveryFieldOfTheThreeClasses() throws Exception
  {
    WindowUser.start();
    storeTables();
    // a project whose map "Goods" describes its classes Customer, Order (holding a Customer) and Product
    File jpr = new File(dir, "Stock/Stock.jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, "Stock/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source("Customer", "  private int id;\n  private String name;\n"))));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source("Order", "  private int id;\n  private Customer customer;\n"))));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source("Product", "  private int id;\n  private String name;\n"))));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, "Goods");
    MWProject mwProject = map.getMwProject();
    mwProject.getRepository().refreshTypesNamed(Arrays.asList("com.store.Customer", "com.store.Order", "com.store.Product").iterator());
    for (String type : new String[] { "com.store.Customer", "com.store.Order", "com.store.Product" })
      mwProject.addDescriptorForType(mwProject.typeNamed(type));
    map.getProjectNode().save();
    project.save();
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    try
    {
      open(jpr);
      WindowUser.select("Application1.jws", "Stock.jpr");
      // the connection's three tables imported into the project's offline schema MAPSTORE
      WindowUser.menu("File", "New", "Schema");
      Window schema = WindowUser.dialog("Create Offline Schema");
      WindowUser.fill(schema, "Name:", "MAPSTORE");
      WindowUser.press(schema, "OK");
      WindowUser.closed(schema);
      WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", "Stock.jpr", "Offline Database Sources", "MAPSTORE"), "Import Database Objects");
      Window wizard = WindowUser.dialog("Import Offline Database Objects");
      WindowUser.press(wizard, "Next >");
      WindowUser.pick(wizard, "Select a database", "store");
      WindowUser.press(wizard, "Next >");
      WindowUser.onEdt(() -> {
        JComboBox schemas = WindowUser.all(wizard, JComboBox.class).get(1); // the source schemas, above the objects
        for (int i = 0; i < schemas.getItemCount(); i++)
          if ("mapstore".equals(String.valueOf(schemas.getItemAt(i))))
            schemas.setSelectedIndex(i);
        return null;
      });
      WindowUser.idle();
      for (String table : new String[] { "customer", "orders", "product" })
      {
        WindowUser.choose(wizard, table);
        WindowUser.press(wizard, ">");
      }
      WindowUser.press(wizard, "Next >");
      WindowUser.press(wizard, "Finish");
      WindowUser.closed(wizard);
      WindowUser.path("Application1.jws", "Stock.jpr", "Offline Database Sources", "MAPSTORE", "product");

      // the map opened; Automap on its package in the Structure window, the wizard's proposals taken
      File mwp = new File(dir, "Stock/toplink/Goods/Goods.mwp");
      open(mwp);
      WindowUser.doubleClick("Application1.jws", "Stock.jpr", "Goods");
      MWProject opened = ((MWProjectNode) NodeFactory.find(URLFactory.newFileURL(mwp))).getTLProjectCtx().getMwProject();
      WindowUser.waitFor(() -> opened.getDatabase().getTableNamedAndIgnoreCase("MAPSTORE", "product") != null, "the map's table product");
      WindowUser.popupMenu(WindowUser.rightClick("Goods", "com.store"), "Automap");
      Window automap = WindowUser.dialog("Automap Wizard");
      for (int i = 0; i < 6 && WindowUser.onEdt(() -> enabled(automap, "Next >")); i++)
        WindowUser.press(automap, "Next >");
      WindowUser.press(automap, "Finish");
      WindowUser.closed(automap);

      // the map saved from its row: each class's fields mapped to its table's columns, the map's table list holds the three
      WindowUser.select("Application1.jws", "Stock.jpr", "Goods");
      WindowUser.menu("File", "Save");
      String[][] fields = { { "Customer", "customer", "id", "name" }, { "Order", "orders", "id" }, { "Product", "product", "id", "name" } };
      for (String[] f : fields)
      {
        File descriptor = new File(dir, "Stock/toplink/Goods/descriptor/com.store." + f[0] + ".ClassDescriptor.xml");
        WindowUser.waitFor(() -> read(descriptor).contains("<primary-table>MAPSTORE." + f[1] + "</primary-table>"), descriptor.getPath());
        for (int i = 2; i < f.length; i++)
          assertTrue(read(descriptor).contains("MAPSTORE." + f[1] + "</field-table>\n               <field-name>" + f[i] + "</field-name>"), read(descriptor));
      }
      File order = new File(dir, "Stock/toplink/Goods/descriptor/com.store.Order.ClassDescriptor.xml");
      assertTrue(read(order).contains("<reference-name>orders_customer_id_fkey</reference-name>"), read(order));
      for (String table : new String[] { "customer", "orders", "product" })
        assertTrue(read(mwp).contains("<name>MAPSTORE." + table + "</name>"), read(mwp));
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor("store");
    }
  }
}
