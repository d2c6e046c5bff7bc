package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.BorderLayout;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;

/**
 * The file page of the segment wizards (JSP segment, JSP tag file segment): the new file's name
 * and directory, kept in the file builder model the wizard put in the namespace. Leaving the page
 * refuses what the file page refuses (not a file name, a file that is there already: the builder
 * tells the user), then a place the builder refuses (a tag file segment outside WEB-INF/tags).
 */
public class NewFileTraversablePanel extends DefaultTraversablePanel
{
  private final FileBuilderPanel m_FilePanel = new FileBuilderPanel();

  public NewFileTraversablePanel()
  {
    setLayout(new BorderLayout());
    add(m_FilePanel, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext context)
  {
    m_FilePanel.initializeFromState(_getBuilder(context));
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    FileBuilderModel builder = _getBuilder(context);
    if (!m_FilePanel.validateAndWriteToState(builder))
      throw new TraversalException(null);
    SourceModel source = builder.getSourceModel();
    source.setURL(builder.validateNewFileURL(source.getURL()));
  }

  private static FileBuilderModel _getBuilder(TraversableContext context)
  {
    return (FileBuilderModel) context.get(NewJspTraversablePanel.FILE_BUILDER_MODEL_KEY);
  }
}
