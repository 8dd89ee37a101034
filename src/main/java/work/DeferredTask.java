/*
 * A single deferred action; task kind 3 calls execute on it.
 */
package work;

public interface DeferredTask {

    void execute();
}
