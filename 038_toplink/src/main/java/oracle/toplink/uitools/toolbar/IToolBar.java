package oracle.toplink.uitools.toolbar;

/**
 * <b>IToolBar</b> is an interface to toolbars.
 *
 */
public interface IToolBar {
    /**
     * Return the current orientation for the toolbar
     *
     * @result HORIZONTAL or VERTICAL, as defined by javax.swing.SwingConstants
     */
    public int getOrientation();

    /**
     * Record the new orientation for the toolbar
     *
     * @param orientation HORIZONTAL or VERTICAL as defined by javax.swing.SwingConstants
     *
     */
    public void setOrientation(int orientation);

    /**
     * Mark whether the title of the toolbar should be visible. This is normally only true when
     * the toolbar is in a floating window
     *
     * @param titleVisible boolean
     */
    public void setTitleVisible(boolean titleVisible);
}
