/*
 * Declares no members, so implementing it only marks a class with this type.
 */
package oracle.jdevimpl.debugger.support;

public interface DebugHeapAncestor
{

}
