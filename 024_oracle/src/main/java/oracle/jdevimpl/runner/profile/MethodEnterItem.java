/*
 * Records one method entry on a thread with its start time, and keeps two durations. Elapsed time
 * is endTime minus startTime. Execution time adds up the intervals between each startExecution and
 * the following stopExecution, so time spent paused does not count.
 */
package oracle.jdevimpl.runner.profile;

class MethodEnterItem
    extends VMTypes {
    private VMMethod method;
    private VMThread thread;
    private MethodEnterItem parent;
    private long startTime;
    private long endTime;
    private long executionTime;
    private long startExecutionTime;

    public MethodEnterItem(VMThread vmthread, VMMethod vmmethod, long l) {
        thread = vmthread;
        method = vmmethod;
        startTime = l;
        // Execution is counted as running from the moment of entry.
        startExecutionTime = l;
        name = (new StringBuffer()).append("Method entered ").append(vmmethod.toString()).toString();
    }

    public MethodEnterItem getParent() {
        return parent;
    }

    public VMMethod getMethod() {
        return method;
    }

    public VMThread getThread() {
        return thread;
    }

    public boolean mayHaveChildren() {
        return true;
    }

    public String toString() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long l) {

        endTime = l;
    }

    public long getElapsedTime() {
        // This is only meaningful after setEndTime; with start 100 and end 250 it gives 150.
        return endTime - startTime;
    }

    public long getExecutionTime() {
        return executionTime;
    }

    public void startExecution(long l) {
        startExecutionTime = l;
    }

    public void stopExecution(long l) {
        // Each stop adds the time since the last start: start 100, stop 130, start 200, stop 260
        // gives 30 + 60 = 90.
        executionTime += l - startExecutionTime;
    }
}
