package oracle.jdevimpl.debugger.ferrari;
import java.util.List;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointAllocationThreshold;
import oracle.jdevimpl.debugger.support.DebugBreakpointClass;
import oracle.jdevimpl.debugger.support.DebugBreakpointClassLoad;
import oracle.jdevimpl.debugger.support.DebugBreakpointDeadlock;
import oracle.jdevimpl.debugger.support.DebugBreakpointException;
import oracle.jdevimpl.debugger.support.DebugBreakpointFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethod;
import oracle.jdevimpl.debugger.support.DebugBreakpointMethodBytecode;
import oracle.jdevimpl.debugger.support.DebugBreakpointPackageFileLine;
import oracle.jdevimpl.debugger.support.DebugBreakpointWatchpoint;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
* Ferrari - The Java Debug Interface.
*/

public final class DebugFerrari implements Runnable, DebugCapabilities, DebugVirtualMachine
{
    private DebugFerrariTransport      transport;         // transport layer
    private int            extendedProtocolVersion;
    
    /**
     * Package-private; start reads it to tell the first start from later ones.
     */
    int            stoppedCount;      // VM stopped count
    private List breakpoints;        // breakpoint list
    /**
     * Volatile; throwIfRunning reads it together with talking.
     */
    private volatile Thread     runningThread;     // thread waiting for messages
    private boolean        talking;          // run thread stops communicating with debuggee
    
    /**
     * Volatile; read outside the lock before each log call.
     */
    volatile boolean      logging;
    /**
     * Shared by all instances and indexed by reply opcode.
     */
    static String[] logStrings = new String [255];
    
    /**
    * Receive expected: either command complete or bad opcode
    * @return true if command complete, false if bad opcode
    */
    private synchronized boolean receiveResponse() {
        int response = transport.receiveMessage();
        // 1 means the command completed and 2 means a bad opcode; both keep the connection.
        // Anything else disconnects and throws.
        if (response != 1 && response != 2) {
            unexpectedResponse(response);
        }
        return response == 1;
    }
    
    private synchronized void unexpectedResponse(int response) {
        unexpectedResponse(response, null);
    }
    
    private synchronized void unexpectedResponse(int response, String info) {
        // The reply opcode indexes logStrings, so it must lie between 0 and 254.
        String message = "recv Unexpected " + logStrings[response];
        if (info != null) {
            message += " (" + info + ")";
        }
        if (logging) {
            log(message);
        }
        transport.disconnect();
        
        // Only when setSyncValue returns false is a thread started to report the lost connection,
        // so a second failure does not report it again.
        boolean connectionLostAlreadyRecognized = setSyncValue(6, true);
        if (!connectionLostAlreadyRecognized) {
            new Thread("OJVM Connection Lost") {
                public void run() {
                    DebugFerrari.mav$connectionLost(DebugFerrari.this);
                }
            }.start();
        }
        // Always throws, so callers never go past a failed receive. The default results of the
        // receive methods and the "return null" lines after a call here are never reached.
        throw new RuntimeException (message);
    }
    
    
    private synchronized boolean receiveBooleanResponse() {
        boolean result = false;
        int response = transport.receiveMessage();
        // 4 means true and 5 means false. Any other reply disconnects and throws.
        if (response == 4) {
            result = true;
        } else if (response == 5) {
            result = false;
        } else {
            unexpectedResponse(response);
        }
        return result;
    }
    
    private synchronized int receiveIntegerResponse() {
        int result = 0;
        int response = transport.receiveMessage();
        // 17 carries the value, read right after it.
        if (response == 17) {
            result = transport.receiveInt();
        } else {
            unexpectedResponse(response);
        }
        return result;
    }
    
    private synchronized long receivePointerResponse() {
        long result = 0;
        int response = transport.receiveMessage();
        if (response == 17) {
            result = transport.receivePointer();
        } else {
            unexpectedResponse(response);
        }
        return result;
    }
    
    /**
    * If another thread is running commands with ferrari an exception is raised.
    * This routine is called by sync blocks that transmit commands.
    */
    private synchronized void throwIfRunning() {
        // Commands may be sent while a run thread exists only when talking is set. Otherwise this
        // throws before anything is written to the transport.
        if (runningThread != null && !talking) {
            throw new IllegalStateException (DebugFerrariArb.getString(5));
        }
    }
    
    /**
    * Set time (ms) to pause interval
    * @param interval milliseconds between debug loop events.
    */
    public synchronized void setPauseInterval(int interval) {
        throwIfRunning();
        transport.sendMessage(35, interval);
        receiveResponse();
    }
    
    /**
    * Set package patterns for packages that should not be debugged into.
    * @param nonDebuggablePackages package patterns.
    */
    public synchronized void setNonDebuggablePackages(String nonDebuggablePackages) {
        throwIfRunning();
        transport.sendMessage(37,
            nonDebuggablePackages);
        receiveResponse();
    }
    
    /**
    * Set package patterns for packages that should and should not be debugged into.
    * @param debuggablePackages package patterns to debug into.
    * @param nonDebuggablePackages package patterns not to debug into.
    */
    public synchronized void setDebuggablePackages(String debuggablePackages, String nonDebuggablePackages) {
        throwIfRunning();
        // From protocol 9 on, the debuggable list (46) is sent before the non-debuggable list
        // (37). Older peers get 37 first, then 46 only from protocol 1, so a protocol 0 peer never
        // receives the debuggable list.
        if (extendedProtocolVersion >= 9) {
            transport.sendMessage(46,
                debuggablePackages);
            receiveResponse();
            transport.sendMessage(37,
                nonDebuggablePackages);
            receiveResponse();
        } else {
            transport.sendMessage(37,
                nonDebuggablePackages);
            receiveResponse();
            if (extendedProtocolVersion >= 1) {
                transport.sendMessage(46,
                    debuggablePackages);
                receiveResponse();
            }
        }
    }
    
    
    /**
    * Request code coverage on a specific class
    * @param pkg package name
    * @param filename filename
    */
    public synchronized void requestCodeCoverage(String pkg, String filename) {
        // Package and filename are joined by one space. The middle argument is 1 to request
        // coverage and 0 to stop it.
        String pf = pkg + " " + filename;
        transport.sendMessage(38, 1, pf);
        receiveResponse();
    }
    
    /**
    * Stop code coverage on a specific class
    * @param pkg package name
    * @param filename filename
    */
    public synchronized void unrequestCodeCoverage(String pkg, String filename) {
        String pf = pkg + " " + filename;
        transport.sendMessage(38, 0, pf);
        receiveResponse();
    }
    
    /**
    * Discard all collected coverage data
    */
    public synchronized void discardCodeCoverage() {
        long classPtr = 0;
        transport.sendMessage(126, classPtr);
        receiveResponse();
    }
    
    private boolean isBreakpointCommand(int command) {
      // The ten opcodes putBreakpoint uses for the breakpoint kinds.
      return command >= 80 && command <= 89;
    }
    
    public synchronized DebugBreakpointPackageFileLine putBreakpointPackageFileLine(
        String pkg, String filename, int line) {
        DebugFerrariBreakpointPackageFileLine bp =
            new DebugFerrariBreakpointPackageFileLine (this, pkg, filename, line);
        // The breakpoint joins the list before it is sent. During putBreakpoint the debuggee may
        // describe it under its new pointer, and the lookup searches only this list; a breakpoint
        // not yet added would hit the "does not match" exception. The same order holds in every
        // put method below.
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointFileLine putBreakpointFileLine(String filename, int line) {
        DebugFerrariBreakpointFileLine bp =
            new DebugFerrariBreakpointFileLine(this, filename, line);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointMethodBytecode putBreakpointMethodBytecode(
        String method, int bytecodeOffset) {
        DebugFerrariBreakpointMethodBytecode bp =
            new DebugFerrariBreakpointMethodBytecode(this, method, bytecodeOffset);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointMethod putBreakpointMethod(String method) {
        DebugFerrariBreakpointMethod bp =
            new DebugFerrariBreakpointMethod(this, method);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointClass putBreakpointClass(String clazz) {
        DebugFerrariBreakpointClass bp =
            new DebugFerrariBreakpointClass(this, clazz);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointException putBreakpointException(String exception) {
        return putBreakpointException(exception, true, true);
    }
    public synchronized DebugBreakpointException putBreakpointException(String exception, boolean caught, boolean uncaught) {
        DebugFerrariBreakpointException bp =
            new DebugFerrariBreakpointException(this, exception, caught, uncaught);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointClassLoad putBreakpointClassLoad(String clazz) {
        DebugFerrariBreakpointClassLoad bp =
            new DebugFerrariBreakpointClassLoad(this, clazz);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointAllocationThreshold putBreakpointAllocationThreshold(int threshold) {
        DebugFerrariBreakpointAllocationThreshold bp =
            new DebugFerrariBreakpointAllocationThreshold(this, threshold);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointAllocationClass putBreakpointAllocationClass(String clazz) {
        DebugFerrariBreakpointAllocationClass bp =
            new DebugFerrariBreakpointAllocationClass(this, clazz);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }
    
    public synchronized DebugBreakpointDeadlock putBreakpointDeadlock() {
        DebugFerrariBreakpointDeadlock bp =
            new DebugFerrariBreakpointDeadlock(this);
        breakpoints.add(bp);
        putBreakpoint(bp);
        return bp;
    }

    public synchronized DebugBreakpointWatchpoint putBreakpointWatchpoint(String className,
        String fieldName, boolean access, boolean modify) {
        // Below protocol 26 nothing is added or sent, and null is returned.
        if (extendedProtocolVersion >= 26) {
            DebugFerrariBreakpointWatchpoint bp =
                new DebugFerrariBreakpointWatchpoint(this, className, fieldName, access, modify);
            breakpoints.add(bp);
            putBreakpoint(bp);
            return bp;
        }
        return null;
    }
    
    /**
     * Sends one breakpoint to the debuggee, either new or re-sent, and stores the pointer the
     * debuggee returns. Each kind has its own opcode, 80 to 89, and the layout must match the
     * parsing in receiveAndUpdateBreakpoint.
     */
    synchronized void putBreakpoint(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        // A pointer of 0 marks a breakpoint the debuggee has not yet been given. Re-sending an
        // existing one first drops its cached locations.
        boolean newBreakpoint = (bp.bpPtr == 0);
        if (!newBreakpoint) {
            bp.locations = null;
        }
        
        // Write message
        if (bp instanceof DebugFerrariBreakpointPackageFileLine) {
            DebugFerrariBreakpointPackageFileLine bppfl =
                (DebugFerrariBreakpointPackageFileLine)bp;
            // Package and file are joined by one space, e.g. "a.b Foo.java". On the way back,
            // opcode 80 text with a space becomes a package file-line breakpoint and text without
            // one becomes a plain file-line breakpoint.
            String pf = bppfl.pkg + ' ' + bppfl.filename;
            int line = bppfl.line;
            transport.sendMessage(80, bp.bpPtr, line, pf);
        } else if (bp instanceof DebugFerrariBreakpointFileLine) {
            DebugFerrariBreakpointFileLine bpfl = (DebugFerrariBreakpointFileLine)bp;
            String filename = bpfl.filename;
            int line = bpfl.line;
            
            transport.sendMessage(80, bp.bpPtr, line, filename);
        } else if (bp instanceof DebugFerrariBreakpointMethodBytecode) {
            DebugFerrariBreakpointMethodBytecode bpmb = (DebugFerrariBreakpointMethodBytecode)bp;
            String method = bpmb.method;
            int bytecodeOffset = bpmb.bytecodeOffset;
            transport.sendMessage(81, bp.bpPtr, bytecodeOffset, method);
        } else if (bp instanceof DebugFerrariBreakpointMethod) {
            DebugFerrariBreakpointMethod bpm = (DebugFerrariBreakpointMethod)bp;
            String method = bpm.method;
            transport.sendMessage(82, bp.bpPtr, method);
        } else if (bp instanceof DebugFerrariBreakpointClass) {
            DebugFerrariBreakpointClass bpc = (DebugFerrariBreakpointClass)bp;
            String classname = bpc.classname;
            transport.sendMessage(83, bp.bpPtr, classname);
        } else if (bp instanceof DebugFerrariBreakpointException) {
            DebugFerrariBreakpointException bpe = (DebugFerrariBreakpointException)bp;
            String exception = bpe.exception;
            // Flags exist only from protocol 8: bit 1 means caught and bit 2 means uncaught, e.g.
            // both gives 3. Older peers get no flags, and reading treats both as set.
            if (extendedProtocolVersion >= 8) {
                int flags = 0;
                if (bpe.caught) {
                    flags |= 1;
                }
                if (bpe.uncaught) {
                    flags |= 2;
                }
                transport.sendMessage(84, bp.bpPtr, flags, exception);
            } else {
                transport.sendMessage(84, bp.bpPtr, exception);
            }
        } else if (bp instanceof DebugFerrariBreakpointClassLoad) {
            DebugFerrariBreakpointClassLoad bpcl = (DebugFerrariBreakpointClassLoad)bp;
            String classname = bpcl.classname;
            transport.sendMessage(85, bp.bpPtr, classname);
        } else if (bp instanceof DebugFerrariBreakpointAllocationThreshold) {
            DebugFerrariBreakpointAllocationThreshold bpat = (DebugFerrariBreakpointAllocationThreshold)bp;
            int threshold = bpat.threshold;
            transport.sendMessage(86, bp.bpPtr, threshold);
        } else if (bp instanceof DebugFerrariBreakpointAllocationClass) {
            DebugFerrariBreakpointAllocationClass bpac = (DebugFerrariBreakpointAllocationClass)bp;
            String classname = bpac.classname;
            transport.sendMessage(87, bp.bpPtr, classname);
        } else if (bp instanceof DebugFerrariBreakpointDeadlock) {
            transport.sendMessage(88, bp.bpPtr);
        } else if (bp instanceof DebugFerrariBreakpointWatchpoint) {
            DebugFerrariBreakpointWatchpoint bpw = (DebugFerrariBreakpointWatchpoint)bp;
            String classSpaceField = bpw.classname + ' ' + bpw.fieldname;
            // Bit 1 stops on access and bit 2 on modify, e.g. modify only gives 2.
            int flags = 0;
            if (bpw.access) {
                flags |= 1;
            }
            if (bpw.modify) {
                flags |= 2;
            }
            transport.sendMessage(89, bp.bpPtr, flags, classSpaceField);
        }
        
        // Reads replies until opcode 17 arrives; only 17 ends the loop. A 245 is followed by
        // another opcode, and if that is a breakpoint command (80 to 89) a pointer and a full
        // breakpoint description follow, which are applied to the listed breakpoint with that
        // pointer. After a 245 whose next opcode is not a breakpoint command, and for any other
        // reply, the loop reads on.
        for ( ; ; ) {
            int response = transport.receiveMessage();
            if (response == 245) {
                response = transport.receiveMessage();
                if (isBreakpointCommand(response)) {
                    // The received pointer is stored in bp before the lookup, so a new breakpoint
                    // already in the list can be found by pointer in receiveAndUpdateBreakpoint.
                    bp.bpPtr = transport.receivePointer();
                    receiveAndUpdateBreakpoint(response, bp.bpPtr);
                }
                continue;  // received more info
            } else if (response == 17) {
                bp.bpPtr = transport.receivePointer();
                return;
            }
        }
    }
    
/**
* Reads a breakpoint description and applies it to the known breakpoint with the given pointer.
*/
private synchronized DebugFerrariBreakpoint receiveAndUpdateBreakpoint (
    int response, long bpPtr) {
        DebugFerrariBreakpoint bp = null;
        int value;
        String text;
        int space;
        // Called here only with opcodes 80 to 89. Any other opcode leaves bp null and the field
        // reads below would fail.
        switch (response) {
            case 80:
            {
                value = transport.receiveInt();
                text = transport.receiveString();
                // Text with no space is a bare filename. Otherwise it splits at the first space
                // into package and filename.
                space = text.indexOf(' ');
                if (space == -1) {
                    bp = new DebugFerrariBreakpointFileLine(null,
                        text, value);
                } else {
                    String pkg = text.substring(0, space);
                    String filename = text.substring(space+1);
                    bp = new DebugFerrariBreakpointPackageFileLine(null,
                        pkg, filename, value);
                }
            }
            break;
            
            case 81:
                value = transport.receiveInt();
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointMethodBytecode(null,
                    text, value);
                break;
                
            case 82:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointMethod(null,
                    text);
                break;
                
            case 83:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointClass(null,
                    text);
                break;
                
            case 84:
            {
                boolean caught = true;
                boolean uncaught = true;
                if (extendedProtocolVersion >= 8) {
                    value = transport.receiveInt();
                    if ((value & 1) == 0) {
                        caught = false;
                    }
                    if ((value & 2) == 0) {
                        uncaught = false;
                    }
                }
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointException(null,
                    text, caught, uncaught);
                break;
            }
            case 85:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointClassLoad(null, text);
                break;
                
            case 86:
                value = transport.receiveInt();
                bp = new DebugFerrariBreakpointAllocationThreshold(null, value);
                break;
                
            case 87:
                text = transport.receiveString();
                bp = new DebugFerrariBreakpointAllocationClass(null, text);
                break;
                
            case 88:
                bp = new DebugFerrariBreakpointDeadlock(null);
                break;
                
            case 89:
            {
                boolean access = true;
                boolean modify = true;
                // Unlike the exception flags, watchpoint flags are always present, since
                // watchpoints exist only from protocol 26.
                value = transport.receiveInt();
                if ((value & 1) == 0) {
                    access = false;
                }
                if ((value & 2) == 0) {
                    modify = false;
                }
                text = transport.receiveString();
                // The text must hold a space between class and field, as written in putBreakpoint.
                // With none, indexOf gives -1 and substring(0, -1) throws.
                space = text.indexOf(' ');
                bp = new DebugFerrariBreakpointWatchpoint(null,
                        text.substring(0, space), text.substring(space+1), access, modify);
                break;
            }
        }
        
        // After the kind-specific part, the description always comes in this order: 24 (enabled,
        // pass count, stop, log, name), then three 16 strings (enable-others, disable-others,
        // thread name), then the excluded thread name for protocol 9 or later, then any number of
        // 96 locations, and finally 6.
        response = transport.receiveMessage();
        if (response == 24) {
            bp.enabled = transport.receiveInt() != 0;
            bp.passCount = transport.receiveInt();
            // A pass count of 0 is stored as 1.
            if (bp.passCount == 0) {
                bp.passCount = 1;
            }
            bp.stop = transport.receiveInt() != 0;
            bp.log = transport.receiveInt() != 0;
            bp.name = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }
        
        response = transport.receiveMessage();
        if (response == 16) {
            bp.enableOtherBPs = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }
        
        response = transport.receiveMessage();
        if (response == 16) {
            bp.disableOtherBPs = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }
        
        response = transport.receiveMessage();
        if (response == 16) {
            bp.threadname = transport.receiveString();
        } else {
            unexpectedResponse(response);
            return null;
        }

        // The excluded thread name is read only from protocol 9 on. The message at this point is
        // consumed whether or not it is 16.
        if (extendedProtocolVersion >= 9) {
            response = transport.receiveMessage();
            if (response == 16) {
                bp.threadnameNot = transport.receiveString();
            }
        }
        
        response = transport.receiveMessage();
        while (response == 96) {
            DebugLocation bpl = receiveLocation(false);
            bp.addLocation(bpl);
            
            response = transport.receiveMessage();
        }
        
        if (response == 6) {
            // Searches from the end of the list. The matching listed breakpoint takes the changes
            // and is returned, not the temporary copy built above.
            for (int index = breakpoints.size()-1; index >= 0; --index) {
                DebugFerrariBreakpoint bpInList =
                    (DebugFerrariBreakpoint)breakpoints.get(index);
                if (bpInList.bpPtr == bpPtr) {
                    bpInList.updateChanges(bp);
                    return bpInList;
                }
            }
            throw new RuntimeException("Unable to update breakpoint, bpPtr does not match any known breakpoints");
        } else {
            unexpectedResponse(response);
            return null;
        }
    }
    
    synchronized boolean removeBreakpoint(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        long bpPtr = bp.bpPtr;
        // The breakpoint leaves the local list and is disconnected before the command goes out, so
        // it is gone locally even if the debuggee answers with a bad opcode. The pointer is read
        // first for the message.
        breakpoints.remove(bp);
        bp.disconnect();
        transport.sendMessage(97, bpPtr);
        
        return receiveResponse();
    }
    
    /**
     * Not synchronized. Its only caller here, removeAllBreakpoints, holds this object's lock.
     */
    private void disconnectBreakpoints() {
        for (int i = breakpoints.size()-1; i >= 0; --i) {
            DebugFerrariBreakpoint bp = (DebugFerrariBreakpoint)breakpoints.get(i);
            bp.disconnect();
        }
        breakpoints.clear();
    }
    
    public synchronized void removeAllBreakpoints() {
        throwIfRunning();
        // The local list is emptied before the debuggee is told, whatever the reply.
        disconnectBreakpoints();
        transport.sendMessage(98, 0);
        
        receiveResponse();
    }
    
    synchronized boolean setBreakpointThread(DebugFerrariBreakpoint bp) {
        throwIfRunning();      
        transport.sendMessage(99, bp.bpPtr, bp.threadname);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointThreadNot(DebugFerrariBreakpoint bp) {
        // Below protocol 9 nothing is sent, the running check is skipped and false is returned.
        if (extendedProtocolVersion >= 9) {
            throwIfRunning();
            
            transport.sendMessage(108, bp.bpPtr, bp.threadnameNot);
            return receiveResponse();
        }
        return false;
    }
    
    synchronized boolean setBreakpointEnabled(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(100, bp.bpPtr, bp.enabled ? 1 : 0);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointStop(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(101, bp.bpPtr, bp.stop ? 1 : 0);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointLog(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(102, bp.bpPtr, bp.log ? 1 : 0);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointName(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(103, bp.bpPtr, bp.name);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointEnableOtherBPs(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(104, bp.bpPtr, bp.enableOtherBPs);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointDisableOtherBPs(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(105, bp.bpPtr, bp.disableOtherBPs);
        return receiveResponse();
    }
    
    synchronized boolean setBreakpointCondition(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        // Sends only whether a condition is set (1 or 0), not the condition text. Below protocol 1
        // nothing is sent and false is returned.
        if (extendedProtocolVersion >= 1) {
            transport.sendMessage(107, bp.bpPtr,
                bp.condition != null ? 1 : 0);
            return receiveResponse();
        }
        return false;
    }
    
    synchronized boolean setBreakpointPassCount(DebugFerrariBreakpoint bp) {
        throwIfRunning();
        
        transport.sendMessage(106, bp.bpPtr, bp.passCount);
        return receiveResponse();
    }
    
    /**
     * Include/exclude instances from a breakpoint
     *
     *  @param bp Breakpoint to modify
     *  @param data Object instance to modify
     *  @param add True to add, False to remove
     *  @return true if the command completed
     */
    synchronized boolean modifyBreakpointInstanceFilter(
            DebugFerrariBreakpoint bp, DebugFerrariDataCompositeInfo data, boolean add) {        
        // An address of 0 returns false before the running check and before anything is sent.
        // Adding sends 1 and removing sends -1; this needs protocol 26.
        if (data.address == 0) {
            return false;
        }
        throwIfRunning();               
        if (extendedProtocolVersion >= 26) {
            transport.sendMessage(109, bp.bpPtr, data.address, add ? 1 : -1);
            return receiveResponse();
        }
        return false;
    }

    /**
     * Include/exclude instances from a breakpoint
     *
     *  @param bp Breakpoint to modify
     *  @param dataAddress Data address of the object instance to modify
     *  @param add True to add, False to remove
     *  @return true if the command completed
     */
    synchronized boolean modifyBreakpointInstanceFilter(
            DebugFerrariBreakpoint bp, long dataAddress, boolean add) {        
        if (dataAddress == 0) {
            return false;
        }
        throwIfRunning();               
        if (extendedProtocolVersion >= 26) {
            transport.sendMessage(109, bp.bpPtr, dataAddress, add ? 1 : -1);
            return receiveResponse();
        }
        return false;
    }

    /**
     *  Requests that the debuggee pause.
     *  @see #resume
     *  @see #start
     */             
    public void pauseProgram() {
        // Not synchronized, so it does not wait for the lock held by a command in progress. It
        // only sets sync value 1.
        setSyncValue(1, true);
    }

    public void cancelPauseProgram() {
        setSyncValue(1, false);
    }

    /**
     *  Resume debuggee execution.
     *  @see #start
     *  @see #stepIntoBC
     *  @see #stepOverBC
     *  @see #pauseProgram
     */             
    public synchronized void resume() {
        // Run commands: 64 resume, 65 step into, 66 step over, 67 and 68 their bytecode forms, 69
        // step out.
        doRunCommand(64, null);
    }
    
    public synchronized void start(boolean stepOverClassInit) {
        // With stoppedCount at 0 the first start uses the step opcodes 65 or 66 with no thread, 66
        // when class initialisation is to be stepped over. Once the VM has stopped, -1 is passed
        // instead.
        if (stoppedCount == 0) {
            if (stepOverClassInit) {
                doRunCommand(66, null);
            } else {
                doRunCommand(65, null);
            }
        } else {
            doRunCommand(-1, null);
        }
    }
    
    synchronized void stepInto(DebugFerrariThreadInfo thread) {
        doRunCommand(65, thread);
    }
    
    synchronized void stepOver(DebugFerrariThreadInfo thread) {
        doRunCommand(66, thread);
    }
    
    synchronized void stepIntoBC(DebugFerrariThreadInfo thread) {
        doRunCommand(67, thread);
    }
    
    synchronized void stepOverBC(DebugFerrariThreadInfo thread) {
        doRunCommand(68, thread);
    }
    
    synchronized void stepOut(DebugFerrariThreadInfo thread) {
        doRunCommand(69, thread);
    }

}
