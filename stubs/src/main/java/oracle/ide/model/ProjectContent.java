// Stand-in for the IDE host's project content: the files of a project (its child nodes) and the list of content-set keys (paths into the project's HashStructure) and their union.
package oracle.ide.model;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public class ProjectContent
{
  public static final String DATA_KEY = "oracle.ide.model.ProjectContent";
  private static final String CONTENT_SET_LIST = "contentSetKeys";

  private final Project project;
  private final HashStructure projectHash;

  private ProjectContent(Project project)
  {
    this.project = project;
    this.projectHash = project.getProperties();
  }

  private ProjectContent(HashStructure projectHash)
  {
    this.project = null;
    this.projectHash = projectHash;
  }

  public static ProjectContent getInstance(Project project)
  {
    return new ProjectContent(project);
  }

  /** The content of the project whose properties are projectHash. */
  public static ProjectContent getInstance(HashStructure projectHash)
  {
    return new ProjectContent(projectHash);
  }

  /** The keys of the project's content sets. */
  public ListStructure getContentSetList()
  {
    return projectHash.getOrCreateListStructure(DATA_KEY + "/" + CONTENT_SET_LIST);
  }

  /** One content set standing for all the project's content sets (each file by its own set's filters), holding the project's nodes. */
  public ContentSet getAllContents()
  {
    java.util.List<ContentSet> sets = new java.util.ArrayList<ContentSet>();
    for (Object key : getContentSetList())
    {
      HashStructure set = projectHash.getHashStructure(key.toString());
      if (set != null)
        sets.add(new ContentSet(set));
    }
    return new ContentSet(project, sets);
  }

  /** The key of the content set every new project starts with. */
  public static final String DEFAULT_CONTENT_SET_KEY = "oracle.jdeveloper.model.PathsConfiguration/javaContentSet";

  private static final java.util.List<ContentSetProvider> providers = new java.util.ArrayList<ContentSetProvider>();

  public static synchronized void registerContentSetProvider(ContentSetProvider provider)
  {
    providers.add(provider);
  }

  public static synchronized ContentSetProvider[] getContentSetProviders()
  {
    return providers.toArray(new ContentSetProvider[providers.size()]);
  }

  /**
   * Gives a new project its content sets: each registered provider's, set up by the provider (in a
   * context whose project is the new one);
   * with none registered, the default Java content set rooted at "src" next to the project file.
   */
  public static void initializeContentSets(Project project)
  {
    ContentSetProvider[] registered = getContentSetProviders();
    if (registered.length > 0)
    {
      ListStructure keys = getInstance(project.getProperties()).getContentSetList();
      java.net.URL dir = oracle.ide.net.URLFileSystem.getParent(project.getURL());
      for (ContentSetProvider p : registered)
      {
        if (!keys.contains(p.getKey()))
          keys.add(p.getKey());
        p.initContentSet(new ContentSet(project.getProperties().getOrCreateHashStructure(p.getKey())), dir,
                         new oracle.ide.Context(oracle.ide.Ide.getActiveWorkspace(), project, project));
      }
      return;
    }
    ProjectContent content = getInstance(project.getProperties());
    ListStructure list = content.getContentSetList();
    if (!list.contains(DEFAULT_CONTENT_SET_KEY))
      list.add(DEFAULT_CONTENT_SET_KEY);
    ContentSet set = new ContentSet(project.getProperties().getOrCreateHashStructure(DEFAULT_CONTENT_SET_KEY));
    if (set.getAllRootDirs().size() == 0 && project.getURL() != null)
      set.addRootDir(oracle.ide.net.URLFactory.newDirURL(oracle.ide.net.URLFileSystem.getParent(project.getURL()), "src"));
  }

  /** The project's content set stored under key. */
  public ContentSet getContentSet(String key)
  {
    return ContentSet.getInstance(project, key);
  }

  /** The root directories of the project's Java sources (its default Java content set's). */
  public URLPath getJavaRootDirs()
  {
    HashStructure set = projectHash.getHashStructure(DEFAULT_CONTENT_SET_KEY);
    return set == null ? new URLPath() : new ContentSet(set).getAllRootDirs();
  }

  // makes node's file part of the content set under key (its folder becomes a root of the set when no root holds it)
  public void add(oracle.ide.model.Node node, String contentSetKey)
  {
    ContentSet set = getContentSet(contentSetKey);
    java.net.URL url = node.getURL();
    if (set != null && url != null && !set.canHaveMember(url))
      set.addRootDir(oracle.ide.net.URLFileSystem.getParent(url));
  }
}
