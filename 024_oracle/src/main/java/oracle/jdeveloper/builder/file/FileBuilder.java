package oracle.jdeveloper.builder.file;

import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * A builder (gallery wizard) creating one file: its page asks for the file's
 * name and directory.
 */
public abstract class FileBuilder extends AbstractBuilder
{
  protected FileBuilder()
  {
  }

  /**
   * The help topic of the builder's page.
   */
  protected String getHelpID()
  {
    return null;
  }

  protected String _getHelpID()
  {
    return getHelpID();
  }

  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    FileBuilderPanel panel = new FileBuilderPanel();
    HelpSystem.getHelpSystem().registerTopic(panel, getHelpID());
    return panel;
  }
}
