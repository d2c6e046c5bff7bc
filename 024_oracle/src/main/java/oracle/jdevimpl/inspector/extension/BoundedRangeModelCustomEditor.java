/*
 * Lets a user edit a bounded range model as four integers (minimum, value, extent and maximum) in
 * labelled text fields that accept only numeric keystrokes. setValue copies a model's numbers into
 * the fields. The edited model is built only when a vetoable "closed" change with a true new value
 * arrives: the fields are then parsed and a new DefaultBoundedRangeModel is sent to property
 * change listeners. If parsing or the model's range check fails, an error dialog is shown and the
 * close is vetoed.
 */
package oracle.jdevimpl.inspector.extension;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.help.HelpSystem;
import oracle.ide.util.ResourceUtils;

final class BoundedRangeModelCustomEditor
  extends JPanel
  implements VetoableChangeListener
{
  /**
   * Holds the model last passed to setValue or built on a successful close. It may be null, and
   * the fields then show a default model's numbers instead.
   */
  private BoundedRangeModel value;
  private JLabel minLabel, valueLabel, extentLabel, maxLabel;
  private JTextField valueText, extentText, minText, maxText;
  private PropertyChangeSupport support;
  /**
   * One listener instance is shared by all four text fields in jbInit, so changing this filter
   * changes it for every field.
   */
  private KeyListener listener;

  /**
   * Creates every component and the key filter. It must run before jbInit, which only wires and
   * lays out what is made here.
   */
  void init()
  {
    value = null;
    minLabel = new JLabel();
    valueLabel = new JLabel();
    extentLabel = new JLabel();
    maxLabel = new JLabel();
    valueText = new JTextField();
    extentText = new JTextField();
    minText = new JTextField();
    maxText = new JTextField();
    support = new PropertyChangeSupport(this);
    // Only lets digits, '.', '-' and control characters through
    listener = new KeyListener()
    {
      public void keyTyped(KeyEvent e)
      {
        char c = e.getKeyChar();
        if (!Character.isISOControl(c) &&
            c != '.' &&
            c != '-' &&
            !Character.isDigit(c))
        {
          Toolkit.getDefaultToolkit().beep();
          // Consuming the event keeps the rejected character out of the field; the beep is the
          // only feedback.
          e.consume();
        }
      }

      public void keyPressed(KeyEvent e)
      {
      }

      public void keyReleased(KeyEvent e)
      {
      }
    };
  }

  public Object getValue()
  {
    return value;
  }

  /**
   * The argument must be a BoundedRangeModel or null, since the cast otherwise throws
   * ClassCastException.
   */
  public void setValue(
    Object model)
  {
    BoundedRangeModel newValue = (BoundedRangeModel)model;

    value = newValue;

    // A null model is still stored as the value, but the fields are filled from a fresh default
    // model so they never show blank text.
    if (newValue == null)
    {
      newValue = new DefaultBoundedRangeModel();
    }

    minText.setText("" + newValue.getMinimum());
    valueText.setText("" + newValue.getValue());
    extentText.setText("" + newValue.getExtent());
    maxText.setText("" + newValue.getMaximum());
  }

  public void addPropertyChangeListener(
    PropertyChangeListener l)
  {
    support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(
    PropertyChangeListener l)
  {
    support.removePropertyChangeListener(l);
  }

  /**
   * Acts only when the property is "closed" and its new value is true; any other change passes
   * without a veto. The new value is cast to Boolean, so a "closed" event must carry one.
   */
  public void vetoableChange(
    PropertyChangeEvent e)
    throws PropertyVetoException
  {
    if ("closed".equals(e.getPropertyName()))
    {
      if ( ((Boolean)e.getNewValue()).booleanValue())
      {
        String min    = minText.getText().trim();
        String val    = valueText.getText().trim();
        String extent = extentText.getText().trim();
        String max    = maxText.getText().trim();

        // Blank fields count as 0, so clearing every field yields a model whose four numbers are
        // all 0.
        if (min.length() == 0)
        {
          min = "0";
        }

        if (val.length() == 0)
        {
          val = "0";
        }

        if (extent.length() == 0)
        {
          extent = "0";
        }

        if (max.length() == 0)
        {
          max = "0";
        }

        try
        {
          int iMin    = Integer.parseInt(min);
          int iValue  = Integer.parseInt(val);
          int iExtent = Integer.parseInt(extent);
          int iMax    = Integer.parseInt(max);

          // The constructor takes value, extent, min, max in that order and rejects any set where
          // min <= value and value + extent <= max do not both hold. For min 0, value 5, extent
          // 10, max 10 it throws, because 15 exceeds 10, and the catch below vetoes the close.
          value = new DefaultBoundedRangeModel(iValue, iExtent, iMin, iMax);

          // With a null old value the support fires even when the numbers are unchanged, so
          // listeners get every successfully closed edit.
          support.firePropertyChange(null, null, value);
        }
        catch (Exception ex)
        {
          JOptionPane.showMessageDialog
          (
            this,
            Res.format
            (
              1,
              new String[]
              {
                StringUtils.stripMnemonic(Res.getString(4)),
                StringUtils.stripMnemonic(Res.getString(2)),
                StringUtils.stripMnemonic(Res.getString(2)),
                StringUtils.stripMnemonic(Res.getString(3)),
                StringUtils.stripMnemonic(Res.getString(5))
              }
            ),
            Res.getString(Res.ERROR),
             JOptionPane.ERROR_MESSAGE
          );

          // Throwing after the dialog vetoes the close and keeps the user's text in the fields.
          // Parse failures, such as a lone '-', also end up here.
          throw new PropertyVetoException(ex.getLocalizedMessage(), e);
        }
      }
    }
  }

  /**
   * Binds each label to its field with resource text and attaches the key filter. It then lays out
   * a two-column grid with one row per number, in the order min, value, extent, max.
   */
  private void jbInit()
    throws Exception
  {
    ResourceUtils.resLabel(minLabel,    minText,    Res.getString(4));
    ResourceUtils.resLabel(valueLabel,  valueText,  Res.getString(2));
    ResourceUtils.resLabel(extentLabel, extentText, Res.getString(3));
    ResourceUtils.resLabel(maxLabel,    maxText,    Res.getString(5));

    minText.addKeyListener(listener);
    valueText.addKeyListener(listener);
    extentText.addKeyListener(listener);
    maxText.addKeyListener(listener);

    setLayout(new GridBagLayout());

    add(minLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    // Text fields get weightx 1.0 and labels 0.0, so all extra width goes to the fields.
    add(minText,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));

    add(valueLabel,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    add(valueText,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    add(extentLabel,
        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    add(extentText,
        new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    add(maxLabel,
        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    add(maxText,
        new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
  }

  BoundedRangeModelCustomEditor()
  {
    // init must come first, because jbInit dereferences the components it creates.
    init();

    try
    {
      // Any exception from layout or from help-topic registration is swallowed, which can leave a
      // partly built panel.
      jbInit();
      HelpSystem.getHelpSystem().registerTopic(this, "f1_guipropedbrange_html");
    }
    catch (Exception e)
    {
    }
  }
}
