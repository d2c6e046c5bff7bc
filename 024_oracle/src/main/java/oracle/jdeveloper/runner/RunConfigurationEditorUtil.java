package oracle.jdeveloper.runner;

import oracle.ide.panels.TraversableContext;

/**
 * Helpers for the pages of the run configuration dialog.
 */
public final class RunConfigurationEditorUtil
{
  /** The name the dialog keeps the run configuration it edits under. */
  private static final String RUN_CONFIGURATION_KEY = "run-configuration";

  private RunConfigurationEditorUtil()
  {
  }

  /** The run configuration the dialog's pages edit (a copy of the project's). */
  public static RunConfiguration getRunConfiguration(TraversableContext tc)
  {
    return (RunConfiguration) tc.find(RUN_CONFIGURATION_KEY);
  }
}
