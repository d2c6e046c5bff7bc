/*
 * Item labelled "returns " followed by the value; a null value shows as "null".
 */
package oracle.jdevimpl.runner.profile;

class MethodReturnValue
    extends VMTypes {
    public MethodReturnValue(VMMethod vmmethod, Object obj) {
        name = (new StringBuffer()).append("returns ").append(obj).toString();
    }
}
