/*
 * Wraps the inherited comments text component for a change list. It forwards mouse, focus and
 * caret listeners to that component and exposes its text, selection and clipboard operations to
 * the controller. It also carries an options map whose comment entry is refreshed from the current
 * text each time getOptions is called. Every member except setOptions and the constructor works
 * through getTextComponent(), and getOptions first calls getComponent() to make sure the component
 * has been created.
 */
package oracle.jdeveloper.vcs.changelist;

import java.awt.event.FocusListener;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import oracle.jdeveloper.vcs.spi.VCSCommentsCustomizer;

/**
 * See {@link VCSCommentsCustomizer}.
 */
public class ChangeListCommentsCustomizer extends VCSCommentsCustomizer
{    
    // Map key for storing/retrieving the setting's comments.
    public static final String KEY_SETTING_COMMENTS = "setting_comments";
    
    /**
     * Options supplied through setOptions, kept by reference; null until set, or until getOptions
     * creates an empty map.
     */
    Map                        m_optionsMap;
    
    /**
     * Sets the inherited display settings: flat look, one default visible row, three popup rows
     * and no context menu of its own.
     */
    public ChangeListCommentsCustomizer()
    { 
        setFlatLook(true);
        setDefaultVisibleRows(1);
        setSuppressContextMenu(true);
        setVisiblePopupRows(3);
    }
    
    public void addMouseListener(MouseListener mouseListener)
    { getTextComponent().addMouseListener(mouseListener); }
    
    public void removeMouseListener(MouseListener mouseListener)
    { getTextComponent().removeMouseListener(mouseListener); }
    
    public void setOptions(Map options)
    { 
        m_optionsMap = options;
    }
    
    /**
     * Writes the current text under KEY_SETTING_COMMENTS into the stored map, so a map passed to
     * setOptions is itself updated. It then returns a copy, so changes to the returned map never
     * reach the stored one.
     */
    public Map getOptions()
    {
        getComponent(); // Make sure the component is created.
        if(m_optionsMap == null)
            m_optionsMap = new HashMap();
        
        m_optionsMap.put(KEY_SETTING_COMMENTS, getTextComponent().getText());
        return new HashMap(m_optionsMap);
    }
    
    boolean hasFocus()
    { return getTextComponent().hasFocus(); }
    
    void requestFocus()
    { 
      getTextComponent().requestFocus();
    }
    
    void addFocusListener(FocusListener focusListener)
    { 
      getTextComponent().addFocusListener(focusListener);
    }
    
    void removeFocusListener(FocusListener focusListener)
    { 
      getTextComponent().removeFocusListener(focusListener);
    }
    
    void addCaretListener(CaretListener caretListener)
    {
        getTextComponent().addCaretListener(caretListener);
    }
    
    void removeCaretListener(CaretListener caretListener)
    {
        getTextComponent().removeCaretListener(caretListener);
    }
    
    boolean isEmpty()
    { return getTextComponent().getDocument().getLength() == 0; }
    
    /**
     * A nonzero selection length means text is selected: start 3 and end 7 give 4 and true, while
     * a bare caret has start equal to end and gives false.
     */
    boolean isTextSelected()
    {
        int start = getTextComponent().getSelectionStart();
        int end   = getTextComponent().getSelectionEnd();
        return (end - start) > 0;
    }
    
    /**
     * Removes only the selected range, so start 2 and end 5 removes three characters; with no
     * selection the document is left unchanged. A BadLocationException from the document reaches
     * the caller, and the controller reports it in a dialog.
     */
    void delete() throws BadLocationException
    {
        int start = getTextComponent().getSelectionStart();
        int end   = getTextComponent().getSelectionEnd();
        if((end - start) > 0)
        {
            getTextComponent().getDocument().remove(start, end - start);
        }
    }
    
    void clear()
    {
        getTextComponent().setText("");
    }
    
    public void setCommentText(String commentText)
    {
        getTextComponent().setText(commentText);
    }
    
    public String getCommentText()
    {
        return getTextComponent().getText();
    }
    
    void cut()
    {
      getTextComponent().cut();
    }
    
    void copy()
    {
      getTextComponent().copy();
    }
    
    void paste()
    {
      getTextComponent().paste();
    }
    
    void selectAll()
    {
        getTextComponent().selectAll();
    }
}
