/*
 * Opens the embedded server configuration dialog and then saves or discards its edits. If the
 * server is already running, the user must first confirm a warning. The dialog then targets the
 * running starter's workspace and project; otherwise it targets the IDE's active ones. doit
 * returns 0 only after the dialog is accepted and the changes are committed. It returns 1 when the
 * warning is declined or the dialog is dismissed.
 */
package oracle.jdevimpl.runner.oc4j;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.runner.RunMgrArb;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;
import oracle.jdevimpl.xml.oc4j.EmbeddedOc4jEditor;

/**
 * Command that launches an embedded server administration dialog.
 */
public class EmbeddedServerAdminCommand extends Command
{
    static final String ID = "embedded-server-admin-ui";
    /**
     * Resolved once per class load from the string ID, so every instance shares the same IDE
     * command number.
     */
    static final int CMD = Ide.findOrCreateCmdID(ID);

    public EmbeddedServerAdminCommand()
    {
        super(CMD, 1);
    }

    public int doit() throws Exception
    {
        Workspace workspace;
        Project project;

        if (Oc4jWorkspaceConfig.isServerRunning())
        {
            if (!userAcceptsWarning()) return 1;
            Oc4jStarter curStarter = Oc4jStarter._curStarter;
            workspace = curStarter.getWorkspace();
            project = curStarter.getProject();
        }
        else
        {
            workspace = Ide.getActiveWorkspace();
            project = Ide.getActiveProject();
        }

        Oc4jWorkspaceConfig workspaceConfig =
            new Oc4jWorkspaceConfig(workspace, project);
        // Runs before the editor opens, so the dialog works on configuration already set up for
        // this workspace and project.
        workspaceConfig.configureAll();

        URL workspaceURL, workspaceXmlURL;

        if (workspace != null)
        {
            workspaceURL = workspace.getURL();
            workspaceXmlURL = Oc4jWorkspaceConfig.getWorkspaceXmlURL(workspaceURL);
        }
        else
        {
            // With no workspace, the editor receives null for both URLs.
            workspaceURL = workspaceXmlURL = null;
        }

        Oc4jConfigAdmin admin = J2eeDeployment.newOc4jConfigAdmin(null);
        EmbeddedOc4jEditor editor =
            new EmbeddedOc4jEditor(admin,
                                   workspace, project,
                                   workspaceURL, workspaceXmlURL);
        if (editor.showDialog())
        {
            admin.commitChanges();
            return 0;
        }
        // Both ways out of the dialog end the admin's pending edits: OK commits them, anything
        // else rolls them back.
        admin.rollbackChanges();
        return 1;
    }

    private static boolean userAcceptsWarning()
    {
        return MessageDialog.confirm(null,
                                     RunMgrArb.getString(RunMgrArb.EMBEDDED_SERVER_ALREADY_RUNNING_MESSAGE),
                                     RunMgrArb.getString(RunMgrArb.EMBEDDED_SERVER_ALREADY_RUNNING_TITLE),
                                     null);
    }
}
