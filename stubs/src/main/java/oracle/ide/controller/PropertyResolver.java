// Stand-in for the IDE host's action property resolver: gives an action's property values it has no value for itself.
package oracle.ide.controller;

public interface PropertyResolver
{
  /** The value of the action property key, or null. */
  Object get(String key);
}
