package oracle.jdevimpl.java.explorer;

import javax.swing.Icon;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.icons.JavaIcons;

/**
 * Represents a Constructor in the explorer.
 * @see StructureElement
 */
public final class ConstructorElement extends MethodElement {
    /**
     * Only the icon is overridden. Display and tooltip text come from MethodElement.
     */
    ConstructorElement(SourceMethod symbol, JavaExplorerOptions options) {
        super(symbol, options);
    }

    /*
     * Returns a displayable icon for a constructor.
     * @return icon
     */
    protected Icon getIcon(SourceElement symbol) {
        return JavaIcons.getIcon(JavaIcons.CONSTRUCTOR_ICON);
    }
}
