package oracle.jdevimpl.jsp.tags.insight;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightView;

/**
 * Base of the tag insight providers of one editor pane: the pane, its document and text, the
 * caret, and the list view the tag items are shown in. TagInsightData completes through these.
 */
public abstract class TagInsight
  implements InsightProvider
{
  private final BasicEditorPane _editorPane;
  private InsightView _view;

  protected TagInsight(BasicEditorPane editorPane)
  {
    _editorPane = editorPane;
  }

  public BasicEditorPane getEditorPane()
  {
    return _editorPane;
  }

  public BasicDocument getDocument()
  {
    return (BasicDocument) _editorPane.getDocument();
  }

  public ReadTextBuffer getTextBuffer()
  {
    return getDocument().getTextBuffer();
  }

  public int getCaretPosition()
  {
    return _editorPane.getCaretPosition();
  }

  public InsightView getInsightView()
  {
    if (_view == null)
    {
      _view = new ListInsightView();
    }
    return _view;
  }
}
