package oracle.jdeveloper.cmt;

/**
 * A property editor that wants the component-model state of the property it edits.
 */
public interface CmtPropertyEditor
{
  void setPropertyState(CmtPropertyState state);
}
