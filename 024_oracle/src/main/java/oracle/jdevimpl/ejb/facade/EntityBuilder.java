/*
 * Declares a label getter and a getter for a raw List of method builders.
 */
package oracle.jdevimpl.ejb.facade;

import java.util.List;

public interface EntityBuilder {
  public List getMethodBuilders();

  public String getLabel();
}
