// Stand-in for the IDE's wizard event: names the page being left; a validator cancels it to stay on the page.
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable
{
  private final WizardPage page;
  private boolean cancelled;

  public WizardEvent(Object source, WizardPage page)
  {
    super(source);
    this.page = page;
  }

  public WizardPage getPage()
  {
    return page;
  }

  public void cancel()
  {
    cancelled = true;
  }

  public boolean isCancelled()
  {
    return cancelled;
  }

  /** The id of the event sent when the wizard's selected page changes. */
  public static final int WIZARD_SELECTION_CHANGED = 2001;
  public static final int WIZARD_APPLY = 2002;
  public static final int WIZARD_CANCELED = 2003;
  public static final int WIZARD_FINISHED = 2004;

  private int id;

  public WizardEvent(Object source, int id, WizardPage page)
  {
    this(source, page);
    this.id = id;
  }

  public int getID()
  {
    return id;
  }
}
