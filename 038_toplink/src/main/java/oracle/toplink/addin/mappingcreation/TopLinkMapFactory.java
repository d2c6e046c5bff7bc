package oracle.toplink.addin.mappingcreation;

import java.io.IOException;
import java.util.Collection;

import oracle.ide.model.Project;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.addin.wizard.sessioncreation.SessionCreationWizard;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWProject;

/**
 * This class creates TopLink mappings projects for JDeveloper projects
 * and applies the deployment connection and platform to them.
 */
public class TopLinkMapFactory {

    /**
     * Creates a TopLink mappings project for the JDeveloper project.
     * This API is identical to calling: 
     * <code>create(project, tlMapName, null, null)</code>
     * 
     * @param project the Jdeveloper project the mapping file belongs to
     * @param tlMapName name of the TopLink mappings project
     * @return TopLinkProjectContext the newly created TopLink project
     */
    public TopLinkProjectContext create(
        Project project,
        String tlMapName)
        throws PersistenceException, MWProjectCreationException {

        return this.create(project, tlMapName, null, null);

    }

    /**
     * Creates a TopLink mappings project for the JDeveloper project, applies
     * the deployment connection and platform, and creates a session when
     * the JDeveloper project has none.
     * 
     * @param project the Jdeveloper Project the mapping file belongs to
     * @param tlMapName name of the TopLink mappings project
     * @param deploymentConnectionName name of TopLink deployment connection
     * to use;  can be <code>null</code>
     * @param platformName name of TopLink platform to use;  
     * can be <code>null</code>
     * @return <code>TopLinkProjectContext</code>
     */
    public TopLinkProjectContext create(
        Project project,
        String tlMapName,
        String deploymentConnectionName,
        String platformName)
        throws PersistenceException, MWProjectCreationException {

        // The name is trimmed before the project is created, so a null tlMapName throws
        // NullPointerException.
        tlMapName = tlMapName.trim();

        TopLinkProjectContext projectContext =
            MWJDeveloperMediator.instance().createTopLinkProject(
                tlMapName,
                project);

        // The project must exist before login and platform settings are applied. Sessions are
        // created last so they see the updated project.
        updateProjectLoginInfo(
            deploymentConnectionName,
            projectContext.getMwProject());

        updateProjectPlatformInfo(platformName, projectContext.getMwProject());
        // the map's file holds the connection and platform chosen
        projectContext.save();

        optionallyCreateSessions(projectContext);

        return projectContext;

    }

    public TopLinkProjectContext createEjb(
        Project project,
        String deploymentConnectionName,
        String platformName)
        throws PersistenceException, MWProjectCreationException {

        // EJB projects always use the fixed name "toplink-ejb-jar" and, unlike create, never
        // create a session.
        TopLinkProjectContext projectContext =
            MWJDeveloperMediator.instance().createTopLinkProject(
                "toplink-ejb-jar",
                project,
                true);

        updateProjectLoginInfo(
            deploymentConnectionName,
            projectContext.getMwProject());

        updateProjectPlatformInfo(platformName, projectContext.getMwProject());
        // the map's file holds the connection and platform chosen
        projectContext.save();

        return projectContext;
    }

    private ConnectionDescriptor buildConnectionDescriptor(String connectionName) {
        // A failed lookup is passed on to the caller.
        ConnectionDescriptor connectionDescriptor = null;

        try {
            connectionDescriptor =
                ConnectionManager.getInstance().getConnectionDescriptor(
                    connectionName);
        } catch (RuntimeException ie) {
            throw ie;
        }

        return connectionDescriptor;
    }

    private void updateProjectLoginInfo(
        String deploymentConnectionName,
        MWProject mwProject) {

        // Login information is copied only when a connection name is given.
        if (!StringUtility.isEmptyString(deploymentConnectionName)) {
            MWJDevUtils.updateLoginInformationFromConnectionDescriptor(
                buildConnectionDescriptor(deploymentConnectionName),
                mwProject);
        }
    }

    private void updateProjectPlatformInfo(
        String platformName,
        MWProject mwProject) {

        // null (the chooser's none-selection) is the generic platform.
        mwProject.getDatabase().setPlatformName(platformName);
    }

    private void optionallyCreateSessions(TopLinkProjectContext tlProjectContext) {

        Collection sessionsContexts =
            MWJDeveloperMediator.instance().getTopLinkSessionsContexts(
                tlProjectContext.getJDevProject());

        // If the project has no sessions yet, create one without opening an editor; a sessions
        // file is kept relative to the project's source path, so a project with none gets no file
        if (sessionsContexts.size() == 0 && PathsConfiguration.getInstance(
                tlProjectContext.getJDevProject()).getProjectSourcePath().getFirstEntry() != null) {
            // The wizard is finished directly from the project context, without opening an editor.
            SessionCreationWizard scw = new SessionCreationWizard();
            scw.initializeNamespace(tlProjectContext);
            scw.setOpenEditor(false);
            scw.doFinish();
            // no editor saves the wizard's session: the file holds it from the start
            if (scw.getSessionsContext() != null) {
                MWJDeveloperMediator.instance().saveTopLinkSessions(scw.getSessionsContext());
            }
        }
    }

}
