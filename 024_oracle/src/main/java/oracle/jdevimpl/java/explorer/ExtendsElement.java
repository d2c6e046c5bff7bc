package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents a Class that is extended in the explorer.
 * @see StructureElement
 */
public class ExtendsElement extends JavaCodeElement {
    ExtendsElement(SourceTypeReference symbol) {
        super(symbol);
    }

    /*
     * Returns a displayable name for a Class that is extended.
     * @return name
     */
    protected String getDisplayText(SourceElement symbol) {
        // The symbol name is placed into a localized pattern. The tooltip uses the same text.
        String pattern = JavaArb.getString(76);
        return format(pattern, getSymbolName(symbol));
    }

    protected String getTooltipText(SourceElement symbol) {
        return getDisplayText(symbol);
    }

    /*
     * Returns a displayable icon for a Class that is extended.
     * @return icon
     */
    protected Icon getIcon(SourceElement symbol) {
        // Uses the same icon as ImplementsElement.
        return JavaArb.getIcon(24);
    }
}
