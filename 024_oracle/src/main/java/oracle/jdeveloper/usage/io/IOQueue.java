package oracle.jdeveloper.usage.io;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This is a queue for asynchronous I/O requests. The client simply fires requests at the queue,
 * waits for results, pulls the result out and consumes it. The size of the queue constrains the
 * amount of work that can be done in advance. There is management of duplicate requests to prevent
 * reading the same file multiple times to make this cache of all benefit to the client. When the
 * client is finished with queue, it releases the worker that is monitoring the queue. The IOQueue
 * uses the IOCoordinator to spin up IOWorker objects to perform the actual I/O.
 * 
 * THREAD-SAFE: IOQueue is fully thread-safe.
 * 
 */
public final class IOQueue {
    /** Client key used to allow multiple clients to share a single I/O task. */
    private Object _clientKey;

    /** Requests that need to be processed. */
    private List _requestList;

    /** Requests that are between request and completed states. */
    private List _pendingList;

    /** Requests that need to be delivered to the client. */
    private List _completedList;

    /** Coordinator for I/O requests. */
    private IOCoordinator _coordinator;

    /**
     * Construct an IOQueue for a client.
     * @param clientKey the client key for management
     * @see IOCoordinator#attachToCoordinator(IOQueue)
     */
    public IOQueue(Object clientKey) {
        // Lists must exist before createMailbox: attaching can start the coordinator thread, which
        // calls back into this queue.
        initFields();

        _clientKey = clientKey;
        createMailbox();
    }

    protected Object getClientKey() {
        return _clientKey;
    }

    void initFields() {
        // Sized to initial concept of what a small but not zero queue really is.
        _requestList = new ArrayList(10);
        _pendingList = new ArrayList(5);
        _completedList = new ArrayList(5);
    }

    /**
     * Dispose of the task.
     */
    public void disposeQueue() {
        // Cancelling must come before detaching, because cancelAllRequests validates the queue and
        // reports to the coordinator.
        cancelAllRequests();
        cancelMailbox();
    }

    private void validateQueue() {
        synchronized (this) {
            if (_coordinator == null) {
                throw new IllegalStateException("queue disposed already");
            }
        }
    }

    /**
     * Queue a new request for processing.
     * @param url the URL to process
     */
    public void sendRequest(URL url) {
        // requestPickup is called after leaving this lock. The coordinator locks itself and then
        // calls pickupMail, which locks this queue, so calling it while holding this lock would
        // take the locks in the opposite order.
        synchronized (this) {
            validateQueue();

            // A null URL is not queued, but a pickup is still requested.
            if (url != null) {
                _requestList.add(url);
            }
        }

        // Lock released and the coordinator may or may not use the request.
        requestPickup();
    }

    /**
     * Queue a list of new requests for processing.
     * @param urls the URLs to process
     */
    public void sendRequests(URL[] urls) {
        synchronized (this) {
            validateQueue();

            // Arrays.asList throws NullPointerException for a null array. Duplicate URLs are kept.
            List urlList = Arrays.asList(urls);
            _requestList.addAll(urlList);
            // Eliminate any null client values. Doing this after the Arrays.asList(urls)
            // call instead of up-front saves time in the common case of not having to do
            // the removal operation.
            while (_requestList.remove(null)) {
            }
        }

        // Lock released and the coordinator may or may not use the request.
        requestPickup();
    }

    /**
     * Cancel a requested URL or discard its completed results.
     * @param url the URL to cancel
     */
    public void cancelRequest(URL url) {
        if (url != null) {
            URL[] urls = new URL[] { url };
            cancelRequests(urls);
        }
    }

    /**
     * Cancel a requested URL or discard its completed results.
     * @param urls the URLs to cancel
     */
    public void cancelRequests(URL[] urls) {
        // A null or empty array returns before validateQueue, so it does not throw even on a
        // disposed queue.
        int numUrls = (urls == null) ? 0 : urls.length;

        if (numUrls == 0) {
            return;
        }

        List notifyList = new ArrayList();

        synchronized (this) {
            validateQueue();

            List urlList = Arrays.asList(urls);
            // Remove all unstarted requests.
            _requestList.removeAll(urlList);

            // Cancel workers for started ones.
            notifyList.addAll(urlList);
            // notifyList ends up with only the cancelled URLs that were already picked up.
            notifyList.retainAll(_pendingList);
            // Note that this action is not meant to remove the URL entry. The coordinator and worker
            // will discard the URL as other workers must see it to prevent duplicate
            // URL processing.
            _pendingList.removeAll(urlList);

            // Remove the completed ones.
            Iterator iterator = _completedList.iterator();

            while (iterator.hasNext()) {
                IORequest request = (IORequest)iterator.next();
                URL requestURL = request.getURL();

                // Finished results for cancelled URLs are discarded unclaimed.
                if (urlList.contains(requestURL)) {
                    // Do not track running worker.
                    iterator.remove();
                }
            }
        }

        int numNotify = notifyList.size();
        URL[] notifyUrls = new URL[numNotify];
        notifyUrls = (URL[])notifyList.toArray(notifyUrls);
        abortMail(notifyUrls);
    }

    /**
     * Cancel all future requests.
     */
    public void cancelAllRequests() {
        List notifyList = new ArrayList();

        synchronized (this) {
            validateQueue();

            // Remove all unstarted requests.
            _requestList.clear();

            // Cancel workers for started ones.
            notifyList.addAll(_pendingList);
            // Note that this action is not meant to remove the URL entry. The coordinator and worker
            // will discard the URL as other workers must see it to prevent duplicate
            // URL processing.
            _pendingList.clear();

            // Remove the completed ones.
            _completedList.clear();
        }

        int numNotify = notifyList.size();
        URL[] notifyUrls = new URL[numNotify];
        notifyUrls = (URL[])notifyList.toArray(notifyUrls);
        abortMail(notifyUrls);
    }

    /**
     * Return the number of active requests. This counts requests not yet started and requests
     * in progress, but not completed requests waiting for the client to claim the results.
     * @return the number of requests not completed yet
     */
    public int getRequestCount() {
        synchronized (this) {
            validateQueue();

            // Completed results waiting to be claimed are not counted.
            int count = _pendingList.size() + _requestList.size();

            return count;
        }
    }

    /**
     * Wait for an I/O request to be completed and returned to the caller. This is a timed request
     * that will return a null if no request is completed within the allotted time. Caller should
     * check isSuccessful() after obtaining request to check for exceptions or bypassing results.
     * The caller should also use getURL() to match the URL contents back to the request, since the
     * result order will not necessarily match the submission order.
     * @param ms amount of time to wait in milliseconds, or 0 to wait indefinitely
     * @return an IORequest containing the completed results or null if no requests yet or the
     *         waiting thread is interrupted (its interrupt status is kept)
     * @throws EmptyQueueException when queue is empty and no request will be completed
     */
    public IORequest waitForRequest(long ms) throws EmptyQueueException {
        // With ms of 0, wait(0) blocks until notified.
        long timeToWait = ms;

        validateQueue();

        // The work request backlog count is in another queue. If the completed backlog is empty, pull
        // some work from the work backlog to ensure some work is always backlogged. This keeps
        // the I/O running nicely.
        if (_completedList.size() == 0) {
            needMoreMail();
        }

        synchronized (this) {
            do {
                // Return any completed work.
                if (_completedList.size() > 0) {
                    IORequest request = (IORequest)_completedList.remove(0);

                    if (request != null) {
                        // Return completed I/O.
                        return request;
                    }
                }

                // The queue is empty only when nothing is requested, pending or completed;
                // otherwise the caller would wait forever.
                if (getRequestCount() == 0) {
                    // Nothing completed and nothing coming.
                    throw new EmptyQueueException();
                }

                // Wait for I/O to complete.
                try {
                    wait(timeToWait);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            } while (_completedList.size() > 0 || timeToWait == 0L);

            // Timer expired with no requests.
            return null;
        }
    }

    /**
     * Wait indefinitely for a request to be completed.
     * @return a completed IO request, or null if the waiting thread is interrupted
     * @throws EmptyQueueException when queue is empty and no request will be completed
     * @see IOQueue#getRequestCount()
     */
    public IORequest waitForRequest() throws EmptyQueueException {
        return waitForRequest(0L);
    }

    private void createMailbox() {
        _coordinator = IOCoordinator.attachToCoordinator(this);
    }

    private void requestPickup() {
        // Inform the box that we want some mail to start coming.
        _coordinator.requestPickup(this);
    }

    private void abortMail(URL[] urls) {
        _coordinator.abortRequests(urls);
    }

    private void needMoreMail() {
        _coordinator.waitingForDelivery(this);
    }

    private void cancelMailbox() {
        _coordinator.detachQueue(this);

        synchronized (this) {
            _coordinator = null;
        }
    }

    // Called by the coordinator.
    protected URL pickupMail() {
        URL url = null;

        synchronized (this) {
            // Dispatch some work from this queue.
            if (_coordinator != null) {
                if (_requestList.size() > 0) {
                    // Requests are handed out in submission order and stay in _pendingList until
                    // delivered or cancelled.
                    url = (URL)_requestList.remove(0);
                    _pendingList.add(url);
                }
            }
        }

        return url;
    }

    /**
     * The coordinator stops feeding this queue once this count reaches MAX_COMPLETED_BACKLOG.
     */
    protected int getMailBacklogCount() {
        synchronized(this) {
            return _completedList.size();
        }
    }

    protected int getWaitBacklogCount() {
        synchronized(this) {
            return _pendingList.size();
        }
    }

    // Called by the coordinator.
    protected void deliverMail(IORequest completedRequest) {
        // Only URLs this queue still has pending or requested are accepted. Matching _requestList
        // covers a URL read for another queue sharing the coordinator, which then satisfies this
        // queue's unstarted request. notifyAll wakes waitForRequest.
        synchronized (this) {
            URL url = completedRequest.getURL();

            // Work delivered for a URL this queue no longer wants is simply ignored.
            // This may occur if the same URL is requested by multiple queues.
            if (_coordinator != null) {
                // Mark the task completed and pull it off the pending or request list.
                if (_pendingList.remove(url) || _requestList.remove(url)) {
                    _completedList.add(completedRequest);

                    notifyAll();
                }
            }
        }
    }
}
