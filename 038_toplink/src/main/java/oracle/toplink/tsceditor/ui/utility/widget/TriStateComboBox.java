package oracle.toplink.tsceditor.ui.utility.widget;

import java.lang.reflect.Method;

import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;

/**
 * This is a sub-class of SEComboBox that is used for editing boolean values
 * that can be 1 of 3 states:
 * <ol>
 *   <li>TriStateBoolean.UNDEFINED
 *   <li>TriStateBoolean.TRUE
 *   <li>TriStateBoolean.FALSE
 * </ol>
 * We will display those as:
 * <ol>
 *   <li>Default (false|true|unresolved)
 *   <li>true
 *   <li>false
 * </ol>
 */
public class TriStateComboBox extends SEComboBox {

    /** Use this renderer to manage formatting for different states. */
    private TriStateComboCellRenderer renderer;

    /**
     * Create a new instance of TriStateComboBox with the given page as the
     * parent.
     * @param page The Page that contains the widget.
     */
    public TriStateComboBox(AbstractPropertiesPage page) {
        super(page);
    }

    protected void initialize() {
        super.initialize();

        // Initialize the values we're going to present to the user.
        DefaultListModel model = this.getModel();
        // The insertion order is the display order: default first, then true, then false.
        model.add(TriStateBoolean.UNDEFINED);
        model.add(TriStateBoolean.TRUE);
        model.add(TriStateBoolean.FALSE);

        // Use our own renderer so that we can keep track of the model object
        // and distinguish the default value state.
        renderer = new TriStateComboCellRenderer();

        // Don't use the default cell renderer provided by the superclass.
        this.getComboBox().setRenderer(renderer);

        // Set the class type of the values held by this combo box.
        this.setClassType(oracle.toplink.utility.TriStateBoolean.class);
    }

    /**
     * The renderer is created in initialize, so this must not run before initialize.
     */
    public void setModelObject(ModelObject modelObject) {
        super.setModelObject(modelObject);

        // Update the model object in the renderer too so that it can provide
        // the default value inside the combo box pop up menu.
        renderer.setModelObject(modelObject);
    }

    /**
     * Set the name of the method used to look up the default value.
     */
    public void setTopLinkObjectMethodName(String methodName) {
        // The renderer is created in initialize, so this must not run before initialize. The name
        // is resolved by reflection on every cell format.
        this.renderer.setTopLinkObjectMethodName(methodName);
    }

    /**
     * Does nothing; no neediness message is shown for this widget.
     */
    public void updateNeedinessMessage() {}

    /**
     * Does nothing; no neediness message is shown for this widget.
     */
    public boolean updateNeedinessMessage(AbstractComponent component) {
        // Returns false because this widget never shows a neediness message.
        return false;
    }

    /**
     * This class formats the displayed string depending on the state that was
     * selected.  A check is made to see if the undefined value state results
     * in a default value of true or false.  If so, then those states are
     * displayed as <b>"Default (true)"</b> or <b>"Default (false)"</b>.
     */
    public class TriStateComboCellRenderer extends CellRenderer {

        /** Pointer to the model object to which this combo box represents. */
        private ModelObject modelObject;

        /** Name of the method to call to get the default.  */
        private String topLinkObjectMethodName;

        // Default constructor
        public TriStateComboCellRenderer() {
            super();
        }

        // Convenience constructor
        public TriStateComboCellRenderer(String topLinkObjectMethodName) {
            this();
            this.setTopLinkObjectMethodName(topLinkObjectMethodName);
        }

        /**
         * Format the given object and display it in the combo box.
         * @param value The actual value object to be displayed in the combo box
         */
        public void format(Object value) {
            // Let the super-class handle the color changes.  However, make
            // sure that it doesn't try to set the text value for us.
            super.format(value);

            // A null value is shown as empty text.
            if (value == null) {
                setText(null);
            } else {
                // States are compared by identity, so any value other than the TRUE or FALSE
                // constants falls through to the default branch.
                TriStateBoolean state = (TriStateBoolean) value;
                ResourceBundle resourceBundle = Resources.getResourceBundle();
                if (state == TriStateBoolean.TRUE) {
                    setText(resourceBundle.getString("true"));
                } else if (state == TriStateBoolean.FALSE) {
                    setText(resourceBundle.getString("false"));
                } else {
                    // Find out what the default value is.
                    state = getDefaultValueState();
                    if (state == TriStateBoolean.TRUE) {
                        setText(resourceBundle.getString("default.true"));
                    } else if (state == TriStateBoolean.FALSE) {
                        setText(resourceBundle.getString("default.false"));
                    } else {
                        setText(resourceBundle.getString("default.unresolved"));
                    }
                }
            }
        }

        /**
         * For this particular combo box, iteratively walk up the class
         * hierarchy of the model object to find a tag that has a method
         * relevant to the property being edited such that a default value of
         * true or false can be found.
         */
        private TriStateBoolean getDefaultValueState() {
            ModelObject modelObject = this.getModelObject();

            // With no model object, the default is shown as unresolved.
            if (modelObject == null) {
                return TriStateBoolean.UNDEFINED;
            }

            Object topLinkObject = null;
            Class modelObjectClass = null;
            // Any failure here yields UNDEFINED, such as a missing getTopLinkObject or a null
            // wrapped object making getClass throw.
            try {
                // Get the ModelObject and its getTopLinkObject() method.
                Method getTopLinkObjectMethod =
                    modelObject.getClass().getMethod("getTopLinkObject");

                // Get the TopLink Object being wrapped by the ModelObject.
                topLinkObject = getTopLinkObjectMethod.invoke(modelObject);

                // Get this TopLink Object's class.
                modelObjectClass = topLinkObject.getClass();
            } catch (Exception ex) {
                return TriStateBoolean.UNDEFINED;
            } // end try-catch

            // Loop up each class hierarchy level looking for the default value.
            while (true) {
                // Starts at the wrapped object's class and climbs one level per failure. Object
                // itself is never tried, so the loop ends with UNDEFINED.
                try {
                    return this.getDefaultValueState(modelObjectClass, topLinkObject);
                } catch (Exception ignore) {
                    // Get this TopLink Object's superclass.
                    modelObjectClass = modelObjectClass.getSuperclass();

                    // If we hit Object.class, then return UNDEFINED.
                    if (modelObjectClass == Object.class) {
                        return TriStateBoolean.UNDEFINED;
                    } // end if
                } // end try-catch
            } // end while
        }

        /**
         * This method uses the given class to find whether a default value
         * of true or false should be displayed.
         */
        private TriStateBoolean getDefaultValueState(Class modelObjectClass,
                                                     Object topLinkObject)
            throws Exception {
            // A null method name, a missing method or a failed invoke throws here, and the caller
            // then tries the superclass.
            Method getAttributeMethod =
                modelObjectClass.getMethod(this.getTopLinkObjectMethodName());
            // The method must return a Boolean; a null result throws on unboxing and counts as a
            // failure.
            Boolean value = (Boolean) getAttributeMethod.invoke(topLinkObject);
            return value.booleanValue() ?
                TriStateBoolean.TRUE :
                TriStateBoolean.FALSE;
        }

        /* Getters and setters */
        public ModelObject getModelObject() {
            return this.modelObject;
        }

        public String getTopLinkObjectMethodName() {
            return this.topLinkObjectMethodName;
        }

        public void setModelObject(ModelObject modelObject) {
            this.modelObject = modelObject;
        }

        public void setTopLinkObjectMethodName(String topLinkObjectMethodName) {
            this.topLinkObjectMethodName = topLinkObjectMethodName;
        }

    } // end TriStateComboCellRenderer

} // end TriStateComboBox
