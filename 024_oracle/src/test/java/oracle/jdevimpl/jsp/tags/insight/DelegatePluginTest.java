package oracle.jdevimpl.jsp.tags.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;

import javax.swing.text.Document;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.jsp.tags.insight.TagController;
import oracle.jdeveloper.jsp.tags.insight.TagInsightManager;
import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tag completion in a JSP page's editor, from the IDE start: the JSP insight add-in gives the code
 * editor of a project's JSP page its tag insight plugin; typing a trigger character asks the tag
 * controllers registered for JSP pages; the items matching the letters typed are offered and the
 * chosen one replaces them.
 */
class DelegatePluginTest
{
  /** Offers the JSTL core iteration tags while switched on. */
  private static final class CoreTags implements TagController
  {
    boolean on;

    public boolean handleEvent(Context context, WebTags webTags)
    {
      return on;
    }

    public TagItem[] getItems()
    {
      return new TagItem[] { new TagItem("forEach", "forEach", null),
                             new TagItem("forTokens", "forTokens", null),
                             new TagItem("out", "out", null) };
    }

    public void tagAdded(WebTag tag)
    {
    }

    public void showTagHelp(WebTag tag)
    {
    }
  }

  @Test
  void completesTagNameFromController(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    CoreTags tags = new CoreTags();
    TagInsightManager.getInstance().addTagController(tags, JspSourceNode.class);
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    Ide.setActiveProject(project);
    File page = new File(dir, "list.jsp");
    Files.writeString(page.toPath(), "");
    Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(page));
    assertTrue(node instanceof JspSourceNode, String.valueOf(node));

    CodeEditor editor = (CodeEditor) EditorManager.getEditorManager()
      .openEditorInFrame(CodeEditor.class, Context.newIdeContext(node));
    BasicEditorPane pane = editor.getFocusedEditorPane();
    DelegatePlugin plugin = null;
    for (PropertyChangeListener l : pane.getPropertyChangeListeners())
      if (l instanceof DelegatePlugin)
        plugin = (DelegatePlugin) l;
    Document document = pane.getDocument();

    // no controller handles the page: typing ':' opens nothing
    document.insertString(0, "<c:", null);
    pane.setCaretPosition(3);
    pane.fireCharacterTyped(2, ':');
    assertFalse(plugin.isInsightShowing());

    tags.on = true;
    pane.fireCharacterTyped(2, ':');
    TagInsightData data = (TagInsightData) plugin.getShownInsightData();
    document.insertString(3, "fo", null);
    pane.setCaretPosition(5);
    assertEquals(2, data.getMatchingDataCount());
    assertEquals("forEach", ((TagItem) data.getDefault()).getName());

    assertFalse(data.complete(data.getMatchingData()[1]));
    assertEquals("<c:forTokens", document.getText(0, document.getLength()));

    // a letter matching no item closes the list
    document.insertString(12, "x", null);
    pane.setCaretPosition(13);
    pane.fireCharacterTyped(12, 'x');
    assertNull(plugin.getShownInsightData());
    EditorManager.getEditorManager().closeEditor(editor);
  }
}
