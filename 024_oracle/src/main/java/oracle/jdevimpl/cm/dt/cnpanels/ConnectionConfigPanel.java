/*
 * A connection editor page with two text fields, driver class and URL. onEntry fills them from the
 * descriptor's getJdbcDriver and getURL and passes the driver field to entryInit; onExit calls
 * exitInit and then writes both values back trimmed. getDriverField and getUrlField give package
 * code access to the two fields.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's Connection page: the JDBC driver class and the URL the connection is
 * opened with (descriptor properties JdbcDriver and URL).
 */
public final class ConnectionConfigPanel extends ConnectionPanel
{
    private final JTextField _driver = new JTextField(30);
    private final JTextField _url = new JTextField(30);

    public ConnectionConfigPanel()
    {
        setLayout(new GridBagLayout());
        add(new JLabel(ConnectionArb.getString(ConnectionArb.OTHER_HINT_TEXT)), cell(0, 0, 2, 1.0));
        JLabel driverLabel = new JLabel();
        ResourceUtils.resLabel(driverLabel, _driver, ConnectionArb.getString(ConnectionArb.OTHER_CLASS));
        JLabel urlLabel = new JLabel();
        ResourceUtils.resLabel(urlLabel, _url, ConnectionArb.getString(ConnectionArb.OTHER_URL));
        add(driverLabel, cell(0, 1, 1, 0.0));
        add(_driver, cell(1, 1, 1, 1.0));
        add(urlLabel, cell(0, 2, 1, 0.0));
        add(_url, cell(1, 2, 1, 1.0));
    }

    public void onEntry(TraversableContext tc)
    {
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        _driver.setText(desc.getJdbcDriver());
        _url.setText(desc.getURL());
        entryInit(tc, Boolean.FALSE, _driver);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        // Both values are stored even when empty, so clearing a field writes "" instead of
        // removing the property, unlike the role on the authentication page.
        desc.setProperty("JdbcDriver", _driver.getText().trim());
        desc.setProperty("URL", _url.getText().trim());
    }

    JTextField getDriverField()
    {
        return _driver;
    }

    JTextField getUrlField()
    {
        return _url;
    }
}
