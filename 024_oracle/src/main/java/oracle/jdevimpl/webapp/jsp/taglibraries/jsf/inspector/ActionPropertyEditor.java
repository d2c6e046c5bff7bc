/*
 * Property editor for a JSF action attribute. Its value list offers action outcomes, and its
 * custom editor is built from an ActionPanel. The panel sits in a wrapper that, on a
 * dialog-closing event, pushes the panel's action into the editor through setAsText; if that
 * throws IllegalArgumentException, the wrapper vetoes the close.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;

import org.w3c.dom.Element;

public class ActionPropertyEditor 
extends StringPropertyEditor
implements AttributeValueItemProvider {
    public boolean supportsCustomEditor() {
        return true;
    }
    
    /**
     * The panel receives the XML context, the owner element, the current display text, the
     * project's faces-config node (found or created) and the method binding registered for this
     * attribute key.
     */
    public Component getCustomEditor() {
        JDevXmlContext jdevXmlContext = (JDevXmlContext) getXmlContext();
        WebAppMetadataResolver webAppMetadataResolver = 
            (WebAppMetadataResolver) 
                jdevXmlContext.getModel().getXmlMetadataResolver();
        MethodBinding methodBinding =
            webAppMetadataResolver.getFacesMethodBinding(
                getKey());
            
        Project project = jdevXmlContext.getProject();
        FacesConfigNode facesConfigNode = FacesConfigNode.findAnyOrCreate(project);
        ActionPanel methodBindingPanel = 
            new ActionPanel(
                jdevXmlContext,
                (Element) getOwnerNode(), 
                getAsText(),
                facesConfigNode,
                methodBinding);
        ActionPanelWrapper methodBindingPanelWrapper =
            new ActionPanelWrapper(methodBindingPanel);    
        // A help topic is attached only when the metadata defines one for this key.
        String helpTopic = webAppMetadataResolver.getHelpTopic(getKey());
        if (helpTopic != null) {
            HelpUtils.setHelpID(methodBindingPanelWrapper, helpTopic);
        }
        return methodBindingPanelWrapper;
    }
    
    /**
     * Offers the possible action outcomes for the XML context rather than backing-bean methods.
     */
    public List getAttributeValueItems() {
        return 
            FacesUtils.getPossibleActionOutcomeAttributeValueItems(
                (JDevXmlContext) getXmlContext());
    }
    
    public boolean hasCustomRenderer() {
        return false;
    }

    public ListCellRenderer getCustomListCellRenderer(AttributeValueItem attributeValueItem) {
        return null;
    }
    
    /**
     * Inner class, so it can call setAsText on the enclosing editor.
     */
    private final class ActionPanelWrapper 
    extends JPanel 
    implements VetoableChangeListener {
        private final ActionPanel m_ActionPanel;
    
        public ActionPanelWrapper(ActionPanel methodBindingPanel) {
            m_ActionPanel = methodBindingPanel;
            setLayout(new BorderLayout());
            add(methodBindingPanel, BorderLayout.CENTER);
        }

        /**
         * Ignores events other than a dialog close. An IllegalArgumentException from setAsText is
         * shown in an error dialog and rethrown as a PropertyVetoException carrying the same
         * message, which vetoes the close.
         */
        public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
            if (JEWTDialog.isDialogClosingEvent(evt)) {
                try {
                    ActionPropertyEditor.this.setAsText(m_ActionPanel.getAction());
                } catch (IllegalArgumentException pve) {
                    MessageDialog.error(this, pve.getMessage(), "Error Setting Binding", null);
                    throw new PropertyVetoException(pve.getMessage(), evt);
                }
            }            
        }
    }
}
