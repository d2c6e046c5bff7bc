package oracle.toplink.workbench.ui.labels;

import oracle.toplink.workbench.model.desc.MWDescriptor;

/**
 * This implementation of <code>CellRendererAdapter</code> is intended to be
 * use with a <code>MWDescriptor</code> as a cell object.
 * This implementation does not include the parent package name of the descriptor,
 * just its display string, such as:
 *   'Customer'
 */
public final class DescriptorWithoutPackageCellRendererAdapter extends AbstractDescriptorCellRendererAdapter {


    /**
     * Do not include the parent package, only the display string.
     */
    protected String getDescriptorText(MWDescriptor descriptor) {
        // Only the display string is used, so two descriptors with the same name in different
        // packages render identically.
        return descriptor.displayString();
    }

}
