package oracle.dss.addins.editor.presentation;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;

import oracle.dss.addins.bibeans.JDevGraph;
import oracle.ide.net.URLFactory;

/** A graph document in its presentation editor, opened as a node by the tests and by the IDE start. */
public class SampleGraphEditor extends JPanel
{
  final SampleGraphNode node;
  final PresentationEditor editor;

  public SampleGraphEditor()
  {
    super(new BorderLayout());
    JDevGraph graph = new JDevGraph();
    graph.setTitle("Sales");
    node = new SampleGraphNode(graph, URLFactory.newFileURL(new File("sales.graph")));
    node.markDirty(false);
    editor = new PresentationEditor(node, new GraphToolbarFactory());
    add(editor, BorderLayout.CENTER);
  }
}
