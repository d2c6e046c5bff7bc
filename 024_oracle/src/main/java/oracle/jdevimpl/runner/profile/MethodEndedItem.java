/*
 * Item labelled "Method ended " followed by the method's text.
 */
package oracle.jdevimpl.runner.profile;

class MethodEndedItem
    extends VMTypes {
    public MethodEndedItem(VMMethod vmmethod) {
        name = (new StringBuffer()).append("Method ended ").append(vmmethod.toString()).toString();
    }
}
