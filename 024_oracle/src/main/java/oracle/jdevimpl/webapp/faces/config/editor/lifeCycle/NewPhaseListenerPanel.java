/*
 * Dialog panel that asks for a phase listener class with a class picker and hands the chosen class
 * name back to the lifecycle table. createPhaseListener builds the panel, runs it as a dialog and
 * returns the picker's class name on confirmation, or null otherwise. The picker field _class is
 * assigned only in initLayout, and createNode, validation and createPhaseListener all read it.
 * validateRequiredAttributes vetoes an empty class name, and there is no uniqueness check.
 */
package oracle.jdevimpl.webapp.faces.config.editor.lifeCycle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class NewPhaseListenerPanel extends AbstractNewPanel {
    /**
     * Default constructor
     */
    public NewPhaseListenerPanel() {
        super();
    }

    /**
     * Constructor
     * @param context the JDevXmlContext for the panel
     */
    public NewPhaseListenerPanel(JDevXmlContext context)
    {
        super(context);
    }

    @Override
    protected String getHelpTopicID()
    {
        return "f1_sfconfig_phaselistener_new_html";
    }

    @Override
    protected Node createNode(Node node)
    {
        // The picker's class name becomes the text content of the given phase-listener node.
        String converter = _class.getClassName();

        node.appendChild(node.getOwnerDocument().createTextNode(converter));

        // Embed new node inside <lifecycle> DOM element if required
        Node ele = getParentNode();
        // When the panel's parent is not a lifecycle element, the node may need wrapping so that
        // it ends up under one.
        if (!"lifecycle".equals(ele.getLocalName()))
        {
            Element root = node.getOwnerDocument().getDocumentElement();
            // If the document root already has a lifecycle child, the node is returned unwrapped.
            Node lifecycle = DomUtils.getNamedChild(root, "http://java.sun.com/JSF/Configuration", "lifecycle");
            if (lifecycle == null)
            {
                lifecycle = node.getOwnerDocument().createElementNS("http://java.sun.com/JSF/Configuration", "lifecycle");
                // The new lifecycle element wraps the node and is returned in its place.
                lifecycle.appendChild(node);
                node = lifecycle;
            }
        }

        return node;
    }

    public static String createPhaseListener(Component parent, FacesConfigEditor editor)
    {
        NewPhaseListenerPanel panel = new NewPhaseListenerPanel(editor.getJDevXmlContext());

        // When runDialog returns true, the picker's class name is returned; otherwise the result
        // is null, which LifeCyclePanel treats as nothing to add.
        if (panel.runDialog(parent, panel))
        {
            return panel._class.getClassName();
        }

        return null;
    }

    @Override
    protected void validateRequiredAttributes(PropertyChangeEvent event) throws PropertyVetoException
    {
        // Only the exact empty string is rejected, and the veto carries the translated error
        // message.
        if ("".equals(_class.getClassName()))
        {
            String error = getTranslatedString("PHASELISTENER_ERROR_CLASS");
            throw new PropertyVetoException(error, event);
        }
    }

    @Override
    protected void validateUniqueAttributes(PropertyChangeEvent event) throws PropertyVetoException
    {
        // nothing to validate here
    }

    @Override
    protected void initLayout()
    {
        Container container = UIUtils.createLabelFieldContainer();

        setLayout(new BorderLayout());
        add(BorderLayout.CENTER, container);

        // add Class label and field
        String clsLabel = getTranslatedString("LABEL_CLASS");
        JLabel classLabel = new JLabel(StringUtils.stripMnemonic(clsLabel));
        classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(clsLabel));
        // The picker is configured with the class name that the metadata resolver gives for
        // phase-listener.
        ClassPickerPanel classPicker = new ClassPickerPanel(getProject(), FacesConfigMetadataResolver.getClassName("phase-listener"));
        classLabel.setLabelFor(classPicker.getLabelComponent());
        container.add(classLabel);
        container.add(classPicker);
        // Kept for createNode, the validation methods and createPhaseListener.
        _class = classPicker;
    }

    @Override
    protected String getDialogTitle()
    {
        return getTranslatedString("PHASELISTENER_CREATE");
    }

    private ClassPickerPanel _class;
}
