/*
 * Provides a Swing panel where a user picks the indicator type of a class indicator policy and
 * edits the indicator value of each descendent descriptor listed in a table. The policy sits in a
 * property value model that is shared with the table model. setClassIndicatorPolicy moves this
 * panel's listener to the new policy, refills the type chooser and re-checks the edit button.
 * Policy change events come back through propertyChange, which resyncs the chooser and makes the
 * table re-read its rows. Row selection, include-box edits, type changes and enabling all
 * recompute the edit button, and that button opens a dialog that parses, checks and stores the new
 * value on the policy.
 */
package oracle.toplink.workbench.ui;

import java.awt.Dimension;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;

import oracle.toplink.exceptions.ConversionException;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.cell.CheckBoxTableCell;
import oracle.toplink.uitools.dialog.ClosingDialogListener;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWPersistentObject;
import oracle.toplink.workbench.model.desc.MWClassIndicatorPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.ui.labels.DescriptorWithPackageCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.MWTableColumn;
import oracle.toplink.workbench.ui.tools.MWTableView;
import oracle.toplink.workbench.ui.tools.SelectionColumnCellRenderer;
import oracle.toplink.workbench.ui.tools.SortedTableHeaderLabel;

/**
 * <p><strong>Purpose</strong>: An adapter for the MWClassIndicatorPolicy domain model object.</p>
 *
 * <p><strong>Description</strong>: The class indicator list is a UI adapter that allows
 * a user to choose the class indicator type and to associate class indicator values
 * with a set of descendent classes. The descendent classes are included using the
 * "include" column of the table; the class indicator value of the selected class is
 * edited in a dialog opened with the edit button.</p>
 *
 * <p><strong>Responsibilities</strong>:
 * <ul>
 *  <li>
 *   Display the current class indicator type.
 *  </li>
 *  <li>
 *   Allow the user to change the current class indicator type.
 *  </li>
 *  <li>
 *   Display the given set of descendent classes.
 *  </li>
 *  <li>
 *   Display the current indicator values for each descendent class.
 *  </li>
 *  <li>
 *   Allow the user to edit the indicator value of a descendent class.
 *  </li>
 * </ul>
 * </p>
 */

public class ClassIndicatorValueList extends JPanel implements PropertyChangeListener {

    /* Shared ResourceBundle loaded from a ResourceBundleManager. */
    private ResourceBundle resourceBundle;
    
    /* Holds the class indicator policy being edited. */
    private PropertyValueModel classIndicatorPolicyHolder;

    /* A set of subpanels that make up the user interface. */
    private ListChooser indicatorTypeComboBox;
    private MWTableView classIndicatorValuesTableView;
    /**
     * Built over classIndicatorPolicyHolder, so the table always reads whichever policy the holder
     * currently holds. Its column indexes 0 to 3 are the selection icon, the include flag, the
     * descriptor and the indicator value, as laid out by initializeTableColumnModel.
     */
    private ClassIndicatorTableModel classIndicatorValuesTableModel;
    private JButton editButton;

    /**
     * The holder starts out empty, so setClassIndicatorPolicy must be called before any handler or
     * setEnabled runs, because they all dereference the policy.
     */
    public ClassIndicatorValueList() {
    	super(new GridBagLayout());
        initialize();
    }

	/**
	 * Opens the value dialog for the selected table row. updateEditButton enables the button only
	 * when exactly one row is selected, so the loop below finds a single row.
	 */
	protected class EditIndicatorValueAction implements ActionListener {

		public void actionPerformed(ActionEvent e) {
          Object indicatorValue = null;
          MWDescriptor descriptor = null;
          // If no row turns out to be selected, indicatorValue and descriptor both stay null and
          // the dialog opens with an empty field.
          int row;

          // find the selected row and get the data
          for (row = classIndicatorValuesTableModel.getRowCount() - 1; row >= 0; row--)
              if (classIndicatorValuesTableView.getTable().isRowSelected(row)) {
                  // Column 3 holds the current indicator value and column 2 holds the
                  // MWDescriptor, matching the column model.
                  indicatorValue = classIndicatorValuesTableModel.getValueAt(row, 3);
                  descriptor = (MWDescriptor)classIndicatorValuesTableModel.getValueAt(row, 2);
              }

          // The dialog writes an accepted value straight onto the policy in preClosingDialog, so
          // nothing is read back from it here.
          MWClassIndicatorValueDialog dlg =
              new MWClassIndicatorValueDialog(indicatorValue, getClassIndicatorPolicy(), descriptor);
          dlg.showDialog();
		}
		
	}

	/**
	 * Applies the type picked in the chooser to the policy.
	 */
	protected class IndicatorTypeChangedAction implements ActionListener {

		public void actionPerformed(ActionEvent e) {
            MWClass chosenClass = (MWClass)indicatorTypeComboBox.getSelectedItem();
            // Only a non-null choice that differs from the current type is applied, so reselecting
            // the current type changes nothing. The policy's own type object is looked up by name
            // through typeNamed, rather than the chooser's object being stored directly.
            if (chosenClass != null && !chosenClass.equals(getClassIndicatorPolicy().getIndicatorType())) {
            	getClassIndicatorPolicy().setIndicatorType(
                        getClassIndicatorPolicy().typeNamed(chosenClass.getName())
                    );
            }
            // The edit button requires a chosen type, so it is re-checked after every chooser
            // action, including ones that change nothing.
            updateEditButton();
		}
		
	}

	/**
	 * Any change in the table's row selection re-checks whether exactly one included row is
	 * selected.
	 */
	protected class ListSelectionHandler implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {
			updateEditButton();
		}
	
	}

	/**
	 * Attached to the cell editor of the include column in initializeTableColumnModel.
	 */
	protected class CellEditorHandler implements CellEditorListener {

		public void editingStopped(ChangeEvent event) {
            // Handing the event to the table first commits the check box value into the model.
            // Only after that can updateEditButton read the new include flag from column 1.
            classIndicatorValuesTableView.getTable().editingStopped(event);
            updateEditButton();
			//repaint the table so that other field values can be updated
            classIndicatorValuesTableView.getTable().repaint();
		}

		/**
		 * A cancelled edit commits nothing, so only the button state is refreshed.
		 */
		public void editingCanceled(ChangeEvent event) {
            updateEditButton();
		}
		
	}


	/**
	 * Dialog that shows the policy's type as read-only text and lets the user type a value for one
	 * descriptor. It registers itself as its own closing listener, so preClosingDialog can keep
	 * the dialog open when the input is rejected.
	 */
	private static class MWClassIndicatorValueDialog extends OptionPane implements ClosingDialogListener {
		
	    private ResourceBundle resourceBundle;

	    /**
	     * The value the descriptor had when the dialog opened. A confirmed value equal to it
	     * closes the dialog without writing anything.
	     */
	    private Object originalIndicatorValue;
	    private MWClassIndicatorPolicy policy;
	    private MWDescriptor descriptor;
	    private JTextField indicatorValueTextField;

	    /**
	     * Constructor for MWClassIndicatorValueDialog.
	     */
	    private MWClassIndicatorValueDialog(
	        Object              indicatorValue,
	        MWClassIndicatorPolicy indicatorPolicy,
	        MWDescriptor       desc)
	    {
			// Loads the same UI bundle as the outer panel, for titles, labels and error texts.
			this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
	        originalIndicatorValue = indicatorValue;
	        descriptor = desc;
	        policy = indicatorPolicy;

	        initializeLayout();
	        // Without this registration preClosingDialog would never run, and OK would close the
	        // dialog without converting or storing the value.
	        addClosingDialogListener(this);
	    }
	    
	    /**
	     * Turns null into an empty field, so a descriptor with no value yet opens with OK
	     * disabled.
	     */
	    private String getStringValue(Object object) {
	        if (object == null) {
	            return "";
	        } else {
	            return object.toString();
	        }
	    }

	    private void initializeLayout() {
	        setTitle(resourceBundle.getTitle("enterIndicatorValue"));
	    	setAction("ok space cancel");
	        GridBagConstraints constraints = new GridBagConstraints();

	        // Initialize the panel
	        JPanel messagePanel = new JPanel(new GridBagLayout());
	        JLabel indicatorTypeLabel = new JLabel(resourceBundle.getString("indicatorType:"));
			indicatorTypeLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("indicatorType:"));
	        constraints.gridx = 0;
	        constraints.gridy = 0;
	        constraints.gridwidth = 1;
	        constraints.gridheight = 1;
	        constraints.weightx = 0.0;
	        constraints.weighty = 0.0;
	        constraints.fill = GridBagConstraints.NONE;
	        constraints.anchor = GridBagConstraints.LINE_START;
	        constraints.insets = new Insets(5, 5, 0, 5);
	        messagePanel.add(indicatorTypeLabel, constraints);

	        JTextField indicatorType = new OTextField();
	        indicatorType.setEditable(false);
	        // Dereferences the policy's indicator type, so the dialog needs a type to be set. The
	        // edit button is enabled only while the chooser has a selection.
	        indicatorType.setText(policy.getIndicatorType().displayStringWithPackage());
	        constraints.gridx = 1;
	        constraints.gridy = 0;
	        constraints.gridwidth = 1;
	        constraints.gridheight = 1;
	        constraints.weightx = 1.0;
	        constraints.weighty = 0.0;
	        constraints.fill = GridBagConstraints.HORIZONTAL;
	        constraints.anchor = GridBagConstraints.CENTER;
	        constraints.insets = new Insets(5, 5, 0, 5);
	        messagePanel.add(indicatorType, constraints);

	        JLabel indicatorValueLabel = new JLabel(resourceBundle.getString("indicatorValue:"));
			indicatorValueLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("indicatorValue:"));
	        constraints.gridx = 0;
	        constraints.gridy = 1;
	        constraints.gridwidth = 1;
	        constraints.gridheight = 1;
	        constraints.weightx = 0.0;
	        constraints.weighty = 0.0;
	        constraints.fill = GridBagConstraints.NONE;
	        constraints.anchor = GridBagConstraints.LINE_START;
	        constraints.insets = new Insets(5, 5, 5, 5);
	        messagePanel.add(indicatorValueLabel, constraints);

	        // The field starts with the original value's text, e.g. an Integer 5 shows as "5".
	        indicatorValueTextField = new OTextField(getStringValue(originalIndicatorValue));
	        indicatorValueTextField.setColumns(20);
			// Every document change re-runs updateOKButton, so OK stays disabled while the field
			// is empty.
			indicatorValueTextField.getDocument().addDocumentListener(new CVDocumentListener());
	        indicatorValueLabel.setLabelFor(indicatorValueTextField);
			setFocus(indicatorValueTextField);
	        constraints.gridx = 1;
	        constraints.gridy = 1;
	        constraints.gridwidth = 1;
	        constraints.gridheight = 1;
	        constraints.weightx = 1.0;
	        constraints.weighty = 0.0;
	        constraints.fill = GridBagConstraints.HORIZONTAL;
	        constraints.anchor = GridBagConstraints.LINE_START;
	        constraints.insets = new Insets(5, 5, 5, 5);
	        messagePanel.add(indicatorValueTextField, constraints);
			setMessage(messagePanel);
			// Sets the initial OK state before the dialog is shown, because the listener only
			// fires on later edits.
			updateOKButton();
	    }

		public void postClosingDialog() {
		}

	    /**
	     * Returning true lets the dialog close and returning false keeps it open. A cancel or any
	     * other unconfirmed close always closes without touching the policy.
	     */
	    public boolean preClosingDialog() {
	        if (!isConfirmed()) {
	            return true;
	        }
			String indicatorValueText = indicatorValueTextField.getText();
	        Object indicatorValue = null;

	        // Check that the value conforms to the Java
	        // requirements and convert the indicator value
	        // if we can.
	        try {
	            // The policy converts the text to its indicator type. For example, "abc" against
	            // an Integer type throws ConversionException, a warning is shown, and the dialog
	            // stays open for correction.
	            indicatorValue = policy.buildIndicatorValueFromString(indicatorValueText);
	        } catch (ConversionException ce) {
	            showInvalidConversionDialog(ce);
	            return false;
	        }

	        // the indicator value is the same so just return
	        if (indicatorValue.equals(originalIndicatorValue)) {
	            // Re-confirming the current value closes the dialog without a duplicate check and
	            // without a write.
	            return true;
	        }

	        if (!indicatorValue.equals(originalIndicatorValue)) {
	            // check for duplicates
	            if (policy.isRepeatedIndicatorValue(indicatorValue)) {
	                showRepeatedIndicatorValueDialog(indicatorValueText);
	                return false;
	            }

	            // Stores the converted value on this descriptor's entry in the policy, not on any
	            // table row.
	            policy.getClassIndicatorValueForDescriptor(descriptor).setIndicatorValue(indicatorValue);
	            return true;
	        }

	        return false;
	    }


	    
	    /**
	     * Build an error message string for the specified java class based
	     * on what is legal input for that java class.
	     * @param javaClassName a String representing a java class
	     * @return String an error message indicating valid input
	     */
	    protected String getInvalidInputMessage(String javaClassName) {
	        // Single-element argument array that fills the message templates which name only the
	        // class.
	        final Object[] className = new Object[] { javaClassName };
	    
	        // Picks a hint for the fully qualified target class name, and falls back to the
	        // generic illegalFormat text for any class not listed. Numeric limits are formatted
	        // with the default-locale NumberFormat, e.g. Integer yields -2,147,483,648 and
	        // 2,147,483,647 in an English locale.
	        if (javaClassName.equals("java.lang.Boolean"))
	            return resourceBundle.getString("beEitherTrueOrFalse", className );
	        else if (javaClassName.equals("java.lang.Byte"))
	            return resourceBundle.getString("beBetween0And127Inclusive", className );
	        else if (javaClassName.equals("java.lang.Character"))
	            return resourceBundle.getString("beASingleCharacter", className );
	        else if (javaClassName.equals("java.lang.Double"))
	            return resourceBundle.getString("beBetweenDouble", new Object[]{ javaClassName,
	                                                                             NumberFormat.getInstance().format(-Double.MAX_VALUE),
	                                                                             NumberFormat.getInstance().format(Double.MAX_VALUE) } );
	        else if (javaClassName.equals("java.lang.Float"))
	            return resourceBundle.getString("beBetweenFloat", new Object[]{ javaClassName,
	                                                                            NumberFormat.getInstance().format(-Float.MAX_VALUE),
	                                                                            NumberFormat.getInstance().format(Float.MAX_VALUE) } );
	        else if (javaClassName.equals("java.lang.Integer"))
	            return resourceBundle.getString("beBetweenInteger", new Object[]{ javaClassName,
	                                                                              NumberFormat.getInstance().format(Integer.MIN_VALUE),
	                                                                              NumberFormat.getInstance().format(Integer.MAX_VALUE) } );
	        else if (javaClassName.equals("java.lang.Long"))
	            return resourceBundle.getString("beBetweenLong", new Object[]{   javaClassName,
	                                                                             NumberFormat.getInstance().format(Long.MIN_VALUE),
	                                                                             NumberFormat.getInstance().format(Long.MAX_VALUE) } );
	        else if (javaClassName.equals("java.lang.Short"))
	            return resourceBundle.getString("beBetweenShort", new Object[]{  javaClassName,
	                                                                             NumberFormat.getInstance().format(Short.MIN_VALUE),
																				 NumberFormat.getInstance().format(Short.MAX_VALUE)} );
	        else if (javaClassName.equals("java.lang.String"))
	            return resourceBundle.getString("beAString", className );
	        else if (javaClassName.equals("java.math.BigDecimal"))
	            return resourceBundle.getString("containsOnlyDigits", className );
	        else if (javaClassName.equals("java.math.BigInteger"))
	            return resourceBundle.getString("containsOnlyDigitsAnd", className );
	        else if (javaClassName.equals("java.sql.Date"))
	            return resourceBundle.getString("beInTheFormat1", className );
	        else if (javaClassName.equals("java.sql.Time"))
	            return resourceBundle.getString("beInTheFormat2", className );
	        else if (javaClassName.equals("java.sql.Timestamp"))
	            return resourceBundle.getString("beInTheFormat3", className );
	        else if (javaClassName.equals("java.util.Date"))
	            return resourceBundle.getString("beInTheFormat4", className );
	        else if (javaClassName.equals("java.util.Calendar"))
	            return resourceBundle.getString("beInTheFormat5", className );
	        else
	            return resourceBundle.getString("illegalFormat" );	
	    }

	    /**
	     * Shows a warning titled with illegalFormat, whose message is built from the class the
	     * failed conversion was aiming at.
	     */
	    private void showInvalidConversionDialog(ConversionException ce) {
	        OptionPane invalidInputDialog = new OptionPane();
			invalidInputDialog.setAction("ok");
			invalidInputDialog.setIcon("OptionPane.warningIcon");
			invalidInputDialog.setTitle(resourceBundle.getString("illegalFormat"));
	        invalidInputDialog.setMessage(getInvalidInputMessage(ce.getClassToConvertTo().getName()));
			invalidInputDialog.showDialog();
	    }

	    /**
	     * Shows a warning that quotes the rejected text; the caller keeps the value dialog open
	     * afterward.
	     */
	    private void showRepeatedIndicatorValueDialog(String valueString) {
	        OptionPane repeatedIndicatorValueDialog = new OptionPane();
			repeatedIndicatorValueDialog.setAction("ok");
			repeatedIndicatorValueDialog.setIcon("OptionPane.warningIcon");
			repeatedIndicatorValueDialog.setTitle(resourceBundle.getTitle("repeatedIndicatorValue"));
	        repeatedIndicatorValueDialog.setMessage(resourceBundle.getString("theIndicatorValueAlreadyExists", valueString));
			repeatedIndicatorValueDialog.showDialog();
	    }

		private void updateOKButton() {
			// OK is enabled only when the field holds at least one character. Whitespace counts as
			// content, so " " enables it and is left for conversion to judge.
			boolean enableOKButton = (indicatorValueTextField.getText() != null) && !indicatorValueTextField.getText().equals("");
			getAction("ok").setEnabled(enableOKButton);
		}
		

		/**
		 * Insertions, removals and attribute changes all go through updateOKButton, so the OK
		 * state follows every edit.
		 */
		private class CVDocumentListener implements DocumentListener {
			/*
			 * some attribute changed in the underlying document but not a new insertion or
			 * removal of a character
			 */
			public void changedUpdate(DocumentEvent de) {
				updateOKButton();
			}

			/*
			 * text was inserted into the document
			 */
			public void insertUpdate(DocumentEvent de) {
				updateOKButton();
			}

			/*
			 * text was removed from the document
			 */
			public void removeUpdate(DocumentEvent de) {
				updateOKButton();
			}
		}
	}


    /**
     * Returns null until setClassIndicatorPolicy has stored a policy in the holder.
     */
    private MWClassIndicatorPolicy getClassIndicatorPolicy() {
        return (MWClassIndicatorPolicy)classIndicatorPolicyHolder.getValue();
    }

    public ListChooser getIndicatorTypeComboBox() {
        return indicatorTypeComboBox;
    }

    /**
     * Return a set of classes that can be used as class indicator types,
     * sorted by short name and then by full name.
     */
     protected Set getIndicatorTypes() {
     	// The TreeSet orders types by short name, taken as the text after the last dot, e.g.
     	// "java.lang.String" sorts as "String". A name with no dot gives lastIndexOf of -1, so the
     	// whole name is used. Equal short names are ordered by full name, and entries whose full
     	// names compare equal under the default-locale Collator collapse into one.
     	Set indicatorTypes = new TreeSet(new Comparator() {

			public int compare(Object o1, Object o2) {
				MWClass c1 = (MWClass) o1;
				MWClass c2 = (MWClass) o2;

				String n1 = c1.getName().substring(c1.getName().lastIndexOf('.') + 1);
				String n2 = c2.getName().substring(c2.getName().lastIndexOf('.') + 1);

				int result = Collator.getInstance().compare(n1, n2);
				if (result == 0)
					return Collator.getInstance().compare(c1.getName(), c2.getName());
				else 
					return result;
			}
		});

        // Each Java class in MWPersistentObject.getDatabaseTypes() is mapped by name to the
        // current policy's type object, so a policy must already be set.
        Iterator javaTypes = MWPersistentObject.getDatabaseTypes().iterator();
        while (javaTypes.hasNext()) {
    		Class javaType = (Class)javaTypes.next();
            indicatorTypes.add(getClassIndicatorPolicy().typeNamed(javaType.getName()));
        }
        return indicatorTypes;
    }

    /**
     * Initiate the user interface components.
     */
    protected void initialize() {
        // Creates the empty policy holder before the table is built, because the table model is
        // constructed over this holder.
        resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
        classIndicatorPolicyHolder = new SimplePropertyValueModel(null);
        GridBagConstraints constraints = new GridBagConstraints();
        
        // Class Indicator Value Panel
        // (table)

        initializeClassIndicatorValuesTable();

        indicatorTypeComboBox = new ListChooser(1, false);
        indicatorTypeComboBox.setLabelText(resourceBundle.getString("indicatorType:"));
        indicatorTypeComboBox.setLabelMnemonic(resourceBundle.getMnemonic("indicatorType:"));
        indicatorTypeComboBox.setTitle(resourceBundle.getTitle("chooseAnIndicatorType"));
        indicatorTypeComboBox.setInputLabelText(resourceBundle.getString("indicatorTypeName"));
        indicatorTypeComboBox.setInputLabelMnemonic(resourceBundle.getMnemonic("indicatorTypeName"));
        indicatorTypeComboBox.setListLabelText(resourceBundle.getString("types"));
        indicatorTypeComboBox.setListLabelMnemonic(resourceBundle.getMnemonic("types"));
        // Fires for chooser actions, which pushes the new type to the policy and re-checks the
        // edit button.
        indicatorTypeComboBox.addActionListener(new IndicatorTypeChangedAction());

        // Shows each class with its package, and leaves the format untouched for a null value.
        indicatorTypeComboBox.setCellRendererAdapter(new CellRendererAdapter() {

			public void format(Object value) {
				if (value != null)
					CellRendererAdapter.format.text = ((MWClass)value).displayStringWithPackage();
			}
			
		});

        // The chooser takes row 0, stretching horizontally but taking no extra space when the
        // panel grows.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(indicatorTypeComboBox, constraints);

        ////////// Table Panel //////////
        JPanel tablePanel = new JPanel(new GridBagLayout());

        // The table fills column 0 of the inner panel and absorbs all of its spare width and
        // height.
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        tablePanel.add(classIndicatorValuesTableView, constraints);

        // the edit button
		editButton = new JButton();
        // Sets the button's text and mnemonic from the classIndicator.edit key.
        resourceBundle.updateTextAndMnemonic(editButton, "classIndicator.edit");
        editButton.addActionListener(new EditIndicatorValueAction());
        // Stays disabled until a policy is set and updateEditButton finds exactly one included row
        // selected.
        editButton.setEnabled(false);

        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(0, 5, 0, 0);
        tablePanel.add(editButton, constraints);

        // The table panel sits in row 1 under the chooser and receives all of the outer panel's
        // spare space.
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);
        add(tablePanel, constraints);



		// make the edit button at least as wide as a browse button
		Dimension size = editButton.getPreferredSize();
		// Measures the button's width with the browse text and then restores the edit text. For
		// example, if edit is 60 pixels wide and browse is 75, the button ends up 75 pixels wide
		// at its original height.
		editButton.setText(UIToolsCore.getCore().getResourceBundle().getString("browse"));
		Dimension newSize = editButton.getPreferredSize();
		editButton.setText(resourceBundle.getString("edit"));
		
		int width = (size.width > newSize.width) ? size.width : newSize.width;
		editButton.setPreferredSize(new Dimension(width, size.height));
    }

    /**
     * Builds the table and makes row selection drive the edit button's state.
     */
    private void initializeClassIndicatorValuesTable() {
        classIndicatorValuesTableView = new MWTableView();
        classIndicatorValuesTableModel = new ClassIndicatorTableModel(classIndicatorPolicyHolder);
        classIndicatorValuesTableView.setModel(classIndicatorValuesTableModel);
        classIndicatorValuesTableView.setColumnModel(initializeTableColumnModel());

        JTable table = classIndicatorValuesTableView.getTable();
        table.getSelectionModel().addListSelectionListener(new ListSelectionHandler());
    }
    
    /**
     * Maps view columns to model indexes 0 to 3. Reordering is turned off on every column, so each
     * view position always shows the same model column.
     */
    protected DefaultTableColumnModel initializeTableColumnModel() {
        DefaultTableColumnModel headerModel = new DefaultTableColumnModel();
        SortedTableHeaderLabel headerRenderer = new SortedTableHeaderLabel();


        // build the table selection column
        MWTableColumn selectionColumn = new MWTableColumn(0);
        selectionColumn.setOrderAllowed(false);
        selectionColumn.setHeaderRenderer(headerRenderer);
        selectionColumn.setCellRenderer(
            new SelectionColumnCellRenderer(IconLibrary.getIconLibrary().getIcon("class")));
        selectionColumn.setHeaderValue(" ");
        // The icon column is fixed at 20 pixels by matching its minimum, preferred and maximum
        // widths, and it cannot be resized.
        selectionColumn.setMinWidth(20);
        selectionColumn.setPreferredWidth(20);
        selectionColumn.setMaxWidth(20);
        selectionColumn.setResizable(false);
        headerModel.addColumn(selectionColumn);

        // build the "include" table column
        MWTableColumn includeColumn = new MWTableColumn(1);
        includeColumn.setOrderAllowed(false);
        includeColumn.setHeaderRenderer(headerRenderer);
        // The include column uses separate CheckBoxTableCell instances for rendering and editing.
        // The listener sits on the editor so that committed toggles refresh the edit button.
        includeColumn.setCellEditor(new CheckBoxTableCell());
        includeColumn.setCellRenderer(new CheckBoxTableCell());
        includeColumn.setHeaderValue(resourceBundle.getString("include"));
        includeColumn.setPreferredWidth(120);
        includeColumn.setMinWidth(120);
        includeColumn.getCellEditor().addCellEditorListener(new CellEditorHandler());
        headerModel.addColumn(includeColumn);

        // build the "class" table column
        MWTableColumn classColumn = new MWTableColumn(2);
        classColumn.setOrderAllowed(false);
        classColumn.setHeaderRenderer(headerRenderer);
        // Renders the column 2 descriptor together with its package name.
        classColumn.setCellRenderer(new CellRenderer(new DescriptorWithPackageCellRendererAdapter()));
        classColumn.setHeaderValue(resourceBundle.getString("class"));
        classColumn.setMinWidth(120);
        classColumn.setPreferredWidth(120);
        headerModel.addColumn(classColumn);

        // build the "indicator value" table column
        MWTableColumn indicatorValueColumn = new MWTableColumn(3);
        indicatorValueColumn.setOrderAllowed(false);
        indicatorValueColumn.setHeaderRenderer(headerRenderer);
        indicatorValueColumn.setHeaderValue(resourceBundle.getString("indicatorValue"));
        indicatorValueColumn.setMinWidth(120);
        indicatorValueColumn.setPreferredWidth(120);
        headerModel.addColumn(indicatorValueColumn);

        return headerModel;
    }
    
    /**
     * Update the user interface when the class indicator policy changes.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // An indicatorType event moves the chooser to the new type. Every event, whatever its
        // name, then makes the table re-read all rows, so include flags and values stay current.
        String propertyName = evt.getPropertyName();
        if (propertyName == "indicatorType")  {
            indicatorTypeComboBox.setSelectedItem(evt.getNewValue());
        }
        classIndicatorValuesTableModel.fireTableDataChanged();
    }
    
    public void setClassIndicatorPolicy(MWClassIndicatorPolicy newClassIndicatorPolicy) {
        // Detaches from the old policy before the holder changes, so the panel only ever listens
        // to one policy.
        if (getClassIndicatorPolicy() != null) {
            getClassIndicatorPolicy().removePropertyChangeListener(this);
        }
        
        // The table model shares this holder, so it switches to the new policy at the same moment.
        classIndicatorPolicyHolder.setValue(newClassIndicatorPolicy);
        
        if (getClassIndicatorPolicy() != null) {
            getClassIndicatorPolicy().addPropertyChangeListener(this);
        }
        
        // Refills the chooser with the types built for the new policy and preselects its current
        // type.
        indicatorTypeComboBox.setData(
                getIndicatorTypes(), 
                newClassIndicatorPolicy.getIndicatorType()
        );
        updateEditButton();
    }

    /**
     * Passes the enabled state on to the chooser, the table and its header, then re-checks the
     * button, which also depends on isEnabled.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        indicatorTypeComboBox.setEnabled(enabled);
        classIndicatorValuesTableView.getTable().setEnabled(enabled);
        classIndicatorValuesTableView.getTable().getTableHeader().setEnabled(enabled);
        updateEditButton();
    }

    /**
     * Enable the edit button if the panel is enabled, the class name is not
     * the indicator, exactly one row is selected, an indicator type is chosen
     * and the selected class is included.
     */
    private void updateEditButton() {
		// The checks short-circuit in order, so the include lookup in column 1 runs only when
		// exactly one row is selected and getSelectedRow refers to that row. The button stays off
		// whenever the policy reports classNameIsIndicator. For example, with one included row
		// selected and a type chosen, the button is enabled.
		boolean enabled =
			isEnabled()
			&& (!getClassIndicatorPolicy().classNameIsIndicator())
			&& (classIndicatorValuesTableView.getTable().getSelectedRowCount() == 1)
			&& (indicatorTypeComboBox.getSelectedItem() != null)
			&& (classIndicatorValuesTableView.getTable().getValueAt(classIndicatorValuesTableView.getTable().getSelectedRow(), 1).toString().equals("true"));

		// Applies the result every time, so the button also turns off when a condition stops
		// holding.
		editButton.setEnabled(enabled);
    }
}
