package oracle.jdevimpl.cm.dt.cnpanels;

import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The connection editor's page of a local Jboss connection: JBoss's deploy directory, where the copy deployer puts archives
 * (descriptor property JBoss_deploy_dir).
 */
public final class JbossPanel extends DirectoryPropertyPanel
{
    public JbossPanel()
    {
        super(ConnectionArb.TP_JBOSS_TITLE, "JBoss_deploy_dir");
    }
}
