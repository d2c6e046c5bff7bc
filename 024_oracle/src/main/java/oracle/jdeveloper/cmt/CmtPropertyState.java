package oracle.jdeveloper.cmt;

/**
 * The state of one property of a component in the component model (its value and where the value
 * comes from), handed to the inspector's extensions.
 */
public interface CmtPropertyState
{
}
