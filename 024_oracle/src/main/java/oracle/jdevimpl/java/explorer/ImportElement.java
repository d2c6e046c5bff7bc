package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents an import statement in the explorer.
 * @see StructureElement
 */
public final class ImportElement extends JavaCodeElement {
    ImportElement(SourceImport symbol) {
        super(symbol);
    }

    /*
     * @return tooltip
     */
    protected String getTooltipText(SourceElement symbol) {
        // The tooltip is the display text with "import " in front of it.
        String importName = getDisplayText(symbol);
        return "import " + importName;
    }

    /*
     * Returns a displayable icon for an import.
     * @return icon
     */
    protected Icon getIcon(SourceElement symbol) {
        return JavaArb.getIcon(23);
    }
}
