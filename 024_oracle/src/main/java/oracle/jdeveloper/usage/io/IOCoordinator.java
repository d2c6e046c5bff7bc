package oracle.jdeveloper.usage.io;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.javatools.parser.util.AsyncScheduler;

/**
 * This is the object that performs I/O for the IOQueue using worker tasks. Normally, there is only
 * one IOCoordinator. However, there can be several of them if the IOQueue client chooses different
 * keys to split up the IOQueue resource. The keys are used to identify the coordinator-to-client
 * assignment. The Coordinator spawns off Workers which do the actual I/O. The Coordinator holds
 * onto the completed Workers and delivers the results via a queue as needed.
 * 
 */
final class IOCoordinator implements Runnable {
    /**
     * There is one coordinator per client key, shared by every queue whose key is equal. Lookup,
     * creation and attach all happen under the map lock, so two queues with the same key cannot
     * each create a coordinator. The thread is started only for a newly created coordinator.
     */
    protected static IOCoordinator attachToCoordinator(IOQueue queue) {
        // There is only a single coordinator per client key. This code is vulnerable to sudden
        // thread locks if the client passes up an object with a synchronized equals/hashcode
        // member function.

        // Locate an existing coordinator for the client.
        synchronized (_coordinatorMap) {
            Object clientKey = queue.getClientKey();
            IOCoordinator coordinator = (IOCoordinator)_coordinatorMap.get(clientKey);
            boolean newCoordinator = false;

            // Create a new coordinator if necessary.
            if (coordinator == null) {
                newCoordinator = true;
                coordinator = new IOCoordinator(clientKey);

                _coordinatorMap.put(clientKey, coordinator);
            }

            // Attach the queue to the coordinator.
            coordinator.attachQueue(queue);

            if (USE_COORDINATOR_THREAD && newCoordinator) {
                // Start a Coordinator thread. This is done within the locked section to prevent
                // several coordinators from being launched.

                // The low-priority setting helps not slow down the foreground work.
                String name = "Background I/O coordinator ("+clientKey.toString()+")";
                Thread t = new Thread(coordinator, name);
                t.setPriority(Thread.MIN_PRIORITY);
                t.start();
            }

            return coordinator;
        }
    }

    /** Disable the coordinator thread to test if that is the source of instabilities. */
    private static boolean USE_COORDINATOR_THREAD = true;

    /** Map of keys to coordinator objects. */
    private static Map _coordinatorMap = new HashMap(10);

    /** Key used to identify this coordinator for sharing. */
    private Object _clientKey;

    /** Queues being watched by this coordinator. */
    private List _queueList;

    /** Queue list that currently have requests. */
    private List _activeList;

    /** Tracks what URLs are already requested across multiple clients. */
    private List _requestList;

    /** All queue requests that result in completed workers. */
    private List _completedList;

    /** Scheduler that manages the async requests. */
    private AsyncScheduler _scheduler;

    /** Coordinator thread dies if idle for this long. */
    private static final int IDLE_TIMEOUT = 10 * 1000;

    /**
     * Private constructor.
     * @param clientKey key to use for coordinator association
     */
    private IOCoordinator(Object clientKey) {
        initFields();

        _clientKey = clientKey;

        // Scheduler with lowered priority.
        String workerPrefix = "Background I/O Reader ("+clientKey.toString()+")";
        // Reader threads are named after the client key, so each key's workers can be told apart.
        _scheduler = new AsyncScheduler(workerPrefix, IDLE_TIMEOUT, 2);
    }

    void initFields() {
        _queueList = new ArrayList(5);
        _activeList = new ArrayList(5);
        _requestList = new ArrayList(5);
        _completedList = new ArrayList(5);
    }

    /** Maximum pending I/O tasks. */
    private static int MAX_PENDING = 4;

    /** Maximum backlog of completed tasks. */
    private static int MAX_COMPLETED_BACKLOG = 10;

    /** Maximum pending for non-threaded mode. */
    private static final int NON_THREADED_MAX_PENDING = 3;

    /**
     * These setters are static, so they change the limits for every coordinator. The values are
     * read on each dispatch pass, so a change takes effect on the next pass.
     */
    protected static void setMaxPending(int maxPending) {
        MAX_PENDING = maxPending;
    }

    protected static void setMaxBacklog(int maxBacklog) {
        MAX_COMPLETED_BACKLOG = maxBacklog;
    }

    // Runnable implementation
    public void run() {
        if (!USE_COORDINATOR_THREAD) {
            throw new IllegalStateException("Non-threaded mode enabled");
        }

        // The inner loop delivers and dispatches until no queue is attached. The thread then idles
        // for up to IDLE_TIMEOUT and exits only if still no queue has attached.
        while (true) {
            // Check for work. Watch I/O being completed and having queue
            // otherwise nice round-robin load-sharing will ensue.
            synchronized (this) {
                mailLoop:
                while (true) {
                    // Deliver completed work.
                    deliverAllMail();

                    // Dispatch new work.
                    while (_requestList.size() < MAX_PENDING) {
                        URL url = pickupMail();

                        if (url != null) {
                            requestProduct(url);
                            continue;
                        }

                        // Leave coordinator thread once all queues have left with their work.
                        if (_queueList.size() == 0) {
                            break mailLoop;
                        }

                        // All work dispensed.
                        break;
                    }

                    // wait releases the monitor so workers can call deliverProduct and queues can
                    // call requestPickup. The 200 ms bound re-polls even if no notify arrives.
                    waitIgnoreInterrupt(200);
                }
            }

            synchronized (this) {
                if (_queueList.size() == 0 && _activeList.size() == 0) {
                    waitIgnoreInterrupt(IDLE_TIMEOUT);
                }
            }

            // Once we accquire the map, we can safely switch to
            // a non-thread state with no missed work.
            synchronized (_coordinatorMap) {
                synchronized (this) {
                    if (_queueList.size() == 0) {
                       _coordinatorMap.remove(_clientKey);
                       return;
                    }
                }
            }
        }
    }

    /**
     * Interrupts are swallowed; every caller loops and re-checks its state after waking.
     */
    private void waitIgnoreInterrupt(int ms) {
        try {
            wait(ms);
        } catch (InterruptedException ex) {
        }
    }

    private synchronized void deliverAllMail() {
        if (!USE_COORDINATOR_THREAD) {
            throw new IllegalStateException("Improper multi-delivery");
        }

        // The URL leaves _requestList before delivery, so its dispatch slot is free on the next
        // pickup pass.
        Iterator iterator = _completedList.iterator();

        while (iterator.hasNext()) {
            IORequest request = (IORequest)iterator.next();

            // Remove from completed list so we do not whip up the iterator
            // while we iterate.
            iterator.remove();

            // Remove processed URL from dispatched list.
            _requestList.remove(request.getURL());

            // Deliver mail.
            deliverMail(request);
        }
    }

    /**
     * Every attached queue is offered every result. A queue ignores URLs it does not hold, which
     * is how one read serves several queues.
     */
    private synchronized void deliverMail(IORequest request) {
        int numQueues = _queueList.size();

        // All are delivered to in one lock shot.
        for (int i=0; i < numQueues; i++) {
            IOQueue queue = (IOQueue)_queueList.get(i);
            queue.deliverMail(request);
        }
    }

    /**
     * Non-threaded mode serves only the calling queue and stops once that queue has
     * NON_THREADED_MAX_PENDING (3) URLs in flight.
     */
    private synchronized URL pickupMail(IOQueue queue) {
        if (USE_COORDINATOR_THREAD) {
            throw new IllegalStateException("Improper single-queue pickup");
        }

        // Emulate non-threaded pickups using a constant, low number of pending
        // requests. Otherwise, changing the pending count to be larger can
        // cause a queue to get lots of URLs in one batch.
        int waitlog = queue.getWaitBacklogCount();

        if (waitlog < NON_THREADED_MAX_PENDING) {
            return queue.pickupMail();
        }

        return null;
    }

    /**
     * Among active queues whose completed backlog is below MAX_COMPLETED_BACKLOG, this picks the
     * one with the fewest pending reads; ties go to the earliest in _activeList. A queue that
     * yields no URL is dropped and the search repeats. Returns null when every queue is full or
     * exhausted.
     */
    private synchronized URL pickupMail() {
        if (!USE_COORDINATOR_THREAD) {
            throw new IllegalStateException("Improper multi-queue pickup");
        }

        while (_activeList.size() > 0) {
            int chosenPending = 0;
            IOQueue chosenQueue = null;
            int numQueues = _activeList.size();

            for (int i=0; i < numQueues; i++) {
                IOQueue queue = (IOQueue)_activeList.get(i);
                int backlog = queue.getMailBacklogCount();

                if (backlog < MAX_COMPLETED_BACKLOG) {
                    int waitlog = queue.getWaitBacklogCount();

                    if ((chosenQueue == null) || (waitlog < chosenPending)) {
                        // Locate the queue with the smallest pending wait.
                        chosenQueue = queue;
                        chosenPending = waitlog;
                    }
                }
            }

            // Once we know who gets the work, give it to them.
            if (chosenQueue == null) {
                return null;
            }

            URL url = chosenQueue.pickupMail();

            if (url != null) {
                return url;
            }

            // Remove the exhausted queue.
            _activeList.remove(chosenQueue);
        }

        return null;
    }

    protected synchronized void attachQueue(IOQueue queue) {
        _queueList.add(queue);
    }

    protected synchronized void detachQueue(IOQueue queue) {
        _queueList.remove(queue);
        _activeList.remove(queue);

        if (USE_COORDINATOR_THREAD) {
            notify();
        }
    }

    /**
     * notify wakes the coordinator thread if it is waiting in run.
     */
    protected synchronized void requestPickup(IOQueue queue) {
        if (USE_COORDINATOR_THREAD) {
            _activeList.add(queue);

            // One(s) are waiting.
            notify();
        } else {
            // Emulate concept of filled backlog in non-thread.
            waitingForDelivery(queue);
        }
    }

    /**
     * In non-threaded mode this keeps dispatching until the queue's request list is empty or it
     * has three reads pending.
     */
    protected synchronized void waitingForDelivery(IOQueue queue) {
        if (!USE_COORDINATOR_THREAD) {
            // Dish out to non-threaded client whatever is possible.
            // The extra calls to this function should keep I/O
            // pumped up until all is load is gone.
            while (true) {
                URL url = pickupMail(queue);

                if (url != null) {
                    requestProduct(url);
                } else {
                    break;
                }
            }
        } else {
            // One is waiting.
            notify();
        }
    }

    protected void abortRequests(URL[] urls) {

    }

    /**
     * A URL already in flight is not scheduled again, so a URL requested by several queues is read
     * once and fanned out on delivery.
     */
    private synchronized void requestProduct(URL url) {
        if(!_requestList.contains(url)) {
            _requestList.add(url);
            IOWorker worker = new IOWorker(this, url);
            _scheduler.scheduleTask(worker);
        }
    }

    /**
     * This runs on worker threads. In threaded mode it only records the result; the coordinator
     * thread removes the URL and delivers it from its own loop.
     */
    protected synchronized void deliverProduct(IORequest request) {
        if (USE_COORDINATOR_THREAD) {
            _completedList.add(request);

            // Someone is potentially waiting.
            notify();
        } else {
            // Removing from request list must be done in lock
            // otherwise the pickupMail() function winds up dishing
            // out too many requests since it does not see the URL
            // vanishing from the list until after a future request
            // comes in from whoever calls pickupMail().
            _requestList.remove(request.getURL());
            deliverMail(request);
        }
    }
}
