package oracle.jdevimpl.webdav.tool.connection;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdevimpl.webdav.HostUtil;
import oracle.jdevimpl.webdav.api.ConnectionDetails;
import oracle.jdevimpl.webdav.api.DAVResource;
import oracle.jdevimpl.webdav.api.WebDAVClientApi;
import oracle.jdevimpl.webdav.error.JDevWebDAVException;
import oracle.jdevimpl.webdav.model.WebDAVConnection;
import oracle.jdevimpl.webdav.model.WebDAVConnectionList;
import oracle.jdevimpl.webdav.nav.node.HostConnections;
import oracle.jdevimpl.webdav.nav.node.WebDAVConnectionNode;
import oracle.jdevimpl.webdav.nav.node.WebDAVNodeFactory;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * The Create WebDAV Connection dialog: name, URL location, e-mail address for locks, user name
 * and password. OK checks the entries and the location (it must answer as a WebDAV server)
 * before the connection is made and shown under the WebDAV connections node. The same dialog,
 * titled WebDAV Connection Properties, edits a connection.
 */
public class ConnectionDialog implements VetoableChangeListener
{
  public final JTextField m_name = new JTextField(30);
  public final JTextField m_url = new JTextField(30);
  public final JTextField m_email = new JTextField(30);
  public final JTextField m_user = new JTextField(30);
  public final JPasswordField m_password = new JPasswordField(30);

  private final ConnectionValidation m_validation = new ConnectionValidation();
  /** The node of the connection edited; null while a connection is created. */
  private WebDAVConnectionNode m_node;

  public ConnectionDialog()
  {
  }

  /**
   * Shows the dialog; true when the user created a connection.
   */
  public boolean createConnection()
  {
    return runDialog(WebDAVArb.CREATE_TITLE);
  }

  /**
   * Shows the node's connection in the dialog, filled from it; true when OK kept the changes.
   */
  public boolean editConnection(WebDAVConnectionNode node)
  {
    m_node = node;
    WebDAVConnection con = (WebDAVConnection) node.getData();
    m_name.setText(con.getName());
    m_url.setText(con.getStringURL());
    m_email.setText(con.getOwnerDetail());
    m_user.setText(con.getConnectionDetail().getUsername());
    m_password.setText(con.getConnectionDetail().getUserPassword());
    return runDialog(WebDAVArb.UPDATE_TITLE);
  }

  private boolean runDialog(int title)
  {
    JPanel panel = new JPanel(new GridLayout(0, 2, 6, 6));
    addRow(panel, WebDAVArb.CONNECTION_NAME, m_name);
    addRow(panel, WebDAVArb.CONNECTION_LOCATION, m_url);
    addRow(panel, WebDAVArb.CONNECTION_EMAIL, m_email);
    addRow(panel, WebDAVArb.CONNECTION_USERNAME, m_user);
    addRow(panel, WebDAVArb.CONNECTION_PASSWORD, m_password);

    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), WebDAVArb.getString(title),
                                       JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
    if (m_node != null)
      dialog.setDialogHeader(new JLabel(WebDAVArb.getString(WebDAVArb.CONNECTION_UP_TITLE)));
    dialog.setDefaultButton(JEWTDialog.BUTTON_OK);
    dialog.addVetoableChangeListener(this);
    dialog.setInitialFocus(m_name);
    dialog.pack();
    boolean ok = dialog.runDialog();
    dialog.dispose();
    return ok;
  }

  private static void addRow(JPanel panel, int label, java.awt.Component field)
  {
    JLabel l = new JLabel(WebDAVArb.getString(label).replace("&", ""));
    l.setLabelFor(field);
    panel.add(l);
    panel.add(field);
  }

  /**
   * OK: the entries are checked and the connection made; a failed check keeps the dialog open.
   */
  public void vetoableChange(PropertyChangeEvent pce) throws PropertyVetoException
  {
    if (!JEWTDialog.isDialogClosingEvent(pce))
      return;
    String error = commit();
    if (error != null)
    {
      MessageDialog.error(Ide.getMainWindow(), error,
        WebDAVArb.getString(m_node == null ? WebDAVArb.CREATE_TITLE : WebDAVArb.UPDATE_TITLE), null);
      throw new PropertyVetoException(error, pce);
    }
  }

  /**
   * Checks the entries and makes the connection (or changes the one edited); null when it was
   * made, else why not.
   */
  String commit()
  {
    try
    {
      String name = m_name.getText().trim();
      String url = m_url.getText().trim();
      if (url.length() == 0)
        return WebDAVArb.getString(WebDAVArb.URL_NOT_EMPTY);
      url = m_validation.addProtocolAndEndSlash(url);
      if (!m_validation.hasHostName(url))
        return WebDAVArb.getString(WebDAVArb.NO_HOSTNAME_IN_URL);
      WebDAVConnectionList list = HostUtil.getClient().getConnectionList();
      WebDAVConnection edited = m_node == null ? null : (WebDAVConnection) m_node.getData();
      if (name.length() == 0
          || !m_validation.validConnName(name, edited == null ? null : edited.getName(), edited == null, list))
        return WebDAVArb.getString(WebDAVArb.DUPLICATE_CON_NAME);
      HostConnections node = ((WebDAVClientApi) HostUtil.getClient()).getWebDAVConnection();
      String other = m_validation.duplicateURLConnection(url, node.getChildren());
      if (other != null && (edited == null || !other.equals(edited.getName())))
        return WebDAVArb.format(WebDAVArb.DUPLICATE_CON_URL, other);

      String user = m_user.getText().trim();
      String password = new String(m_password.getPassword());
      URL location = URLFactory.newURL(url);
      ConnectionDetails details = DAVResource.isURLaWebDAVLocation(location,
        user.length() == 0 ? null : user, user.length() == 0 ? null : password);
      if (details.contains(ConnectionDetails.USERNAME_REQUIRED))
        return WebDAVArb.getString(WebDAVArb.ERR_CON_USER);
      // a failure with no message of its own: the location answered, but not as a WebDAV server
      if (details.getStatus() != ConnectionDetails.CONNECTION_SUCC)
        return WebDAVArb.getString(WebDAVArb.ERR_CON_URL_OTHER_ERROR) + (details.getMessage() != null
          ? details.getMessage() : WebDAVArb.format(WebDAVArb.NOT_A_DAV_LOCATION, url));

      if (edited != null)
      {
        edited.setName(name);
        edited.setURL(url);
        edited.setOwnerDetail(m_email.getText().trim());
        edited.getConnectionDetail().setUsername(user);
        edited.getConnectionDetail().setPassword(user.length() == 0 ? "" : password);
        list.saveConnections();
        m_node.setData(edited);
        // the connections' rows are read again: the connection's shows its name and folders
        UpdateMessage.fireStructureChanged((Subject) node);
        return null;
      }
      WebDAVConnection con = list.newConnection(name);
      con.setURL(url);
      con.setOwnerDetail(m_email.getText().trim());
      if (user.length() != 0)
      {
        con.getConnectionDetail().setUsername(user);
        con.getConnectionDetail().setPassword(password);
      }
      list.saveConnections();
      UpdateMessage.fireChildAdded((Subject) node, WebDAVNodeFactory.createElement(con));
      return null;
    }
    catch (JDevWebDAVException e)
    {
      return e.getMessage();
    }
  }
}
