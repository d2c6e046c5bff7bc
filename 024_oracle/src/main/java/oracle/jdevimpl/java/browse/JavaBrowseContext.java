package oracle.jdevimpl.java.browse;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

/**
 * Where a browse happens: the Java file, its text and the selection (or caret) in it, the editor showing it
 * (if any) and the Java model of its project. acquire and release bracket each analysis.
 */
public interface JavaBrowseContext
{
  Context getContext();

  /** The code editor the browse started in, or null when it started from an offset. */
  CodeEditor getCodeEditor();

  URL getURL();

  JavaManager getJavaManager();

  SourceFile getSourceFile();

  TextBuffer getTextBuffer();

  /** The editor's brace matcher, or null. */
  Object getBraceProvider();

  int getSelectionStart();

  int getSelectionEnd();

  void setSelection(int start, int end);

  void acquire();

  void release();
}
