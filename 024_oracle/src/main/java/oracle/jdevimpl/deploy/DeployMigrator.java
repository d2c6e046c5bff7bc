package oracle.jdevimpl.deploy;

import java.io.File;

import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.config.IdeSettings;
import oracle.ide.config.IdeSettingsMigrator;
import oracle.ide.migration.MigrationManager;
import oracle.ide.migration.Migrator;
import oracle.ide.migration.XMLMigrator;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentOptions;

/**
 * DeployMigrator - clears the OC4J HOME setting after migration when it
 * still holds the default path of the old Oracle home.
 */
public class DeployMigrator extends XMLMigrator
{
    /**
     * Settings category this migrator is registered for; passed to the base class.
     */
    private static final int DEPLOY_SETTINGS = 23891;

    public DeployMigrator()
    {
        super(new int[] { DEPLOY_SETTINGS });
    }

    /**
     * Nothing is migrated right away; the check is deferred to a listener and null is returned.
     */
    public String[] migrate(File sourceDir, File destDir)
    {
        // The deployment settings are not loaded yet, so the OC4J HOME
        // value is checked from an IDE listener once the addins are loaded.
        Ide.addIdeListener(new Impl(sourceDir,
                                    destDir,
                                    MigrationManager.getMigrationManager()));
        return null;
    }

    public String getDescription(int category)
    {
        return null;
    }

    protected String getFileName()
    {
        return "settings.xml";
    }

    protected String getNamespaceURI()
    {
        return IdeSettings.NAMESPACE_URI;
    }
    
    protected String getRootTag()
    {
        return "ide-settings";
    }

    private class Impl implements IdeListener
    {
        private final File _sourceDir;
        private final File _destDir;
        private final MigrationManager _mm;

        Impl(File sourceDir, File destDir, MigrationManager mm)
        {
            _sourceDir = sourceDir;
            _destDir   = destDir;
            _mm        = mm;
        }
        
        public void addinsLoaded(IdeEvent ev)
        {
            // Removed first, so the check runs only once, even if it throws below.
            Ide.removeIdeListener(this);

            try
            {
                DeploymentOptions opts = Deployment.getDeploymentOptions();
                File curOc4jHome = opts.getOc4jHome();
                if (curOc4jHome != null)
                {
                    Migrator migrator = _mm != null ?
                                        _mm.getMigrator(IdeSettingsMigrator.class) :
                                        null;

                    // If the user is elected to migrate the core IDE settings
                    // file, then we have something to do here, otherwise we
                    // can just punt
                    Migrator settingsMigrator = migrator;
                    // Acts only when the IDE settings migrator exists and its item 0 is selected;
                    // otherwise the OC4J home is kept.
                    if (settingsMigrator != null && settingsMigrator.
                        isSelected(0))
                    {
                        // We need the old OH location so that we can construct
                        // the OH/j2ee/home path.  If the user kept this path,
                        // null out the current value.
                        File oracleHome = _mm.getOracleHomeDirectory(_sourceDir);
                        if (oracleHome != null)
                        {
                            // For an old Oracle home of /old/oh the default is /old/oh/j2ee/home.
                            // File.equals compares the abstract paths, so another spelling of the
                            // same directory counts as a user change and is kept.
                            File defaultOc4jHome = new File(oracleHome,
                                                            "j2ee/home");
                            boolean userKeptDefault = curOc4jHome.
                                                      equals(defaultOc4jHome);
                            if (userKeptDefault)
                            {
                                // The user kept the old OC4J HOME default
                                opts.setOc4jHome(null);
                            }
                        }
                    }
                }
            }
            catch(Exception ex)
            {
                // Failures are printed and not passed on to the code that fires addinsLoaded.
                ex.printStackTrace();
            }
        }
        
        public void mainWindowOpened(IdeEvent ev)
        {
        }
        
        public void mainWindowClosing(IdeEvent ev)
        {
        }
    }
}
