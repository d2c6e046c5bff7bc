package oracle.jdeveloper.cmt;

/**
 * One component of a designed class in the component model: a field of the
 * class (or the class itself, "this") with the component it stands for.
 */
public interface CmtSubcomponent
{
}
