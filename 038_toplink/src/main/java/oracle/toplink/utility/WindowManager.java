package oracle.toplink.utility;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowStateListener;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

import oracle.toplink.uitools.WaitCursor;

/**
 * The WindowManager handles the visibility as well as the creation of windows.
 * Each window is made a child of the active window when possible. It cleans
 * up when active frames and dialogs are closed.
 */
public final class WindowManager
{

/** The one and only instance of the WindowManager **/
private static WindowManager INSTANCE;

/** The frame that is currently considered the 'active' frame. All user 
 * interaction with windows is in the context of the this frame. **/
private JFrame activeFrame;

/** The application name that will be display in the title of windows that
 * haven't had their title set. **/
private String applicationTitle;

/** The dialog listener used to listen for dialog events.**/
private DialogHandler dialogListener;

/** The dialog that is about to be shown; cleared once it gets activated
 * or closed.
 */
private JDialog dialogToBecomeVisible;

/** The frame listener used to handle frame events. **/
private FrameHandler frameListener;

/** This table holds the open frames and their children.
 * The keys are the frames, and values are list of dialogs
 * that are children to the 'frame key'.
 */
private final Hashtable frames = new Hashtable();

/** The default icon image to use while showing frames. **/
private Image defaultIconImage;

/** The listeners that will be receive general window events. **/
private Vector listeners;

/** The listeners that will receive window focus events. **/
private Vector windowFocusListeners;

/** The listeners that will receive window state events. **/
private Vector windowStateListeners;

/** A temporary frame to use as the parent if another parent is not available. **/
private JFrame temporaryOwner;

/**
 * PRIVATE:
 * Create the WindowManager. Clients obtain the shared manager by sending
 * <code>getManager()</code>.
 */
private WindowManager()
{
    super();
}

/**
 * PUBLIC:
 * Add the window listener to receive window events. The events will be fired
 * for all managed windows for the manager. This will cause inner classes to
 * be held onto; please use with care.
 */
public synchronized void addWindowListener( WindowListener listener )
{
    if( listener == null ){
        return;
    }
    if( this.listeners == null ){
        this.listeners = new Vector();
    }
    this.listeners.add( listener );
}

/**
 * PUBLIC:
 * Add the window focus listener to receive focus gained or lost events. The
 * events will be fired for all managed windows for the manager. This will
 * cause inner classes to be held onto; please use with care.
 */
public synchronized void addWindowFocusListener( WindowFocusListener listener )
{
    if( listener == null ){
        return;
    }
    if( this.windowFocusListeners == null ){
        this.windowFocusListeners = new Vector();
    }
    windowFocusListeners.add( listener );
}

/**
 * PUBLIC:
 * Add the window state listener to receive state changed events. The events
 * will be fired for all managed windows for the manager. This will cause inner
 * classes to be held onto; please use with care.
 */
public synchronized void addWindowStateListener( WindowStateListener listener )
{
    if( listener == null ){
        return;
    }
    if( this.windowStateListeners == null ){
        this.windowStateListeners = new Vector();
    }
    this.windowStateListeners.add( listener );
}

/**
 * PUBLIC:
 * Create a new window of the supplied class. The active window is used as
 * the parent. The class must be a subtype of Window, and must have a
 * constructor that either has no parameters (the default constructor) or
 * takes one parameter that is of type frame. This method can be used to hide
 * the need to import the Window classes (dialog, frame, window).
 * @param windowClass the type of window to be created
 * @see #createWindow(String)
 * @see #createWindow(Object, Class)
 * @see #createWindow(Class, Object, Class)
 */
public Window createWindow( Class windowClass )
{
	return this.createWindow( null, null, windowClass );
}

/**
 * PUBLIC:
 * Create a new window of the supplied class. The active window is used as
 * the parent. The class must be a subtype of Window, and must have a
 * constructor that either has no parameters (the default constructor) or
 * takes one parameter that is of type frame. This method can be used to hide
 * the need to import the Window classes (dialog, frame, window).
 * @param topLevelObject the top-level object from which the window will be created
 * @param windowClass the type of window to be created
 * @see #createWindow(Class)
 * @see #createWindow(String)
 * @see #createWindow(Class, Object, Class)
 */
public Window createWindow( Object topLevelObject, Class windowClass )
{
	return this.createWindow( null, topLevelObject, windowClass );
}

/**
 * PUBLIC:
 * Create a new window of the supplied class. The active window is used as
 * the parent. The class must be a subtype of Window, and must have a
 * constructor that either has no parameters (the default constructor) or
 * takes one parameter that is of type frame. This method can be used to hide
 * the need to import the Window classes (dialog, frame, window).
 * @param topLevelClass the top-level class type of the window to be created
 * @param topLevelObject the top-level object from which the window will be created
 * @param windowClass the window class type of the window to be created
 * @see #createWindow(Class)
 * @see #createWindow(String)
 * @see #createWindow(Object, Class)
 */
public Window createWindow( Class topLevelClass, Object topLevelObject, Class windowClass )
{
	// Every exit below passes through the finally block, so this show is always matched by the
	// hide there, even when construction fails.
	WaitCursor.show();
    // Never null: getActiveFrame falls back to the temporary owner, so a window created before any
    // frame is shown gets that hidden frame as its parent.
    Window activeWindow = getActiveWindow();
    Window window = null;
	// The constructor is looked up by the object's runtime class, and getConstructor matches
	// parameter types exactly, so the window class must declare that exact class, not a supertype
	// or interface of it.
	if( (topLevelObject != null) && (topLevelClass == null) )
	{
		topLevelClass = topLevelObject.getClass();
	}

    try
    {
		// The active window is passed as the parent unless the new window
		// is a frame itself.
        Constructor constructor;
		Object [] args;
        // A JFrame is never given the active window as an argument; it is built only from the
        // top-level object, if any, or its no-argument constructor.
        if (activeWindow != null && !JFrame.class.isAssignableFrom(windowClass)) {
            if (activeWindow instanceof Frame) {
                // Parent lookup order: (topLevelClass, JFrame) first, then (topLevelClass, Frame).
                // A constructor taking Window or Object is never found.
                try {
					if( topLevelClass != null )
					{
	                    Class[] params = new Class[] { topLevelClass, JFrame.class };
	                    constructor = windowClass.getConstructor(params);
					}
					else
					{
		                Class[] params = new Class[] { JFrame.class };
		                constructor = windowClass.getConstructor(params);
					}
                }
                // We know that the active window must be a frame, so we
                // can afford to be a little draconian here.
                catch (NoSuchMethodException exception) {
                    
					if( topLevelClass != null )
					{
	                    Class[] params = new Class[] { topLevelClass, Frame.class };
	                    // If this lookup also fails, its NoSuchMethodException goes to the outer
	                    // catch, and the method returns null.
	                    constructor = windowClass.getConstructor(params);
					}
					else
					{
		                Class[] params = new Class[] { Frame.class };
		                constructor = windowClass.getConstructor(params);
					}
                }
				if( topLevelClass != null )
				{
					args = new Object[] { topLevelObject, (Frame)activeWindow };
				}
				else
				{
                	args = new Object[] { (Frame)activeWindow };
				}
            }
            // The active window is a dialog.
            else
            {
                // Try to see if we can handle a dialog parent.
                try {
					if( topLevelClass != null )
					{
						Class[] params = new Class[] { topLevelClass, JDialog.class };
						constructor = windowClass.getConstructor(params);
					}
					else
					{
						Class[] params = new Class[] { JDialog.class };
						constructor = windowClass.getConstructor(params);
					}
                }
                // Try to see if it is just an AWT Dialog parent.
                catch (NoSuchMethodException exception) {
                    
					if( topLevelClass != null )
					{
						Class[] params = new Class[] { topLevelClass, Dialog.class };
	                    constructor = windowClass.getConstructor(params);
					}
					else
					{
		                Class[] params = new Class[] { (Class)Dialog.class };
		                constructor = windowClass.getConstructor(params);
					}
                }
				if( topLevelClass != null )
				{
                	args = new Object[] { topLevelObject, (Dialog)activeWindow };
				}
				else
				{
                	args = new Object[] { (Dialog)activeWindow };
				}
            }
        }
        // if there is no parent or the parent is irrelevant, prepare the
        // parameter list for new window creation.
        else {
			if( topLevelClass != null )
			{
               	// Varargs form of getConstructor; it matches a public one-argument constructor of
               	// exactly topLevelClass.
               	constructor = windowClass.getConstructor(topLevelClass);
               	args = new Object[] { topLevelObject };
			}
			else
			{
				constructor = windowClass.getConstructor();
				// Just a special case for no parameters
                args = new Object[] { };
			}
        }
        // A constructor that throws is reported as an InvocationTargetException through the catch
        // below; window stays null and no created event is fired.
        window = (Window)constructor.newInstance(args);
        fireWindowCreated(window);
    }
    catch (Exception exception) {
        // Failures are handed to the handler rather than thrown; callers must expect a null
        // return.
        ExceptionHandler.getHandler().handleException(exception, "An exception occured while constructing the window from: " + windowClass);
    } finally {
		WaitCursor.hide();
	}
    return window;
}

/**
 * PUBLIC:
 * Create a new window of the supplied class. The active window is used as
 * the parent. The class must be a subtype of Window, and must have a
 * constructor that either has no parameters (the default constructor) or
 * takes one parameter that is of type frame. This method can be used to hide
 * the need to import the Window classes (dialog, frame, window).
 * @param windowClassName the window class name of the window to be created
 * @see #createWindow(Class)
 * @see #createWindow(Object, Class)
 * @see #createWindow(Class, Object, Class)
 */
public Window createWindow( String windowClassName )
{
	try
    {
		// A name that cannot be loaded is reported through Assertion and yields null, like a
		// failed construction.
		Class windowClass = Class.forName( windowClassName );
		return this.createWindow( windowClass );
    }
    catch (java.lang.ClassNotFoundException e) {
        Assertion.ASSERT(e, "No class could be found for the class name: " + windowClassName);
		return null;
    }
}

/**
 * INTERNAL:
 * Dialog cleanup
 */
private void dialogClosed( JDialog dialog )
{
    // Clearing the pending dialog keeps getActiveWindow from returning a dialog that has already
    // gone away.
    if( dialog == dialogToBecomeVisible ){
        dialogToBecomeVisible = null;
    }
    uninstallListeners( dialog );
}

/**
 * PUBLIC:
 * Callback used to notify the window manager that a dialog has been closed
 * from outside association with a <code>showDialog()</code>. The dialog is
 * popped off the active frame's stack and its listeners are removed.
 * @see #showDialog(JDialog)
 * @see #showExternalDialog(JDialog)
 */
public void externalDialogDisposed( JDialog dialog )
{
    // assume the dialog is the active dialog
    popDialog( activeFrame, dialog );
    // The top of the active frame's stack is removed even when it is not this dialog; the mismatch
    // is only reported by popDialog.
    dialogClosed( dialog );
}

/**
 * INTERNAL:
 * Fire a window created.
 */
private void fireWindowCreated(Window target)
{
    if( this.listeners == null ){
        return;
    }
    // 210 is the id of the window created event, beyond the AWT window event ids
    WindowEvent event = new WindowEvent(target, 210);
    // This id only reaches listeners through the case 210 in fireWindowEvent; the two values must
    // stay equal.
    fireWindowEvent(event);
}

/**
 * INTERNAL:
 * Fire the specified window event.
 */
private void fireWindowEvent(WindowEvent event)
{
    if( this.listeners == null ){
        return;
    }
    // Dispatch runs over a copy, so a listener that adds or removes listeners during the callback
    // does not disturb this iteration. Vector's iterator would otherwise throw
    // ConcurrentModificationException.
    Vector targets = (Vector)listeners.clone();
    Iterator iter = targets.iterator();
    while( iter.hasNext() ){
        WindowListener listener = (WindowListener)iter.next();
        // Ids with no case here, such as the focus and state events, reach no callback.
        switch( event.getID() )
        {
            case WindowEvent.WINDOW_OPENED:
            {
                listener.windowOpened(event);
                break;
            }
            case WindowEvent.WINDOW_CLOSING:
            {
                listener.windowClosing(event);
                break;
            }
            case WindowEvent.WINDOW_CLOSED:
            {
                listener.windowClosed(event);
                break;
            }
            case WindowEvent.WINDOW_ICONIFIED:
            {
                listener.windowIconified(event);
                break;
            }
            case WindowEvent.WINDOW_DEICONIFIED:
            {
                listener.windowDeiconified(event);
                break;
            }
            case WindowEvent.WINDOW_ACTIVATED:
            {
                listener.windowActivated(event);
                break;
            }
            case WindowEvent.WINDOW_DEACTIVATED:
            {
                listener.windowDeactivated(event);
                break;
            }
            // Must match the id created in fireWindowCreated.
            case 210:
            {
                listener.windowCreated(event);
                break;
            }
        }
    }
}

/**
 * INTERNAL:
 * Fire a window focus event.
 * @see #fireWindowEvent(WindowEvent)
 */
private void fireWindowFocusEvent(WindowEvent event)
{
    if( windowFocusListeners == null ){
        return;
    }
    // Same copy-before-dispatch rule as fireWindowEvent.
    Vector targets = (Vector)windowFocusListeners.clone();
    Iterator iter =  targets.iterator();
    while( iter.hasNext() )
    {
        WindowFocusListener listener = (WindowFocusListener)iter.next();
        switch( event.getID() )
        {
            case WindowEvent.WINDOW_GAINED_FOCUS:
            {
                listener.windowGainedFocus(event);
                break;
            }
            case WindowEvent.WINDOW_LOST_FOCUS:
            {
                listener.windowLostFocus(event);
                break;
            }
        }
    }
}

/**
 * INTERNAL:
 * Fire a window state event.
 * @see #fireWindowEvent(WindowEvent)
 */
private void fireWindowStateEvent(WindowEvent event)
{
    if( windowStateListeners == null ){
        return;
    }
    Vector targets = (Vector)windowStateListeners.clone();
    Iterator iter =  targets.iterator();
    while( iter.hasNext() )
    {
        WindowStateListener listener = (WindowStateListener)iter.next();
        // State events carry no id switch; every listener gets every event.
        listener.windowStateChanged(event);
    }
}

/**
 * INTERNAL:
 * Frame cleanup
 */
private void frameClosed( JFrame frame )
{
    // Dropping the frame's entry discards its whole dialog stack.
    frames.remove( frame );
    uninstallListeners( frame );
    // After the active frame closes, the next getActiveFrame falls back to the temporary owner.
    if( activeFrame == frame ){
        activeFrame = null;
    }
}

/** 
 * PUBLIC:
 * Get the active frame. This is the frame that is considered the active frame
 * of the application and any window that is shown becomes the child of this 
 * frame. If there is no active frame, one is assigned using the method 
 * <code>setActiveFrame()</code>.
 * @see #setActiveFrame(JFrame)
 */
public JFrame getActiveFrame()
{
    if( activeFrame == null )
    {
        // Passing null makes setActiveFrame install the temporary owner, so this method never
        // returns null.
        setActiveFrame( null );
    }
    return activeFrame;
}

/**
 * PUBLIC:
 * Get the active window. This is the last dialog to receive an activated
 * event, or else the dialog about to be shown, or else the active frame. If
 * there is no active frame, one is assigned using the method
 * <code>setActiveFrame()</code>.
 * @see #getActiveFrame()
 */
public Window getActiveWindow()
{
    // Order of precedence: the top dialog of the active frame's stack, then the dialog about to be
    // shown, then the frame itself.
    JFrame frame = getActiveFrame();
    Stack stack = (Stack)frames.get( frame );
    if( stack != null && !stack.isEmpty() ){
        return (Window)stack.lastElement();
    }
    else if( dialogToBecomeVisible != null )
    {
        return dialogToBecomeVisible;
    }
    return frame;
}

/** 
 * PUBLIC:
 * Get the application title.
 * @return the title used by all windows unless it contains a value of its own
 */
public String getApplicationTitle()
{
    return this.applicationTitle;
}

/**
 * PUBLIC:
 * Get default icon image. This is the image that is used for every window
 * unless another icon image has been set for the window.
 * @return the image used as the icon for a window
 */
public Image getDefaultIconImage()
{
    return this.defaultIconImage;
}

/**
 * INTERNAL:
 * Get the listener for all dialogs managed by the window manager.
 */
private DialogHandler getDialogListener()
{
    if( dialogListener == null ){
        dialogListener = new DialogHandler();
    }
    return dialogListener;
}

/**
 * INTERNAL:
 * Get the listener for all frames managed by the window manager.
 */
private FrameHandler getFrameListener()
{
    if( frameListener == null )
    {
        frameListener = new FrameHandler();
    }
    return frameListener;
}

/**
 * PUBLIC:
 * Get a Frame instance to use as the temporary owner of a dialog or window.
 * @return the temporary owner frame, created on first use
 */
public JFrame getTemporaryOwner()
{
    if( temporaryOwner == null )
    {
        initializeTemporaryOwner();
    }
    return temporaryOwner;
}

/**
 * PUBLIC:
 * Return the window manager for the application. Clients that wish to use
 * the default window manager should use this method.
 * @return the default window manager used by the application
 */
public static WindowManager getManager()
{
    if( INSTANCE == null ){
        INSTANCE = new WindowManager();
    }
    return INSTANCE;
}

/**
 * INTERNAL:
 * Create the temporary owner of any windows that are shown before the active
 * frame has been established.
 */
private void initializeTemporaryOwner()
{
    // This frame is only used as an owner here; nothing in this class makes it visible.
    temporaryOwner = new JFrame();
    if( defaultIconImage != null ){
        temporaryOwner.setIconImage( defaultIconImage );
    }
}

/**
 * INTERNAL:
 * Install the handler that will be notified of all activity of dialogs
 * belonging to the window manager.
 */
private void installListeners( JDialog dialog )
{
    DialogHandler dialogHandler = getDialogListener();
    dialog.addWindowListener( dialogHandler );
    dialog.addWindowFocusListener( dialogHandler );
    dialog.addWindowStateListener( dialogHandler );
    WaitCursor.attach(dialog);
}

/**
 * INTERNAL:
 * Install the handlers that will be notified of all activity of frames and
 * windows that belong to the framework.
 */
private void installListeners( JFrame frame )
{
    FrameHandler frameHandler = getFrameListener();
    frame.addWindowListener( frameHandler );
    frame.addWindowFocusListener( frameHandler );
    frame.addWindowStateListener( frameHandler );
    WaitCursor.attach(frame);
}

/**
 * INTERNAL:
 * Pop the active dialog off of the stack. If the stack is empty, do nothing;
 * Otherwise, verify that the supplied dialog is the one to pop.
 */
private void popDialog( JFrame frame, JDialog dialog )
{
    Stack stack = (Stack)frames.get( frame );
    if( stack == null || stack.isEmpty() ){
        // nothing to pop when the frame has no dialogs
        return;
    }
    // The top entry is removed whatever it is; a mismatch is only reported through Assertion.
    JDialog currentDialog = (JDialog)stack.pop();
    if( currentDialog != dialog ){
        Assertion.ASSERT( "The dialog to pop is the dialog that was passed. Popped dialog: " + currentDialog + ", dialog to pop: " + dialog );
    }
}

/**
 * INTERNAL:
 * Push the supplied dialog onto the stack of dialogs.
 */
private void pushDialog( JFrame frame, JDialog dialog )
{
    // Find the frame's list of owned dialogs.
    Stack stack = (Stack)frames.get( frame );

    // When no stack exists for the frame, make one.
    if( stack == null ){
        stack = new Stack();
        // Hashtable rejects a null key, so the frame passed in must not be null.
        frames.put( frame, stack );
    }

    // push the dialog unless it is already on top.
    if( stack.isEmpty() ){
        stack.push( dialog );
    }
    else if( !stack.isEmpty() && (stack.lastElement() != dialog)){
        stack.push( dialog );
    }
}

/**
 * PUBLIC:
 * Remove the listener so that it no longer receives window focus events.
 * @see #addWindowFocusListener(WindowFocusListener)
 */
public synchronized void removeWindowFocusListener( WindowFocusListener listener )
{
    if( (listener == null) || (windowFocusListeners == null) ){
        return;
    }
    // Vector keeps duplicates: a listener added twice is notified twice, and one remove takes out
    // only its first occurrence.
    windowFocusListeners.remove( listener );
    // The vector is dropped once empty, so the fire methods return at their null check.
    if( windowFocusListeners.isEmpty() ){
        windowFocusListeners = null;
    }
}

/**
 * PUBLIC:
 * Remove the listener so that it no longer receives window events.
 * @see #addWindowListener(WindowListener)
 */
public synchronized void removeWindowListener( WindowListener listener )
{
    if( (listener == null) || (this.listeners == null) ){
        return;
    }
    this.listeners.remove( listener );
    if( this.listeners.isEmpty() ){
        this.listeners = null;
    }
}

/**
 * PUBLIC:
 * Remove the listener so that it no longer receives window state events.
 * @see #addWindowStateListener(WindowStateListener)
 */
public synchronized void removeWindowStateListener( WindowStateListener listener )
{
    if( (listener == null) || (windowStateListeners == null) ){
        return;
    }
    windowStateListeners.remove( listener );
    if( windowStateListeners.isEmpty() ){
        windowStateListeners = null;
    }
}

/**
 * PUBLIC:
 * Set the active frame. The active frame is the application frame. All other
 * child dialogs and document windows belong to the frame that is currently
 * active.
 * @param newActiveFrame the frame that is to be the active frame of the application
 */
public void setActiveFrame( JFrame newActiveFrame )
{
    // ensure a active frame always exists, even if the temporary
    // owner frame has to be created.
    if( newActiveFrame != null ){
        // The temporary owner gets no handlers, so its events are never forwarded.
        updateParentWindow( newActiveFrame );
    }
    else {
        newActiveFrame = getTemporaryOwner();
    }
    this.activeFrame = newActiveFrame;
}

/**
 * PUBLIC:
 * Set the title of the application. All windows will have this common title
 * their title is null.
 * @param applicationTitle the title to use for the application
 */
public void setApplicationTitle( String applicationTitle )
{
    this.applicationTitle = applicationTitle;
}

/**
 * PUBLIC:
 * Set the cursor for the currently active window.
 */
public void setCursor(Cursor cursor)
{
    Window window = getActiveWindow();
    if( window != null ){
        window.setCursor(cursor);
    }
}

/**
 * PUBLIC:
 * Set the default icon image to be displayed for all windows unless they
 * provide one of their own. This is useful when the window type isn't known
 * until runtime and all windows have a common look.
 * @param defaultIconImage the image to show as the icon for the windows.
 */
public void setDefaultIconImage( Image defaultIconImage )
{
    this.defaultIconImage = defaultIconImage;
    // Only the temporary owner is updated at once; other frames pick up the default icon in
    // showFrame, and only when they have none.
    if( temporaryOwner != null )
    {
        temporaryOwner.setIconImage( defaultIconImage );
    }
}

/**
 * PUBLIC:
 * Show the dialog and take care of updating as needed and ensuring that window listeners are added.
 * The dialog automatically becomes the active window until it is disposed. Using this method
 * ensures that all the associated communication among windows are handled. After completion or canceling,
 * the dialog must be destroyed.
 * @param dialog the dialog to active and place in front of all of its parent windows
 */
public void showDialog( JDialog dialog )
{
    showExternalDialog( dialog );
    // For a modal dialog this blocks until it is hidden, so the cleanup below runs after it
    // closes. A non-modal dialog returns at once, and the cleanup runs while it is still showing.
    dialog.setVisible( true );
    externalDialogDisposed( dialog );
}

/**
 * PUBLIC:
 * Show the external dialog and take care of updating as needed and ensuring that window listeners are added.
 * The dialog must be disposed to remove the listeners and cause the parent to become the active window.
 * Using this method [as opposed to showDialog(JDialog)] requires that externalDialogDisposed(JDialog)
 * gets called when the dialog is disposed.
 * @param dialog the dialog to active and place in front of all of its parent windows
 */
public void showExternalDialog( JDialog dialog )
{
    String title = dialog.getTitle();
    if( StringUtility.isEmptyString( title ) )
    {
        dialog.setTitle( getApplicationTitle() );
    }
    // Marked before it is shown so that the parent's deactivation, which comes first, does not pop
    // the parent from the stack.
    dialogToBecomeVisible = dialog;
    installListeners( dialog );
    // For a top-level window getParent returns its owner; handlers are installed up the whole
    // owner chain.
    Window window = (Window)dialog.getParent();
    updateParentWindow( window );
}

/**
 * PUBLIC:
 * Show the frame and take care of updating as needed and ensuring that window listeners are added.
 * This causes the frame to become the active frame.
 * @param frame the frame to make the active frame
 */
public void showFrame( JFrame frame )
{
    // The frame becomes active before it is shown, so its first activation already happens in that
    // context.
    setActiveFrame( frame );
    String title = frame.getTitle();
    if( StringUtility.isEmptyString( title ) ){
        frame.setTitle( getApplicationTitle() );
    }
    if( frame.getIconImage() == null )
    {
        frame.setIconImage( getDefaultIconImage() );
    }
    // A pending dialog from an earlier frame must not be returned as the active window of the new
    // one.
    dialogToBecomeVisible = null;
    frame.setVisible( true );
}

/**
 * INTERNAL:
 * Recursively setup window listeners on a window's parents
 */
private void updateParentWindow( Window window )
{
    if( window == null ){
        return;
    }

    // process the current window - make sure that a listener is installed
    // and then recursively process all parents.
    java.awt.event.WindowListener[] listeners = window.getWindowListeners();
    boolean canAddListener = true;
    // A window is skipped if it already carries either manager handler, so no handler is added
    // twice through this path.
    for( int index = listeners.length; --index >= 0; ){
        java.awt.event.WindowListener listener = listeners[ index ];
        if( (listener == getDialogListener()) ||
            (listener == getFrameListener()) ){
            canAddListener = false;
            break;
        }
    }
    if( canAddListener )
    {
        if( window instanceof JFrame )
        {
            installListeners( (JFrame)window );
        }
        else
        {
            // Any parent that is not a JFrame must be a JDialog; another Window type here throws
            // ClassCastException.
            installListeners( (JDialog)window );
        }
    }
    Window parent = (Window)window.getParent();
    // Recursion stops at a window with no owner.
    updateParentWindow( parent );
}

/**
 * INTERNAL:
 * Uninstall the handler that will be notified of all activity for dialogs
 * belonging to the window manager
 */
private void uninstallListeners( JDialog dialog )
{
    DialogHandler dialogHandler = getDialogListener();
    dialog.removeWindowListener( dialogHandler );
    dialog.removeWindowFocusListener( dialogHandler );
    dialog.removeWindowStateListener( dialogHandler );
    WaitCursor.detach(dialog);
}

/**
 * INTERNAL:
 * Uninstall the handlers that will be notified of all activity for a frames
 * and windows belonging to the framework.
 */
private void uninstallListeners( JFrame frame )
{
    FrameHandler frameHandler = getFrameListener();
    frame.removeWindowListener( frameHandler );
    frame.removeWindowFocusListener( frameHandler );
    frame.removeWindowStateListener( frameHandler );
    WaitCursor.detach(frame);
}

/**
 * INTERNAL:
 * The dialog handler handles the state change of a dialog. All dialogs are 
 * monitored in order to maintain the window stack.
 */
private class DialogHandler extends WindowAdapter
{
    public void windowOpened( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    /**
     * Listeners are removed here, so later events for this dialog, including windowClosed, no
     * longer reach this handler.
     */
    public void windowClosing( WindowEvent event )
    {
        dialogClosed( (JDialog) event.getSource() );
        fireWindowEvent(event);
    }

    public void windowIconified( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowDeiconified( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowStateChanged( WindowEvent event )
    {
        fireWindowStateEvent( event );
    }

    public void windowGainedFocus( WindowEvent event )
    {
        fireWindowFocusEvent(event);
    }

    public void windowLostFocus( WindowEvent event )
    {
        fireWindowFocusEvent(event);
    }

    public void windowActivated( WindowEvent event )
    {
        // Add the dialog to the top of the stack.
        JDialog dialog = (JDialog)event.getSource();
        Window window = (Window)dialog;
        // Once activated, the dialog is tracked by the stack, so the pending marker is cleared.
        if( dialogToBecomeVisible == dialog )
        {
            dialogToBecomeVisible = null;
        }
        // bubble through the parents until a frame has been found.
        while( (window != null) && !(window instanceof JFrame) ){
            window = (Window)window.getParent();
        }
        pushDialog( (JFrame)window, dialog );
        fireWindowEvent(event);
    }

    public void windowClosed( WindowEvent event )
    {
        dialogClosed((JDialog)event.getSource());
        fireWindowEvent(event);
    }

    public void windowCreated( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowDeactivated( WindowEvent event )
    {
        // Pop the dialog off the stack unless it is only deactivated because
        // its child dialog is about to be shown.
        JDialog dialog = (JDialog)event.getSource();
        // A dialog that loses activation to its own child stays on the stack, so the child is
        // pushed above it. Popping always works on the active frame's stack, not the stack of the
        // dialog's own frame.
        if( (dialogToBecomeVisible == null) || (dialogToBecomeVisible.getParent() != dialog) )
        {
            popDialog(activeFrame, dialog);
        }
        fireWindowEvent(event);
    }
}

/**
 * INTERNAL:
 * The frame handler handles the state changes of a frame and forwards them
 * to the registered listeners. A closed frame is removed from the manager.
 */
private class FrameHandler extends WindowAdapter
{
    public void windowCreated( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowClosing( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowDeiconified( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowGainedFocus( WindowEvent event )
    {
        fireWindowFocusEvent(event);
    }

    public void windowIconified( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowOpened( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowStateChanged( WindowEvent event )
    {
        fireWindowStateEvent( event );
    }

    public void windowLostFocus( WindowEvent event )
    {
        fireWindowFocusEvent(event);
    }

    public void windowActivated( WindowEvent event )
    {
        fireWindowEvent(event);
    }

    public void windowClosed( WindowEvent event )
    {
        // Listeners are removed before the event is forwarded; the forwarded event still reaches
        // the manager's own listeners.
        frameClosed( (JFrame)event.getSource() );
        fireWindowEvent(event);
    }

    public void windowDeactivated( WindowEvent event )
    {
        fireWindowEvent(event);
    }
}

}
