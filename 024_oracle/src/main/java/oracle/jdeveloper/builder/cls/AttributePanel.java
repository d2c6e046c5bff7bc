/*
 * Follows the builder's base-class model and, when its contents change, replaces its child with
 * the options component of the selected GeneratorElement, or shows nothing for any other item.
 */
package oracle.jdeveloper.builder.cls;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Shows the options panel of the generator of the base class selected in the
 * builder's base-class list.
 */
public class AttributePanel extends JPanel
{
  private MutableComboBoxModel _model;
  private JComponent _current;

  public AttributePanel()
  {
    super(new BorderLayout());
  }

  public void setModel(MutableComboBoxModel model)
  {
    _model = model;
    // Only contentsChanged is handled, since a combo box model reports a selection change through
    // that event.
    model.addListDataListener(new ListDataListener()
    {
      public void contentsChanged(ListDataEvent e)
      {
        _update();
      }

      public void intervalAdded(ListDataEvent e)
      {
      }

      public void intervalRemoved(ListDataEvent e)
      {
      }
    });
    _update();
  }

  private void _update()
  {
    Object sel = (_model != null) ? _model.getSelectedItem() : null;
    JComponent attrs = (sel instanceof GeneratorElement) ?
      ((GeneratorElement)sel).getAttributes() : null;
    // When the component is unchanged, the removal and relayout are skipped.
    if (attrs == _current)
      return;
    removeAll();
    _current = attrs;
    if (attrs != null)
      add(attrs, BorderLayout.CENTER);
    // The children changed, so layout and painting must be redone.
    revalidate();
    repaint();
  }

  /**
   * The options shown are always acceptable.
   */
  public boolean validateAttributes()
  {
    return true;
  }
}
