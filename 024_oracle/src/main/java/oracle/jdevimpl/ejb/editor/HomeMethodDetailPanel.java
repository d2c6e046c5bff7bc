/*
 * Edits one home method of a bean, either for a MethodPanel or stand-alone with an EjbEngine. The
 * home and local-home check boxes exist only when includeLocalProps() holds, and their state is
 * packed into an int class mask: getClassMask builds it, setClassMask reads it back, and
 * getSpecMethodThrown builds a similar mask to derive the thrown set. Ticking a box runs
 * EjbModuleEditor.addComponentInterfaces before the spec and descriptor properties are refreshed,
 * and commit accepts only names starting with "ejbHome".
 */
package oracle.jdevimpl.ejb.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Set;

import javax.swing.JCheckBox;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.resource.EJBArb;

public class HomeMethodDetailPanel  extends MethodDetailPanel 
                      implements EjbConstants, ActionListener{
  
  protected JCheckBox   chLocalHome;
  protected JCheckBox   chHome;
  
  public HomeMethodDetailPanel(EjbEngine ejbEngine, boolean isForDialog) {
    super(isForDialog, "f1_ejb_editor_homemethoddetails_html", ejbEngine);
  }
  
  HomeMethodDetailPanel(boolean isForDialog, MethodPanel methodPanel) {
    super(isForDialog, "f1_ejb_editor_homemethoddetails_html", methodPanel);
  }
  
  
  // MethodDetailPanel methods
  protected void addInterfaceControls(){
    // Without local props both check box fields stay null, and every later use of them tests for
    // null or compares by equals.
    if(includeLocalProps()){
      chHome = addCheckBox(EJBArb.getString(734));
      chHome.addActionListener(this);
      chLocalHome = addCheckBox(EJBArb.getString(735));
      chLocalHome.addActionListener(this);
    }
  }
  
  protected int getDefaultClassMask(){
    int classMask = 0;
    EjbEngine ejbEngine = _ejbEngine;
    if(ejbEngine != null){
      if(ejbEngine.isLocal())
        classMask |= 0x10;
      if(ejbEngine.isRemote())
        classMask |= 4;
    }
    // Bit 1 is always set; an engine that is both local and remote gives 1|0x10|4 = 21, and a null
    // engine gives 1.
    return 1 | classMask;
  }
  
  protected int getClassMask(){
    // classMask specifies the set of default interfaces that the
    // descriptor property pertains to.
    int classMask = 0;
    // With neither box present the engine-based default mask is used; otherwise the += steps add
    // each bit at most once, so EJB 2.x with both boxes ticked gives (16+4)|1 = 21, EJB 1.x gives
    // 5 and a message-driven bean gives 1.
    if(!_isMessageDriven){
      if(_isEjb2x){
        if (chLocalHome == null && chHome == null)
          return getDefaultClassMask();
        if (chLocalHome != null && chLocalHome.isSelected() )
          classMask += 16;
        if (chHome != null && chHome.isSelected() )
          classMask += 4;
      }
      else{
          classMask = 4;
      }
    }
    
    return classMask | 1;
  }
  
  protected void setClassMask(int classMask){
    // A mask of 21 ticks both boxes, 5 ticks only home and 1 clears both; a box that does not
    // exist is skipped.
    if(chLocalHome != null)
      chLocalHome.setSelected((classMask & 0x10) > 0);
    if(chHome != null)
      chHome.setSelected((classMask & 4) > 0);
  }
  
  
  protected String getSpecMethodName(){
    return EjbUtils.beanToHomeMethodName(_ejbMethodInfo.name);
  }
  
  protected Set getSpecMethodThrown(){
    int classMask = 0;
    if(includeLocalProps()){
      // Unlike getClassMask no 1 bit is added here, so with local props but no box ticked the mask
      // passed on is 0.
      classMask = chLocalHome != null && chLocalHome.isSelected() ? 16 : 0;
      classMask |= chHome != null && chHome.isSelected() ? 4 : 0;
    }
    else{
      classMask = 4;
    }
    
    return EjbUtils.beanToHomeMethodThrown(classMask, _ejbMethodInfo);
  }
  
  public void load(Object data){
    super.load(data);
    // A null data primes a new method with the name "ejbHome" and a String return type; for
    // existing data the 1 bit is ORed into the passed EjbMethodInfo itself, after super.load has
    // run.
    if(data == null){
      tfName.setText("ejbHome");
      setReturnType("java.lang.String");
    }
    else{
      EjbMethodInfo emi = (EjbMethodInfo)data;
      emi.setClassMask(emi.getClassMask() | 1);
    }
    
    updateSpec();
    enableDescriptorProps(chHome != null && chHome.isSelected(), 
                          chLocalHome != null && chLocalHome.isSelected(),
                          chHome != null && chHome.isSelected() );
  }
  
  protected String getDialogTitle(){
    return EJBArb.getString(736);
  }
  
  
  // BaseDetailPanel methods
  protected boolean shouldEnableOK() {
    return super.shouldEnableOK();
  }

  public Object commit(Object data) throws TraversalException {
    // For example "ejbHomeCount" passes, while "countAll" throws a TraversalException formatted
    // from the name and "Home", and super.commit is not reached.
    if(!tfName.getText().startsWith("ejbHome"))
      throw new TraversalException(EJBArb.format(717,
                                                 tfName.getText(),"Home"));
    
    return super.commit(data);
  }
  
  
   // ActionListener  methods
  public void actionPerformed(ActionEvent e) {
    Object src = e.getSource();
    // selection stays -1 when a box is unticked; when one is ticked, the second isSelected test
    // keeps it at -1 if the box is no longer ticked after addComponentInterfaces.
    int selection = -1;
    
    if(src.equals(chLocalHome)){
      if(chLocalHome.isSelected()){
        EjbModuleEditor.addComponentInterfaces(_ejbEngine, chLocalHome, 8);    
        if(chLocalHome.isSelected()) selection = 8;
      }
    }
    else if(src.equals(chHome)){
      if(chHome.isSelected()){
        EjbModuleEditor.addComponentInterfaces(_ejbEngine, chHome, 2);
        if(chHome.isSelected()) selection = 2;
      }
    }
    
    updateSpec();
    enableDescriptorProps(chHome != null && chHome.isSelected(), 
                          chLocalHome != null && chLocalHome.isSelected(),
                          false,
                          selection);
  }
  
}
