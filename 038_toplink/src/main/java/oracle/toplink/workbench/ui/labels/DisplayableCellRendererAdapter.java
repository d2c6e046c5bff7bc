package oracle.toplink.workbench.ui.labels;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.tools.Displayable;

/**
 *  DisplayableCellRendererAdapter
 *
 *  Specialized cell renderer adapter that formats cells that
 *  contain <code>Displayable</code> objects.<p>
 *
 *  In a <code>DisplayableCellRendererAdapter</code>, the text and
 *  the icon is derived by sending <code>displayString()</code> and
 *  <code>iconKey()</code> messages respectively.<p>
 *
 *  Example usage:
 *
 *  <pre><code>
 *      myCellRenderer.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
 *  </code></pre>
 *
 */
public class DisplayableCellRendererAdapter implements CellRendererAdapter {
    /**
     * This shared instance is the only one, because the constructor is private. It keeps no state,
     * so any number of renderers and editors can use it at once.
     */
    public static final DisplayableCellRendererAdapter DISPLAYABLE_CELL_RENDERER = new DisplayableCellRendererAdapter();

    private DisplayableCellRendererAdapter() {
    }

    public void format(Object cellObject) {
        // A null cell returns without assigning text or icon. A non-null cell must be a
        // Displayable or the cast fails.
        if (cellObject == null) return;
        Displayable displayable = (Displayable) cellObject;
        format.text = displayable.displayString();
        format.icon = IconLibrary.getIconLibrary().getIcon(displayable.iconKey());
    }

}
