/*
 * Gives every button of a ButtonGroup arrow-key navigation: Up and Left select the previous
 * button, Down and Right the next, wrapping at both ends. attach copies the group's buttons into
 * one array shared by two actions, one per direction, and registers them in each button's focused
 * input map and action map, so buttons added to the group later are left out. On a key press the
 * action finds the selected button, steps by its direction, selects the target and moves focus to
 * it.
 */
package oracle.jdevimpl.refactoring.util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 *<b>Action for radio button selection by keyboard.</b><br>
 */
public class RadioKeyController extends AbstractAction
{
    /**
     * Plain arrow keys with no modifier held; Up and Left are bound to one action, Down and Right
     * to the other.
     */
    private static final KeyStroke
        KEY_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP,0);
    private static final KeyStroke
        KEY_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT,0);
    private static final KeyStroke
        KEY_DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0);
    private static final KeyStroke
        KEY_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,0);
    

    /** 
     * Moves the radio button selection.<br>
     */
    public void actionPerformed(ActionEvent ae) {
        // Must find out which button is selected,
        // rather than just which component has focus.
     
        int pos = getSelectedButton();
        // Wraps at both ends: with 3 buttons, Down from index 2 gives 3 % 3 = 0, and Up from index
        // 0 gives -1, which selects index 2. With none selected, pos is -_direction, so newPos is
        // 0 in either direction.
        int newPos = pos + _direction;
        int newSel;
        if (newPos >= 0) { 
            newSel = newPos % _buttons.length;
        }
        else {
            newSel = _buttons.length - 1;
        }
        AbstractButton button = _buttons[newSel];
        // Focus follows the selection so the next arrow key is handled by the newly selected
        // button, whose focused input map holds the same bindings.
        button.setSelected(true);
        button.requestFocus();
     }
    private RadioKeyController(AbstractButton[] buttons, int direction) {
        super();
        _direction = direction;
        _buttons = buttons;
    }
    

    
    private int getSelectedButton() {
        for (int i = 0; i < _buttons.length; ++i) {
            AbstractButton button = _buttons[i];
            if (button.isSelected()) {
                return i;
            }
        }
        return -_direction; // nothing selected: the next move lands on the first button
    }
    
    public static void attach(ButtonGroup buttonGroup) {
        AbstractButton[] buttons = getButtons(buttonGroup);
        RadioKeyController upAction = new RadioKeyController( buttons, -1);
        RadioKeyController downAction = new RadioKeyController( buttons, 1);
        for (int i = 0; i < buttons.length; ++i) {
            AbstractButton button = buttons[i];
            InputMap inputMap = 
                button.getInputMap(JComponent.WHEN_FOCUSED);
            // WHEN_FOCUSED means these keys act only while this button has focus; the entries
            // override any binding for the same keys in the map's parents.
            inputMap.put(KEY_UP, UP_ACTION_KEY);
            inputMap.put(KEY_LEFT, UP_ACTION_KEY);
            inputMap.put(KEY_DOWN,  DOWN_ACTION_KEY);
            inputMap.put(KEY_RIGHT,  DOWN_ACTION_KEY);
            ActionMap actionMap = button.getActionMap();
            // Every button shares the same two action objects, so all of them step through one
            // array.
            actionMap.put(UP_ACTION_KEY, upAction);
            actionMap.put(DOWN_ACTION_KEY, downAction);         
        }
    }

    private static AbstractButton[] getButtons(ButtonGroup buttonGroup) {
        ArrayList arrayList = new ArrayList();
        // Button order, and so arrow-key order, is the order in which the group enumerates its
        // members.
        Enumeration elements = buttonGroup.getElements();
        while (elements.hasMoreElements()) {
            AbstractButton abstractButton = (AbstractButton)elements.nextElement();
            arrayList.add(abstractButton);
        }
        AbstractButton[] buttons = 
            (AbstractButton[]) arrayList.toArray(new AbstractButton[arrayList.size()]); 
        return buttons;
    }
    
    private int _direction;
    private AbstractButton[] _buttons;
    private static final String UP_ACTION_KEY = "UP";
    private static final String DOWN_ACTION_KEY = "DOWN";
}
