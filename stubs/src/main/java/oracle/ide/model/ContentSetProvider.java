// Stand-in for the IDE host's content-set provider: a kind of project content (Java sources, resources ...) under a key of the project's properties.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.panels.Navigable;

public abstract class ContentSetProvider
{
  private final String key;
  private final String label;

  protected ContentSetProvider(String key, String label)
  {
    this.key = key;
    this.label = label;
  }

  public String getKey()
  {
    return key;
  }

  public String getLabel()
  {
    return label;
  }

  /** Gives a new project's content set its first roots and filters. */
  public abstract void initContentSet(ContentSet contentSet, URL projectDirectoryURL, Context context);

  /** The settings page of the content set, or null. */
  public Navigable getNavigable()
  {
    return null;
  }

  public ContentSetHelper getContentSetHelper()
  {
    return null;
  }

  public boolean displayFoldersAsPackages()
  {
    return false;
  }

  public boolean canContainJavaSources()
  {
    return false;
  }
}
