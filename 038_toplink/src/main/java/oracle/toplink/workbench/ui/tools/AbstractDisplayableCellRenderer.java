package oracle.toplink.workbench.ui.tools;

import javax.swing.Icon;

import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.ui.IconRepository;

/**
 * This is a super class for values of a list.
 *
 */
public abstract class AbstractDisplayableCellRenderer extends CellRenderer {

    /** The repository which is responsible to provide the icons that matches the item-type */
    protected IconRepository iconRepository;

    /**
     * The default constructor
     *
     * @param iconRepository The repository which is responsible for providing the icons that match the item-type
     */
    protected AbstractDisplayableCellRenderer(IconRepository iconRepository) {
        // Runs from the constructor, so an override executes before the subclass's own field
        // initializers have run.
        initialize(iconRepository);
    }

    /**
     * Initializes this <code>AbstractDisplayableCellRenderer</code>.
     *
     * @param iconRepository The repository which is responsible for providing the icons that match the item-type
     */
    protected void initialize(IconRepository iconRepository) {
        this.iconRepository = iconRepository;
    }

    /**
     * Prepares the object.
     *
     * @param cellValue The cell value that will be displayed
     */
    public void format(Object cellValue) {
        // A null cell clears both the icon and the text so nothing from an earlier value is left
        // showing.
        if (cellValue != null) {
            this.setIcon(buildIcon(cellValue));
            this.setText(buildText(cellValue));
        }
        else {
            this.setIcon(null);
            this.setText(null);
        }
    }

    /**
     * Builds the text that will be displayable from the cell value.
     *
     * @param cellValue The cell value that will be displayed
     * @return The string representation of the cell value
     */
    protected String buildText(Object cellValue) {
        // Every non-null cell value must implement Displayable; any other type throws a
        // ClassCastException here.
        return ((Displayable) cellValue).displayString();
    }

    /**
     * Returns the icon to be displayed.
     * <p>
     * Looks up the icon in the repository using the icon key of the cell value
     *
     * @param cellValue The cell value that will be displayed
     * @return The icon to be displayed
     */
    protected Icon buildIcon(Object cellValue) {
        // The value's icon key is passed to the repository as is, so the value must be a
        // Displayable with a key the repository knows.
        String key = ((Displayable) cellValue).iconKey();
        return this.getIconRepository().getIcon(key);
    }

    /**
     * Returns the repository containing all the reusable icons.
     *
     * @return The repository which is responsible to provide the icons that matches the item-type
     */
    public IconRepository getIconRepository() {
        return iconRepository;
    }
}
