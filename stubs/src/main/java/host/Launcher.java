// Stand-in for the host game (not its code): loads the mod as the game's loader would, starts one server and one
// client with one player, then reads host input (see README.md) one line at a time.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Launcher {
	private static final String MOD_MARKER = "META-INF/neoforge.mods.toml";

	public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
	public Object mod;
	public final HostWorld world = new HostWorld();

	public static void main(String[] args) throws Exception {
		Launcher launcher = start();
		launcher.world.readInput(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	/** Loads the mod, fires registration and the lifecycle events, and logs one player in. */
	public static Launcher start() throws Exception {
		Launcher launcher = new Launcher();
		launcher.load();
		launcher.world.startLifecycle(launcher.modBus);
		launcher.world.login();
		return launcher;
	}

	private void load() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<Class<?>> subscribers = new ArrayList<>();
		Class<?> modClass = null;
		for (String name : modClassNames(loader)) {
			Class<?> type = Class.forName(name, false, loader);
			if (type.isAnnotationPresent(Mod.class))
				modClass = type;
			if (type.isAnnotationPresent(EventBusSubscriber.class))
				subscribers.add(type);
		}
		if (modClass == null)
			throw new IllegalStateException("no @Mod class on the class path");
		mod = construct(modClass);
		for (Class<?> type : subscribers)
			route(type);
	}

	private Object construct(Class<?> modClass) throws Exception {
		for (Constructor<?> constructor : modClass.getConstructors()) {
			Class<?>[] parameters = constructor.getParameterTypes();
			// Only a constructor taking just an IEventBus, or none, is used, the first one found;
			// the NeoForge loader also accepts ModContainer and Dist parameters.
			if (parameters.length == 1 && parameters[0] == IEventBus.class)
				return constructor.newInstance(modBus);
			if (parameters.length == 0)
				return constructor.newInstance();
		}
		throw new IllegalStateException(modClass + " has no constructor the host can call");
	}

	/** Each static @SubscribeEvent method goes to the bus that the class's @EventBusSubscriber names (the game bus by default), as the loader does; the game bus refuses mod-bus events. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void route(Class<?> type) {
		// The annotation's Dist filter and modid are ignored here, so client-only subscribers are
		// always registered, unlike the loader.
		IEventBus bus = type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS;
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1)
				continue;
			Class eventType = method.getParameterTypes()[0];
			if (!Event.class.isAssignableFrom(eventType))
				continue;
			method.setAccessible(true);
			bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> invoke(method, event));
		}
	}

	private static void invoke(Method method, Object event) {
		try {
			method.invoke(null, event);
		} catch (ReflectiveOperationException e) {
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			if (cause instanceof RuntimeException runtime)
				throw runtime;
			if (cause instanceof Error error)
				throw error;
			throw new IllegalStateException(cause);
		}
	}

	/** The classes of the class path entry that holds the mod's neoforge.mods.toml, as the loader finds a mod file. */
	static List<String> modClassNames(ClassLoader loader) throws IOException {
		List<String> names = new ArrayList<>();
		var roots = loader.getResources(MOD_MARKER);
		while (roots.hasMoreElements()) {
			String url = roots.nextElement().toString();
			String root = url.substring(0, url.length() - MOD_MARKER.length());
			if (root.startsWith("jar:file:")) {
				try (ZipFile zip = new ZipFile(new File(java.net.URI.create(root.substring(4, root.length() - 2))))) {
					for (ZipEntry entry : java.util.Collections.list(zip.entries()))
						if (isSubscriberCandidate(entry.getName(), zip.getInputStream(entry)))
							names.add(className(entry.getName()));
				}
			} else {
				Path base = Path.of(java.net.URI.create(root));
				try (Stream<Path> files = Files.walk(base)) {
					for (Path file : (Iterable<Path>) files::iterator) {
						String relative = base.relativize(file).toString().replace(File.separatorChar, '/');
						if (Files.isRegularFile(file) && isSubscriberCandidate(relative, Files.newInputStream(file)))
							names.add(className(relative));
					}
				}
			}
		}
		return names;
	}

	/** Reads the class file's bytes for the two annotations' descriptors, so that no class is loaded to look. */
	private static boolean isSubscriberCandidate(String name, InputStream in) throws IOException {
		try (in) {
			if (!name.endsWith(".class"))
				return false;
			String bytes = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
			return bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;") || bytes.contains("Lnet/neoforged/fml/common/Mod;");
		}
	}

	private static String className(String path) {
		return path.substring(0, path.length() - ".class".length()).replace('/', '.');
	}
}
