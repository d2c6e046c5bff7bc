// Stand-in for the IDE host's migrator of the IDE settings file (settings.xml, category 0: the IDE's preferences).
package oracle.ide.config;

import oracle.ide.migration.XMLMigrator;

public class IdeSettingsMigrator extends XMLMigrator
{
  public IdeSettingsMigrator()
  {
    super(new int[] { 0 });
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

  public String getDescription(int category)
  {
    return "IDE Preferences";
  }
}
