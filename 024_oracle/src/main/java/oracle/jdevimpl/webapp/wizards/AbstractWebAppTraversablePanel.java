package oracle.jdevimpl.webapp.wizards;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;

/**
 * A page of the web application wizards that builds its content from the wizard's context the
 * first time it is entered (init), then goes on as a plain traversable page.
 */
public abstract class AbstractWebAppTraversablePanel extends DefaultTraversablePanel
{
  private boolean _initialized;

  /**
   * Builds the page's content from the wizard's context; called once, on the first entry.
   */
  public abstract void init(TraversableContext tctxt);

  public void onEntry(TraversableContext tctxt)
  {
    if (!_initialized)
    {
      _initialized = true;
      init(tctxt);
    }
    super.onEntry(tctxt);
  }
}
