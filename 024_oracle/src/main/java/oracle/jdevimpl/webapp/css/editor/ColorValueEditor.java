/*
 * Edits a CSS color value with a color palette pane that also shows the IDE's shared custom
 * colors. The pane is built lazily on first use and this object listens to it, so every
 * selectedColor change updates the stored value. setValue pushes a parsed CSS value into the pane,
 * and getPresentationText turns the pane's current color into a CSS name or a color string.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.bali.ewt.chooser.color.ColorPalettePane;
import oracle.bali.ewt.model.TwoDModel;
import oracle.ide.controls.CustomColorChoice;
import oracle.ide.help.HelpSystem;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.SimpleProperty;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.parser.css.ParsingUtil;

public class ColorValueEditor implements PropertyChangeListener, ValueEditor
{
    public Component getComponent()
    {
        return getEditor();
    }
    
    public String getHelpID()
    {
        return "f1_guipropedcolor_html";
    }
    
    public void setProperty(SimpleProperty prop)
    {
    }
    
    public void setValue(Object value)
    {
        // Values that are not OCSSPrimitiveValue are ignored and the previous color is kept.
        if (value instanceof OCSSPrimitiveValue)
        {
            this.value = ((OCSSPrimitiveValue)value).getColorValue();
            try
            {
                getEditor().setSelectedColor(this.value);
            }
            catch (IllegalArgumentException e)
            {
                // If the pane rejects the color, it is offered again with the extra true argument.
                // If that also fails, value still holds the color even though the pane selection
                // is unchanged.
                try
                {
                    getEditor().setSelectedColor(this.value, true);
                }
                catch(IllegalArgumentException e2){ } //ignore it, then
            }
        }
    }

    public Object getValue()
    {
        return value;
    }
    
    public String getPresentationText()
    {
        // Reads the editor field directly, so the pane must already exist through getComponent,
        // getEditor or setValue. A color with a CSS name yields that name; any other color is
        // formatted by ParsingUtil.
        String text = CSSMetadata.getColorName(editor.getSelectedColor());
        if (text == null)
            text = ParsingUtil.colorToString(editor.getSelectedColor());
        return text;
    }

    protected ColorPalettePane getEditor()
    {
        if (editor == null)
        {
            //Get custom palette from CustomColorChoice
            InnerCustomColorChoice customColorChoice = new InnerCustomColorChoice();
            customColorChoice.setEditAllowed(true);
            editor = customColorChoice.getColorPalettePane();
            editor.setCustomColorsVisible(true);
            editor.setCustomColorPalette(customColorChoice.getExposedCustomPalette());

            HelpSystem.getHelpSystem().registerTopic(editor, getHelpID());
            editor.addPropertyChangeListener(this);
        }
        return editor;
    }

    /**
     * Exposes the custom palette of <code>CustomColorChoice</code>.
     */
    private static final class InnerCustomColorChoice extends CustomColorChoice
    {
        public TwoDModel getExposedCustomPalette()
        {
            return CustomColorChoice.getCustomPalette();
        }
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if ("selectedColor".equals(evt.getPropertyName()))
            value = (Color)evt.getNewValue();
    }
    
    private ColorPalettePane editor;
    private Color value;
}
