/*
 * Base view whose Swing component is built lazily: getComponent calls initializeLayout while the
 * protected component field is null, so a subclass must assign that field there, or the layout
 * runs again on every call. The lifecycle, clone and persistence hooks do nothing here.
 */
package oracle.toplink.tsceditor.ui.view;

import javax.swing.JComponent;

import org.w3c.dom.Element;

public abstract class AbstractView
    implements View {

    protected JComponent component;
    private String id;

    public AbstractView() {
        super();
        initialize();
    }

    public void activated() {
    }

    public void deactivated() {
    }

    public void disposed() {
    }

    public void clone(View view) {
    }

    public final JComponent getComponent() {
        if(component == null) {
            initializeLayout();
        }

        return component;
    }

    public String getId() {
        return this.id;
    }

    protected void initialize() {
    }

    protected void initializeLayout() {
    }

    public void read(Element node) {
    }

    public void save(Element node) {
    }

    public void setId(String id) {
        this.id = id;
    }
}
