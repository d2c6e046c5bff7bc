/*
 * Supplies the design-mode GUI for an XML view as a Swing component. It builds a DiagramPanel
 * lazily, keeps it in step with model change events and passes schema actions to the diagram's
 * active component. Events that arrive while the GUI is hidden are merged into one buffered event,
 * which is replayed when the GUI is shown again. A change rooted at the document node reloads the
 * diagram root under the view's read lock. The panel is marked supported only when there is no
 * root or the root is in the XML Schema namespace.
 */
package oracle.jdevimpl.xml.schema;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.ComponentXmlGui;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.share.PropertyChange;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;
import oracle.jdevimpl.xml.schema.diagram.Diagram;
import oracle.jdevimpl.xml.schema.diagram.DiagramPanel;
import oracle.jdevimpl.xml.schema.diagram.DiagramSchemaComponent;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlSchemaDesignGui extends XmlGui implements ComponentXmlGui, JDevViewHostedGui {
    
    public XmlSchemaDesignGui(XmlView view) {
        super(view);
    }
    
    /**
     * The panel exists only after getComponent has run, so a GUI that was never displayed has
     * nothing to dispose.
     */
    public void dispose() {
        if (panel != null)
            panel.dispose();
    }
    
    public void showPopupMenu(MouseEvent e) {
        JDevXmlContext.showContextMenu(this, e);
    }
    
    // --- JDevViewHostedGui ---
    
    public void setOwningJDevView(View view) {
        this.view = view;
    }
    
    public View getOwningJDevView() {
        return view;
    }
    
    
    // --- ComponentXmlGui ---
    
    public Component getComponent() {
        // The panel is built on first request, and createUI loads the current document into it at
        // once.
        if (panel == null)
            createUI();
        
        return panel;
    }
    
    /**
     * Returns the actions of the component that is active in the diagram's selection. It returns
     * an empty list when the panel, the diagram or the active component is missing.
     * XmlSchemaEditorController reads each entry as an Integer command id.
     */
    public List getSchemaActions() {
        if (panel != null) {
            Diagram diagram = panel.getDiagram();
            if (diagram != null) {
                DiagramSchemaComponent dsc = diagram.getSelectionManager().getActiveComponent();
                if (dsc != null)
                    return dsc.getActions();
            }
        }

        return Collections.EMPTY_LIST;
    }
    
    /**
     * Returns false when there is no active component, so the caller can try other handlers.
     */
    public boolean handleAction(IdeAction action) {
        if (panel != null) {
            Diagram diagram = panel.getDiagram();
            if (diagram != null) {
                DiagramSchemaComponent dsc = diagram.getSelectionManager().getActiveComponent();
                if (dsc != null)
                    return dsc.handleAction(action);
            }
        }
        
        return false;
    }
    
    
    protected void handleShown() {
        super.handleShown();
        
        showing = true;
        
        // Replays everything buffered while hidden, then clears it so the same changes are not
        // applied twice.
        if (bufferedEvent != null) {
            handleModelChangeEvent(bufferedEvent);
            bufferedEvent = null;
        }
    }
    
    
    protected void handleHidden() {
        super.handleHidden();
        
        showing = false;
    }
    
    protected void handleModelChangeEvent(XmlModelEvent event) {
        super.handleModelChangeEvent(event);
        
        // The superclass still sees every event. While hidden, the first event is cloned and later
        // ones are merged into it with addModelEvent, so a single replay in handleShown covers all
        // of them.
        if (showing == false) {
            if (bufferedEvent == null) {
                bufferedEvent = (XmlModelEvent)event.clone();
            } else {
                bufferedEvent.addModelEvent(event);
            }
            return;
        }
        
        // Without a panel there is nothing to update; createUI reads the document itself when the
        // panel is built.
        if (panel == null)
            return;
        
        // validity
        PropertyChange validity = event.getDomDocumentValidPropertyChange();
        if (validity != null) {
            boolean valid = validity.getNewBooleanValue();
            panel.setValid(valid);
        }

        // full inv
        if (event.isDomTreeChanged()) {
            Object root = event.getChangeRoot();
            if (root instanceof Node) {
                Node node = (Node)root;
                // Only a change rooted at the Document node reloads the whole diagram; changes
                // rooted deeper in the tree do not take this path.
                if (node.getNodeType() == Node.DOCUMENT_NODE)
                    documentChanged();
            }
        }

        // cheapo
        if (event.isPropertyChanged() && event.containsPropertyChange("dropLocation"))
            panel.getGlassPane().repaint();
    }
    
    
    private void createUI() {
        panel = new DiagramPanel(this);
        documentChanged();
    }
    
    private void documentChanged() {
        if (panel != null) {
            // The read lock is released in the finally block even if reading the model or updating
            // the panel throws.
            getView().acquireReadLock();
            try {
                Node documentElement = null;
                // An invalid document gives a null root, and isSupported treats null as supported.
                if (getView().getBaseModel().isDocumentValid()) {
                    Document doc = getView().getDocument();
                    if (doc != null)
                        documentElement = doc.getDocumentElement();
                }
                panel.setDiagramRoot(documentElement);
                panel.setSupported(isSupported(documentElement));
            } finally {
                getView().releaseReadLock();
            }
        }
    }
    
    /**
     * Example: a root element in the XML Schema namespace returns true, a root with no namespace
     * returns false, and a null root returns true.
     */
    private boolean isSupported(Node documentElement) {
        return (documentElement == null) ||
                "http://www.w3.org/2001/XMLSchema".equals(documentElement.getNamespaceURI());
    }
    
    
    private View view;
    private DiagramPanel panel;
    private boolean showing;
    private XmlModelEvent bufferedEvent;

}
