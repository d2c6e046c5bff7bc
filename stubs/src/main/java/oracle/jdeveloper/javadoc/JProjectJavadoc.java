// Stand-in for the IDE's per-project javadoc settings (oracle.jdeveloper.javadoc.JProjectJavadoc): kept in the project's properties; the output directory is null until one is set.
package oracle.jdeveloper.javadoc;

import java.net.URL;

import oracle.ide.model.Project;

public class JProjectJavadoc
{
  private static final String OUTPUT_DIRECTORY = "javadoc.outputDirectory";

  private final Project project;

  private JProjectJavadoc(Project project)
  {
    this.project = project;
  }

  /** The javadoc settings of project (url: the project file). */
  public static JProjectJavadoc getInstance(Project project, URL url)
  {
    return new JProjectJavadoc(project);
  }

  /** Where javadoc writes its pages; null when not set (the callers then use a folder "javadoc" beside the project file). */
  public URL getOutputDirectory()
  {
    String dir = project != null ? project.getProperties().getString(OUTPUT_DIRECTORY) : null;
    try
    {
      return dir != null ? new URL(dir) : null;
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }

  public void setOutputDirectory(URL dir)
  {
    project.getProperties().putString(OUTPUT_DIRECTORY, dir != null ? dir.toExternalForm() : null);
  }

  private boolean flag(String name, boolean byDefault)
  {
    String v = project != null ? project.getProperties().getString("javadoc." + name) : null;
    return v == null ? byDefault : Boolean.valueOf(v).booleanValue();
  }

  /** Further javadoc options as typed by the user, e.g. "-link http://... -group g p"; empty when none. */
  public String getMiscOptions()
  {
    String v = project != null ? project.getProperties().getString("javadoc.miscOptions") : null;
    return v == null ? "" : v;
  }

  /** The visibility option of the members documented: "-public", "-protected" (the default), "-package" or "-private". */
  public String getScope()
  {
    String v = project != null ? project.getProperties().getString("javadoc.scope") : null;
    return v == null ? "-protected" : v;
  }

  public boolean isGenerateAuthor()
  {
    return flag("author", false);
  }

  public boolean isGenerateVersion()
  {
    return flag("version", false);
  }

  public boolean isGenerateDeprecated()
  {
    return flag("deprecated", true);
  }

  public boolean isGenerateSince()
  {
    return flag("since", true);
  }

  public boolean isGenerateIndex()
  {
    return flag("index", true);
  }

  public boolean isGenerateTree()
  {
    return flag("tree", true);
  }

  public boolean isGenerateNavbar()
  {
    return flag("navbar", true);
  }

  public void setMiscOptions(String options)
  {
    project.getProperties().putString("javadoc.miscOptions", options);
  }

  public void setScope(String scope)
  {
    project.getProperties().putString("javadoc.scope", scope);
  }

  public void setGenerateAuthor(boolean b)
  {
    project.getProperties().putString("javadoc.author", String.valueOf(b));
  }

  public void setGenerateVersion(boolean b)
  {
    project.getProperties().putString("javadoc.version", String.valueOf(b));
  }

  public void setGenerateDeprecated(boolean b)
  {
    project.getProperties().putString("javadoc.deprecated", String.valueOf(b));
  }

  public void setGenerateSince(boolean b)
  {
    project.getProperties().putString("javadoc.since", String.valueOf(b));
  }

  public void setGenerateIndex(boolean b)
  {
    project.getProperties().putString("javadoc.index", String.valueOf(b));
  }

  public void setGenerateTree(boolean b)
  {
    project.getProperties().putString("javadoc.tree", String.valueOf(b));
  }

  public void setGenerateNavbar(boolean b)
  {
    project.getProperties().putString("javadoc.navbar", String.valueOf(b));
  }
}
