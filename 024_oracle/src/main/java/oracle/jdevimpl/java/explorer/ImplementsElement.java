package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents an interface that a Class implements in the explorer.
 * @see StructureElement
 */
public final class ImplementsElement extends JavaCodeElement {
    ImplementsElement(SourceTypeReference symbol) {
        super(symbol);
    }

    /*
     * Returns a displayable name of a interface that a class implements.
     * @return name
     */
    protected String getDisplayText(SourceElement symbol) {
        // Same structure as ExtendsElement but with a different localized pattern. The tooltip
        // equals the display text.
        String pattern = JavaArb.getString(75);
        return format(pattern, getSymbolName(symbol));
    }

    protected String getTooltipText(SourceElement symbol) {
        return getDisplayText(symbol);
    }

    /*
     * Returns a displayable icon of a interface that a class implements.
     * @return icon
     */
    protected Icon getIcon(SourceElement symbol) {
        // Shares its icon with ExtendsElement.
        return JavaArb.getIcon(24);
    }
}
