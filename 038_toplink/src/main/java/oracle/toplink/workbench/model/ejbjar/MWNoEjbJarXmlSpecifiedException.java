/*
 * Checked exception whose only content is the message it is given.
 */
package oracle.toplink.workbench.model.ejbjar;

public class MWNoEjbJarXmlSpecifiedException extends Exception {

   public MWNoEjbJarXmlSpecifiedException( String message ) {
       super(message);
   }
}
