package oracle.jdevimpl.help;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettingsMigrator;
import oracle.ide.migration.MigrationManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Migrating the settings of an earlier installation: once the add-ins are loaded, the help
 * migrator copies the help options into the IDE's client settings, but only while the IDE
 * settings' category is chosen for migration.
 */
class HelpMigratorTest
{
  @TempDir
  Path from;

  @TempDir
  Path to;

  @Test
  void helpOptionsMoveWithTheIdeSettingsOnly()
  {
    IdeSettingsMigrator ideSettings = new IdeSettingsMigrator();
    HelpMigrator help = new HelpMigrator();
    MigrationManager.getMigrationManager().registerMigrator(ideSettings);
    MigrationManager.getMigrationManager().registerMigrator(help);
    HelpOptions options = new HelpOptions();
    Ide.getSettings().setData("HelpOptions", options);
    ClientSetting.findOrCreate("oracle.jdeveloper").putData("HelpOptions", null);

    ideSettings.setSelected(0, false);
    MigrationManager.getMigrationManager().migrate(from.toFile(), to.toFile());
    help.addinsLoaded(new IdeEvent(Ide.class));
    assertNull(ClientSetting.findOrCreate("oracle.jdeveloper").getData("HelpOptions"));

    ideSettings.setSelected(0, true);
    MigrationManager.getMigrationManager().migrate(from.toFile(), to.toFile());
    help.addinsLoaded(new IdeEvent(Ide.class));
    assertSame(options, ClientSetting.findOrCreate("oracle.jdeveloper").getData("HelpOptions"));
  }
}
