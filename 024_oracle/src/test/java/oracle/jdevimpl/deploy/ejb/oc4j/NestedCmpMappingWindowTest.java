/*
 * Makes two tables in the test database, ref_office and ref_agent whose officeno refers to it, and
 * a project Agency with an ejb-jar.xml and the Orion CMP provider, saved and opened through File >
 * Open. The CMP wizard is driven from the ejb-jar.xml row to make beans for both tables; the OC4J
 * descriptor editor then sets the persistence type of RefAgent's nested refOffice mapping. After
 * File > Save the test waits for orion-ejb-jar.xml to hold that type inside the entity reference
 * to RefOffice, mapped to column officeno.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.ejb.EjbAddin;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.ejb.cmpwiz.CmpTablesPanel;
import oracle.jdevimpl.xml.DescriptorProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * New CMP Entity Beans from Tables... on two tables joined by a foreign key, then orion-ejb-jar.xml's
 * Properties...: the referring bean's mapping of the key, its entity reference's nested mapping on its
 * own page, its column changed, OK, File > Save writes it.
 */
class NestedCmpMappingWindowTest
{
  @TempDir
  File dir;

  @Test
  void nestedMappingOfTheWizardsEntityReferenceIsEdited() throws Exception
  {
    start();
    // Dropped first so each run starts from new tables; ref_agent goes before ref_office because
    // it refers to it.
    TestDb.exec("DROP TABLE IF EXISTS ref_agent", "DROP TABLE IF EXISTS ref_office",
                "CREATE TABLE ref_office (officeno INTEGER PRIMARY KEY, city VARCHAR(30))",
                "CREATE TABLE ref_agent (agentno INTEGER PRIMARY KEY, officeno INTEGER REFERENCES ref_office)");
    // The wizard's connection combo is set to this name below.
    ConnectionManager.getInstance().putConnectionDescriptor("refagency", TestDb.descriptor("refagency"));
    File jpr = new File(dir, "Agency/Agency.jpr");
    File src = new File(dir, "Agency/src");
    src.mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src)));
    // Saved so its row exists in the navigator; its context menu holds New EJB.
    EjbAppManager.findOrCreateEjbJarNode(project, EjbAppManager.getDefaultEjbVersion()).save();
    EjbAppManager.getEjbModuleContainer(project).setCmpProvider(EjbAddin.ORION_PM_KEY);
    // Saved before File > Open so the IDE reads these settings from disk.
    project.save();
    menu("File", "Open...");
    Window open = dialog("Open");
    fill(open, "File Name:", jpr.getPath());
    press(open, "Open");
    closed(open);

    click(popupItem(rightClick("Application1.jws", "Agency.jpr", "ejb-jar.xml"), "New EJB", "New CMP Entity Beans from Tables..."));
    Window wizard = windowShowing("Next >");
    // Swing components are read and changed on the event thread only.
    CmpTablesPanel tables = onEdt(() -> all(wizard, CmpTablesPanel.class).get(0));
    onEdt(() -> {
      tables.connectionCombo.setSelectedItem("refagency");
      return null;
    });
    // The table list fills only after the connection changes, so choosing waits for ref_agent to
    // appear.
    waitFor(() -> tables.availableTablesModel.contains("ref_agent"), "the connection's tables");
    choose(wizard, "ref_agent");
    // > moves the chosen table to the selected list, once for each table.
    press(wizard, ">");
    choose(wizard, "ref_office");
    press(wizard, ">");
    press(wizard, "Next >");
    press(wizard, "Finish");
    closed(wizard);

    popupMenu(rightClick("Application1.jws", "Agency.jpr", "orion-ejb-jar.xml"), "Properties...");
    Window editor = dialog("OC4J EJB Deployment Descriptor");
    // The path runs through bean RefAgent and its CMP field mappings to refOffice and its nested
    // mapping of the same name.
    select(editor, "Enterprise JavaBeans", "RefAgent", "CMP Field Mappings", "refOffice", "refOffice");
    DescriptorProject.type(editor, "Persistence Type:", "INTEGER");
    press(editor, "OK");
    closed(editor);

    // File > Save acts on the selected node, so the descriptor is selected first.
    select("Application1.jws", "Agency.jpr", "orion-ejb-jar.xml");
    menu("File", "Save");
    File orion = new File(src, "META-INF/orion-ejb-jar.xml");
    // Polls the file, since File > Save may finish after menu returns.
    waitFor(() -> read(orion).contains("persistence-type=\"INTEGER\""), "the nested mapping's type in " + orion);
    assertTrue(read(orion).matches("(?s).*<entity-ref home=\"RefOffice\">\\s*<cmp-field-mapping name=\"refOffice\" persistence-name=\"officeno\" persistence-type=\"INTEGER\"/>.*"), read(orion));
  }

  /**
   * Returns an empty string when the file can't be read yet, so waitFor keeps polling instead of
   * failing.
   */
  private static String read(File file)
  {
    try
    {
      return Files.readString(file.toPath());
    }
    catch (Exception e)
    {
      return "";
    }
  }
}
