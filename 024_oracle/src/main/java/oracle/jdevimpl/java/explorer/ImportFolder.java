/*
 * Builds the explorer folder for import statements. It wraps each non-null SourceImport in an
 * ImportElement and sorts the children with LeafElementComparator when the sort-order option is
 * non-zero. It then stores them as the folder's children and sets the default expanded state from
 * bit 2 of the expanded-folders option.
 */
package oracle.jdevimpl.java.explorer;

import java.util.ArrayList;
import java.util.Collections;

import oracle.ide.resource.IdeIcons;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.jdevimpl.java.JavaArb;

/**
 * Represents a folder for import statments in the explorer. Children include
 * Import statements.
 * @see ImportElement
 */
public final class ImportFolder extends FolderElement {
    ImportFolder(SourceImport[] symbols, JavaExplorerOptions options) {
        // Set the Display and Tooltip
        String text = JavaArb.getString(74);
        setDisplayText(text);
        setTooltipText(text);
        setIcon(IdeIcons.getIcon(4));

        // A null array yields an empty, non-null child array.
        int numSymbols = symbols != null ? symbols.length : 0;
        ArrayList childList = new ArrayList();

        for (int z = 0; z < numSymbols; z++) {
            SourceImport importSymbol = symbols[z];
            if (importSymbol != null) {
                childList.add(new ImportElement(importSymbol));
            }
        }

        // Now sort the children
        boolean sortChildren = options.getSortOrder() != 0;
        // With a sort order of 0, the imports keep the order of the input array.
        if (sortChildren) {
            Collections.sort(childList, new LeafElementComparator());
        }

        numSymbols = childList.size();
        LeafElement[] importElements = new LeafElement[numSymbols];
        // The array is pre-sized to the list, so toArray fills it with exactly one entry per kept
        // import.
        importElements = (LeafElement[])childList.toArray(importElements);
        setChildren(importElements);

        // Set the expanded state
        int expansionOptions = options.getExpandedFolders();
        boolean expandedByDefault =
                ((expansionOptions & 2) !=
                 0);
        setExpandedDefault(expandedByDefault);
    }
}
