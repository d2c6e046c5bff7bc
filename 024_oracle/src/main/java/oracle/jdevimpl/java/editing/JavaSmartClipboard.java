package oracle.jdevimpl.java.editing;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.text.BadLocationException;
import javax.swing.undo.UndoableEdit;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.EditorProperties;
import oracle.javatools.editor.resource.BundleHelper;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLexicalComment;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.transform.UndoableEditCommand;
import oracle.jdevimpl.java.Context2ParserHelper;
import oracle.jdevimpl.refactoring.util.RichBuffer;
import oracle.jdevimpl.refactoring.util.SourceFormatUtilities;

/**
 * Implements smart clipboard functionality for Java
 */
public class JavaSmartClipboard
{

    private static final EditDescriptor cutDescriptor;
    private static final EditDescriptor replaceDescriptor;
    /**
     * paste compares isInComment's result with a literal 0, so this value must stay 0.
     */
    private static final int LOC_OUTSIDE_COMMENT = 0;
    private static final int LOC_IN_LINE_COMMENT = 1;
    private static final int LOC_IN_REGULAR_COMMENT = 2;

    static
    {
        BundleHelper resources = EditorProperties.getEditorBundle();

        String replaceName = resources.getString("UNDO_REPLACE");

        replaceDescriptor = new EditDescriptor(replaceName);

        String cutName = resources.getString("UNDO_CUT");

        cutDescriptor = new EditDescriptor(cutName);
    }
    
    /**
     * Returns false for a null editor or an unhandled name, and after a caught RuntimeException.
     * The document read lock is held for the whole action and released in finally. A name is
     * reported handled even when makeEditable refuses the edit.
     */
    static boolean invokeAction(BasicEditorPane editor, String name)
    {
        if ((editor == null) ||
            !(name.equals("copy-to-clipboard") ||
              name.equals("cut-to-clipboard") ||
              name.equals("extended-paste-from-clipboard") ||
              name.equals("paste-from-clipboard")))
        {
            return false;
        }
        BasicDocument document = (BasicDocument)editor.getDocument();
        document.readLock();
        boolean handled = true;
        try
        {
            if (name.equals("cut-to-clipboard"))
            {
                if (editor.makeEditable())
                {
                    cut(editor, document);
                }
            }
            else if (name.equals("copy-to-clipboard"))
            {
                copy(editor, document);
            }
            else if (name.equals("paste-from-clipboard"))
            {                            
                if (editor.makeEditable())
                {
                    paste(editor, document);
                }
            }
            else if (name.equals("extended-paste-from-clipboard"))
            {                            
                // If the clipboard stack cannot be adjusted, nothing is pasted, yet the action
                // still counts as handled.
                if (ClipboardStack.adjustCurrentClipboard() &&
                     editor.makeEditable())
                {
                    paste(editor, document);
                }
            }
            else
            {
                handled = false;
            }
        }
        catch (RuntimeException ex)
        {
          System.out.println("Warning, runtime exception caught: "+ex);
          // For now, ignore exception
          ex.printStackTrace();
          handled = false;
        }
        finally
        {
            document.readUnlock();
        }
        return handled;
    }
    
    private static boolean isCutCopyLineEnabled(BasicEditorPane editor)
    {
        return editor.getBooleanProperty("cut-copy-line");
    }
    
    private static boolean isImportsEnabled(BasicEditorPane editor)
    {
        return editor.getBooleanProperty("smart-copy-paste");
    }
    
    private static boolean isIndentEnabled(BasicEditorPane editor)
    {
        return editor.getBooleanProperty("autoindent-copy-paste");
    }
    
    private static boolean isEscapeStringEnabled(BasicEditorPane editor)
    {
        return editor.getBooleanProperty("escape-string-paste");
    }
    
    
    // Translates the editor's IDE Context into the parsed SourceFile
    private static SourceFile getSourceFile(BasicEditorPane editor)
    {
        Context context = CodeEditor.getContext(editor);
        Context2ParserHelper helper = Context2ParserHelper.createHelper(context);
        return helper.getSourceFile();
    }
    
    static void copy(BasicEditorPane editor,BasicDocument document)
    {
        document.readLock();
        try
        {
            int start = editor.getSelectionStart();
            int end = editor.getSelectionEnd();
            // Recorded before start and end are widened to the caret's line, so the line selection
            // below is made only when nothing was selected. An empty line gives start == end and
            // copies nothing.
            boolean alreadyHasSelection = (start != end);
            if( (start == end) && isCutCopyLineEnabled(editor))
            {
                // Copy current line
                int offset = editor.getCaretPosition();
                LineMap lineMap = document.getLineMap();
                int currentLine = lineMap.getLineFromOffset(offset);
                // Copy whole line including newline at end
                start = lineMap.getLineStartOffset(currentLine);
                end = lineMap.getLineEndOffset(currentLine);
            }
            if( start != end )
            {
                fillClipboard(editor,document,start,end);
                if( !alreadyHasSelection)
                {
                    // Maintain existing caret position (end of the lines we copied)
                    editor.setCaretPosition(end);
                    // And highlight the entire line, this provides nice feedback
                    // to the user that we processed the entire line
                    editor.moveCaretPosition(start);
                }
            }
        }       
        finally
        {
            document.readUnlock();
        }
    }
    
    /**
     * For a multi-line selection, start moves back by the first line's indentation. For example,
     * start 40 after 8 characters of indentation becomes 32. An exception from getText or
     * getIndentation leaves start unchanged. The string-literal check then uses this possibly
     * extended start.
     */
    private static void fillClipboard(BasicEditorPane editor,
                   BasicDocument document,
                   int start,int end)
    {
        if( isIndentEnabled(editor) )
        {
            String ctext = "";
            String oldIdent;
            try
            {
                ctext = document.getText(start,end - start);
                // If the cut text has newlines find the indentation of the first
                // line and also take that data
                // (Only for multi line selections, otherwise it acts oddly when
                // inserting similar text (e.g. comments) elsewhere)
                if( ctext.indexOf('\n') != -1 )
                {
                    oldIdent = SourceFormatUtilities.getIndentation(editor,start);
                    // Extend the start back to include the first line's indentation
                    start = start - oldIdent.length();
                }
            }
            catch(Exception e)
            {}
        }
        // If the selection is a string literal, unescape the string
        boolean isInString = isEscapeStringEnabled(editor) &&
                             isInStringLiteral(editor,start,end,true);
        boolean notDone = true;
        if( isImportsEnabled(editor))
        {
            SourceFile sourceFile = getSourceFile(editor);
            if( sourceFile != null )
            {
                // The RichBuffer carries the class names that checkAddImports later reads when
                // this text is pasted.
                RichBuffer data = RichBuffer.createJotRichBuffer(sourceFile,start,end);
                if( isInString ) data.setText(unEscapeString(data.getText()));
                setClipboardContents(editor,data);
                notDone = false;
            }
        }
        // This plain-text fallback is used when smart-copy-paste is off or no parsed source is
        // available. If getText fails, an empty string is copied.
        if( notDone )
        {
            String data = "";
            try
            {
                data = document.getText(start,end - start);               
            }
            catch(Exception e) 
            {}
            if( isInString ) data = unEscapeString(data);
            StringSelection contents = new StringSelection(data);
            setClipboardContents(editor,contents);          
        }
    }
    

    /**
     * The clipboard is filled before the text is removed, so the copied text is read while it
     * still exists. beginEdit and endEdit make the removal a single undo step named by
     * cutDescriptor.
     */
    static void cut(BasicEditorPane editor,BasicDocument document)
    {
        Toolkit toolkit = editor.getToolkit();
        if (!editor.isEditable() || !editor.isEnabled())
        {
            toolkit.beep();
        }
        else
        {
            try
            {
                int start = editor.getSelectionStart();
                int end = editor.getSelectionEnd();
                if( (start == end) && isCutCopyLineEnabled(editor))
                {
                    // Cut current line
                    int offset = editor.getCaretPosition();
                    LineMap lineMap = document.getLineMap();
                    int currentLine = lineMap.getLineFromOffset(offset);
                    // Cut whole line including newline at end
                    start = lineMap.getLineStartOffset(currentLine);
                    end = lineMap.getLineEndOffset(currentLine);
                }
                if( start != end )
                {
                    fillClipboard(editor,document,start,end);
                    editor.beginEdit(cutDescriptor);
                    document.remove(start,end - start);
                    editor.endEdit();
                }
            }
            catch (BadLocationException ex)
            {
                /* Swallow exception */
            }
        }
    }
    
    // Find the deepest child that contains the given offset, may return el itself
    // if no children contain the offset. Unless isStrict is true the offset must lie
    // strictly inside the element; with isStrict the element bounds are included.
    static SourceElement findDeepestChild(int pos,SourceElement el,boolean isStrict)
    {
        // Return null if pos is not within this element
        if( isStrict )
        {
            if( (pos < el.getStartOffset()) || (pos > el.getEndOffset()) ) return null;
        }
        else if( (pos <= el.getStartOffset()) || (pos >= el.getEndOffset())) return null;
        SourceElement res = el;
        for(Iterator it = el.getChildren(196608).iterator();
            it.hasNext();)
        {
          SourceElement rchild = findDeepestChild(
            pos,(SourceElement)it.next(),isStrict);
          if( rchild != null )
          {
            res = rchild;
            break;
          }
        }
        return res;
    }
      
    static SourceElement findDeepestChild(int pos,SourceElement el)
    {
      return findDeepestChild(pos,el,false);
    }
      
    /**
     * Returns false for null. The cast below relies on the kind check just above it.
     */
    static boolean isStringLiteral(SourceElement el)
    {
      if( el != null )
      {
        if( el.getSymbolKind() == 52 )
        {
          SourceLiteralExpression literal = (SourceLiteralExpression)el;
          if( literal.getTokenValue() == 14 )
          {
            return true;
          }
        }
      }
      return false;
    }
    
    /**
     * Non-strict matching means an offset exactly on a literal's start or end offset is not inside
     * it. copy passes sameString true, which requires a single literal. paste passes false, which
     * also accepts two literals sharing the parent checked below.
     */
    static boolean isInStringLiteral(BasicEditorPane editor,
                                     int start,int end,boolean sameString)
    {
        SourceFile sourceFile = getSourceFile(editor);
        if (sourceFile != null)
        {
          SourceElement elStart = findDeepestChild(start,sourceFile);
          SourceElement elEnd = findDeepestChild(end,sourceFile);
          // elStart and elEnd MUST be string constants
          if (isStringLiteral(elStart) && isStringLiteral(elEnd)) 
          {
            // If the literals are actually the same then they definitely are inside a string
            if (elStart == elEnd) 
            {
              return true;
            }
            else if( !sameString )
            {
              // Perhaps start and end are on either side of a string concatenation
              SourceElement parent = elStart.getParent();
              if ((elEnd.getParent() == parent) && 
                  parent.getSymbolKind() == 50)
              {
                SourceExpression sourceExpr = (SourceExpression) parent;
                if (sourceExpr.getOperatorCode() == 1)
                {
                  return true;
                }   
              }
            }
          }
        }      
        return false;
    }       
    
    // Returns LOC_IN_LINE_COMMENT or LOC_IN_REGULAR_COMMENT if start lies inside
    // a line comment or a regular comment, else LOC_OUTSIDE_COMMENT.
    static int isInComment(BasicEditorPane editor,int start)
    {
        SourceFile sourceFile = getSourceFile(editor);
        int res = 0;
        if (sourceFile != null)
        {
            SourceElement elStart = findDeepestChild(start,sourceFile,true);
            // start only counts as inside the comment if it is past the
            // opening (and before the closing) comment delimiter
            if( (elStart != null) && (elStart.getSymbolKind() == 69 ) )
            {
                SourceLexicalComment comment = (SourceLexicalComment)elStart;
               // Now we know we're in a comment, just check which kind
               switch (comment.getTokenValue()) 
               {
                 case 24:
                   if (start >= comment.getStartOffset() + 2) 
                   {
                     res = LOC_IN_LINE_COMMENT;
                   }                 
                   break;
                 case 25:
                   // regular comment cannot be the empty comment /**/
                   if ((start >= comment.getStartOffset() + 2) && 
                       (start <= comment.getEndOffset() - 2)) 
                   {
                     res = LOC_IN_REGULAR_COMMENT;
                   }
                   break;
            }
          }
        }
        return res;
    }
    
    // Returns an escaped form of the input String. NOTE: newlines are built as string
    // concatenation, each continued line starting with indent.
    static String escapeString(String s,String indent)
    {
        StringBuffer sb = new StringBuffer(s.length()*2); // Approximation
        for(int i=0;i<s.length();i++)
        {
         char c = s.charAt(i);
         switch(c)
         {
            case '\n':
              sb.append("\\n");
              // If this isn't the last character then continue with a string
              // concatenation on the next line
              if( i != (s.length() - 1) ) 
              {
                sb.append("\" + \n");
                sb.append(indent);
                sb.append("\"");
              }
              break;
            case '\r':
              sb.append("\\r");
              break;
            case '\"':
              sb.append("\\\"");
              break;
            case '\\':
              sb.append("\\\\");
              break;
            default:
              sb.append(c);
         }
        }
        return sb.toString();
    }
    
    // Returns the unescaped form of the input string.
    static String unEscapeString(String s)
    {
       boolean inEscape = false;
       // Note: do not currently handle string concatenation generated by escapeString
       StringBuffer sb = new StringBuffer(s.length()*2); // Approximation
       
       for(int i=0;i<s.length();i++)
       {
           char c = s.charAt(i);
           if( inEscape )
           {
               switch( c )
               {
            case 'n':
              sb.append('\n');
              break;
            case 'r':
              sb.append('\r');
              break;
            case '\"':
              sb.append('\"');
              break;
            case '\\':
              sb.append('\\');
              break;
            default:
              // Only the above are actually the escaped characters, so
              // simply append them verbatim
              sb.append('\\');
              sb.append(c); 
               }
              inEscape = false;
           }
           else if( c == '\\' ) 
           {
              inEscape = true;
           }
           else
           {
              sb.append(c);
           }
       }
      return sb.toString();
    }
    
    // Convert the input string into single line comments, one per line
    public static String singleLineComment(
      String src,String oldIndent,String indent)
    {
        int oldIdLen = oldIndent.length();
        StringBuffer res = new StringBuffer();
        StringTokenizer st = new StringTokenizer(src,"\n\r",true);
        boolean firstLine = true;
        while( st.hasMoreTokens() )
        {
            String line = st.nextToken();
            if( line.equals("\n") || line.equals("\r"))
            {
                // Reproduce the same line verbatim
                res.append(line);
            }
            else
            {
                // If not the first line then mark the line starts with a comment
                if( !firstLine) 
                {
                    res.append(indent);
                    res.append("// ");
                }
                if( line.startsWith(oldIndent)) 
                {
                   res.append(line.substring(oldIdLen));
                }
                else
                {
                    // Just trim leading whitespace
                    res.append(line.trim());
                }
            }
            firstLine = false;
        }
        return res.toString();
    }     

    /**
     * Comment and string context are judged at the offsets as they were before any import is
     * added. Any failure, including clipboard contents with no string flavor, ends in a beep with
     * no edit.
     */
    static void paste(BasicEditorPane editor, BasicDocument document)
    {
        int start = editor.getSelectionStart();
        int end = editor.getSelectionEnd();
        Toolkit toolkit = editor.getToolkit();
        if (!editor.isEditable() || !editor.isEnabled())
        {
            toolkit.beep();
            return;
        }
        Clipboard clipboard = toolkit.getSystemClipboard();
        Transferable transferable = clipboard.getContents(editor);
        if (transferable != null)
        {
            try
            {
                Object data = transferable.getTransferData(DataFlavor.stringFlavor);
                String stringData = (String)data;
                int inComment = isInComment(editor,start);
                boolean isInString = isEscapeStringEnabled(editor) &&
                                     isInStringLiteral(editor,start,end,false);
                // We don't attempt to take into account the fact if the lines pasted
                // have indentation levels relative to each other (e.g. }
                // {. Instead we just use the current autoIndentation from the
                // current context
                boolean smartIndent = isIndentEnabled(editor);
                int nlPos = stringData.indexOf('\n');
                if( smartIndent && nlPos == -1 )
                {
                    TextBuffer textBuf = document.getTextBuffer();
                    // Pasting a single line chunk of text. Smart indent if the
                    // current text after the caret is white space
                    int length = document.getLength();
                    // Only single-line pastes reach this loop; multi-line pastes keep smartIndent
                    // as configured. Character.isSpaceChar is false for a tab, so a tab after the
                    // selection also turns smart indent off.
                    for(int pos = end; smartIndent && (pos < length); pos++ ) 
                    {
                       char c = textBuf.getChar(pos);
                       if( c == '\n') break; 
                       if( !Character.isSpaceChar(c))
                       {
                           smartIndent = false;
                       }
                    }
                }
                BundleHelper resources = EditorProperties.getEditorBundle();
                // The import edits, the removal and the insertion all go into this single command,
                // so one undo reverts the whole paste.
                UndoableEditCommand command = new UndoableEditCommand(
                    resources.getString("UNDO_PASTE"),
                    CodeEditor.getContext(editor));
                TextBuffer textBuffer = document.getTextBuffer();
                // The write lock spans the import insertion, reindent and text edit, so offsets
                // computed here stay valid until the insertion.
                textBuffer.writeLock();
                try
                {
                    // If we are not in a comment
                    if ( (inComment == 0) && isImportsEnabled(editor) ) 
                    {
                      // Returns start shifted by any text the added imports put before it. Imports
                      // are still added when pasting inside a string literal, since only comments
                      // are excluded here.
                      start = checkAddImports(editor,document,start,end,transferable,command);
                    }
                    // Redo the indentation of the pasted text (not inside a line comment,
                    // where the text before the caret on this line must be kept)
                    if( smartIndent && (inComment != LOC_IN_LINE_COMMENT) )
                    {
                        String newIndent = SourceFormatUtilities.getSmartIndentation(getSourceFile(editor),editor,start);
                        // An empty suggestion leaves the pasted text and the selection as they
                        // are.
                        if( newIndent.length() != 0 )
                        {
                            // If the first line is already indented we will want to
                            // replace that indentation with the size suggested here.
                            int firstChar = 0;
                            while((firstChar < stringData.length()) &&
                                   ((stringData.charAt(firstChar) == ' ') ||
                                    (stringData.charAt(firstChar) == '\t')) )
                            {
                                firstChar++;
                            }                            
                            // Note: don't need oldIndent to be relative to the start
                            // of the line (starting whitespace is cut off here, it is added
                            // back in the next stage) 
                            int tabSize = ((Integer)editor.getProperty("tab-size")).intValue();
                            // Leading whitespace is measured in spaces. With tab-size 4, "\t  "
                            // becomes 6 spaces.
                            String oldIndent=
                                SourceFormatUtilities.tabToSpace(stringData.substring(0,firstChar),tabSize);                            
                            // Do not insert the indentation before the start of the line
                            start = editor.getLineStartOffset(editor.getLineFromOffset(start));
                            editor.setSelectionStart(start);
                            stringData = SourceFormatUtilities.reIndent(editor,stringData,oldIndent,newIndent); 
                         }
                    }
                    // If we are in a line comment then convert to single line comments
                    if( inComment == LOC_IN_LINE_COMMENT )
                    {
                        // Get the indentation to use on all lines after the first.
                        // Note: don't use getIndentation here as we -don't- want
                        // to include selection in the part we check
                        int startline = editor.getLineStartOffset(editor.getLineFromOffset(start));
                        // Text from the line start up to the caret; its leading spaces become the
                        // indentation of every continued "// " line.
                        String res = document.getText(startline,start-startline);
                        int i;
                        for(i=0;Character.isSpaceChar(res.charAt(i));i++)
                        {}
                        // Strip the leading indentation of the first line from stringData
                        int firstChar = 0;
                        // Only spaces are stripped here, unlike the smart-indent step above, which
                        // also strips tabs.
                        while((firstChar < stringData.length()) &&
                              stringData.charAt(firstChar) == ' ')
                        {
                            firstChar++;
                        }                            
                        String oldIndent = stringData.substring(0,firstChar);
                        stringData = singleLineComment(stringData,oldIndent,res.substring(0,i));
                    }
                    if( isInString )
                    {
                        // We are pasting into a string, escape characters specially    
                        stringData = escapeString(stringData,SourceFormatUtilities.getIdentFromOffset(
                            editor,start));
                    }
                    
                    // Re calculate start and end in case we altered the document
                    start = editor.getSelectionStart();
                    end = editor.getSelectionEnd();
					UndoableEdit edit = null;
					// Only remove if there is a selection
					if(end > start) {
						edit = textBuffer.remove(start, end - start);
						if(edit != null) command.addEdit(edit);
					}
					edit = textBuffer.insert(start, stringData.toCharArray());
					command.addEdit(edit);               
                }
                finally
                {
                    textBuffer.writeUnlock();
                }
                // The command is handed to the CommandProcessor only when something was recorded.
                if(command.hasEdits())
                {
                CommandProcessor commandProcessor =
                    CommandProcessor.getInstance();
                commandProcessor.invoke(command);
                }
            }
            catch (Exception e)
            {
                toolkit.beep();
            }
        }
    }
    
    // Source file must be locked before calling this method
    // Return value is the adjusted start
    private static int checkAddImports(BasicEditorPane editor,BasicDocument document,
                                       int start,int end,
                Transferable transferable,UndoableEditCommand command)
    {
        try 
        {
          RichBuffer rbuff = (RichBuffer)transferable.getTransferData(RichBuffer.FLAVOR);
          String[] needImports = rbuff.getFQClassNames();
          if( needImports.length != 0 )
          {
              SourceFile sourceFile = getSourceFile(editor);
              if( !isInImportRegion(sourceFile,start))
              {
                  HashSet toImport = new HashSet();
                  RichBuffer.getAddedImports(document,needImports,sourceFile,toImport);
                  if( toImport.size() > 0 )
                  {
                      // Keep offset marks so the selection follows the added imports
                      TextBuffer textBuffer = sourceFile.getTextBuffer();
                      // The offset marks follow the pasted range while imports are inserted above
                      // it. For example, adding one 20-character import line before a range at
                      // 500..530 moves it to 520..550.
                      OffsetMark startPos = textBuffer.addOffsetMark(start);
                      OffsetMark endPos = textBuffer.addOffsetMark(end);
                      boolean success = false;
                      // The transaction is committed only if every addImport call returns
                      // normally. Otherwise it is aborted and the exception reaches paste, which
                      // beeps.
                      SourceTransaction transaction = sourceFile.beginTransaction();
                      try
                      {
                          // Alter Source adding any imports needed
                          for(Iterator itt = toImport.iterator(); itt.hasNext();)
                          {
                              String importString = (String)itt.next(); 
                              JavaTransformContext.addImport(sourceFile, importString);
                          }
                          success = true;               
                      }
                      finally
                      {
                          if( success )
                          {
                              UndoableEdit edit = transaction.commit();
                              if (edit != null) { command.addEdit(edit); }
                          }
                          else
                          {
                              transaction.abort();
                          }
                      }
                      start = startPos.getOffset();
                      end = endPos.getOffset();
                      textBuffer.removeOffsetMark(startPos);
                      textBuffer.removeOffsetMark(endPos);
                      // The selection is updated because paste re-reads it before removing and
                      // inserting.
                      editor.setSelectionStart(start);
                      editor.setSelectionEnd(end);
                  }
              }
          }
        } catch(UnsupportedFlavorException ufe) {
        } catch(IOException ie) {
        }
        return start;
    }
    
    // Check if pos is in the import region of a Java file, this is valid if
    // and only if pos is before the first ClassDecl in the file
    private static boolean isInImportRegion(SourceFile sourceFile,int pos)
    {
        List sourceClasses = sourceFile.getSourceClasses();
        for(int i = 0; i < sourceClasses.size(); i++) 
        {
          SourceElement sourceElement = (SourceElement)sourceClasses.get(i);
          if( pos >= sourceElement.getStartOffset() )
          {
              return false;
          }
        }
        return true;
    }   
    
    
    // Set the system clipboard, taking into account the current clipboard stack
    static void setClipboardContents(BasicEditorPane editor,Transferable contents)
    {
    
        Toolkit toolkit = editor.getToolkit();
        Clipboard clipboard = toolkit.getSystemClipboard();
    
        // The current clipboard is pushed onto the stack before being replaced, so extended paste
        // can step back to it.
        ClipboardStack.pushCurrentClipboard();        
        // Allow 5 times for the clipboard to unlock
        for(int i=0;i<5;i++)
        {
            try
            {
                clipboard.setContents(contents,null);
                break;
            }
            catch(IllegalStateException ie)
            {
                // Clipboard is busy; sleep 50ms then try again
                try
                {
                    Thread.sleep(50);
                } 
                catch(InterruptedException e)
                {                    
                }
            }
        }
    }  

}
