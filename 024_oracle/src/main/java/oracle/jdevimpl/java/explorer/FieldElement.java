package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.ide.util.FastStringWriter;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents a Field of a Java Class in the explorer.
 * @see StructureElement
 */
public class FieldElement extends ModifierElement {
    FieldElement(SourceFieldVariable variable, JavaExplorerOptions options) {
        super(variable, options);
    }

    /*
     * Returns the tooltip (the declaration) of a Field variable.
     * @return tooltip
     */
    protected String getTooltipText(SourceElement symbol) {
        // A buffer taken from allocFastStringBuffer is handed back with freeFastStringBuffer once
        // its text has been copied out with toString.
        FastStringWriter buffer = allocFastStringBuffer();
        // Prints the whole declaration at indent 0, which becomes the tooltip body.
        symbol.print(buffer, 0);
        String tooltipText = buffer.toString();
        freeFastStringBuffer(buffer);

        String pattern = JavaArb.getString(71);
        return format(pattern, tooltipText);
    }

    /*
     * Returns a displayable name for a Field variable.
     * @return name
     */
    protected String getDisplayText(SourceElement symbol) {
        SourceFieldVariable variable = (SourceFieldVariable)symbol;
        FastStringWriter buffer = allocFastStringBuffer();
        // The display text has the form "name : type", for example "count : int". If the variable
        // has no type reference, it is just the name.
        print(variable.getNameElement(), buffer);
        SourceTypeReference type = variable.getSourceType();
        if (type != null) {
            buffer.print(" : ");
            print(type, buffer);
        }

        String result = buffer.toString();
        freeFastStringBuffer(buffer);
        return result;
    }

    /*
     * Returns a displayable icon for a Field variable.
     * @return icon
     */
    protected Icon getIcon(SourceElement symbol) {
        return JavaIcons.getIcon(JavaIcons.FIELD_ICON);
    }
}
