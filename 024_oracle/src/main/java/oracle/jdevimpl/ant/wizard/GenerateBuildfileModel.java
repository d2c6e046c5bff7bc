/*
 * The wizard model for generating a buildfile from the current project. Its setters record the
 * OJC, project-buildfile and property-file choices. The inherited writeAnt calls getGenerator,
 * which hands those choices and the context's project to a project-aware AntGenerator.
 */
package oracle.jdevimpl.ant.wizard;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * Model properties specific to the generation of a build.xml from a
 * project.
 */
public class GenerateBuildfileModel extends NewBuildfileModel {

  public GenerateBuildfileModel(Context context) {
    super(context);
    this.context = context;
  }


  /**
   * The project is read from the context when the generator is requested, not when the model is
   * constructed.
   */
  protected AntGenerator getGenerator(URL url) {
    Project jproject = context.getProject();
    return new AntGenerator(jproject, useOJC, useProjectBuildfile, url, propertyFile);
  }


  public void setUseOJC(boolean useOJC) {
    this.useOJC = useOJC;
  }


  public void setUseProjectBuildfile(boolean useProjectBuildfile) {
    this.useProjectBuildfile = useProjectBuildfile;
  }


  public void setPropertyFileURL(URL propertyFile) {
    this.propertyFile = propertyFile;
  }


  // Places the buildfile in the directory of the context's project
  protected void initializeFromContext(Context ctx) {
    // The default file name is generated after the directory is set, using the inherited base
    // name.
    Project proj = ctx.getProject();
    setProject(proj);
    setDirectory(URLFileSystem.getParent(proj.getURL()));
    getSourceModel().generateDefaultFileName(getBaseName());
  }


  private Context context;
  private URL propertyFile;
  private boolean useOJC;
  private boolean useProjectBuildfile;
}
