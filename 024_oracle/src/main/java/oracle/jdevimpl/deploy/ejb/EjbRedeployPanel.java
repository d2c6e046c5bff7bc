/*
 * Collects the application name and server connection needed to redeploy an EJB module, in a
 * dialog opened by getRedeployInfo. That method seeds a Namespace with the profile's current name
 * and default connection. onEntry reads those values from the context and fills the combo box with
 * the connection names of both redeploy types. onExit validates the choices and puts them back
 * under the same keys. Only when the dialog returns OK does getRedeployInfo copy them onto the
 * profile, so cancelling leaves the profile unchanged.
 */
package oracle.jdevimpl.deploy.ejb;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * Asks for what redeploying an EJB module needs: the name of the application holding it and a
 * connection (of the two kinds that redeploy an EJB module) to the application server.
 */
public class EjbRedeployPanel extends DefaultTraversablePanel
{
  /** The connection types that redeploy an EJB module (the JSR-88 ones). */
  private static final String[] REDEPLOY_TYPES = { "J2EE_1.4", "IAS_OPMN" };

  /**
   * These keys link getRedeployInfo to the panel's context, so both sides must use the same
   * strings.
   */
  private static final String APP_NAME_KEY = "ejb-redeploy-app-name";
  private static final String CONNECTION_KEY = "ejb-redeploy-connection";

  private final JTextField _appName = new JTextField(20);
  private final JComboBox _connection = new JComboBox();
  /**
   * Holds the failure from listing connections in the last onEntry, so onExit can report that
   * failure instead of the plain no-connection message.
   */
  private java.io.IOException _loadError;

  public EjbRedeployPanel()
  {
    setLayout(new GridBagLayout());
    // The hint takes both type names from REDEPLOY_TYPES, so the text follows the array.
    JTextArea hint = new JTextArea(EjbArb.format(EjbArb.EJB_REDEPLOY_CONN_CHOOSER_HINT, REDEPLOY_TYPES[0], REDEPLOY_TYPES[1]));
    hint.setEditable(false);
    hint.setLineWrap(true);
    hint.setWrapStyleWord(true);
    hint.setOpaque(false);
    JLabel label = new JLabel(EjbArb.getString(EjbArb.EJB_REDEPLOY_APP_NAME));
    label.setLabelFor(_appName);
    add(hint, new GridBagConstraints(0, 0, 2, 1, 1, 0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
    add(label, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    add(_appName, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    // The combo box spans both columns and has the only vertical weight on the page, so it takes
    // the spare height.
    add(_connection, new GridBagConstraints(0, 2, 2, 1, 1, 1, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Shows the panel for the profile; on OK the application name and the connection become the
   * profile's. False when cancelled.
   */
  public static boolean getRedeployInfo(EjbProfile profile)
  {
    Namespace data = new Namespace();
    data.put(APP_NAME_KEY, profile.getEnterpriseAppName());
    data.put(CONNECTION_KEY, profile.getDefaultConnection());
    TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), EjbArb.getString(EjbArb.EJB_REDEPLOY_TITLE),
      new EjbRedeployPanel(), data);
    // On cancel the method returns before touching the profile.
    if (!launcher.showDialog())
      return false;
    profile.setEnterpriseAppName((String) data.find(APP_NAME_KEY));
    profile.setDefaultConnection((String) data.find(CONNECTION_KEY));
    return true;
  }

  /** The names of the connections that can redeploy an EJB module. */
  static List getRedeployConnectionNames() throws java.io.IOException
  {
    List names = new ArrayList();
    ConnectionManager cm = ConnectionManager.getInstance();
    // Names are appended type by type in array order. A connection listed under both types would
    // appear twice.
    for (int i = 0; i < REDEPLOY_TYPES.length; i++)
      names.addAll(Arrays.asList(cm.getConnectionNames(REDEPLOY_TYPES[i], false)));
    return names;
  }

  public void onEntry(TraversableContext tc)
  {
    String appName = (String) tc.find(APP_NAME_KEY);
    _appName.setText(appName != null ? appName : "");
    // The items and the stored error are reset on every entry, so a retry reflects the connections
    // that exist now.
    _connection.removeAllItems();
    _loadError = null;
    try
    {
      List names = getRedeployConnectionNames();
      for (int i = 0; i < names.size(); i++)
        _connection.addItem(names.get(i));
    }
    catch (java.io.IOException e)
    {
      _loadError = e;
      e.printStackTrace();
    }
    // The stored connection is selected only after the list is filled, so a name among the listed
    // items becomes the selection.
    Object current = tc.find(CONNECTION_KEY);
    if (current != null)
      _connection.setSelectedItem(current);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    String appName = _appName.getText().trim();
    if (appName.length() == 0)
      throw new TraversalException(EjbArb.getString(EjbArb.EJB_REDEPLOY_ERROR_NO_APPNAME));
    Object connection = _connection.getSelectedItem();
    // With no selection, a load error is reported first, using its message or its toString when it
    // has no message. Only without a load error is the generic missing-connection message used.
    if (connection == null && _loadError != null)
      throw new TraversalException(_loadError.getMessage() != null ? _loadError.getMessage() : _loadError.toString());
    if (connection == null)
      throw new TraversalException(EjbArb.getString(EjbArb.EJB_REDEPLOY_ERROR_NO_CONN));
    // Values reach the context only after every check passes.
    tc.put(APP_NAME_KEY, appName);
    tc.put(CONNECTION_KEY, connection);
  }
}
