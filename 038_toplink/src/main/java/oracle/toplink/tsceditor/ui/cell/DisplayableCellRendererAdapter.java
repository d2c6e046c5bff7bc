/*
 * Turns any Displayable into label text, an accessible name and an icon looked up by its icon key,
 * writing them into the format holder shared through CellRendererAdapter; one shared instance acts
 * as the fallback renderer.
 */
package oracle.toplink.tsceditor.ui.cell;

import oracle.toplink.tsceditor.model.Displayable;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;

/**
 * <p><b>Purpose</b>:
 *    To be used as the default renderer for all EditableObject types.
 */
public class DisplayableCellRendererAdapter implements CellRendererAdapter {
public final static CellRendererAdapter DISPLAYABLE_CELL_RENDERER = new DisplayableCellRendererAdapter();

protected DisplayableCellRendererAdapter() {
    super();
}
public void format(Object object) {
    // Only Displayable values work here; any other type fails this cast.
    Displayable displayable = (Displayable)object;
    format.accessibleName = displayable.getAccessibleName();
    format.text = displayable.getDisplayString();
    format.icon = IconLibrary.getIconLibrary().getIcon(displayable.getIconKey());
}
}
