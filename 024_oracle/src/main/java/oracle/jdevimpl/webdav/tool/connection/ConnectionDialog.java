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
import oracle.jdevimpl.webdav.nav.node.WebDAVNodeFactory;
import oracle.jdevimpl.webdav.resource.WebDAVArb;

/**
 * The Create WebDAV Connection dialog: name, URL location, e-mail address for locks, user name
 * and password. OK checks the entries and the location (it must answer as a WebDAV server)
 * before the connection is made and shown under the WebDAV connections node.
 */
public class ConnectionDialog implements VetoableChangeListener
{
  public final JTextField m_name = new JTextField(30);
  public final JTextField m_url = new JTextField(30);
  public final JTextField m_email = new JTextField(30);
  public final JTextField m_user = new JTextField(30);
  public final JPasswordField m_password = new JPasswordField(30);

  private final ConnectionValidation m_validation = new ConnectionValidation();

  public ConnectionDialog()
  {
  }

  /**
   * Shows the dialog; true when the user created a connection.
   */
  public boolean createConnection()
  {
    JPanel panel = new JPanel(new GridLayout(0, 2, 6, 6));
    addRow(panel, WebDAVArb.CONNECTION_NAME, m_name);
    addRow(panel, WebDAVArb.CONNECTION_LOCATION, m_url);
    addRow(panel, WebDAVArb.CONNECTION_EMAIL, m_email);
    addRow(panel, WebDAVArb.CONNECTION_USERNAME, m_user);
    addRow(panel, WebDAVArb.CONNECTION_PASSWORD, m_password);

    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), WebDAVArb.getString(WebDAVArb.CREATE_TITLE),
                                       JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(panel);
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
      MessageDialog.error(Ide.getMainWindow(), error, WebDAVArb.getString(WebDAVArb.CREATE_TITLE), null);
      throw new PropertyVetoException(error, pce);
    }
  }

  /**
   * Checks the entries and makes the connection; null when it was made, else why not.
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
      if (name.length() == 0 || !m_validation.uniqueName(name))
        return WebDAVArb.getString(WebDAVArb.DUPLICATE_CON_NAME);
      HostConnections node = ((WebDAVClientApi) HostUtil.getClient()).getWebDAVConnection();
      String other = m_validation.duplicateURLConnection(url, node.getChildren());
      if (other != null)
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

      WebDAVConnectionList list = HostUtil.getClient().getConnectionList();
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
