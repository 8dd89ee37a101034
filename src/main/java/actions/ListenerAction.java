package actions;

import java.util.function.Consumer;

// Kind 8: runs each listener of a player.Listener.
public class ListenerAction implements Consumer<Runnable> {

    public ListenerAction(int kind) {
    }

    @Override
    public void accept(Runnable listener) {
        listener.run();
    }
}
