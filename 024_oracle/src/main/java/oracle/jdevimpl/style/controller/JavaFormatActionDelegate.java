package oracle.jdevimpl.style.controller;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.util.Formatting;
import oracle.jdeveloper.controller.JavaSourceNodeActionDelegate;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.Context2ParserHelper;

/**
 * An action delegate used to reformat a source model.
 *
 */
public class JavaFormatActionDelegate extends JavaSourceNodeActionDelegate {

  public boolean isEnabled(IdeAction action, Context context,
                           Element[] selection,
                           int[] caretPosInfo) {
    // Enabled only inside a project, and never for .sqlj files.
    return context.getProject() != null && !isSQLJ(context.getNode());
  }
  
 /**
  * Format the source file or the selected text.
  *
  * @param file the source file being formatted
  * @param context the context associated with the source file being formatted
  * @param selection the set of selected node objects. In this case, this will
  *                  be the selection of nodes in the Navigator.
  * @param caretPosInfo the start and end offsets of the current selection
  *                     in the editor.
  * @param action the action being performed
  */
  
  protected int[] doAction(SourceFile file, Context context, Element[] selection, 
                          int[] caretPosInfo, IdeAction action) {
    
    // Stays null when the whole file is formatted, when there is no JavaManager, or when the
    // region reformat returns no selection.
    int[] newCaretPosInfo = null;
    
    Context2ParserHelper helper = Context2ParserHelper.createHelper(context);
    JavaManager man = helper.getJavaManager();
    if (man != null) {
      // A missing caret range gives -1 for both ends and falls through to formatting the whole
      // file.
      int startPos = (caretPosInfo != null) ? caretPosInfo[0] : -1;
      int endPos = (caretPosInfo != null) ? caretPosInfo[1] : -1;
      // Only a non-empty, forward range reformats a region. For example, [12, 12] or [40, 12]
      // reformats the whole file instead.
      if (startPos < endPos && startPos >= 0 && endPos >= 0) {
        Formatting.Selection sel = Formatting.reformatRegion(file,
                                                      startPos,
                                                      endPos);
        if (sel != null) {
          newCaretPosInfo = new int[2];
          newCaretPosInfo[0] = sel.getStartOffset();
          // The new selection covers the reformatted text; for example, start 12 and length 30
          // give [12, 42].
          newCaretPosInfo[1] = newCaretPosInfo[0] + sel.getLength();
        }
      }
      else {
        Formatting.reformatSubtree(file);
      }
    }
    return newCaretPosInfo;
  }

  private boolean isSQLJ(Node node) {
    return URLFileSystem.hasSuffix(node.getURL(), ".sqlj");
  }
  
}
