// A CMP provider registered with the EJB application manager, known by its label.
package oracle.jdeveloper.ejb.cmp;

public interface CmpProvider
{
  /** The name the provider is registered and chosen by. */
  String getLabel();
}
