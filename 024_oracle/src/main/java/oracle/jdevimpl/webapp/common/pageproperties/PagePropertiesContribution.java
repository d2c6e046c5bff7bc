package oracle.jdevimpl.webapp.common.pageproperties;

import java.awt.Component;

/**
 * One page's part of the page properties dialog: its GUI (a tab when there are several, ordered by
 * weight), checked when the dialog closes and committed when it is accepted.
 */
public abstract class PagePropertiesContribution
{
  /** The title of the GUI, as a tab's or as the dialog's only content. */
  public abstract String getGuiTitle(boolean asTab);

  /** The GUI; the same component on every call. */
  public abstract Component getGui();

  /** Where the tab goes: lower weights first. */
  public abstract float getGuiTabWeight();

  public abstract String getHelpID();

  /** Refuses the values entered (the message says why). */
  public abstract void validate() throws Exception;

  /** Writes the values entered to the page. */
  public abstract void commitChanges();
}
