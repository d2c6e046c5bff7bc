/*
 * Selects the whole content of the active web-page editor's source document as one range, on
 * Ctrl+A. actionPerformed only acts when the model context is a JDev context whose active GUI is
 * view-hosted. It wraps the work in a transaction on the active view, commits when selectAll
 * reports success, and rolls back otherwise. selectAll finds the source document's body element,
 * or else the source of the content currently shown. It then hands a range over that node's
 * contents to the selection model it reaches through the document info for the context's node.
 */
package oracle.jdevimpl.webapp.editor.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.action.BaseModelAction;
import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.ide.view.View;
import oracle.jdevimpl.webapp.common.NodeSupportManager;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.MetadataNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.range.Range;

public class SelectAllAction extends BaseModelAction {

  public static final String SELECT_ALL_COMMAND = "select_all";

  public SelectAllAction(String displayName) {
    super(displayName,
      KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK),
      SELECT_ALL_COMMAND, false, false);
    // Enabled from construction; whether anything can actually be selected is decided each time in
    // actionPerformed.
    this.setEnabled(true);
  }

  public void actionPerformed(ActionEvent ev) {
    XmlContext context = getModel().getContext();

    if (context instanceof JDevXmlContext) {
      JDevXmlContext jdevContext = (JDevXmlContext)context;

      XmlGui gui = jdevContext.getActiveGui();

      if (gui instanceof JDevViewHostedGui) {
        boolean success = false;

        XmlView view = jdevContext.getActiveView();

        // Every path after this call ends in commit or rollback: a false result from doIt, an
        // XmlCommitException from the commit, or any other exception leaves success false, and the
        // finally block rolls back.
        view.startTransaction(null);

        try {
          if (doIt((JDevViewHostedGui)gui, jdevContext)) {
            view.commitTransaction();
            success = true;
          }
        }

        catch (XmlCommitException except) {
          success = false;
        }

        finally {
          if (!success) {
            view.rollbackTransaction();
          }
        }
      }
    }
  }

  static boolean doIt(JDevViewHostedGui jdevHostedGui,
                                  JDevXmlContext jdevContext) {
    // The view must be set on the new IDE context because selectAll reads it back and gives up
    // unless it is a WebAppEditor.
    Context ideContext = JDevXmlContext.createContext(jdevContext);
    ideContext.setView(jdevHostedGui.getOwningJDevView());
    return selectAll(ideContext);
  }

  protected static boolean selectAll(Context context) {
      if (context.getView() == null) {
          return false;
      }
      View view = context.getView();
      if (!(view instanceof WebAppEditor)) {
          return false;
      }
      WebAppEditor webAppEditor = (WebAppEditor) view;
      // The document is brought up to date before the enabled check and before the source document
      // is read, so the range is built on current content.
      webAppEditor.getEditor().getDocumentInfo().updateDocumentIfNecessary();
      if (!webAppEditor.getEditor().isEnabled()) {
          return false;
      }
      // Null when the context's node is not a TextNode of a supported class; see
      // canHaveDocumentInfo.
      SelectionModel selModel = getSelectionModel(context);
      if (selModel==null) {
          return false;
      }
      ONode sourceNode = null;
      ODocument sourceDoc = webAppEditor.getEditor().getSourceDocument();
      // Only the first node carrying body-element metadata is used, and the iterator is detached
      // right after that single step.
      NodeIterator iter = sourceDoc.createNodeIterator(sourceDoc, new MetadataNodeFilter(HtmlMetadataKeys.BODY_EL));
      {
        ONode sourceBodyNode = iter.nextNode();
        iter.detach();
        if (sourceBodyNode != null) {
                sourceNode = sourceBodyNode;
        } else {
                // Without a body element, fall back to whatever the view manager currently shows,
                // mapped back to its source node.
                ONode viewedNode = (webAppEditor.getEditor().getViewManager()).getShownContent();
                if (viewedNode!=null) {
                  sourceNode = viewedNode.getSource();
                }
        }
      }
      if (sourceNode == null) {
        return false;
      }
      Range range = sourceDoc.createRange();
      // Selects the children of sourceNode, not the node itself; the range is detached once handed
      // to the selection model.
      range.selectNodeContents(sourceNode);
      selModel.setSelection(range);
      range.detach();
      return true;
  }

  /**
   * True only for a non-null context whose node is a TextNode and whose concrete class
   * NodeSupportManager supports.
   */
  protected static boolean canHaveDocumentInfo(Context context) {
      if (context==null) {return false;}
      return (context.getNode() instanceof TextNode && NodeSupportManager.getNodeSupportManager().isSupportedNodeClass(context.getNode().getClass()));
  }

  protected static DocumentInfo getDocumentInfo(Context context) {
      if (canHaveDocumentInfo(context)) {
          return DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
      }
      return null;
  }

  /**
   * A null document info propagates as a null selection model, which makes selectAll return false.
   */
  protected static SelectionModel getSelectionModel(Context context){
      DocumentInfo docInfo = getDocumentInfo(context);
      if (docInfo==null) {return null;}
      return docInfo.getSelectionModel();
  }
}
