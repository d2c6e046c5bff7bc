package oracle.jdevimpl.webapp.common.action;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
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

/**
* @admindoc pagehierarchy:SelectAllAction
*/
public class SelectAllAction extends BaseModelAction
{
  // -----------------------------------------------------------
  // |                   Constants                             |
  // -----------------------------------------------------------
  /**
  * The command we pass to the action's constructor.
  */
  public static final String SELECT_ALL_COMMAND = "select_all";

  // -----------------------------------------------------------
  // |                   Constructor                           |
  // -----------------------------------------------------------
  /**
  * ctor.
  * @param mnemonicAndDisplayName
  */
  public SelectAllAction(String mnemonicAndDisplayName)
  {
    super(mnemonicAndDisplayName,
      KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK),
      SELECT_ALL_COMMAND,
      false,
      false);

    // The action is enabled from construction.
    setEnabled(true);
  }

  // -----------------------------------------------------------
  // |                   Action Implementation                 |
  // -----------------------------------------------------------
  /**
  * This action can only be performed on a model hosted by a JDevXmlContext.
  * This method backs up to the Context in the JDeveloper controller and
  * sends along the information for selecting all for the active JDev view.
  * @param event the action event
  */
  public void actionPerformed(ActionEvent event)
  {
    // Nothing happens unless the context is a JDevXmlContext whose active GUI is hosted in a JDev
    // view. The boolean result of doIt is ignored here.
    XmlContext xmlContext = getModel().getContext();

    if (xmlContext instanceof JDevXmlContext)
    {
      JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
      XmlGui gui = jdevXmlContext.getActiveGui();

      if (gui instanceof JDevViewHostedGui)
      {
        JDevViewHostedGui jdevGui = (JDevViewHostedGui)gui;
        doIt(jdevGui, jdevXmlContext);
      }
    }
  }

  // -----------------------------------------------------------
  // |                   Other methods                         |
  // -----------------------------------------------------------

  static boolean doIt(JDevViewHostedGui gui, JDevXmlContext jdevXmlContext)
  {
    // A fresh IDE Context is built from the XML context, and its view is set to the GUI's owning
    // view so that selectAll acts on that view. If that view is null, selectAll returns false.
    Context context = JDevXmlContext.createContext(jdevXmlContext);
    context.setView(gui.getOwningJDevView());
    return selectAll(context);
  }

  /**
   * Selects all contents of the body node of the context's view.
   * @return true if the selection was made
   * @param context
   */
  protected static boolean selectAll(Context context)
  {
    // Each guard returns false without touching the current selection.
    if (context.getView() == null)
    {
      return false;
    }

    View view = context.getView();

    if (!(view instanceof WebAppEditor))
    {
      return false;
    }

    // This is null unless the context node is a TextNode of a class the NodeSupportManager
    // supports.
    SelectionModel selModel = getSelectionModel(context);

    if (selModel == null)
    {
      return false;
    }

    WebAppEditor webAppEditor = (WebAppEditor)view;

    // We need to select all within the body node.
    ONode sourceNode = null;
    ODocument sourceDoc = webAppEditor.getEditor().getSourceDocument();

    // Only the first node whose metadata matches the body element is used. The iterator is
    // detached right away because nothing else is read from it.
    NodeIterator iter =
      sourceDoc.createNodeIterator(sourceDoc, new MetadataNodeFilter(
        HtmlMetadataKeys.BODY_EL));
    ONode sourceBodyNode = iter.nextNode();
    iter.detach();

    if (sourceBodyNode != null)
    {
      sourceNode = sourceBodyNode;
    }
    else
    {
      // We couldn't find the body node, get the node shown in the browser, and
      // use its mapping in the model instead, if it exists.
      ONode viewedNode = webAppEditor.getEditor().getViewManager().getShownContent();

      if (viewedNode != null)
      {
        sourceNode = viewedNode.getSource();
      }
    }

    if (sourceNode == null)
    {
      return false;
    }

    // The range must be created from the source node's own document so that it belongs to the
    // source DOM the selection model works on. It is detached once it has been passed to
    // setSelection.
    Range range = sourceNode.getDocument().createRange(); // Note well: Source dom!
    range.selectNodeContents(sourceNode);
    selModel.setSelection(range);
    range.detach();
    return true;
  }

  /**
   * Return true if context node is a TextNode and the node class is supported
   * by the NodeSupportManager.
   * @param context
   * @return whether a DocumentInfo can exist for the context's node
   */
  protected static boolean canHaveDocumentInfo(Context context)
  {
    if (context == null)
    {
      return false;
    }

    // A null context, a node that is not a TextNode, or an unsupported node class all give false.
    return (context.getNode() instanceof TextNode) &&
    NodeSupportManager.getNodeSupportManager()
      .isSupportedNodeClass(
      context.getNode().getClass());
  }

  /**
   * gets the DocumentInfo for the Node specified in the Context. If the Context
   * does not specify a node that we can represent, then this will return
   * null.
   * @param context the context which hopefully has a node in it
   * @return Gets the DocumentInfo for the Node specified in the Context or
   * null if none
   */
  protected static DocumentInfo getDocumentInfo(Context context)
  {
    if (canHaveDocumentInfo(context))
    {
      return DocumentInfoManager.getDocumentInfoManager()
        .getDocumentInfo(context);
    }

    return null;
  }

  /**
   * gets the SelectionModel for the Node specified in the Context. If the Context
   * does not specify a node that we can represent, then this will return
   * null.
   * @param context the context which hopefully has a node in it
   * @return Gets the SelectionModel for the Node specified in the Context or
   * null if none
   */
  protected static SelectionModel getSelectionModel(Context context)
  {
    DocumentInfo info = getDocumentInfo(context);

    // A missing DocumentInfo gives null rather than an exception.
    return info == null ? null : info.getSelectionModel();
  }
}
