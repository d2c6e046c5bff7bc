package oracle.ldap.idmgcconfig;

/**
 * Exception class for IDMGCConfig
 *
 */
class IDMGCConfigException extends Throwable
{
   /**
    * constructor for IDMGCConfigException.  
    * This is invoked with the exception message.
    *
    */
   IDMGCConfigException (String msg) 
   {
      // This extends Throwable rather than Exception, so catch (Exception) blocks do not catch it.
      super(msg);
   }
}
