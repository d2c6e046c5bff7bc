package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents an Error message in the explorer.
 * @see StructureElement
 */
public final class ErrorElement extends JavaCodeElement {
    ErrorElement(SourceError symbol) {
        super(symbol);
    }

    /*
     * Returns a displayable name for an error.
     * @return name
     */
    protected String getDisplayText(SourceElement symbol) {
        // The constructor accepts only a SourceError, so this cast holds for any symbol the
        // element was built with.
        SourceError errorSymbol = (SourceError)symbol;
        return errorSymbol.getErrorMessage();
    }

    protected String getTooltipText(SourceElement symbol) {
        // The tooltip places the error message into a localized pattern.
        String errorText = getDisplayText(symbol);
        String pattern = JavaArb.getString(70);
        return format(pattern, errorText);
    }

    /*
     * Returns a displayable icon for an error.
     * @return icon
     */
    protected Icon getIcon(SourceElement symbol) {
        return JavaArb.getIcon(27);
    }
}
