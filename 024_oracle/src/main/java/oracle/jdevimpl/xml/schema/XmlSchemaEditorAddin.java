/*
 * Plugs an XML Schema editor into the IDE. Classes are loaded by name on first use and cached in
 * static fields. initialize registers the XDB extension schema for ".xsd" and layers a standalone
 * metadata provider, built from two metadata files, over the registry's base provider. It then
 * registers the explorer, the document creation entry, the editor, the preferred layouts, the
 * default palette page, the palette item handler and the context menu controller. This class is
 * also the preferred-layout listener, so every registered layout opens with the palette and
 * inspector shown.
 */
package oracle.jdevimpl.xml.schema;

import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.xml.addin.SchemaRegistryAddin;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.addin.palette.XMLPaletteManager;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.Layout;
import oracle.ide.layout.PreferredLayoutEvent;
import oracle.ide.layout.PreferredLayoutListener;
import oracle.ide.model.DocumentInfo;
import oracle.ide.palette.PaletteManager;
import oracle.ide.util.MenuSpec;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.SwingUtils;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

public class XmlSchemaEditorAddin extends EditorAddin implements PreferredLayoutListener {

    public XmlSchemaEditorAddin() {
    }

    /**
     * Resolved once, then cached in a static field. loadClass turns a missing class into
     * NoClassDefFoundError.
     */
    public Class getEditorClass() {
        Class clazz = classStandardXmlVisualEditor;
        if (clazz == null) {
            clazz = loadClass("oracle.bali.xml.gui.jdev.StandardXmlVisualEditor");
            classStandardXmlVisualEditor = clazz;
        }
        return clazz;
    }

    public boolean isDefault() {
        return true;
    }

    public boolean isDuplicable() {
        return false;
    }

    public MenuSpec getMenuSpecification() {
        // Built on first call and reused after that.
        if (menuSpec == null) {
            menuSpec =
                new MenuSpec(XmlSchemaArb.getString(XmlSchemaArb.XML_SCHEMA_EDITOR),
                             XmlSchemaArb.getInteger(XmlSchemaArb.XML_SCHEMA_EDITOR_MNEMONIC),
                             XmlSchemaArb.getInstance(), 1);
        }
        return menuSpec;
    }

    public void initialize() {
        // Each block like this loads the class by name only when its static cache is still null
        // and then stores the result.
        Class clazz = classXmlSchemaEditorAddin;
        if (clazz == null) {
            clazz = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaEditorAddin");
            classXmlSchemaEditorAddin = clazz;
        }
        // Class.getResource resolves a relative name against the class's own package, so the
        // schema is looked up beside this class.
        URL url = clazz.getResource(XDB_SCHEMA);
        SchemaRegistryAddin.registerSchema(url, ".xsd");

        clazz = classXmlSchemaEditorAddin;
        if (clazz == null) {
            clazz = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaEditorAddin");
            classXmlSchemaEditorAddin = clazz;
        }
        URL xsdUrl = clazz.getResource(XSD_METADATA_FILE);
        clazz = classXmlSchemaEditorAddin;
        if (clazz == null) {
            clazz = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaEditorAddin");
            classXmlSchemaEditorAddin = clazz;
        }
        URL xdbUrl = clazz.getResource(XDB_METADATA_FILE);

        StandaloneMetadataFileRegistry fileRegistry =
            new StandaloneMetadataFileRegistry();
        StandaloneMetadataFile file = null;

        // Both files are loaded inside one try block. If the first file fails, the second is not
        // attempted. The error is shown in a dialog instead of being thrown, and the provider
        // below is still registered with whatever files were added.
        try {
            file =
                    OracleStandaloneMetadataFactory.createStandaloneMetadataFile(xsdUrl);
            fileRegistry.addStandaloneMetadataFile(file);

            file =
                    OracleStandaloneMetadataFactory.createStandaloneMetadataFile(xdbUrl);
            fileRegistry.addStandaloneMetadataFile(file);
        } catch (StandaloneMetadataFileException smfe) {
            ExceptionDialog.showExceptionDialog(SwingUtils.getToplevelWindow(),
                                                smfe);
        }

        // The new provider wraps the registry's base provider together with the file registry.
        StandaloneMetadataProvider provider =
            new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(),
                                           fileRegistry);

        // Registered under XSD_METADATA_PROVIDER_ID, the key used to find this provider in
        // MetadataRegistry.
        MetadataRegistry.getInstance().registerMetadataProvider(XSD_METADATA_PROVIDER_ID,
                                                                provider);

        // explorer
        ExplorerManager expMgr = ExplorerManager.getExplorerManager();
        // Explorer registration is skipped when no explorer manager is available.
        if (expMgr != null) {
            Class c1 = classXmlSchemaNode;
            if (c1 == null) {
                c1 = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaNode");
                classXmlSchemaNode = c1;
            }
            Class c2 = classSchemaExplorer;
            if (c2 == null) {
                // The "$" form is the binary name that Class.forName needs for the nested
                // SchemaExplorer class.
                c2 = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaEditorAddin$SchemaExplorer");
                classSchemaExplorer = c2;
            }
            Class c3 = getEditorClass();
            expMgr.register(c1, c2, c3,
                            XmlSchemaArb.getString(XmlSchemaArb.XML_SCHEMA_EXPLORER),
                            null);
        }
        // document creation wizard
        DocumentInfo pageInfo = new DocumentInfo(XmlSchemaArb.getString(XmlSchemaArb.XML_SCHEMA_DOCUMENT),
                                                 XmlSchemaArb.getInstance(),
                                                 4);

        Class c4 = classXmlSchemaNode;
        if (c4 == null) {
            c4 = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaNode");
            classXmlSchemaNode = c4;
        }
        // Links XmlSchemaNode to its file extension and to the wizard page described by pageInfo.
        XMLEditorAddin.register(c4, XmlSchemaNode.EXTENSION, null, true, null,
                                true, pageInfo);

        // editor
        EditorManager editMgr = EditorManager.getEditorManager();
        if (editMgr != null) {
            Class c5 = classXmlSchemaNode;
            if (c5 == null) {
                c5 = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaNode");
                classXmlSchemaNode = c5;
            }
            // The editor is registered only for XmlSchemaNode documents.
            editMgr.register(this, new Class[] { c5 });
        }

        // layouts

        Class c6 = classXmlSchemaNode;
        if (c6 == null) {
            c6 = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaNode");
            classXmlSchemaNode = c6;
        }
        // The same layout name and listener are registered for both the visual editor and the code
        // editor, so onInitializeLayout sets up the layout whichever editor is used.
        EditorManager.getEditorManager().registerPreferredLayoutListener(c6,
                                                                         getEditorClass(),
                                                                         XmlSchemaArb.getString(XmlSchemaArb.LAYOUT_NAME),
                                                                         this);

        Class c7 = classXmlSchemaNode;
        if (c7 == null) {
            c7 = loadClass("oracle.jdevimpl.xml.schema.XmlSchemaNode");
            classXmlSchemaNode = c7;
        }
        Class c8 = classCodeEditor;
        if (c8 == null) {
            c8 = loadClass("oracle.ide.ceditor.CodeEditor");
            classCodeEditor = c8;
        }
        EditorManager.getEditorManager().registerPreferredLayoutListener(c7,
                                                                         c8,
                                                                         XmlSchemaArb.getString(XmlSchemaArb.LAYOUT_NAME),
                                                                         this);

      // defaults
            ResourceBundle metaBundle = ResourceBundle.getBundle("oracle.jdevimpl.xml.schema.resource.XmlSchemaMetadataBundle", Locale.getDefault());
            // The default palette page for "xsd" is read from the metadata bundle for the default
            // locale. ResourceBundle.getBundle throws MissingResourceException if the bundle
            // cannot be found.
            PaletteManager.getPaletteManager().setPageAsDefault("xsd", metaBundle.getString("COMPONENT_PAGE"));
            
      // palette
        XMLPaletteManager.registerItemHandler(XmlSchemaItemHandler.getInstance(),
                                              getEditorClass());

        // Building the controller creates its IdeActions and binds them to it. Adding it as a
        // listener lets it add schema items to the editor context menu.
        controller = new XmlSchemaEditorController();
        EditorManager.getEditorManager().getContextMenu().addContextMenuListener(controller);
    }

    /**
     * A freshly initialized layout shows both the palette and the inspector.
     */
    public void onInitializeLayout(PreferredLayoutEvent e) {
        Layout l = e.getLayout();
        l.setProperty("Layout.ShowPalette",
                      Boolean.TRUE.toString()); // palette
        l.setProperty("Layout.ShowInspector", Boolean.TRUE.toString()); // inspector
    }

    /**
     * Nothing extra is done when an existing layout is activated.
     */
    public void onPreferredLayoutActivate(PreferredLayoutEvent e) {
    }

    /**
     * Adds nothing to XmlExplorer; initialize registers it by name as the explorer for
     * XmlSchemaNode.
     */
    public static class SchemaExplorer extends XmlExplorer {
        public SchemaExplorer() {
        }
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, so initialize fails with an Error
     * instead of a checked exception.
     */
    private static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


    private XmlSchemaEditorController controller;
    private MenuSpec menuSpec;

    /**
     * All three names are relative and resolve against this class's package through
     * Class.getResource.
     */
    private static final String XDB_SCHEMA = "XDBExt.xsd";
    private static final String XDB_METADATA_FILE = "XDBExtMetadata.xml";
    private static final String XSD_METADATA_FILE = "XmlSchemaMetadata.xml";

    protected static final String XSD_METADATA_PROVIDER_ID = "xml schema metadata";

    /**
     * Static caches shared by all instances; null means the class has not been loaded yet.
     */
    private static Class classXmlSchemaEditorAddin;
    private static Class classXmlSchemaNode;
    private static Class classSchemaExplorer;
    private static Class classCodeEditor;
    private static Class classStandardXmlVisualEditor;
}
