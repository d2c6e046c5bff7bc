/*
 * A connection editor page that copies authentication settings between a ConnectionDescriptor and
 * four controls. onEntry reads user name, password, role and the deploy flag, filling in the
 * connection type's defaults only while a connection is being created, then calls entryInit with
 * the user name field. onExit calls exitInit first and then writes every control back as a string
 * property. getUsernameField and getPasswordField give package code access to two of the controls.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionType;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's Authentication page: user name, password, role and whether the
 * password is deployed with the connection (descriptor properties username, password, role,
 * deployPassword). A new connection starts with its type's default user name and password.
 */
public final class AuthenticationInfoPanel extends ConnectionPanel
{
    private final JTextField _username = new JTextField(20);
    private final JPasswordField _password = new JPasswordField(20);
    private final JTextField _role = new JTextField(20);
    private final JCheckBox _deployPassword = new JCheckBox();

    public AuthenticationInfoPanel()
    {
        setLayout(new GridBagLayout());
        add(new JLabel(ConnectionArb.getString(ConnectionArb.AUTH_HINT_TEXT)), cell(0, 0, 2, 1.0));
        addField(1, ConnectionArb.AUTH_USERNAME, _username);
        addField(2, ConnectionArb.AUTH_PASSWORD, _password);
        addField(3, ConnectionArb.AUTH_ROLE, _role);
        ResourceUtils.resButton(_deployPassword, ConnectionArb.getString(ConnectionArb.AUTH_DEPLOY_PW));
        add(_deployPassword, cell(1, 4, 1, 1.0));
    }

    private void addField(int row, int labelId, JTextField field)
    {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, field, ConnectionArb.getString(labelId));
        add(label, cell(0, row, 1, 0.0));
        add(field, cell(1, row, 1, 1.0));
    }

    public void onEntry(TraversableContext tc)
    {
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String username = desc.getUsername();
        String password = desc.getPassword();
        ConnectionType type = ConnectionManager.getInstance().getConnectionType(desc.getConnectionType());
        // A null type skips the defaults; they only replace values that are null, so a stored user
        // name or password is never overwritten, even with an empty string.
        if (isActionCreate(tc) && type != null)
        {
            if (username == null)
                username = type.getDefaultUsername();
            if (password == null)
                password = type.getDefaultPassword();
        }
        _username.setText(username);
        _password.setText(password);
        _role.setText(desc.getProperty("role"));
        _deployPassword.setSelected(desc.isDeployPassword());
        entryInit(tc, Boolean.FALSE, _username);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        desc.setProperty("username", _username.getText());
        // getPassword returns a char array, which is turned into a String because the descriptor
        // keeps string properties.
        desc.setProperty("password", new String(_password.getPassword()));
        String role = _role.getText().trim();
        // A blank role is removed instead of stored as "", so the descriptor holds a role only
        // when one was entered; the user name, by contrast, is stored untrimmed and even when
        // empty.
        if (role.length() > 0)
            desc.setProperty("role", role);
        else
            desc.remove("role");
        // Stored as the text "true" or "false".
        desc.setProperty("deployPassword", String.valueOf(_deployPassword.isSelected()));
    }

    JTextField getUsernameField()
    {
        return _username;
    }

    JPasswordField getPasswordField()
    {
        return _password;
    }
}
