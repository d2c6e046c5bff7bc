/*
 * Lists a bean's fields in a master-detail panel and edits each one through a FieldDetailPanel.
 * onEntry gathers the EjbJar from the traversal context, takes the EjbEngine, derives the CMP
 * flags, rebuilds the detail area and loads the engine's fields, enabling Add only when the bean
 * is editable. delete removes a field through the engine and then keeps the engine's EjbJar in
 * _ejbJar, which onExitImpl scatters back for entity beans and then clears.
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.event.ActionListener;

import oracle.ide.dialogs.MessageDialog;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbFieldInfo;
import oracle.jdeveloper.ejb.EntityEngine;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

public class FieldPanel  extends MasterPanel implements ActionListener {
  private EjbJar  _ejbJar;
  private EjbEngine _ejbEngine;
  private boolean   _isCmp;
  private boolean   _isCmp20;
  
  
  public FieldPanel() {
    super("","f1_ejb_editor_fieldpanel_html");
  }

  public EjbJar getEjbJar() {
    return _ejbJar;
  }

  public void setEjbJar(EjbJar ejbJar) {
    this._ejbJar = ejbJar;
  }

  public EjbEngine getEjbEngine() {
    return _ejbEngine;
  }

  public boolean isCmp() {
    return _isCmp;
  }

  public boolean isCmp20() {
    return _isCmp20;
  }
  
  
 // TraversablePanel
  public void onEntry(TraversableContext tc) {
    EjbModuleEditor.gatherEjbJar(tc);
    _ejbEngine    = EjbModuleEditor.getEjbEngine(tc);
    // ejb type 2 is an entity bean
    boolean isEntity = _ejbEngine.getEjbType() == 2;
    // The cast runs only when isEntity is true, because && stops at false; the same guard covers
    // the cast on the next line, so _isCmp20 can be true only for a CMP entity bean.
    _isCmp       = isEntity && ((EntityEngine)_ejbEngine).isCmp();
    _isCmp20     = _isCmp && ((EntityEngine)_ejbEngine).isCmp20();
    
    
    removeDetailPanel();  // clear old stuff
    addDetailPanel(0, 0);
    updateUI();
    setDataList(_ejbEngine.getFields());
    enabledAddButton(_ejbEngine.getBeanEngine().isEditable());
  }
  
  
  protected void onExitImpl(TraversableContext tc) throws TraversalException {
    // Clearing _ejbJar after the scatter means a later exit scatters again only if another delete
    // or setEjbJar has set it.
    if(_ejbJar != null && _ejbEngine.getEjbType() == 2){
      EjbModuleEditor.scatterEjbJar(_ejbJar, tc);
      _ejbJar = null;
    }
  }
  

  protected DetailPanel newDetailPanel(boolean isForDialog) {
    return new FieldDetailPanel(this, isForDialog);
  }
  
  protected Comparable[] newDataList(int size) {
    return new EjbFieldInfo[size];
  }
  
  
  protected void readSelected() {
    super.readSelected();
    EjbFieldInfo ejbFieldInfo = (EjbFieldInfo) getSelectedMasterValue();
    if(ejbFieldInfo != null && ejbFieldInfo.isCmrField()){
      // CMR fields can't be deleted from this panel
      enabledDeleteButton(false);
    }
  }
  
  
  protected void delete() {
    try{
      _ejbEngine.removeField((EjbFieldInfo) curData);
    }
    catch (Exception ex){
      // If the engine refuses the removal, the error is shown and the early return skips
      // super.delete(), so the row stays in the list and _ejbJar is left as it was.
      MessageDialog.error(this, ex.getMessage(), EJBArb.getString(655), null);
      return;
    }
    super.delete();
    _ejbJar = _ejbEngine.getEjbJar();
  }

}
