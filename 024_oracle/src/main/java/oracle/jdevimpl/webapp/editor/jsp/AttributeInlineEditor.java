package oracle.jdevimpl.webapp.editor.jsp;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Editing a component's text in place: the text is the value of the component's literal inline
 * property (an attribute the metadata names), edited with the caret in that attribute's value.
 */
public class AttributeInlineEditor
{
  private AttributeInlineEditor()
  {
  }

  /**
   * The element whose inline property is edited or may be: the one element selected, or the one
   * whose attribute value holds the cursor; null when it has no literal inline property.
   */
  public static Node getInlineEditableNode(AbstractModel model)
  {
    if (!(model.getXmlMetadataResolver() instanceof WebAppMetadataResolver))
      return null;
    WebAppMetadataResolver resolver = (WebAppMetadataResolver)model.getXmlMetadataResolver();
    Selection selection = model.getSelection();
    Node node = null;
    DomPosition cursor = selection.getCursorLocation();
    if (cursor != null && cursor.hasAttributeQName())
      node = cursor.getTargetNode();
    else if (selection.getSelectedNodesCount() == 1)
      node = selection.getFirstSelectedNode();
    if (!(node instanceof Element) || resolver.getLiteralInlinePropertyName(node) == null)
      return null;
    return node;
  }

  /**
   * Whether the cursor is in the value of the inline property of its element.
   */
  public static boolean hasInlineEditingStarted(AbstractModel model)
  {
    Node node = getInlineEditableNode(model);
    DomPosition cursor = model.getSelection().getCursorLocation();
    if (node == null || cursor == null || !cursor.hasAttributeQName() || cursor.getTargetNode() != node)
      return false;
    String property =
      ((WebAppMetadataResolver)model.getXmlMetadataResolver()).getLiteralInlinePropertyName(node);
    return property.equals(cursor.getAttributeQName().getName());
  }

  /**
   * Whether a selected element's inline property can be edited and is not being edited.
   */
  public static boolean canStartInlineEditing(AbstractModel model)
  {
    return getInlineEditableNode(model) != null && !hasInlineEditingStarted(model);
  }
}
