package oracle.jdeveloper.cmt;

/**
 * The state of one property of a component in the component model (its value and where the value
 * comes from), handed to the inspector's extensions.
 */
public interface CmtPropertyState
{
  /** The property this is the state of. */
  CmtProperty getProperty();

  /** The subcomponent the property belongs to. */
  CmtSubcomponent getSubcomponent();

  /** The setting that gives the value in the init method, or null when the value is the default. */
  CmtPropertySetting getPropertySetting();

  /** The property's value on the live instance. */
  Object getLiveValue();

  Object getValue();

  /** Sets the value on the live instance and writes its setting into the init method. */
  void setValue(Object value);

  /** The value as the property's editor shows it. */
  String getValueText();

  /** Sets the value from the editor's text, live and in the init method. */
  void setValueText(String text);

  /** The value's source text (the setting's argument, or the editor's Java initialization string). */
  String getValueSource();

  /** Writes the given source text as the value's setting in the init method. */
  void setValueSource(String source);

  /** True when the init method sets no value for the property. */
  boolean isDefault();

  /** Removes the setting, so the property goes back to its default. */
  void reset();

  boolean isReadOnly();

  /** Reads the value again after the given setting changed (null: after the source changed). */
  void refresh(CmtPropertySetting setting);

  /** An editor starts editing this property. */
  void editorAttached(CmtPropertyEditor editor);

  /** Drops what the state holds; it is not used after this. */
  void release();
}
