package oracle.jdevimpl.webapp.javascript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;

/** The JavaScript add-in from the IDE start: .js files open as JavaScript sources in the code editor. */
class JavaScriptAddinTest
{
  @Test
  void javaScriptFilesAreRecognizedAndEditedOnceTheIdeHasStarted() throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof JavaScriptAddin), loader.getFailures().toString());

    assertEquals(JavaScriptSourceNode.class,
                 Recognizer.recognizeURL(URLFactory.newFileURL(new File("/site/menu.js")), null));
    assertEquals(".js", CodeEditor.getNodeType(JavaScriptSourceNode.class));
    JavaScriptSourceNode node = new JavaScriptSourceNode();
    node.setURL(URLFactory.newFileURL(new File("/site/menu.js")));
    assertTrue(EditorManager.getEditorManager().findDefaultEditorAddin(node) instanceof JavaScriptAddin);
    // a JavaScript source gets no editor plug-ins of its own
    assertEquals(0, new JavaScriptAddin().createPlugins(new oracle.ide.Context(node)).size());
  }
}
