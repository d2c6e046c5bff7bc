/*
 * A property-page spinner edits a BigInteger property of the page's model object. initialize
 * builds the spinner and attaches ChangeHandler. populate reads the property through the getter
 * name and shows it. User edits reach the model through ChangeHandler, which converts the
 * spinner's Number to a BigInteger and calls updateModelObject. Every programmatic change sets the
 * page's populating flag around the call, so ChangeHandler ignores the change events it causes.
 * InternalSpinner passes neediness queries to this widget.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;
import java.math.BigInteger;
import java.util.Arrays;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.utility.Utility;

/**
 * This class provides a spinner widget.
 */
public class SESpinner extends AbstractComponent {

    private ChangeListener changeListener;
    private JSpinner spinner;

    public SESpinner(AbstractPropertiesPage page) {
        super(page);
    }

    private JSpinner buildSpinnerNumber() {
        // Initially, 0 to maximum Integer value.
        SpinnerNumberModel model = new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1);
        // InternalSpinner is used so that the neediness framework sees the spinner as a
        // NeedinessComponent tied to this widget.
        JSpinner spinner = new InternalSpinner();

        // Setting the maximum will cause the width of the spinner field to be
        // large enough to hold any string of that length.
        char[] numbers = new char[4];
        Arrays.fill(numbers, '5');
        // Four '5' characters parse to 5555, so the field gets the width of four digits rather
        // than the ten digits of Integer.MAX_VALUE.
        Integer tempMaximum = new Integer(new String(numbers));
        // Holds the constructor's Integer.MAX_VALUE so it can be put back once the spinner has its
        // model.
        Comparable maximum = model.getMaximum();
        model.setMaximum(tempMaximum);
        // The temporary maximum has to be in place at this call, because the spinner builds its
        // editor from the model here.
        spinner.setModel(model);

        // Reset maximum to previous, or Integer.MAX_VALUE.
        model.setMaximum(maximum);

        return spinner;
    }

    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            // Created on first request and then reused through the inherited field.
            accessibleContext = new AccessibleSESpinButton();
        }
        return accessibleContext;
    }

    /**
     * Answer the ugly model object within the spinner.
     */
    private SpinnerNumberModel getModel() {
        return (SpinnerNumberModel) spinner.getModel();
    }

    /**
     * Answer the spinner component.
     */
    protected JSpinner getSpinner() {
        return spinner;
    }

    /**
     * Initialize the receiver.
     */
    protected void initialize() {
        super.initialize();

        this.spinner = this.buildSpinnerNumber();
        // Ties the spinner to this widget as its label source.
        spinner.putClientProperty("labeledBy", this);
        this.add(spinner, BorderLayout.CENTER);

        changeListener = new ChangeHandler();
        // The listener is added only after setModel, so building the spinner sends no update to
        // the model object.
        spinner.addChangeListener(changeListener);
    }

    public void populate() {
        getPage().setPopulating(true);
        // A null property is shown as zero on the next line.
        BigInteger value = (BigInteger) Utility.invokeMethod(getModelObject(), getGetMethodName());
        getSpinner().setValue(value != null ? value : BigInteger.ZERO);
        getPage().setPopulating(false);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getIconCanvas().setEnabled(enabled);
        getSpinner().setEnabled(enabled);
    }

    public void setMaximumValue(int maximumValue) {
        getPage().setPopulating(true);
        // SpinnerNumberModel fires a change event when the bound changes, and the populating flag
        // keeps ChangeHandler from writing that event back.
        getModel().setMaximum(Integer.valueOf(maximumValue));
        getPage().setPopulating(false);
    }

    public void setMinimumValue(int mininumValue) {
        getPage().setPopulating(true);
        getModel().setMinimum(Integer.valueOf(mininumValue));
        getPage().setPopulating(false);
    }

    public void setValue(BigInteger value) {
        getPage().setPopulating(true);
        if (value != null) {
            getSpinner().setValue(value);
        } else {
            // A null value is shown as zero.
            getSpinner().setValue(Double.valueOf(0));
        }
        getPage().setPopulating(false);
    }

    public void setValue(double value) {
        getPage().setPopulating(true);
        getSpinner().setValue(Double.valueOf(value));
        getPage().setPopulating(false);
    }

    public void unpopulate() {
    }

    protected class AccessibleSESpinButton extends AbstractComponent.AccessibleAbstractComponent {
        public String getAccessibleDescription() {
            return super.getAccessibleDescription();
        }

        public String getAccessibleName() {
            return super.getAccessibleName();
        }

        protected AccessibleSESpinButton() {
            super();
        }

    }

    protected class ChangeHandler implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            // Skips events raised while the page is populating, including ones raised by this
            // handler's own update.
            if (getPage().isPopulating()) {
                return;
            }
            // The finally block clears the flag even if the model update throws.
            getPage().setPopulating(true);
            try {
                JSpinner spinner = (JSpinner) e.getSource();

                Number value = (Number) spinner.getValue();
                if (value == null) {
                    value = Integer.valueOf(0);
                }
                // The conversion goes through the decimal text, e.g. Integer 42 becomes BigInteger 42
                // and Double 42.0 becomes BigInteger 42.
                BigInteger intValue = new java.math.BigDecimal(value.toString()).toBigInteger();

                // The value is written as a BigInteger, and the neediness message is then
                // refreshed to match it.
                updateModelObject(java.math.BigInteger.class, intValue);
                updateNeedinessMessage();
            } finally {
                getPage().setPopulating(false);
            }
        }
    }

    /**
     * This class provides a massaging necessary to integrate the spinner into
     * the Neediness Framework.
     */

    protected class InternalSpinner extends JSpinner implements NeedinessComponent {
        public InternalSpinner() {
            super();
        }

        public JComponent getComponent() {
            // Gives the enclosing SESpinner to the neediness framework, so the framework marks the
            // whole widget and not only the inner spinner.
            return SESpinner.this;
        }

        public String getNeedinessStateKey() {
            return SESpinner.this.getNeedinessStateKey();
        }

        public boolean isNeedy() {
            return SESpinner.this.isNeedy();
        }
    }
}
