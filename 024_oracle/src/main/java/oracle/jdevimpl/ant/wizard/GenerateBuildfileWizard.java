/*
 * A gallery wizard that reuses the new-buildfile flow but builds a GenerateBuildfileModel, so the
 * file is generated from the current project and not as an empty skeleton. The title and labels
 * come from the gallery resources, and the panel is a GenerateBuildfilePanel.
 */
package oracle.jdevimpl.ant.wizard;

import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class GenerateBuildfileWizard extends NewBuildfileWizard
{

  public GenerateBuildfileWizard()
  {
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(216);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(217);
  }

  protected String getHelpID()
  {
    return "f1_antgenantbuild_html";
  }

  protected AbstractBuilderModel _buildModel(Context context)
  {
    return new GenerateBuildfileModel(context);
  }

  protected String _getTitleString()
  {
    return GalleryArb.getString(216);
  }

  /**
   * The panel is registered under this wizard's help topic, so help requested from the panel opens
   * the generate-buildfile page.
   */
  protected BaliWizardPanel buildPanel(Context context,
                                       BaliWizardState state)
  {
    GenerateBuildfilePanel panel = new GenerateBuildfilePanel();
    HelpSystem.getHelpSystem().registerTopic(panel, getHelpID());
    return panel;
  }
}
