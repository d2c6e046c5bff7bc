package oracle.jdevimpl.deploy.war.dd;

import oracle.jdevimpl.deploy.res.WarArb;

/**
 * A JSP property group's preludes or codas tab: the paths of the files included at the start or
 * end of each page of the group, one string element a row. The list travels in the context under
 * listKey (the group's tabbed page puts it there).
 */
public class ImplicitIncludePanel extends StringElementListTablePanel
{
  public ImplicitIncludePanel(String helpID, String addHelpID, String listKey, String itemKey,
                              int createDialogTitleKey)
  {
    super(helpID, addHelpID, false, listKey, itemKey, createDialogTitleKey,
          WarArb.JSP_PROPERTY_GROUP_PANEL_PATHS_LABEL);
  }
}
