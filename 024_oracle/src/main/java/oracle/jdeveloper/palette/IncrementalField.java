/*
 * Spinner-like panel: a text field with increase and decrease buttons stacked beside it, starting
 * at the constructor's index. Each button press first repairs the field (blank text or digits too
 * large for an int go back to the starting index, other non-numeric text reads as 1). It then
 * steps the number up or down, never below 0, and passes the new number to every registered
 * IncrementFieldListener. Typing into the text field notifies no listener until a button is
 * pressed.
 */
package oracle.jdeveloper.palette;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public final class IncrementalField extends JPanel 
  implements ActionListener {
  
  private JTextField _numberFld;
  private GridBagLayout gridBagLayout1;
  private ArrayList _listeners;
  private JButton _increaseBtn;
  private JButton _decreaseBtn;
  
  /**
   * Starting number, shown at construction and restored when the field is blank or its digits do
   * not fit an int.
   */
  private int _index;
  
  void initFields() {
    _numberFld = new JTextField();
    gridBagLayout1 = new GridBagLayout();
    _listeners = new ArrayList();
    _increaseBtn = new JButton(".");
    _decreaseBtn = new JButton( ".");
    _index = 1;
  }
  
  /**
   * initFields must run first because jbInit uses the components it creates; its default _index of
   * 1 is replaced by the argument before jbInit writes the field text.
   */
  public IncrementalField(int index) {
    initFields();
    _index = index;
    try {
        jbInit();
    } catch (Exception e) {
        e.printStackTrace();
    }
  }
  
  private void jbInit() throws Exception  {
    _increaseBtn = decorate(_increaseBtn);
    _decreaseBtn = decorate(_decreaseBtn);
    setLayout(gridBagLayout1);
    // The text field spans both rows of column 0, with increase in row 0 and decrease in row 1 of
    // column 1; the negative internal padding shrinks the buttons below their preferred size.
    add(_decreaseBtn, 
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), -2, -12));
    add(_increaseBtn, 
        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), -2, -12));
    add(_numberFld, 
        new GridBagConstraints(0, 0, 1, 2, 1.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    
    _numberFld.setText(_index+"");
    _increaseBtn.addActionListener(this);
    _decreaseBtn.addActionListener(this);
    
  }
  
  public void actionPerformed(ActionEvent e) {
    if ((getValue().length() == 0)) {
      _numberFld.setText(_index+"");
    }
    // A digit string outside the int range is also refilled with the starting index.
    try {
      Integer.parseInt(getValue());
    } catch (NumberFormatException nfe) {
      _numberFld.setText(_index+"");
    }
    if(e.getSource() == _increaseBtn) {
      int no =  Integer.valueOf(getValue());
      no++;
      _numberFld.setText(no + "");
    } else {
      int no = Integer.valueOf(getValue());
      no--;
      if(no <0) {
        no = 0;
      }
      _numberFld.setText(no + "");
    }
    
    Iterator iter = _listeners.iterator();
    
    while (iter.hasNext()) {
      IncrementFieldListener listener = (IncrementFieldListener) iter.next();
      listener.valueChanged(Integer.valueOf(getValue()));
    }
  }
  
  /**
   * Returns the trimmed text only when every character is a digit; a minus sign or a letter yields
   * "1", so "-3" or "abc" is read as 1 and pressing increase shows 2. Blank text comes back as an
   * empty string.
   */
  public String getValue() {
    String v = _numberFld.getText().trim();
    for(int i = 0; i < v.length(); i++) {
      char c = v.charAt(i);
      if(!Character.isDigit(c)) {
        return "1";
      }
    }
    return _numberFld.getText().trim();
  }
  
  public JButton decorate(JButton button) {
    button.setRolloverEnabled(true);
    button.setBorderPainted(true);
    button.setVerticalTextPosition(SwingConstants.CENTER);
    button.setHorizontalAlignment(SwingConstants.CENTER);
    button.setMargin(new Insets(0, 0, 0, 0));
    return button;
  }
  
  public void addIncrementFieldListener(IncrementFieldListener  listener) {
    _listeners.add(listener);
  }
  
  public void removeIncrementFieldListener(IncrementFieldListener listener) {
     _listeners.remove(listener);
  }
  
  public final JTextField getTextComponent() {
    return _numberFld;
  }
  
}
