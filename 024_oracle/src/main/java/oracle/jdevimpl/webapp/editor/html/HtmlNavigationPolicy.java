/*
 * Adjusts caret positions that the editor's position manager proposes for HTML documents, keyed on
 * the element metadata of the node under the new position. initExtension registers the policy with
 * the position manager and stores the editor, and releaseExtension undoes both. The private
 * helpers read the view manager and source document through that stored editor, so they work only
 * between init and release. getPrefferablePosition dispatches on the node kind: for the root html
 * element it can reject the position, for named anchors and scripts it can substitute a position,
 * and in every other case it returns null.
 */
package oracle.jdevimpl.webapp.editor.html;

import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.IllegalPositionException;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.policy.PositionNavigationPolicy;

public class HtmlNavigationPolicy extends PositionNavigationPolicy
  implements EditorExtension
{
  /**
   * Holds the editor from initExtension until releaseExtension. getHtmlPosition,
   * getPositionManager and getDocument dereference it, so a call outside that window on an html,
   * script or anchor node would fail.
   */
  private Editor _mEditor;

  public void initExtension(Editor editor)
  {
    editor.getViewManager().getPositionManager().addPolicy(this);
    _mEditor = editor;
  }

  public void releaseExtension(Editor editor)
  {
    editor.getViewManager().getPositionManager().removePolicy(this);

    _mEditor = null;
  }

  public PositionInfo getPrefferablePosition(PositionInfo prevPosition,
                                             PositionInfo newPosition,
                                             int           action)
    throws IllegalPositionException
  {
    if (newPosition == null)
      return null;

    ONode docNode = newPosition.getDocumentPosition().getNode();
    // The metadata key, not the tag text, decides which helper runs. Nodes with no matching key
    // fall through to the final null.
    Object nodeKey = MetadataUtils.getContentMetadataKey(docNode);

    if (HtmlMetadataKeys.HTML_EL.equals(nodeKey))
    {
      return getHtmlPosition(newPosition, action);
    }
    else if (HtmlMetadataKeys.SCRIPT_EL.equals(nodeKey))
    {
      return getScriptPosition(newPosition, action);
    }
    else if (HtmlMetadataKeys.BR_EL.equals(nodeKey))
    {
      return getBrPosition(newPosition, action);
    }
    else if (HtmlMetadataKeys.A_EL.equals(nodeKey))
    {
      return getAnchorPosition(newPosition, action);
    }

    return null;
  }

  /**
   * Rejects a position on the root html element when body is the only visible child. For example,
   * with head hidden and body visible the loop ends with onlyVisibleChild set to body and the
   * method throws. With head and body both visible, it returns null at the second visible child.
   */
  private PositionInfo getHtmlPosition(PositionInfo newPosition, int action)
    throws IllegalPositionException
  {
    ONode htmlNode = newPosition.getDocumentPosition().getNode();
    // Applies only when the html node is the source of the content currently shown. Otherwise the
    // proposed position is not adjusted here.
    if (_mEditor.getViewManager().getShownContent() == null ||
        _mEditor.getViewManager().getShownContent().getSource() != htmlNode)
    {
      return null;
    }

    // check if all others invisible except 'body'
    ONode onlyVisibleChild = null;

    for (int i = 0, childCount = htmlNode.getChildCount();
         i < childCount;
         ++i)
    {
      ONode child = htmlNode.getChildAt(i);

      if (_mEditor.getViewManager().getPositionManager().isSourceNodeVisible(child))
      {
        // A second visible child ends the check at once. The exception is thrown only when exactly
        // one child is visible.
        if (onlyVisibleChild == null)
          onlyVisibleChild = child;
        else
          return null;
      }
    }

    if (onlyVisibleChild == null)
      return null;

    Object childKey = MetadataUtils.getContentMetadataKey(onlyVisibleChild);

    if (HtmlMetadataKeys.BODY_EL.equals(childKey))
    {
      throw new IllegalPositionException();
    }

    return null;
  }

  private PositionInfo getScriptPosition(PositionInfo newPosition, int action)
    throws IllegalPositionException
  {
    // No substitute is offered when the action code is 8, or when the document position reports
    // isOn.
    if (action == 8)
      return null;

    if (newPosition.getDocumentPosition().isOn())
      return null;

    ONode scriptNode = newPosition.getDocumentPosition().getNode();
    PositionInfo scriptPosition = null;

    // A script with no parent has no sibling slot to move to, so the method returns null.
    if (scriptNode.getParent() != null)
    {
      int index = scriptNode.getParent().indexOf(scriptNode);
      // Builds a position at the script's own index within its parent, passing mode 8. It is
      // turned into a PositionInfo through the position manager.
      EditPosition afterScript =
        getDocument().createPosition(index, scriptNode.getParent(), 8);
      scriptPosition = getPositionManager().createDocumentPositionInfo(afterScript);

      // The temporary EditPosition is detached once converted, because only the derived
      // PositionInfo is returned.
      afterScript.detach();
    }

    return scriptPosition;
  }

  private PositionInfo getAnchorPosition(PositionInfo newPosition, int action)
    throws IllegalPositionException
  {
    if (action == 8)
      return null;

    if (newPosition.getDocumentPosition().isOn())
      return null;

    ONode anchorNode = newPosition.getDocumentPosition().getNode();

    // Only anchors whose last offset is 0 and that carry a name attribute are redirected. Anchors
    // that fail either test, such as an anchor with only an href, keep the proposed position.
    if (anchorNode.getLastOffset() != 0 ||
        anchorNode.getAttributeValue("name") == null)
    {
      return null;
    }

    PositionInfo anchorPosition = null;

    if (anchorNode.getParent() != null)
    {
      int index = anchorNode.getParent().indexOf(anchorNode);
      EditPosition afterAnchor =
        getDocument().createPosition(index, anchorNode.getParent(), 8);
      anchorPosition = getPositionManager().createDocumentPositionInfo(afterAnchor);

      afterAnchor.detach();
    }

    return anchorPosition;
  }

  /**
   * Returns null for every input, so BR nodes get no substitute position from this policy.
   */
  private PositionInfo getBrPosition(PositionInfo newPosition, int action)
    throws IllegalPositionException
  {
    return null;
  }

  private PositionManager getPositionManager()
  {
    return _mEditor.getViewManager().getPositionManager();
  }

  private ODocument getDocument()
  {
    return _mEditor.getSourceDocument();
  }
}
