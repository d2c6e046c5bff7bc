package oracle.toplink.workbench.ui.labels;

import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.ui.Resources;

/**
 * This implementation of <code>CellRendererAdapter</code> is intended to be
 * use with a <code>MWDescriptor</code> as a cell object.
 * This implementation includes the parent package of the descriptor, such as:
 *   'Customer' (com.foo.bank)
 */
public final class DescriptorWithPackageCellRendererAdapter extends AbstractDescriptorCellRendererAdapter {


    /**
     * Add the parent package to the text to be displayed.
     */
    protected String getDescriptorText(MWDescriptor descriptor) {
        String packageName = descriptor.getPackageName();

        // An empty package name is shown as the localized "defaultPackage" label, so the
        // parentheses are never left empty.
        if (StringUtility.isEmptyString(packageName)) {
            packageName = Resources.getResourceBundle().getString("defaultPackage");
        }

        // For example, display string Customer in package com.foo.bank gives "Customer
        // (com.foo.bank)".
        return new StringBuffer()
            .append(descriptor.displayString())
            .append(" (")
            .append(packageName)
            .append(")")
            .toString();
    }

}
