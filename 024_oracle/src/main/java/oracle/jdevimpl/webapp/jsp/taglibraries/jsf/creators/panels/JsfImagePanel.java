package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import javax.swing.JButton;
import javax.swing.JComponent;

import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.el.ELArb;
import oracle.jdeveloper.el.ELTextFieldPicker;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.palette.wizard.ImagePanel;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

/** 
 * The ImagePanel as a wizard panel for creating a Jsf image.
 */
public class JsfImagePanel extends ImagePanel
{

   private ELTextFieldPicker _welPicker;
   private ELTextFieldPicker _helPicker;
   private JButton _wbindBtn;
   private JButton _hbindBtn;
   
   /** 
    * Constructs the panel.
    */
   public JsfImagePanel(Context context)
   {
      super(context);
   }

   /** 
    * Get the width input field as an EL picker.
    * @return the width text field
    */
   @Override
   protected JComponent getWidthField()
   {
      // The bind button getter below uses this picker as its listener. Because of that,
      // getWidthField must run first, or the button is given a null listener and does nothing.
      _welPicker = new ELTextFieldPicker(getContext(), null, ELType.JSF);
      _welPicker.setEditable(true);
      return _welPicker;
   }

   /** 
    * Get the width bind button, which opens the width EL picker.
    * @return the JButton instance of the bind button
    */
   @Override
   protected JComponent getWidthFieldBindButton()
   {    
      // A new button is made on each call, and the width picker handles its clicks.
      _wbindBtn = new JButton();
      ResourceUtils.resButton(_wbindBtn, JsfArb.getString(JsfArb.DT_BIND_BUTTON_LBL));
      _wbindBtn.setToolTipText(ELArb.getString(ELArb.BIND_LBL_TOOLTIP));
      _wbindBtn.addActionListener(_welPicker);
      return _wbindBtn;
    }

   /** 
    * Get the height input field as an EL picker.
    * @return the height text field
    */
   @Override
   protected JComponent getHeightField()
   {
      // This picker must exist before getHeightFieldBindButton runs, for the same reason as the
      // width picker.
      _helPicker = new ELTextFieldPicker(getContext(), null, ELType.JSF);      
      _helPicker.setEditable(true);
      return _helPicker;
   }

   /** 
    * Get the height bind button, which opens the height EL picker.
    * @return the JButton instance of the bind button
    */
   @Override
   protected JComponent getHeightFieldBindButton()
   {
      _hbindBtn = new JButton();
      ResourceUtils.resButton(_hbindBtn, JsfArb.getString(JsfArb.DT_BIND_BUTTON_LBL));
      _hbindBtn.setToolTipText(ELArb.getString(ELArb.BIND_LBL_TOOLTIP));
      _hbindBtn.addActionListener(_helPicker);
      return _hbindBtn;
   }
   
   /** 
    * Sets the height number.
    * @param height the new height
    */
   public void setHeightNo(String height)
   {
      // The height and width accessors are valid only after the base panel has built the fields;
      // before that the pickers are null.
      _helPicker.setText(height);
   }

   /** 
    * Sets the width number.
    * @param width the new width
    */
   public void setWidthNo(String width)
   {
      _welPicker.setText(width);
   }

   /** 
    * returns the height number
    * @return the height number
    */
   public String getHeightNo()
   {
      return _helPicker.getText();
   }

   /** 
    * returns the width number
    * @return the width number
    */
   public String getWidthNo()
   {
      return _welPicker.getText();
   }
   
   /** 
    * Overrides the default behavior so that no relativization is done.
    * @return false
    */
   @Override
   protected boolean useHtmlRelativization()
   {
      // Image paths are kept as entered rather than made relative.
      return false;
   }
}
