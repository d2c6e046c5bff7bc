package oracle.toplink.tsceditor.ui.view;

import javax.swing.JComponent;

import org.w3c.dom.Element;

/**
 * Lifecycle of a view: activated when shown, deactivated when hidden, disposed once no longer
 * used. Its state is carried through an XML element by read and save.
 */
public interface View {
    /**
     * This is invoked when this view is made visible.
     */
    public void activated();

    /**
     * Clones this <code>View</code> using the received <code>View</code> as a base.
     * @param view View - base View
     */
    public void clone(View view);

    /**
     * This is invoked when this view is hidden.
     */
    public void deactivated();

    /**
     * This is invoked when this view is no longer used.
     */
    public void disposed();

    /**
     * Returns the JComponent that represents this view.
     * @return JComponent
     */
    public JComponent getComponent();

    /**
     * Returns the identifier of this view.
     * @return String
     */
    public String getId();

    /**
     * Uses the received XML Element to update the content of this View.
     * @param element Element
     */
    public void read(Element element);

    /**
     * Saves this View's state to the supplied XML Element.
     * @param element Element
     */
    public void save(Element element);
}
