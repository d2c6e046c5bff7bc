/*
 * Loads an image through the AWT Toolkit, with this object as the ImageObserver, and reports load
 * progress to one listener as int status codes. Callers register a listener and then call load().
 * If the Toolkit already has the image prepared, or the file is missing, the status is fired at
 * once on the caller's thread. Otherwise each imageUpdate callback stores a pending status under
 * this object's lock and posts this Runnable to the Swing event thread, where run() takes the
 * status and fires it. stop() and destroy() change how later callbacks behave.
 */
package oracle.jdevimpl.webapp.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.URL;

import javax.swing.SwingUtilities;

import oracle.ide.net.URLFileSystem;

/**
  *  Asynchronous image loader.
  */
public class ImageLoader implements Runnable, ImageObserver{

    /**
     * The source handed to Toolkit.getImage; it is also checked with URLFileSystem before
     * preparing.
     */
    private URL _mFullPath;
    /**
     * -1 when built with the one-argument constructor; passed as the target size to prepareImage.
     */
    private int _mSpecifiedWidth; // As specified by the caller.
    private int _mSpecifiedHeight; // As specified by the caller.
    /**
     * Reset to -1 by init(), then filled from getWidth/getHeight after prepareImage or from the
     * WIDTH/HEIGHT flags in imageUpdate.
     */
    private int _mReceivedWidth; // image size.
    private int _mReceivedHeight;  // image size.
    private Image _mImage;
    /**
     * Set by stop() and checked at the start of each imageUpdate; init() clears it, so a new load
     * starts again.
     */
    private boolean _mStopLoading;
    /**
     * Pending status shared between the observer thread and run(); -1 means nothing is pending.
     */
    private int _mLoadStatus;

    /**
     * Only one listener is held; registering another one replaces it.
     */
    private ImageLoaderListener _mListener;

    //
    // CTOR
    //
    public ImageLoader(URL fullPath, int width, int height) {
        // init() runs first so the fields start from their -1 and false values.
        init();
        _mFullPath = fullPath;
        _mSpecifiedWidth = width;
        _mSpecifiedHeight = height;
    }

    //
    // CTOR
    //
    public ImageLoader(URL fullPath) {
        this(fullPath,-1,-1);
    }

    //
    // init()
    //
    public void init() {
        _mReceivedHeight = -1;
        _mReceivedWidth = -1;
        _mLoadStatus = -1;
        _mStopLoading = false;
    }

    //
    // load() - Has the image begin loading.
    //
    public void load() {
       load(false);
    }

    //
    // load() - Has the image begin loading.
    //
    public void load(boolean reload) {
        _prepareImage(reload);
    }
    
    /**
     * Has no effect until the next imageUpdate callback, which reports 5 and asks for no more
     * updates.
     */
    public void stop() {
        _mStopLoading = true;
    }

    public void destroy() {
        _mListener = null;
        _mFullPath = null;
    }

    //
    // getImage()
    //
    public Image getImage() {
        return _mImage;
    }
    //
    // getReceivedWidth()
    //
    public int getReceivedWidth() {
        return _mReceivedWidth;
    }
    //
    // getReceivedHeight()
    //
    public int getReceivedHeight() {
        return _mReceivedHeight;
    }

    //
    // registerImageLoaderListener()
    //
    public void registerImageLoaderListener(ImageLoaderListener listener) {
        _mListener = listener;
    }

    //
    // unregisterImageLoaderListener()
    //
    public void unregisterImageLoaderListener(ImageLoaderListener listener) {
        // Clears whatever listener is set, whatever argument is passed.
        _mListener = null;
    }

    //
    // Posts the pending load status to the listener
    //
    public void run() {
        // Taking the status and resetting it to -1 under the lock means that several queued runs
        // fire only the latest status, once. For example, if WIDTH and then ALLBITS callbacks both
        // arrive before run executes, only 1 is fired.
        int status;
        synchronized (this) {
            status = _mLoadStatus;
            _mLoadStatus = -1;
        }
        if (status != -1) {
            _fireImageUpdate(status);
        }
    }

    private synchronized void _setLoadStatus(int status) {
        _mLoadStatus = status;
    }

    //
    // _prepareImage() - Subtly important.  Pass in this object as the ImageObserver.
    //
    private void _prepareImage(boolean reload) {
        init();

        try{
            _mImage = Toolkit.getDefaultToolkit().getImage(_mFullPath);
        } catch (Exception e) {
            _mImage = null;
        }

        if (_mImage != null){

            // getImage returns an Image even for a path that does not exist, so a missing path or
            // a directory is reported as 4 here, synchronously.
            if (!URLFileSystem.exists(_mFullPath) || URLFileSystem.isDirectory(_mFullPath)) {
                _fireImageUpdate(4);
            }
            else {
                if(reload){
                    // for force reloading in the case of file modification
                    _mImage.flush();
                }

                // A true result means the image is already fully prepared, so the sizes are read
                // directly and 1 is fired on this thread. Otherwise loading goes on asynchronously
                // through imageUpdate.
                if (Toolkit.getDefaultToolkit().prepareImage(_mImage, _mSpecifiedWidth, _mSpecifiedHeight, this)) {
                    _mReceivedWidth = _mImage.getWidth(this);
                    _mReceivedHeight = _mImage.getHeight(this);
                    _fireImageUpdate(1);
                }else if (_mImage != null) {
                    _mReceivedWidth = _mImage.getWidth(this);  // could be -1 if not loaded yet
                    _mReceivedHeight = _mImage.getHeight(this);
                }
            }
        } else {
            _fireImageUpdate(4);
        }
    }

    //
    // _fireImageUpdate(int status)
    //
    private void _fireImageUpdate(int status) {
        if (_mListener != null) {
            _mListener.imageLoadUpdate(status);
        }
    }

    //
    // imageUpdate(..) - Image Observer call back.
    //
    public boolean imageUpdate(Image image, int infoflags, int x, int y, int w, int h) {
        // If told to stop loading, bail out.
        if (_mStopLoading) {
            // Returning false tells AWT that this observer wants no further updates.
            _setLoadStatus(5);
            SwingUtilities.invokeLater(this);
            return false;
        }

        if (_mImage != null && _mImage == image) {
            if ((infoflags & (ERROR | ABORT)) != 0) {
                // Error.
                _mImage.flush();
                _mImage = null; //Set image to null.
                _setLoadStatus(4);
                SwingUtilities.invokeLater(this);
                return false;
            }
            // When HEIGHT and WIDTH arrive in one callback, the pending status ends as 2, because
            // the width check runs after the height check.
            if (((infoflags & HEIGHT) != 0) || ((infoflags & WIDTH) != 0)) {
                if ((infoflags & HEIGHT) != 0) {
                    _setLoadStatus(3);
                    _mReceivedHeight = h;
                }
                if ((infoflags & WIDTH) != 0) {
                    _setLoadStatus(2);
                    _mReceivedWidth = w;
                }
                SwingUtilities.invokeLater(this);
            }
            if ((infoflags & ALLBITS) != 0) {
                // Loaded then return false.
                _setLoadStatus(1);
                SwingUtilities.invokeLater(this);
                return false;
            }
            if ((infoflags & FRAMEBITS) != 0) {
                // Unlike the other branches, this sets the field directly and fires the listener
                // on the callback thread rather than through invokeLater.
                _mLoadStatus = 6;
                _fireImageUpdate(_mLoadStatus);
                return false;
            }
            // Keep receiving updates.
            return true;
        }
        // Image is null or has changed.
        _mImage = null;
        // Drops the current image reference and queues status 4 for the event thread.
        _setLoadStatus(4);
        SwingUtilities.invokeLater(this);
        return false;

    }

}
