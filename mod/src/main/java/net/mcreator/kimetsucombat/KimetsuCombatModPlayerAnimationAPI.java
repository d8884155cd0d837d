/*
 * Client setup walks every resource root holding the animation folder, in jars and in plain
 * directories, parses each .json file's animations into per-bone keyframe channels, and fills the
 * shared animations map, where a later file replaces an earlier clip of the same name. Each client
 * tick then moves every loaded player's progress on by 0.05 seconds inside that player's
 * persistent data. PLAYING records which clip a player's stored progress belongs to.
 * PlayerBone.interpolate samples one channel at a time in seconds, linearly or by Catmull-Rom.
 */
package net.mcreator.kimetsucombat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.api.distmarker.Dist;

import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.player.Player;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.Minecraft;

import java.util.stream.Stream;
import java.util.WeakHashMap;
import java.util.Map;
import java.util.List;
import java.util.HashMap;
import java.util.Enumeration;
import java.util.Comparator;
import java.util.ArrayList;
import java.nio.file.Path;
import java.nio.file.Files;
import java.nio.file.FileSystems;
import java.nio.file.FileSystem;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.net.URI;
import java.io.Reader;

/**
 * Player animations: the Bedrock animation files under data/kimetsu_combat/bedrock_animations, loaded on client setup
 * and keyed kimetsu_combat:<name>, and the client-tick driver of the persistent keys PlayerCurrentAnimation,
 * PlayerAnimationProgress (seconds), OverrideCurrentAnimation and ResetPlayerAnimation.
 */
@EventBusSubscriber(Dist.CLIENT)
public class KimetsuCombatModPlayerAnimationAPI {
	/**
	 * A path relative to the classpath, so getResources returns one URL for each root that
	 * contains it.
	 */
	private static final String FOLDER = "data/" + KimetsuCombatMod.MODID + "/bedrock_animations";
	/**
	 * onClientSetup clears and refills this map; each key is the mod id, a colon, and the clip
	 * name.
	 */
	public static Map<String, PlayerAnimation> animations = new HashMap<>();
	/** The clip each player's progress belongs to, so a new name starts from 0. */
	private static final WeakHashMap<Player, String> PLAYING = new WeakHashMap<>();

	/**
	 * length is in seconds; loop and holdOnLastFrame come from one string, so at most one is true,
	 * and with neither set the clip ends at its length.
	 */
	public static class PlayerAnimation {
		public float length;
		public boolean loop;
		public boolean holdOnLastFrame;
		public Map<String, PlayerBone> bones = new HashMap<>();
	}

	/**
	 * pre is the value arriving at this time and post the value leaving it; they differ only where
	 * the file gives both.
	 */
	public record Keyframe(float time, Vec3 pre, Vec3 post, boolean catmullrom) {
	}

	/**
	 * Each list is sorted by time and is empty when the bone lacks that channel.
	 */
	public static class PlayerBone {
		public List<Keyframe> rotations = new ArrayList<>();
		public List<Keyframe> positions = new ArrayList<>();
		public List<Keyframe> scales = new ArrayList<>();

		/** The channel's value at that time, or null where it is not animated (no keys, or before the first). */
		public static Vec3 interpolate(List<Keyframe> keyframes, float time, Player player) {
			// Relies on ascending times, which parseChannel ensures.
			if (keyframes.isEmpty() || time < keyframes.get(0).time())
				return null;
			// Picks the first segment whose end is later than time; a and b bound it.
			for (int i = 0; i + 1 < keyframes.size(); i++) {
				Keyframe a = keyframes.get(i);
				Keyframe b = keyframes.get(i + 1);
				// time is never below a.time here, and a duplicate time cannot give a zero-width
				// segment, because its time < b.time test would already have failed.
				if (time < b.time()) {
					float t = (time - a.time()) / (b.time() - a.time());
					// If either end asks for Catmull-Rom the whole segment is curved; missing
					// neighbours past either end fall back to the segment's own endpoints.
					if (a.catmullrom() || b.catmullrom()) {
						Vec3 before = i > 0 ? keyframes.get(i - 1).post() : a.post();
						Vec3 after = i + 2 < keyframes.size() ? keyframes.get(i + 2).pre() : b.pre();
						return new Vec3(catmullrom(before.x, a.post().x, b.pre().x, after.x, t), catmullrom(before.y, a.post().y, b.pre().y, after.y, t),
								catmullrom(before.z, a.post().z, b.pre().z, after.z, t));
					}
					// Linear: keys at 0 and 1 with a.post.x 0 and b.pre.x 8 give x 2 at time 0.25.
					return new Vec3(a.post().x + (b.pre().x - a.post().x) * t, a.post().y + (b.pre().y - a.post().y) * t, a.post().z + (b.pre().z - a.post().z) * t);
				}
			}
			// At or after the last key its post value is held, as is the only key of a one-key
			// channel.
			return keyframes.get(keyframes.size() - 1).post();
		}

		/**
		 * Uniform Catmull-Rom: t 0 yields p1 and t 1 yields p2, so the curve meets both keys.
		 */
		private static double catmullrom(double p0, double p1, double p2, double p3, float t) {
			return 0.5 * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
		}
	}

	/**
	 * FMLClientSetupEvent is a mod-bus event, while the outer class listens on the game bus.
	 */
	@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
	public static class ModBusEvents {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			KimetsuCombatModPlayerAnimationAPI.onClientSetup(event);
		}
	}

	public static void onClientSetup(FMLClientSetupEvent event) {
		// Cleared first so a second setup does not keep clips from the earlier load.
		animations.clear();
		try {
			Enumeration<URL> roots = KimetsuCombatModPlayerAnimationAPI.class.getClassLoader().getResources(FOLDER);
			while (roots.hasMoreElements()) {
				URI uri = roots.nextElement().toURI();
				// A jar URI needs an open zip file system before it can be walked; it closes after
				// loading because the parsed clips hold no file references.
				if ("jar".equals(uri.getScheme())) {
					try (FileSystem jar = FileSystems.newFileSystem(uri, Map.of())) {
						loadFolder(jar.provider().getPath(uri));
					}
				} else {
					loadFolder(Path.of(uri));
				}
			}
		} catch (Exception e) {
			// One failure ends the whole load, keeping whatever clips were already stored.
			KimetsuCombatMod.LOGGER.error("Failed to load player animations", e);
		}
		KimetsuCombatMod.LOGGER.info("Loaded " + animations.size() + " player animations");
	}

	private static void loadFolder(Path folder) throws Exception {
		List<Path> files;
		try (Stream<Path> walk = Files.walk(folder)) {
			// Sorted so the order within a root, and so which file wins a duplicate name, stays
			// the same from run to run.
			files = walk.filter(p -> p.toString().endsWith(".json")).sorted().toList();
		}
		for (Path file : files) {
			try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
				for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("animations").entrySet())
					animations.put(KimetsuCombatMod.MODID + ":" + entry.getKey(), parseAnimation(entry.getValue().getAsJsonObject()));
			}
		}
	}

	private static PlayerAnimation parseAnimation(JsonObject json) {
		PlayerAnimation animation = new PlayerAnimation();
		// With no length the value is 0, so on the first tick advance wraps a looping clip to 0,
		// holds a hold clip at 0, and ends any other clip.
		animation.length = json.has("animation_length") ? json.get("animation_length").getAsFloat() : 0;
		if (json.has("loop")) {
			String loop = json.get("loop").getAsString();
			// A JSON boolean true reads back as "true" through getAsString, so both forms loop.
			animation.loop = loop.equals("true");
			animation.holdOnLastFrame = loop.equals("hold_on_last_frame");
		}
		if (json.has("bones")) {
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("bones").entrySet()) {
				JsonObject channels = entry.getValue().getAsJsonObject();
				PlayerBone bone = new PlayerBone();
				// channels.get returns null for an absent channel, which parseChannel turns into
				// an empty list.
				bone.rotations = parseChannel(channels.get("rotation"));
				bone.positions = parseChannel(channels.get("position"));
				bone.scales = parseChannel(channels.get("scale"));
				animation.bones.put(entry.getKey(), bone);
			}
		}
		return animation;
	}

	/** A channel is one value (held from 0) or an object of keyframes by time in seconds. */
	private static List<Keyframe> parseChannel(JsonElement json) {
		List<Keyframe> keyframes = new ArrayList<>();
		if (json == null)
			return keyframes;
		if (!json.isJsonObject()) {
			Vec3 value = parseVector(json);
			keyframes.add(new Keyframe(0, value, value, false));
			return keyframes;
		}
		for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
			// Keys are times in seconds such as "0.5"; a key that is not a number throws and
			// aborts the load.
			float time = Float.parseFloat(entry.getKey());
			JsonElement value = entry.getValue();
			if (value.isJsonObject()) {
				JsonObject key = value.getAsJsonObject();
				// With only one side given, that side serves as both pre and post.
				Vec3 pre = key.has("pre") ? parseVector(key.get("pre")) : parseVector(key.get("post"));
				Vec3 post = key.has("post") ? parseVector(key.get("post")) : pre;
				boolean catmullrom = key.has("lerp_mode") && key.get("lerp_mode").getAsString().equals("catmullrom");
				keyframes.add(new Keyframe(time, pre, post, catmullrom));
			} else {
				Vec3 vector = parseVector(value);
				keyframes.add(new Keyframe(time, vector, vector, false));
			}
		}
		// Interpolation depends on this sort, not on the order of keys in the file.
		keyframes.sort(Comparator.comparingDouble(Keyframe::time));
		return keyframes;
	}

	/** [x, y, z] or one number for all three; Molang expressions are not evaluated and count as 0. */
	private static Vec3 parseVector(JsonElement json) {
		if (json.isJsonArray())
			return new Vec3(number(json.getAsJsonArray().get(0)), number(json.getAsJsonArray().get(1)), number(json.getAsJsonArray().get(2)));
		double value = number(json);
		return new Vec3(value, value, value);
	}

	private static double number(JsonElement json) {
		try {
			// getAsString reads numbers and strings alike, and the trim lets padded strings parse.
			return Double.parseDouble(json.getAsString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		if (Minecraft.getInstance().level == null)
			return;
		// Covers every player the client holds, not only the local one; each player's progress
		// lives in their own client-side persistent data.
		for (AbstractClientPlayer player : Minecraft.getInstance().level.players())
			advance(player);
	}

	/** One tick of the player's clip: a new clip or an override starts at 0, a looping one wraps, any other ends at its length. */
	private static void advance(Player player) {
		CompoundTag data = player.getPersistentData();
		// Dropping the PLAYING entry makes the check below restart the clip from 0 even if its
		// name is unchanged.
		if (data.getBoolean("ResetPlayerAnimation")) {
			data.remove("ResetPlayerAnimation");
			PLAYING.remove(player);
		}
		String name = data.getString("PlayerCurrentAnimation");
		if (name.isEmpty()) {
			PLAYING.remove(player);
			return;
		}
		PlayerAnimation animation = animations.get(name);
		float progress;
		// A new name, or an override flag, restarts at 0; the override flag is used up here.
		if (data.getBoolean("OverrideCurrentAnimation") || !name.equals(PLAYING.get(player))) {
			data.remove("OverrideCurrentAnimation");
			PLAYING.put(player, name);
			progress = 0;
		} else {
			// 0.05 seconds per tick at the game's 20 ticks a second.
			progress = data.getFloat("PlayerAnimationProgress") + 0.05f;
		}
		// Example with length 1.0: a stored 0.98 becomes 1.03, which wraps to 0.03 when looping,
		// is held at 1.0 when holding, and otherwise ends the clip.
		if (animation != null && progress >= animation.length) {
			if (animation.loop)
				progress = animation.length > 0 ? progress % animation.length : 0;
			else if (animation.holdOnLastFrame)
				progress = animation.length;
			else
				animation = null;
		}
		// Also reached when the name is not in the map, so an unknown clip is cleared on its first
		// tick.
		if (animation == null) {
			data.remove("PlayerCurrentAnimation");
			data.remove("PlayerAnimationProgress");
			PLAYING.remove(player);
			return;
		}
		data.putFloat("PlayerAnimationProgress", progress);
	}
}
