/*
 * Plugs JSP editors into Java browsing by supplying JspBrowseContextImpl contexts. Offsets found
 * in the generated Java are converted through that context's RangeMap before the JSP editor's
 * selection or caret is moved. Help info is suppressed for a class whose URL is the file being
 * edited.
 */
package oracle.jdevimpl.webapp.jsp;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.help.HelpInfo;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.browse.JavaBrowseContext;
import oracle.jdevimpl.java.browse.JavaBrowseHelper;
import oracle.jdevimpl.java.browse.JavaBrowseSupport2;

final class JspBrowseSupport extends JavaBrowseSupport2
{

  protected JavaBrowseContext getJavaBrowseContext(CodeEditor ed)
  {
    return JspBrowseContextImpl.createContext(ed);
  }

  protected JavaBrowseContext getJavaBrowseContext(Context ctx, int offset)
  {
    return JspBrowseContextImpl.createContext(ctx, offset);
  }

  protected HelpInfo helpInfoFor(Context ctx, JavaClass cls)
  {
    URL fileURL  = ctx.getNode().getURL();
    URL classURL = cls.getURL();
    // A class whose URL equals the current file's URL gets no help info.
    if (fileURL != null &&
        classURL != null && 
        fileURL.equals(classURL)) return null;
    return super.helpInfoFor(ctx, cls);
  }

  protected void hiliteTargetInCurrentFile(
    JavaBrowseHelper helper,
    int start,
    int end)
  {
    CodeEditor ed = helper.getCodeEditor();
    if (ed == null) return;
    // The cast relies on the helper's context having come from getJavaBrowseContext above.
    JspBrowseContextImpl ctx = 
      (JspBrowseContextImpl)helper.getBrowseContext();
    JspQuickCompiler.RangeMap rm = ctx.getRangeMap();
    // Without a range map nothing is highlighted, and no error is reported.
    if (rm == null) return;
    start = rm.convertJspIndexToSourceIndex(start, true);
    end   = rm.convertJspIndexToSourceIndex(end, true);
    ed.setSelectionEnd(end);
    ed.setSelectionStart(start);
  }
  
  protected void browseInCurrentFile(JavaBrowseHelper helper, int offset)
  {
    CodeEditor ed = helper.getCodeEditor();
    if (ed == null) return;
    JspBrowseContextImpl ctx = 
      (JspBrowseContextImpl)helper.getBrowseContext();
    JspQuickCompiler.RangeMap rm = ctx.getRangeMap();
    if (rm != null) {
      offset = rm.convertJspIndexToSourceIndex(offset, true);
      // A converted offset of 0 or less, or a missing range map, falls through to the error report
      // instead of moving the caret.
      if (offset > 0) {
        gotoOffset(ed, offset);
        return;
      }
    }
    String msg = JavaArb.format(18, "");
    reportError(msg);
  }
}
