// Stand-in for Forge's ParallelDispatchEvent: keeps the enqueued work for the loader to run.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    /**
     * Work is only queued; Forge's enqueueWork returns a CompletableFuture.
     */
    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }
}
