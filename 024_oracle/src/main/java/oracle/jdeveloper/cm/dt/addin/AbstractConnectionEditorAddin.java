package oracle.jdeveloper.cm.dt.addin;

import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;

/**
 * Abstract base class that provides a central place for implementing startup
 * initialization for an <code>EditorAddin</code>.
 */
public abstract class AbstractConnectionEditorAddin extends EditorAddin {

    // Addin API
    /**
     * Initialize the addin.
     */
    public void initialize() {
        // register the wizard for this editor
        Wizard wiz = getWizard();
        // Without a wizard, _spec stays null and getMenuSpecification returns null.
        if (wiz != null) {
            _spec = wiz.getMenuSpecification();
            WizardManager.getInstance().registerWizard(wiz);
        }

        // register the node protocol and the editor
        Class nodeClass = getNodeClass();
        // Without a node class, neither protocol nor editor is registered, but the navigation
        // point below still is.
        if (nodeClass != null) {
            // registerProtocol throws IllegalArgumentException for a class outside
            // DatabaseEditorNode. That ends initialize before the editor and navigation point are
            // registered.
            DatabaseEditorNode.registerProtocol(getNodeProtocol(), nodeClass);
            EditorManager.getEditorManager().register(this, new Class[] {nodeClass});
        }


        // Register the navigation point
        NavigationManager.getNavigationManager()
                .registerEditorNavigationPoint(ConnectionEditorNavigationPoint.class,
                                               getEditorClass());
    }

    /**
     * Return <code>false</code> by default.
     */
    public boolean isDefault() {
        return false;
    }

    /**
     * Return the menu specification for the tool.
     */
    public final MenuSpec getMenuSpecification() {
        return _spec;
    }

    /**
     * Return the class of the editor of this node.
     */
    public abstract Class getEditorClass();


    /**
     * Return a properly configured wizard instance if this editor provides
     * a wizard. Return null otherwise.
     */
    protected Wizard getWizard() {
        // By default no wizard is registered and no menu specification is kept.
        return null;
    }

    /**
     * Return the node class if new node resource should be registered. 
     */
    abstract protected Class getNodeClass();

    /**
     * Return the protocol used as prefix in the node URLs. Ignored if 
     * <code>getNodeClass</code> returns <code>null</code>.
     */
    abstract protected String getNodeProtocol();

    // <Editor> overrides

    /**
     * Overridden to return false by default.
     */
    public boolean restoreAtStartup() {
        return false;
    }


    /**
     * Overridden to return false.
     */
    public boolean isDuplicable() {
        return false;
    }

    /**
     * Overridden to return the weight for the specified element.
     */
    public float getEditorWeight(Element element) {
        // Every element gets the same weight.
        return 1.0f;
    }

    //
    // Non-public members
    //

    private MenuSpec _spec;

}
