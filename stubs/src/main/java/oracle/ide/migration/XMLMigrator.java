// Stand-in for the IDE host's migrator of an add-in's XML settings file from an earlier release: the file, its namespace and root, and its categories.
package oracle.ide.migration;

public abstract class XMLMigrator
{
  private final int[] categories;

  protected XMLMigrator(int[] categories)
  {
    this.categories = categories;
  }

  public int[] getCategories()
  {
    return categories;
  }

  protected abstract String getFileName();

  protected abstract String getNamespaceURI();

  protected abstract String getRootTag();

  public abstract String getDescription(int category);
}
