/*
 * Lets the user pick a database connection and one of its PL/SQL packages, and stores both in the
 * service's default port type. Choosing a connection makes ConnectionCBListener start a
 * PackageQueryThread under a wait cursor. runPackageQuery reads the package names into the
 * listener, and secondActionPerformed puts them into the package list. onEntry must run before any
 * query can start, since the listener does nothing while m_model is null. onExit refuses to leave
 * until both lists have a choice.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.plsql;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.ide.controls.WaitCursor;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.plsql.PLSQLPortType;
import oracle.jdeveloper.webservices.model.plsql.PLSQLWebService;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.MessageDialog;
import oracle.jdevimpl.webservices.wizard.publish.SPPackagePanel;

/**
 * The database connection and package page of the PL/SQL web service wizard. Choosing a
 * connection reads its packages in a background thread (PackageQueryThread).
 */
public class PLSQLPackagePanel extends DefaultTraversablePanel
{
  private final JComboBox m_connectionCombo = new JComboBox();
  private final JComboBox m_packageCombo = new JComboBox();
  private PLSQLWebService m_model;
  /**
   * The connection whose packages the package list holds; choosing it again starts no new query.
   */
  private String m_lastConnection;

  public PLSQLPackagePanel(Boolean modelSupplied, Boolean projectFixed)
  {
    setLayout(new GridLayout(0, 1, 0, 4));
    JLabel connectionLabel = new JLabel();
    JLabel packageLabel = new JLabel();
    ResourceUtils.resLabel(connectionLabel, m_connectionCombo, WebServicesArb.getString(WebServicesArb.CHOOSE_DB_CONN));
    ResourceUtils.resLabel(packageLabel, m_packageCombo, WebServicesArb.getString(WebServicesArb.CHOOSE_DB_PACK));
    add(connectionLabel);
    add(m_connectionCombo);
    add(packageLabel);
    add(m_packageCombo);
    String[] names = ConnectionManager.getInstance().getConnectionNamesForClass("CLASS_DATABASE");
    for (int i = 0; i < names.length; i++)
      m_connectionCombo.addItem(names[i]);
    // Adding the first name to an empty combo selects it, so the selection is cleared to leave no
    // connection chosen. The listener is added only afterwards, so filling the list starts no
    // query.
    m_connectionCombo.setSelectedItem(null);
    m_connectionCombo.addActionListener(new ConnectionCBListener());
  }

  /** Shows the service's connection and package; its connection's packages are read again. */
  public void onEntry(TraversableContext context)
  {
    super.onEntry(context);
    m_model = (PLSQLWebService) context.get(WebService.class.getName());
    PLSQLPortType pt = m_model.getDefaultPortType();
    // Selecting the saved connection fires the listener, which reads its packages unless they were
    // already read for that connection.
    if (pt != null && pt.getDBConnection() != null)
      m_connectionCombo.setSelectedItem(pt.getDBConnection());
  }

  /** A connection and a package must be chosen; they go into the service's port type. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    // Nothing is written to the port type unless both a connection and a package are chosen; the
    // first one missing decides the error.
    String connection = (String) m_connectionCombo.getSelectedItem();
    if (connection == null)
      throw new TraversalException(WebServicesArb.getString(WebServicesArb.NO_CONNECTION_SUPPLIED));
    String dbPackage = (String) m_packageCombo.getSelectedItem();
    if (dbPackage == null)
      throw new TraversalException(WebServicesArb.getString(WebServicesArb.NO_PACKAGE_CHOSEN));
    PLSQLPortType pt = m_model.getDefaultPortType();
    pt.setDBConnection(connection);
    pt.setDBPackage(dbPackage);
    super.onExit(context);
  }

  class ConnectionCBListener implements ActionListener
  {
    boolean m_querySuccessful;
    private String[] m_packages;

    public void actionPerformed(ActionEvent e)
    {
      String newConnection = (String) m_connectionCombo.getSelectedItem();
      // Returns early when no connection is chosen, when its packages are already listed, or
      // before onEntry has supplied the service.
      if (newConnection == null || newConnection.equals(m_lastConnection) || m_model == null)
        return;
      WaitCursor waitCursor = new WaitCursor(PLSQLPackagePanel.this);
      waitCursor.show();
      new PackageQueryThread(this, newConnection, waitCursor).start();
    }

    void runPackageQuery(String newConnection)
    {
      // Cleared first, so any failure leaves it false with m_packages untouched, whether the
      // connection is not found or the query throws; each failure is shown in a message dialog.
      m_querySuccessful = false;
      try
      {
        Connection conn = m_model.getConnection(newConnection);
        if (conn == null)
        {
          MessageDialog.showMessageDialog(PLSQLPackagePanel.this, WebServicesArb.getString(WebServicesArb.CONNECTION_NOT_FOUND_SHORT),
            java.text.MessageFormat.format(WebServicesArb.getString(WebServicesArb.CONNECTION_NOT_FOUND), new Object[] { newConnection }));
          return;
        }
        m_packages = SPPackagePanel.queryPackages(conn);
        m_querySuccessful = true;
      }
      catch (Exception ex)
      {
        MessageDialog.showMessageDialog(PLSQLPackagePanel.this, WebServicesArb.getString(WebServicesArb.DB_ERROR_TITLE),
                                        WebServicesArb.getString(WebServicesArb.PU_QUERY_ERROR));
      }
    }

    /**
     * Expects m_packages from a successful runPackageQuery. Adding to the emptied list selects the
     * first package, so the saved package replaces that choice only when it belongs to this
     * connection. For example, a service saved with connection A and package P shows P once A is
     * read, but shows the first of B's packages once B is read.
     */
    void secondActionPerformed(String newConnection)
    {
      m_lastConnection = newConnection;
      m_packageCombo.removeAllItems();
      for (int i = 0; i < m_packages.length; i++)
        m_packageCombo.addItem(m_packages[i]);
      PLSQLPortType pt = m_model.getDefaultPortType();
      if (pt != null && newConnection.equals(pt.getDBConnection()) && pt.getDBPackage() != null)
        m_packageCombo.setSelectedItem(pt.getDBPackage());
    }
  }
}
