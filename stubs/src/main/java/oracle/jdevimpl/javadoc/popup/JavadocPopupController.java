// Stand-in for the IDE's controller of the Javadoc popup's Quick Javadoc action; it registers no action here.
package oracle.jdevimpl.javadoc.popup;

public class JavadocPopupController
{
}
