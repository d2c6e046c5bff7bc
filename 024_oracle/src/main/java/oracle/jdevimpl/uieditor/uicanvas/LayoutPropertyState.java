/*
 * Presents a ModelNode's layout to the property inspector as the property "layout" with getLayout
 * and setLayout as its method names, although no bean descriptor or JavaMethod stands behind it.
 * Reads go to the ModelNode: the live layout, the layout subcomponent and realLayoutState. Writes
 * go to setLayoutType. setValue also adds the library for the chosen layout type to the project,
 * and it clears the live container's layout when the value becomes the default or null under a
 * NullLayoutAssistant. At most one attached editor is tracked. release drops the ModelNode, so it
 * must be the last call.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.cmt.CmtComponent;
import oracle.jdeveloper.cmt.CmtComponents;
import oracle.jdeveloper.cmt.CmtMethodCall;
import oracle.jdeveloper.cmt.CmtPackages;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertyEditor;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdevimpl.uieditor.UIEditorAddin;
import oracle.jdevimpl.uieditor.UIEditorController;
import oracle.jdevimpl.uieditor.assistant.NullLayoutAssistant;

/** Pseudo property state for the layout property of a ModelNode.
 *  <p>
 *  It is edited with a LayoutManagerEditor and updates the layout
 *  type of the ModelNode it belongs to.
 */
final class LayoutPropertyState
  implements CmtPropertySetting, CmtProperty, CmtPropertyState
{
  /**
   * The ModelNode whose layout this state describes. It is set to null by release.
   */
  ModelNode modelNode;
  /**
   * The editor last passed to editorAttached. It is detached when another editor replaces it.
   */
  CmtPropertyEditor editor;

  LayoutPropertyState(ModelNode modelNode) {
    this.modelNode = modelNode;
  }

//=========================================================
//Interface Methods
  public CmtComponent getComponent(){
    CmtSubcomponent layout = this.modelNode.getLayout();
    return layout != null? layout.getComponent(): null;
  }

  public String getName(){
    return "layout";
  }

  public void setName(String name){
    ;
  }

  public String getDisplayName(){
    return Res.getString(Res.LayoutMgrDisplayName);
  }

  public String getShortDescription(){
    return Res.getString(Res.LayoutMgrShortDesc);
  }

  public boolean isExpert(){
    return false;
  }

  public boolean isHidden(){
    return false;
  }

  public PropertyDescriptor getDescriptor(){
    return null;
  }

  public Class getPropertyType(){
    try {
      // First loads the class named by getType through the project's packages. If that throws, for
      // example because getType returned null, it falls back to the class of the live layout, and
      // returns null if that fails too.
      return this.modelNode.model.manager.getPackages().loadClass(getType().getQualifiedName(), true);
    } catch (Exception e) {
      try {
        return getValue().getClass();
      } catch (Exception e2) {
        return null;
      }
    }
  }

  public JavaType getType(){
    CmtSubcomponent layout = this.modelNode.getLayout();
    // With a layout subcomponent, this is that subcomponent's component type. Without one, it is
    // the declared type java.awt.LayoutManager looked up in the model's packages.
    JavaClass jClass = layout != null? layout.getComponent().getType(): ((Model)this.modelNode.getCmtModel()).getComponents().getPackages().getClass("java.awt.LayoutManager");
    return jClass != null? jClass.getResolvedType(): null;
  }

  public boolean isReadable(){
    return true;
  }

  public void setReadable(boolean reqReadable){
    ;
  }

  public JavaMethod getReadMethod(){
    return null;
  }

  public String getReadMethodName(){
    return "getLayout";
  }

  public boolean isWritable(){
    return true;
  }

  public void setWritable(boolean reqWritable){
    ;
  }

  public JavaMethod getWriteMethod(){
    return null;
  }

  public String getWriteMethodName(){
    return "setLayout";
  }

  public boolean isEventRegistration(){
    return false;
  }

  public boolean isBound(){
    return false;
  }

  public boolean isConstrained(){
    return false;
  }

  public PropertyEditor getEditor(){
    // Each call returns a new editor, which is not kept here. An editor is only tracked once it is
    // passed to editorAttached.
    return new LayoutManagerEditor();
  }

  public Object getObject(){
    return getSubcomponent();
  }

  public CmtSubcomponent getSubcomponent(){
    return this.modelNode.subcomponent;
  }

  public CmtProperty getProperty(){
    return this;
  }

  public boolean isEvent(){
    return false;
  }

  public boolean isEventSetting(){
    return false;
  }

  public CmtPropertySetting getPropertySetting(){
    return this;
  }

  public void refresh(CmtPropertySetting ps){
    ;
  }

  public CmtMethodCall getMethodCall(){
    return null;
  }

  public Object getLiveValue(){
    return getValue();
  }

  public Object getValue(){
    return this.modelNode.getLiveLayout();
  }

  public void setValue(Object value) {
    try {
      Object oldValue = this.modelNode.getLiveLayout();

      //Compute the new type
      String layoutType = value.getClass().getName();
      // Value mapping: a String is the type name itself, including the "null" marker,
      // DEFAULT_LAYOUT maps to a null type, and any other object gives its class name. For
      // example, a BorderLayout instance gives "java.awt.BorderLayout".
      if (value instanceof String)
        layoutType = (String)value;
      else if (value == LayoutManagerEditor.DEFAULT_LAYOUT)
        layoutType = null;

      //Update project with new library
      if (layoutType != null && !layoutType.equals("null")) {
        // Only a real type name needs a library. The project is reached through outer component,
        // components, packages and project, and each step tolerates null. A fresh IDE context
        // carries the project to updateProjectProperties.
        CmtComponent outer = this.modelNode.getSubcomponent().getOuterComponent();
        CmtComponents cmtMgr = outer != null? outer.getComponents(): null;
        CmtPackages jotMgr = cmtMgr != null? cmtMgr.getPackages(): null;
        Project prj = jotMgr != null? jotMgr.getProject(): null;
        Context ctx = Context.newIdeContext();
        ctx.setProject(prj);
        UIEditorController.updateProjectProperties(ctx, UIEditorAddin.getLibraryForLayout(layoutType), null);
      }

      //Update the layout manager type (this ModelNode)
      this.modelNode.setLayoutType(layoutType);

      //Clear live container's layout
      if ((value == LayoutManagerEditor.DEFAULT_LAYOUT || value.equals("null"))
          && oldValue != null
          && this.modelNode.getLayoutAssistant() instanceof NullLayoutAssistant)
        this.modelNode.getSubcomponent().getAsContainer().setLayout(null);
    } catch (Exception e) {
      //Ignore
    }
  }

  public String getValueText() {
    CmtSubcomponent layout = this.modelNode.getLayout();
    if (layout != null) {
      // The short name of the layout subcomponent's type, so java.awt.FlowLayout shows as
      // FlowLayout. With no subcomponent, an existing setting in realLayoutState shows as "null";
      // otherwise the default-layout label is shown.
      String type = layout.getComponent().getType().getQualifiedName();
      return JotNames.getShortClassName(type);
    } else if (this.modelNode.realLayoutState != null
              && this.modelNode.realLayoutState.getPropertySetting() != null)
      return "null";
    else
      return LayoutManagerEditor.DEFAULT_LAYOUT.toString();
  }

  public void setValueText(String text) {
    // Text equal to the current value text is ignored. A null text skips this check and is still
    // passed on to setLayoutType.
    if (text != null && text.equals(getValueText()))
      return;

    this.modelNode.setLayoutType(text);
  }

  public String getValueSource(){
    CmtSubcomponent layout = this.modelNode.getLayout();
    // The layout subcomponent's name, which is empty when there is no layout subcomponent.
    return layout != null? layout.getName(): "";
  }

  public void setValueSource(String text){
    ;
  }

  public boolean isDefault(){
    return false;
  }

  public void setDefaultValue(Object defaultValue){
    ;
  }

  public void reset(){
  }

  public void release(){
    // Passing null to editorAttached clears the current editor's property state and forgets it.
    this.modelNode = null;
    editorAttached(null);
  }


  public void editorAttached(CmtPropertyEditor editor){
    // Only a previously attached editor that differs from the new one is detached, by clearing its
    // property state. Attaching the same editor again leaves it untouched.
    if (this.editor != null && this.editor != editor)
      this.editor.setPropertyState(null);
    this.editor = editor;
  }

  public boolean isPseudoPropertyState(){
    return true;
  }

  public boolean isReadOnly()
  {
    // The state is writable only when the outer component's file exists and its URL is not
    // read-only. A missing subcomponent, component or file counts as read-only.
    CmtSubcomponent sub = getSubcomponent();
    CmtComponent cmt = sub == null? null: sub.getOuterComponent();
    if (cmt != null) {
      JavaFile file = (SourceFile)cmt.getFile();
      if (file != null)
        return URLFileSystem.isReadOnly(file.getURL());
    }
    return true;
  }
}
