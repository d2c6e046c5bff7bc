/*
 * Registers CSS file support with the IDE when initialize runs. It maps the .css extension and
 * several text and web node types to the CSS source node class, and makes this addin the default
 * code editor for that node. It then wires up the structure explorer, context menus, editor
 * plugins, inspector, layouts, error tooltips, grammar and metadata providers, preferences panel
 * and palette wizard. Every class named by a string goes through loadClass and is kept in a static
 * field, so each lookup after the first reuses the loaded class.
 */
package oracle.jdevimpl.webapp.css.addin;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.IdeSettings;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.history.HistoryManager;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.palette.PaletteManager;
import oracle.ide.panels.Navigable;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;
import oracle.jdevimpl.webapp.common.addins.FindInExplorerSupport;
import oracle.jdevimpl.webapp.css.ceditor.CSSErrorTooltips;
import oracle.jdevimpl.webapp.css.explorer.CSSExplorerContextMenuListener;
import oracle.jdevimpl.webapp.css.inspector.CSSInspectorAddin;
import oracle.jdevimpl.webapp.css.palette.CSSPaletteWizard;
import oracle.jdevimpl.webapp.model.css.CSSGrammarProvider;
import oracle.jdevimpl.webapp.model.css.CSSMetadataProvider;

public class CSSEditorAddin extends EditorAddin {

    /**
     * Resolved once when the class is initialized, from the CSSArb bundle; it becomes the label
     * inside the menu specification.
     */
    private final static String EDITOR_TITLE = CSSArb.getString(CSSArb.MENU_TEXT);
    /**
     * Built lazily by getMenuSpecification and then reused for the life of this instance.
     */
    private MenuSpec _mMenuSpec;

    /**
     * Keeps the tooltip listener that initialize adds to the editor manager.
     */
    private CSSErrorTooltips m_TooltipProvider;
    
    /**
     * Static class caches shared by all instances. Each starts null and is filled the first time
     * its class name is loaded, after which the field is read instead of calling Class.forName
     * again.
     */
    private static Class cachedTextNodeHistorianClass;
    private static Class cachedSourceNodeClass;
    private static Class cachedTextNodeClass;
    private static Class cachedDeployableTextNodeClass;
    private static Class cachedHtmlSourceNodeClass;
    private static Class cachedJspSourceNodeClass;
    private static Class cachedCssExplorerClass;
    private static Class cachedSelectorNodeClass;
    private static Class cachedSelectorGroupNodeClass;
    private static Class cachedImportNodeClass;
    private static Class cachedFastCssDeclarationClass;
    private static Class cachedCodeEditorClass;
    private static Class cachedPreferencesPanelClass;

    /**
     * Loads the code editor class on the first call and returns the cached value afterwards;
     * initialize reads and fills the same cache field.
     */
    public Class getEditorClass() {
        Class editorClass = cachedCodeEditorClass;
        if (editorClass == null) {
            editorClass = loadClass("oracle.ide.ceditor.CodeEditor");
            cachedCodeEditorClass = editorClass;
        }
        return editorClass;
    }

    /**
     * Our editor is the default editor for the extensions.
     */
    public boolean isDefault() {
        return true;
    }

    /**
     * Used for creating the menu items.
     */
    public MenuSpec getMenuSpecification() {
        // The null check means the spec is created on the first request only, and later callers
        // get the same object.
        if (_mMenuSpec == null) {
            _mMenuSpec = new MenuSpec(EDITOR_TITLE, CSSArb.getInteger(CSSArb.MENU_MNEMONIC),
                    CSSArb.getInstance(), 3);
        }
        return _mMenuSpec;
    }

    /**
     * Initializes the source node, associated actions and context menu
     * information.
     */
    public void initialize() {

        // register source extensions
        Class sourceNodeClass = cachedSourceNodeClass;
        // This first load fills the shared cache, so every later null check of
        // cachedSourceNodeClass in this method and in registerHistorian finds it already set.
        if (sourceNodeClass == null) {
            sourceNodeClass = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
            cachedSourceNodeClass = sourceNodeClass;
        }
        // Files ending in .css are recognized as CSS source nodes; the document info registered
        // next gives that node class its description from the bundle.
        Recognizer.mapExtensionToClass(".css", sourceNodeClass);
        Class sourceNodeClass1 = cachedSourceNodeClass;
        if (sourceNodeClass1 == null) {
            sourceNodeClass1 = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
            cachedSourceNodeClass = sourceNodeClass1;
        }
        Recognizer.registerDocumentInfo(sourceNodeClass1, new DocumentInfo(CSSArb
                .getString(21), null));

        // Runs after the source node class is cached, so the historian registration reuses it
        // instead of loading it again.
        registerHistorian();
        // Source conversion
        // Allow file to be opened within these types of nodes
        Class[] sourceClasses = new Class[4];
        // The four slots are filled in order with TextNode, DeployableTextNode, HtmlSourceNode and
        // JspSourceNode, each of which may then be converted to the CSS source node.
        Class textNodeClass = cachedTextNodeClass;
        if (textNodeClass == null) {
            textNodeClass = loadClass("oracle.ide.model.TextNode");
            cachedTextNodeClass = textNodeClass;
        }
        sourceClasses[0] = textNodeClass;
        Class deployableTextNodeClass = cachedDeployableTextNodeClass;
        if (deployableTextNodeClass == null) {
            deployableTextNodeClass = loadClass("oracle.ide.model.DeployableTextNode");
            cachedDeployableTextNodeClass = deployableTextNodeClass;
        }
        sourceClasses[1] = deployableTextNodeClass;
        Class htmlSourceNodeClass = cachedHtmlSourceNodeClass;
        if (htmlSourceNodeClass == null) {
            htmlSourceNodeClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode");
            cachedHtmlSourceNodeClass = htmlSourceNodeClass;
        }
        sourceClasses[2] = htmlSourceNodeClass;
        Class jspSourceNodeClass = cachedJspSourceNodeClass;
        if (jspSourceNodeClass == null) {
            jspSourceNodeClass = loadClass("oracle.jdeveloper.model.JspSourceNode");
            cachedJspSourceNodeClass = jspSourceNodeClass;
        }
        sourceClasses[3] = jspSourceNodeClass;
        Class[] conversionSources = sourceClasses;
        // Registers one conversion per source type, all to the same CSS target class; a new source
        // type needs a bigger array and a filled slot, since an unfilled slot would pass null
        // here.
        for (int i = 0; i < conversionSources.length; i++) {
            Class conversionSource = conversionSources[i];
            Class conversionTarget = cachedSourceNodeClass;
            if (conversionTarget == null) {
                conversionTarget = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
                cachedSourceNodeClass = conversionTarget;
            }
            Recognizer.registerConversion(conversionSource, conversionTarget);
        }

        // Set filters for open and save dialog
        DialogUtil.addURLFilter(new DefaultURLFilter("Cascading Style Sheets", ".css"));

        // Register CSS file URL to node transformer
        URLToNodeTransformerRegistry.registerURLToNodeTransformer(new CSSFileURLToNodeTransformer());

        // Perform registration
        Class[] typeArray = new Class[1];
        Class sourceNodeClass2 = cachedSourceNodeClass;
        if (sourceNodeClass2 == null) {
            sourceNodeClass2 = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
            cachedSourceNodeClass = sourceNodeClass2;
        }
        typeArray[0] = sourceNodeClass2;
        Class[] types = typeArray;
        // Makes this addin the editor for the single type in the array, the CSS source node.
        EditorManager.getEditorManager().register(this, types);

        // Register source factory with CodeEditorManager
        Class sourceNodeClass3 = cachedSourceNodeClass;
        if (sourceNodeClass3 == null) {
            sourceNodeClass3 = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
            cachedSourceNodeClass = sourceNodeClass3;
        }
        // The code editor gets its own registration of the node type with its .css extension,
        // separate from the editor manager registration above.
        CodeEditor.registerNodeType(sourceNodeClass3, ".css");

        // register explorer
        ExplorerManager explorerManager = ExplorerManager.getExplorerManager();
        Class sourceNodeClass4 = cachedSourceNodeClass;
        if (sourceNodeClass4 == null) {
            sourceNodeClass4 = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
            cachedSourceNodeClass = sourceNodeClass4;
        }
        Class cssExplorerClass = cachedCssExplorerClass;
        if (cssExplorerClass == null) {
            cssExplorerClass = loadClass("oracle.jdevimpl.webapp.css.explorer.CSSExplorer");
            cachedCssExplorerClass = cssExplorerClass;
        }
        // Pairs CSS source nodes with the CSSExplorer class in the explorer manager.
        explorerManager.register(sourceNodeClass4, cssExplorerClass, null);

        // register context menu support
        CSSExplorerContextMenuListener m_CSSExplorerContextMenuListener = new CSSExplorerContextMenuListener();
        // One listener instance serves four context classes: selector, selector group, import and
        // declaration nodes.
        Class[] contextClassArray = new Class[4];
        Class selectorNodeClass = cachedSelectorNodeClass;
        if (selectorNodeClass == null) {
            selectorNodeClass = loadClass("oracle.jdevimpl.webapp.css.explorer.CSSSelectorNode");
            cachedSelectorNodeClass = selectorNodeClass;
        }
        contextClassArray[0] = selectorNodeClass;
        Class selectorGroupNodeClass = cachedSelectorGroupNodeClass;
        if (selectorGroupNodeClass == null) {
            selectorGroupNodeClass = loadClass("oracle.jdevimpl.webapp.css.explorer.CSSSelectorGroupNode");
            cachedSelectorGroupNodeClass = selectorGroupNodeClass;
        }
        contextClassArray[1] = selectorGroupNodeClass;
        Class importNodeClass = cachedImportNodeClass;
        if (importNodeClass == null) {
            importNodeClass = loadClass("oracle.jdevimpl.webapp.css.explorer.CSSImportNode");
            cachedImportNodeClass = importNodeClass;
        }
        contextClassArray[2] = importNodeClass;
        Class declarationClass = cachedFastCssDeclarationClass;
        if (declarationClass == null) {
            declarationClass = loadClass("oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration");
            cachedFastCssDeclarationClass = declarationClass;
        }
        contextClassArray[3] = declarationClass;
        Class[] contextClasses = contextClassArray;
        // Adds the same listener once per class, so a context menu on any of these node kinds
        // reaches it.
        for (int i = 0; i < contextClasses.length; i++) {
            Class contextClass = contextClasses[i];
            ExplorerManager.getExplorerManager().getContextMenu().addContextMenuListener(
                    m_CSSExplorerContextMenuListener, contextClass);
        }
        //add editor context menu options
        CSSEditorPluginsAddin editorAddin = new CSSEditorPluginsAddin();
        // Registers the plugin factory, which gives CSS source nodes the insight, editing and
        // underline plugins in the code editor.
        editorAddin.initialize();

        // Initialize the 'Find In Explorer' support
        new FindInExplorerSupport().initialize();

        // Initialize support for the CSS Inspector
        new CSSInspectorAddin().initialize();

        // register CSS specific layouts
        Class sourceNodeClass5 = cachedSourceNodeClass;
        if (sourceNodeClass5 == null) {
            sourceNodeClass5 = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
            cachedSourceNodeClass = sourceNodeClass5;
        }
        // Both layout listeners below use this CSS source node type, the name CSS Editing and the
        // same layout object. One is tied to the code editor class and the other to the CSS
        // explorer class.
        Class type = sourceNodeClass5;
        EditorManager editorManager = EditorManager.getEditorManager();
        Class codeEditorClass = cachedCodeEditorClass;
        if (codeEditorClass == null) {
            codeEditorClass = loadClass("oracle.ide.ceditor.CodeEditor");
            cachedCodeEditorClass = codeEditorClass;
        }
        editorManager.registerPreferredLayoutListener(type, codeEditorClass, "CSS Editing",
                CSSEditingLayout.getCSSEditingLayout());

        EditorManager editorManager2 = EditorManager.getEditorManager();
        Class cssExplorerClass1 = cachedCssExplorerClass;
        if (cssExplorerClass1 == null) {
            cssExplorerClass1 = loadClass("oracle.jdevimpl.webapp.css.explorer.CSSExplorer");
            cachedCssExplorerClass = cssExplorerClass1;
        }
        editorManager2.registerPreferredLayoutListener(type, cssExplorerClass1, "CSS Editing",
                CSSEditingLayout.getCSSEditingLayout());

        // push CSS error highlighting into CodeEditor
        m_TooltipProvider = new CSSErrorTooltips();
        // The provider is kept in a field and added as an editor listener.
        EditorManager.getEditorManager().addEditorListener(m_TooltipProvider);

        // register special provider responsible for providing grammar for CSS
        new CSSGrammarProvider();
        new CSSMetadataProvider();

        // Initialize Preferences
        CSSPreferences.getPreferences();

        // getPreferences has already run at this point, so if no settings object was stored, a
        // default one has been created and stored before the panel is registered.
        Class preferencesPanelClass = cachedPreferencesPanelClass;
        if (preferencesPanelClass == null) {
            preferencesPanelClass = loadClass("oracle.jdevimpl.webapp.css.addin.CSSPreferencesPanel");
            cachedPreferencesPanelClass = preferencesPanelClass;
        }
        // Registers the CSS preferences panel class with the IDE settings under the label CSS.
        Navigable cssPreferencesNavigable = new Navigable("CSS", preferencesPanelClass);
        IdeSettings.registerUI(cssPreferencesNavigable);

        // Register CSS Palette Wizard.
        PaletteManager paletteManager = PaletteManager.getPaletteManager();
        // The wizard is registered under the palette key css.
        paletteManager.registerPaletteWizard("css", new CSSPaletteWizard());
    }

    /**
     * Registers the text node historian for CSS source nodes only when a history manager exists;
     * with a null manager nothing happens.
     */
    protected void registerHistorian() {
        HistoryManager mgr = HistoryManager.getHistoryManager();
        if (mgr != null) {
            try {
                Class historianClass = cachedTextNodeHistorianClass;
                if (historianClass == null) {
                    historianClass = loadClass("oracle.ide.model.TextNodeHistorian");
                    cachedTextNodeHistorianClass = historianClass;
                }
                Class sourceNodeClass = cachedSourceNodeClass;
                if (sourceNodeClass == null) {
                    sourceNodeClass = loadClass("oracle.jdevimpl.webapp.css.addin.CSSSourceNode");
                    cachedSourceNodeClass = sourceNodeClass;
                }
                mgr.registerHistorian(historianClass, sourceNodeClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps Class.forName so that a missing class surfaces as an unchecked NoClassDefFoundError
     * carrying the original message, and callers need no checked exception handling.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
