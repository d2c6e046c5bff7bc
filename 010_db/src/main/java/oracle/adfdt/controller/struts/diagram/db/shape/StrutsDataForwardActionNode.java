package oracle.adfdt.controller.struts.diagram.db.shape;

/**
 * The diagram node of a Struts data forward action (a data page): a data action that forwards to
 * its page.
 */
public class StrutsDataForwardActionNode extends StrutsDataActionNode
{
}
