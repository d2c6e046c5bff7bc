/*
 * Edits an HTML color attribute held as text, either a '#' hex string or a color name. The
 * inspector row paints a swatch of the parsed color followed by the raw text. A palette picker
 * serves as the custom editor, and the editor listens to it so each pick is written back as a hex
 * string. A cached list of named colors, each with its own icon, feeds the drop-down. Text that
 * cannot be parsed yields no swatch and no preselected color, not an error.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.ewt.chooser.color.ColorPalettePane;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.controls.ColorIcon;
import oracle.ide.help.HelpSystem;
import oracle.javatools.util.SwingUtils;
import oracle.jdevimpl.webapp.common.html.ColorUtils;

public class HtmlColorPropertyEditor
  extends StringPropertyEditor
  implements AttributeValueItemProvider, PropertyChangeListener
{
  /**
   * Cache of the named-color items, built on the first call to getAttributeValueItems and reused
   * afterwards.
   */
  private List m_SizeAttributeValueItems;

  public boolean isPaintable()
  { return true; }
  
  public void paintValue(Graphics g, Rectangle editableBox)
  {
    Color color = getColor();
    int   xOffset = 0;
     
    if (color != null)
    {
      Color oldColor = g.getColor();
      // The swatch is a square 4 pixels shorter than the box: a 20-pixel box gives a 16x16 swatch
      // drawn at a 2-pixel inset.
      int   size     = editableBox.height - 4;

      ColorIcon icon = getColorIcon();
      
      icon.setSize(size,size);
      icon.setColor(color);
      icon.paintIcon(null,g,editableBox.x + 2,editableBox.y + 2);
      // Restores the caller's graphics color so text and later painting do not take on the swatch
      // color.
      g.setColor(oldColor);
       
      // Text then starts past the swatch plus a gap; in the 20-pixel example that is 16 + 10 = 26
      // pixels in.
      xOffset = size + 10;
    }
    
    String text = getAsText();
    if (text != null)
    {
      FontMetrics fm       = g.getFontMetrics(g.getFont());
      int         textSize = fm.getAscent() - fm.getDescent();
      // Centres the text vertically: with height 20 and ascent minus descent of 9, the baseline is
      // y + 20 - 11/2 = y + 15 in integer math.
      int         yPos     = editableBox.y + editableBox.height - (editableBox.height - textSize) / 2;
      
      SwingUtils.drawString(g, text, editableBox.x + xOffset, yPos);
    }
  }
  
  public boolean supportsCustomEditor()
  { return true; }
    
  public Component getCustomEditor()
  {
    ColorPalettePane colorPicker = ColorUtils.getColorPalettePane();

    Color selectedColor = getColor();
    
    if (selectedColor != null)
    {
      try
      {
        // A color the palette does not offer can make this throw; the second call with the extra
        // true flag is tried next, and if that also throws the picker is returned as-is.
        colorPicker.setSelectedColor(selectedColor);
      }
      catch (IllegalArgumentException e)
      {
        // Brute...
        try
        {
          colorPicker.setSelectedColor(selectedColor,true);
        }
        catch (IllegalArgumentException noChanceBuddy) {}
      }
    }
    
    HelpSystem.getHelpSystem().registerTopic(colorPicker, "f1_idedcolorpaled_html");
    // Registering as listener means each color choice is written back immediately through
    // propertyChange.
    colorPicker.addPropertyChangeListener(this);
    
    return colorPicker;
  }
  
  public List getAttributeValueItems()
  {
    if (m_SizeAttributeValueItems == null)
    {
      m_SizeAttributeValueItems = new ArrayList();

      Iterator i = ColorUtils.getNamedColors().iterator();
      while (i.hasNext())
      {
        ColorUtils.NamedColor namedColor = (ColorUtils.NamedColor)i.next(); 
        m_SizeAttributeValueItems.add(
          new DefaultAttributeValueItem(namedColor.getName(), new ColorIcon(namedColor.getColor())));
      }
      
      // Wrapped unmodifiable so callers cannot change the shared cached list.
      m_SizeAttributeValueItems = Collections.unmodifiableList(m_SizeAttributeValueItems);
    }
    
    return m_SizeAttributeValueItems;
  }

  public boolean hasCustomRenderer()
  {
    return false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem adornerItem)
  {
    return null;
  }
  
  // Implementation of PropertyChangeListener
  public void propertyChange(PropertyChangeEvent evt)
  {
    // Only selectedColor changes are stored, converted to a hex string by ColorUtils.
    if ("selectedColor".equals(evt.getPropertyName())) //NOI18N
    {
      setValue(ColorUtils.colorToHexString((Color)evt.getNewValue()));
    }
  }
  
  /**
   * Any parse failure, including empty or unknown text, becomes null, so painting skips the swatch
   * and the picker gets no preset color.
   */
  private Color getColor()
  {
    try
    {
      return toColor(getAsText());
    }
    catch (Exception e)
    { // Don't let any error affect the UI
      return null;
    }
  }
  
  private Color toColor(String color)
  {
    // Empty or null text is rejected here; getColor turns the exception into null.
    if ((color == null) || (color.length() == 0))
    {
      throw new IllegalArgumentException("Cannot have an empty color");
    }
    else if (color.charAt(0) == '#')
    {
      return ColorUtils.hexStringToColor(color);
    }
    else
    {
      Color namedColor = ColorUtils.nameToColor(color);
      
      if (namedColor != null)
        return namedColor;
      else
        throw new IllegalArgumentException("Unknown color : " + color);  //NOI18N
    }
  }
  
  /**
   * One icon shared by every paint call; it is resized and recolored each time instead of being
   * recreated.
   */
  private ColorIcon mColorIcon;
  
  private ColorIcon getColorIcon()
  {
    if (mColorIcon == null)
    {
      mColorIcon = new ColorIcon(Color.white);
    }
    return mColorIcon;
  }

}
