package oracle.toplink.uitools.dialog;

import java.util.EventObject;

/**
 * <code>WizardSuiteEvent</code> defines an event that encapsulates changes
 * to a wizard suite object. A dispatcher is capable to pass an {@link
 * WizardSuiteEvent} around to store the changes that occurred on the
 * source object when the method {@link
 * WizardSuiteListener#stateChanged(WizardSuiteEvent)} is
 * fired.
 *
 * @see WizardSuiteListener
 */
public class WizardSuiteEvent
    extends EventObject
{
    /** Stores which value this event designates. */
    private int id;

    /** Stores the new value of this event. */
    private boolean value;

    /** Defines the value of this event. */
    public final static int CAN_FINISH = 1;

    /** Defines the value of this event. */
    public final static int CAN_GO_NEXT = CAN_FINISH + 1;

    /**
     * Constructs an {@link WizardSuiteEvent} object.
     *
     * @param source The object on which the {@link WizardSuiteEvent}
     *  initially occurred
     * @param id The identification of which value changed
     * @param value The new value of the designated
     */
    public WizardSuiteEvent(Object source, int id, boolean value) {
        // The ids are CAN_FINISH = 1 and CAN_GO_NEXT = 2 (CAN_FINISH + 1). The id is stored as
        // given and never checked. WizardDialogPane's handler reacts only to these two values and
        // ignores any others.
        super(source);
        setId(id);
        setValue(value);
    }

    /**
     * Returns the condition or type of event.
     *
     * @return Designates what state this event carries '
     */
    public int getId() {
        return this.id;
    }

    /**
     * Returns the new value of the designated condition.
     *
     * @return The new value of the designated condition
     */
    public boolean getValue() {
        return this.value;
    }

    /**
     * Sets the identification of which value changed.
     *
     * @param id The identification of which value changed
     */
    protected void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the new value of the designated.
     *
     * @param value The new value of the designated
     */
    protected void setValue(boolean value) {
        this.value = value;
    }
}
