package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The base of the connection editor's pages of a server reached through the J2EE deployment API
 * (JSR-88): the host, port and URL path the subclass assembles into the deployment manager's URI
 * (descriptor property deployer-uri) and into the URL the server's clients connect to (URL); the
 * host, port and path are kept in HOSTNAME, port and path. Where the subclass offers it, the
 * connection deploys either to a single instance or to a group (group-deployment).
 */
public abstract class JSR88Panel extends ConnectionPanel
{
    private final JTextField _host = new JTextField(30);
    private final JTextField _port = new JTextField(6);
    private final JTextField _path = new JTextField(30);
    private final JRadioButton _single = new JRadioButton();
    private final JRadioButton _group = new JRadioButton();

    protected JSR88Panel()
    {
        setLayout(new GridBagLayout());
        MultiLineLabel hint = new MultiLineLabel();
        hint.setTextWrapper(WordWrapper.getTextWrapper());
        hint.setText(getHintLabel());
        add(hint, cell(0, 0, 2, 1.0));
        addRow(1, ConnectionArb.getString(ConnectionArb.JSR88_HOST_LABEL), _host);
        addRow(2, getPortLabel(), _port);
        addRow(3, getPathLabel(), _path);
        if (isGroupDeploymentAvailable())
        {
            ResourceUtils.resButton(_single, ConnectionArb.getString(ConnectionArb.JSR88_SINGLEINSTANCE_LABEL));
            ResourceUtils.resButton(_group, ConnectionArb.getString(ConnectionArb.JSR88_GROUP_LABEL));
            ButtonGroup bg = new ButtonGroup();
            bg.add(_single);
            bg.add(_group);
            add(_single, cell(0, 4, 2, 1.0));
            add(_group, cell(0, 5, 2, 1.0));
        }
        _single.setSelected(true);
    }

    private void addRow(int y, String labelText, JTextField field)
    {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, field, labelText);
        add(label, cell(0, y, 1, 0.0));
        add(field, cell(1, y, 1, 1.0));
    }

    protected abstract String getDefaultHost();

    protected abstract int getDefaultPort();

    protected abstract String getDefaultPath();

    protected abstract String getHintLabel();

    protected abstract String getPortLabel();

    protected abstract String getPathLabel();

    /** Whether the page offers deploying to a group of instances. */
    protected abstract boolean isGroupDeploymentAvailable();

    /** The deployment manager's URI of the server at host, port and path. */
    protected abstract String getDeployerURL(String host, int port, String path);

    /** The URL the server's clients (its naming service) connect to. */
    protected abstract String getURLforRMI(String host, int port, String path);

    /** Checks the path; any path (also none) is accepted unless the subclass says otherwise. */
    protected void validatePath(String path) throws TraversalException
    {
    }

    /** Whether the connection deploys to a group rather than to a single instance. */
    protected boolean isGroupDeploymentConnection()
    {
        return isGroupDeploymentAvailable() && _group.isSelected();
    }

    public void onEntry(TraversableContext tc)
    {
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String host = desc.getHostname();
        String port = desc.getPort();
        String path = desc.getProperty("path");
        _host.setText(host != null ? host : getDefaultHost());
        _port.setText(port != null ? port : Integer.toString(getDefaultPort()));
        _path.setText(path != null ? path : getDefaultPath());
        boolean group = Boolean.valueOf(desc.getProperty("group-deployment")).booleanValue();
        _group.setSelected(group);
        _single.setSelected(!group);
        entryInit(tc, Boolean.TRUE, _host);
    }

    protected void validatePanel(TraversableContext tc) throws TraversalException
    {
        if (!ModelUtil.hasLength(_host.getText().trim()))
            throw new TraversalException(ConnectionArb.getString(ConnectionArb.JSR88_ERROR_NO_HOST));
        if (getPortNumber() <= 0)
            throw new TraversalException(ConnectionArb.getString(ConnectionArb.JSR88_ERROR_NO_PORT));
        validatePath(_path.getText().trim());
    }

    /** The port entered; 0 when none or no number is. */
    private int getPortNumber()
    {
        try
        {
            return Integer.parseInt(_port.getText().trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String host = _host.getText().trim();
        int port = getPortNumber();
        String path = _path.getText().trim();
        desc.setProperty("HOSTNAME", host);
        desc.setProperty("port", Integer.toString(port));
        desc.setProperty("path", path);
        desc.setProperty("group-deployment", String.valueOf(isGroupDeploymentConnection()));
        desc.setProperty("deployer-uri", getDeployerURL(host, port, path));
        desc.setProperty("URL", getURLforRMI(host, port, path));
    }
}
