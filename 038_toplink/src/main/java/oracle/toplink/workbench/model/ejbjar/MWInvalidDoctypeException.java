/*
 * Checked exception that carries only a message, passed to Exception's constructor.
 */
package oracle.toplink.workbench.model.ejbjar;

public class MWInvalidDoctypeException extends Exception {

   public MWInvalidDoctypeException(String message) {
       super(message);
   }
}
