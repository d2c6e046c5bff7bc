/*
 * Reads a process's output stream on its own thread into a buffer, either as raw bytes or as
 * decoded characters, until end of stream or until an exit flag is set. In character mode each
 * chunk read is appended to a StringBuffer, every complete line is sent to all monitors and
 * checked against their patterns, and the unfinished tail is checked for patterns only. Each chunk
 * restarts an optional timeout task, which is told to exit when reading ends. A failure while
 * reading is kept for getException and makes the process be terminated on a separate thread.
 * setBufferBytes must be called before run to choose the mode.
 */
package oracle.jdevimpl.vcs.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.PushbackReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.ide.runner.RunProcess;
import oracle.jdeveloper.vcs.migrate.VCSStreamMonitor;
import oracle.jdeveloper.vcs.spi.VCSException;

public class RunnerOutputTask implements Runnable {
    private final RunProcess _process;
    /**
     * Copy of the caller's collection, so later changes to that collection do not change which
     * monitors are notified.
     */
    private final Collection _monitors;
    private final InputStream _in;
    /**
     * run creates only one of these two buffers, depending on _bufferBytes; the other stays null.
     */
    private StringBuffer _outputBuffer;
    private ByteArrayOutputStream _outputStreamBytes;
    private boolean _bufferBytes;
    private Exception _exception;
    private RunnerTimeoutTask _timeoutTask;
    /**
     * Checked once per chunk; once true, the read loop stops and later read failures are not
     * recorded.
     */
    private boolean _exit;


    public RunnerOutputTask(final RunProcess process,
                            final Collection monitors,
                            final InputStream in) {
        _process = process;
        _monitors = new ArrayList(monitors);
        _in = in;
    }


    public void setBufferBytes(boolean bufferBytes) {
        _bufferBytes = bufferBytes;
    }

    public void run() {
        if (_bufferBytes) {
            _outputStreamBytes = new ByteArrayOutputStream();
            runByteReader();
        } else {
            _outputBuffer = new StringBuffer();
            runCharacterReader();
        }
    }

    private void runByteReader() {
        try {
            PushbackInputStream pis = new PushbackInputStream(_in);

            // 2^10, so up to 1024 bytes per read.
            final int BYTE_BUFFER_SIZE = (int)Math.pow(2.0, 10.0);
            byte[] byteBuffer = new byte[BYTE_BUFFER_SIZE];
            int n;

            // A single byte is read and pushed back so the loop ends at end of stream (read
            // returns -1) before a whole buffer is read; the exit flag is only checked after that
            // byte arrives.
            while ((n = pis.read()) >= 0 && !_exit) {
                pis.unread(n);

                n = pis.read(byteBuffer);
                if (n == 0)
                    continue;
                // Reset the inactivity timeout.
                if (_timeoutTask != null)
                    _timeoutTask.restart();
                _outputStreamBytes.write(byteBuffer, 0, n);
            }
        } catch (Exception ex) {
            // A failure after setExitFlag is not recorded, so it does not lead to runExiting.
            if (!_exit)
                _exception = ex;
        } finally {
            // Reset the inactivity timeout.
            if (_timeoutTask != null) {
                _timeoutTask.restart();

                // This _exit will cause the monitor to stop monitoring.
                _timeoutTask.setExitFlag();
            }

            // Only a recorded failure terminates the process; a normal end of stream leaves it
            // alone.
            if (_exception != null)
                runExiting();
        }
    }

    private void runCharacterReader() {
        try {
            // Decodes with the platform default charset.
            InputStreamReader r = new InputStreamReader(_in);
            CharSequenceLineIterator itr =
                new CharSequenceLineIterator(_outputBuffer);

            // A single character is read and pushed back to detect the end
            // of the stream before reading a whole buffer.
            PushbackReader pbr = new PushbackReader(r);

            final int CHAR_BUFFER_SIZE = (int)Math.pow(2.0, 10.0);
            char[] charBuffer = new char[CHAR_BUFFER_SIZE];
            int n;
            // Buffer length at the end of the previous chunk; the tail check starts no earlier
            // than this. Example: chunk "abc" checks tail "abc" and sets this to 3; chunk "de"
            // then checks only "de" (from max(3, 0)); chunk "\n" sends the whole line "abcde".
            int minRemainderCharIndex = 0;
            while ((n = pbr.read()) >= 0 && !_exit) {
                pbr.unread(n);

                n = pbr.read(charBuffer);
                if (n == 0)
                    continue;
                // Reset the inactivity timeout.
                if (_timeoutTask != null)
                    _timeoutTask.restart();

                String s = new String(charBuffer, 0, n);
                // Hook for subclasses; the base implementation does nothing.
                log(s);
                _outputBuffer.append(charBuffer, 0, n);

                // Dispatch every complete line read so far.
                while (itr.hasNext()) {
                    // The line text excludes its line ending.
                    String t = itr.next().toString();
                    doLineUpdate(t);
                    doPatternCheck(t);
                }

                // The trailing partial line is only checked for patterns,
                // starting after the part already checked.
                String remainder = itr.remainder(minRemainderCharIndex);
                if (remainder != null) {
                    doPatternCheck(remainder);
                }
                minRemainderCharIndex = _outputBuffer.length();
            }
        } catch (VCSException vcsEx) {
            // A VCSException is recorded even after setExitFlag, unlike other exceptions.
            _exception = vcsEx;
        } catch (Exception ex) {
            if (!_exit) {
                _exception = ex;
            }
        } finally {
            // Reset the inactivity timeout.
            if (_timeoutTask != null) {
                _timeoutTask.restart();

                // This _exit will cause the monitor to stop monitoring.
                _timeoutTask.setExitFlag();
            }

            if (_exception != null) {
                runExiting();
            }
        }
    }

    /**
     * Read-only view backed by the task's own copy.
     */
    public Collection getMonitors() {
        return Collections.unmodifiableCollection(_monitors);
    }

    protected void log(String message) {
    }

    /**
     * Sends each complete line to every monitor with event code 2 and this task's process.
     */
    protected void doLineUpdate(String line) throws Exception {
        if (_monitors == null)
            return;

        Iterator itr = _monitors.iterator();
        while (itr.hasNext()) {
            VCSStreamMonitor m = (VCSStreamMonitor)itr.next();
            m.dispatchEvent(2,
                            line,
                            _process);
        }
    }

    /**
     * Sends event code 1 with no text to each monitor whose pattern occurs as a plain substring;
     * monitors without a pattern are skipped. A tail already checked is checked again once its
     * line is complete.
     */
    protected void doPatternCheck(String line) throws Exception {
        if (_monitors == null)
            return;

        Iterator itr = _monitors.iterator();
        while (itr.hasNext()) {
            VCSStreamMonitor m = (VCSStreamMonitor)itr.next();
            String p = m.getPattern();
            if (p == null)
                continue;

            if (line.indexOf(p) >= 0) {
                m.dispatchEvent(1,
                                null,
                                _process);
            }
        }
    }

    /**
     * Read from the starter of the process this task reads.
     */
    protected Integer getExitCode() {
        return _process.getStarter().getExitCode();
    }

    /**
     * Called from the reader's finally block only when a failure was recorded; subclasses may
     * override it.
     */
    protected void runExiting() {
        terminateRunProcess(_process);
    }

    public void setTimeoutTask(RunnerTimeoutTask timeout) {
        _timeoutTask = timeout;
    }

    /**
     * Only stops the loop at its next check; a read already blocked keeps waiting for data or end
     * of stream.
     */
    public void setExitFlag() {
        _exit = true;
    }

    public Exception getException() {
        return _exception;
    }

    /**
     * Null before run. In byte mode the bytes are decoded with the platform default charset.
     */
    public String getOutput() {
        if (_bufferBytes) {
            return _outputStreamBytes != null ? new String(_outputStreamBytes.toByteArray()) : null;
        }
        return _outputBuffer != null ? _outputBuffer.toString() : null;
    }

    /**
     * In character mode the text is encoded back with the platform default charset.
     */
    public byte[] getOutputBytes() {
        if (_bufferBytes) {
            return _outputStreamBytes != null ?
                   _outputStreamBytes.toByteArray() :
                   null;
        }
        return _outputBuffer != null ?
               _outputBuffer.toString().getBytes() :
               null;
    }

    /**
     * Walks line by line over a sequence that may keep growing between calls; _i is the start of
     * the next unread line.
     */
    private static final class CharSequenceLineIterator implements Iterator {
        private final CharSequence _sequence;
        private int _i;

        CharSequenceLineIterator(CharSequence sequence) {
            _sequence = sequence;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * @return true if a line ending follows the current offset.
         */
        public boolean hasNext() {
            return seekNextNL() >= _i;
        }

        /**
         * Returns the line up to the next line ending and moves the
         * offset past that line ending.
         */
        public Object next() {
            int i = seekNextNL();
            Object o = _sequence.subSequence(_i, i).toString();
            _i = skipNL(i);
            return o;
        }

        /**
         * Returns the text after both the last consumed line ending and minIndex, or null when
         * nothing is left.
         */
        public String remainder(int minIndex) {
            int l = _sequence.length();

            int i = Math.max(minIndex, _i);
            return i >= l ? null : _sequence.subSequence(i, l).toString();
        }

        private int seekNextNL() {
            int l = _sequence.length();

            for (int i = _i; i < l; i++) {
                char c = _sequence.charAt(i);
                if (c == '\r' || c == '\n') {
                    return i;
                }
            }
            // -1 makes hasNext false, since _i is never negative.
            return -1;
        }


        /**
         * Example: in "ab\r\ncd", skipNL(2) returns 4; in "ab\ncd", skipNL(2) returns 3; at the
         * end of the sequence i is returned unchanged.
         */
        private int skipNL(int i) {
            int l = _sequence.length();
            if (i >= l) {
                return i;
            }

            char c = _sequence.charAt(i);

            // Line ending is "\r" or "\n" or "\r\n".
            if (c == '\r') {
                // A '\r' that is the last character is consumed alone, even if a '\n' arrives in a
                // later chunk.
                if (++i >= l) {
                    return i;
                }

                c = _sequence.charAt(i);
            }
            if (c == '\n') {
                ++i;
            }

            return i;
        }
    }


    /**
     * The new thread is not joined, so the caller returns at once without waiting for the process
     * to stop.
     */
    public static final void terminateRunProcess(final RunProcess process) {
        final Runnable r =
            new Runnable() {
                public final void run() {
                    process.terminate();
                }
            };

            new Thread(r).start();
    }
}
