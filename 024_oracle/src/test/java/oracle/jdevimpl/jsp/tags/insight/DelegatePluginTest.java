package oracle.jdevimpl.jsp.tags.insight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.jsp.tags.insight.TagController;
import oracle.jdeveloper.jsp.tags.insight.TagInsightManager;
import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdeveloper.model.JspSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tag completion in a JSP page's editor: typing a trigger character asks the tag controllers
 * registered for JSP pages; the items matching the letters typed are offered and the chosen one
 * replaces them. The plugin is the one the JSP insight add-in makes for a project's JSP page.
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
    CoreTags tags = new CoreTags();
    TagInsightManager.getInstance().addTagController(tags, JspSourceNode.class);
    JspSourceNode node = new JspSourceNode();
    node.setURL(URLFactory.newFileURL(new File(dir, "list.jsp")));
    CodeEditor editor = new CodeEditor(node);
    BasicEditorPane pane = editor.getFocusedEditorPane();
    BasicDocument document = new BasicDocument("list.jsp", TextBufferFactory.createArrayTextBuffer());
    pane.setDocument(document);
    // the JSP insight add-in gives a project's JSP page the tag insight plugin
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    List plugins = new JspInsightAddin().createPlugins(new Context(editor, null, project, node));
    assertEquals(1, plugins.size());
    DelegatePlugin plugin = (DelegatePlugin) plugins.get(0);
    plugin.install(pane);

    // no controller handles the page: typing ':' opens nothing
    document.insertString(0, "<c:", null);
    pane.setCaretPosition(3);
    plugin.characterTyped(pane, 2, ':');
    assertFalse(plugin.isInsightShowing());

    tags.on = true;
    plugin.characterTyped(pane, 2, ':');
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
    plugin.characterTyped(pane, 12, 'x');
    assertNull(plugin.getShownInsightData());
  }
}
