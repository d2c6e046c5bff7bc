// Stand-in for the IDE host's settings migrator: moves one kind of settings (its categories, each chosen or not by the user) from an earlier installation's settings folder into the new one.
package oracle.ide.migration;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public abstract class Migrator
{
  private final int[] categories;
  private final Set<Integer> selected = new HashSet<Integer>();

  protected Migrator(int[] categories)
  {
    this.categories = categories.clone();
    for (int c : categories)
      selected.add(c);
  }

  public int[] getCategories()
  {
    return categories.clone();
  }

  /** Whether the user chose to migrate the category (all are chosen at first). */
  public boolean isSelected(int category)
  {
    return selected.contains(category);
  }

  public void setSelected(int category, boolean select)
  {
    if (select)
      selected.add(category);
    else
      selected.remove(category);
  }

  /** Migrates from the earlier settings folder into the new one; messages for the user, or null. */
  public abstract String[] migrate(File sourceDir, File destDir);

  /** The text of the category shown to the user. */
  public abstract String getDescription(int category);
}
