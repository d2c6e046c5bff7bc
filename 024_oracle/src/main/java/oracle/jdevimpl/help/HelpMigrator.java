/*
 * Carries the help settings over during settings migration by putting the copy off until the
 * add-ins are loaded. migrate only registers this instance as an IDE listener. addinsLoaded later
 * unregisters it and looks up the IDE settings migrator through the migration manager. If that
 * migrator's category 0 is selected, it copies the HelpOptions entry from the IDE settings into
 * the oracle.jdeveloper client setting. The settings migrator's class is resolved by name once and
 * cached in a static field.
 */
package oracle.jdevimpl.help;

import java.io.File;

import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.migration.MigrationManager;
import oracle.ide.migration.Migrator;
import oracle.ide.migration.XMLMigrator;

/**
 * Migrates the help settings.
 *
 */
public final class HelpMigrator
  extends XMLMigrator
  implements IdeListener
{
  public static final int HELP_SETTINGS = 0;
  
  public HelpMigrator()
  {
    super( new int[] { HELP_SETTINGS } );
  }

  public String[] migrate( File sourceDir, File destDir )
  {
      // The help settings are copied once the addins have been loaded.
       Ide.addIdeListener(this);
       // Returning null reports nothing; the real work happens later, in addinsLoaded.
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

  public void addinsLoaded(IdeEvent e)
  {
    // The listener is removed before anything else, so the copy runs at most once per
    // registration, even when a later step throws.
    Ide.removeIdeListener(this);
    try
    {
      MigrationManager mm = MigrationManager.getMigrationManager();
      Migrator migrator = mm != null
                          ? mm.getMigrator(ideSettingsMigratorClass != null ?
                                           ideSettingsMigratorClass :
                                           (ideSettingsMigratorClass =
                                            classForName("oracle.ide.config.IdeSettingsMigrator")))
                          : null;
      if(migrator != null && migrator.isSelected(0))
      {
        // Copy the help options into the client settings.
        IdeSettings settings = Ide.getSettings();
        HelpOptions options = (HelpOptions)settings.getData("HelpOptions");
        ClientSetting.findOrCreate("oracle.jdeveloper").putData("HelpOptions",options);
      }
    }
    catch(Exception ex)
    {
    
    }
  }

  public void mainWindowOpened(IdeEvent e)
  {
  }

  public void mainWindowClosing(IdeEvent e)
  {
  }

  /**
   * A missing class becomes NoClassDefFoundError, which is an Error, so the catch (Exception) in
   * addinsLoaded does not intercept it.
   */
  static Class classForName(String s) {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
  private static Class ideSettingsMigratorClass = null;
}
