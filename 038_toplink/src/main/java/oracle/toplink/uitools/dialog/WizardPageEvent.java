package oracle.toplink.uitools.dialog;

import java.util.EventObject;

/**
 * <code>WizardPageEvent</code> defines an event that encapsulates changes
 * to a form page. A dispatcher is capable to pass an {@link
 * WizardPageEvent} around to store the changes that occurred on the
 * source object when the method {@link
 * WizardPageListener#stateChanged(WizardPageEvent)} is
 * fired.
 *
 * @see WizardPageListener
 */
public class WizardPageEvent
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
     * Constructs an {@link WizardPageEvent} object.
     *
     * @param source The object on which the {@link WizardPageEvent}
     *  initially occurred
     * @param id The identification of which value changed
     * @param value The new value of the designated
     */
    public WizardPageEvent(Object source, int id, boolean value) {
        // The ids are CAN_FINISH = 1 and CAN_GO_NEXT = 2 (CAN_FINISH + 1). The id is stored as
        // given and is never checked against them. These constants belong to page events and are
        // separate from the ones in WizardSuiteEvent.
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
