package oracle.jdevimpl.ant.runner.ui;

import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;
import oracle.jdevimpl.ant.externaltools.AntExternalTool;

/**
 * A page of an Ant run configuration. Shown among an Ant external tool's options, it edits that
 * tool's configuration; entered from a project's settings, it edits the project's.
 */
public abstract class AntRunConfigurationPage extends ExternalToolOptionsPage
{
  private int usage;

  /** Where the page is shown (2: an external tool's options). */
  public void setUsage(int usage)
  {
    this.usage = usage;
  }

  public int getUsage()
  {
    return usage;
  }

  public abstract void loadFrom(AntRunConfiguration antConfiguration);

  public abstract void saveTo(AntRunConfiguration antConfiguration);

  public void loadFrom(ExternalTool tool)
  {
    loadFrom(((AntExternalTool)tool).getAntRunConfiguration());
  }

  public void saveTo(ExternalTool tool)
  {
    saveTo(((AntExternalTool)tool).getAntRunConfiguration());
  }

  /** Entering the page from a project's settings: it shows the project's run configuration. */
  public void onProjectPanelEntry(TraversableContext tc)
  {
    loadFrom(AntRunConfiguration.getInstance((Project)getPropertyData(tc)));
  }

  /** The settings being edited: the dialog's "PropertyData", else its "Project". */
  protected PropertyStorage getPropertyData(TraversableContext tc)
  {
    Object data = tc.find("PropertyData");
    return (PropertyStorage)(data != null ? data : tc.find("Project"));
  }
}
