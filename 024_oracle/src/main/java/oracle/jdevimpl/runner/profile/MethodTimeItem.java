/*
 * Item labelled "time: " followed by the given number.
 */
package oracle.jdevimpl.runner.profile;

class MethodTimeItem
    extends VMTypes {
    public MethodTimeItem(long l) {
        name = (new StringBuffer()).append("time: ").append(l).toString();
    }
}
