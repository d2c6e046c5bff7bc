/*
 * Holds twelve boolean flags that control the display of invisible HTML and JSP elements, stored
 * in the IDE settings under KEY_SETTINGS and fetched by getOptions. copyTo copies every flag into
 * a target and then fires a single change event on that target. It skips both steps when the
 * target already equals this object. equals compares every flag strictly. hasSameInvisibleOptions
 * offers a looser comparison that ignores the sub-options when both top-level HTML and JSP flags
 * are off in both objects. Setters only assign their field and fire no event.
 */
package oracle.jdevimpl.webapp.common;

import oracle.ide.Ide;
import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.IdeSettings;
import oracle.javatools.util.Copyable;

public class InvisibleElementsOptions extends ChangeEventSource implements Copyable
{

  /**
   * The key for storing the <code>InvisibleElementOptions</code> object in the IDE's settings
   */
  public static final String KEY_SETTINGS = "InvisibleElementsEditorOptions";

  /**
   * Obtains the <code>InvisibleElementOptions</code> object.
   */
  public static InvisibleElementsOptions getOptions()
  {
    // Without IDE settings there is nothing to read, so callers must handle a null result.
    IdeSettings settings = Ide.getSettings();
    if (settings == null)
    {
      return null;
    }
    // A missing entry, or an entry of any other type, also yields null.
    Object value = settings.getData(KEY_SETTINGS);

    if (value instanceof InvisibleElementsOptions)
    {
      return (InvisibleElementsOptions)value;
    }
    else
    {
      return null;
    }
  }

  /**
   * Implementation of <code>Copyable</code> interface
   */
  public Object copyTo(Object toObj)
  {
    // If "toObj" is null, create a new "InvisibleElementsOptions" object.
    InvisibleElementsOptions destOptions =
      (toObj != null ? (InvisibleElementsOptions) toObj : new InvisibleElementsOptions());
    // The result is the destination itself, or a new instance with default flags when toObj was
    // null.
    copyToImpl(destOptions);
    return destOptions;
  }

  protected final void copyToImpl(InvisibleElementsOptions newElementsOption)
  {
    // This uses the strict equals, so a destination whose flags all match already receives no copy
    // and no change event.
    if (newElementsOption.equals(this))
    {
      return; // no change
    }

    // Copy this object state to the destination object
    newElementsOption.showContentOutsideBody    = showContentOutsideBody;
    newElementsOption.showInvisibleHtmlElements = showInvisibleHtmlElements;
    newElementsOption.showAnchors               = showAnchors;
    newElementsOption.showScripts               = showScripts;
    newElementsOption.showHiddenControls        = showHiddenControls;
    newElementsOption.showComments              = showComments;
    newElementsOption.showLineBreaks            = showLineBreaks;
    newElementsOption.showInvisibleJspElements  = showInvisibleJspElements;
    newElementsOption.hideTagLibs               = hideTagLibs;
    newElementsOption.hideScriptlet             = hideScriptlet;
    newElementsOption.hideBeans                 = hideBeans;
    newElementsOption.hideCustomTags            = hideCustomTags;
    // Fired once on the destination after all twelve fields are set, so its listeners see the
    // complete new state rather than a partial copy.
    newElementsOption.fireChangeEvent();
  }

  public void setShowInvisibleHtmlElements(boolean show)
  {
    showInvisibleHtmlElements = show;
  }

  public boolean getShowInvisibleHtmlElements()
  {
    return showInvisibleHtmlElements;
  }

  public void setShowAnchors(boolean show)
  {
    showAnchors = show;
  }

  public boolean getShowAnchors()
  {
    return showAnchors;
  }
  
  public void setShowScripts(boolean show)
  {
    showScripts = show;
  }

  public boolean getShowScripts()
  {
    return showScripts;
  }

  public void setShowHiddenControls(boolean showHidden)
  {
    showHiddenControls = showHidden;
  }

  public boolean getShowHiddenControls()
  {
    return showHiddenControls;
  }

  public void setShowComments(boolean show)
  {
    showComments = show;
  }

  public boolean getShowComments()
  {
    return showComments;
  }

  public void setShowLineBreaks(boolean show)
  {
    showLineBreaks = show;
  }

  public boolean getShowLineBreaks()
  {
    return showLineBreaks;
  }

  public void setShowContentOutsideBody(boolean show)
  {
    showContentOutsideBody = show;
  }

  public boolean getShowContentOutsideBody()
  {
    return showContentOutsideBody;
  }

  public void setShowInvisibleJspElements(boolean showElements)
  {
    showInvisibleJspElements = showElements;
  }

  public boolean getShowInvisibleJspElements()
  {
    return showInvisibleJspElements;
  }

  public void setHideTagLibs(boolean hide)
  {
    hideTagLibs = hide;
  }

  public boolean getHideTagLibs()
  {
    return hideTagLibs;
  }

  public void setHideScriptlet(boolean hide)
  {
    hideScriptlet = hide;
  }

  public boolean getHideScriptlet()
  {
    return hideScriptlet;
  }

  public void setHideBeans(boolean hide)
  {
    hideBeans = hide;
  }

  public boolean getHideBeans()
  {
    return hideBeans;
  }

  public void setHideCustomTags(boolean hide)
  {
    hideCustomTags = hide;
  }

  public boolean getHideCustomTags()
  {
    return hideCustomTags;
  }

  public boolean hasSameInvisibleOptions(InvisibleElementsOptions otherOptions)
  {
    // Loose mode. Example: if both objects have HTML and JSP off and differ only in showAnchors,
    // this returns true, while equals returns false.
    return hasSameInvisibleOptions(otherOptions, false);
  }

  public boolean equals(Object other)
  {
    if (other == this)
    {
      return true;
    }

    if (!(other instanceof InvisibleElementsOptions))
    {
      return false;
    }
    
    InvisibleElementsOptions otherOptions = (InvisibleElementsOptions)other;
    // showContentOutsideBody is compared only here, because hasSameInvisibleOptions never looks at
    // it in either mode.
    return otherOptions.showContentOutsideBody == showContentOutsideBody &&
    hasSameInvisibleOptions(otherOptions, true);
  }

  /*
   * Method that determines if the two objects represent the same
   * invisible elements options.  This can be invoked in two modes.
   * 
   * The default mode requires that both invisibleHtml and invisibleJsp
   * agree.  If they are both off, the other options are not important.
   * 
   * The strict mode will compare each option separately.  In this case
   * all options have to match, not just the two top level ones.
   */
  protected boolean hasSameInvisibleOptions(InvisibleElementsOptions otherOptions,
                                            boolean strict)
  {
    if (otherOptions == null)
    {
      return false;
    } 

    // In loose mode, a mismatch in either top-level flag decides the result at once.
    if (!strict &&
        (showInvisibleJspElements != otherOptions.showInvisibleJspElements ||
         showInvisibleHtmlElements != otherOptions.showInvisibleHtmlElements))
    {
      return false;
    }

    // Past the previous test the two objects agree on both top-level flags, so checking this
    // object's flags alone is enough.
    if (!strict && !showInvisibleJspElements && !showInvisibleHtmlElements)
    {
      // if both the Jsp and Html cases are not set, then the other
      // options are not important.
      return true;
    }

    // With only one top-level flag on, every sub-option is still compared. Example: HTML on and
    // JSP off in both, with hideBeans differing, gives false.
    return showInvisibleHtmlElements ==
             otherOptions.showInvisibleHtmlElements &&
           showAnchors == otherOptions.showAnchors &&
           showComments == otherOptions.showComments &&
           showHiddenControls == otherOptions.showHiddenControls &&
           showLineBreaks == otherOptions.showLineBreaks &&
           showScripts == otherOptions.showScripts &&
           showInvisibleJspElements ==
             otherOptions.showInvisibleJspElements &&
           hideBeans == otherOptions.hideBeans &&
           hideScriptlet == otherOptions.hideScriptlet &&
           hideTagLibs == otherOptions.hideTagLibs &&
           hideCustomTags == otherOptions.hideCustomTags;
  }

  /**
   * By default HTML invisibles are hidden and JSP invisibles are shown. Tag libraries and custom
   * tags are hidden, while scriptlets and beans are not.
   */
  private boolean showContentOutsideBody = false;
  private boolean showInvisibleHtmlElements = false;
  private boolean showAnchors = true;
  private boolean showScripts = true;
  private boolean showHiddenControls = true;
  private boolean showComments = true;
  private boolean showLineBreaks = true;
  private boolean showInvisibleJspElements = true;
  private boolean hideTagLibs = true;
  private boolean hideScriptlet = false;
  private boolean hideBeans = false;
  private boolean hideCustomTags = true;
}
