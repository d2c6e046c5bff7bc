package oracle.jdevimpl.java.browse;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.help.HelpInfo;

/**
 * What a kind of node offers for browsing the symbol at a code editor's caret: whether it can, going to its
 * declaration, to its Javadoc and to its type hierarchy, and the help (F1) for it. BrowseAddin keeps one per
 * node class.
 */
public interface BrowseSupport
{
  boolean canBrowseAtCursor(CodeEditor codeEditor);

  void performBrowseSymbolAtCursor(CodeEditor codeEditor);

  void performBrowseDocAtCursor(CodeEditor codeEditor);

  void performBrowseHierarchyAtCursor(CodeEditor codeEditor);

  HelpInfo getHelpInfoAtCursor(CodeEditor codeEditor);
}
