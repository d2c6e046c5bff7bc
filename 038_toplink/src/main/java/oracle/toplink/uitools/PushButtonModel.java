package oracle.toplink.uitools;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;

import javax.swing.DefaultButtonModel;

/**
 * This class holds the data model for two push buttons: the main one and the
 * arrow one. The main button uses the inherited state, the arrow button
 * keeps its own armed, pressed, rollover and selected flags.
 */
public class PushButtonModel extends DefaultButtonModel
{
    //Flags indicating the mouse states on the arrow button
    protected boolean armed;
    protected boolean pressed;
    protected boolean rollover;
    protected boolean selected;

    // GETTER/SETTERS: ARROW BUTTON METHODS																							

    /**
     * Returns whether this arrow button shall be armed or not.
     *
     * @return True if this arrow button shall be armed; false otherwise
     */
    public boolean isArrowButtonArmed()
    {
        return armed;
    }

    /**
     * Returns whether this arrow button shall be pressed or not.
     *
     * @return True if this arrow button shall be pressed; false otherwise
     */
    public boolean isArrowButtonPressed()
    {
        return pressed;
    }

    /**
     * Returns whether the mouse cursor is rolling over this arrow button.
     *
     * @return True if this arrow button is in the rollover state, false
     *         otherwise
     */
    public boolean isArrowButtonRollover()
    {
        return rollover;
    }

    /**
     * Returns whether this arrow button shall be selected or not.
     *
     * @return True if this arrow button shall be selected; false otherwise
     */
    public boolean isArrowButtonSelected()
    {
        return selected;
    }

    /**
     * Indicates whether this main button is selected or not.
     *
     * @return The selected state of this main button
     */
    public boolean isSelected()
    {
        // This reads the inherited stateMask; the arrow's selection is kept apart in
        // isArrowButtonSelected.
        return super.isSelected();
    }

    /**
     * Sets whether this set of button classes shall be enabled. The arrow
     * button is disarmed and released.
     *
     * @param enabled Set enable state of button objects in the model
     */
    public void setEnabled(boolean enabled)
    {
        if (isEnabled() == enabled) {
            return;
        }

        // Only the arrow button's armed and pressed flags are cleared, on enabling and disabling
        // alike. Its rollover and selected flags are kept, and nothing is reset when the state is
        // already the requested one.
        armed = false;
        pressed = false;

        super.setEnabled(enabled);
    }

    /**
     * Sets whether this button model shall be set with the pressed state to
     * true or false, without firing an action event.
     *
     * @param pressed Set pressed enable state of this main button
     */
    public void setPressed(boolean pressed)
    {
        // Unlike the inherited single-argument setPressed, this form never fires an action event
        // on release.
        setPressed(pressed, false);
    }

    /**
     * Sets the pressed state of this main button. When it is released while
     * armed, its selection is toggled and, if allowed, an action event is
     * fired.
     */
    public void setPressed(boolean pressed, boolean canFireActionEvent)
    {
        // The call is a no-op while disabled or when the state is unchanged, and then no state
        // change event fires.
        if (isPressed() == pressed || !isEnabled()) {
            return;
        }

        if (pressed) {
            // stateMask is written directly instead of calling super.setPressed, which would fire
            // its own action event on a release while armed.
            stateMask |= PRESSED;
        } else {
            stateMask &= ~PRESSED;
        }

        // Each release while armed toggles the main button's selection. This happens before the
        // action event, so action listeners see the new state.
        if (!pressed && isArmed()) {
            setSelected(super.isSelected() ? false : true);
        }

        if (!pressed && isArmed() && canFireActionEvent) {
            int modifiers = 0;
            // Modifiers come from the event being dispatched when it is an input or action event.
            // Outside such an event they are 0.
            AWTEvent currentEvent = EventQueue.getCurrentEvent();
            if (currentEvent instanceof InputEvent) {
                modifiers = ((InputEvent)currentEvent).getModifiers();
            } else if (currentEvent instanceof ActionEvent) {
                modifiers = ((ActionEvent)currentEvent).getModifiers();
            }

            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand(), EventQueue.getMostRecentEventTime(), modifiers));
        }

        fireStateChanged();
    }

    /**
     * Sets this button to the armed state or disarmed state.
     *
     * @param armed Set armed state of this arrow button
     */
    public void setArrowButtonArmed(boolean armed)
    {
        // Arming the arrow is ignored while the model is disabled.
        if (isArrowButtonArmed() == armed || !isEnabled()) {
            return;
        }

        this.armed = armed;
        fireStateChanged();
    }

    /**
     * Sets this arrow button shall be set to the pressed state or not.
     *
     * @param pressed Set pressed state of this arrow button
     */
    public void setArrowButtonPressed(boolean pressed)
    {
        setArrowButtonPressed(pressed, false, false);
    }

    /**
     * Sets this arrow button shall be set to the pressed state or not. In some
     * case when setting the pressed state to false, it is just to say that it
     * was reset by another button. In this case, there is no need to have the
     * current button do its corresponding actions or set itself as being
     * selected.
     *
     * @param pressed          Set pressed state of this arrow button
     * @param selected         Tells whether this arrow button shall as well
     *                         toggle its selected state
     * @param fireActionEvent  Tells whether this arrow button needs to fire an
     *                         action event as as the button stops being pressed
     */
    public void setArrowButtonPressed(boolean pressed, boolean selected, boolean fireActionEvent)
    {
        if (isArrowButtonPressed() == pressed || !isEnabled()) {
            return;
        }

        this.pressed = pressed;

        // The toggle and the action event happen only on a release while armed, and only when the
        // caller asks for them. A reset by another button passes false for both and just clears
        // the flag.
        if (!pressed && isArrowButtonArmed()) {
            if (selected) {
                setArrowButtonSelected(isArrowButtonSelected() ? false : true);
            }

            if (fireActionEvent) {
                int modifiers = 0;
                AWTEvent currentEvent = EventQueue.getCurrentEvent();
                if (currentEvent instanceof InputEvent) {
                    modifiers = ((InputEvent)currentEvent).getModifiers();
                } else if (currentEvent instanceof ActionEvent) {
                    modifiers = ((ActionEvent)currentEvent).getModifiers();
                }

                fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand(), EventQueue.getMostRecentEventTime(), modifiers));
            }
        }

        fireStateChanged();
    }

    /**
     * Sets to this arrow button shall be set to the rollover state or not.
     *
     * @param rollover Set rollover state of this arrow button
     */
    public void setArrowButtonRollover(boolean rollover)
    {
        if (isArrowButtonRollover() == rollover || !isEnabled()) {
            return;
        }

        this.rollover = rollover;
        fireStateChanged();
    }

    /**
     * Sets whether this arrow button shall be selected or not.
     *
     * @param selected Set selected state of this arrow button
     */
    public void setArrowButtonSelected(boolean selected)
    {
        // The arrow's selection changes even while the model is disabled. The item event carries
        // the model itself as its item.
        if (isArrowButtonSelected() == selected) {
            return;
        }

        this.selected = selected;

        fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        fireStateChanged();
    }
}
