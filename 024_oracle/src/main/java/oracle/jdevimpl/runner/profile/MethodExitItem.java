/*
 * Records a method exit on a thread at a given time. Its label uses the same "Method ended "
 * prefix as MethodEndedItem, and getEndTime returns the time given to the constructor.
 */
package oracle.jdevimpl.runner.profile;

class MethodExitItem
    extends VMTypes {
    private long time;
    private VMMethod method;
    private VMThread thread;

    public MethodExitItem(VMThread vmthread, VMMethod vmmethod, long l) {
        thread = vmthread;
        method = vmmethod;
        time = l;
        name = (new StringBuffer()).append("Method ended ").append(vmmethod.toString()).toString();
    }

    public VMMethod getMethod() {
        return method;
    }

    public VMThread getThread() {
        return thread;
    }

    public String toString() {
        return name;
    }

    public long getEndTime() {
        return time;
    }
}
