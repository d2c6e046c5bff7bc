package oracle.jdeveloper.cmt;

/**
 * A property editor that wants the component-model state of the property it edits.
 */
public interface CmtPropertyEditor extends java.beans.PropertyEditor
{
  void setPropertyState(CmtPropertyState state);
}
