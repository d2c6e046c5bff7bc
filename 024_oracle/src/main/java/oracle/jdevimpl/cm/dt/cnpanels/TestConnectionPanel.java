/*
 * Runs a connection test from the editor's Test page and shows the outcome in a read-only status
 * area. onEntry takes the descriptor the editor's earlier pages filled in, sets the hint for an
 * application-server or database connection, and clears the old status. The Test button then calls
 * testConnection, which works only on that stored descriptor. Each entry to the page therefore
 * tests the descriptor as it stands at that moment.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionFactory;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionType;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's Test page: Test Connection opens each presentation of the connection as
 * the pages defined it (through its type's factory) and closes it again; the status shows
 * Success! or the error the connection gave.
 */
public final class TestConnectionPanel extends ConnectionPanel
{
    /**
     * Created here rather than in onEntry, so the listener added in the constructor stays attached
     * for the panel's whole life.
     */
    private final JButton _test = new JButton();
    private final JTextArea _status = new JTextArea(6, 30);
    /**
     * Null until the first onEntry; testConnection depends on it being set.
     */
    private ConnectionDescriptor _desc;

    public TestConnectionPanel()
    {
        setLayout(new GridBagLayout());
        ResourceUtils.resButton(_test, ConnectionArb.getString(ConnectionArb.TEST_TEST));
        _status.setEditable(false);
        _status.setLineWrap(true);
        JLabel statusLabel = new JLabel();
        ResourceUtils.resLabel(statusLabel, _status, ConnectionArb.getString(ConnectionArb.TEST_STATUS));
        // The hint label must be the first component added, because onEntry finds it again through
        // getComponent(0).
        add(new JLabel(), cell(0, 0, 1, 1.0));
        add(_test, cell(0, 1, 1, 0.0));
        add(statusLabel, cell(0, 2, 1, 0.0));
        add(new JScrollPane(_status), cell(0, 3, 1, 1.0));
        _test.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                testConnection();
            }
        });
    }

    public void onEntry(TraversableContext tc)
    {
        // Kept so that a later button press tests this descriptor.
        _desc = getConnectionDescriptor(tc);
        ((JLabel) getComponent(0)).setText(ConnectionArb.getString(isAppServerCategory(tc) ?
                                                                   ConnectionArb.TEST_HINT_TEXT_APPSRV :
                                                                   ConnectionArb.TEST_HINT_TEXT_DB));
        // Clears the previous test's outcome so a stale result is not shown.
        _status.setText("");
        entryInit(tc, Boolean.TRUE, _test);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
    }

    /**
     * Opens and closes the connection the descriptor defines; the status tells the outcome.
     */
    void testConnection()
    {
        _status.setText(ConnectionArb.getString(ConnectionArb.TEST_STATUS_TESTING));
        try
        {
            // The descriptor only names its type; the type names the factory class, which is
            // loaded by reflection and needs a public no-argument constructor.
            ConnectionType type = ConnectionManager.getInstance().getConnectionType(_desc.getConnectionType());
            ConnectionFactory factory =
                (ConnectionFactory) Class.forName(type.getFactoryClass()).getDeclaredConstructor().newInstance();
            ConnectionWrapper cw = factory.createConnectionWrapper(_desc);
            // The presentations are tested one by one; the first that throws skips the rest, and
            // Success is not shown.
            for (java.util.Iterator it = cw.getPresentationIterator(); it.hasNext();)
                cw.testPresentation((String) it.next());
            _status.setText(ConnectionArb.getString(ConnectionArb.TEST_STATUS_SUCCESS));
        }
        catch (Exception e)
        {
            // Walks down the cause chain to the first throwable that has a localized message, or
            // to the last one if none has. For example, a wrapper with no message around an
            // exception saying "refused" shows "refused".
            Throwable cause = e;
            while (cause.getCause() != null && cause.getLocalizedMessage() == null)
                cause = cause.getCause();
            String msg = cause.getLocalizedMessage();
            // If no throwable in the chain has a message, the exception's toString, which begins
            // with its class name, is shown instead.
            _status.setText(msg != null ? msg : cause.toString());
        }
    }

    /**
     * Gives code in the same package access to the button and the status text.
     */
    JButton getTestButton()
    {
        return _test;
    }

    String getStatus()
    {
        return _status.getText();
    }
}
