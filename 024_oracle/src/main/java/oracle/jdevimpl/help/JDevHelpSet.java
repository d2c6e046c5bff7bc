package oracle.jdevimpl.help;

import java.net.URL;

import oracle.help.common.View;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;

public class JDevHelpSet extends HelpSet
{
  private CueCardCategory[] _cueCardCategories;

  public JDevHelpSet(URL helpURL)
    throws HelpSetParseException
  {
    super(helpURL);
  }

  /**
   * Categories are built on the first lookup. Categories are searched in order, and the first set
   * found for id is returned. If none matches, the result is null.
   */
  public CueCardSet getCueCardSetById(String id)
  {
    if(_cueCardCategories == null)
      _createCueCardCategories();

    CueCardSet cueCardSet = null;

    for(int i = 0; i < _cueCardCategories.length; i++)
    {
      cueCardSet = _cueCardCategories[i].getCueCardSetForKey(id);

      if(cueCardSet != null)
        break;
    }

    return cueCardSet;
  }

  /**
   * Scans the views of the cue card navigator type and takes their
   * data as the set of categories.
   */
  private void _createCueCardCategories()
  {
    //scan the views
    View[] cueCardViews = super.getViewsByType("oracle.jdevimpl.help.CueCardNavigator");

    //the cuecardnav file has at least 1 view
    if(cueCardViews != null)
    {
      // Each view whose data casts replaces the previous result, so the last usable view's
      // categories are the ones kept.
      for(int i = 0; i < cueCardViews.length; i++)
      {
        try
        {
        //cast the viewdata to a CueCardCategory "array"
        _cueCardCategories = (CueCardCategory[])cueCardViews[i].getViewData();
        }
        catch(Exception e)
        {
          // views whose data cannot be used are skipped
        }
      }
    }
    else //no cue cards in any .cuecardnav file used
    {
      //array size zero to match cueCardViews.length
      _cueCardCategories = new CueCardCategory[0];
    }

    //no view gave usable categories
    if(_cueCardCategories == null)
      _cueCardCategories = new CueCardCategory[0];
  }
}
