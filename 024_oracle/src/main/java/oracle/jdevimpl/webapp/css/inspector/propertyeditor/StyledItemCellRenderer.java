/*
 * Renders list cells for StyledAdornerItem values in the item's own font and colors, and passes
 * every other value straight to the superclass. For a styled item it reads a font, plus the color
 * and background-color values, from the item's CSS values. It sets them on the JList for the
 * moment and has the superclass render the display text. It then puts back the list's original
 * font and colors. Selected items are drawn red on white instead of in their styled colors.
 */
package oracle.jdevimpl.webapp.css.inspector.propertyeditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JList;

import oracle.jdevimpl.webapp.inspector.propertyeditor.adorner.AdornerItemCellRenderer;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.Fonts;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

public class StyledItemCellRenderer extends AdornerItemCellRenderer
{
  public Component getListCellRendererComponent(JList list, Object value, int index,
                                                boolean isSelected, boolean hasFocus)
  {
    Object theValue;

    if (value instanceof StyledAdornerItem)
    {
      StyledAdornerItem si = (StyledAdornerItem) value;
      theValue = si.getDisplayText();
    }
    else
      return super.getListCellRendererComponent(list, value, index, isSelected, hasFocus);

    // The JList is shared by every cell, so its font and colors are saved here and restored after
    // rendering.
    Font oldFont = list.getFont();
    Color oldBgColor = list.getBackground();
    Color oldFgColor = list.getForeground();

      StyledAdornerItem item = (StyledAdornerItem)value;
      CSSValues styles = item.getStyleValues();

      if (styles != null)
    {
      Font font = Fonts.getInstance().getFont(styles);

      if (font != null)
        list.setFont(font);

      OCSSValue val = styles.getCSSProperty("color");
      Color fgColor = null;

      // A color value is read from a primitive value directly, and from a keyword through
      // CSSMetadata by its CSS text; any other kind leaves the color null.
      if (val instanceof OCSSPrimitiveValue)
      {
        OCSSPrimitiveValue pv = (OCSSPrimitiveValue)val;

        if (pv != null)
          fgColor = pv.getColorValue();
      }
      else if (val instanceof KeywordValue)
      {
        fgColor = CSSMetadata.getColor(((KeywordValue)val).getCssText());
      }

      val = styles.getCSSProperty("background-color");
      Color bgColor = null;

      if (val instanceof OCSSPrimitiveValue)
      {
        OCSSPrimitiveValue pv = (OCSSPrimitiveValue)val;

        if (pv != null)
          bgColor = pv.getColorValue();
      }
      else if (val instanceof KeywordValue)
      {
        bgColor = CSSMetadata.getColor(((KeywordValue)val).getCssText());
      }

      if (isSelected)
      {
        list.setForeground(Color.red);
        list.setBackground(Color.white);
      }
      else
      {
        list.setForeground(fgColor);
        list.setBackground(bgColor);
      }
    }

    super.getListCellRendererComponent(list, theValue, index,
                                       isSelected, hasFocus);

    // Clearing the minimum size makes getMinimumSize recompute it from the current content. With a
    // 100-pixel minimum and a 16-pixel icon, for example, the width becomes 116.
    setMinimumSize(null);
    Icon icon = item == null ? null : item.getIcon();

    // widen the minimum size by the icon's width
    if (icon != null)
    {
      int w = icon.getIconWidth();
      Dimension dim = getMinimumSize();
      dim.width += w;
      setIcon(icon);
      setMinimumSize(dim);
    }

    list.setFont(oldFont);
    list.setBackground(oldBgColor);
    list.setForeground(oldFgColor);

    return this;
  }
}
