/*
 * Edits the authentication part of a connection model. The fields are filled from the model when
 * the panel is built and are written back only when flushModel is called, so the model stays
 * unchanged until then.
 */
package oracle.jdevimpl.webservices.wizard.connection;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.jdevimpl.webservices.WebServicesArb;

/**
 * The Authentication page of the SOAP server connection wizard: the user and password of the
 * basic HTTP authentication of a web server in front of the SOAP server (empty: none).
 */
public class AuthenticationPanel extends JPanel
{
  /**
   * Shared connection model: read in the constructor, written in flushModel.
   */
  private final SOAPServerConnectionModel m_connDetailsModel;
  private final JTextField m_username = new JTextField();
  /**
   * A password field, so the typed characters are masked.
   */
  private final JPasswordField m_password = new JPasswordField();

  public AuthenticationPanel(SOAPServerConnectionModel connDetailsModel)
  {
    m_connDetailsModel = connDetailsModel;
    JTextArea description = new JTextArea(WebServicesArb.getString(WebServicesArb.CONN_AUTHENTICATION_DESC));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel userLabel = new JLabel();
    JLabel passwordLabel = new JLabel();
    ResourceUtils.resLabel(userLabel, m_username, WebServicesArb.getString(WebServicesArb.USERNAME));
    ResourceUtils.resLabel(passwordLabel, m_password, WebServicesArb.getString(WebServicesArb.PASSWORD));

    LayoutBuilder builder = new LayoutBuilder();
    builder.add(description, LayoutBuilder.CONTROL_INSETS, 2, false, true);
    builder.nl();
    builder.add(userLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_username, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.add(passwordLabel, LayoutBuilder.CONTROL_INSETS, 1, false, false);
    builder.add(m_password, LayoutBuilder.CONTROL_INSETS, 1, false, true);
    builder.nl();
    builder.addToPanel(this);

    // Filled from the model after layout. A null value leaves the field empty, since setText
    // treats null as empty text.
    m_username.setText(connDetailsModel.getUsername());
    m_password.setText(connDetailsModel.getPassword());
  }

  public JComponent getDefaultComponent()
  {
    return m_username;
  }

  /** Writes the user and password into the connection; empty fields leave it without authentication. */
  public void flushModel()
  {
    // The user is trimmed, while the password is taken exactly as typed.
    String user = m_username.getText().trim();
    String password = new String(m_password.getPassword());
    // An empty user clears both values, whatever the password field holds: "  " as user with "x"
    // as password stores null for both. With a user given, an empty password is stored as "".
    m_connDetailsModel.setUsername(user.length() == 0 ? null : user);
    m_connDetailsModel.setPassword(user.length() == 0 ? null : password);
  }
}
