package oracle.toplink.uitools.dialog;

import java.util.EventListener;

/**
 * <code>WizardPageListener</code> is the listener associated with the
 * {@link WizardPageEvent}.
 *
 * @see WizardPageEvent
 */
public interface WizardPageListener
    extends EventListener
{
    /**
     * A state changed has occured.
     *
     * @param propertyEvent The event that helps identifies which change
     *  occurred and what is the new value
     */
    public void stateChanged(WizardPageEvent propertyEvent);
}
