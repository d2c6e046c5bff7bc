package oracle.jdevimpl.webapp.html.wizards.panels;

import java.awt.BorderLayout;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;

/**
 * The "HTML File" page of the HTML wizard: the new file's name and directory, kept in the wizard's
 * file builder model. A name that is not a file name, or a file that is there already, is refused
 * (the builder tells the user why) and the wizard stays on the page.
 */
public class NewHtmlTraversablePanel1 extends DefaultTraversablePanel
{
  private final FileBuilderPanel m_FilePanel = new FileBuilderPanel();

  public NewHtmlTraversablePanel1()
  {
    setLayout(new BorderLayout());
    add(m_FilePanel, BorderLayout.NORTH);
  }

  public void onEntry(TraversableContext context)
  {
    m_FilePanel.initializeFromState(getModel(context));
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    if (!m_FilePanel.validateAndWriteToState(getModel(context)))
      throw new TraversalException(null);
  }

  private static FileBuilderModel getModel(TraversableContext context)
  {
    return (FileBuilderModel) context.get("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY");
  }
}
