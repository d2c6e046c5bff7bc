package oracle.jdeveloper.cmt;

/**
 * The state of one event of a component: its value is the name of the handler method, and it is
 * default while no handler is generated.
 */
public interface CmtEventState extends CmtPropertyState
{
}
