// Stand-in for the IDE's completion text fields: the handler of a field's completion list; typing an auto-popup character asks the registered providers for items (no popup is drawn: the items are kept).
package oracle.javatools.controls.completionfield;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class CompletionPopupHandler
{
  private final JTextComponent _field;
  private final List<FieldInsightProvider> _providers = new ArrayList<FieldInsightProvider>();
  private boolean _widthOfField = true;
  private boolean _alignWithField;
  private Object[] _items;

  public CompletionPopupHandler(JTextComponent field)
  {
    _field = field;
    field.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        typed(e.getDocument(), e.getOffset() + e.getLength());
      }

      public void removeUpdate(DocumentEvent e)
      {
        _items = null;
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  public void registerInsightProvider(FieldInsightProvider provider)
  {
    _providers.add(provider);
  }

  /** Whether the list is as wide as the field. */
  public void setWidthOfField(boolean widthOfField)
  {
    _widthOfField = widthOfField;
  }

  /** Whether the list is aligned with the field's left edge. */
  public void setAlignWithField(boolean alignWithField)
  {
    _alignWithField = alignWithField;
  }

  private void typed(Document document, int position)
  {
    _items = null;
    try
    {
      char c = document.getText(position - 1, 1).charAt(0);
      for (FieldInsightProvider provider : _providers)
        if (provider.isAutoPopupChar(c) && provider.handlesInsight(document, position))
        {
          _items = provider.getInsightData(document, position);
          return;
        }
    }
    catch (BadLocationException e)
    {
      _items = null;
    }
  }
}
