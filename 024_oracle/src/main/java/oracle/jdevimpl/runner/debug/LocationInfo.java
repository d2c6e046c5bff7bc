package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.runner.SmartDataProvider;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * Holder for some "where are we" info for later compare: <UL>
 *   <LI> DebugStackFrameInfo reference: to check whether a frame is the
 *   same instance as the saved one.
 *   <LI> DebugMethodInfo reference of the current location.
 *   <LI> CodeEditor and line of the instruction pointer source icon at the
 *   time this info was created.
 * </UL> Also holds an expressions cache for this location.
 */
class LocationInfo
{
  
  /**
   * If there is no source icon, codeEditor stays null and line stays 0, so getExpressions gathers
   * no source expressions.
   */
  LocationInfo(DebuggingProcess process, DebugStackFrameInfo vwFrame)
  {
    savedFrame = vwFrame;
    location = vwFrame.getLocation();
    method = (location != null) ? location.getMethod() : null;
    
    SourceIcon srcIc = process.getSourceIconForIP();
    if (srcIc != null)
    {
      codeEditor = srcIc.getCodeEditor();
      line = srcIc.getLine();
    }
  }
  
  /**
   * This is an identity comparison, not equals.
   */
  boolean isSameFrame(DebugStackFrameInfo vwFrame)
  { return savedFrame == vwFrame; }
  
  DebugMethodInfo getMethod()
  { return method; }
  
  private boolean isAtStartOfMethod()
  {
    if (location != null)
    {
      int offset = location.getBytecodeOffset();
      if (method != null &&
          method.getNameWithoutClassOrSignature().equals("<init>"))
      {
        // for constructors, bytecode offsets up to 4 count as
        // "at start of method"
        if (offset <= 4)
          return true;
      }
      else if (offset == 0)
        return true;
    }
    // A null location is never treated as the start of the method.
    return false;
  }

  @SuppressWarnings("unchecked")
  List getExpressions(SmartWindowSettings swso,
                       DebugVirtualMachine dvm,
                       DebugThreadInfo dti,
                       DebugStackFrameInfo vwFrame)
  {
    // The list is rebuilt only on the first call or when the configured line count changes. Other
    // arguments do not invalidate it.
    if (expressions == null || numberOfLines != swso.getNumberOfLines())
    {
      expressions = new ArrayList();
      
      // If we are at the method's starting position, add the argument
      // expressions
      if (isAtStartOfMethod())
      {
        DebugVariableInfo[] args = vwFrame.listArguments();
        for (int i = 0, len = args.length; i < len; i++)
          expressions.add(args[i].getName());
      }
      // The "this" object, for everything but static methods
      else if ((method != null) &&
               (method.getAccess() & 8) == 0)
      {
        expressions.add("this");
      }
      
      // Add special expressions if thrown or return is pending.
      if (dvm != null && dvm.getCurrentThrow() != null)
        expressions.add(BaseEvaluator.getThrowExpressionPart());
      // A pending return value takes precedence, so at most one of the two return expressions is
      // added.
      if (dti != null)
      {
        if (dti.getReturnValue() != null)
          expressions.add(BaseEvaluator.getReturnExpressionPart());
        else if (dti.getReturnedValue() != null)
          expressions.add(BaseEvaluator.getReturnedExpressionPart());
      }

      // Now gather up and add the variable references
      numberOfLines = swso.getNumberOfLines();
      try 
      {
        if (codeEditor != null && line > 0)
        {
          Context context = codeEditor.getContext();
          Node node = context.getNode();
          
          if (node instanceof TextNode)
          {
            // For example, with line 10 and numberOfLines 3 the loop tries lines 12, 11 and then
            // 10. If none gives an end at or after the start, or numberOfLines is 0, the range
            // stays a single character.
            int start_offset = codeEditor.getLineStartOffset(line), end_offset = start_offset + 1;
            // Walk back from the last requested line to one ending at or
            // after the start offset
            for (int i = line + numberOfLines - 1; i >= line; i--)
            {
              try
              {
                end_offset = codeEditor.getLineEndOffset(i);
                if (end_offset >= start_offset)
                  break;
              }
              catch (Exception eyError)
              {}
            }
            
            TextNode textNode = (TextNode)node;
            TextBuffer textBuffer = textNode.acquireTextBuffer();
  
            // The read lock is held during the scan, and the finally block unlocks and releases
            // the buffer even when a provider throws.
            textBuffer.readLock();
            try
            {
              List smartDataProviders = JDebugger.getSmartDataProviders();
              // Providers are walked from last to first, and every provider that understands the
              // node appends to the same list.
              for (int i = smartDataProviders.size() - 1; i >= 0; i--)
              {
                SmartDataProvider sdp = (SmartDataProvider)smartDataProviders.get(i);
                if (sdp.canUnderstand(node))
                  sdp.getExpressions(textBuffer, start_offset, end_offset, expressions);
              }
            }
            finally
            {
              textBuffer.readUnlock();
              textNode.releaseTextBuffer();
            }
          }
        }
      }
      catch (Exception whatever)
      {}
    }
    
    return expressions;
  }
  
  
  private DebugStackFrameInfo savedFrame;
  private DebugLocation location;
  private DebugMethodInfo method;
  private CodeEditor codeEditor;
  private int line;

  private List expressions;
  private int numberOfLines;
}
