/*
 * Plugs the JSP visual editor into the IDE. initialize registers the editor for the JSP source
 * node classes, makes the web editing layout their preferred layout, and registers tooltip,
 * collapse, inline attribute and tag-file extensions by class name. It also registers the palette,
 * a tag editor customizer, drop menu support and a design explorer. Classes are loaded by name on
 * first use and cached in static fields. loadClass turns a missing class into
 * NoClassDefFoundError.
 */
package oracle.jdevimpl.webapp.editor.jsp;

import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.util.MenuSpec;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.EditorCustomizerRegistry;
import oracle.jdevimpl.webapp.jsp.JspAddin;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.tag.TagEditorCustomizer;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProvider;
import oracle.jdevimpl.webapp.metadata.MetadataKeyProviderFactory;
import oracle.jdevimpl.webapp.palette.WebAppPaletteItemHandler;

public class JspEditorAddin extends EditorAddin {

    /**
     * Resolved once when the class loads; the same text titles the menu and the explorer
     * registration.
     */
    private static final String EDITOR_TITLE = JspEditorArb.getString(JspEditorArb.VIEWER_MENU_NAME);

    /**
     * Built on the first request and reused after that.
     */
    private MenuSpec _mMenuSpec;

    /**
     * Image element Key which is specific to this library.
     * Listed here to allow other parts of the library to effectively
     * share the references.
     */
    static final Object uixImageMetadataElementKey;
    static {
        // The image element key is resolved in the static initializer, so it exists before any
        // instance is made; an exception here fails class initialization.
        MetadataKeyProvider kp =
            MetadataKeyProviderFactory.getKeyProvider("http://xmlns.oracle.com/uix/ui");

        uixImageMetadataElementKey =
            kp.getMetadataElementKey("http://xmlns.oracle.com/uix/ui",
                                         "image");
    }

    public JspEditorAddin() {
        super();
    }

    public Class getEditorClass() {
        // The unsynchronized cache can let two threads both call loadClass, but both then get the
        // same Class for this loader.
        Class cls = jspEditorClass;
        if (cls == null)
            jspEditorClass = cls = loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditor");
        return cls;
    }

    public boolean isDefault() {
        return true;
    }

    public boolean isDuplicable() {
        return false;
    }

    public MenuSpec getMenuSpecification() {
        if (_mMenuSpec == null)
            _mMenuSpec = new MenuSpec(EDITOR_TITLE, JspEditorArb.getInteger(JspEditorArb.VIEWER_MENU_MNEMONIC),
                                      JspArb.getInstance(), 12);
        return _mMenuSpec;
    }

    public void initialize() {
        EditorManager editorManager = EditorManager.getEditorManager();

        // Fetched once, so the editor registration and the layout loop use the same array.
        Class[] sourceNodeClasses = getSourceNodeClasses();

        // Without an editor manager no editor or layout is registered, but the extensions,
        // palette, customizer, drop menu and explorer below are still registered.
        if (editorManager != null) {
            editorManager.register(this, sourceNodeClasses);
            // Set the View mode of the new page editor to a default of Web editing mode
            // (for any nodes with JSP content)
            for (int i = 0; i < sourceNodeClasses.length; i++) {
                Class nodeType = sourceNodeClasses[i];
                editorManager.registerPreferredLayoutListener(nodeType,
                                                              getEditorClass(),
                                                              "Web Editing",
                                                              CommonAddin.getWebEditingLayoutListener());

            }
        }

        // Extensions are given as class-name strings paired with this editor's class.
        AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.editor.jsp.JspToolTipSource",
                                                                getEditorClass());

        AbstractWebAppEditor.registerExtension("oracle.jdevimpl.webapp.editor.jsp.CollapseTagExtension",
                                               getEditorClass());

        AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.editor.jsp.AttributeInlineEditor",
                                                                getEditorClass());

        
        AbstractWebAppEditor.registerExtension("oracle.jdevimpl.webapp.jsp.tag.TagFileJspVisualEditorExtension",
                getEditorClass());

        // add new content capabilities to the palette
        WebAppPaletteItemHandler.registerItemHandler(getEditorClass());

        // The customizer is keyed by the JSP XML model class, which is loaded by name on first
        // use.
        EditorCustomizerRegistry.registerEditorCustomizer(JSPXMLMODEL_CLASS(), new TagEditorCustomizer());
        
        new JspDropMenuSupport().initialize();
        
        _registerExplorer();
    }

    protected Class[] getSourceNodeClasses() {
        // initialize uses this for both the editor registration and the layout loop, so an
        // override changes both.
        return JspAddin.getJspSourceNodeClasses();
    }

    public static class JspDesignExplorer extends XmlExplorer {

        /**
         * Explorer for JSP nodes that displays the model tree.
         */
        public JspDesignExplorer() {
        }
    }

    /**
     * Filled on first use by the loaders below and shared by every instance.
     */
    private static Class jspSourceNodeClass;
    private static Class jspDesignExplorerClass;
    private static Class jspXmlModelClass;
    private static Class jspEditorClass;

    private void _registerExplorer() {
        ExplorerManager explorerMgr = ExplorerManager.getExplorerManager();

        // Each class is read into a local first. It is loaded by name only if the static cache is
        // empty, and the result is written back to the cache.
        Class _jspSourceNodeClass = jspSourceNodeClass;
        if (_jspSourceNodeClass == null)
            _jspSourceNodeClass = jspSourceNodeClass = loadClass("oracle.jdeveloper.model.JspSourceNode");

        Class _jspDesignExplorerClass = jspDesignExplorerClass;
        if (_jspDesignExplorerClass == null)
            _jspDesignExplorerClass = jspDesignExplorerClass = loadClass("oracle.jdevimpl.webapp.editor.jsp.JspEditorAddin$JspDesignExplorer");

        explorerMgr.register(_jspSourceNodeClass, _jspDesignExplorerClass,
                             getEditorClass(), EDITOR_TITLE,
                             JspArb.getInstance(), 12);

    }
    
    private static Class JSPXMLMODEL_CLASS() {
        Class cls = jspXmlModelClass;
        if (cls == null)
            jspXmlModelClass = cls = loadClass("oracle.jdevimpl.webapp.jsp.JspXmlModel");
        return cls;
    }

    /**
     * A missing class becomes NoClassDefFoundError carrying the original message, so callers
     * handle no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
