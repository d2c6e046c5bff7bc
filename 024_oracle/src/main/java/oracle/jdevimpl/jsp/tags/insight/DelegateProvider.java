package oracle.jdevimpl.jsp.tags.insight;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;
import oracle.jdeveloper.jsp.tags.insight.TagController;
import oracle.jdeveloper.jsp.tags.insight.TagInsightManager;
import oracle.jdeveloper.jsp.tags.insight.WebTagManager;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdevimpl.webapp.model.content.ContentBuilder;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspDocument;
import oracle.jdevimpl.webapp.parser.ParserConstants;
import oracle.jdevimpl.webapp.parser.SAXParser;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

/**
 * The tag insight of a page's editor pane. It hands the page's tags to the tag controllers
 * registered with TagInsightManager (those for the node's class first, then those for every
 * node); the first controller that handles them gives the items offered.
 */
public class DelegateProvider
  extends TagInsight
{
  private final Context _ideContext;
  private final DelegatePlugin _triggers;

  public DelegateProvider(Context ideContext, BasicEditorPane editorPane)
  {
    super(editorPane);
    _ideContext = ideContext;
    _triggers = new DelegatePlugin(ideContext);
  }

  public boolean isInsightTriggerChar(char ch)
  {
    return _triggers.isInsightTriggerChar(ch);
  }

  public InsightData getInsightData(BasicEditorPane editorPane)
  {
    WebTags webTags = getWebTags();
    TagInsightManager manager = TagInsightManager.getInstance();
    List controllers = new ArrayList();
    Node node = _ideContext.getNode();
    if (node != null)
    {
      for (Iterator it = manager.getTagControllers(node); it.hasNext(); )
      {
        controllers.add(it.next());
      }
    }
    controllers.addAll(manager.getTagControllerList());

    for (Iterator it = controllers.iterator(); it.hasNext(); )
    {
      TagController controller = (TagController) it.next();
      if (controller.handleEvent(_ideContext, webTags))
      {
        TagItem[] items = controller.getItems();
        if (items != null && items.length > 0)
        {
          TagInsightData data = new TagInsightData(items);
          data.setWebTags(webTags);
          data.setTagInsightManager(this);
          return data;
        }
      }
    }
    return null;
  }

  /**
   * Keeps the list while some item still matches what is typed; otherwise the insight closes.
   */
  public InsightData updateInsightData(BasicEditorPane editorPane, InsightData lastData)
  {
    if (lastData instanceof TagInsightData &&
        ((TagInsightData) lastData).getMatchingDataCount() > 0)
    {
      return lastData;
    }
    return null;
  }

  /** The tags of the page's web document, built from the editor's text as the editor asks. */
  private WebTags getWebTags()
  {
    final DocumentInfo info = DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(_ideContext);
    if (info == null)
    {
      return new WebTags();
    }
    final String text = getEditorPane().getText();
    info.setDocumentStale(() -> info.setDocument(buildDocument(text)));
    return new WebTagManager(_ideContext).getWebTags();
  }

  /** The page's web document: its text read as a JSP page (taglib prefixes bound to their URIs). */
  private static ODocument buildDocument(String text)
  {
    JspDocument document = new JspDocument(
      NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.NAMESPACE_JSP1_0_URI));
    ContentBuilder builder = new ContentBuilder(document, document);
    SAXParser parser = new SAXParser(ParserConstants.JSP_12_PARSER_MODE, ParserConstants.NO_VALIDATION_MODE, builder);
    builder.setParser(parser);
    parser.showWarnings(false);
    try
    {
      parser.parse(new StringReader(text));
    }
    catch (Exception e)
    {
      // the tags read before the fault stand
    }
    return document;
  }
}
