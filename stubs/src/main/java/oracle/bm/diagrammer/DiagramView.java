// Stand-in for the modeler framework's view of one diagram.
package oracle.bm.diagrammer;

public class DiagramView
{
  private final Diagram diagram;

  public DiagramView(Diagram diagram)
  {
    this.diagram = diagram;
  }

  public Diagram getDiagram()
  {
    return diagram;
  }
}
