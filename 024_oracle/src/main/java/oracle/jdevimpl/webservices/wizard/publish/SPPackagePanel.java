/*
 * Builds the stored procedure wizard's first page. Choosing a connection runs
 * ConnectionCBListener: it shows the wait cursor and hands the name to a thread, runPackageQuery
 * reads the packages through openConnection and queryPackages, and secondActionPerformed fills the
 * package combo with them. Picking a package then proposes a service name through setDefaultName,
 * unless the user has already taken the name over. Leaving the page runs updateModel, which checks
 * every field before writing any of them. openConnection and packageOf are static, and
 * SPProgramUnitsPanel reuses them so both pages agree on which units a package holds.
 */
package oracle.jdevimpl.webservices.wizard.publish;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.cm.JdbcConnectionWrapper;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.webservices.JAXRPCPlsqlModel;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.util.JavaXSDTypeMap;
import oracle.jdevimpl.webservices.util.MessageDialog;

/**
 * First page of the stored procedure publish wizard: the database connection, the database
 * package to publish, the name of the service (its generated wrapper class) and the Java package
 * of the generated classes. Choosing a connection reads its packages in a background thread.
 */
public class SPPackagePanel extends JPanel
{
  /**
   * Shared with the later pages: this page reads the model's connection, package and names when it
   * is built and writes them back in updateModel.
   */
  private final JAXRPCPlsqlModel m_model;

  private final JComboBox m_connectionCombo = new JComboBox();
  private final JComboBox m_packageCombo = new JComboBox();
  private final JTextField m_serviceName = new JTextField();
  private final JTextField m_javaPackageName = new JTextField();
  private final JButton m_browseButton = new JButton();

  /**
   * True once the service name no longer follows the database package, either because the model
   * already named a wrapper class or through setDefaultNameChanged; while it is false,
   * setDefaultName overwrites the field.
   */
  private boolean m_defaultNameChanged;
  private boolean m_defaultPackageChanged;
  /**
   * The connection whose packages the package combo now lists; only secondActionPerformed sets it,
   * and choosing that connection again starts no new query.
   */
  private String m_lastConnection;

  public SPPackagePanel(JAXRPCPlsqlModel model, boolean fixedProject, JavaXSDTypeMap typeMap)
  {
    m_model = model;

    // Only connections of the database class are offered.
    String[] names = ConnectionManager.getInstance().getConnectionNamesForClass("CLASS_DATABASE");
    for (int i = 0; i < names.length; i++)
      m_connectionCombo.addItem(names[i]);
    // Adding the first item to an empty combo selects it, so the selection is cleared to start
    // with no connection chosen; the listener is added afterwards, so filling the combo starts no
    // query.
    m_connectionCombo.setSelectedItem(null);
    m_connectionCombo.addActionListener(new ConnectionCBListener());
    // Every package selection, including one the combo makes by itself while it is refilled,
    // proposes a service name.
    m_packageCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setDefaultName();
      }
    });

    if (model.getWrapperClassName() != null)
      m_serviceName.setText(JotNames.getShortClassName(model.getWrapperClassName()));
    // With no Java package in the model, the project's default package is offered instead.
    String javaPackage = model.getJavaPackage();
    if (javaPackage == null && model.getTargetProject() != null)
      javaPackage = JavaProject.getInstance(model.getTargetProject()).getDefaultPackage();
    if (javaPackage != null)
      m_javaPackageName.setText(javaPackage);
    // A wrapper class already in the model counts as a name the user chose, so setDefaultName
    // leaves it alone.
    m_defaultNameChanged = model.getWrapperClassName() != null;
    m_defaultPackageChanged = model.getJavaPackage() != null;
    m_serviceName.getDocument().addDocumentListener(new SPPackagePanel$1(this));
    m_javaPackageName.getDocument().addDocumentListener(new SPPackagePanel$3(this));
    m_browseButton.addActionListener(new SPPackagePanel$2(this));

    JLabel connectionLabel = new JLabel();
    JLabel packageLabel = new JLabel();
    JLabel nameLabel = new JLabel();
    JLabel javaPackageLabel = new JLabel();
    ResourceUtils.resLabel(connectionLabel, m_connectionCombo, WebServicesArb.getString(WebServicesArb.CHOOSE_DB_CONN));
    ResourceUtils.resLabel(packageLabel, m_packageCombo, WebServicesArb.getString(WebServicesArb.CHOOSE_DB_PACK));
    ResourceUtils.resLabel(nameLabel, m_serviceName, WebServicesArb.getString(WebServicesArb.WEB_SERVICE_URI));
    ResourceUtils.resLabel(javaPackageLabel, m_javaPackageName, WebServicesArb.getString(WebServicesArb.JAVA_PACKAGE_NAME));
    m_browseButton.setText("...");

    LayoutBuilder builder = new LayoutBuilder();
    builder.add(connectionLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_connectionCombo, LayoutBuilder.CONTROL_INSETS, 2, false, true);
    builder.nl();
    builder.add(packageLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_packageCombo, LayoutBuilder.CONTROL_INSETS, 2, false, true);
    builder.nl();
    builder.add(nameLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_serviceName, LayoutBuilder.CONTROL_INSETS, 2, false, true);
    builder.nl();
    builder.add(javaPackageLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_javaPackageName, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.add(m_browseButton, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.nl();
    builder.addToPanel(this);

    // Done last, after the listener is attached, so selecting the model's connection starts the
    // package query for it while the page is built.
    if (model.getDBConnection() != null)
      m_connectionCombo.setSelectedItem(model.getDBConnection());
  }

  public JComponent getDefaultComponent()
  {
    return m_connectionCombo;
  }

  /** Leaving the page puts its input into the model; input that is not valid keeps the page. */
  public WizardValidateListener getValidationListener()
  {
    return new WizardValidateListener()
    {
      public void wizardValidatePage(WizardEvent e)
      {
        if (!updateModel())
          e.cancel();
      }
    };
  }

  /** When the page is shown again, it shows the connection the model holds. */
  public WizardListener getSelectionListener(final WizardPage page)
  {
    return new WizardAdapter()
    {
      public void wizardSelectionChanged(WizardEvent e)
      {
        // Any action event this fires reaches ConnectionCBListener, which returns at once when
        // that connection's packages are already listed.
        if (e.getPage() == page && m_model.getDBConnection() != null)
          m_connectionCombo.setSelectedItem(m_model.getDBConnection());
      }
    };
  }

  public Project getTargetProject()
  {
    return m_model.getTargetProject();
  }

  /**
   * Writes the connection, package, wrapper class and Java package into the model; false (with a
   * message) when one is missing or the names are not valid Java names.
   */
  public boolean updateModel()
  {
    // The combo holds only connection names; null means none was chosen.
    String connection = (String) m_connectionCombo.getSelectedItem();
    if (connection == null)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.CONNECTION_ERROR_TITLE), WebServicesArb.getString(WebServicesArb.NO_CONNECTION_SUPPLIED));
      return false;
    }
    String dbPackage = (String) m_packageCombo.getSelectedItem();
    if (dbPackage == null)
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.NO_PACKAGE_CHOSEN));
      return false;
    }
    // Surrounding blanks are dropped before the check, and the trimmed text is what goes into the
    // model.
    String name = m_serviceName.getText().trim();
    if (!JotNames.isValidIdentifier(name))
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.INVALID_URI_SHORT), WebServicesArb.getString(WebServicesArb.INVALID_URI));
      return false;
    }
    String javaPackage = m_javaPackageName.getText().trim();
    // An empty Java package passes and is stored as the empty string.
    if (javaPackage.length() > 0 && !JotNames.isValidClassName(javaPackage))
    {
      MessageDialog.showMessageDialog(this, WebServicesArb.getString(WebServicesArb.ILLEGAL_PACKAGE_NAME));
      return false;
    }
    // Reached only when every check passed, so a rejected page leaves the model as it was.
    m_model.setDBConnection(connection);
    m_model.setDBPackage(dbPackage);
    m_model.setJavaPackage(javaPackage);
    m_model.setWrapperClassName(JotNames.getClassName(javaPackage, name));
    return true;
  }

  /**
   * The database packages the connection holds, sorted: a driver that reports packages gives their
   * names as the catalog of their program units; on one that has none (its catalog is the
   * database), the schemas holding program units group them instead.
   */
  public static String[] queryPackages(Connection conn) throws SQLException
  {
    // A TreeSet sorts the names and keeps a single copy of a package that holds many units.
    TreeSet names = new TreeSet();
    // The connection's own catalog lets packageOf tell a catalog value that names the database
    // from one that names a package.
    String database = conn.getCatalog();
    // Null catalog and schema patterns with "%" ask for every procedure the driver reports;
    // try-with-resources closes the result set even when reading fails.
    try (ResultSet rs = conn.getMetaData().getProcedures(null, null, "%"))
    {
      while (rs.next())
      {
        // Example with catalog ORCL: (EMP_PKG, HR) gives EMP_PKG, while (null, HR) and (ORCL, HR)
        // both give HR; a unit with no catalog and no schema gives null and is skipped.
        String pkg = packageOf(database, rs.getString("PROCEDURE_CAT"), rs.getString("PROCEDURE_SCHEM"));
        if (pkg != null)
          names.add(pkg);
      }
    }
    return (String[]) names.toArray(new String[names.size()]);
  }

  /** The package a program unit of that catalog and schema belongs to (see queryPackages). */
  static String packageOf(String database, String catalog, String schema)
  {
    // Gives null only when the catalog is null or equals the database and the schema is null as
    // well.
    return catalog == null || catalog.equals(database) ? schema : catalog;
  }

  /** The JDBC connection of a connection name; null when there is no such connection. */
  static Connection openConnection(String connectionName) throws Exception
  {
    // A connection that exists but is not a JDBC connection also gives null.
    ConnectionWrapper cw = ConnectionManager.getInstance().getConnection(connectionName);
    return cw instanceof JdbcConnectionWrapper ? ((JdbcConnectionWrapper) cw).getJdbcConnection() : null;
  }

  /** The service name follows the chosen database package until the user types one. */
  private void setDefaultName()
  {
    String pkg = (String) m_packageCombo.getSelectedItem();
    // With no package chosen, or once the user has typed a name, the field keeps its text.
    if (pkg == null || m_defaultNameChanged)
      return;
    // Letters and digits are kept, any other character is dropped and capitalises the next one,
    // and the rest go to lower case. Example: EMP_MGMT_PKG gives EmpMgmtPkg; 1ST_PKG gives 1stPkg
    // and then _1stPkg, because an identifier can't start with a digit.
    StringBuffer sb = new StringBuffer();
    boolean upper = true;
    for (int i = 0; i < pkg.length(); i++)
    {
      char c = pkg.charAt(i);
      if (!Character.isLetterOrDigit(c))
      {
        upper = true;
        continue;
      }
      sb.append(upper ? Character.toUpperCase(c) : Character.toLowerCase(c));
      upper = false;
    }
    if (sb.length() > 0 && !Character.isJavaIdentifierStart(sb.charAt(0)))
      sb.insert(0, '_');
    m_serviceName.setText(sb.toString());
    m_defaultNameChanged = false;
  }

  /**
   * Reads the packages of a newly chosen connection in a background thread (with the wait
   * cursor); once read, they fill the package list.
   */
  class ConnectionCBListener implements ActionListener
  {
    /**
     * Set by runPackageQuery and read through isQuerySuccessful; false after any failure, so
     * m_packages holds this connection's packages only while it is true.
     */
    private boolean m_querySuccessful;
    /**
     * The packages read last; a failed query leaves the previous array in place.
     */
    private String[] m_packages;

    public void actionPerformed(ActionEvent e)
    {
      String newConnection = (String) m_connectionCombo.getSelectedItem();
      // With no choice, or with the connection already listed, no query is needed.
      if (newConnection == null || newConnection.equals(m_lastConnection))
        return;
      // The wait cursor is shown here and handed to the thread together with the connection name.
      WaitCursor waitCursor = new WaitCursor(SPPackagePanel.this);
      waitCursor.show();
      new SPPackagePanel$ConnectionCBListener$1(this, newConnection, waitCursor).start();
    }

    private void runPackageQuery(String newConnection)
    {
      // Cleared first, so the early return and the exception path both leave it false.
      m_querySuccessful = false;
      try
      {
        Connection conn = openConnection(newConnection);
        if (conn == null)
        {
          MessageDialog.showMessageDialog(SPPackagePanel.this, WebServicesArb.getString(WebServicesArb.CONNECTION_NOT_FOUND_SHORT),
            java.text.MessageFormat.format(WebServicesArb.getString(WebServicesArb.CONNECTION_NOT_FOUND), new Object[] { newConnection }));
          return;
        }
        m_packages = queryPackages(conn);
        m_querySuccessful = true;
      }
      catch (Exception ex)
      {
        MessageDialog.showMessageDialog(SPPackagePanel.this, WebServicesArb.getString(WebServicesArb.DB_ERROR_TITLE),
                                        WebServicesArb.getString(WebServicesArb.PU_QUERY_ERROR));
      }
    }

    private void secondActionPerformed(String newConnection)
    {
      // Recorded only here, so a connection whose packages were never listed is queried again when
      // it is chosen.
      m_lastConnection = newConnection;
      // Emptied first, so the combo shows only this connection's packages.
      m_packageCombo.removeAllItems();
      for (int i = 0; i < m_packages.length; i++)
        m_packageCombo.addItem(m_packages[i]);
      // The model's package is restored only when the model's connection is the one just listed;
      // otherwise the selection stays where the combo left it.
      if (newConnection.equals(m_model.getDBConnection()) && m_model.getDBPackage() != null)
        m_packageCombo.setSelectedItem(m_model.getDBPackage());
      // Proposes a name for whatever package is now selected.
      setDefaultName();
    }

    /**
     * These static forwarders let code outside the listener read its result and run its two steps:
     * runPackageQuery, then secondActionPerformed, whose use of m_packages is sound only when
     * isQuerySuccessful is true.
     */
    static boolean isQuerySuccessful(ConnectionCBListener listener)
    {
      return listener.m_querySuccessful;
    }

    static void secondActionPerformed(ConnectionCBListener listener, String newConnection)
    {
      listener.secondActionPerformed(newConnection);
    }

    static void runPackageQuery(ConnectionCBListener listener, String newConnection)
    {
      listener.runPackageQuery(newConnection);
    }
  }

  /**
   * Static accessors that give code outside this class the private flags and the Java package
   * field.
   */
  static void setDefaultNameChanged(SPPackagePanel panel, boolean changed)
  {
    panel.m_defaultNameChanged = changed;
  }

  static void setDefaultPackageChanged(SPPackagePanel panel, boolean changed)
  {
    panel.m_defaultPackageChanged = changed;
  }

  static JTextField getJavaPackageName(SPPackagePanel panel)
  {
    return panel.m_javaPackageName;
  }
}
