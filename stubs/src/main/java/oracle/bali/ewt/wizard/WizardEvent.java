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
}
