/*
 * Holds one highlight's offsets and tooltip so the file overview margin can show a mark for it;
 * the plugin creates one for each new highlight.
 */
package oracle.jdevimpl.refactoring.highlight;

import java.awt.event.MouseEvent;

import oracle.javatools.editor.FileOverviewMark;

/**
 * Creates marks in OverViewMargin
 */
public class HighlightMark implements FileOverviewMark
{
    public HighlightMark(int start, int end, String tooltip)
    {
        this._from = start;
        this._to = end;
        this._tooltip = tooltip;
    }


    public int getSeverity()
    {
        return 0;
    }


    public int getSelectionStart()
    {
        return this._from;
    }


    public int getSelectionLength()
    {
        // The length is end minus start, so offsets 10 and 14 give a selection four characters
        // long.
        return this._to - this._from;
    }


    public String getToolTipText(MouseEvent mouseEvent)
    {
        return this._tooltip;
    }

    //###################################################################################################
    // MEMBERS
    private int _from;
    private int _to;
    private String _tooltip;
}
