package oracle.jdevimpl.webapp.view.layout;

import oracle.ide.Ide;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.ImageHelper;
import oracle.jdevimpl.webapp.view.box.Box;

/**
 * Layout of a top-level box, which can be stopped and which can wait
 * for images to load.
 */
public class ContinousLayout implements Layout
{
  public ContinousLayout(DisplayManager displayManager)
  {
    _mDisplayManager = displayManager;
  }

  public void init(Box topLevelBox,
                   boolean reloadResources)
  {
    _mTopBox = topLevelBox;
    getLayoutContext().reloadResource(reloadResources);
  }

  public void destroy()
  {
    _mTopBox = null;
    _mDisplayManager = null;
    _mLayoutSupport = null;
    _mSpaceKeeper = null;
  }

  public void addLayoutListener(LayoutListener aListener)
  {
    _mLayoutSupport.addLayoutListener(aListener);
  }
  
  public void removeLayoutListener(LayoutListener aListener)
  {
    _mLayoutSupport.removeLayoutListener(aListener);
  }

  /**
   * Invalidate this layout.
   */
  public void invalidate()
  {
      _mValidLayout=false;
  }

  /**
   * @return true is this Layout is a validated one, false otherwise
   **/
  public boolean validLayout()
  {
      return _mValidLayout;
  }

  /**
   * Validate this Layout
   */
  public void validate()
  {
      _mValidLayout=true;
  }

  /**
   * Layout this layout in the given space.
   * @param reason is the reason why this layout is being done.
   * @param availWidth defines the available horizontal space
   * @param availHeight defines the available vertical space
   * @return true if layout has been done until the end or there was
   * nothing to lay out.
   * False if the layout is stopped due to a user request or an
   * error situation.
   */
  public boolean layout(int reason,
                        int availWidth,
                        int availHeight)
  {
    // Reentrancy guard: a layout requested while one is running returns false and does nothing.
    if (_mInsideLayout)
    {
      return false;
    }

    // ignore situations when _mTopBox is null or there is no space
    // layout top box if present
    boolean success = true;
    // A null top box or a zero width or height lays nothing out and still returns true.
    if (_mTopBox != null && availWidth != 0 && availHeight != 0)
    {
        // Do not do anything if DisplayManager have been
        // destroyed in the meantime
        if (_mDisplayManager != null && _mDisplayManager.isDestroyed())
        {
          return false;
        }
        // The stop flag is reset at the start of each run, so a stop() issued before this call is
        // not kept.
        _mStopRequested = false;

        Ide.getWaitCursor().show(250L);
        try
        {
          _mInsideLayout = true;
          _mLayoutSupport.startLayout();

          // Activate meaningful context
          LayoutContext context = getLayoutContext();
          context.setLayoutReason(reason);
          // cleanup temporary state within boxes
          _mTopBox.preLayout(context);

          // Wait for images (if we need to).
          if (_mDisplayManager.waitForImages())
          {
            ImageHelper imageHelper = _mDisplayManager.getImageHelper();
            boolean imagesLoaded = imageHelper.allImagesLoaded();
            if (!imagesLoaded)
            {
              if (!imageHelper.checkingForImagesDone())
              {
                // Ask to be informed once the images are done and
                // stop this layout for now.
                imageHelper.informOnImagesDone();
                stop();
              }
              else if (!imageHelper.didStartRefresh())
              {
                // Images are still missing and no refresh has been
                // started; stop this layout.
                stop(); 
              }
            }
          }

          if (!isStopRequested())
          {
              // and use the space keeper for horizontal margins reservation
              // if the case
              context.createAndUseSpaceKeeper(0, availWidth);
              _mTopBox.layout(context, availWidth, availHeight);
              _mTopBox.setFloatedBoxHolder(context.getCurrentSpaceKeeper().getFloatedBoxHolder());

              // and discard the space keeper
              context.discardCurrentSpaceKeeper();
          }
          else
          {
              success=false;
          }

          // validate the layout upon successful termination
          if (!isStopRequested())
          {
              validate();
          }
          else
          {
              success=false;
          }
        }
        catch (Exception ex)
        {
            // Exceptions are printed and reported only as a false result.
            success=false;
            ex.printStackTrace();
        }
        finally
        {
          // layoutFinished and endLayout run after every started layout, including stopped or
          // failed ones; the inner finally always hides the wait cursor.
          try
          {
            _mDisplayManager.layoutFinished();
            _mLayoutSupport.endLayout();
            _mInsideLayout = false;
          }
          finally
          {
            Ide.getWaitCursor().hide();
          }
        }
    }
    return success;
  }

  /**
   * finds whether the layout processing should be stopped or not
   * @return true to stop the layout processing, false otherwise
   */
  public boolean isStopRequested()
  {
    return _mStopRequested;
  }

  /**
   * stops the layout processing
   */
  public void stop()
  {
    _mStopRequested = true;
  }

  /**
   * Created on first use and reused for every later layout and resource reload.
   */
  private LayoutContext getLayoutContext()
  {
    if (_mLayoutContext == null)
    {
      _mLayoutContext = new LayoutContext(this);
    }
    return _mLayoutContext;
  }


  private Box               _mTopBox;
  private SpaceKeeper       _mSpaceKeeper;
  private boolean           _mValidLayout;
  private LayoutContext     _mLayoutContext;
  private boolean           _mStopRequested;
  private boolean           _mInsideLayout;
  private DisplayManager    _mDisplayManager;
  private LayoutSupport     _mLayoutSupport = new LayoutSupport();
}
