/*
 * Edits AWT GridBagConstraints values as a java.beans PropertyEditor. It holds one current value
 * and renders it either as a bracketed text list or as a Java constructor expression, and it
 * parses a 14-field comma-separated text back into a new value. It also supplies a custom editor
 * component, created lazily. Once that component exists, it is refreshed on every setValue and
 * getCustomEditor call, and when it reports itself dirty its pending edits take precedence in
 * getValue. Changes are announced to at most one registered listener.
 */
package oracle.jdevimpl.uieditor.assistant;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.StringTokenizer;

/**
 * <p>The {@link java.beans.PropertyEditor} for GridBagConstraints constraint values.</p>
 */
final public class GridBagConstraintsEditor implements PropertyEditor
{
  /**
   * Only one listener is kept; adding another replaces it.
   */
  private PropertyChangeListener       listener;
  private GridBagConstraints           value;
  private GridBagConstraintsCustomEditor editor;

  public void setValue(Object obj)
  {
    boolean broadcast = true;

    // Passing the reference already held, including null when nothing is held yet, suppresses the
    // change event and keeps the value. Any other null becomes a default GridBagConstraints. The
    // custom editor is refreshed in every case.
    if (obj == this.value)
    {
      broadcast = false;
    }
    else if (obj == null)
    {
      this.value = new GridBagConstraints();
    }
    else
    {
      this.value = (GridBagConstraints) obj;
    }

    if (this.editor != null)
    {
      this.editor.update(this.value);
    }

    if (broadcast)
    {
      fire();
    }
  }

  public Object getValue()
  {
    // Unsaved edits in the custom editor replace the stored value here, so fire and every other
    // caller see them.
    if (this.editor != null && this.editor.isDirty())
    {
      this.value = this.editor.getValue();
    }
    return this.value;
  }

  public boolean isPaintable()
  {
    return false;
  }

  public void paintValue(Graphics gfx, Rectangle box)
  {}

  public String getAsText()
  {
    if (this.value == null)
    {
      return null;
    }

    // Lists the fields in constructor order with the insets nested, e.g. a default
    // GridBagConstraints gives "[-1, -1, 1, 1, 0.0, 0.0, 10, 0, [0, 0, 0, 0], 0, 0]".
    return new StringBuffer()
      .append("[")
      .append(this.value.gridx).append(", ")
      .append(this.value.gridy).append(", ")
      .append(this.value.gridwidth).append(", ")
      .append(this.value.gridheight).append(", ")
      .append(this.value.weightx).append(", ")
      .append(this.value.weighty).append(", ")
      .append(this.value.anchor).append(", ")
      .append(this.value.fill).append(", [")
      .append(this.value.insets.top).append(", ")
      .append(this.value.insets.left).append(", ")
      .append(this.value.insets.bottom).append(", ")
      .append(this.value.insets.right).append("], ")
      .append(this.value.ipadx).append(", ")
      .append(this.value.ipady).append("]")
      .toString();
  }

  public String getJavaInitializationString()
  {
    if (this.value == null)
    {
      return null;
    }

    // gridx and gridy are written as the RELATIVE constant name when they hold that value, and
    // otherwise as their number.
    String gridx = "java.awt.GridBagConstraints.RELATIVE";
    if (this.value.gridx != GridBagConstraints.RELATIVE)
    {
      gridx = String.valueOf(this.value.gridx);
    }

    String gridy = "java.awt.GridBagConstraints.RELATIVE";
    if (this.value.gridy != GridBagConstraints.RELATIVE)
    {
      gridy = String.valueOf(this.value.gridy);
    }

    // Starts as the REMAINDER name and is replaced by the RELATIVE name or by the number, so only
    // REMAINDER itself keeps the REMAINDER name; gridheight below follows the same rule.
    String gridwidth = "java.awt.GridBagConstraints.REMAINDER";
    if (this.value.gridwidth == GridBagConstraints.RELATIVE)
    {
      gridwidth = "java.awt.GridBagConstraints.RELATIVE";
    }
    else if (this.value.gridwidth != GridBagConstraints.REMAINDER)
    {
      gridwidth = String.valueOf(this.value.gridwidth);
    }

    String gridheight = "java.awt.GridBagConstraints.REMAINDER";
    if (this.value.gridheight == GridBagConstraints.RELATIVE)
    {
      gridheight = "java.awt.GridBagConstraints.RELATIVE";
    }
    else if (this.value.gridheight != GridBagConstraints.REMAINDER)
    {
      gridheight = String.valueOf(this.value.gridheight);
    }

    String fill;

    // Any fill other than BOTH, HORIZONTAL or VERTICAL is written as NONE.
    switch (this.value.fill)
    {
      case GridBagConstraints.BOTH:

        fill = "java.awt.GridBagConstraints.BOTH";
        break;

      case GridBagConstraints.HORIZONTAL:

        fill = "java.awt.GridBagConstraints.HORIZONTAL";
        break;

      case GridBagConstraints.VERTICAL:

        fill = "java.awt.GridBagConstraints.VERTICAL";
        break;

      default:

        fill = "java.awt.GridBagConstraints.NONE";
        break;

    }

    String anchor;

    // Any anchor outside the eight compass directions, CENTER included, is written as CENTER.
    switch (this.value.anchor)
    {
      case GridBagConstraints.NORTH:

        anchor = "java.awt.GridBagConstraints.NORTH";
        break;

      case GridBagConstraints.NORTHEAST:

        anchor = "java.awt.GridBagConstraints.NORTHEAST";
        break;

      case GridBagConstraints.EAST:

        anchor = "java.awt.GridBagConstraints.EAST";
        break;

      case GridBagConstraints.SOUTHEAST:

        anchor = "java.awt.GridBagConstraints.SOUTHEAST";
        break;

      case GridBagConstraints.SOUTH:

        anchor = "java.awt.GridBagConstraints.SOUTH";
        break;

      case GridBagConstraints.SOUTHWEST:

        anchor = "java.awt.GridBagConstraints.SOUTHWEST";
        break;

      case GridBagConstraints.WEST:

        anchor = "java.awt.GridBagConstraints.WEST";
        break;

      case GridBagConstraints.NORTHWEST:

        anchor = "java.awt.GridBagConstraints.NORTHWEST";
        break;

      default:

        anchor = "java.awt.GridBagConstraints.CENTER";
        break;

    }

    // A line break and indentation follow weighty, so the generated expression spans two lines.
    return new StringBuffer().append("new java.awt.GridBagConstraints(")
                             .append(gridx).append(", ")
                             .append(gridy).append(", ")
                             .append(gridwidth).append(", ")
                             .append(gridheight).append(", ")
                             .append(this.value.weightx).append(", ")
                             .append(this.value.weighty).append(",\n            ")
                             .append(anchor).append(", ")
                             .append(fill).append(", new java.awt.Insets(")
                             .append(this.value.insets.top).append(", ")
                             .append(this.value.insets.left).append(", ")
                             .append(this.value.insets.bottom).append(", ")
                             .append(this.value.insets.right).append("), ")
                             .append(this.value.ipadx).append(", ")
                             .append(this.value.ipady)
                             .append(")")
                             .toString();
  }

  public void setAsText(String str) throws IllegalArgumentException
  {
    // Splits on commas only, so brackets and parentheses stay attached to the neighbouring
    // numbers. Exactly 14 tokens are required; any other count throws IllegalArgumentException
    // with no message.
    StringTokenizer tk = new StringTokenizer(str, ",");
    String [] arg = new String[tk.countTokens()];
    int n=0;

    while( tk.hasMoreTokens() )
    {
      arg[n++] = tk.nextToken().trim();
    }

    if( n != 14 )
    {
      throw new IllegalArgumentException();
    }

    try
    {
      // Takes the text after the first "(" as the top inset and the text before ")" as the right
      // inset; indexOf returning -1 leaves a bare token whole. E.g. "0, 0, 1, 1, 1.0, 0.0, 10, 2,
      // (5, 5, 0, 5), 0, 0" gives arg[8] "(5" → 5 and arg[11] "5)" → 5.
      String top = arg[8].substring( arg[8].indexOf("(")+1 );
      String sel = arg[11].indexOf(")") < 0 ? arg[11] : arg[11].substring( 0, arg[11].indexOf(")") );

      Insets insets = new Insets(
        Integer.parseInt(top),
        Integer.parseInt(arg[9]),
        Integer.parseInt(arg[10]),
        Integer.parseInt(sel) );

      // Token order is gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, four
      // insets, ipadx, ipady; setValue then fires a change event.
      setValue(new GridBagConstraints(
        Integer.parseInt(arg[ 0]),
        Integer.parseInt(arg[ 1]),
        Integer.parseInt(arg[ 2]),
        Integer.parseInt(arg[ 3]),
        Double.valueOf(arg[ 4]).doubleValue(),
        Double.valueOf(arg[ 5]).doubleValue(),
        Integer.parseInt(arg[ 6]),
        Integer.parseInt(arg[ 7]),
        insets,
        Integer.parseInt(arg[12]),
        Integer.parseInt(arg[13]) ) );
    }
    catch( NumberFormatException x )
    {
      // A number that fails to parse is reported with the whole input text as the message.
      throw new IllegalArgumentException( str );
    }
  }

  /**
   * <p>No tags are supported.</p>
   */
  public String[] getTags()
  {
    return null;
  }

  public Component getCustomEditor()
  {
    // Created on the first request with the current value; later calls only refresh it, so the
    // same component is returned from then on.
    if (this.editor == null)
    {
      this.editor = new GridBagConstraintsCustomEditor(this.value);
    }
    else
    {
      this.editor.update(this.value);
    }
    return this.editor;
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }

  /**
   * <p>Informs listeners that the value of this property changed.</p>
   * @see #addPropertyChangeListener
   * @see #removePropertyChangeListener
   */
  private void fire()
  {
    if (this.listener != null)
    {
      // The old value is always null; the new value is read through getValue, so dirty
      // custom-editor edits are included.
      this.listener.propertyChange(new PropertyChangeEvent(this,"GridBagConstraintsEditor???", null, getValue()));
    }
  }

  /**
   * <p>Adds a <code>PropertyChangeListener</code> which will
   * receive notice that the value of this property changed.</p>
   * @param listener The <code>PropertyChangeListener</code> to record.
   *
   * @see #removePropertyChangeListener
   * @see #fire
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    this.listener = listener;
  }

  /**
   * <p>Clears the <code>PropertyChangeListener</code> set by <code>addPropertyChangeListener</code>.</p>
   * @param listener the <code>PropertyChangeListener</code> to forget.
   * @see #addPropertyChangeListener
   * @see #fire
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    this.listener = null;
  }
}
