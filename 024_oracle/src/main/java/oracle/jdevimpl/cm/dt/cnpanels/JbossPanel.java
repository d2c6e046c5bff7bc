package oracle.jdevimpl.cm.dt.cnpanels;

import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's page of a local Jboss connection: JBoss's deploy directory, where the copy deployer puts archives
 * (descriptor property JBoss_deploy_dir).
 */
public final class JbossPanel extends ConnectionPanel
{
    private final JTextField _dir = new JTextField(30);

    public JbossPanel()
    {
        setLayout(new GridBagLayout());
        JLabel label = new JLabel(ConnectionArb.getString(ConnectionArb.TP_JBOSS_TITLE));
        label.setLabelFor(_dir);
        add(label, cell(0, 0, 1, 0.0));
        add(_dir, cell(1, 0, 1, 1.0));
    }

    public void onEntry(TraversableContext tc)
    {
        _dir.setText(getConnectionDescriptor(tc).getProperty("JBoss_deploy_dir"));
        entryInit(tc, Boolean.TRUE, _dir);
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        exitInit(tc);
        ConnectionDescriptor desc = getConnectionDescriptor(tc);
        String dir = _dir.getText().trim();
        if (dir.length() > 0)
            desc.setProperty("JBoss_deploy_dir", getAbsolutePath(dir));
    }
}
