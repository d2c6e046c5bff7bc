/*
 * Offers member completions after a primary prefix and inserts the chosen one into the editor.
 * fillInitialDataImpl records the prefix text found before the caret, and updateDataImpl rebuilds
 * the list only when that text changes. fillDataList turns the bits that retrieveOptions sets in
 * optionsMask into CallerContext squash flags, then keeps either full signatures or one entry per
 * method display text. complete replaces the name at the caret with the chosen name plus a
 * trailer, reuses matching text that already follows, positions the caret, and may add an import
 * derived from the prefix through determinePossibleImportString.
 */
package oracle.jdevimpl.java.insight;

import java.util.ArrayList;

import javax.swing.text.BadLocationException;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.javatools.editor.insight.AbstractInsight;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.util.ExpressionFinder;
import oracle.jdevimpl.java.util.FoundSymbol;

/**
 *  Base class for class/package member completions
 */
class MemberInsightData
  extends AutoImportInsightData
  implements CallerContext.Constants
{
  /**
   * These bits are set in the inherited optionsMask from 0x0100 upward. option(1) and option(8) in
   * fillDataList test bits that this class does not set.
   */
  private static final int OPTION_HIDE_ROOT_PACKAGES = 0x0100;
  private static final int OPTION_HIDE_IMPORTED_CLASSES = 0x0200;
  private static final int OPTION_HIDE_OBJECT_MEMBERS = 0x0400;
  private static final int OPTION_SHOW_OVERLOADED_METHODS = 0x0800;
    
  private static final EditDescriptor editDescriptor;

  static
  {
    String editName = JavaArb.getString(57);
    editDescriptor = new EditDescriptor(editName);
  }

  EditDescriptor getEditDescriptor() { return editDescriptor; }

  String identifySelf() { return "Member"; }

  /**
   * The 0 returned here is passed as the filter to every determinePrimaryPrefix call in this
   * class. The method is not final, so a subclass may supply another value.
   */
  int getPrimaryPrefixFilter()
  {
    return 0;
  }

  MemberInsightData(InsightContext helper, JavaFilter filter)
  {
    super(helper);

    // The filter is set before fillInitialData so that it is already in place for the first fill;
    // complete later tests it with getResultFilter.
    setResultFilter(filter);

    fillInitialData();
  }

  //
  // Implement AbstractInsightDataProvider
  //
  public boolean complete(Object selectedObject)
  {
    // Returns true only for item type 9. Example: a method with one parameter and a void return
    // gets trailer "();". If a "(" already follows the name, the trailer becomes "(" and endOffset
    // grows by one, so the result is name( and no caret shift is applied.
    InsightDataItem item = (InsightDataItem)selectedObject;
    String name = item.getName();
    String trailer = "";

    boolean retriggerInsight = false;
    boolean zeroParameters = false;

    int itemType = item.getItemType();

    // Item type 9 appends "." and asks for a retrigger; it is also the one type skipped by
    // auto-import later.
    if (itemType == 9)
    {
      // packages must always have the '.' appended
      trailer = ".";
      retriggerInsight = true;
    }
    else if (itemType == 8)
    {
      // methods
      trailer = "()";
      JavaMethod javaMethod = (JavaMethod)item.getUnderlyingItem();
      // A zero-parameter method is flagged here, so that later the trailer check compares the
      // whole trailer and the caret is not moved back inside the parentheses.
      zeroParameters = (javaMethod.getParameters().size() == 0);
      JavaType returnType = javaMethod.getReturnType();
      if (returnType != null)
      {
        // A return descriptor of "V" adds a ';'. A null return type keeps the plain "()".
        if ("V".equals(returnType.getDescriptor()))
        {
          trailer = "();";
        }
      }
    }

    BasicDocument document = helper.getDocument();
    ReadTextBuffer textBuffer = helper.getTextBuffer();

    int caretOffset = helper.getCaretPosition();
    // Walk up from the caret; if an element of kind 61 is reached first,
    // the caret is moved past the next ')' after completing.
    boolean moveAfterParen = false;

    // This only happens for item type 3 with a result filter set. The walk stops at the first
    // ancestor whose symbol kind is 3 or 61, and only kind 61 sets the flag. A null source file
    // leaves the flag false.
    if(itemType == 3 && getResultFilter()!=null)
    {
      SourceElement scope = callerContext.getSourceScope();
      SourceFile file = scope.getOwningSourceFile();
      if (file!=null) {
        SourceElement element = file.getElementAt(caretOffset);
        while (element!=null) {
          switch (element.getSymbolKind()) {
              case 3:
                  element = null;
                  break;
              case 61:
                  moveAfterParen = true;
                  element = null;
                  break;
              default:
                  element = element.getParent();
          }
        } 
      }
    }
    // This amount is added to startOffset for both the remove and the insert, shifting the edit
    // relative to the buffer offsets computed below.
    int offsetAdjustment = helper.getCaretPositionAdjustment();

    // The read lock covers the offset calculation, the edit and the auto-import, and the finally
    // block releases it even if any of these throws.
    document.readLock();
    try
    {
      int startOffset = getNameStartOffset(textBuffer, caretOffset);
      int endOffset = getNameEndOffset(textBuffer, caretOffset);

      // Existing text is only reused when something follows the name; at the end of the buffer the
      // full trailer is always inserted.
      if (textBuffer.getLength() > endOffset)
      {
        if (trailer.startsWith("()") &&  !zeroParameters)
        {
          // if there's already a "(", reuse it
          String checkTrailer = textBuffer.getString(endOffset, 1);
          if (trailer.startsWith(checkTrailer))
          {
            trailer = "(";
            endOffset++;
          }
        }
        else
        {
          // checks if the text that we are automatically adding is already there
          // we check up to trailer length characters and if the text at the ending offset
          // is equal to trailer, we make sure to increment the ending offset to avoid duplicating
          // what is to be automatically added
          int trailerLength = trailer.length();
          // Math.min keeps the read inside the buffer. With trailer "();" and "()x" following, the
          // equality test fails but the "()" test skips two characters, so the existing
          // parentheses are replaced rather than doubled.
          int bufferLengthRemaining = Math.min(textBuffer.getLength() - endOffset, trailerLength);
          String checkTrailer = textBuffer.getString(endOffset, bufferLengthRemaining);

          if (checkTrailer.equals(trailer))
            endOffset += trailerLength;
          else if (trailer.equals("();") &&  checkTrailer.startsWith("()"))
            endOffset += 2;
        }
      }

      BasicEditorPane editor = helper.getEditorPane();

      editor.beginEdit(getEditDescriptor());
      try
      {
        // Removes the name at the caret plus any skipped trailer text, then inserts name plus
        // trailer at the same offset, all within one beginEdit/endEdit pair.
        document.remove(startOffset + offsetAdjustment, endOffset - startOffset);
        document.insertString(startOffset + offsetAdjustment, name + trailer, null);

        if (trailer.startsWith("(") && !zeroParameters)
        {
          // put caret between the parentheses...
          int parenAdjustment = trailer.length() - 1;
          if (parenAdjustment != 0)
            editor.setCaretPosition(editor.getCaretPosition() - parenAdjustment);
          // If an insight is registered under 2, its popup timer is restarted; if it is null,
          // nothing happens.
          AbstractInsight methodPane = helper.getInsight(2);
          if (methodPane != null)
            methodPane.restartPopupTimer();
        }
        if(moveAfterParen)
        {
            // Scans forward from the caret to the first ')' and places the caret one past it. The
            // caret is moved only when that position is still below the buffer length, so nothing
            // changes if no ')' is found or if ')' is the last character.
            int curpos=editor.getCaretPosition();
            int tLen=textBuffer.getLength();
            while(curpos<tLen && textBuffer.getChar(curpos)!=')') curpos++;
            if(++curpos<tLen)
                editor.setCaretPosition(curpos);
        }
      }
      catch (BadLocationException e)
      {
        System.err.println("Exception occurred in completion: " + e);
        e.printStackTrace();
      }
      finally
      {
        // NOTE: Even if exception occurs, this needs to be
        // cleaned up.  So, put it in finally block.
        editor.endEdit();
      }

      //
      // Automatically import class
      //
      if (itemType != 9)
      {
        // The candidate is built from the recorded primary prefix plus the inserted name; a null
        // result means no import is made.
        String importString = determinePossibleImportString(name);
        if (importString != null)
          autoImport(importString);
      }
    }
    finally
    {
      document.readUnlock();
    }

    return retriggerInsight;
  }

  /**
   * Parses text with the owning file's factory, binds it to callerContext and returns what it
   * resolves to, or null if it does not parse. determinePossibleImportString reads a non-null
   * result as "this name already means something in scope".
   */
  private JavaHasType resolveExpression(String text)
  {
    SourceElement scope = callerContext.getSourceScope();
    SourceFile file = scope.getOwningSourceFile();

    if (file == null)
      CommonUtilities.panic("No SourceFile instance");

    SourceFactory factory = file.getFactory();

    SourceExpression e = factory.createExpression(text);
    if (e == null)
      return null;

    e.setContext(callerContext);

    return e.getResolvedObject();
  }

  // given a particular name, determine if a primary prefix exists for it, and
  // if so, can we find a class that matches?  If so, then we want to perform
  // an automatic import
  private String determinePossibleImportString(String completionName)
  {
    // Example: prefix "java.util." plus name "List" gives "java.util.List". If "java" does not
    // resolve as an expression, the loop tries "java.util" and then "java.util.List" as type names
    // and returns the last one that resolves. A target that is not a type but does resolve as an
    // expression ends the search early.
    String primary = this.primaryPrefix + completionName;

    // only the leading run of identifier characters and dots is considered
    int primaryLength = primary.length();
    int currentOffset;
    for (currentOffset = 0; currentOffset < primaryLength; currentOffset++)
    {
      char c = primary.charAt(currentOffset);
      if (c != '.' && !Character.isJavaIdentifierPart(c))
      {
        break;
      }
    }
    String namedPrefix = primary.substring(0, currentOffset);

    int firstDot = namedPrefix.indexOf('.');
    // A prefix with no dot has no qualifier to import from.
    if (firstDot == -1)
      return null;

    String firstName = namedPrefix.substring(0, firstDot);
    JavaHasType result = resolveExpression(firstName);

    if (result != null)
    {
      // the first name already resolves, nothing to import
      return null;
    }

    String source = namedPrefix;
    int length = source.length();
    int nextDot = source.indexOf('.', firstDot + 1);

    String found = null;
    for (;;)
    {
      // Once no further dot exists, the whole prefix is tried as the last target, and the check
      // below then ends the loop.
      if (nextDot == -1)
        nextDot = length;
      String target = source.substring(0, nextDot);
      JavaType javaType = callerContext.resolveTypeName(target);
      if (javaType != null)
        // found...
        found = target;
      else
      {
        // not found, is it a variable in scope?
        result = resolveExpression(target);
        if (result != null)
          break;
      }

      if (nextDot == length)
        break;

      nextDot = source.indexOf('.', nextDot + 1);
    }

    return found;
  }
    
    /**
     * The show options are stored as inverted hide bits, except overloaded methods, which sets a
     * show bit. Bits are only ORed in here and never cleared.
     */
    protected void retrieveOptions(JavaInsightOptions options) {
        super.retrieveOptions(options);
        // extract relevant options
        if(!options.getShowTopLevelPackages()) optionsMask|=OPTION_HIDE_ROOT_PACKAGES;
        if(!options.getShowImportedClasses()) optionsMask|=OPTION_HIDE_IMPORTED_CLASSES;
        if(!options.getShowObjectMethods()) optionsMask|=OPTION_HIDE_OBJECT_MEMBERS;
        if(options.getShowOverloadedMethods()) optionsMask|=OPTION_SHOW_OVERLOADED_METHODS;
      
    }
  /**
   * Holds the text of the primary prefix from the last fill or update. It is the empty string when
   * no prefix was found, and it is non-null once fillInitialDataImpl has run.
   */
  private String primaryPrefix;
  protected void fillInitialDataImpl()
  {
    ReadTextBuffer textBuffer = helper.getTextBuffer();

    // Member completion
    int caretOffset = helper.getCaretPosition();
    ExpressionFinder finder = helper.getFinder();
    // The prefix text is the buffer span the finder reports, from startOffset up to but not
    // including endOffset.
    FoundSymbol foundSymbol = finder.determinePrimaryPrefix(caretOffset, getPrimaryPrefixFilter());
    primaryPrefix = "";
    if (foundSymbol != null)
    {
      int start = foundSymbol.startOffset;
      int end = foundSymbol.endOffset;
      primaryPrefix = textBuffer.getString(start, end - start);
    }

    // The data is cleared first so that the new list replaces the old one instead of being added
    // to it.
    clearData();
    fillDataList();
  }

  protected void updateDataImpl()
  {
    ReadTextBuffer textBuffer = helper.getTextBuffer();
    int caretOffset = helper.getCaretPosition();

    ExpressionFinder finder = helper.getFinder();
    FoundSymbol foundSymbol = finder.determinePrimaryPrefix(caretOffset,  getPrimaryPrefixFilter());

    String newPrefix = "";
    if(foundSymbol != null)
    {
      int start = foundSymbol.startOffset;
      int end = foundSymbol.endOffset;
      newPrefix = textBuffer.getString(start, end - start);
    }

    // When the prefix text is unchanged, the existing list is kept and the members are not fetched
    // again.
    if (!primaryPrefix.equals(newPrefix))
    {
      primaryPrefix = newPrefix;
      clearData();
      fillDataList();
    }
  }

  private void fillDataList()
  {
    // Example: analysisStartOffset 40 with prefix "foo." of four characters gives endOffset 43,
    // which is start plus length minus one. An empty prefix leaves both offsets at 40.
    int startOffset = analysisStartOffset; // position of separator;
    int endOffset = startOffset;

    if (primaryPrefix.length() > 0)
      endOffset += primaryPrefix.length() - 1;

    // initialize CallerContext input options (input kind: members)
    CallerContext.InputOptions options = new CallerContext.InputOptions();
    options.input = 15;
      
    // Each option bit that is set is ORed into the squash flags of the input options before the
    // list is filled.
    if(option(OPTION_HIDE_ROOT_PACKAGES))
        options.squash|=2;
    if(option(OPTION_HIDE_IMPORTED_CLASSES))
        options.squash|=1;
    if(option(1))
        options.squash|=0x10;
    if(option(OPTION_HIDE_OBJECT_MEMBERS))
        options.squash|=8;
    if(option(8))
        options.squash|=4;
      
    fillDataListHelper(startOffset, endOffset, true, options);
    
    // With overloads shown, every item is switched to its full signature and none are removed.
    if(option(OPTION_SHOW_OVERLOADED_METHODS)) {
      int finalCount = dataList.length;
      for(int i=0; i<finalCount; i++) {
        dataList[i].setFullSignature();
      }
    } else {
      // keep only one method per display text (deprecated ones kept apart)
      ArrayList items=new ArrayList();
      ArrayList keys=new ArrayList();
      int firstCount = dataList.length;
      for(int i=0; i<firstCount; i++) {
        InsightDataItem item=dataList[i];
        // Items that are not of type 8 are always kept. For type 8, keys.contains is a linear
        // scan, so removing duplicates is quadratic in the list size; the first item for each key
        // wins and the original order is kept.
        if(item.getItemType()!=8) items.add(item);
        else {
          String displayText=item.getDisplayText();
          if(item.isDeprecated()) displayText+='d';
          if(!keys.contains(displayText)) {
            keys.add(displayText);
            items.add(item);
          }
        }
      }
      int finalCount = items.size();
      // dataList is replaced by the filtered array, so its length can shrink here.
      dataList = (InsightDataItem[]) items.toArray(new InsightDataItem[finalCount]);
        
    }
    
  }
}
