/*
 * The headless version of the entities-from-tables wizard. A callback set on WizardDialog plays
 * the user on the tables page. It picks the "wiz" connection, moves both tables to the chosen
 * list, renames the first bean and clicks the Finish button. CmpWizard is invoked on a project
 * with a source root and the ORION CMP provider. The generated ejb-jar.xml and orion-ejb-jar.xml
 * are then read from META-INF under that root.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.ejb.EjbAddin;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: CMP entities from tables, the wizard's tables page worked as a user does: a connection's
 * tables listed, two moved to the chosen list and one bean renamed, then on Finish the beans with
 * their ejb-jar.xml and orion-ejb-jar.xml entries.
 */
class CmpTablesWizardTest
{
  @TempDir
  Path dir;

  @AfterEach
  void noUser()
  {
    // Clears the callback so later tests do not get this test's headless user.
    WizardDialog.setHeadlessUser(null);
  }

  @Test
  void generatesTheEntitiesOfTheChosenTables() throws Exception
  {
    IdeTestStart.start();
    // wiz_emp references wiz_dept, so it is dropped first and created after it.
    TestDb.exec("DROP TABLE IF EXISTS wiz_emp", "DROP TABLE IF EXISTS wiz_dept",
                "CREATE TABLE wiz_dept (deptno INTEGER PRIMARY KEY, dname VARCHAR(30))",
                "CREATE TABLE wiz_emp (empno INTEGER PRIMARY KEY, ename VARCHAR(30), deptno INTEGER REFERENCES wiz_dept)");
    ConnectionManager.getInstance().putConnectionDescriptor("wiz", TestDb.descriptor("wiz"));
    Path src = Files.createDirectories(dir.resolve("hr/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("hr/hr.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.toFile()));
    EjbAppManager.getEjbModuleContainer(project).setCmpProvider(EjbAddin.ORION_PM_KEY);

    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      f.setSelectedIndex(0);
      CmpTablesPanel tables = (CmpTablesPanel) f.getTraversable(0);
      tables.connectionCombo.setSelectedItem("wiz");
      // Indexes are looked up by name because the list's order comes from the database.
      int dept = tables.availableTablesModel.indexOf("wiz_dept");
      int emp = tables.availableTablesModel.indexOf("wiz_emp");
      tables.availableTablesList.setSelectedIndices(new int[] { dept, emp });
      tables.moveToChosen();
      // The moved tables leave the available list, as shown for wiz_emp.
      assertFalse(tables.availableTablesModel.contains("wiz_emp"));
      tables.chosenTablesList.setSelectedIndex(0);
      // Index 0 of the chosen list is wiz_dept, whose default bean name is WizDept. wiz_emp keeps
      // its default, WizEmp.
      assertEquals("WizDept", tables.entityNameField.getText());
      tables.entityNameField.setText("Department");
      f.setSelectedIndex(1);
      // Every button whose text equals the wizard's finish text is clicked.
      for (javax.swing.AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // invoke must report true, which the headless run gets only through the Finish click above.
    assertTrue(new CmpWizard().invoke(new Context(null, project)));

    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<ejb-name>Department</ejb-name>") && ejbJar.contains("<ejb-name>WizEmp</ejb-name>"), ejbJar);
    String orion = Files.readString(src.resolve("META-INF/orion-ejb-jar.xml"));
    // The table is qualified with the "public" schema, and the data source name comes from the
    // connection name "wiz".
    assertTrue(orion.contains("table=\"public.wiz_emp\"") && orion.contains("data-source=\"jdbc/wizDS\""), orion);
  }

  /**
   * Collects every button below the container depth-first; a button's own children are not
   * searched.
   */
  private static java.util.List<javax.swing.AbstractButton> buttons(java.awt.Container c)
  {
    java.util.List<javax.swing.AbstractButton> found = new java.util.ArrayList<>();
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof javax.swing.AbstractButton)
        found.add((javax.swing.AbstractButton) child);
      else if (child instanceof java.awt.Container)
        found.addAll(buttons((java.awt.Container) child));
    }
    return found;
  }
}
