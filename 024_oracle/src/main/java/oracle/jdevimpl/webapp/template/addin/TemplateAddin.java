/*
 * Wires the HTML template file type (".jht") into the IDE in two phases. initialize registers the
 * template node class with the XML editor, the recognizer, document info, the code editor, node
 * support and the editor layout. It also adds the context menu controller, a conversion from HTML
 * source nodes, a file dialog filter and a web-app editor extension. It then adds itself as an IDE
 * listener. addinsLoaded runs after that, sets palette defaults and the metadata schema for each
 * template extension, and removes the listener. Class references are resolved by name and cached
 * in static fields.
 */
package oracle.jdevimpl.webapp.template.addin;

import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.IdeAdapter;
import oracle.ide.IdeEvent;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.palette.PaletteManager;
import oracle.jdevimpl.webapp.common.ContextMenuListenerManager;
import oracle.jdevimpl.webapp.common.NodeSupportManager;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.metadata.annotations.HtmlResourceBundle;
import oracle.jdevimpl.webapp.template.TemplateIdeController;

public class TemplateAddin extends IdeAdapter implements Addin {
	/**
	 * Becomes TRUE only as the last step of initialize, so an exception thrown earlier in
	 * initialize leaves it FALSE.
	 */
	private static Boolean _sTemplateAddingLoaded = Boolean.FALSE;

    /**
     * Each cache starts null and is filled by the first lookup that needs it; later lookups reuse
     * the stored class.
     */
    private static Class metadataUtilsClassCache;
    private static Class htmlTemplateSourceNodeClass;
    private static Class codeEditorClass;
    private static Class htmlSourceNodeClass;
    private static Class abstractWebAppEditorClass;
    private static Class jspTemplateSourceNodeClass;
    
  /**
   * Builds a new one-element array on every call, so a caller that changes the array does not
   * change the cached class.
   */
  public static Class[] getHtmlTemplateSourceNodeClasses() {
    Class[] types = new Class[1];
    Class cls = htmlTemplateSourceNodeClass;
    if (cls == null) {
      cls = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
      htmlTemplateSourceNodeClass = cls;
    }
    types[0] = cls;
    return types;
  }	
  
  public static Class[] getJspTemplateSourceNodeClasses() {
    Class[] types = new Class[1];
    Class cls = jspTemplateSourceNodeClass;
    if (cls == null) {
      cls = loadClass("oracle.jdevimpl.webapp.template.JspTemplateSourceNode");
      jspTemplateSourceNodeClass = cls;
    }
    types[0] = cls;
    return types;
  }	  
  
	public TemplateAddin() {
	}

	/**
	 * Every registration below uses the same cached template node class; the repeated null checks
	 * only load it the first time.
	 */
	public void initialize() {
		//	Hook into XML
    Class xmlEditorNodeClass = htmlTemplateSourceNodeClass;
    if (xmlEditorNodeClass == null) {
      xmlEditorNodeClass = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
      htmlTemplateSourceNodeClass = xmlEditorNodeClass;
    }
    XMLEditorAddin.register(xmlEditorNodeClass, ".jht", null, true, null, false, null, true, true, false);	    

    Class recognizerNodeClass = htmlTemplateSourceNodeClass;
    if (recognizerNodeClass == null) {
      recognizerNodeClass = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
      htmlTemplateSourceNodeClass = recognizerNodeClass;
    }
		// Files ending in ".jht" are recognized as template source nodes from here on.
		Recognizer.mapExtensionToClass(".jht", recognizerNodeClass);

    Class documentInfoNodeClass = htmlTemplateSourceNodeClass;
    if (documentInfoNodeClass == null) {
      documentInfoNodeClass = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
      htmlTemplateSourceNodeClass = documentInfoNodeClass;
    }                                    
    Recognizer.registerDocumentInfo(documentInfoNodeClass,
                                                 new DocumentInfo("HTML Template Source", null));

		Class codeEditorNodeClass = htmlTemplateSourceNodeClass;
    if (codeEditorNodeClass == null) {
      codeEditorNodeClass = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
      htmlTemplateSourceNodeClass = codeEditorNodeClass;
    }
    CodeEditor.registerNodeType(codeEditorNodeClass, CodeEditor.TYPE_HTML);

		//	Register HtmlTemplateSourceNode as Node Support
		NodeSupportManager nodeSupportManager = NodeSupportManager.getNodeSupportManager();
		Class nodeSupportNodeClass = htmlTemplateSourceNodeClass;
      if (nodeSupportNodeClass == null) {
        nodeSupportNodeClass = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
        htmlTemplateSourceNodeClass = nodeSupportNodeClass;
      }    
		nodeSupportManager.registerNodeSupport(nodeSupportNodeClass);

		EditorManager editorManager = EditorManager.getEditorManager();
		if (editorManager != null) {
			// The array has one element, so the loop runs once.
			Class[] sourceNodeClasses = getHtmlTemplateSourceNodeClasses();

			//	Register the default Web Editing Layout Listener
			for (int i = 0; i < sourceNodeClasses.length; i++) {
				Class nodeType = sourceNodeClasses[i];
        
        // The local variable shadows the static cache, so the cache must be written through the
        // class name.
        Class codeEditorClass = TemplateAddin.codeEditorClass;
        if (codeEditorClass == null) {
          codeEditorClass = loadClass("oracle.ide.ceditor.CodeEditor");
          TemplateAddin.codeEditorClass = codeEditorClass;
        }
        
				editorManager.registerPreferredLayoutListener(nodeType,
                    codeEditorClass,
																			 "Web Editing",
																			 CommonAddin.getWebEditingLayoutListener());
			}
		}

		// Register the Web Application Context Menu Listener
		ContextMenuListenerManager contextMenuListenerManager = ContextMenuListenerManager.getContextMenuListenerManager();
		contextMenuListenerManager.addContextMenuListener(TemplateIdeController.getInstance());
		TemplateIdeController.getInstance().initializeDynamicMenuProvider();
    
    Class conversionSourceClass = htmlSourceNodeClass;
      if (conversionSourceClass == null) {
        conversionSourceClass = loadClass("oracle.jdevimpl.webapp.html.HtmlSourceNode");
        htmlSourceNodeClass = conversionSourceClass;
    }  
    
    Class conversionTargetClass = htmlTemplateSourceNodeClass;
      if (conversionTargetClass == null) {
        conversionTargetClass = loadClass("oracle.jdevimpl.webapp.template.HtmlTemplateSourceNode");
        htmlTemplateSourceNodeClass = conversionTargetClass;
    }  
    
		// Registers a conversion from plain HTML source nodes to template source nodes.
		Recognizer.registerConversion(conversionSourceClass, conversionTargetClass);

    DialogUtil.addURLFilter(new DefaultURLFilter("HTML Template File", ".jht"));

    Class extensionEditorClass = abstractWebAppEditorClass;
    if (extensionEditorClass == null) {
      extensionEditorClass = loadClass("oracle.jdevimpl.webapp.editor.AbstractWebAppEditor");
      abstractWebAppEditorClass = extensionEditorClass;
    }        
		// Registers the template editor extension by class name with the web-app editor class
		// resolved above.
		AbstractWebAppEditor.registerWebAppExtension("oracle.jdevimpl.webapp.template.TemplateEditorExtension",
																									extensionEditorClass);

		// Needed so that addinsLoaded is called after all addins have loaded.
		Ide.addIdeListener(this);

		_sTemplateAddingLoaded = Boolean.TRUE;
	}

	/**
	 * Reads the template node extensions from the document extension settings, which must already
	 * hold "document-extensions-options".
	 */
	public void addinsLoaded(IdeEvent ideEvent) {
		Class[] classes = getHtmlTemplateSourceNodeClasses();
		Set extensionSet = ((DocumentExtensions) Ide.getSettings().getData("document-extensions-options")).getNodeExtensions(classes,
																																							 true);

		Iterator extensions = extensionSet.iterator();
		PaletteManager paletteMngr = PaletteManager.getPaletteManager();
		String defaultPageName = new HtmlResourceBundle().getString(HtmlResourceBundle.HTML_COMMON_DISPLAY_NAME_KEY);

		while (extensions.hasNext()) {
			String ext = (String) extensions.next();
			// Drops the first character before the palette lookup; for example ".jht" becomes
			// "jht".
			ext = ext.substring(1);
			paletteMngr.setPageAsDefault(ext, defaultPageName);
		}

		Class cls = metadataUtilsClassCache;
    if (cls == null) {
      cls = loadClass("oracle.jdevimpl.webapp.metadata.MetadataUtils");
      metadataUtilsClassCache = cls;
    }        
		//	Get URL for WebAppMetadata.xsd
		URL schemaURL = cls.getResource("WebAppMetadata.xsd");
		// If the schema is not found, no extensions are registered for it.
		if (schemaURL != null) {
			extensionSet = ((DocumentExtensions) Ide.getSettings().getData("document-extensions-options")).getNodeExtensions(classes,
																																								 false);
			extensions = extensionSet.iterator();
			while (extensions.hasNext()) {
				MetadataSchemaRegistry.getInstance().registerSchema(schemaURL, (String) extensions.next());
			}
		}

		// Removing the listener keeps this setup from running again on later IDE events.
		Ide.removeIdeListener(this);
	}

	/**
	 * Returns the flag that initialize sets, so it is FALSE until initialize has finished.
	 */
	public static final Boolean isTemplateSupported() {
		return _sTemplateAddingLoaded;
	}
    
  /**
   * Turns a missing class into NoClassDefFoundError, so callers need no checked exception
   * handling.
   */
  static Class loadClass(String name) {
      try {
          return Class.forName(name);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }    

}
