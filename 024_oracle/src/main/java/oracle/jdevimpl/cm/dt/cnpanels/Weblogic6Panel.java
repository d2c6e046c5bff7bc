/*
 * Edits a WebLogic connection descriptor through fields for the jar path, host, port and target
 * node, plus a file chooser for the jar. onEntry copies the descriptor's values into the fields.
 * onExit trims each field and writes it back: blank host and port fall back to defaults, and a
 * blank jar or target removes that property. Browse only changes the jar field, so its choice
 * reaches the descriptor at onExit.
 */
package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's page of a WebLogic server connection: the weblogic.jar holding the
 * server's client (descriptor property OC4J_HOME, which the WebLogic deployers read), the host
 * and port (localhost and 7001 when left empty) and an optional target node (TARGET_NODE).
 */
public class Weblogic6Panel extends ConnectionPanel implements ActionListener
{
    private final JTextField _jar = new JTextField(30);
    private final JButton _browse = new JButton();
    private final JTextField _host = new JTextField(30);
    private final JTextField _port = new JTextField(6);
    private final JTextField _target = new JTextField(30);

    public Weblogic6Panel()
    {
        setLayout(new GridBagLayout());
        MultiLineLabel hint = new MultiLineLabel();
        hint.setTextWrapper(WordWrapper.getTextWrapper());
        hint.setText(ConnectionArb.getString(ConnectionArb.WEBLOGIC_HINT_TEXT));
        // The hint spans all three columns: label, field and the Browse button.
        add(hint, cell(0, 0, 3, 1.0));
        addRow(1, ConnectionArb.WEBLOGIC_HOME, _jar);
        ResourceUtils.resButton(_browse, ConnectionArb.getString(ConnectionArb.WEBLOGIC_BROWSE_BUTTON));
        _browse.addActionListener(this);
        add(_browse, cell(2, 1, 1, 0.0));
        addRow(2, ConnectionArb.WEBLOGIC_HOST_NAME, _host);
        addRow(3, ConnectionArb.WEBLOGIC_PORT, _port);
        addRow(4, ConnectionArb.WEBLOGIC_TARGET_NODE, _target);
    }

    /**
     * Puts the label in column 0 and the field in column 1, which takes the extra width; resLabel
     * attaches the label to the field.
     */
    private void addRow(int y, int labelKey, JTextField field)
    {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, field, ConnectionArb.getString(labelKey));
        add(label, cell(0, y, 1, 0.0));
        add(field, cell(1, y, 1, 1.0));
    }

    /** The weblogic.jar offered when the connection names none; null: none. */
    protected String getDefaultWeblogicJarPath()
    {
        return null;
    }

    public void onEntry(TraversableContext tc)
    {
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String jar = desc.getProperty("OC4J_HOME");
        // The default is used only when the descriptor has no OC4J_HOME property.
        _jar.setText(jar != null ? jar : getDefaultWeblogicJarPath());
        _host.setText(desc.getHostname());
        _port.setText(desc.getPort());
        _target.setText(desc.getProperty("TARGET_NODE"));
        entryInit(tc, Boolean.TRUE, _jar);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        // exitInit runs before the fields are written back to the descriptor.
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String jar = _jar.getText().trim();
        // A blank jar removes the property instead of storing an empty string, so on the next
        // entry getDefaultWeblogicJarPath applies again.
        if (jar.length() > 0)
            desc.setProperty("OC4J_HOME", getAbsolutePath(jar));
        else
            desc.remove("OC4J_HOME");
        String host = _host.getText().trim();
        // A host of blanks trims to "" and is saved as "localhost".
        desc.setProperty("HOSTNAME", host.length() > 0 ? host : "localhost");
        String port = _port.getText().trim();
        // The port is saved as text; for example, "  " becomes "" and is saved as "7001".
        desc.setProperty("port", port.length() > 0 ? port : "7001");
        String target = _target.getText().trim();
        // As with the jar, a blank target removes TARGET_NODE altogether.
        if (target.length() > 0)
            desc.setProperty("TARGET_NODE", target);
        else
            desc.remove("TARGET_NODE");
    }

    /** Browse...: picks the weblogic.jar. */
    public void actionPerformed(ActionEvent e)
    {
        JFileChooser chooser = new JFileChooser();
        String jar = _jar.getText().trim();
        // Opens the chooser at the path already typed, if any.
        if (jar.length() > 0)
            chooser.setSelectedFile(new File(jar));
        // A cancelled dialog leaves the field as it was.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            _jar.setText(chooser.getSelectedFile().getPath());
    }
}
