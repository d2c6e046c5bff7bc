package oracle.toplink.workbench.ui.labels;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * This implementation of <code>CellRendererAdapter</code> is intended to be
 * use with a <code>MWDescriptor</code> as a cell object.
 */
abstract class AbstractDescriptorCellRendererAdapter implements CellRendererAdapter {


    /**
     * Expects a non-null MWDescriptor; any other cell object fails the cast. The icon comes from
     * the descriptor's icon key and the text from the subclass.
     */
    public void format(Object cellObject) {
        MWDescriptor descriptor = (MWDescriptor) cellObject;
        format.icon = IconLibrary.getIconLibrary().getIcon(descriptor.iconKey());
        format.text = getDescriptorText(descriptor);
    }

    /**
     * Return the text to be displayed for the given descriptor.
     */
    /* package */ abstract String getDescriptorText(MWDescriptor descriptor);

}
