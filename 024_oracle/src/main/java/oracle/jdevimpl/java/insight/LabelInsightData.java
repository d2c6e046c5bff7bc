/*
 * Supplies completion candidates for labels. The constructor calls fillInitialData, whose
 * implementation runs the same update that fills the list through fillDataListHelper with input
 * kind 16. Analysis starts at the start of the name at the caret, and edits are recorded under one
 * descriptor.
 */
package oracle.jdevimpl.java.insight;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.jdevimpl.java.JavaArb;

/**
 * A label completion
 */
final class LabelInsightData
  extends AbstractCompletionInsightData
{
  /**
   * Built once in the static block from a resource string and returned by every instance's
   * getEditDescriptor.
   */
  private static final EditDescriptor editDescriptor;

  static
  {
    String editName = JavaArb.getString(54);
    editDescriptor = new EditDescriptor(editName);
  }

  int getAnalysisStartOffset(ReadTextBuffer textBuffer, int caretOffset)
  {
    return getNameStartOffset(textBuffer, caretOffset);
  }

  EditDescriptor getEditDescriptor()
  {
    return editDescriptor;
  }

  String identifySelf()
  {
    return "Label";
  }

  LabelInsightData(InsightContext insight)
  {
    super(insight);

    fillInitialData();
  }

  final void fillInitialDataImpl()
  {
    updateDataImpl();
  }

  final void updateDataImpl()
  {
    // initialize CallerContext input options (input kind: labels)
    CallerContext.InputOptions options = new CallerContext.InputOptions();
    options.input = 16;

    fillDataListHelper(options);
  }

  private static int getLabelStartOffset(ReadTextBuffer textBuffer,
                                         int caretPosition)
  {
    return getIdentifierStart(textBuffer, caretPosition);
  }

  private static int getLabelEndOffset(ReadTextBuffer textBuffer,
                                       int caretPosition)
  {
    return getIdentifierEnd(textBuffer, caretPosition);
  }
}
