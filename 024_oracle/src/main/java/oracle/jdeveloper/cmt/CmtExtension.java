package oracle.jdeveloper.cmt;

/**
 * A property-inspector extension that wants to know the component-model state of the property it
 * edits.
 */
public interface CmtExtension
{
  void setPropertyState(CmtPropertyState state);
}
