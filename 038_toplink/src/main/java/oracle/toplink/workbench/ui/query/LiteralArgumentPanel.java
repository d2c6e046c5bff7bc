package oracle.toplink.workbench.ui.query;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.ClosingDialogListener;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.query.MWLiteralArgument;

/**
 * A panel to view and edit literal expressions.
 */
public class LiteralArgumentPanel extends ArgumentPanel
                                  implements PropertyChangeListener {

    /**
     * Shared by every instance and reloaded by each panel's initialize(). The dialog pane reads it
     * too, so it must be loaded before any EditLiteralDialogPane is built. The constructor
     * guarantees this by loading it before the edit button exists.
     */
    private static ResourceBundle resourceBundle;

    /**
     * The OTextField used to display the constant value.
     */
    private OTextField literalTextField;

    /**
     * The Button used to edit the literal (change both type and value).
     */
    private JButton editLiteralButton;

    /**
     * Dialog pane with a drop down list of java types and enables the editing
     * of chosen type's value (a text field)
     */
    private final class EditLiteralDialogPane extends OptionDialogPane implements ClosingDialogListener {

        /**
         * The list of types that can be chosen.
         */
        private ListChooser typeChooser;

        /**
         * Text Field for typing in the value for the type chosen in the
         * type drop down list.
         */
        private OTextField valueTextField;

        private Set javaTypes;

        /**
        * Listens for changes to the value text to enable/disable the ok button.
        */
        private class CVDocumentListener implements DocumentListener {
            /**
             * All three document events recompute the OK button, so typing, deleting and attribute
             * changes are all covered.
             */
            public void changedUpdate(DocumentEvent de) {
                updateOKButton();
            }

            public void insertUpdate(DocumentEvent de) {
                updateOKButton();
            }

            public void removeUpdate(DocumentEvent de) {
                updateOKButton();
            }
        }

        /**
         * Creates a new EditLiteralDialogPane.
         *
         */
        public EditLiteralDialogPane() {
            super();
            initializeLayout();
            // The pane registers itself so that preClosingDialog can veto closing when the input
            // is invalid.
            addClosingDialogListener(this);
        }

        /**
         * Returns a set of java types that the user can choose from for
         * literals. It will be sorted alphabetically by class name first,
         * then by the full name.
         *
         * @return returns a Set with all the possible java classes
         * that the user can choose from.
         */
        protected Set getJavaTypes() {
            // sort by class name first, then by full name
            this.setJavaTypes(new TreeSet<>(new Comparator() {
                // Orders by short class name first, then by full name when the short names tie, so
                // "java.sql.Date" and "java.util.Date" sit next to each other and the full name
                // decides which comes first. Two types with equal full names compare as 0, and the
                // TreeSet keeps only one of them.
                public int compare(Object o1, Object o2) {
                    // strip off package and compare
                    MWClass c1 = (MWClass) o1;
                    MWClass c2 = (MWClass) o2;
                    // When the name has no '.', lastIndexOf gives -1 and the +1 makes it 0, so the
                    // whole name is compared. For example, "int" stays "int".
                    String n1 = c1.getName().substring(c1.getName().lastIndexOf('.') + 1);
                    String n2 = c2.getName().substring(c2.getName().lastIndexOf('.') + 1);
                    int result = Collator.getInstance().compare(n1, n2);
                    if (result == 0) {
                        // return comparison of the full string
                        return Collator.getInstance().compare(c1.getName(), c2.getName());
                    } else {
                        return result;
                    }
                }
            }));

            // Each Java class in the database types is mapped to the project's MWClass through
            // typeFor, so the chooser lists project types and not raw Classes.
            Iterator types = MWPersistentObject.getDatabaseTypes().iterator();

            while (types.hasNext()) {
                Class javaType = (Class) types.next();
                javaTypes.add(getLiteralArgument().getProject().typeFor(javaType));
            }

            return javaTypes;
        }

        /**
         * Returns the currently selected type of the constant from the dropdown list.
         *
         * @return currently selected type of the constant from the dropdown list
         */
        public MWClass getType() {
            return (MWClass) typeChooser.getSelectedItem();
        }

        /**
         * Build and layout the panel for user input
         *
         */
        public void initializeLayout() {
            this.setAction("ok space cancel", 4);
            this.setMinimumWidth(400);
            this.setTopicID("dialog.expressionBuilder");

            GridBagConstraints constraints = new GridBagConstraints();

            this.setTitle(resourceBundle.getTitle("EDIT_LITERAL_TYPE_AND_VALUE"));
            this.setDescription(resourceBundle.getDescription("EDIT_LITERAL_TYPE_AND_VALUE"));
            this.setDescriptionTitle(resourceBundle.getTitle("EDIT_LITERAL_TYPE_AND_VALUE.description"));

            JPanel component = new JPanel(new GridBagLayout());
            this.setOptionPanel(component, true);

            // Type label
            JLabel typeLabel = new JLabel(resourceBundle.getString("TYPE_LABEL:"));
            typeLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("TYPE_LABEL:"));
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0;
            constraints.weighty = 0;
            constraints.fill = GridBagConstraints.NONE;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(0, 0, 0, 0);
            component.add(typeLabel, constraints);

            // Creates the list chooser that allows the user to select which java type for
            // the literal.
            typeChooser = new ListChooser(1, false);
            // The chooser is single-selection. Its items are the sorted set from getJavaTypes.
            typeChooser.setTitle(resourceBundle.getTitle("CHOOSE_TYPE_LIST_CHOOSER_TITLE"));
            typeChooser.setInputLabelText(resourceBundle.getString("TYPE_NAME_LIST_CHOOSER_INPUT_LABEL:"));
            typeChooser.setInputLabelMnemonic(resourceBundle.getMnemonic("TYPE_NAME_LIST_CHOOSER_INPUT_LABEL:"));
            typeChooser.setListLabelText(resourceBundle.getString("TYPES_LIST_CHOOSER_LIST_LABEL:"));
            typeChooser.setListLabelMnemonic(resourceBundle.getMnemonic("TYPES_LIST_CHOOSER_LIST_LABEL:"));
            typeChooser.addActionListener(new TypeChangedAction());
            typeChooser.addItems(this.getJavaTypes());
            typeChooser.setCellRendererAdapter(new CellRendererAdapter() {
                public void format(Object value) {
                    MWClass mwClass = (MWClass) value;
                    // Each type is shown with its package, so types that share a short name can be
                    // told apart.
                    CellRendererAdapter.format.text = mwClass.displayStringWithPackage();
                }
            });

            constraints.gridx = 1;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1;
            constraints.weighty = 0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(0, 5, 0, 0);
            component.add(typeChooser, constraints);
            typeLabel.setLabelFor(typeChooser);

            // Value label
            JLabel valueLabel = new JLabel(resourceBundle.getString("VALUE_LABEL:"));
            valueLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("VALUE_LABEL:"));
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0;
            constraints.weighty = 1;
            constraints.fill = GridBagConstraints.NONE;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(5, 0, 0, 0);
            component.add(valueLabel, constraints);

            // Value field
            valueTextField = new OTextField();
            valueTextField.addDocumentListener(new CVDocumentListener());
            // The value field gets the initial focus, since editing the value is more common than
            // changing the type.
            setFocus(valueTextField);
            constraints.gridx = 1;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1;
            constraints.weighty = 1;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(5, 5, 0, 0);
            component.add(valueTextField, constraints);
            valueLabel.setLabelFor(valueTextField);
        }

        /**
         * Action listener for user selecting new type
         */
        protected class TypeChangedAction implements ActionListener {

            public void actionPerformed(ActionEvent e) {
                // convert the current text to the newly chosen type, if the type changed
                MWClass chosenClass = (MWClass) typeChooser.getSelectedItem();

                // Nothing is converted when there is no selection or when the chosen type equals
                // the argument's stored type. The check is against the stored type, not the type
                // selected in the chooser just before.
                if ((chosenClass != null)
                		&& !chosenClass.equals(getLiteralArgument().getType())) {

                    // This converts the typed text to the new type without changing the argument.
                    // If the result is null, the field is cleared, which through the document
                    // listener disables OK.
                    Object value = getLiteralArgument().convertedValueWithoutSettingValue(valueTextField.getText(), chosenClass);

                    if (value != null) {
                        valueTextField.setText(getLiteralArgument().stringFromObjectValue(value));
                    } else {
                        valueTextField.setText(null);
                    }
                }
            }
        }

        /**
         * Initialize the dialog with the literal's type and value.
         */
        protected void populate(MWLiteralArgument argument) {
            // The type is selected first, then the text. setValue also recomputes the OK button.
            // The value is shown in the same string form that the argument parses back.
            setType(argument.getType());
            setValue(argument.stringFromObjectValue(argument.getValue()));

            //if the comparable expression is a String then disable the types
            if (argument.getBinaryExpression().operatorIsStringType()) {
                SwingUtility.setEverythingDisabled(typeChooser);
            } else {
                SwingUtility.setEverythingEnabled(typeChooser);
            }
        }

        /**
         * No work is needed after closing, because preClosingDialog has already stored the result.
         */
        public void postClosingDialog() {
        }

        /**
         * INTERNAL:
         * Try converting the value from the String.
         * If the conversionException is caught user is notified that there is an
         * invalid input in the valueTextField and the dialog is not closed.
         */
        public boolean preClosingDialog() {
            // Cancelling closes the dialog without converting or storing anything.
            if (!this.isConfirmed()) {
                return true;
            }

            String text = valueTextField.getText();
            Object value = null;

            try {
                // Conversion is attempted before anything is changed. If it fails, the argument
                // keeps its old type and value and the dialog stays open.
                value = getLiteralArgument().buildValueFromString(text, this.getType());
            }
            catch (ConversionException ce) {
                // Warn the user that invalid input was entered
                showInvalidConversionDialog(ce);

                // Ensure the dialog isn't closed
                return false;
            }

            // Type and value are set together only after a successful conversion, so the argument
            // never holds a value of the wrong type.
            getLiteralArgument().setType(this.getType());
            getLiteralArgument().setValue(value);

            return true;
        }

        /**
         * Return the error message specific to the given java class name
         * that the input could not be converted to.
         *
         * @return invalidInputMessage
         */
        protected String getInvalidInputMessage(String javaClassName) {
            // For most types this one-element array is the only message argument. The numeric
            // branches pass the class name plus the two bounds instead.
            Object[] className = new Object[]{javaClassName};

            if (javaClassName.equals("java.lang.Boolean")) {
                return resourceBundle.getString("beEitherTrueOrFalse", className);
            } else if (javaClassName.equals("java.lang.Byte")) {
                return resourceBundle.getString("beBetween0And127Inclusive", className);
            } else if (javaClassName.equals("java.lang.Character")) {
                return resourceBundle.getString("beASingleCharacter", className);
            } else if (javaClassName.equals("java.lang.Double")) {
                // The bounds are formatted with the default locale's NumberFormat. For example,
                // Integer.MAX_VALUE shows as "2,147,483,647" in an English locale.
                return resourceBundle.getString("beBetweenDouble", new Object[]{javaClassName, NumberFormat.getInstance().format(-Double.MAX_VALUE), NumberFormat.getInstance().format(Double.MAX_VALUE)});
            } else if (javaClassName.equals("java.lang.Float")) {
                return resourceBundle.getString("beBetweenFloat", new Object[]{javaClassName, NumberFormat.getInstance().format(-Float.MAX_VALUE), NumberFormat.getInstance().format(Float.MAX_VALUE)});
            } else if (javaClassName.equals("java.lang.Integer")) {
                return resourceBundle.getString("beBetweenInteger", new Object[]{javaClassName, NumberFormat.getInstance().format(Integer.MIN_VALUE), NumberFormat.getInstance().format(Integer.MAX_VALUE)});
            } else if (javaClassName.equals("java.lang.Long")) {
                return resourceBundle.getString("beBetweenLong", new Object[]{javaClassName, NumberFormat.getInstance().format(Long.MIN_VALUE), NumberFormat.getInstance().format(Long.MAX_VALUE)});
            } else if (javaClassName.equals("java.lang.Short")) {
                return resourceBundle.getString("beBetweenShort", new Object[]{javaClassName, NumberFormat.getInstance().format(Short.MIN_VALUE), NumberFormat.getInstance().format(Short.MAX_VALUE)});
            } else if (javaClassName.equals("java.lang.String")) {
                return resourceBundle.getString("beAString", className);
            } else if (javaClassName.equals("java.math.BigDecimal")) {
                return resourceBundle.getString("containsOnlyDigits", className);
            } else if (javaClassName.equals("java.math.BigInteger")) {
                return resourceBundle.getString("containsOnlyDigitsAnd", className);
            } else if (javaClassName.equals("java.sql.Date")) {
                return resourceBundle.getString("beInTheFormat1", className);
            } else if (javaClassName.equals("java.sql.Time")) {
                return resourceBundle.getString("beInTheFormat2", className);
            } else if (javaClassName.equals("java.sql.Timestamp")) {
                return resourceBundle.getString("beInTheFormat3", className);
            } else if (javaClassName.equals("java.util.Date")) {
                return resourceBundle.getString("beInTheFormat4", className);
            } else if (javaClassName.equals("java.util.Calendar")) {
                return resourceBundle.getString("beInTheFormat5", className);
            } else {
                // Any type not listed gets the generic message, which takes no arguments.
                return resourceBundle.getString("illegalFormat");
            }
        }

        /**
         * Create a dialog warning the user that invalid input was entered.
         */
        private void showInvalidConversionDialog(ConversionException ce) {
            OptionPane invalidInputDialog = new OptionPane();
            invalidInputDialog.setAction("ok");
            invalidInputDialog.setIcon("OptionPane.warningIcon");
            invalidInputDialog.setTitle(resourceBundle.getString("illegalFormat"));

            // The message is picked by the full name of the class the conversion targeted.
            String validReturn = getInvalidInputMessage(ce.getClassToConvertTo().getName());
            invalidInputDialog.setMessage(validReturn);

            invalidInputDialog.showDialog();
        }

        /**
         * Sets the current selected type of the literal
         *
         * @param newType
         */
        public void setType(MWClass newType) {
            typeChooser.setSelectedItem(newType);
        }

        /**
         * Sets the current value of the constant expression.
         *
         * @param newValue
         */
        public void setValue(String newValue) {
            valueTextField.setText(newValue);
            updateOKButton();
        }

        public void setJavaTypes(Set javaTypes) {
            this.javaTypes = javaTypes;
        }
        /**
         * Setup the state of the OK button
         * If the text in the valueTextField is null or empty then disable the OK button
         */
        private void updateOKButton() {
            // OK is enabled for any non-empty text, including text that is only spaces. Whether
            // the text converts is checked only when the dialog closes.
            boolean enableOKButton = ((valueTextField.getText() != null) && !valueTextField.getText().equals(""));
            getAction("ok").setEnabled(enableOKButton);
        }
    }

    /* *************************************************************************************************************************
    *                                                       LiteralArgumentPanel                                                            *
    * *************************************************************************************************************************
    */

    /**
     * Create a new LiteralArgumentPanel.
     *
     */
    protected LiteralArgumentPanel() {
        super();
        // Builds the layout and loads the shared resource bundle before the panel is used.
        initialize();
    }

    /**
     * Return an action-listener that opens the dialog for editing the literal.
     */
    protected ActionListener buildEditLiteralAction() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                editLiteral();
            }
        };
    }

    /**
     * Edit the literal
     */
    protected void editLiteral() {
        // A new dialog is built and filled from the current argument each time the button is
        // pressed.
        EditLiteralDialogPane literalDialog = new EditLiteralDialogPane();
        literalDialog.populate(getLiteralArgument());
        literalDialog.showDialog();
        // This runs after showDialog returns, whether the dialog was confirmed or cancelled, and
        // refreshes the read-only field from the argument.
        populate();
    }

    /**
     * Return the expression's literal argument.
     *
     */
    protected MWLiteralArgument getLiteralArgument() {
        // The inherited argument must be an MWLiteralArgument, otherwise this cast throws.
        return (MWLiteralArgument) argument;
    }

    private void initializeResourceBundle() {
        resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.query.UiQueryBundle");
    }

    /**
     * Initialize the LiteralArgumentPanel.
     */
    protected void initialize() {
        initializeResourceBundle();

        this.setLayout(new GridBagLayout());

        GridBagConstraints constraints = new GridBagConstraints();

        // Literal value field
        literalTextField = new OTextField();
        // The field is read-only. The literal is changed only through the edit dialog.
        literalTextField.setEditable(false);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_END;
        constraints.insets = new Insets(0, 0, 0, 0);
        this.add(literalTextField, constraints);

        // Create the button that opens the edit literal dialog.
        editLiteralButton = new JButton(resourceBundle.getString("EDIT_LITERAL_BUTTON"));
        editLiteralButton.setMnemonic(resourceBundle.getMnemonic("EDIT_LITERAL_BUTTON"));
        editLiteralButton.addActionListener(buildEditLiteralAction());
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 5, 0, 0);
        this.add(editLiteralButton, constraints);
    }

    /**
     * Populate the text field from the value of the expression constant.
     */
    protected void populate() {
        literalTextField.setText(getLiteralArgument().stringFromObjectValue(getLiteralArgument().getValue()));
        // The tooltip repeats the text so long values can still be read in full.
        literalTextField.setToolTipText(literalTextField.getText());
    }

    /**
     * Implementation of the <code>PropertyChangeListener</code> interface.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Only the "value" property causes the field to be refreshed.
        if (evt.getPropertyName() == "value") {
            populate();
        }
    }
}
