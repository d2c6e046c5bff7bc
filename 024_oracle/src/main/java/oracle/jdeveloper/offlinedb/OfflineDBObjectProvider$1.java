/*
 * A Runnable that keeps the OfflineDBObjectProvider passed to its constructor and, each time run
 * is called, constructs an OfflineDBAssertObserver with that provider without keeping the result.
 */
package oracle.jdeveloper.offlinedb;

 final public class OfflineDBObjectProvider$1  implements Runnable {
                        public void run() { new OfflineDBAssertObserver(provider); }

    private final oracle.jdeveloper.offlinedb.OfflineDBObjectProvider provider;
                  
                    public OfflineDBObjectProvider$1(OfflineDBObjectProvider provider) {
                        super();
                        this.provider = provider;
                    }
                }
