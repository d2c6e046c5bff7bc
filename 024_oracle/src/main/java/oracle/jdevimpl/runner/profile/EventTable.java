/*
 * Holds a profiling run's recorded events as one array that a Swing table model reads row by row.
 * setData swaps the array and fires a data change to the model's listeners, among them the event
 * panel's. getGUI builds that panel once, on first request. resetProcess reuses the window for a
 * new run by emptying it.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

import oracle.ide.Context;

/**
 * The event profiler's window: the recorded events, one row each (event, comment, place, start,
 * end, duration).
 */
class EventTable extends ProfWindow
{
  /**
   * Resource keys of the column titles, in getValueAt's column order; the column count is this
   * array's length.
   */
  private static final int[] HEADERS = { 250, 253, 251, 252, 254, 255 };

  private ProfilingProcess process;
  private ProfileEvent[] events = new ProfileEvent[0];
  private boolean ended;
  private EventProfPanel gui;

  private final AbstractTableModel model = new AbstractTableModel()
  {
    public int getRowCount()
    {
      return events.length;
    }

    public int getColumnCount()
    {
      return HEADERS.length;
    }

    public String getColumnName(int column)
    {
      return ProfArb.getString(HEADERS[column]);
    }

    public Object getValueAt(int row, int column)
    {
      ProfileEvent e = events[row];
      switch (column)
      {
        case 0: return e.getIdS();
        case 1: return e.getShortCommentS();
        case 2: return e.getPosS();
        case 3: return e.getStartS();
        case 4: return e.getEndS();
        // Column 5, the duration; any other index also lands here.
        default: return e.getDurationS();
      }
    }
  };

  EventTable(ProfilingProcess process)
  {
    this.process = process;
  }

  void resetProcess(ProfilingProcess process)
  {
    this.process = process;
    ended = false;
    // Goes through setData rather than assigning the field, so the model's listeners see the
    // emptied table.
    setData(new ProfileEvent[0]);
  }

  void setData(ProfileEvent[] events)
  {
    this.events = events;
    model.fireTableDataChanged();
  }

  void notifyProcessEnd()
  {
    ended = true;
  }

  ProfileEvent[] getEvents()
  {
    return events;
  }

  AbstractTableModel getModel()
  {
    return model;
  }

  public Component getGUI()
  {
    // The panel registers its listeners on this window's model, so it is built only once and then
    // reused.
    if (gui == null)
      gui = new EventProfPanel(this);
    return gui;
  }

  public Context getContext()
  {
    Context c = Context.newIdeContext(process.getJProject());
    c.setView(this);
    return c;
  }

  public String getTabName()
  {
    return process.getTabName();
  }

  public String getTitleName()
  {
    return process.getRunTitle();
  }

  public Icon getTabIcon()
  {
    return ProfArb.getIcon(ProfArb.PROFILE_START_EVENT_MENUITEM_ICON);
  }
}
