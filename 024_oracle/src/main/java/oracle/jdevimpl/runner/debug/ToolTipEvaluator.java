/*
 * Produces debugger tooltip text for a source position. getToolTip collects candidate expressions
 * from the editor selection and the registered ToolTipExpressionProviders; if they give nothing,
 * it falls back to the identifier-like text under the offset. It then trims and evaluates the
 * candidates in order and formats the first one with a non-empty result. Evaluation runs through a
 * single Evaluator that is refreshed from the stack window before each use, and any exception just
 * yields no tooltip.
 */
package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.runner.ToolTipExpressionProvider;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

class ToolTipEvaluator
{
  private JDebugger  _jdebugger;
  private Evaluator  _evaluator;
  
  ToolTipEvaluator(JDebugger jdebugger)
  {
    super();
    
    _jdebugger = jdebugger;
    _evaluator = new Evaluator(false);
  }
  
  /**
   * Returns null when no candidate evaluates to a non-empty string or when anything throws;
   * earlier candidates win, so a provider's selection entry is tried before its own expression.
   */
  String getToolTip(CodeEditor codeEditor, int offset)
  {
    String returnValue = null;
    
    try
    {
      Node          node        = codeEditor.getContext().getNode();
      List          expressions = new ArrayList();
      
      getExpressions(codeEditor, node, offset, expressions);
      
      if (!expressions.isEmpty())
      {
        for (int i = 0; i < expressions.size(); i++)
        {
          String expression = (String)expressions.get(i);
          
          // Expressions that trim to an empty string are skipped without being evaluated.
          expression = JDebugger.trimExpression(expression);
          
          if (expression.length() > 0)
          {
            String evaluation = evaluate(expression);
            
            if ((evaluation != null) && (evaluation.length() > 0))
            {
              returnValue = DbgArb.format(815, expression, evaluation);
              break;
            }
          }
        }
      }
    }
    catch (Exception exc)
    {
      exc.printStackTrace();
    }
    
    return(returnValue);
  }
  
  private void getExpressions(CodeEditor codeEditor, Node node, int offset, List expressions)
  {
    String selectedText   = null;
    int    selectionStart = codeEditor.getSelectionStart();
    int    selectionEnd   = codeEditor.getSelectionEnd();
    
    // The selection counts only when it is non-empty and the offset lies within it, with both ends
    // inclusive; hovering anywhere else ignores it.
    if ((selectionStart != selectionEnd) &&
        (selectionStart <= offset) && (offset <= selectionEnd))
    {
      selectedText = codeEditor.getSelectedText();
    }
    
    int    line                 = codeEditor.getLineFromOffset(offset);
    int    lineStartOffset      = codeEditor.getLineStartOffset(line);
    int    lineEndOffset        = codeEditor.getLineEndOffset(line);
    int    offsetWithinLine     = offset - lineStartOffset;
    String lineOfText;
    
    try
    {
      lineOfText = codeEditor.getText(lineStartOffset,
                                      lineEndOffset - lineStartOffset);
    }
    catch (Exception exc)
    {
      // An unreadable line is treated as empty, which disables both the provider expressions and
      // the fallback below.
      lineOfText = "";
    }
    
    int    lineOfTextLength = lineOfText.length();
    List   toolTipExpressionProviders = JDebugger.getToolTipExpressionProviders();
    
    // Providers are asked in list order, and each one that accepts the node may add the selection
    // and its own expression; duplicates are skipped through contains.
    for (int i = 0; i < toolTipExpressionProviders.size(); i++)
    {
      ToolTipExpressionProvider toolTipExpressionProvider = (ToolTipExpressionProvider)toolTipExpressionProviders.get(i);
      
      try
      {
        // A provider that throws is skipped, and the loop moves on to the next one.
        if (toolTipExpressionProvider.canUnderstand(node))
        {
          boolean caseInsensitive = toolTipExpressionProvider.isLanguageCaseInsensitive();
          
          if (selectedText != null)
          {
            if (!expressions.contains(selectedText))
              expressions.add(selectedText);
            
            // Case-insensitive languages also get an uppercase variant, added after the original
            // so that the original is tried first.
            if (caseInsensitive)
            {
              String upper = selectedText.toUpperCase();
              
              if (!upper.equals(selectedText) && !expressions.contains(upper))
                expressions.add(upper);
            }
          }
          
          if (lineOfTextLength > 0)
          {
            String expression = toolTipExpressionProvider.getExpression(lineOfText, offsetWithinLine);
            
            if (expression != null)
            {
              if (!expressions.contains(expression))
                expressions.add(expression);
              
              if (caseInsensitive)
              {
                String upper = expression.toUpperCase();
                
                if (!upper.equals(expression) && !expressions.contains(upper))
                  expressions.add(upper);
              }
            }
          }
        }
      }
      catch (Exception exc)
      {
      }
    }
    
    //  No provider gave an expression; fall back to the identifier-like text under the offset.
    if (expressions.isEmpty() && (lineOfTextLength > 0) &&
        (0 <= offsetWithinLine) && (offsetWithinLine < lineOfTextLength))
    {
      char [] ca = new char[lineOfTextLength];
      
      lineOfText.getChars(0, lineOfTextLength, ca, 0);
      
      // Example: for the line "int x = foo.bar[2];" with offsetWithinLine 12 (the b), the backward
      // scan stops at the space at index 7, so start is 8; the forward scan stops at ';' at index
      // 18, giving "foo.bar[2]".
      int start      = findStartOfUnknownExpression(ca, lineOfTextLength, offsetWithinLine);
      // When the character at the offset is not part of an expression, start comes back as offset
      // + 1, so end equals start and the empty result is dropped.
      int end        = (start > offsetWithinLine) ? start :
                       findEndOfUnknownExpression(ca, lineOfTextLength, start);
      String expression = lineOfText.substring(start, end);
      
      if (expression.length() > 0)
      {
        if (!expressions.contains(expression))
          expressions.add(expression);
      }
    }
  }
  
  private static int findStartOfUnknownExpression(char [] ca, int length, int offset)
  {
    // Walks left from the offset and returns the index just after the first non-part character, or
    // 0 if the run reaches the start of the line.
    for (int i = offset; (0 <= i) && (i < length); i--)
      if (!isUnknownExpressionPart(ca[i]))
        return(i + 1);
    
    return 0;
  }
  
  private static int findEndOfUnknownExpression(char [] ca, int length, int start)
  {
    // Returns the first non-part index at or after start, or length if the run reaches the end of
    // the line.
    for (int i = start; (0 <= i) && (i < length); i++)
      if (!isUnknownExpressionPart(ca[i]))
        return i;
    
    return length;
  }
  
  private static boolean isUnknownExpressionPart(char c)
  {
    // Accepts Java identifier characters plus '.', '[' and ']', so member access and array
    // indexing stay in one expression, while spaces, operators and parentheses end it.
    return(Character.isJavaIdentifierPart(c) ||
           (c == '.') ||
           (c == '[') ||
           (c == ']'));
  }
  
  private String evaluate(String expression)
  {
    String      returnValue = null;
    StackWindow stackWindow = _jdebugger.getStackWindow(true);
    
    // Refreshes the shared evaluator from the stack window before every evaluation.
    stackWindow.updateEvaluator(_evaluator);
    
    Object value = _evaluator.evaluate(expression);
    
    // A null evaluation returns null, so the caller moves on to the next candidate.
    if (value != null)
    {
      DebugDataInfo data = Evaluator.getDataInfo(value);
      
      returnValue = DataPanel.makeDataValue(value, data);
      
      // When the value has no printable text but is a non-null composite, the tooltip shows its
      // class name in parentheses instead.
      if (((returnValue == null) || (returnValue.length() == 0)) &&
          (data instanceof DebugDataCompositeInfo) &&
          !((DebugDataCompositeInfo)data).isNull())
      {
        DebugClassInfo clazz = data.getClassInfo();
        
        returnValue = "( " + DebugShared.makeCourtesyClassName(clazz, true) + " )";
      }
    }
    return(returnValue);
  }
  
  void clearEvaluator()
  {
    StackWindow stackWindow = _jdebugger.getStackWindow(true);
    
    stackWindow.updateEvaluator(_evaluator);
  }
}
