/*
 * Gets and sets a long expiry value and a boolean created flag for a timestamp configuration.
 */
package oracle.jdeveloper.webservices.model.security;

public interface TimestampConfigType {
   void setExpiry(long expiry);

   long getExpiry();

   void setCreated(boolean created);

   boolean isCreated();
}
