/*
 * Creates PostgreSQL schemas holding procedures and registers connection descriptors for them. The
 * first test drives the package page and then the program units page, both sharing one
 * JAXRPCPlsqlModel. The second test drives the PL/SQL service package page over a service through
 * a TraversableContext. Combo and list contents load in the background, so selections are made on
 * the event thread with invokeAndWait and results are polled with waitFor.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.xml.namespace.QName;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.controls.checkboxlist.CheckBoxListCellData;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.plsql.PLSQLPortType;
import oracle.jdeveloper.webservices.model.plsql.PLSQLWebService;
import oracle.jdeveloper.webservices.util.ProgramUnit;
import oracle.jdevimpl.webservices.wizard.jaxrpc.plsql.PLSQLPackagePanel;

import org.junit.jupiter.api.Test;

/**
 * The stored procedure publish wizard's first two pages against the tests' PostgreSQL database:
 * the connection's packages (schemas grouping the units here), then the package's program units,
 * an overloaded one shown without a check box.
 */
class SPPublishPagesTest
{
  @Test
  void choosesAConnectionAPackageAndItsPublishableUnits() throws Exception
  {
    // Dropping the schema first lets a rerun start clean. get_sal has an OUT parameter, and the
    // two area procedures form the overloaded pair that should get no check box.
    TestDb.exec("DROP SCHEMA IF EXISTS h7_pay CASCADE", "CREATE SCHEMA h7_pay",
                "CREATE PROCEDURE h7_pay.get_sal(emp int, OUT sal numeric) AS 'SELECT 100.0' LANGUAGE sql",
                "CREATE PROCEDURE h7_pay.area(a int) AS 'SELECT a * a' LANGUAGE sql",
                "CREATE PROCEDURE h7_pay.area(a int, b int) AS 'SELECT a * b' LANGUAGE sql");
    // The registered name doubles as the item selected in the connections combo below.
    ConnectionManager.getInstance().putConnectionDescriptor("h7db", TestDb.descriptor("h7db"));
    JAXRPCPlsqlModel model = new JAXRPCPlsqlModel();

    // page one: the connection's packages are read in the background, the name follows the package
    SPPackagePanel packagePanel = new SPPackagePanel(model, false, null);
    JComboBox connections = (JComboBox) packagePanel.getDefaultComponent();
    SwingUtilities.invokeAndWait(() -> connections.setSelectedItem("h7db"));
    JComboBox packages = (JComboBox) packagePanel.getComponent(3);
    // The package list arrives only after the background read, so the test waits until h7_pay is
    // in the combo's model.
    waitFor(() -> ((javax.swing.DefaultComboBoxModel) packages.getModel()).getIndexOf("h7_pay") >= 0);
    SwingUtilities.invokeAndWait(() -> packages.setSelectedItem("h7_pay"));
    assertTrue(packagePanel.updateModel());
    assertEquals("h7db", model.getDBConnection());
    assertEquals("h7_pay", model.getDBPackage());
    // The wrapper class name comes from the package name: h7_pay loses its underscore and each
    // part is capitalised, giving H7Pay.
    assertEquals("H7Pay", model.getWrapperClassName());

    // page two: the units, read when the page is shown; Select All checks the publishable ones only
    SPProgramUnitsPanel unitsPanel = new SPProgramUnitsPanel(model, null);
    // Wrapping the panel in a page and firing a selection event acts out the page being shown,
    // which is when the units are read.
    WizardPage page = new WizardPage(unitsPanel);
    unitsPanel.setPage(page);
    unitsPanel.init();
    unitsPanel.getSelectionListener(page).wizardSelectionChanged(new WizardEvent(this, page));
    JList list = (JList) unitsPanel.getDefaultComponent();
    // The test waits both for the three units and for the page allowing advance, so that loading
    // has fully finished.
    waitFor(() -> list.getModel().getSize() == 3 && page.canAdvance());
    ListModel rows = list.getModel();
    List<String> publishable = new ArrayList<String>();
    for (int i = 0; i < rows.getSize(); i++)
    {
      CheckBoxListCellData row = (CheckBoxListCellData) rows.getElementAt(i);
      ProgramUnit unit = (ProgramUnit) row.getUserObject();
      // The rule checked here is that a row has a check box exactly when its unit has no why-not
      // reason.
      assertEquals(unit.getWhyNotReason() == null, row.getHasCheckBox());
      if (row.getHasCheckBox())
        publishable.add(unit.toString());
      else
        assertEquals("area", unit.getName());
    }
    // A unit's text lists each parameter's mode with its database type name.
    assertEquals(List.of("get_sal(IN INT4, OUT NUMERIC)"), publishable);
    // With nothing checked, the page refuses to update the model.
    assertFalse(unitsPanel.updateModel());
    // The Select All handler is built directly on the panel and run with a null event, so this
    // only works while the handler ignores its event.
    SPProgramUnitsPanel$4 selectAll = new SPProgramUnitsPanel$4(unitsPanel);
    selectAll.actionPerformed(null);
    assertTrue(unitsPanel.updateModel());
    // Select All checked only the publishable unit, so the model publishes just get_sal.
    assertEquals(publishable, List.of(String.valueOf(model.getUnitsPublished().get(0))));
    assertNull(((ProgramUnit) model.getUnitsPublished().get(0)).getWhyNotReason());
  }

  /** The PL/SQL service wizard's package page: the same packages, the choice kept in the service's port type. */
  @Test
  void thePlsqlServiceWizardsPackagePageSetsThePortTypesConnectionAndPackage() throws Exception
  {
    TestDb.exec("DROP SCHEMA IF EXISTS h7_hr CASCADE", "CREATE SCHEMA h7_hr",
                "CREATE PROCEDURE h7_hr.hire(emp int) AS 'SELECT 1' LANGUAGE sql");
    ConnectionManager.getInstance().putConnectionDescriptor("h7hr", TestDb.descriptor("h7hr"));
    PLSQLWebService service = new PLSQLWebService();
    service.addPortType(new PLSQLPortType(new QName("urn:h7", "Hr")));
    TraversableContext context = new TraversableContext();
    context.put(WebService.class.getName(), service);
    PLSQLPackagePanel page = new PLSQLPackagePanel(Boolean.FALSE, Boolean.FALSE);
    page.onEntry(context);
    // Leaving the page before any connection or package is chosen must be refused.
    assertThrows(TraversalException.class, () -> page.onExit(context));

    // Children 1 and 3 are the connection and package combos.
    JComboBox connections = (JComboBox) page.getComponent(1);
    JComboBox packages = (JComboBox) page.getComponent(3);
    SwingUtilities.invokeAndWait(() -> connections.setSelectedItem("h7hr"));
    waitFor(() -> ((javax.swing.DefaultComboBoxModel) packages.getModel()).getIndexOf("h7_hr") >= 0);
    SwingUtilities.invokeAndWait(() -> packages.setSelectedItem("h7_hr"));
    page.onExit(context);
    assertEquals("h7hr", service.getDefaultPortType().getDBConnection());
    assertEquals("h7_hr", service.getDefaultPortType().getDBPackage());
    // Closes the service's database connections so they are not left open after the test.
    service.closeConnections();
  }

  /**
   * Polls up to 200 times at 50 ms each, about ten seconds. Each round also runs an empty task on
   * the event thread, so that results posted by background loading get applied before the next
   * check. The final assertion fails the test if the condition never became true.
   */
  private static void waitFor(BooleanSupplier condition) throws Exception
  {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
    {
      Thread.sleep(50);
      SwingUtilities.invokeAndWait(() -> { });
    }
    assertTrue(condition.getAsBoolean());
  }
}
