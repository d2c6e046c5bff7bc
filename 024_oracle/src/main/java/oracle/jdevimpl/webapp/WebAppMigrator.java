/*
 * Adds a workspace-navigator context-menu action that converts the selected web.xml to a Servlet
 * 2.4 web app and can also move the project's JSP pages from JSTL 1.0 to 1.1 namespaces. The
 * static ConvertController registers its IdeAction when the class initializes, and init attaches
 * it to WebAppNode menus. Choosing the action runs migrateTo24. That method either edits web.xml
 * alone or, after the user agrees in a dialog, hands off to MigrateNConvertJSTLRunnable, which
 * rewrites pages, then web.xml, then swaps libraries. Each document edit runs inside an XmlModel
 * transaction that is rolled back unless it commits.
 */
package oracle.jdevimpl.webapp;

import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.ProgressBar;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.libraries.LocalJspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolver;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolverFactory;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

final class WebAppMigrator {
  /**
   * Listens only for WebAppNode selections; shutdown removes the same shared controller instance.
   */
  public static void init() {
    NavigatorManager nm = NavigatorManager.getWorkspaceNavigatorManager();
    nm.addContextMenuListener(m_ConvertController, WebAppNode.class);
  }
  public static void shutdown() {
    NavigatorManager nm = NavigatorManager.getWorkspaceNavigatorManager();
    nm.removeContextMenuListener(m_ConvertController);
  }

  /**
   * Serves both as the menu listener that inserts the item and as the controller that runs the
   * action; the single instance lives in m_ConvertController.
   */
  private static final class ConvertController
    implements Controller, ContextMenuListener {

    public void menuWillShow(ContextMenu popup) {
      final Context ctx = popup.getContext();
      final Project project = ctx.getProject();
      // instanceof is false for a null project, so a menu without a project gets no item.
      if (project instanceof Project) {
        final oracle.ide.model.Element[] es = ctx.getSelection();
        if (es != null && es.length == 1) {
          // -1 means no version could be determined; the item appears for any other known version
          // except 516.
          final int webAppVersion = WebAppUtils.getWebAppVersion(project);
          // 516: already a 2.4 web app
          if (webAppVersion != -1 && webAppVersion != 516) {
            // The menu item is created on first display and reused on later menus.
            if (m_ConvertWebAppMenuItem == null) {
              m_ConvertWebAppMenuItem =
                popup.createMenuItem(CONVERT_WEBAPP_ACTION, 1.0f);
            }
            popup.add(m_ConvertWebAppMenuItem,
                      JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
          }
        }
      }
    }

    public void menuWillHide(ContextMenu popup) {
    }

    public boolean handleDefaultAction(Context context) {
      // Declines the default action; only the explicit menu command triggers migration.
      return false;
    }

    public boolean handleEvent(IdeAction action, Context context) {
      migrateTo24(context);
      // The event is always reported as handled; migrateWebAppTo24 and the JSTL runnable show
      // their own error dialogs.
      return true;
    }

    public boolean update(IdeAction action, Context context) {
      // Always enabled; whether the item is shown at all is decided in menuWillShow.
      return true;
    }

    // called from the constructor
    void init() {
      // The label's mnemonic marker is stripped for the display text and turned into a key code
      // separately.
      CONVERT_WEBAPP_ACTION =
        IdeAction.get(CONVERT_WEBAPP_CMD_ID,
                      StringUtils.stripMnemonic(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_TO_SERVLET_24_ACTION_LABEL)),
                      new Integer(StringUtils.getMnemonicKeyCode(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_TO_SERVLET_24_ACTION_LABEL))));
      CONVERT_WEBAPP_ACTION.addController(this);
    }

    // the one and only constructor
    private ConvertController() {
      super();
      init();
    }

    private IdeAction CONVERT_WEBAPP_ACTION;
    private JMenuItem m_ConvertWebAppMenuItem;
  }

  /**
   * Migrate a 2.3 web app to 2.4
   */
  private static void migrateTo24(final Context context) {
    // The 1.0 core library is looked up among the project's own libraries, the 1.1 one in the
    // IDE-wide manager.
    final LocalJspLibraryManager _localJspLibraryManager =
      LocalJspLibraryManager.getManager(context.getProject());
    final JspLibrary jstlCore10Library =
      _localJspLibraryManager.getLibraryFromURI("http://java.sun.com/jstl/core");
    final JspLibrary jstlCore11Library =
      JspLibraryManager.getInstance().getLibraryFromURI("http://java.sun.com/jsp/jstl/core");
    boolean convertJSTL = false;

    // we only want to show the dialog if the user has a 1.0 JSTL library in the workspace
    // and there is a 1.1 library available.  Otherwise we don't bother asking what the user
    // wants to do

    if (jstlCore10Library != null && jstlCore11Library != null) {
      final WebAppMigratorOptionsPanel migratorOptionsPanel = new WebAppMigratorOptionsPanel();
      final JEWTDialog dialog = new JEWTDialog(IdeUtil.getMainWindow(),
                                               StringUtils.stripMnemonic(
                                               WebappArb.getString(WebappArb.MIGRATE_WEBAPP_TO_SERVLET_24_ACTION_LABEL)), 3);
      dialog.setContent(migratorOptionsPanel);
      // Cancelling returns before anything changes, web.xml included.
      if (!dialog.runDialog()) {
        return;
      }
      convertJSTL = migratorOptionsPanel.getConvertJSTL();
    }

    // Without the JSTL option only web.xml is converted, directly on the calling thread; with it,
    // all work runs through the progress bar.
    if (!convertJSTL) {
      migrateWebAppTo24(context);
    } else {     // migrate the jstl
      final MigrateNConvertJSTLRunnable migrator= new MigrateNConvertJSTLRunnable(context, _localJspLibraryManager, jstlCore10Library, jstlCore11Library);
      migrator.start();
    }
  }

  /**
   * Carries everything one JSTL migration needs; start hands control to the progress bar built
   * with this runnable as its task.
   */
  static class MigrateNConvertJSTLRunnable implements Runnable {

    private final Context context;
    private final LocalJspLibraryManager localJspLibraryManager;
    private final JspLibrary jstlCore10Library;
    private final JspLibrary jstlCore11Library;
    private final ProgressBar m_ProgressBar;



    public MigrateNConvertJSTLRunnable(Context context, LocalJspLibraryManager localJspLibraryManager, JspLibrary jstlCore10Library, JspLibrary jstlCore11Library) {
      super();
      this.jstlCore11Library = jstlCore11Library;
      this.jstlCore10Library = jstlCore10Library;
      this.localJspLibraryManager = localJspLibraryManager;
      this.context= context;
      this.m_ProgressBar =
        new ProgressBar(IdeUtil.getMainWindow(),
                        StringUtils.stripMnemonic(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_TO_SERVLET_24_ACTION_LABEL)), this, true);
      // Not cancelable: run has no point where it checks for cancellation.
      m_ProgressBar.setCancelable(false);

    }



    public void start() {
      m_ProgressBar.start(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_FILE_GENERAL_PROGRESS),"");
    }

        public void run() {
          try {
            // Passes null as the progress bar, so migrateJSTL reports no per-page progress; the
            // list holds only models that actually changed.
            final List involvedXmlModels = migrateJSTL(context, null);
            m_ProgressBar.updateProgress(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_WEB_DOT_XML_PROGRESS),"");
            migrateWebAppTo24(context);
            m_ProgressBar.updateProgress(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_REMOVING_OLD_JSTL_PROGRESS),"");

            // remove the old library.
            try {
              // An IOException while removing the 1.0 library is ignored, and the remaining steps
              // still run.
              localJspLibraryManager.removeLibrary(jstlCore10Library, true);
            } catch (IOException e) {
            }
            // Also drops the project library reference named JSTL 1.0, separately from the
            // tag-library removal above.
            JProjectLibraries.getInstance(context.getProject()).removeLibrary(
              "JSTL 1.0");


            m_ProgressBar.updateProgress(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_ADDING_NEW_JSTL_PROGRESS),"");
            // add the new 1.1 library.
            localJspLibraryManager.addNewLibrary(jstlCore11Library);

            // hide the jstl 1.0 pages from the palette (they still stay in the library).
            String[] namespaces = new String[]{"http://java.sun.com/jstl/core",
                                               "http://java.sun.com/jstl/core_rt",
                                               "http://java.sun.com/jstl/fmt",
                                               "http://java.sun.com/jstl/fmt_rt",
                                               "http://java.sun.com/jstl/sql",
                                               "http://java.sun.com/jstl/sql_rt",
                                               "http://java.sun.com/jstl/xml",
                                               "http://java.sun.com/jstl/xml_rt"};
            // Includes the _rt variants, which migrateJSTL does not rewrite; the libraries keep
            // these pages, they only leave the palette.
            hidePalettePages(localJspLibraryManager, namespaces);

            // Reparse and flush the changed XmlModels, after the new JSTL 1.1 library was added.
            if (!involvedXmlModels.isEmpty()) {
              Iterator i = involvedXmlModels.iterator();
              while (i.hasNext()) {
                XmlModel xmlModel = (XmlModel)i.next();
                // Reparsing after the 1.1 library was added lets the pages resolve the new
                // namespaces against it.
                xmlModel.getDomModel().forceReparse();
                final XMLSourceNode xmlSourceNode =
                  ((JDevXmlContext)xmlModel.getContext()).getIdeDocument();
                // Each posted task captures its own xmlSourceNode, so every changed page is
                // flushed on the Swing event thread.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                      CommandProcessor.getInstance().flush(xmlSourceNode);
                    }
                  }); // SwingUtilities.invokeLater(...)
              }
            }
          } catch (RuntimeException e) {
            // A page that could not be migrated ends the run before the old library is removed.
            ExceptionDialog.showExceptionDialog(context, e);
          } finally {
            // Runs on success and failure alike, so the progress bar is always marked done.
            m_ProgressBar.setDoneStatus();
          }
        }

  }


  /**
   * Namespaces with no matching library in the project are skipped.
   */
  private static void hidePalettePages(LocalJspLibraryManager localJspLibraryManager, String[] namespaceURIs) {
    for (int i =0; i < namespaceURIs.length; i++) {
      final JspLibrary jspLibrary = localJspLibraryManager.getLibraryFromURI(namespaceURIs[i]);
      if (jspLibrary != null) {
        jspLibrary.setShowInPalette(false);
      }
    }
  }

  private static List migrateJSTL(Context context, ProgressBar progressBar) {
    final ArrayList involvedXmlModels = new ArrayList();
    final Project project = context.getProject();

    final HashMap oldNamespaceToNewNamespace = new HashMap();
    oldNamespaceToNewNamespace.put("http://java.sun.com/jstl/core", "http://java.sun.com/jsp/jstl/core");
    oldNamespaceToNewNamespace.put("http://java.sun.com/jstl/fmt", "http://java.sun.com/jsp/jstl/fmt");
    oldNamespaceToNewNamespace.put("http://java.sun.com/jstl/sql", "http://java.sun.com/jsp/jstl/sql");
    oldNamespaceToNewNamespace.put("http://java.sun.com/jstl/xml", "http://java.sun.com/jsp/jstl/xml");

    final NamespaceManager namespaceManager = NamespaceManager.getInstance();
    // Process each JSP page in the project to rewrite the JSTL 1.0 namespaces to the 1.1 namespaces.
    final Iterator i = WebAppUtils.findNodeURLs(project, JspSourceNode.class);
    while (i.hasNext()) {
      URL jspSourceURL = (URL)i.next();
      try {
        // If the node cannot be instantiated or accessed, the page is skipped without notice and
        // the loop continues.
        final JspSourceNode jspSourceNode =
          (JspSourceNode)NodeFactory.findOrCreate(jspSourceURL);
        // Each page gets its own transaction; a failing page rolls back only itself, and pages
        // committed earlier stay migrated.
        final XmlModel xmlModel = jspSourceNode.getModel(project);
        TagLibraryNamespaceResolver tagLibraryNamespaceResolver = null;
        boolean madeChange = false;

        if (progressBar != null) {
          progressBar.updateProgress(MessageFormat.format(
            WebappArb.getString(WebappArb.MIGRATE_WEBAPP_FILE_SPECIFIC_PROGRESS), new Object[]{
            URLFileSystem.getName(jspSourceNode.getURL())}),"");
        }

        xmlModel.startTransaction(WebappArb.getString(WebappArb.MIGRATE_WEBAPP_JSTL_TRANSACTION_NAME));
        boolean success = false;
        try {
          Document document = xmlModel.getDocument();
          final String documentNamespace = XmlDomUtils.getJspNamespace(document, null);
          final boolean isJspDocument = ModelUtil.areEqual(documentNamespace, "http://java.sun.com/JSP/Page");
          final TreeTraversal treeTraversal = xmlModel.getTreeTraversal();
          for (Node node = treeTraversal.getFirstChild(document); node != null; node = treeTraversal.getNextNode(node)) {
            if (node.getNodeType()==Node.ELEMENT_NODE) {
              Element element = (Element)node;
              final String namespaceURI = node.getNamespaceURI();
              if (namespaceManager.isJspCoreSyntax(namespaceURI)) {
                if (node.getLocalName().equals("directive.taglib")) {
                  final String taglibsUri = element.getAttributeNS(null, "uri");
                  final String newTaglibURI = (String) oldNamespaceToNewNamespace.get(taglibsUri);
                  if (newTaglibURI != null) {
                    element.setAttributeNS(null, "uri", newTaglibURI);
                    madeChange = true;
                  }
                }
              }
              if (isJspDocument) {
                final NamedNodeMap attributes = element.getAttributes();
                int numAttributes = attributes.getLength();
                for (int j=0; j < numAttributes; j++) {
                  Attr attr = (Attr)attributes.item(j);
                  String namespace = attr.getNamespaceURI();
                  if ("http://www.w3.org/2000/xmlns/".equals(namespace)) {
                    String attrName = attr.getName();
                    if (attrName.startsWith("xmlns:")) {
                      // The resolver is created at the first xmlns: attribute only, then reused
                      // for the rest of the page.
                      if (tagLibraryNamespaceResolver == null) {
                        tagLibraryNamespaceResolver = TagLibraryNamespaceResolverFactory.getResolver((JDevXmlContext)xmlModel.getContext());
                      }
                      namespace = tagLibraryNamespaceResolver.resolveXmlAttrNamespace(attr.getValue());
                      // The lookup uses the namespace the resolver returned, not the raw attribute
                      // value; a hit replaces the attribute value with the 1.1 URI.
                      final String newNamespace = (String) oldNamespaceToNewNamespace.get(namespace);
                      if (newNamespace != null) {
                        attr.setValue(newNamespace);
                        madeChange = true;
                      }
                    }
                  }
                }
              }
            }
          }
          // Committed even when nothing changed, so success becomes true and no rollback happens.
          xmlModel.commitTransaction(false);
          success = true;
          // Only changed models are reparsed here and returned for the later reparse and flush.
          if (madeChange) {
            // reparse so the namespace changes in the page are picked up
            xmlModel.getDomModel().forceReparse();
            involvedXmlModels.add(xmlModel);
          }
        } catch (XmlCommitException e) {
          // Wrapped as unchecked so it leaves through run's RuntimeException handler.
          throw new RuntimeException(e);
        } finally {
          // Covers both a failed commit and any runtime error during the walk.
          if (!success) {
            xmlModel.rollbackTransaction();
          }
        }
      } catch (InstantiationException e) {
      } catch (IllegalAccessException e) {
      }
    }
    return involvedXmlModels;
  }


  /*
   * Converts the selected web.xml to a 2.4 web app.
   */
  private static void migrateWebAppTo24(Context context) {
    try
    {
      // Expects the first selected element to wrap a WebAppNode; a failed cast lands in the outer
      // catch and is shown as a dialog.
      final WebAppNode webAppNode =
        (WebAppNode)context.getSelection()[0].getData();
      final XmlModel m = webAppNode.getModel(context.getProject());
      final BufferDomModel d = (BufferDomModel)m.getDomModel();
      boolean success = false;
      m.startTransaction("Migrate");

      try {
        Document document = m.getDocument();
        Element webAppElement = document.getDocumentElement();
        // A missing root becomes an exception, so finally rolls back and the outer catch reports
        // it.
        if (webAppElement == null) {
          throw new Exception("Web.xml does not contain a document element element, cannot be converted.");
        }
        Element jspConfigElement = null;
        // nextNode is read before the current node may be moved, because moving a taglib changes
        // its next sibling. Example: children servlet, taglib A, servlet-mapping, taglib B become
        // servlet, jsp-config(A, B), servlet-mapping, with jsp-config taking the place of the
        // first taglib.
        for (Node node = webAppElement.getFirstChild(); node != null; ) {
          Node nextNode = node.getNextSibling();
          if (node.getNodeType() == Node.ELEMENT_NODE) {
            Element possibleTagLibElement = (Element)node;
            if (possibleTagLibElement.getTagName().equals("taglib")) {
              if (jspConfigElement == null) {
                jspConfigElement = document.createElement("jsp-config");
                webAppElement.insertBefore(jspConfigElement,
                                           possibleTagLibElement);
              }
              webAppElement.removeChild(possibleTagLibElement);
              jspConfigElement.appendChild(possibleTagLibElement);
            }
          }
          node = nextNode;
        }
        String schemaNameSpace =
          "http://www.w3.org/2001/XMLSchema-instance";
        // The 2.4 root gets the J2EE default namespace, an xsi prefix and a schemaLocation pairing
        // that namespace with the web-app_2_4.xsd location.
        DomUtils.setAttribute(webAppElement,
                              "http://www.w3.org/2000/xmlns/",
                              "xmlns", "http://java.sun.com/xml/ns/j2ee");
        DomUtils.addXmlns(webAppElement,
                              "xsi",
                              "http://www.w3.org/2001/XMLSchema-instance");
        DomUtils.setAttribute(webAppElement,
                              "http://www.w3.org/2001/XMLSchema-instance",
                              "schemaLocation",
                              "http://java.sun.com/xml/ns/j2ee "+
                              "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd");
        webAppElement.setAttribute("version", "2.4");
        m.commitTransaction(false);
        success = true;
      } catch (XmlCommitException e) {
        // Rethrown so the outer catch shows it; finally still rolls back first.
        throw e;
      } finally {
        if (!success) {
          m.rollbackTransaction();
        }
      }
      // The DOCTYPE is removed only after a successful commit and outside the transaction.
      if (success) {
        d.removeDocType();
      }

      // Flushes the web.xml node on the Swing event thread after the edit.
      SwingUtilities.invokeLater(new Runnable() {
          public void run()
          {
            final CommandProcessor commandProcessor =
              CommandProcessor.getInstance();
            commandProcessor.flush(webAppNode);
          }
        }); // SwingUtilities.invokeLater
    }
    catch (final Exception e)
    {
      // Every failure, including a wrong selection type or a missing root element, is shown to the
      // user instead of propagating.
      ExceptionDialog.showExceptionDialog(context, e);
    }
  }

  private WebAppMigrator() {
    super();
  }


  /**
   * Declared before m_ConvertController, so it already holds its id when that controller's
   * constructor runs during class initialization.
   */
  private static final int CONVERT_WEBAPP_CMD_ID =
    Ide.findOrCreateCmdID("oracle.jdevimpl.webapp.WebAppAddin#convert-webapp");

  /**
   * The single controller shared by init, shutdown and the IdeAction it registers itself with.
   */
  private static final ConvertController m_ConvertController =
    new ConvertController();
}
