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
}
