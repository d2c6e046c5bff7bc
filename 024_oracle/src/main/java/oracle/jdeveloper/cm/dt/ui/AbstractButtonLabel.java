/*
 * Adapts a Swing AbstractButton to LabeledItem by forwarding text and mnemonic reads and writes to
 * the wrapped button, with the mnemonic index taken from the button's displayed mnemonic index.
 */
package oracle.jdeveloper.cm.dt.ui;

import javax.swing.AbstractButton;

public class AbstractButtonLabel implements LabeledItem {

   private AbstractButton m_abstractButton;
   
   public AbstractButtonLabel( AbstractButton i_abstractButton ) {
      m_abstractButton = i_abstractButton;
   }
   
   public int getMnemonic() {
      return m_abstractButton.getMnemonic();
   }
   
   public int getMnemonicIndex() {
      return m_abstractButton.getDisplayedMnemonicIndex();
   }
 
   public String getText() {
      return m_abstractButton.getText();
   }
 
   public void setMnemonic( int i_mnemonic ) {
         m_abstractButton.setMnemonic( i_mnemonic );
   }

   public void setText( String i_labelText ) {
         m_abstractButton.setText( i_labelText );
   }
 
}
