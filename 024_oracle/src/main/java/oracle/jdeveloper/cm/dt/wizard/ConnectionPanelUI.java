package oracle.jdeveloper.cm.dt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Lets the user choose one named connection: those of a connection class ("CLASS_DATABASE") or
 * of one connection type ("JDBC"), optionally only Oracle ones.
 */
public class ConnectionPanelUI extends JPanel
{
  private final JLabel _prompt = new JLabel();
  private final JLabel _label = new JLabel();
  private final JComboBox _connections = new JComboBox();

  public ConnectionPanelUI(String type)
  {
    this(type, false);
  }

  public ConnectionPanelUI(String type, boolean oracleOnly)
  {
    super(new BorderLayout(0, 5));
    _type = type;
    _oracleOnly = oracleOnly;
    resetConnections();
    ResourceUtils.resLabel(_label, _connections, ConnectionArb.getString(ConnectionArb.LABEL_CONNECTION));
    JPanel box = new JPanel(new BorderLayout(5, 0));
    box.add(_label, BorderLayout.WEST);
    box.add(_connections, BorderLayout.CENTER);
    _prompt.setVisible(false);
    add(_prompt, BorderLayout.NORTH);
    add(box, BorderLayout.CENTER);
  }

  private final String _type;
  private final boolean _oracleOnly;

  /** Lists the connection manager's connections of the panel's kind anew. */
  public void resetConnections()
  {
    _connections.removeAllItems();
    ConnectionManager cm = ConnectionManager.getInstance();
    String[] names = _type.startsWith("CLASS_") ? cm.getConnectionNamesForClass(_type)
                                                 : cm.getConnectionNames();
    for (int i = 0; i < names.length; i++)
    {
      ConnectionDescriptor desc = cm.getConnectionDescriptor(names[i]);
      String connType = desc != null ? desc.getConnectionType() : null;
      if (!_type.startsWith("CLASS_") && !_type.equals(connType))
        continue;
      if (_oracleOnly && (connType == null || !connType.startsWith("ORACLE")))
        continue;
      _connections.addItem(names[i]);
    }
  }

  /** The chosen connection's name, or null when there is none to choose. */
  public String getConnectionName()
  {
    return (String)_connections.getSelectedItem();
  }

  public void setConnectionName(String connName)
  {
    if (connName != null)
      _connections.setSelectedItem(connName);
  }

  /** Shows prompt above the box labelled "Connection:"; null shows none. */
  public void setConnectionPrompt(String prompt)
  {
    ResourceUtils.resLabel(_prompt, _connections, prompt == null ? "" : prompt);
    _prompt.setVisible(prompt != null);
  }

  public Component getDefaultFocusComponent()
  {
    return _connections;
  }

  /**
   * Asks the user for a connection in a dialog, the given one chosen first; null when the user
   * cancels.
   */
  public static String getConnection(String title, String prompt, String connName, String type,
                                     boolean oracleOnly)
  {
    ConnectionPanelUI ui = new ConnectionPanelUI(type, oracleOnly);
    ui.setConnectionPrompt(prompt);
    ui.setConnectionName(connName);
    return OnePageWizardDialogFactory.runDialog(ui, ui.getDefaultFocusComponent(), title, 0, null)
           ? ui.getConnectionName() : null;
  }

  /** The list of connections to choose from. */
  public JComboBox getConnCombo()
  {
    return _connections;
  }
}
