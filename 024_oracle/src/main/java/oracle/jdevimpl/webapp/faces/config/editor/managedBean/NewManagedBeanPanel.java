/*
 * Dialog panel that collects a managed bean's name, class and scope, with a checkbox to generate
 * the Java class. createNode appends managed-bean-name, managed-bean-class and managed-bean-scope
 * children to a given node and, when generation is checked, generates the class under the
 * context's transaction token. The static createManagedBean overloads all lead to _createBean,
 * which runs the dialog, generates the class only if it is checked and does not yet exist, then
 * asks FacesConfig to create the bean. Validation vetoes an empty name or class, a duplicate name,
 * an invalid or non-instantiable class, and generation of a built-in class. A generation failure
 * shows an error dialog, and the result is null.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.share.TransactionToken;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.editor.util.ClassGenerator;

import org.w3c.dom.Node;

public class NewManagedBeanPanel extends AbstractNewPanel
{
    public NewManagedBeanPanel()
    {
        super();
    }

    public NewManagedBeanPanel(JDevXmlContext context)
    {
        super(context);
    }

    protected String getHelpTopicID()
    {
        return "f1_sfconfig_managedbean_new_html";
    }

    protected Node createNode(Node node)
    {
        String name = _name.getText();
        String className = _class.getClassName();
        String scope = _scope.getSelectedItem().toString();
        String ns = "http://java.sun.com/JSF/Configuration";

        node.appendChild(DomUtils.createNode(node, ns, "managed-bean-name", name));
        node.appendChild(DomUtils.createNode(node, ns, "managed-bean-class", className));
        node.appendChild(DomUtils.createNode(node, ns, "managed-bean-scope", scope));

        if (_generate.isSelected())
        {
            // An existing token on the context is reused so generation joins it; otherwise a new
            // token is created and stored on the context for later steps to share.
            TransactionToken token = getContext().getTransactionToken();

            if (token == null)
            {
                token = getContext().createTransactionToken();
                getContext().setTransactionToken(token);
            }
            
            try
            {
                ClassGenerator.generateClass(className, getProject(), true, token);
            }
            catch (Exception e)
            {
                MessageDialog.error(this, e.toString(), getDialogTitle(), null);
                // Null signals failure to the caller, although the three children appended above
                // stay on the node.
                return null;
            }
        }

        return node;
    }

    protected void validateRequiredAttributes(PropertyChangeEvent e)
        throws PropertyVetoException
    {
        // Only an exactly empty name or class is vetoed here; the checks in
        // validateUniqueAttributes cover the rest.
        if ("".equals(_name.getText()))
            throw new PropertyVetoException(getTranslatedString(
                                              "ERROR_MANAGED_BEAN_NAME"),
                                            e);

        if ("".equals(_class.getClassName()))
            throw new PropertyVetoException(getTranslatedString(
                                              "ERROR_MANAGED_BEAN_CLASS"),
                                            e);

    }

    protected void validateUniqueAttributes(PropertyChangeEvent e)
        throws PropertyVetoException
    {
        // The name is trimmed, then checked against the managed-bean-name values of existing
        // managed-bean entries.
        checkUnique("managed-bean",
                    "managed-bean-name",
                    _name.getText().trim(),
                    "ERROR_MANAGED_BEAN_UNIQUE",
                    e);

        String className = _class.getClassName();

        // The checks run in this order: valid class name, instantiable class, then built-in class
        // only when generation is selected. The first check that fails vetoes with its own
        // message.
        if (!ClassGenerator.isValidClassName(className, getProject()))
        {
            String mess = getTranslatedString("ERROR_NOT_VALID_CLASSNAME");
            throw new PropertyVetoException(mess, e);
        }

        if (!ClassGenerator.canInstantiate(className, getProject()))
        {
            String mess = getTranslatedString("ERROR_CANT_CREATE");
            throw new PropertyVetoException(mess, e);
        }

        // A built-in class may be referenced but not generated, so this veto applies only when the
        // checkbox is selected.
        if (_generate.isSelected() &&
            (ClassGenerator.isBuiltInClass(className, getProject())))
        {
            String mess = getTranslatedString("ERROR_BUILT_IN_CLASS");
            throw new PropertyVetoException(mess, e);
        }
    }

    protected String getDialogTitle()
    {
        return getTranslatedString("NEW_MANAGED_BEAN_TITLE");
    }

    public static ManagedBean createManagedBean(Component parent, FacesConfigEditor fce)
    {
        // A null token is passed on unchanged to generateClass in _createBean.
        return createManagedBean(parent, fce, (TransactionToken) null);
    }

    public static ManagedBean createManagedBean(Component parent, JDevXmlContext context, FacesConfig fc)
    {
        return createManagedBean(parent, context, fc, (TransactionToken) null);
    }

    public static ManagedBean createManagedBean(Component parent, FacesConfigEditor fce, TransactionToken token)
    {
      // The context and faces config are taken from the editor, so both editor overloads and both
      // context overloads end in the same _createBean.
      return _createBean(parent, fce.getJDevXmlContext(), fce.getFacesConfig(), token);
    }

    public static ManagedBean createManagedBean(Component parent, JDevXmlContext context, FacesConfig fc, TransactionToken token)
    {
       return _createBean(parent, context, fc, token);
    }

    protected void initLayout()
    {
        Container c = UIUtils.createLabelFieldContainer();
        
        setLayout(new BorderLayout(0, 5));
        add("Center", c);
        
        String nameText = getTranslatedString("LABEL_NAME");
        JLabel nameLabel =
            new JLabel(StringUtils.stripMnemonic(nameText));
        nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameText));
        
        JTextField nameField = new TrimmedJTextField();
        nameLabel.setLabelFor(nameField);
            
        String classText = getTranslatedString("LABEL_CLASS");
        JLabel classLabel =
            new JLabel(StringUtils.stripMnemonic(classText));
        classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));
        
        ClassPickerPanel classPicker = new ClassPickerPanel(getProject(),
                                                            FacesConfigMetadataResolver.getClassName("managed-bean-class"));
        classLabel.setLabelFor(classPicker.getLabelComponent());

        String scopeText = getTranslatedString("LABEL_SCOPE");
        JLabel scopeLabel =
            new JLabel(StringUtils.stripMnemonic(scopeText));
        scopeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(scopeText));
        // The first item of _CHOICES, "request", is the initially selected scope.
        JComboBox scopeField = new JComboBox(_CHOICES);
        scopeLabel.setLabelFor(scopeField);

        String generateLabel = getTranslatedString("LABEL_GENERATE_JAVA");
        JCheckBox box = new JCheckBox(StringUtils.stripMnemonic(generateLabel));
        box.setMnemonic(StringUtils.getMnemonicKeyCode(generateLabel));
        // Generating the Java class is selected by default.
        box.setSelected(true);

        c.add(nameLabel);
        c.add(nameField);
        c.add(classLabel);
        c.add(classPicker);
        c.add(scopeLabel);
        c.add(scopeField);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add("West", box);
        add("South", panel);
        
        _name = nameField;
        _class = classPicker;
        _scope = scopeField;
        _generate = box;
    }

    private static ManagedBean _createBean(Component parent, JDevXmlContext context, FacesConfig fc, TransactionToken token)
    {
        NewManagedBeanPanel nmbp = new NewManagedBeanPanel(context);

        // The parent node is set to the faces-config root before the dialog opens.
        nmbp.setParentNode(nmbp.getFacesConfigNode());
        
        if (nmbp.runDialog(parent, nmbp))
        {
            String name = nmbp._name.getText();
            String className = nmbp._class.getClassName();
            String scope = nmbp._scope.getSelectedItem().toString();

            // Unlike createNode, this path skips generation when the class already exists in the
            // project.
            if (nmbp._generate.isSelected() && 
                !ClassGenerator.exists(className, context.getProject()))
            {
                try
                {
                    ClassGenerator.generateClass(className,
                                                 context.getProject(),
                                                 true,
                                                 token);
                }
                catch (Exception e)
                {
                  MessageDialog.error(parent, e.toString(), nmbp.getDialogTitle(), null);
                  return null;
                }
            }

            // The bean is created only after generation either succeeded or was not needed.
            return fc.createManagedBean(name, className, scope);
        }
    
        return null;
    }
    
    private static final String _NONE = "none";
    private static final String _APPLICATION = "application";
    private static final String _SESSION = "session";
    private static final String _REQUEST = "request";

    /**
     * The array order sets the combo's item order and therefore the default scope.
     */
    private static final String[] _CHOICES =
        {_REQUEST, _SESSION, _APPLICATION, _NONE };
    
    private JCheckBox _generate;
    private JTextField _name;
    private ClassPickerPanel _class;
    private JComboBox _scope;
}
