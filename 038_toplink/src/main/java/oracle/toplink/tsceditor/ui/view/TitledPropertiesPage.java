/*
 * Wraps a properties page's content in a panel with a title bar at the top that renders the
 * current editable object; setPage places the content in the centre. initializeLayout builds the
 * bar and its renderer, so it must run before setTitleBarVisible or any title update. The title is
 * refreshed on populate and whenever the editable object reports a state change, through one
 * listener that setEditableObject moves from the old object to the new one.
 */
package oracle.toplink.tsceditor.ui.view;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.cell.CellRendererManager;
import oracle.toplink.tsceditor.utility.StateChangedEvent;
import oracle.toplink.tsceditor.utility.StateChangedListener;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;

public class TitledPropertiesPage extends AbstractPropertiesPage {
    private CellRendererAdapter cellRendererAdapter;
    private JComponent page;
    private StateChangedListener stateChangedListener;
    private JPanel titleBar;
    private boolean titleBarVisible;
    private CellRenderer renderer;

    public TitledPropertiesPage() {
        super();
    }

    protected CellRenderer createRenderer() {
        return new TitleRenderer();
    }

    protected final CellRendererAdapter getCellRendererAdapter() {
        return cellRendererAdapter;
    }

    public JComponent getPage() {
        return page;
    }

    /**
     * Created once and reused, so the instance removed from an old editable object is the same one
     * that was added to it.
     */
    private StateChangedListener getStateChangedListener() {
        if (stateChangedListener == null) {
            stateChangedListener = new StateChangedHandler();
        }
        return stateChangedListener;
    }

    protected void initializeLayout() {
        super.initializeLayout();
        JComponent panel = getComponent();
        panel.setLayout(new BorderLayout());

        titleBar = new Panel(new BorderLayout());
        panel.add(titleBar, BorderLayout.PAGE_START, 0);
        Border etchedBorder;
        if (SwingUtility.isWindowsXPStyleActive()) {
            etchedBorder = UIManager.getBorder("TextField.border");
        } else {
            etchedBorder = BorderConstants.ETCHED_BORDER;
        }

        // From the inside out: 5 pixels of padding, then the etched or XP text-field border, then
        // 5 empty pixels below that separate the bar from the page.
        CompoundBorder innerBorder = new CompoundBorder(etchedBorder, new EmptyBorder(5, 5, 5, 5));
        CompoundBorder outterBorder = new CompoundBorder(new EmptyBorder(0, 0, 5, 0), innerBorder);
        titleBar.setBorder(outterBorder);

        renderer = createRenderer();
        renderer.setBorder(new EmptyBorder(0, 0, 0, 0));
        titleBar.add(renderer, BorderLayout.LINE_START);
    }

    public boolean isTitleBarVisible() {
        return titleBarVisible;
    }

    public void populate() {
        super.populate();

        updateTitle();
    }

    protected final void setCellRendererAdapter(final CellRendererAdapter propertiesRenderer) {
        cellRendererAdapter = propertiesRenderer;
    }

    public void setEditableObject(EditableObject editableObject) {
        EditableObject oldEditableObject = getEditableObject();
        if (oldEditableObject != null) {
            oldEditableObject.removeStateChangeListener(getStateChangedListener());
        }

        super.setEditableObject(editableObject);

        if (editableObject != null) {
            editableObject.addStateChangeListener(getStateChangedListener());
        }
    }

    /**
     * Removes the previous content before adding the new one to the centre, so the field and the
     * panel stay in step; passing null just clears the centre.
     */
    public void setPage(JComponent page) {
        JComponent oldPage = getPage();
        if (oldPage != null) {
            getComponent().remove(oldPage);
        }
        this.page = page;
        if (page != null) {
            getComponent().add(page, BorderLayout.CENTER);
        }
    }

    public void setPage(PropertiesPage page) {
        setPage(page.getComponent());
    }

    /**
     * Keeps the bar's inside border and wraps it in a new outer empty border with 5 or 0 pixels
     * below. Because the same inside border is reused each time, repeated calls replace the outer
     * gap instead of nesting it: calling with true twice still leaves a single 5-pixel gap. The
     * cast relies on the CompoundBorder set in initializeLayout.
     */
    protected final void setTitleBarVisible(boolean titleBarVisible) {
        this.titleBarVisible = titleBarVisible;
        titleBar.setVisible(titleBarVisible);
        CompoundBorder titleBarBorder = ((CompoundBorder)(titleBar.getBorder()));
        Border insideBorder = titleBarBorder.getInsideBorder();
        if (titleBarVisible) {
            insideBorder = new CompoundBorder(new EmptyBorder(0, 0, 5, 0), insideBorder);
        } else {
            insideBorder = new CompoundBorder(new EmptyBorder(0, 0, 0, 0), insideBorder);
        }
        titleBar.setBorder(insideBorder);
    }

    /**
     * Reruns the renderer's label preparation and forces it to revalidate, then lays out and
     * repaints the bar so that a title of a different width fits.
     */
    private void updateTitle() {
        renderer.prepareLabel();
        renderer.forceRevalidate();
        titleBar.revalidate();
        titleBar.repaint();
    }

    private class StateChangedHandler implements StateChangedListener {
        public void stateChanged(StateChangedEvent event) {
            updateTitle();
        }
    }

    private class TitleRenderer extends CellRenderer {
        public TitleRenderer() {
            super();
        }

        /**
         * Ignores the value passed in and always renders the page's own editable object. An
         * adapter set on the page wins; otherwise the one CellRendererManager gives for that
         * object is used.
         */
        public void format(Object value) {
            // The page's adapter takes precedence over the one registered for the editable object
            if (TitledPropertiesPage.this.getCellRendererAdapter() != null) {
                setCellRendererAdapter(TitledPropertiesPage.this.getCellRendererAdapter());
            } else {
                CellRendererManager manager = CellRendererManager.getManager();
                setCellRendererAdapter(manager.getCellRendererAdapter(TitledPropertiesPage.this.getEditableObject()));
            }
            super.format(TitledPropertiesPage.this.getEditableObject());
        }
    }
}
