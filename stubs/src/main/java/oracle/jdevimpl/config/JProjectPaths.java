// Stand-in for the IDE's project paths settings: output directory and additional class path of a project, under DATA_KEY in its properties.
package oracle.jdevimpl.config;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public class JProjectPaths
{
  public static final String DATA_KEY = "oracle.jdevimpl.config.JProjectPaths";

  private final HashStructure hash;

  private JProjectPaths(HashStructure hash)
  {
    this.hash = hash;
  }

  public static JProjectPaths getInstance(Project project)
  {
    return new JProjectPaths(project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  public URLPath getAdditionalClassPath()
  {
    URLPath path = new URLPath();
    ListStructure list = hash.getListStructure("additionalClassPath");
    if (list != null)
      for (Object o : list)
        path.add((URL) o);
    return path;
  }

  public void setAdditionalClassPath(URLPath path)
  {
    ListStructure list = hash.getOrCreateListStructure("additionalClassPath");
    list.clear();
    for (URL u : path.asArray())
      list.add(u);
  }

  /** The directory the compiler writes the project's classes to (setting "outputDirectory"), or null. */
  public URL getOutputDirectory()
  {
    return hash.getURL("outputDirectory");
  }
}
