// Stand-in for the host game (not its code): shared state of the one server and the one client that the launcher runs.
package host;

import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.util.thread.SidedThreadGroups;

public final class Host {
	public static MinecraftServer server;
	public static ServerPlayer serverPlayer;

	private static volatile Thread serverThread;
	/** The server runs on its own thread, in the server's thread group; the client is the thread that started the host. */
	private static final ExecutorService SERVER_THREAD = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(SidedThreadGroups.SERVER, r, "Server thread");
		thread.setDaemon(true);
		serverThread = thread;
		return thread;
	});
	private static final Queue<Runnable> CLIENT_INBOX = new ConcurrentLinkedQueue<>();

	private Host() {
	}

	public static boolean onServerThread() {
		return Thread.currentThread() == serverThread;
	}

	/** Runs the work on the server thread and waits for it; a call from the server thread runs at once. */
	public static <T> T onServer(Callable<T> work) {
		if (onServerThread())
			return call(work);
		try {
			return SERVER_THREAD.submit(work).get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException runtime)
				throw runtime;
			if (cause instanceof Error error)
				throw error;
			throw new IllegalStateException(cause);
		}
	}

	public static void onServer(Runnable work) {
		onServer(() -> {
			work.run();
			return null;
		});
	}

	/** A packet to the client: handled on the client thread, at once when sent from there, else when the client next reads its inbox. */
	public static void toClient(Runnable work) {
		if (onServerThread())
			CLIENT_INBOX.add(work);
		else
			work.run();
	}

	/** The client reads what the server sent it. */
	public static void drainClient() {
		Runnable work;
		while ((work = CLIENT_INBOX.poll()) != null)
			work.run();
	}

	private static <T> T call(Callable<T> work) {
		try {
			return work.call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
