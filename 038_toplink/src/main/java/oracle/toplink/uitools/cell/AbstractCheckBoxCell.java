package oracle.toplink.uitools.cell;

import javax.swing.Icon;

import oracle.toplink.uitools.CheckBox;
import oracle.toplink.utility.TriStateBoolean;

/**
 * Each instance owns one check box; the text, icon, name and selection setters forward to it.
 */
public abstract class AbstractCheckBoxCell extends AbstractCellEditor 
{
	/**
	 * Assigned in initialize(), which runs from the superclass constructor. The field must keep no
	 * initializer, or that initializer would run afterwards and reset it.
	 */
	private CheckBox checkBox;
	private boolean hasFocus;
	private int rowIndex;
	/**
	 * Selection of the cell in its table, kept apart from the check box's checked state that
	 * isSelected() returns.
	 */
	private boolean selected;
    public AbstractCheckBoxCell() {
        super();
    }
    /**
     * Instantiate the specific type of check box for this cell editor. This
     * method should be overridden by subclasses if they are displaying some
     * type of check box that is different from basic check boxes.
     *
     * @return the specific kind of check box to be displayed in this cell
     */
	protected CheckBox createCheckBox() {
		// Called from the superclass constructor, so an override cannot rely on fields of its own
		// class being set yet.
		return new CheckBox();
	}
	public Object getCellEditorValue() {
		Object cellEditorValue;

		// Tri-state check box.
		if (isTriStateEnabled()) {
			// The value type depends on the mode: a TriStateBoolean when tri-state is enabled,
			// otherwise a Boolean, so callers must handle both.
			cellEditorValue = getCheckBox().getSelectionState();
		}

		// Standard check box.
		else {
			cellEditorValue = getCheckBox().isSelected() ? Boolean.TRUE : Boolean.FALSE;
		}

		return cellEditorValue;

	}

    /**
     * Get this cell's check box instance. This method will return the specific
     * kind of check box to be displayed in this cell.
     *
     * @return the specific kind of check box to be displayed in this cell
     * @see #createCheckBox
     */
	protected CheckBox getCheckBox() {
        return checkBox;
    }
    /** 
     * Get the icon state of the receiver.
	 *
	 * @return The current icon state of the check box.
     */
	public javax.swing.Icon getIcon() {
		return getCheckBox().getIcon();
	}

    /**
     * Get the row index of the cell that is being handled by this editor.
     *
     * @return the index of the row that this cell is being rendered for
     */
	protected int getRowIndex() {
        return rowIndex;
    }

    public TriStateBoolean getSelectionState() {
		return getCheckBox().getSelectionState();
	}

    /** 
     * Get the text state of the receiver.
	 *
	 * @return The current text state of the check box.
     */
	public String getText() {
		return getCheckBox().getText();
	}

    /**
     * Initialize the cell editor.
	 */
	protected void initialize() {

		// Let superclass perform its work first.
		super.initialize();

		// Instantiate a check box for use with this cell editor.
		checkBox = createCheckBox();

		// Configure the check box.
		checkBox.setBorderPaintedFlat(true);

		// Add a handler to stop editing whenever a check box has been checked.
		checkBox.addActionListener(new ActionHandler());

	}

    /**
     * Returns true if the cell has been selected.
     */
	protected boolean isCellSelected() {
		return selected;
	}

   /**
     * Returns the value of the hasFocus flag.  This flag is used by
     * specific instances of AbstractCheckBoxCell to indicate whether it
     * has focus.
     */
    protected boolean isHasFocus() {
        return hasFocus;
    }

    /**
     * Determine whether this cell is selected.
     *
     * @return true=selected; false=not selected.
     */
	public boolean isSelected() {
		// Checked state of the check box, not the cell selection flag held by isCellSelected().
		return this.getCheckBox().isSelected();
	}

	public boolean isTriStateEnabled() {
		return getCheckBox().isTriStateEnabled();
	}

    /**
     * Set the flag that tells whether this cell is selected.
	 *
	 * @param selected true if the cell is selected
     */
	protected void setCellSelected(boolean selected) {
		this.selected = selected;
	}
    /**
     * Set the value of the hasFocus flag.  This flag is used by
     * specific instances of AbstractCheckBoxCell to indicate whether it
     * has focus.
     */
    protected void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    /** 
     * Set the icon to be used by the receiver for all states.
	 *
	 * @param icon The icon to be set.
     */
	public void setIcon(javax.swing.Icon icon) {
		getCheckBox().setIcon(icon);
	}
    /** 
     * Set the name for the component.
	 * @param name The name to be set for the component.
     */
	public void setName(String name) {
		getCheckBox().setName(name);
	}
    /**
     * Set the row index of the cell that is being handled by this editor.
     * @param rowIndex The index of the row that this cell is being rendered for
     */
	protected void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    /**
     * Set the selected value for this check box.
     *
     * @param selected true indicates checked state.
     */
	public void setSelected(boolean selected) {
		getCheckBox().setSelected(selected);
	}

    /**
     * Set the selection state for the tri state check box.
	 *
	 * @param selectionState The selection state for the check box.
     */
	public void setSelectionState(TriStateBoolean selectionState) {
		getCheckBox().setSelectionState(selectionState);
	}

    /** 
     * Set the text for the title of the check box.
	 *
	 * @param text The text to be set for the check box.
     */
	public void setText(String text) {
		getCheckBox().setText(text);
	}

    /**
     * Set the tri-state for the check box.
	 *
	 * @param triStateEnabled If true, tri-state enabled.
     */
	public void setTriStateEnabled(boolean triStateEnabled) {
		getCheckBox().setTriStateEnabled(triStateEnabled);
	}

    }
