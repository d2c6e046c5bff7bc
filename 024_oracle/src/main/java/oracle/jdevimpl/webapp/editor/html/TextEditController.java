package oracle.jdevimpl.webapp.editor.html;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Typing into the page: text goes in at the selection's cursor, into the text node the cursor is
 * in or as a new text node where it stands, and the cursor follows the text.
 */
public class TextEditController
{
  private TextEditController()
  {
  }

  /**
   * Inserts text at the selection's cursor (in the model's open transaction); nothing without a
   * cursor.
   */
  public static void insertText(String text, AbstractModel model, Selection selection,
                                WebAppMetadataResolver resolver)
  {
    DomPosition cursor = selection.getCursorLocation();
    if (cursor == null || text == null || text.length() == 0)
      return;
    Node target = cursor.getTargetNode();
    if (target instanceof CharacterData && cursor.hasTextOffset())
    {
      CharacterData data = (CharacterData)target;
      int offset = Math.min(cursor.getTextOffset(), data.getLength());
      data.insertData(offset, text);
      selection.setCursorLocation(DomPositionFactory.createTextPosition(data, offset + text.length()));
      return;
    }
    Node parent = cursor.isInside() ? target : target.getParentNode();
    if (parent == null)
      return;
    Text textNode = parent.getOwnerDocument() != null ? parent.getOwnerDocument().createTextNode(text)
                                                      : ((org.w3c.dom.Document)parent).createTextNode(text);
    if (cursor.isInside())
      parent.appendChild(textNode);
    else if (cursor.isBefore())
      parent.insertBefore(textNode, target);
    else
      parent.insertBefore(textNode, target.getNextSibling());
    selection.setCursorLocation(DomPositionFactory.createTextPosition(textNode, text.length()));
  }
}
