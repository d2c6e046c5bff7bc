/*
 * A one-field page: onEntry shows the descriptor's IIOP port and passes the field to entryInit;
 * onExit calls exitInit and stores the trimmed text as IIOP_PORT.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's EJB client page of an application-server connection: the IIOP port its
 * EJB clients connect to (descriptor property IIOP_PORT).
 */
public final class IasEjbClientPanel extends ConnectionPanel
{
    private final JTextField _iiopPort = new JTextField(8);

    public IasEjbClientPanel()
    {
        setLayout(new GridBagLayout());
        add(new JLabel(ConnectionArb.getString(ConnectionArb.TP_EJB_CLIENT_TIP)), cell(0, 0, 2, 1.0));
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, _iiopPort, ConnectionArb.getString(ConnectionArb.OTP_IIOPPORT));
        add(label, cell(0, 1, 1, 0.0));
        add(_iiopPort, cell(1, 1, 1, 1.0));
    }

    public void onEntry(TraversableContext tc)
    {
        _iiopPort.setText(getConnectionDescriptor(tc).getIiopPort());
        entryInit(tc, Boolean.FALSE, _iiopPort);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        String port = _iiopPort.getText().trim();
        // A blank field leaves any earlier IIOP_PORT in place, unlike DirectoryPropertyPanel,
        // which removes its property. The text is not parsed, so an entry such as "abc" is stored
        // exactly as typed.
        if (port.length() > 0)
            getConnectionDescriptor(tc).setProperty("IIOP_PORT", port);
    }
}
