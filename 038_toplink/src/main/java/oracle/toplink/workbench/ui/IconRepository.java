package oracle.toplink.workbench.ui;

import javax.swing.Icon;

/**
 * An IconRepository allows the client to find an Icon for a given name.
 */

public interface IconRepository
{
    /**
     * Return the Icon for the corresponding name.
     * Return null if no Icon is found with that name.
     */
    Icon getIcon(String iconName);

    /**
     * A Null IconRepository will not find any Icon.
     */
    class NullIconRepository implements IconRepository
    {
        /**
         * Always returns null, so callers must treat it exactly like a name with no icon.
         */
        public Icon getIcon(String iconName)
        {
            return null;
        }
    }
}
