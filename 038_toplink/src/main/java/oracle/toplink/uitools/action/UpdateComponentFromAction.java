/*
 * Copies an Action's state onto a Swing component in widening steps. The Component level sets
 * enabled state, visibility and name, and the JComponent level sets the tooltip. The
 * AbstractButton level sets text, mnemonic and selection, and the IToolBarButton level sets
 * accelerator, mode, icon size, flat style and icon. Each step passes on to the next only when the
 * component is also of the narrower type. Callers reach it through the static update method on one
 * shared instance.
 */
package oracle.toplink.uitools.action;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.KeyStroke;

import oracle.toplink.uitools.IconResource;
import oracle.toplink.uitools.toolbar.IToolBarButton;

/*
 * A helper class used to change the properties of 
 * javax.swing components from its associated Action.
 */
public class UpdateComponentFromAction {
    
  /*
   * The instance of this singleton. 
   */
  private static final UpdateComponentFromAction INSTANCE = new UpdateComponentFromAction();

  /**
   * A null action leaves the component untouched. Enabled state is always copied, while the
   * visible flag and name are copied only when the action holds them. Each value is cast to its
   * setter's type, so a value of another type under that key throws ClassCastException.
   */
  protected void changeComponentProperty(Action action, Component component) {
    if (action == null) {
      return;
    }
    component.setEnabled(action.isEnabled());
    Boolean visible = (Boolean)action.getValue("visible");
    if (visible != null) {
      component.setVisible(visible.booleanValue());
    }
    String name = (String)action.getValue(Action.NAME);
    if (name != null) {
      component.setName(name);
    }
    if (component instanceof JComponent) {
      changeJComponentProperty(action, (JComponent)component);
    }
  }

  protected void changeJComponentProperty(Action action, JComponent component) {
    // Unlike the other values, the tooltip is set even when it is absent, so a null description
    // clears any earlier tooltip.
    String tip = (String)action.getValue(Action.SHORT_DESCRIPTION);
    component.setToolTipText(tip);
    if (component instanceof AbstractButton) {
      changeAbstractButtonProperty(action, (AbstractButton)component);
    }
  }

  protected void changeAbstractButtonProperty(Action action, AbstractButton button) {
    String text = (String)action.getValue("text");
    if (text != null) {
      button.setText(text);
    }

    Integer mnemonic = (Integer)action.getValue("mnemonic");
    if (mnemonic != null) {
      button.setMnemonic(mnemonic.intValue());
    }
    Integer mnemonicIndex = (Integer)action.getValue("mnemonicIndex");
    if (mnemonicIndex != null) {
      button.setDisplayedMnemonicIndex(mnemonicIndex);
    }
    Boolean selected = (Boolean)action.getValue("selected");
    if (selected != null) {
      button.setSelected(selected);
    }
    
    if (button instanceof IToolBarButton) {
      changeToolBarAbstractButtonProperty(action, (IToolBarButton)button);
    }
  }

  protected void changeToolBarAbstractButtonProperty(Action action, IToolBarButton button) {
    // Swing's JMenu does not support accelerators, so a button that is a JMenu skips this value.
    if (!(button instanceof JMenu)) {
      KeyStroke accelerator = (KeyStroke)action.getValue("accelerator");
      if (accelerator != null) {
        button.setAccelerator(accelerator);
      }
    }
    Integer mode = (Integer)action.getValue("buttonMode");
    if (mode != null) {
      button.setButtonMode(mode);
    }
    Boolean smallIcon = (Boolean)action.getValue("smallIcon");
    if (smallIcon != null) {
      button.setSmallIcon(smallIcon);
    }
    Boolean teMode = (Boolean)action.getValue("flatButton");
    if (teMode != null) {
      button.setFlatButton(teMode);
    }
    IconResource res = (IconResource)action.getValue("iconResource");
    if (res != null) {
      button.setIconResource(res);
    }
  }
  
  protected static UpdateComponentFromAction instance() {
    return INSTANCE;
  }
  
  public static void update(Component component, Action action) {
    instance().changeComponentProperty(action, component);
  }
}
