/*
 * Supplies the English exception message patterns of the UI tools as a ListResourceBundle. The
 * constructor fills a two-column key/pattern array, and the base class reads it through
 * getContents on the first lookup. Patterns carry positional placeholders such as {0} and {1} for
 * the values that a message reports.
 */
package oracle.toplink.uitools.internal;

import java.util.ListResourceBundle;

/**
 * This class's key-value pairs are used to generate the messages of the exceptions of this component.
 *
 */
public final class ExceptionResourceBundle extends ListResourceBundle {
    /** The contents of this resource bundle. */
    private Object[][] contents;

    /**
     * Initialize the contents.
     */
    void initContents() {
        // Each row is a key, then its pattern. A null in either column makes ListResourceBundle
        // throw NullPointerException, and a repeated key keeps only the later row. Under
        // java.text.MessageFormat a doubled quote prints one quote, so arrayIndexOutOfBounds with
        // 7 and 4 reads index='7' and between 0 and '4' inclusively.
        this.contents = new Object[][] {
                { "arrayIndexOutOfBounds", "The given index=''{0}'' is out of the range. The value has to be between 0 and \'\'{1}\'\' inclusively." },
                { "arrayIndexOutOfBounds.maxSize", "The given index=''{0}'' is out of the range. The value has to be smaller than \'\'{1}\'\'." },
                { "arrayIndexOutOfBounds.startIndex", "The start index, which was {0}, has to be positive." },
                { "arrayIndexOutOfBounds.endIndex", "The end index, which was {0}, has to be smaller than {1}." },
                { "arrayIcon.setGaps.npe", "The array cannot be null." },
                { "arrayIcon.size.negative", "The number of icons the ArrayIcon can have cannot be negative" },
                { "buttonFactory.createButton.npe", "No button factory was not registered for {0}." },
                { "buttonFactory.setFactory.npe", "The factory class cannot be null." },
                { "canvas.checkHorizontalKey",
                        "The horizontal aligmnent is not valid, must be one of these choices: LEFT, CENTER or RIGHT." },
                { "canvas.checkVerticalKey",
                        "The vertical aligmnent is not valid, must be one of these choices: TOP, CENTER or BOTTOM." },
                { "defaultListModel.setContainer.npe", "The container of this list model cannot be null." },
                { "dropDownButton.setDropDownModel.npe", "The drop down model cannot be null." },
                { "setPreferredWidth.negative", "The preferred width cannot be negative" }, };
    }

    /**
     * @return the resource bundle's contents
     * @see ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the array that initContents built. ListResourceBundle reads it once and keeps
        // its own map of the pairs, so later edits to this array do not change lookups.
        return this.contents;
    }

    /**
     * Build the content resource bundle.
     */
    public ExceptionResourceBundle() {
        // This must run before any lookup, because until it runs getContents returns null and the
        // first key lookup fails with NullPointerException.
        this.initContents();
    }
}
