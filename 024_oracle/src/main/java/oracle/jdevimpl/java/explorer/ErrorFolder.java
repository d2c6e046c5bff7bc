/*
 * Builds the explorer folder that lists parse errors. It sets a fixed label and icon, adds one
 * ErrorElement child for each non-null SourceError in input order, and takes its default expanded
 * state from the explorer options.
 */
package oracle.jdevimpl.java.explorer;

import java.util.ArrayList;

import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents a folder for Java errors in the explorer. Children include
 * Error messages.
 * @see ErrorElement
 */
public final class ErrorFolder extends FolderElement {
    ErrorFolder(SourceError[] symbols, JavaExplorerOptions options) {
        String text = JavaArb.getString(69);
        setDisplayText(text);
        setTooltipText(text);
        setIcon(JavaArb.getIcon(28));

        // A null array yields a folder whose child array is empty rather than null.
        int numSymbols = symbols != null ? symbols.length : 0;
        ArrayList childList = new ArrayList();

        for (int z = 0; z < numSymbols; z++) {
            SourceError errorSymbol = symbols[z];
            if (errorSymbol != null) {
                childList.add(new ErrorElement(errorSymbol));
            }
        }

        numSymbols = childList.size();
        LeafElement[] errorElements = new LeafElement[numSymbols];
        errorElements = (LeafElement[])childList.toArray(errorElements);
        setChildren(errorElements);

        // Set the expanded state
        int expansionOptions = options.getExpandedFolders();
        // Bit 1 of the expanded-folders option controls this folder; ImportFolder tests bit 2
        // instead.
        boolean expandedByDefault =
                (expansionOptions & 1) != 0;
        setExpandedDefault(expandedByDefault);
    }
}
