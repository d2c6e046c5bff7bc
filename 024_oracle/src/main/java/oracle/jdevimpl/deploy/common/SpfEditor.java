package oracle.jdevimpl.deploy.common;

import oracle.ide.panels.Navigable;

/**
 * The data of the selected-project-files page (SpfPanel): the page reads and writes the
 * profile's {@link oracle.jdeveloper.deploy.common.SelectedProjectFiles} under its own key.
 */
public final class SpfEditor
{
  /** The key the selected-project-files page finds its files under. */
  public static final String SELECTED_PROJECT_FILES_KEY = "selected-project-files";

  private SpfEditor()
  {
  }

  /** Makes the page of nav find its selected project files under the editor's key dataKey. */
  public static void linkSelectedProjectFiles(Navigable nav, String dataKey)
  {
    nav.setNameLink(SELECTED_PROJECT_FILES_KEY, dataKey);
  }
}
