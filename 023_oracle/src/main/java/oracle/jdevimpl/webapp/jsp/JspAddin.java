/*
 * Wires JSP support into the IDE. `initialize` registers DTDs, file extensions, node types, editor
 * layouts, browse, EL, debugger, library, palette, wizard and context-menu hooks for the five
 * JSP-related node classes, then adds this object as an IDE listener. When all add-ins have
 * loaded, `addinsLoaded` makes the JSP palette page the default for those classes' extensions,
 * registers the web-app metadata schema for them, and removes the listener again. A code editor
 * listener keeps each JSP editor's document type at XML or JSP. It re-checks on activation and,
 * through a per-editor model listener held in a shared static map, on DOM structure changes while
 * the editor is visible.
 */
package oracle.jdevimpl.webapp.jsp;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataSchemaRegistry;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.DocumentExtensions;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.palette.PaletteManager;
import oracle.ide.resource.IdeIcons;
import oracle.ide.runner.Debugger;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.tree.RootTreeNode;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JProjectTechnologyAdapter;
import oracle.jdeveloper.model.JProjectTechnologyEvent;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.resource.ModelArb;
import oracle.jdeveloper.runner.Source;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.java.browse.BrowseAddin;
import oracle.jdevimpl.java.browse.BrowseSupport;
import oracle.jdevimpl.jsp.JspMigrator;
import oracle.jdevimpl.jsp.wizards.taglib.Runner;
import oracle.jdevimpl.library.LibraryArb;
import oracle.jdevimpl.library.LibraryManagementPanel;
import oracle.jdevimpl.runner.JSPSourceFinder;
import oracle.jdevimpl.runner.debug.SmartJSP;
import oracle.jdevimpl.webapp.common.NodeSupportManager;
import oracle.jdevimpl.webapp.common.addins.CommonAddin;
import oracle.jdevimpl.webapp.jsp.el.JspVariableProvider;
import oracle.jdevimpl.webapp.jsp.functions.JspFunctionsTreeNodeProvider;
import oracle.jdevimpl.webapp.jsp.libraries.JspPaletteContextListener;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.libraries.wizards.JspLibraryPanel;
import oracle.jdevimpl.webapp.jsp.tag.JspTagFragmentSourceNode;
import oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode;
import oracle.jdevimpl.webapp.jsp.tag.JspTagXSourceNode;
import oracle.jdevimpl.webapp.jsp.wizards.JspWizard;
import oracle.jdevimpl.webapp.metadata.WebAppMetadataMethods;
import oracle.jdevimpl.webapp.metadata.annotations.JspResourceBundle;
import oracle.jdevimpl.webapp.wizards.delegating.NestedWizardManager;

/**
 *
 *   This add-in controls the listeners on the various components of JSP node/source files
 *  on the navigator,editor, palette, library etc.
 **/


public class JspAddin implements IdeListener, Addin {

  /**
   * Shared by every instance. It maps each code editor to the listener that editorOpened
   * attached to its XmlGui, so that editorClosed can detach that same instance. Each editor on the
   * same XmlGui has its own entry.
   */
  private static final HashMap registeredXmlModelListeners =
    new HashMap();

  /**
   * Tracks code editors whose context node is a `JspSourceNode`. Opening attaches a model listener
   * to the page's code-editor `XmlGui`, closing detaches it, and activation re-applies the
   * document type. Editors of any other class, with a null context, or with a non-JSP node are
   * ignored in each callback.
   */
  private class CodeEditorListener implements EditorListener {
    public void editorOpened(Editor editor) {
      if (editor instanceof CodeEditor) {
        Context c = editor.getContext();
        if (c==null) {
          return;
        }
        Node ideNode = c.getNode();
        
        
        if (ideNode instanceof JspSourceNode) {
          JspSourceNode jspSourceNode = (JspSourceNode) ideNode;
          Project project = c.getProject();

          // A listener is attached only when both the XML context and its code-editor GUI exist.
          // If either is null, nothing is stored in the map, so `editorClosed` later finds no
          // entry to remove.
          JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(jspSourceNode, project);
          if( xmlContext != null ) {
            XmlGui codeGui = xmlContext.getGui(XmlUsage.XML_CODE_EDITOR);
            if (codeGui != null) {
              // The listener is stored under the editor before being attached, which is how
              // `editorClosed` finds this exact instance; a fresh listener would not match for
              // removal.
              XMLModelListener xmlModelListener = new XMLModelListener((CodeEditor) editor);
              registeredXmlModelListeners.put(editor, xmlModelListener);
              codeGui.addModelListener( xmlModelListener );
            }
          }
        }
      }
    }

    public void editorClosed(Editor editor) {
      if (editor instanceof CodeEditor) {
        Context c = editor.getContext();
        if (c==null) {
          return;
        }
        Node ideNode = c.getNode();

        if (ideNode instanceof JspSourceNode) {
          Project project = c.getProject();
          // The lookup must return the same XmlGui that editorOpened attached the listener to.
          // Otherwise the listener stays on the model.
          JDevXmlContext xmlContext = JDevXmlContext.getXmlContext((XMLSourceNode)ideNode, project);
          if( xmlContext != null ) {
            XmlGui codeGui = xmlContext.getGui( XmlUsage.XML_CODE_EDITOR);
            if( codeGui != null ) {
              // Removing the entry here keeps the static map from holding the closed editor. A
              // null result, meaning none was attached at open, simply skips the detach.
              XMLModelListener xmlModelListener =
                (XMLModelListener) registeredXmlModelListeners.remove( editor );
              if( xmlModelListener != null ) {
                codeGui.removeModelListener( xmlModelListener );
              }
            }
          }
        }
      }
    }

    /**
     * Activation re-evaluates the type every time because `modelChanged` ignores structure changes
     * while the editor is hidden. Returning to an editor therefore picks up edits made while it
     * was not visible.
     */
    public void editorActivated(Editor editor) {
      if (editor instanceof CodeEditor) {
        Context c = editor.getContext();
        if (c==null) {
          return;
        }
        Node ideNode = c.getNode();
        if (ideNode instanceof JspSourceNode) {
          _changeDocumentType((CodeEditor) editor);
        }
      }
    }

    /**
     * Deactivation needs no work; the model listener stays attached until the editor closes.
     */
    public void editorDeactivated(Editor editor) {}
  }

  /**
   * Holds one code editor and refreshes its document type when the page's DOM structure changes.
   */
  private class XMLModelListener extends XmlModelAdapter {
    CodeEditor ce = null;

    XMLModelListener(CodeEditor ce) {
      this.ce = ce;
    }

    //If the XML model changes set the code editor's document type corresponding to the XML or jsp.
    public void modelChanged(XmlModelEvent event) {
      // Both conditions must hold. Edits that leave the DOM structure unchanged, or changes while
      // the editor is hidden, do not trigger a re-check; the hidden case is caught up by
      // `editorActivated`.
      if (ce.isVisible() == true && event.isDomStructureChanged() == true) {
        _changeDocumentType(ce);
      }
    }
  }

  /**
   * Builds a new array on each call, so a caller may change its copy without affecting other
   * callers. The order matches the five static class fields at the end of the class.
   */
  public static Class[] getJspSourceNodeClasses() {
    return new Class[] {jspSourceNodeClass,
                        jspFragmentSourceNodeClass,
                        jspTagSourceNodeClass,
                        jspTagXSourceNodeClass,
                        jspTagFragmentSourceNodeClass};
  }
  
  public void initialize() {
    try {
      // Maps the standard JSP system ids to DTD resources bundled on the class path. All six calls
      // share one try block, so a duplicate-id exception from any call skips the registrations
      // after it.
      DtdRegistry.registerSystemId("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/jspPage11.dtd",
                                   false, true);
      DtdRegistry.registerSystemId("http://java.sun.com/JSP/Page/1.2",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/jspXml12.dtd",
                                   true, true);
      DtdRegistry.registerSystemId("http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/jsppage20.dtd",
                                   false, true);
      DtdRegistry.registerSystemId("http://java.sun.com/JSP/Page/2.0",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/jspxml20.dtd",
                                   true, true);
      DtdRegistry.registerSystemId("http://java.sun.com/JSP/Page/Tag",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/jsptag20.dtd",
                                   false, true);
      DtdRegistry.registerSystemId("http://java.sun.com/JSP/Page/Tagx",
                                   "/oracle/jdevimpl/webapp/metadata/dtds/jspxmltag20.dtd",
                                   true, true);
      
    } catch (DtdRegistry.DuplicateSystemIdException exc) {
      exc.printStackTrace();
    }

    // Hooks JSP node migration into the project migrator named by `ProjectMigrator.MIGRATOR_NAME`.
    JspMigrator jspMigrator = JspMigrator.getInstance();
    NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).addHelper(jspMigrator);

    // keeps the code editor's document type (XML or JSP) in step with the page
    EditorManager.getEditorManager().addEditorListener(new CodeEditorListener());

    // ".jspx" and ".jsp" both map to the same node class. Whether a given page is edited as XML or
    // JSP is decided per page later by `_changeDocumentType`, not by its extension.
    XMLEditorAddin.register(jspSourceNodeClass, ".jspx", null, true, null, false, null, true, true, false);
    Recognizer.mapExtensionToClass(".jspx", jspSourceNodeClass);

    XMLEditorAddin.register(jspSourceNodeClass, ".jsp", null, true, null, false, null, true, true, false);
    Recognizer.mapExtensionToClass(".jsp", jspSourceNodeClass);

    Recognizer.registerDocumentInfo(jspSourceNodeClass,
                                    new DocumentInfo(ModelArb.getString(ModelArb.JSP_SOURCE_FILTER),
                                                     IdeIcons.getInstance(), 27));

    // Fragment nodes are registered with the code editor as fixed JSP type here; the plain page,
    // tag and tagx classes get no such call in this method.
    CodeEditor.registerNodeType(jspFragmentSourceNodeClass, CodeEditor.TYPE_JSP);
    XMLEditorAddin.register(jspFragmentSourceNodeClass, ".jspf", null, true, null, false, null, true, true, false);
    Recognizer.mapExtensionToClass(".jspf", jspFragmentSourceNodeClass);
    Recognizer.registerDocumentInfo(jspFragmentSourceNodeClass,
                                    new DocumentInfo(JspArb.getString(JspArb.JSP_FRAGMENT_LABEL),
                                                     IdeIcons.getInstance(), 27));


    XMLEditorAddin.register(jspTagSourceNodeClass, ".tag", null, true, null, false, null, true, true, false);
    Recognizer.mapExtensionToClass(".tag", jspTagSourceNodeClass);
    Recognizer.registerDocumentInfo(jspTagSourceNodeClass,
                                    new DocumentInfo(JspArb.getString(JspArb.JSP_TAG_FILE_LABEL),
                                                     IdeIcons.getInstance(), 27));


    XMLEditorAddin.register(jspTagXSourceNodeClass, ".tagx", null, true, null, false, null, true, true, false);
    Recognizer.mapExtensionToClass(".tagx", jspTagXSourceNodeClass);
    Recognizer.registerDocumentInfo(jspTagXSourceNodeClass,
                                    new DocumentInfo(JspArb.getString(JspArb.JSP_TAGX_FILE_LABEL),
                                                     IdeIcons.getInstance(), 27));
    
    CodeEditor.registerNodeType(jspTagFragmentSourceNodeClass, CodeEditor.TYPE_JSP);
    XMLEditorAddin.register(jspTagFragmentSourceNodeClass, ".tagf", null, true, null, false, null, true, true, false);
    Recognizer.mapExtensionToClass(".tagf", jspTagFragmentSourceNodeClass);
    Recognizer.registerDocumentInfo(jspTagFragmentSourceNodeClass,
                                    new DocumentInfo(JspArb.getString(JspArb.JSP_TAG_FILE_FRAGMENT_LABEL),
                                                     IdeIcons.getInstance(), 27));
    

    // Registers URL-to-node transformers for include directives and include actions, one instance
    // each.
    URLToNodeTransformerRegistry.registerURLToNodeTransformer(new IncludeDirectiveURLToNodeTransformer());

    URLToNodeTransformerRegistry.registerURLToNodeTransformer(new IncludeActionURLToNodeTransformer());
    
    BrowseSupport jspSupport = new JspBrowseSupport();
    BrowseAddin.registerSupport(jspSourceNodeClass,jspSupport);

    TechnologyRegistry tr = TechnologyRegistry.getInstance();
    // JSP is registered with "Java" as its parent. It must be registered before the OJSP call
    // later in this method, which looks up "JSP" as its own parent id.
    tr.registerTechnology("JSP" /*No I18n*/,
                          JspArb.getString(JspArb.JSP_TECH),
                          JspArb.getString(JspArb.JSP_TECH_DESC),
                          tr.getTechId("Java" /*No I18n*/));
    // short name, display name, description, parent id

    NodeSupportManager nodeSupportManager = NodeSupportManager.getNodeSupportManager();
    // All five JSP-related node classes get node support, matching the set returned by
    // `getJspSourceNodeClasses`.
    nodeSupportManager.registerNodeSupport(jspSourceNodeClass);
    nodeSupportManager.registerNodeSupport(jspFragmentSourceNodeClass);
    nodeSupportManager.registerNodeSupport(jspTagSourceNodeClass);
    nodeSupportManager.registerNodeSupport(jspTagFragmentSourceNodeClass);
    nodeSupportManager.registerNodeSupport(jspTagXSourceNodeClass);

    EditorManager editorManager = EditorManager.getEditorManager();
    if (editorManager != null) {
      Class[] types = getJspSourceNodeClasses();
      // The same "Web Editing" layout listener from `CommonAddin` is registered as the preferred
      // layout for each of the five classes with the code editor class.
      for (int i = 0; i < types.length; i++)
      editorManager.registerPreferredLayoutListener(
          types[i],
          codeEditorClass,
          "Web Editing",
          CommonAddin.getWebEditingLayoutListener());
    }

    // EL context injections
    ELManager.getELManager().registerVariableProvider(new JspVariableProvider());
    // Adds JSP variables and a JSP functions tree to the EL machinery, through a variable provider
    // and a tree node provider.
    RootTreeNode.registerTreeNodeProvider(new JspFunctionsTreeNodeProvider());

    // Registers for IDE events so that `addinsLoaded` runs; that method removes the listener again
    // when it finishes.
    Ide.addIdeListener(this);

    // smart data
    Debugger debugger = Debugger.getDebugger();
    // The smart-data provider is added only when a debugger instance exists; otherwise the step is
    // skipped.
    if (debugger != null) {
      debugger.addSmartDataProvider(new SmartJSP());
    }

    // Adds a JSP source finder to the runner's source lookup.
    Source.addSourceFinder(new JSPSourceFinder());

    String displayName = LibraryArb.getString(LibraryArb.JSP_LIBRARIES);
    // Shows the JSP library panel under the localized "JSP libraries" name in library management.
    LibraryManagementPanel.registerPanel(displayName,
                                         jspLibraryPanelClass);

    PaletteManager.getPaletteManager().getPaletteWindow()
            .getContextMenu().addContextMenuListener(new JspPaletteContextListener());

    // Adds the JSP wizard to the nested wizard manager.
    NestedWizardManager.getNestedWizardManager().registerNestedWizard(new JspWizard());

    // context menu in navigator and editor
    Runner contextListener = new Runner();
    // One `Runner` instance serves both the workspace navigator and the editor context menus.
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(contextListener, null);
    EditorManager.getEditorManager().getContextMenu().addContextMenuListener(contextListener, null);

    // OJSP is a child of JSP. Its id is looked up by name, which finds the entry registered
    // earlier in this method.
    tr.registerTechnology("OJSP" /*No I18n*/ ,
                          JspArb.getString(JspArb.OJSP_TECH),
                          JspArb.getString(JspArb.OJSP_TECH_DESC),
                          tr.getTechId("JSP" /*No I18n*/));
    // JProjectTechnologyListener
    //If the OJSP technology is added to the project then add the default tag libraries.
    JProjectTechnologyAdapter technologyListener =
      new JProjectTechnologyAdapter() {
        // Runs when OJSP is added to a project. It looks up eight named tag libraries at version
        // "1.0" in that project and adds each one found, e.g. if only "OJSP SQL" resolves, only
        // that library is added. Missing libraries are skipped without error.
        public void technologyAdded(JProjectTechnologyEvent event) {
          Project project = event.getProject();
          JspLibrary jspLibrary = TldUtils.findLibrary("OJSP Cache"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP EJB"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP EMail"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP File Access"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP JESI"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP SQL"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP Utility"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
          jspLibrary =
              TldUtils.findLibrary("OJSP XML"/*No I18n*/, "1.0"/*No I18n*/, project);
          if (jspLibrary != null)
            JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
        }
      };
    JProjectTechnologyNotifier.registerTechnologyListener("OJSP" /*No I18n*/,
                                                          technologyListener);

  }

  public void addinsLoaded(IdeEvent e) {
    
    Class[] classes = getJspSourceNodeClasses();
    
    boolean matchIfEqual = true;
    // Asks the document-extension settings for every extension mapped to the JSP node classes,
    // with the match flag true. The same query is repeated below with the flag false, so the two
    // loops may cover different extension sets.
    Set extensionSet = ((DocumentExtensions)Ide.getSettings().getData("document-extensions-options"/*No I18n*/)).getNodeExtensions(classes, matchIfEqual);
    Iterator extensions = extensionSet.iterator();
    PaletteManager paletteMngr = PaletteManager.getPaletteManager();
    JspResourceBundle bundle = new JspResourceBundle();
    String defaultPageName = bundle.getString(JspResourceBundle.JSP_NAMESPACE_DISPLAY_NAME_KEY);
    while ( extensions.hasNext() ) {
      // Drops the first character before setting the palette page, e.g. ".jspx" becomes "jspx".
      String ext = ((String)extensions.next()).substring(1);
      paletteMngr.setPageAsDefault( ext, defaultPageName );
    }

      // `Class.getResource` with a relative name resolves against the package of
      // `WebAppMetadataMethods`, so the schema file must sit beside that class.
      URL webAppSchemaURL = webAppMetadataMethodsClass.getResource (
        "WebAppMetadata.xsd"/*No I18n*/);

    try {
      // The assert only fires when assertions are enabled; otherwise a null URL is still handled
      // by the check inside the loop, which then registers nothing.
      assert webAppSchemaURL != null;

      matchIfEqual = false;

      extensionSet = ((DocumentExtensions) Ide.getSettings().getData(
        "document-extensions-options"/*No I18n*/)).getNodeExtensions(classes, matchIfEqual);

      extensions = extensionSet.iterator();

    // Unlike the palette loop, each extension is passed to the schema registry as returned, with
    // its first character kept.
    while (extensions.hasNext()) {
        String extension = (String) extensions.next();
        if (webAppSchemaURL != null)
          MetadataSchemaRegistry.getInstance().registerSchema(webAppSchemaURL, extension);
      }
    }
    finally {
      // Runs in `finally`, so the listener is removed after the first `addinsLoaded` even if
      // schema registration or the assert throws.
      Ide.removeIdeListener(this);
    }
  }

  /**
   * The main-window events need no handling; only `addinsLoaded` does work.
   */
  public void mainWindowOpened(IdeEvent e) {}

  public void mainWindowClosing(IdeEvent e) {}

    /**
     * Sets the editor to XML when `JspUtils.isXml` reports the page as XML for its project, and to
     * JSP otherwise. Callers must pass an editor with a non-null context whose node is a
     * `JspSourceNode`, since the cast and context access here are unchecked.
     */
    private void _changeDocumentType(CodeEditor editor) {
        Context c = editor.getContext();
        Node ideNode = c.getNode();
        Project project = c.getProject();
        if (JspUtils.isXml((JspSourceNode) ideNode, project) == true) {
            editor.changeDocumentType(CodeEditor.TYPE_XML);
        } else {
            editor.changeDocumentType(CodeEditor.TYPE_JSP);
        }
    }

    /**
     * Class references used by the registrations above. They are static and so are set when the
     * class initializes, before `initialize` runs.
     */
    private static Class webAppMetadataMethodsClass = WebAppMetadataMethods.class;
    private static Class jspSourceNodeClass = JspSourceNode.class;
    private static Class jspFragmentSourceNodeClass = JspFragmentSourceNode.class;
    private static Class jspTagSourceNodeClass = JspTagSourceNode.class;
    private static Class jspTagXSourceNodeClass = JspTagXSourceNode.class;
    private static Class jspTagFragmentSourceNodeClass = JspTagFragmentSourceNode.class;
    private static Class codeEditorClass = CodeEditor.class;
    private static Class jspLibraryPanelClass = JspLibraryPanel.class;
}
