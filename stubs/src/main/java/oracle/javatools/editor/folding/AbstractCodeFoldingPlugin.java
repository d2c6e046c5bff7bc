// Stand-in for the IDE's code editor folding: the editor plug-in base that gives a pane its folding margin and model and forwards the pane's edits to the provider.
package oracle.javatools.editor.folding;

import java.beans.PropertyChangeEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

public abstract class AbstractCodeFoldingPlugin implements EditorPlugin
{
  /** The pane property that holds the folding margin. */
  public static final String PROPERTY_MARGIN = "code-folding-margin";

  private BasicEditorPane editorPane;
  private CodeFoldingProvider provider;
  private CodeFoldingMargin margin;

  private final DocumentListener listener = new DocumentListener()
  {
    public void insertUpdate(DocumentEvent e)
    {
      if (getModel() != null)
        provider.insertUpdate(getModel(), e.getOffset(), e.getLength());
    }

    public void removeUpdate(DocumentEvent e)
    {
      if (getModel() != null)
        provider.removeUpdate(getModel(), e.getOffset(), e.getLength());
    }

    public void changedUpdate(DocumentEvent e)
    {
    }
  };

  protected abstract CodeFoldingProvider createProvider();

  public void install(BasicEditorPane editor)
  {
    attach(editor);
  }

  public void deinstall(BasicEditorPane editor)
  {
    detach(editor);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
  }

  protected void attach(BasicEditorPane editorPane)
  {
    this.editorPane = editorPane;
    provider = createProvider();
    margin = new CodeFoldingMargin(null);
    margin.attach(editorPane, provider);
    editorPane.putProperty(PROPERTY_MARGIN, margin);
    margin.setModel(provider.createModel(editorPane));
    editorPane.getDocument().addDocumentListener(listener);
  }

  protected void detach(BasicEditorPane editorPane)
  {
    editorPane.getDocument().removeDocumentListener(listener);
    editorPane.putProperty(PROPERTY_MARGIN, null);
    this.editorPane = null;
    margin = null;
  }

  /** The pane the plug-in is installed in, or null once detached. */
  public BasicEditorPane getEditorPane()
  {
    return editorPane;
  }

  public CodeFoldingMargin getMargin()
  {
    return margin;
  }

  public CodeFoldingModel getModel()
  {
    return margin != null ? margin.getModel() : null;
  }
}
