package oracle.jdeveloper.cmt;

/**
 * One event of a component type: a method of a listener interface, seen as a property whose
 * value is the name of the handler the designer generates.
 */
public interface CmtEvent extends CmtProperty
{
  /** The listener set this event belongs to. */
  CmtEventSet getSet();
}
