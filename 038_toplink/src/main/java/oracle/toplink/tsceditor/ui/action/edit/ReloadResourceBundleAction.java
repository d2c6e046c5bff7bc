package oracle.toplink.tsceditor.ui.action.edit;

import java.lang.reflect.Method;

import oracle.toplink.tsceditor.ui.action.AbstractAction;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;

/**
 * This is an Action used during debugging that is used to
 * reload a ResourceBundle in memory. In this action, it is
 * assumed that the ResourceBundle is held by a singleton class that
 * exposes it through a static getResourceBundle method; else
 * it won't work.
 *
 * Usage:
 * 
 * Update the resources if necessary, then invoke this Action with
 * Reload ResourceBundle...:accel:Control/Shift/Q and enter the name of
 * the singleton class.
 */
public class ReloadResourceBundleAction extends AbstractAction
{
/**
 * Method will ask user for fully qualified singleton class name and
 * attempt to reload the ResourceBundle's contents. The singleton class 
 * must have a public static getResourceBundle method that retrieves
 * the ResourceBundle. This must act as a convention.
 */
public void execute() throws Exception
{

    // Ask for the name of the singleton class.
    OptionPane dialog = new OptionPane();
    dialog.setAction("ok space cancel");
    dialog.setInputMessage("Enter the fully qualified name of the " +
        "singleton that holds onto the ResourceBundle to be reloaded:",
        69);
    // Pre-filled with the package prefix so only the rest of the class name needs typing.
    dialog.setInputValue("oracle.toplink.tsceditor.");
    dialog.setMinimumWidth(500);
    dialog.setTitle("Reload Resource Bundle");
    dialog.showDialog();
    // Cancel returns before any class is loaded or bundle reloaded.
    if (dialog.isCanceled())
        return;

    String className = (String) dialog.getInputValue();
    try
    {
        Class resourcesClass = Class.forName(className);
        // getMethod finds only public methods, and invoke(null) below needs a static one, matching
        // the signature shown in the error message.
        Method getResourceBundle = resourcesClass.getMethod(
            "getResourceBundle");
        // Needed when the singleton class is not public, as Resources is; without it, a public
        // method of such a class cannot be invoked from another package.
        getResourceBundle.setAccessible(true);

        // !!! NOTE !!!
        //
        // reloadContents must exist on the ResourceBundle. It's not part of the
        // JDK version
        ResourceBundle resourceBundle =
            (ResourceBundle) getResourceBundle.invoke(null);
        // A null result, or a bundle of another type, ends in the catch below.
        resourceBundle.reloadContents();
        getResourceBundle.setAccessible(false);


        dialog = new OptionPane();
        dialog.setMessageType("OptionPane.informationMessage");
        dialog.setMessage("The ResourceBundle was properly reloaded.");
        dialog.setTitle("Success");
        dialog.showDialog();
    }
    catch (Throwable throwable)
    {
        // Every failure, from a mistyped class name to a missing method, lands here with the same
        // message.
        dialog = new OptionPane();
        dialog.setMessageType("OptionPane.errorMessage");
        dialog.setMessage("The ResourceBundle could not be loaded. " +
             "Make sure the class name is valid and has a method " +
             "with the signature:<br><b>public static ResourceBundle " +
             "getResourceBundle()</b>");
        dialog.setTitle("Error");
        dialog.showDialog();
    }
}

/**
 * Initialize the menu fragment action. Set accelerator and text and the like.
 */
protected void initialize()
{
    super.initialize();
    setText("Reload ResourceBundle...");
    setMnemonic('R');
    setAccelerator("control shift Q");
}
}
