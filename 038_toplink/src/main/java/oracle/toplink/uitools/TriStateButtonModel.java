package oracle.toplink.uitools;

import javax.swing.JToggleButton;

import oracle.toplink.utility.TriStateBoolean;

/**
 * The model of a tri-state {@link CheckBox}: selected, not selected, or
 * partially selected (the undefined state). Selecting or deselecting ends the
 * partial selection.
 */
public class TriStateButtonModel extends JToggleButton.ToggleButtonModel
{
	private boolean partiallySelected;

public TriStateButtonModel()
{
	super();
}

/**
 * TRUE when selected, UNDEFINED when partially selected, FALSE otherwise.
 */
public TriStateBoolean getSelectionState()
{
	if (partiallySelected)
		return TriStateBoolean.UNDEFINED;
	return isSelected() ? TriStateBoolean.TRUE : TriStateBoolean.FALSE;
}

public boolean isPartiallySelected()
{
	return partiallySelected;
}

public void setPartiallySelected(boolean partiallySelected)
{
	if (this.partiallySelected == partiallySelected)
		return;
	this.partiallySelected = partiallySelected;
	if (partiallySelected && isSelected())
		super.setSelected(false);
	fireStateChanged();
}

public void setSelected(boolean selected)
{
	boolean wasPartiallySelected = partiallySelected;
	partiallySelected = false;
	super.setSelected(selected);
	if (wasPartiallySelected && (isSelected() == selected))
		fireStateChanged();
}

/**
 * Sets the state: TRUE selects, FALSE deselects, UNDEFINED (or null)
 * selects partially.
 */
public void setSelectedState(TriStateBoolean selectionState)
{
	if ((selectionState == null) || selectionState.isUndefined())
		setPartiallySelected(true);
	else
		setSelected(selectionState.booleanValue());
}
}
