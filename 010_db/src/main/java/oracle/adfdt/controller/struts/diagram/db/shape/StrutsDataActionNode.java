package oracle.adfdt.controller.struts.diagram.db.shape;

import oracle.bm.diagrammer.DiagramElement;

/**
 * The diagram node of a Struts data action.
 */
public class StrutsDataActionNode implements DiagramElement
{
}
