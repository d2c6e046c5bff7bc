/*
 * Builds a project with a data-sources.xml and adds a named connection pool, plus a managed and a
 * native data source, to its model. The DataSourcesEditor's pages are then driven through an
 * MDDPanel without a window. A listener records every page the panel enters, so the first entry is
 * the top page and the last is the page for the most recently selected tree path. The test ticks a
 * check box on the top page and types a connection limit into the pool's page. After onExit it
 * checks the pool and the settings held in the data namespace, then commits and saves the node to
 * find the attribute in the file.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionPool;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.WholeNumberTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data-sources editor of a project's data-sources.xml opens with a page for each kind of data
 * source: its top page keeps the synchronisation settings, and the connection pool's first tab
 * writes the pool's connection limit into the file.
 */
class DataSourcesEditorPagesTest
{
  @TempDir
  Path dir;

  @Test
  void connectionPoolTabAndSettingsPageReachTheModel() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("shop"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(projectDir.resolve("src").toFile()));
    DataSourcesNode node = DataSourcesNode.findOrCreateIn(project, true, false);
    DataSources model = node.getDataSources();
    ConnectionPool pool = model.createConnectionPool();
    pool.setName("pool1");
    model.getDataSources().add(pool);
    // a managed and a native data source beside it: the tree holds their pages too
    model.getDataSources().add(model.createManagedDataSource());
    model.getDataSources().add(model.createNativeDataSource());

    DataSourcesEditor editor = new DataSourcesEditor(node, model, project, null);
    Namespace data = new Namespace();
    // The model is placed under the editor's own data key before scatterData, and the same
    // namespace is later handed to the panel.
    data.put(editor.getDataKey(), model);
    editor.scatterData(data);
    MDDPanel mdd = new MDDPanel(editor.getNavigables());
    List<Component> pages = new ArrayList<Component>();
    // Pages are collected in the order they are entered; the test uses only the first and the
    // last.
    mdd.addMDDListener(new MDDAdapter()
    {
      public void traversableEntered(MDDEvent e)
      {
        pages.add((Component) e.getTraversable());
      }
    });
    TraversableContext tc = new TraversableContext(data);
    mdd.onEntry(tc);
    assertTrue(pages.get(0) instanceof DataSourcesPanel);
    List<Component> boxes = new ArrayList<Component>();
    // Check boxes are gathered depth first, so index 3 is the fourth box in component order; the
    // test expects it to be the auto-sync setting asserted at the end.
    collect(pages.get(0), javax.swing.JCheckBox.class, boxes);
    ((javax.swing.JCheckBox) boxes.get(3)).setSelected(true);

    // The path is built from DsArb resource strings, the second formatted with the pool's name
    // pool1.
    mdd.setTree1SelectionPath(new String[] { DsArb.getString(DsArb.DATA_SOURCES_NAV),
      DsArb.format(DsArb.CONN_POOL_A_PANEL_NAV_TYPE, "pool1") });
    List<Component> numbers = new ArrayList<Component>();
    // After the selection, the last page entered is the pool's page, and its seventh whole-number
    // field (index 6) is the one expected to hold the connection limit.
    collect(pages.get(pages.size() - 1), WholeNumberTextField.class, numbers);
    ((WholeNumberTextField) numbers.get(6)).setText("25");
    // The typed values are checked on the model only after the panel is left.
    mdd.onExit(tc);

    // getMaxConnections is compared as a boxed Integer, so the expected value is boxed too.
    assertEquals(Integer.valueOf(25), pool.getMaxConnections());
    assertTrue(DataSourcesSettings.getSettings(data).isAutoSyncOnRunOrDeploy());
    // The model change reaches the file only after commit copies it into the node's text and save
    // writes it to disk.
    node.commit();
    node.save();
    String xml = Files.readString(Path.of(node.getURL().getPath()));
    assertTrue(xml.contains("max-connections=\"25\""), xml);
  }

  /**
   * Depth-first walk that adds every component of the given kind, including c itself, in child
   * order.
   */
  private static void collect(Component c, Class<?> kind, List<Component> found)
  {
    if (kind.isInstance(c))
      found.add(c);
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        collect(child, kind, found);
  }
}
