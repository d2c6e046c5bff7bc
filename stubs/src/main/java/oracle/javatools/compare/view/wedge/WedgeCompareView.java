// Stand-in for the compare library's merge view: first and second side, the merge result between them; a side is taken for a difference (the wedge's arrow) through its listeners' commands.
package oracle.javatools.compare.view.wedge;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.editor.BasicDocument;

public class WedgeCompareView implements CompareView
{
  private static final ContributorKind[] KINDS =
    { ContributorKind.FIRST, ContributorKind.ANCESTOR, ContributorKind.SECOND };

  private TextCompareModel model;
  private final JPanel panel = new JPanel(new GridLayout(1, 3));
  private final Map<ContributorKind, Document> documents = new HashMap<ContributorKind, Document>();
  private final Map<ContributorKind, List<WedgeEditListener>> listeners =
    new HashMap<ContributorKind, List<WedgeEditListener>>();

  public WedgeCompareView(TextCompareModel model)
  {
    setModel(model);
  }

  public CompareModel getModel()
  {
    return model;
  }

  public Component getComponent()
  {
    return panel;
  }

  public void setModel(CompareModel model)
  {
    this.model = (TextCompareModel) model;
    documents.clear();
    panel.removeAll();
    for (ContributorKind kind : KINDS)
    {
      TextBuffer buffer = ((TextCompareContributor) this.model.getContributor(kind)).getTextBuffer();
      BasicDocument doc = new BasicDocument(kind.toString(), buffer); // S5-H5: it starts with the buffer's text
      documents.put(kind, doc);
      JTextArea area = new JTextArea(doc);
      area.setEditable(kind == ContributorKind.ANCESTOR);
      panel.add(new JScrollPane(area));
    }
  }

  /** The document showing the contributor of that kind (the ancestor's shows the merge result). */
  public Document getDocument(ContributorKind kind)
  {
    return documents.get(kind);
  }

  public synchronized void addWedgeEditListener(ContributorKind kind, WedgeEditListener l)
  {
    listeners.computeIfAbsent(kind, k -> new ArrayList<WedgeEditListener>()).add(l);
  }

  public synchronized void removeWedgeEditListener(ContributorKind kind, WedgeEditListener l)
  {
    List<WedgeEditListener> list = listeners.get(kind);
    if (list != null)
      list.remove(l);
  }

  /**
   * The user takes side (FIRST or SECOND) for difference index of the result: the listeners of the
   * result run the edit; with none the view does it itself.
   */
  public void acceptDifference(int index, ContributorKind side)
  {
    WedgeEditEvent event = new WedgeEditEvent(this, index, side);
    List<WedgeEditListener> list;
    synchronized (this)
    {
      list = new ArrayList<WedgeEditListener>(listeners.getOrDefault(ContributorKind.ANCESTOR,
                                                                       new ArrayList<WedgeEditListener>()));
    }
    if (list.isEmpty())
      new DefaultWedgeEditCommand(event).doit();
    for (WedgeEditListener l : list)
      l.wedgeEditHappened(event);
  }
}
