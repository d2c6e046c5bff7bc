package oracle.jdeveloper.model;

import oracle.ide.model.panels.ProjectContentNavigable;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.resources.GenericPanel;

/**
 * Project content navigable whose generic content sets are shown
 * with the GenericPanel.
 */
final class GenericProjectContentNavigable extends ProjectContentNavigable
{

  /**
   * The project's generic content sets get GenericPanel's navigable for the given label and
   * content set key.
   */
  protected Navigable getGenericNavigable(String label,String contentSetKey)
  {
    return GenericPanel.getNavigable(label, contentSetKey);
  }

  public GenericProjectContentNavigable(JavaEditionAddin addin)
  {
    super();
    this.addin = addin;
  }

  private final JavaEditionAddin addin;
}
