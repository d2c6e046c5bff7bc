/*
 * Presents a subcomponent's name as a String property to the property-editing framework. A single
 * object serves as property, setting and state: getProperty and getPropertySetting both return
 * this. Every value read (value, live value, text, source) comes from the subcomponent's current
 * name. Value setters do nothing, so edits must go through the FieldNameEditor returned by
 * getEditor. release drops the subcomponent and unlinks any attached editor.
 */
package oracle.jdevimpl.cmtimpl;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertyEditor;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdevimpl.propertyeditor.FieldNameEditor;

/**
 * A fake property state used to define the 'Field Name' property 
 * for a component.
 */
final class FieldNamePropertyState 
implements CmtPropertySetting, CmtProperty, CmtPropertyState {
  /**
   * Creates a new FieldNamePropertyState instance.
   */
  public FieldNamePropertyState(JbSubcomponent object) {
    // The subcomponent supplies every value; most getters handle it being null, and release sets
    // it to null.
    subcomponent = object;
  }
    
  /*
   * <code>CmtPropertyWrapper</code> and <code>CmtPropertyState</code>
   * implementation
   */

  /**
   * @see CmtPropertyWrapper#getComponent
   */
  public CmtComponent getComponent() {
    return subcomponent != null ? subcomponent.getComponent() : null;
  }

  /**
   * @see CmtPropertyWrapper#getName
   */
  public String getName() {
    return "<Aname>";
  }

  /**
   * @see CmtPropertyWrapper#setName
   */
  public void setName(String name) {
  }

  /**
   * @see CmtPropertyWrapper#getDisplayName
   */
  public String getDisplayName() {
    return Res.getString(Res.FieldNameDisplayName);
  }

  /**
   * @see CmtPropertyWrapper#getShortDescription
   */
  public String getShortDescription() {
    return Res.getString(Res.FieldNameShortDesc);
  }

  /**
   * @see CmtPropertyWrapper#isExpert
   */
  public boolean isExpert() {
    return false;
  }

  /**
   * @see CmtPropertyWrapper#isHidden
   */
  public boolean isHidden() {
    return false;
  }

  /**
   * @see CmtPropertyWrapper#getDescriptor
   */
  public PropertyDescriptor getDescriptor() {
    return null;
  }

  /**
   * @see CmtPropertyWrapper#getPropertyType
   */
  public Class getPropertyType() {
    return String.class;
  }
    
  /**
   * @see CmtPropertyWrapper#getType
   */
  public JavaType getType() {
    // Resolves String through the component's packages, so this JavaType matches the String.class
    // returned by getPropertyType; without a subcomponent it yields null.
    return subcomponent != null ? 
      subcomponent.getComponent().getComponents().getPackages().
      getClass("java.lang.String") : null;
  }

  /**
   * @see CmtPropertyWrapper#isReadable
   */
  public boolean isReadable() {
    return true;
  }

  /**
   * @see CmtPropertyWrapper#setReadable
   */
  public void setReadable(boolean r) {
  }

  /**
   * @see CmtPropertyWrapper#getReadMethod
   */
  public JavaMethod getReadMethod() {
    return null;
  }

  /**
   * @see CmtPropertyWrapper#getReadMethodName
   */
  public String getReadMethodName() {
    // Only the accessor name is reported; no JavaMethod is resolved, since getReadMethod returns
    // null.
    return "getName";   //NOI18N
  }

  /**
   * @see CmtPropertyWrapper#isWritable
   */
  public boolean isWritable() {
    // A subcomponent named "this" cannot be renamed; for example "jButton1" gives true and "this"
    // gives false. With no subcomponent the property counts as writable.
    return subcomponent != null ?
      !"this".equals(subcomponent.getName()) : true;   //NOI18N
  }

  /**
   * @see CmtPropertyWrapper#setWritable
   */
  public void setWritable(boolean w) {
  }

  /**
   * @see CmtPropertyWrapper#getWriteMethod
   */
  public JavaMethod getWriteMethod() {
    return null;
  }

  /**
   * @see CmtPropertyWrapper#getWriteMethodName
   */
  public String getWriteMethodName() {
    // Like the read side, only the name is given; getWriteMethod returns null.
    return "setName";   //NOI18N
  }

  /**
   * @see CmtPropertyWrapper#isEventRegistration
   */
  public boolean isEventRegistration() {
    return false;
  }

  /**
   * @see CmtPropertyWrapper#isBound
   */
  public boolean isBound() {
    return false;
  }

  /**
   * @see CmtPropertyWrapper#isConstrained
   */
  public boolean isConstrained() {
    return false;
  }

  /**
   * @see CmtPropertyWrapper#getEditor
   */
  public PropertyEditor getEditor() {
    // A fresh editor is built on each call; nothing is cached here.
    return new FieldNameEditor();
  }
  
  /*
   * <code>CmtPropertyState</code> extensions
   */

  /**
   * @see CmtPropertyState#getObject
   */
  public Object getObject() {
    // The owning subcomponent stands as the object that holds this property.
    return getSubcomponent();
  }

  /**
   * @see CmtPropertyState#getSubcomponent
   */
  public CmtSubcomponent getSubcomponent() {
    return subcomponent;
  }

  /**
   * @see CmtPropertyState#getProperty
   */
  public CmtProperty getProperty() {
    // This object is its own property, so the descriptive getters above serve as the property
    // metadata.
    return this;
  }

  /**
   * @see CmtPropertyState#isEvent
   */
  public boolean isEvent() {
    return false;
  }

  /**
   * @see CmtPropertyState#isEventSetting
   */
  public boolean isEventSetting() {
    return false;
  }

  /**
   * @see CmtPropertyState#getPropertySetting
   */
  public CmtPropertySetting getPropertySetting() {
    return this;
  }

  /**
   * @see CmtPropertyState#refresh
   */
  public void refresh(CmtPropertySetting setting) {
  }

  /*
   * <code>CmtPropertyValue</code> extensions.
   */

  public CmtMethodCall getMethodCall() {
    return null;
  }
  
  /*
   * <code>CmtPropertyState</code> property value accessors.
   */

  public Object getLiveValue() {
    // The live value and the stored value are the same thing: the subcomponent's current name.
    return getValue();
  }

  public Object getValue() {
    return subcomponent.getName();
  }

  /**
   * @see CmtPropertySetting#setValue
   */
  public void setValue(Object value) {
  }

  /**
   * Ignored, like setValue; the value always follows the subcomponent's name.
   */
  public void setDefaultValue(Object value) {
  }

  /**
   * @see CmtPropertyValue#getValueText
   */
  public String getValueText() {
    // Gives an empty string rather than null when there is no subcomponent.
    return subcomponent != null ? subcomponent.getName() : "";
  }

  /**
   * @see CmtPropertyValue#setValueText
   */
  public void setValueText(String str) {
    // Forwards to setValue, which does nothing, so setting text leaves the name unchanged.
    setValue(str);
  }

  /**
   * @see CmtPropertyValue#getValueSource
   */
  public String getValueSource() {
    // The source text is the bare name, identical to the value text.
    return subcomponent != null ? subcomponent.getName() : "";
  }

  /**
   * @see CmtPropertyValue#setValueSource
   */
  public void setValueSource(String src) {
  }

  /**
   * @see CmtPropertyValue#isDefault
   */
  public boolean isDefault() {
    // Never counts as a default, so the name is always treated as explicitly set.
    return false;
  }

  /**
   * @see CmtPropertyValue#reset
   */
  public void reset() {
  }

  /**
   * @see CmtPropertyValue#release
   */
  public void release() {
    subcomponent = null;
    // Passing null through editorAttached clears the current editor's link back to this state.
    editorAttached(null);
  }

  public void editorAttached(CmtPropertyEditor editor) {
    // The old editor is unlinked only when a different editor replaces it; attaching the same
    // editor again keeps its link.
    if (this.editor != null &&
         this.editor != editor) {
      this.editor.setPropertyState(null);
    }
    this.editor = editor;
  }

  /**
   * @see CmtPropertyValue#isReadOnly
   */
  public boolean isReadOnly() {
    // Read-only status follows the outer component's file: true when its URL is read-only on the
    // file system, and false when there is no file.
    JavaFile jfile = 
      subcomponent.getOuterComponent().getFile();
    return jfile != null ? 
      URLFileSystem.isReadOnly(jfile.getURL()) : false;
  }
  
  /**
   * @see CmtPropertyValue#isPseudoPropertyState
   */
  public boolean isPseudoPropertyState() {
    // Marks this as a pseudo state, which agrees with getDescriptor returning null.
    return true;
  }
  
  JbSubcomponent        subcomponent;
  CmtPropertyEditor     editor;
}
