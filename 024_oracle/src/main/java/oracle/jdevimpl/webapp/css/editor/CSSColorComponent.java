/*
 * Shows the CSS named colors in a labelled combo box as a color editor and keeps the combo in step
 * with the editor's current color. The constructor fills the combo with the standard names and
 * then the system names, each group sorted case-insensitively, and only then attaches the
 * listener. When an item is picked, the listener fires a color property change with that item's
 * color. When the color is set from outside, colorChanged selects the matching item under the
 * _mIgnoreEvents flag, so the selection does not echo back as a new change.
 */
package oracle.jdevimpl.webapp.css.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.bali.ewt.chooser.color.BaseColorEditor;
import oracle.ide.resource.ControlsArb;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webapp.inspector.propertyeditor.adorner.AdornerItemCellRenderer;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;

public class CSSColorComponent extends BaseColorEditor
{
    public CSSColorComponent()
    {
        // The listener is registered only after populateComboBox, so adding items, which can
        // select the first one and fire action events, does not reach fireColorPropertyChange.
        CSSColorComponent.Listener listener = new CSSColorComponent.Listener();
        _mCombo = new JComboBox();
        populateComboBox();
        _mCombo.addActionListener(listener);
        
        _mLabel = new JLabel();
        ResourceUtils.resLabel(_mLabel, _mCombo, ControlsArb.getString(10));

        setLayout(new BorderLayout(5, 5));
        add("West", _mLabel);
        add("Center", _mCombo);
    }
    
    public void addNotify()
    {
        super.addNotify();
    
        try
        {
            int size = 12;
    
            FontMetrics fm = _mCombo.getFontMetrics(_mCombo.getFont());
    
            if (fm != null)
            {
                int height = fm.getHeight() - fm.getLeading();
    
                if (height > 0)
                    size = height;
            }
    
             // Any exception from measuring the font or setting the renderer is caught and
             // dropped, so addNotify still completes.
             _mCombo.setRenderer(new AdornerItemCellRenderer());
        }
        catch (Exception e) { }
    }
    
    /**
     * Enabling or disabling applies to the label and the combo as well as to this panel.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _mLabel.setEnabled(enabled);
        _mCombo.setEnabled(enabled);
    }
    
    /**
     * Implementation of <code>BaseColorEditor</code>.
     */
    protected void colorChanged(Color color)
    {
        // While this flag is set the listener ignores events, so selecting an item here does not
        // fire another color change.
        _mIgnoreEvents = true;
        // Only colors that have a CSS name are searched for. The first item whose color equals the
        // given one is selected; if none matches, match stays null and the selection is cleared,
        // as it is for unnamed colors.
        if (CSSMetadata.getColorName(color) != null)
        {
            Object match = null;
            for (int i = 0; i < _mCombo.getItemCount(); i++)
            {
                ColorAdornerItem item = (ColorAdornerItem)_mCombo.getItemAt(i);
                if (color.equals(item.getColor()))
                {
                    match = item;
                    break;
                }
            }
            _mCombo.setSelectedItem(match);
        }
        else
            _mCombo.setSelectedItem(null);
        _mIgnoreEvents = false;
    }
    
    private void updateColor(Color color)
    {
        storeColor(color);
    }
    
    private boolean _mIgnoreEvents;
    private JLabel _mLabel;
    private JComboBox _mCombo;
    
    private class Listener implements ActionListener
    {
        public void actionPerformed(ActionEvent ev)
        {
            if(_mIgnoreEvents) return;
    
            ColorAdornerItem colorItem = (ColorAdornerItem)_mCombo.getSelectedItem();
            fireColorPropertyChange(null, colorItem.getColor());        
        }
    }
    
    private void populateComboBox()
    {
        ArrayList items = new ArrayList();
        //Adding standard colors
        Iterator colors = CSSMetadata.getColorNames();
        while (colors.hasNext()) 
        {
            String color = (String)colors.next();
            items.add(new ColorAdornerItem(color, false));
        }
        // Standard names are sorted and added before the system names are collected, so the combo
        // shows all standard colors first, with each group in case-insensitive order of display
        // text.
        Collections.sort(items, new ColorNameComparator());
        for(int i = 0; i < items.size(); i++)
        {
            _mCombo.addItem(items.get(i));
        }
        items.clear();
        //Adding system colors
        colors = CSSMetadata.getSystemColorNames();
        while (colors.hasNext()) 
        {
            String color = (String)colors.next();
            items.add(new ColorAdornerItem(color, true));
        }
        Collections.sort(items, new ColorNameComparator());
        for(int i = 0; i < items.size(); i++)
        {
            _mCombo.addItem(items.get(i));
        }
    }

  /**
   * This Comparator is used to sort colors in a case-insensitive way.
   */
  private static class ColorNameComparator implements Comparator
  {
    public int compare(Object c1, Object c2)
    {
      String displayName1 = ((ColorAdornerItem)c1).getDisplayText();
      String displayName2 = ((ColorAdornerItem)c2).getDisplayText();
      return String.CASE_INSENSITIVE_ORDER.compare(displayName1, displayName2);
    }

    public boolean equals(Object obj)
    {
      return obj == this;
    }
  }    
}
