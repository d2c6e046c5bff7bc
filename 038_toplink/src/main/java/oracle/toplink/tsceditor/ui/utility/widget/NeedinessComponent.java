package oracle.toplink.tsceditor.ui.utility.widget;

import javax.swing.JComponent;

/**
 * NeedinessComponent is the interface of components that can report whether they need more data.
 */
public interface NeedinessComponent {
/**
 * @return The component to be represented graphically
 */
public JComponent getComponent();
/**
 * @return The key into the NeedinessState map.
 */
public String getNeedinessStateKey();
/**
 * @return Answer whether the component needs more data.
 */
public boolean isNeedy();
}
