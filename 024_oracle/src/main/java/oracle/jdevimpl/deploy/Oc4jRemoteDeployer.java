/*
 * Deploys a J2eePackaging profile's EAR to a remote server through Oc4jCommandLine. At
 * construction it captures the EAR URL, application name, client heap size and any custom deploy
 * and bind templates from the profile. deploy builds a command line around the shell's log and
 * applies the heap size when one is set. It resolves the connection name with
 * sanitizeConnectionName and runs deployEar. Protected getters expose the captured values to
 * subclasses.
 */
package oracle.jdevimpl.deploy;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;

class Oc4jRemoteDeployer extends RemoteDeployer
{
    public Oc4jRemoteDeployer(final Project project, final J2eePackaging profile)
    {
        this(project, profile, null);
    }
    
    public Oc4jRemoteDeployer(final Project project, final J2eePackaging profile, final String connectionName)
    {
        super(profile);
        // Both the project and the profile are required; connectionName may be null and is then
        // passed to sanitizeConnectionName as given.
        if (project == null || profile == null) {
            throw new IllegalArgumentException();
        }

        _project = project;
        _profile = profile;
        // These values are read once, so edits to the profile after construction do not reach
        // deploy.
        _earURL = profile.getEarURL();
        _enterpriseAppName = J2eeUtil.getOrDefaultAppName(profile);
        _maxHeapSize = profile.getDeployClientMaxHeapSize();
        _connectionName = connectionName;

        // A null property makes Oc4jCommandLine fall back to its default template.
        _deployCmdLine = 
            (String) profile.getProperty(Oc4jCommandLine.DEPLOY_CMD_LINE_KEY);
        _bindWebAppCmdLine = 
            (String) profile.getProperty(Oc4jCommandLine.BIND_WEB_APP_CMD_LINE_KEY);
    }

    public void deploy(final DeployShell dsh)
        throws DeployException
    {
        try
        {
            Oc4jCommandLine commandLine = new Oc4jCommandLine(_project, 
                                                              _deployCmdLine, 
                                                              _bindWebAppCmdLine, 
                                                              dsh.getLog());
            // Without a configured heap size, setMaxHeapSize is not called and the command line
            // keeps its own setting.
            if (_maxHeapSize != null) {
                commandLine.setMaxHeapSize(_maxHeapSize);                
            }

            // The connection actually used is whatever sanitizeConnectionName returns for the
            // stored name and this shell.
            String conn = sanitizeConnectionName(_connectionName, dsh);
            commandLine.deployEar(_earURL, _enterpriseAppName, conn);
        }
        catch (DeployException e) {
            // Rethrown as is so it is not wrapped twice; any other exception becomes a
            // DeployException.
            throw e;
        }
        catch (Exception e) {
            throw new DeployException(e);
        }
    }

    protected final Project getProject()
    {
        return _project;
    }

    protected final J2eePackaging getProfile()
    {
        return _profile;
    }

    protected final URL getEarURL()
    {
        return _earURL;
    }

    protected final String getEnterpriseAppName()
    {
        return _enterpriseAppName;
    }

    protected final Integer getMaxHeapSize()
    {
        return _maxHeapSize;
    }

    protected final String getConnectionName()
    {
        return _connectionName;
    }

    private final Project _project;
    private final J2eePackaging _profile;
    private final URL _earURL;
    private final String _enterpriseAppName;
    private final Integer _maxHeapSize;
    private final String _connectionName;

    private final String _deployCmdLine;
    private final String _bindWebAppCmdLine;
}
