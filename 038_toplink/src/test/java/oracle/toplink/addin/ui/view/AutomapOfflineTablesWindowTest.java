package oracle.toplink.addin.ui.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import java.util.List;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;

import oracle.ide.Ide;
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
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.mappings.MWSerializedMapping;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tables imported from a connection into the project's offline schema are the map's tables: a
 * descriptor's table and an attribute's direct-to-field mapping are set by hand in their editors,
 * Automap proposes the other descriptors' tables by name and maps a reference to another class as
 * a one-to-one through the table's foreign key, and the map saved keeps them; Automap alone maps
 * every field of the three classes.
 */
@ExtendWith(ClosedMaps.class)
class AutomapOfflineTablesWindowTest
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

  /** The connection "shop" to the test database (created when missing), whose schema mapshop holds customer, orders (referring to customer) and product. */
  private static void shopTables() throws Exception
  {
    Properties props = new Properties();
    try (InputStream in = AutomapOfflineTablesWindowTest.class.getResourceAsStream("/toplink-test.properties"))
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
      st.execute("DROP SCHEMA IF EXISTS mapshop CASCADE");
      st.execute("CREATE SCHEMA mapshop");
      st.execute("CREATE TABLE mapshop.customer (id integer PRIMARY KEY, name varchar(40))");
      st.execute("CREATE TABLE mapshop.orders (id integer PRIMARY KEY, customer_id integer REFERENCES mapshop.customer(id))");
      st.execute("CREATE TABLE mapshop.product (id integer PRIMARY KEY, name varchar(40))");
    }
    ConnectionDescriptor shop = new ConnectionDescriptor("shop", "JDBC");
    shop.put("URL", server + props.getProperty("database"));
    shop.put("username", props.getProperty("user"));
    shop.put("password", props.getProperty("password"));
    shop.put("JdbcDriver", "org.postgresql.Driver");
    ConnectionManager.getInstance().putConnectionDescriptor("shop", shop);
  }

  /** Picks item from the drop-down list of the chooser after the label in the main window's editor. */
  private static void pickFrom(String label, String item) throws Exception
  {
    JComboBox box = WindowUser.onEdt(() -> {
      boolean seen = false;
      for (java.awt.Component c : WindowUser.all(Ide.getMainWindow(), java.awt.Component.class))
      {
        if (c instanceof javax.swing.JLabel && c.isShowing() && label.equals(((javax.swing.JLabel) c).getText()))
          seen = true;
        else if (seen && c instanceof JComboBox && c.isShowing() && c.getWidth() > 0)
          return (JComboBox) c;
      }
      return null;
    });
    WindowUser.clickOn(WindowUser.all(box, javax.swing.JButton.class).get(0));
    JPopupMenu list = WindowUser.popup();
    WindowUser.choose(list, item);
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

  private File source(String project, String name, String body) throws Exception
  {
    File file = new File(dir, project + "/src/com/acme/" + name + ".java");
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), "package com.acme;\npublic class " + name + "\n{\n" + body + "}\n");
    return file;
  }

  /**
   * The project name, whose map mapName describes its classes Customer, Order (holding a Customer) and Product,
   * opened in the IDE with the connection's three tables imported into its offline schema MAPSHOP; returns the map
   * opened.
   */
  private MWProject mapOverImportedTables(String name, String mapName) throws Exception
  {
    WindowUser.start();
    shopTables();
    File jpr = new File(dir, name + "/" + name + ".jpr");
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    PathsConfiguration.getInstance(project).getJavaContentSet().getURLPath()
      .setEntries(new URLPath(URLFactory.newDirURL(new File(dir, name + "/src"))).asArray());
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source(name, "Customer", "  private int id;\n  private String name;\n"))));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source(name, "Order", "  private int id;\n  private Customer customer;\n"))));
    project.add(NodeFactory.findOrCreate(URLFactory.newFileURL(source(name, "Product", "  private int id;\n  private String name;\n"))));
    TopLinkProjectContext map = new TopLinkMapFactory().create(project, mapName);
    MWProject mwProject = map.getMwProject();
    mwProject.getRepository().refreshTypesNamed(Arrays.asList("com.acme.Customer", "com.acme.Order", "com.acme.Product").iterator());
    for (String type : new String[] { "com.acme.Customer", "com.acme.Order", "com.acme.Product" })
      mwProject.addDescriptorForType(mwProject.typeNamed(type));
    map.getProjectNode().save();
    project.save();
    MWJDeveloperMediator.instance().closeTopLinkProjects(project);
    NodeFactory.uncache(project.getURL());

    open(jpr);
    WindowUser.select("Application1.jws", name + ".jpr");
    // the connection's tables imported into the project's offline schema MAPSHOP
    WindowUser.menu("File", "New", "Schema");
    Window schema = WindowUser.dialog("Create Offline Schema");
    WindowUser.fill(schema, "Name:", "MAPSHOP");
    WindowUser.press(schema, "OK");
    WindowUser.closed(schema);
    WindowUser.popupMenu(WindowUser.rightClick("Application1.jws", name + ".jpr", "Offline Database Sources", "MAPSHOP"), "Import Database Objects");
    Window wizard = WindowUser.dialog("Import Offline Database Objects");
    WindowUser.press(wizard, "Next >");
    WindowUser.pick(wizard, "Select a database", "shop");
    WindowUser.press(wizard, "Next >");
    WindowUser.onEdt(() -> {
      JComboBox schemas = WindowUser.all(wizard, JComboBox.class).get(1); // the source schemas, above the objects
      for (int i = 0; i < schemas.getItemCount(); i++)
        if ("mapshop".equals(String.valueOf(schemas.getItemAt(i))))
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
    WindowUser.path("Application1.jws", name + ".jpr", "Offline Database Sources", "MAPSHOP", "orders");

    // the map opened
    File mwp = new File(dir, name + "/toplink/" + mapName + "/" + mapName + ".mwp");
    open(mwp);
    WindowUser.doubleClick("Application1.jws", name + ".jpr", mapName);
    // the map reads the offline schema's tables in the background
    MWProject opened = ((MWProjectNode) NodeFactory.find(URLFactory.newFileURL(mwp))).getTLProjectCtx().getMwProject();
    WindowUser.waitFor(() -> opened.getDatabase().getTableNamedAndIgnoreCase("MAPSHOP", "orders") != null, "the map's table orders");
    return opened;
  }

  /** Automap on the package com.acme of the map's Structure window, its wizard's proposals taken. */
  private static void automap(String mapName) throws Exception
  {
    WindowUser.popupMenu(WindowUser.rightClick(mapName, "com.acme"), "Automap");
    Window automap = WindowUser.dialog("Automap Wizard");
    for (int i = 0; i < 6 && WindowUser.onEdt(() -> enabled(automap, "Next >")); i++)
      WindowUser.press(automap, "Next >");
    WindowUser.press(automap, "Finish");
    WindowUser.closed(automap);
  }

  /** The automap wizard's tree showing now. */
  private static javax.swing.JTree rows(Window automap)
  {
    for (javax.swing.JTree tree : WindowUser.all(automap, javax.swing.JTree.class))
      if (tree.isShowing() && tree.getRowCount() > 0)
        return tree;
    return null;
  }

  /** The row under a row showing under whose state shows text, or -1. */
  private static int row(javax.swing.JTree tree, String under, String text)
  {
    for (int i = 0; i < tree.getRowCount(); i++)
    {
      javax.swing.tree.TreePath path = tree.getPathForRow(i);
      if (shows(path.getLastPathComponent(), text) && shows(path.getParentPath().getLastPathComponent(), under))
        return i;
    }
    return -1;
  }

  private static boolean shows(Object node, String text)
  {
    Object state = ((javax.swing.tree.DefaultMutableTreeNode) node).getUserObject();
    return state != null && ((oracle.toplink.workbench.model.state.ModelObjectState) state).getDisplayString().endsWith(text);
  }

  /** The boxes of the row's choosers, the row drawn as the tree draws it (in its renderer pane, at the row's bounds). */
  private static List<JComboBox> boxes(javax.swing.JTree tree, int row)
  {
    Object node = tree.getPathForRow(row).getLastPathComponent();
    java.awt.Component c = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, false, true, false, row, false);
    java.awt.Rectangle r = tree.getRowBounds(row);
    javax.swing.CellRendererPane pane = WindowUser.all(tree, javax.swing.CellRendererPane.class).get(0);
    pane.paintComponent(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics(), c, tree, r.x, r.y, r.width, r.height, true);
    List<JComboBox> boxes = WindowUser.all((java.awt.Container) c, JComboBox.class);
    pane.remove(c);
    return boxes;
  }

  /** How a box draws its choice. */
  private static javax.swing.JLabel shown(JComboBox box)
  {
    return (javax.swing.JLabel) box.getRenderer().getListCellRendererComponent(new javax.swing.JList(), box.getSelectedItem(), -1, false, false);
  }

  /** Clicks the row below the row of attribute under the row of owner, so that its choosers show; returns the tree. */
  private static javax.swing.JTree edit(Window automap, String owner, String attribute) throws Exception
  {
    javax.swing.JTree tree = WindowUser.onEdt(() -> rows(automap));
    WindowUser.onEdt(() -> {
      java.awt.Rectangle r = tree.getRowBounds(row(tree, owner, attribute) + 1);
      WindowUser.mouse(tree, r.x + r.width - 8, r.y + r.height / 2, 1, false);
      return null;
    });
    WindowUser.waitFor(() -> WindowUser.all(tree, JComboBox.class).stream().anyMatch(b -> b.isShowing()), "the row's chooser");
    return tree;
  }

  /** Picks item in the chooser of the row below the row of attribute under the row of owner. */
  private static void choose(Window automap, String owner, String attribute, String item) throws Exception
  {
    javax.swing.JTree tree = edit(automap, owner, attribute);
    JComboBox box = WindowUser.onEdt(() -> WindowUser.all(tree, JComboBox.class).stream().filter(b -> b.isShowing()).findFirst().get());
    if (!WindowUser.onEdt(box::isPopupVisible))
      WindowUser.clickOn(box.getComponent(0));
    WindowUser.choose(WindowUser.popup(), item);
  }

  /** Picks item from the list that the Browse... button of that row (a chooser of many choices) opens. */
  private static void browse(Window automap, String owner, String attribute, String item) throws Exception
  {
    WindowUser.press(edit(automap, owner, attribute), "Browse...");
    Window list = WindowUser.windowShowing("Select Desired Item");
    WindowUser.choose(list, item);
    WindowUser.press(list, "OK");
    WindowUser.closed(list);
  }

  /** The page's rows expanded: each within the dialog, each choice shown whole in its box (or in its place, where a choice is not to be changed). */
  private static void choicesShown(Window automap) throws Exception
  {
    WindowUser.waitFor(() -> rows(automap) != null, "the page's rows");
    WindowUser.onEdt(() -> {
      javax.swing.JTree tree = rows(automap);
      for (int i = 0; i < tree.getRowCount(); i++)
        tree.expandRow(i);
      return null;
    });
    WindowUser.idle();
    WindowUser.onEdt(() -> {
      javax.swing.JTree tree = rows(automap);
      assertTrue(tree.getPreferredSize().width <= tree.getParent().getWidth(), tree.getPreferredSize() + " in " + tree.getParent().getSize());
      int seen = 0;
      for (int i = 0; i < tree.getRowCount(); i++)
        for (JComboBox box : boxes(tree, i))
          if (box.getSelectedItem() != null && ++seen > 0)
            assertTrue(box.getWidth() - box.getComponent(0).getWidth() >= shown(box).getPreferredSize().width, shown(box).getText() + " in a box " + box.getWidth() + " wide");
      assertTrue(seen > 0, "no choice shown");
      return null;
    });
  }

  @Test
  void automapProposesTheImportedTableAndMapsTheForeignKeyAsOneToOne() throws Exception
  {
    try
    {
      MWProject opened = mapOverImportedTables("Market", "Sales");
      // by hand first: Product's table in its descriptor's editor, its name mapped direct to field in the attribute's
      WindowUser.onEdt(() -> {
        Ide.getMainWindow().setSize(1500, 950); // the editors' choosers need the room
        Ide.getMainWindow().validate();
        return null;
      });
      WindowUser.select("Sales", "com.acme", "com.acme.Product");
      pickFrom("Associated Table:", "MAPSHOP.product");
      WindowUser.select("Sales", "com.acme", "com.acme.Product", "name");
      WindowUser.choose(Ide.getMainWindow(), "Direct to Field");
      WindowUser.press(Ide.getMainWindow(), "Map As");
      WindowUser.select("Sales", "com.acme", "com.acme.Product", "name");
      pickFrom("Database Field:", "MAPSHOP.product.name");
      MWDirectToFieldMapping name = (MWDirectToFieldMapping) ((MWClassDescriptor) opened.getDescriptorForTypeNamed("com.acme.Product")).getMappingNamed("name");
      assertEquals("name", name.getField().getName());
      // each page shows every row's choice whole, also Product's table and name set by hand
      WindowUser.popupMenu(WindowUser.rightClick("Sales", "com.acme"), "Automap");
      Window automap = WindowUser.dialog("Automap Wizard");
      for (int page = 0; page < 3; page++)
      {
        WindowUser.press(automap, "Next >");
        choicesShown(automap);
      }
      WindowUser.press(automap, "Finish");
      WindowUser.closed(automap);

      MWClassDescriptor order = (MWClassDescriptor) opened.getDescriptorForTypeNamed("com.acme.Order");
      assertEquals("orders", order.getPrimaryTable().getShortName());
      MWOneToOneMapping customer = (MWOneToOneMapping) order.getMappingNamed("customer");
      assertEquals("com.acme.Customer", customer.getReferenceDescriptor().getMWClass().getName());
      assertTrue(customer.getReference() != null && customer.getReference().getTargetTable().getShortName().equals("customer"), String.valueOf(customer.getReference()));
      // the map saved from its row keeps them
      WindowUser.select("Application1.jws", "Market.jpr", "Sales");
      WindowUser.menu("File", "Save");
      File descriptor = new File(dir, "Market/toplink/Sales/descriptor/com.acme.Order.ClassDescriptor.xml");
      WindowUser.waitFor(() -> read(descriptor).contains("orders"), descriptor.getPath());
      assertTrue(read(descriptor).contains("<primary-table>MAPSHOP.orders</primary-table>")
                 && read(descriptor).contains("<reference-name>orders_customer_id_fkey</reference-name>"), read(descriptor));
      File product = new File(dir, "Market/toplink/Sales/descriptor/com.acme.Product.ClassDescriptor.xml");
      assertTrue(read(product).contains("<primary-table>MAPSHOP.product</primary-table>")
                 && read(product).contains("<field-table>MAPSHOP.product</field-table>\n               <field-name>name</field-name>"), read(product));
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor("shop");
    }
  }

  /**
   * Automap alone maps every field of Customer, Order and Product to the imported tables' columns (a table's fields
   * read from the offline database first), and the map saved lists the three tables.
   */
  @Test
  void automapMapsEveryFieldOfTheThreeClasses() throws Exception
  {
    try
    {
      MWProject opened = mapOverImportedTables("Stock", "Goods");
      WindowUser.waitFor(() -> opened.getDatabase().getTableNamedAndIgnoreCase("MAPSHOP", "product") != null, "the map's table product");
      automap("Goods");

      // the map saved from its row: each class's fields mapped to its table's columns, the map's table list holds the three
      WindowUser.select("Application1.jws", "Stock.jpr", "Goods");
      WindowUser.menu("File", "Save");
      String[][] fields = { { "Customer", "customer", "id", "name" }, { "Order", "orders", "id" }, { "Product", "product", "id", "name" } };
      for (String[] f : fields)
      {
        File descriptor = new File(dir, "Stock/toplink/Goods/descriptor/com.acme." + f[0] + ".ClassDescriptor.xml");
        WindowUser.waitFor(() -> read(descriptor).contains("<primary-table>MAPSHOP." + f[1] + "</primary-table>"), descriptor.getPath());
        for (int i = 2; i < f.length; i++)
          assertTrue(read(descriptor).contains("MAPSHOP." + f[1] + "</field-table>\n               <field-name>" + f[i] + "</field-name>"), read(descriptor));
      }
      File order = new File(dir, "Stock/toplink/Goods/descriptor/com.acme.Order.ClassDescriptor.xml");
      assertTrue(read(order).contains("<reference-name>orders_customer_id_fkey</reference-name>"), read(order));
      File mwp = new File(dir, "Stock/toplink/Goods/Goods.mwp");
      for (String table : new String[] { "customer", "orders", "product" })
        assertTrue(read(mwp).contains("<name>MAPSHOP." + table + "</name>"), read(mwp));
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor("shop");
    }
  }

  /**
   * Each page of the Automap wizard shows every row's choice whole; the one-to-one row shows its foreign key; a
   * mapping type, a database field and a type conversion's database type chosen on the pages are the ones Finish maps
   * and the map saved keeps.
   */
  @Test
  void automapPagesShowEachRowsChoiceAndMapTheOneChosen() throws Exception
  {
    try
    {
      MWProject opened = mapOverImportedTables("Quayside", "Cargo");
      WindowUser.waitFor(() -> opened.getDatabase().getTableNamedAndIgnoreCase("MAPSHOP", "product") != null, "the map's table product");
      WindowUser.popupMenu(WindowUser.rightClick("Cargo", "com.acme"), "Automap");
      Window automap = WindowUser.dialog("Automap Wizard");
      for (int page = 0; page < 3; page++)
      {
        WindowUser.press(automap, "Next >");
        choicesShown(automap);
        if (page == 1)
        {
          choose(automap, "Product", "name", "Serialized");
          choose(automap, "Product", "id", "Type Conversion");
        }
      }
      // the one-to-one's row, then the row of Customer's name given the column id
      javax.swing.JTree tree = WindowUser.onEdt(() -> rows(automap));
      assertEquals(Arrays.asList("Customer (com.acme)", "orders_customer_id_fkey"),
                   WindowUser.onEdt(() -> boxes(tree, row(tree, "Order", "customer") + 1).stream().map(b -> shown(b).getText()).collect(java.util.stream.Collectors.toList())));
      choose(automap, "Customer", "name", "MAPSHOP.customer.id");
      browse(automap, "Product", "id", "NString (oracle.toplink.oraclespecific)");
      WindowUser.press(automap, "Finish");
      WindowUser.closed(automap);
      MWDirectToFieldMapping name = (MWDirectToFieldMapping) ((MWClassDescriptor) opened.getDescriptorForTypeNamed("com.acme.Customer")).getMappingNamed("name");
      assertEquals("id", name.getField().getName());
      assertTrue(((MWClassDescriptor) opened.getDescriptorForTypeNamed("com.acme.Product")).getMappingNamed("name") instanceof MWSerializedMapping);
      // the map saved from its row: Product's id a type conversion to the database type chosen
      WindowUser.select("Application1.jws", "Quayside.jpr", "Cargo");
      WindowUser.menu("File", "Save");
      File product = new File(dir, "Quayside/toplink/Cargo/descriptor/com.acme.Product.ClassDescriptor.xml");
      WindowUser.waitFor(() -> read(product).contains("<database-type>"), product.getPath());
      assertTrue(read(product).contains("<database-type>oracle.toplink.oraclespecific.NString</database-type>"), read(product));
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor("shop");
    }
  }
}
