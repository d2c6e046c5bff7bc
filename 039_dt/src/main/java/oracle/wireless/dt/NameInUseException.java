package oracle.wireless.dt;

/**
 *  An exception for when a name is already in use.
 * @see         Exception
 */
public class NameInUseException extends Exception  {
    /**
     * A checked exception that carries only a message.
     */
    public NameInUseException(String theMsg) {
        super(theMsg);
    }
}
