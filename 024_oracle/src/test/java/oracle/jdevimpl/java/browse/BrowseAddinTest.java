package oracle.jdevimpl.java.browse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.Action;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.java.JavaArb;
import oracle.bali.share.nls.StringUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The browse add-in from the IDE start: it takes over the host's Go To command and enables Browse Symbol where the caret is on a class. */
class BrowseAddinTest
{
  @Test
  void goToIsTheAddinsAndBrowseSymbolFollowsTheCaret(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    IdeAction goTo = IdeAction.find(32);
    assertEquals(StringUtils.stripMnemonic(JavaArb.getString(0)), goTo.getValue(Action.NAME));
    BrowseController controller = (BrowseController) goTo.getController();
    assertTrue(controller.update(goTo, new Context()));
    assertTrue(goTo.isEnabled());

    File java = new File(dir, "Job.java");
    String text = "import java.util.List;\n\nclass Job\n{\n  List items;\n}\n";
    Files.writeString(java.toPath(), text);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    node.releaseTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    IdeAction symbol = IdeAction.find(Ide.findOrCreateCmdID("ojjb.BrowseSymbol"));

    editor.setSelectionStart(text.indexOf("List items") + 1);
    editor.setSelectionEnd(text.indexOf("List items") + 1);
    assertTrue(controller.update(symbol, new Context(editor, null, null, node)));
    assertTrue(symbol.isEnabled());
    // white space: nothing to browse
    editor.setSelectionStart(text.indexOf("{\n  List") + 2);
    editor.setSelectionEnd(text.indexOf("{\n  List") + 2);
    assertTrue(controller.update(symbol, new Context(editor, null, null, node)));
    assertFalse(symbol.isEnabled());
    // the hierarchy browser is loaded too, so the editor's menu offers Browse Hierarchy
    assertTrue(JavaBrowseSupport2.canBrowseHierarchy());
    // an action the browse add-in does not own is left to others
    assertFalse(controller.update(IdeAction.get(Ide.findOrCreateCmdID("H64.other")), new Context()));
  }
}
