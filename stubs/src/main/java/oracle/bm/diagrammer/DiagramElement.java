// Stand-in for the modeler framework's diagram element: anything drawn on a diagram.
package oracle.bm.diagrammer;

public interface DiagramElement
{
}
