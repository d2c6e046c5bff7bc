/*
 * Scrolls the editor's view so that the end of the last selected range is visible. A selection
 * change scrolls for any non-empty selection, except after a series of adjusting events whose last
 * one was not flagged as ignoring them. A finished layout scrolls only when a single node is
 * selected or the selection is collapsed. The scroll works on a copy of the range and runs on the
 * Swing event thread.
 */
package oracle.jdevimpl.webapp.editor;

import javax.swing.SwingUtilities;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.events.SelectionEvent;
import oracle.jdevimpl.webapp.model.events.SelectionListener;
import oracle.jdevimpl.webapp.model.range.Range;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.layout.LayoutListener;

public class SelectionScroller implements LayoutListener, EditorExtension, SelectionListener
{
  private Editor _editor;

  /**
   * These keep state across a series of selection events: whether adjusting events arrived, and
   * whether the last of them asked to scroll once adjusting ends.
   */
  private boolean _wasAdjusting;
  private boolean _scrollAfterAdjusting;

  public void initExtension( Editor e )
  {
    _editor = e;

    _editor.getSelectionModel().addSelectionListener( this );
    _editor.getViewManager().getLayout().addLayoutListener( this );
  }

  public void releaseExtension( Editor e )
  {
    _editor.getSelectionModel().removeSelectionListener( this );
    _editor.getViewManager().getLayout().removeLayoutListener( this );

    _editor = null;
  }

  public void valueChanged( SelectionEvent e )
  {
    if ( e.getValueIsAdjusting() )
    {
      _wasAdjusting = true;
      _scrollAfterAdjusting = e.isIgnoringAdjustingEvents();
      return;
    }

    // Worked case: adjusting events with ignoring false, then a final event, give scroll = !true
    // || false = false. With no adjusting event before, scroll is true.
    boolean scroll = !_wasAdjusting || _scrollAfterAdjusting;
    _wasAdjusting = false;
    _scrollAfterAdjusting = false;

    if( scroll )
    {
      makeSelectionVisible( true );
    }
  }

  public void layoutStarted()
  {
  }

  public void layoutFinished()
  {
    // Passing false limits scrolling after layout to a single selected node or a collapsed cursor
    // selection.
    makeSelectionVisible( false );
  }

  private void makeSelectionVisible( boolean always )
  {
    SelectionModel model = _editor.getSelectionModel();
    
    boolean shouldScroll = false;
    
    if ( model.isEmpty() ) {
      // If the selection is empty, don't scroll.
      shouldScroll = false;
    } 
    else 
    {
      if ( always ) 
      {
        // Do the scroll
        shouldScroll = true;      
      } 
      else 
      {
        if ( model.isSingleNode() || model.isCollapsed() ) 
        {
          // Only scroll if a single node is selected, or if this is a cursor selection
          shouldScroll = true;
        }
      }   
    }
    
    // If the selection should be scrolled into view, do so now.
    if ( shouldScroll )
    {
      Range useRange =  model.getLastRange();
      
      if (useRange != null) {
      
        // The task may run later on the event thread, so it works on its own copy, detached when
        // done, rather than on the live range.
        final Range rangeCopy = useRange.copy();
        Runnable scrollTask = new Runnable() {
          public void run() {
            EditPosition end = rangeCopy.getEndPosition();
            PositionInfo viewInfo = _editor.getViewManager().getPositionManager().createDocumentPositionInfo( end );
            if ( viewInfo != null )
            {
              EditPosition viewPos = viewInfo.getViewPosition();
              _editor.getViewManager().scrollTo( viewPos );
              // The position info is destroyed after use, and the copy is detached even when no
              // view position is found.
              viewInfo.destroy();
            }
            
            rangeCopy.detach();
          }
        };
        
        // On the event thread the scroll happens at once; from any other thread it is queued with
        // invokeLater.
        if ( SwingUtilities.isEventDispatchThread() ) 
        {
          // Run the scroller directly
          scrollTask.run();
        }
        else
        {
          SwingUtilities.invokeLater(scrollTask);
        }
      }
    }
  }
}
