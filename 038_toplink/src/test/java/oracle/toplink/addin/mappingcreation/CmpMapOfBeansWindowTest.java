package oracle.toplink.addin.mappingcreation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbController;
import oracle.toplink.addin.ClosedMaps;
import oracle.toplink.addin.manager.MWJDeveloperMediator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EJB 2 CMP map of an EJB module's container-managed entity beans: New EJB > New CMP Entity Beans from Tables...
 * writes the beans of a table and the map toplink-ejb-jar, which holds the EJB 2.0 CMP persistence, the connection's
 * login and the bean's descriptor; on a module whose ejb-jar.xml lists beans of the user's, File > New > TopLink
 * Object-Relational Map (EJB 2 CMP) writes the map with the platform and connection picked, no error shown. Such a map
 * opened again after a restart keeps its beans' CMP fields mapped, and their query keys are offered in a named
 * query's expression builder.
 */
@ExtendWith(ClosedMaps.class)
class CmpMapOfBeansWindowTest
{
  @TempDir
  File dir;

  @Test
  void cmpMapsHoldTheBeansOfTheirModule() throws Exception
  {
    WindowUser.start();
    String url = depotTable();
    try
    {
      File map = beansOfItem("Cellar");
      assertTrue(read(map).contains("<ejb-persistence-type>EJB 2.0 CMP</ejb-persistence-type>") && read(map).contains(url), read(map));
      assertFalse(WindowUser.menuItem("File", "New", "TopLink Object-Relational Map (EJB 2 CMP)").isEnabled());

      File stall = ejbProject("Stall");
      write(stall, "src/META-INF/ejb-jar.xml", "<?xml version=\"1.0\"?>\n"
        + "<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\"><enterprise-beans><entity>\n"
        + "<ejb-name>Stand</ejb-name><local-home>stall.StandLocalHome</local-home><local>stall.StandLocal</local>\n"
        + "<ejb-class>stall.StandBean</ejb-class><persistence-type>Container</persistence-type>\n"
        + "<prim-key-class>java.lang.String</prim-key-class><reentrant>false</reentrant><cmp-version>2.x</cmp-version>\n"
        + "<abstract-schema-name>Stand</abstract-schema-name><cmp-field><field-name>code</field-name></cmp-field>\n"
        + "<primkey-field>code</primkey-field></entity></enterprise-beans></ejb-jar>\n");
      write(stall, "src/stall/StandBean.java", "package stall;\n\nimport javax.ejb.EntityBean;\n\n"
        + "public abstract class StandBean implements EntityBean\n{\n  public abstract String getCode();\n\n  public abstract void setCode(String code);\n}\n");
      write(stall, "src/stall/StandLocal.java", "package stall;\n\npublic interface StandLocal extends javax.ejb.EJBLocalObject\n{\n  String getCode();\n}\n");
      write(stall, "src/stall/StandLocalHome.java", "package stall;\n\npublic interface StandLocalHome extends javax.ejb.EJBLocalHome\n{\n"
        + "  StandLocal findByPrimaryKey(String code) throws javax.ejb.FinderException;\n}\n");
      open(stall);
      WindowUser.select("Application1.jws", "Stall.jpr");
      WindowUser.menu("File", "New", "TopLink Object-Relational Map (EJB 2 CMP)");
      Window cmpMap = WindowUser.dialog("Create Object-Relational Map");
      pickIn(cmpMap, "MySQL");
      pickIn(cmpMap, "depot");
      WindowUser.press(cmpMap, "OK");
      WindowUser.closed(cmpMap);
      File stallMap = new File(dir, "Stall/toplink/toplink-ejb-jar/toplink-ejb-jar.mwp");
      WindowUser.waitFor(() -> read(stallMap).contains(url), "the map's login in " + stallMap);
      assertTrue(read(stallMap).contains("<platform-name>MySQL</platform-name>")
                 && read(stallMap).contains("<ejb-persistence-type>EJB 2.0 CMP</ejb-persistence-type>")
                 && read(stallMap).contains("stall.StandBean"), read(stallMap));
      // the wizard opens the map in its editor after writing it: its structure shows the bean's package
      WindowUser.path("toplink-ejb-jar", "stall");
    }
    finally
    {
      // the connection store is the tests' (their system directory): the other tests' connections stay as they were
      ConnectionManager.getInstance().removeConnectionDescriptor("depot");
    }
  }

  @Test
  void aReopenedCmpMapKeepsItsBeansDirectMappings() throws Exception
  {
    WindowUser.start();
    depotTable();
    try
    {
      beansOfItem("Larder");
      File bean = new File(dir, "Larder/toplink/toplink-ejb-jar/descriptor/larder.ItemBean.EJBDescriptor.xml");
      WindowUser.waitFor(() -> read(bean).contains("<field-name>label</field-name>"), "label mapped in " + bean);
      // a restart: the project saved, it and its map read again from disk
      WindowUser.select("Application1.jws", "Larder.jpr");
      WindowUser.menu("File", "Save");
      WindowUser.select("Application1.jws");
      WindowUser.onEdt(() -> {
        Project larder = (Project) NodeFactory.find(URLFactory.newFileURL(new File(dir, "Larder/Larder.jpr")));
        MWJDeveloperMediator.instance().closeTopLinkProjects(larder);
        NodeFactory.uncache(larder.getURL());
        return null;
      });
      open(new File(dir, "Larder"));
      WindowUser.doubleClick("Application1.jws", "Larder.jpr", "toplink-ejb-jar");
      // the CMP field label is still mapped direct to its column
      WindowUser.select("toplink-ejb-jar", "larder", "larder.ItemBean", "label");
      assertTrue(WindowUser.onEdt(() -> WindowUser.all(Ide.getMainWindow(), JLabel.class).stream()
        .anyMatch(l -> l.isShowing() && "Database Field:".equals(l.getText()))), "label's direct to field page");
      // and its query key is offered in a named query's expression builder
      WindowUser.select("toplink-ejb-jar", "larder", "larder.ItemBean");
      WindowUser.tab("Queries");
      WindowUser.press(Ide.getMainWindow(), "Add...");
      Window add = WindowUser.dialog("Add");
      JTextComponent name = WindowUser.onEdt(() -> WindowUser.all(add, JTextComponent.class).stream()
        .filter(t -> t.isShowing() && t.isEditable()).findFirst().get());
      WindowUser.onEdt(name::requestFocusInWindow);
      WindowUser.type(name, "byLabel");
      WindowUser.press(add, "OK");
      WindowUser.closed(add);
      WindowUser.tab("Format");
      WindowUser.press(Ide.getMainWindow(), "Edit...");
      Window builder = WindowUser.dialog("Expression Builder");
      WindowUser.press(builder, "Add...");
      WindowUser.pick(builder, "Query Key:", "label");
      WindowUser.press(builder, "Cancel");
      WindowUser.closed(builder);
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor("depot");
    }
  }

  /** New CMP Entity Beans from Tables... on project's ejb-jar.xml, of the table item: the map written (its file). */
  private File beansOfItem(String project) throws Exception
  {
    open(ejbProject(project));
    WindowUser.click(item(WindowUser.rightClick("Application1.jws", project + ".jpr", "ejb-jar.xml"),
                          EjbController.NEW_CMP_ENTITIES_FROM_TABLES_CMD_ID));
    Window wizard = WindowUser.windowShowing("Next >");
    pickIn(wizard, "depot");
    WindowUser.choose(wizard, "item");
    WindowUser.press(wizard, ">");
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    File map = new File(dir, project + "/toplink/toplink-ejb-jar/toplink-ejb-jar.mwp");
    String bean = project.toLowerCase() + ".ItemBean";
    WindowUser.waitFor(() -> read(map).contains(bean), "the bean's descriptor in " + map);
    return map;
  }

  /** The connection "depot" to the tests' database, whose schema depot holds the table item; its URL. */
  private static String depotTable() throws Exception
  {
    Properties props = new Properties();
    try (InputStream in = CmpMapOfBeansWindowTest.class.getResourceAsStream("/toplink-test.properties"))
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
      st.execute("DROP SCHEMA IF EXISTS depot CASCADE");
      st.execute("CREATE SCHEMA depot");
      st.execute("CREATE TABLE depot.item (code varchar(10) PRIMARY KEY, label varchar(40))");
    }
    ConnectionDescriptor depot = new ConnectionDescriptor("depot", "JDBC");
    depot.put("URL", server + props.getProperty("database"));
    depot.put("username", props.getProperty("user"));
    depot.put("password", props.getProperty("password"));
    depot.put("JdbcDriver", "org.postgresql.Driver");
    ConnectionManager.getInstance().putConnectionDescriptor("depot", depot);
    return server + props.getProperty("database");
  }

  /** The folder of name.jpr, an EJB module whose Java sources are in src (its ejb-jar.xml there). */
  private File ejbProject(String name) throws Exception
  {
    File folder = new File(dir, name);
    new File(folder, "src").mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(folder, name + ".jpr")));
    ProjectContent.initializeContentSets(project);
    oracle.ide.model.Node ejbJar = EjbAppManager.findOrCreateEjbJarNode(project, EjbAppManager.getDefaultEjbVersion());
    ejbJar.save();
    project.save();
    NodeFactory.uncache(project.getURL());
    NodeFactory.uncache(ejbJar.getURL());
    return folder;
  }

  private static void write(File folder, String path, String text) throws Exception
  {
    File file = new File(folder, path);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
  }

  private static void open(File folder) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", new File(folder, folder.getName() + ".jpr").getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  /** Picks item from the drop-down of the last combo box of the window that lists it. */
  private static void pickIn(Window w, String item) throws Exception
  {
    JComboBox box = WindowUser.onEdt(() -> WindowUser.all(w, JComboBox.class).stream()
      .filter(b -> java.util.stream.IntStream.range(0, b.getItemCount()).anyMatch(i -> item.equals(String.valueOf(b.getItemAt(i)))))
      .reduce((a, b) -> b).get());
    WindowUser.clickOn(box);
    WindowUser.choose(WindowUser.popup(), item);
  }

  /** The item of popup or of its submenus (opened as a user points at them) whose action is cmdId. */
  private static JMenuItem item(JPopupMenu popup, int cmdId) throws Exception
  {
    for (Component c : WindowUser.onEdt(popup::getComponents))
    {
      if (c instanceof JMenu)
      {
        JMenu menu = (JMenu) c;
        WindowUser.onEdt(() -> {
          MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] { popup, menu, menu.getPopupMenu() });
          return null;
        });
        WindowUser.idle();
        for (Component sub : WindowUser.onEdt(menu::getMenuComponents))
          if (sub instanceof JMenuItem && ((JMenuItem) sub).getAction() instanceof IdeAction
              && ((IdeAction) ((JMenuItem) sub).getAction()).getCommandId() == cmdId)
            return (JMenuItem) sub;
      }
    }
    assertNotNull(null, "the item of command " + cmdId);
    return null;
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
}
