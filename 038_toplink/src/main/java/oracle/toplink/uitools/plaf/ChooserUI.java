package oracle.toplink.uitools.plaf;

import java.util.Collection;

import javax.swing.plaf.ComponentUI;

/**
 * ChooserUI defines the UI delegate interface for the Chooser class.
 */
public abstract class ChooserUI extends ComponentUI {

    /**
     * Returns the integer number of pixels to set as the minimum label width.
     * @param labels the collection of labels for which a minimum width is to be calculated
     * @return the integer number of pixels to set as the minimum label width
     */
    public abstract int calculateMinimiumLabelWidth(Collection labels);

    /**
     * Attempts to set focus on the component identified as the most want to next
     * focus received component.
     * @return true if the focus was successfully set
     */
    public abstract boolean requestFocus(boolean temporary);

}
