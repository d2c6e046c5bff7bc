/*
 * A dockable window that hosts one CueCardOverviewPanel, created together with the window. It
 * supplies its help id, title, tab text and tab icon, and forwards listener registration to the
 * panel.
 */
package oracle.jdevimpl.help;

import java.awt.Component;

import javax.swing.Icon;

import oracle.help.topicDisplay.TopicDisplayListener;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.resource.IdeArb;

/**
 * This class will display the Overview of the Cue Cards.
 */
public final class CueCardOverviewWindow
  extends DockableWindow
{

   public static final String VIEW_TYPE   = "HelpSystemAddin";
   public static final String NAME        = "CueCardOverviewWindow";
   /**
    * Created once per window, so every getGUI call returns the same panel.
    */
   private CueCardOverviewPanel _overviewPanel = new CueCardOverviewPanel();


  public CueCardOverviewWindow(String viewId)
  {
    super(viewId);
  }

  /*
   * see DockableWindow.getHelpInfo
   * @return the HelpInfo object for this dock window
   */
  public HelpInfo getHelpInfo()
  {
    return (new HelpInfo("f1_idecuecardoverviewwindow_html"));
  }


  public Component getGUI()
  {
    return (_overviewPanel);
  }

  public String getTitleName()
  {
    return HelpArb.getString(HelpArb.CUE_CARD_OVERVIEW_WINDOW_TITLE );
  }

  public String getTabName()
  {
     return HelpArb.getString(HelpArb.CUE_CARD_OVERVIEW_WINDOW_TAB );
  }

  public Icon getTabIcon()
  {
     return( IdeArb.getIcon( 172 ) );

  }

  /**
   * Builds a new id each call, joined from the two constants as
   * "HelpSystemAddin.CueCardOverviewWindow".
   */
  public static ViewId getViewId()
  {
    return new ViewId(
                  CueCardOverviewWindow.VIEW_TYPE + "." +
                  CueCardOverviewWindow.NAME );
  }

    public void addTopicDisplayListener(TopicDisplayListener listener)
    {
      _overviewPanel.addTopicDisplayListener(listener);
    }

    public void removeTopicDisplayListener(TopicDisplayListener listener)
    {
      _overviewPanel.removeTopicDisplayListener(listener);
    }

    /**
     * Package-private access gives same-package code the panel itself, for calls such as
     * setCueCardSet that the window does not forward.
     */
    CueCardOverviewPanel getCueCardOverviewPanel()
    {
      return _overviewPanel;
    }

  public int getType()
  {
    return 33;
  }
}
