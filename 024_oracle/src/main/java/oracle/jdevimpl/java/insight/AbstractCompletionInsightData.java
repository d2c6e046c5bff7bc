package oracle.jdevimpl.java.insight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;
import javax.swing.text.BadLocationException;

import oracle.ide.config.ClientSetting;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.ListDataItemListModel;
import oracle.javatools.editor.insight.ListInsightData;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdevimpl.java.util.FoundSymbol;

/**
 * Base of the Java completion lists (classes, members, labels): the place the completion works
 * from (the caller context at the caret, the provider of classes), where the analysed text starts,
 * the user's insight options as bits, and the list of items, of which those that start with the
 * name typed at the caret match. A subclass fills the list (fillInitialDataImpl, updateDataImpl)
 * through fillDataListHelper, which asks the caller context for the candidates of an input kind,
 * and writes the item picked (complete).
 */
abstract class AbstractCompletionInsightData implements ListInsightData
{
  /** The option bit set when deprecated members are hidden. */
  private static final int OPTION_HIDE_DEPRECATED = 0x0001;

  final InsightContext helper;
  final CallerContext callerContext;
  final JavaProvider provider;
  /** Where the text the completion analyses starts: the qualifier before the name, else the name. */
  int analysisStartOffset;
  int optionsMask;
  InsightDataItem[] dataList = new InsightDataItem[0];
  private JavaFilter resultFilter;

  AbstractCompletionInsightData(InsightContext helper)
  {
    this.helper = helper;
    this.callerContext = helper.getCallerContext();
    this.provider = helper.getProvider();
    JavaInsightOptions options = (JavaInsightOptions) ClientSetting.findOrCreate("oracle.jdeveloper").getData("JavaInsightOptions");
    retrieveOptions(options != null ? options : new JavaInsightOptions());
    analysisStartOffset = getAnalysisStartOffset(helper.getTextBuffer(), helper.getCaretPosition());
  }

  abstract EditDescriptor getEditDescriptor();

  abstract String identifySelf();

  abstract void fillInitialDataImpl();

  abstract void updateDataImpl();

  /**
   * Writes the item picked in place of the name at the caret, as one edit; true when the completion
   * is to be offered again (subclasses that complete packages say so).
   */
  public boolean complete(Object selectedObject)
  {
    InsightDataItem item = (InsightDataItem) selectedObject;
    ReadTextBuffer textBuffer = helper.getTextBuffer();
    int caretOffset = helper.getCaretPosition();
    int startOffset = getNameStartOffset(textBuffer, caretOffset);
    int endOffset = getNameEndOffset(textBuffer, caretOffset);
    int offsetAdjustment = helper.getCaretPositionAdjustment();
    BasicEditorPane editor = helper.getEditorPane();
    editor.beginEdit(getEditDescriptor());
    try
    {
      helper.getDocument().remove(startOffset + offsetAdjustment, endOffset - startOffset);
      helper.getDocument().insertString(startOffset + offsetAdjustment, item.getName(), null);
    }
    catch (BadLocationException e)
    {
      System.err.println("Exception occurred in completion: " + e);
    }
    finally
    {
      editor.endEdit();
    }
    return false;
  }

  /** The filter the finder's primary prefix search takes. */
  int getPrimaryPrefixFilter()
  {
    return 0;
  }

  /** The start of the qualifier ("java.util." of "java.util.Li") before the caret, else of the name. */
  int getAnalysisStartOffset(ReadTextBuffer textBuffer, int caretOffset)
  {
    FoundSymbol symbol = helper.getFinder().determinePrimaryPrefix(caretOffset, getPrimaryPrefixFilter());
    return symbol != null ? symbol.startOffset : getNameStartOffset(textBuffer, caretOffset);
  }

  /** Reads the options into optionsMask (subclasses add their bits). */
  protected void retrieveOptions(JavaInsightOptions options)
  {
    if (!options.getShowDeprecated())
      optionsMask |= OPTION_HIDE_DEPRECATED;
  }

  boolean option(int bit)
  {
    return (optionsMask & bit) != 0;
  }

  CodingStyleOptions getCodingStyleOptions()
  {
    CodingStyleManager manager = CodingStyleManager.getCodingStyleManager();
    return manager != null ? manager.getCodingStyleOptions() : null;
  }

  void setResultFilter(JavaFilter filter)
  {
    resultFilter = filter;
  }

  JavaFilter getResultFilter()
  {
    return resultFilter;
  }

  final void fillInitialData()
  {
    fillInitialDataImpl();
  }

  /** Brings the list up to the text as it now stands (after typing). */
  final void updateData()
  {
    updateDataImpl();
  }

  void clearData()
  {
    dataList = new InsightDataItem[0];
  }

  /** The qualifier typed before the name at the caret, with its trailing dot ("java.util."), or "". */
  String findCurrentPrefix()
  {
    ReadTextBuffer textBuffer = helper.getTextBuffer();
    int nameStart = getNameStartOffset(textBuffer, helper.getCaretPosition());
    return nameStart > analysisStartOffset ? textBuffer.getString(analysisStartOffset, nameStart - analysisStartOffset) : "";
  }

  /** The text without a leading "new" keyword ("new java.util." gives "java.util."). */
  static String removeInitialNew(String text)
  {
    if (text.startsWith("new") && text.length() > 3 && Character.isWhitespace(text.charAt(3)))
      return text.substring(3).trim();
    return text;
  }

  int getNameStartOffset(ReadTextBuffer textBuffer, int caretOffset)
  {
    return getIdentifierStart(textBuffer, caretOffset);
  }

  int getNameEndOffset(ReadTextBuffer textBuffer, int caretOffset)
  {
    return getIdentifierEnd(textBuffer, caretOffset);
  }

  static int getIdentifierStart(ReadTextBuffer textBuffer, int offset)
  {
    while (offset > 0 && Character.isJavaIdentifierPart(textBuffer.getChar(offset - 1)))
      offset--;
    return offset;
  }

  static int getIdentifierEnd(ReadTextBuffer textBuffer, int offset)
  {
    int length = textBuffer.getLength();
    while (offset < length && Character.isJavaIdentifierPart(textBuffer.getChar(offset)))
      offset++;
    return offset;
  }

  /** Fills the list with what the options ask for at the caret, with no qualifier (labels). */
  void fillDataListHelper(CallerContext.InputOptions options)
  {
    fillDataListHelper(analysisStartOffset, analysisStartOffset, true, options);
  }

  /**
   * Fills the list with the candidates of the options' input kind after the qualifier between
   * startOffset and endOffset (none when they are equal) that pass the result filter; with members
   * false only classes and packages are kept. Sorted by name.
   */
  void fillDataListHelper(int startOffset, int endOffset, boolean members, CallerContext.InputOptions options)
  {
    if (callerContext == null)
    {
      clearData();
      return;
    }
    ReadTextBuffer textBuffer = helper.getTextBuffer();
    String qualifier = endOffset > startOffset ? textBuffer.getString(startOffset, endOffset - startOffset) : "";
    List items = new ArrayList();
    for (Object candidate : callerContext.getCandidates(qualifier, options))
    {
      if (!members && !(candidate instanceof JavaClass || candidate instanceof JavaPackage))
        continue;
      if (resultFilter != null && candidate instanceof JavaElement && !(candidate instanceof JavaPackage)
          && !resultFilter.accepts((JavaElement) candidate))
        continue;
      items.add(new InsightDataItem(candidate));
    }
    dataList = (InsightDataItem[]) items.toArray(new InsightDataItem[items.size()]);
    Arrays.sort(dataList);
  }

  //
  // ListInsightData: the items that start with the name typed at the caret
  //
  public Object[] getData()
  {
    return dataList;
  }

  public Object[] getMatchingData()
  {
    ReadTextBuffer textBuffer = helper.getTextBuffer();
    int caret = Math.min(helper.getCaretPosition(), textBuffer.getLength());
    int start = getNameStartOffset(textBuffer, caret);
    String typed = textBuffer.getString(start, caret - start);
    List matching = new ArrayList();
    for (InsightDataItem item : dataList)
      if (item.getName().regionMatches(true, 0, typed, 0, typed.length()))
        matching.add(item);
    return matching.toArray();
  }

  public int getMatchingDataCount()
  {
    return getMatchingData().length;
  }

  public ListModel getListModel()
  {
    return new ListDataItemListModel(getMatchingData());
  }

  public Object getDefault()
  {
    Object[] matching = getMatchingData();
    return matching.length > 0 ? matching[0] : null;
  }

  public String toString()
  {
    return identifySelf() + " completion (" + dataList.length + " items)";
  }
}
