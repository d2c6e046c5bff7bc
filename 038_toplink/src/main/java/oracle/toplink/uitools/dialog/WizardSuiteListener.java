package oracle.toplink.uitools.dialog;

import java.util.EventListener;

/**
 * <code>WizardSuiteListener</code> is the listener associated with the
 * {@link WizardSuiteEvent}.
 *
 * @see WizardSuiteEvent
 */
public interface WizardSuiteListener
    extends EventListener
{
    /**
     * A state changed has occured.
     *
     * @param propertyEvent The event that helps identifies which change
     * occurred and what is the new value
     */
    public void stateChanged(WizardSuiteEvent propertyEvent);
}
