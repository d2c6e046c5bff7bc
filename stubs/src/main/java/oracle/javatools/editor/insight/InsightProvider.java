// Stand-in for the IDE's code editor: what an insight asks for its data (at the caret, and updated as typing goes on) and for the view that shows it.
package oracle.javatools.editor.insight;

import oracle.javatools.editor.BasicEditorPane;

public interface InsightProvider
{
  /** Whether typing ch opens the insight by itself. */
  public boolean isInsightTriggerChar(char ch);

  /** The data at the caret of editorPane, or null when there is none. */
  public InsightData getInsightData(BasicEditorPane editorPane);

  /** The data after the caret moved or text was typed; null closes the insight. */
  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData);

  public InsightView getInsightView();
}
