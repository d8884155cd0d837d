// Stand-in for the host game (not its code): the host's side of the game once the mod is loaded: lifecycle events,
// one server level with one player, the client's copy of that player, and the host input verbs.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;


import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class HostWorld {
	public MinecraftServer server;
	public ServerPlayer player;
	public final Minecraft client = Minecraft.getInstance();
	private List<Entity> listed = new ArrayList<>();
	/** Set when the player's death went through (its LivingDeathEvent was not cancelled); the player respawns at the end of the tick. */
	private volatile boolean died;

	/** Registration, then the common and client lifecycle events, then the server starts and loads its level. */
	void startLifecycle(IEventBus modBus) {
		modBus.post(new RegisterEvent());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		client.getEntityRenderDispatcher().createRenderers();
		modBus.post(new EntityRenderersEvent.AddLayers(client.getEntityRenderDispatcher()));
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.SPAWN_EGGS));
		Host.onServer(() -> {
			server = new MinecraftServer();
			Host.server = server;
			NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
			for (ServerLevel level : server.getAllLevels())
				NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
		});
	}

	/** One player logs in: the server's player, then the client's copy of it, fed by the mod's sync payloads. */
	void login() {
		NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, LivingDeathEvent.class, event -> died |= event.getEntity() == player);
		Host.onServer(() -> addServerPlayer(null));
		client.level = new ClientLevel();
		addLocalPlayer();
		Host.onServer(() -> NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player)));
		Host.drainClient();
	}

	/** One game tick: the server, then a dead player respawns, then the client sees the server's entities, reads what it was sent and ticks. */
	public void tick() {
		Host.onServer(server::tickServer);
		respawnIfDead();
		trackEntities();
		Host.drainClient();
		client.tick();
	}

	private record Seen(EntityType<?> type, int id, UUID uuid, double x, double y, double z, float yRot, float xRot, float health) {
	}

	private record Snapshot(float playerHealth, List<Seen> others) {
	}

	/** The client's player gets the server player's health; the client's level holds a copy of each other entity of the player's level (same id, UUID, place, rotation and health), gone when the server's is. */
	private void trackEntities() {
		// The game sends entities to the client by packets and only within tracking range; this
		// copies every non-player entity of the level on each call.
		Snapshot snapshot = Host.onServer(() -> new Snapshot(player.getHealth(), player.level().getEntityList().stream().filter(e -> !(e instanceof Player))
				.map(e -> new Seen(e.getType(), e.getId(), e.getUUID(), e.getX(), e.getY(), e.getZ(), e.getYRot(), e.getXRot(), e instanceof LivingEntity living ? living.getHealth() : 0)).toList()));
		client.player.setHealth(snapshot.playerHealth());
		Set<Integer> ids = new HashSet<>();
		for (Seen s : snapshot.others()) {
			ids.add(s.id());
			Entity copy = client.level.getEntity(s.id());
			boolean fresh = copy == null;
			if (fresh) {
				copy = s.type().create(client.level);
				if (copy == null)
					continue;
				copy.setId(s.id());
				copy.setUUID(s.uuid());
			}
			copy.moveTo(s.x(), s.y(), s.z(), s.yRot(), s.xRot());
			if (copy instanceof LivingEntity living)
				living.setHealth(s.health());
			if (fresh)
				client.level.addFreshEntity(copy);
		}
		for (Entity e : client.level.getEntityList())
			if (!(e instanceof Player) && !ids.contains(e.getId()))
				e.remove(Entity.RemovalReason.DISCARDED);
	}

	/** After a death, as the game does on respawn: a new player object with the old one's id, the clone event (a death), the respawn event; the client gets a new copy too. */
	private void respawnIfDead() {
		// In the game the player respawns when the client asks from the death screen; here it
		// happens by itself at the end of the tick.
		if (!died)
			return;
		died = false;
		ServerPlayer old = player;
		Host.onServer(() -> {
			addServerPlayer(old);
			NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		});
		client.player.discard();
		addLocalPlayer();
	}

	/** On the server thread: a new server player (taking the id and UUID of the old one, which is discarded, if any) joins the overworld. */
	private void addServerPlayer(ServerPlayer old) {
		player = new ServerPlayer(server, server.overworld(), "Player");
		if (old != null) {
			player.setId(old.getId());
			player.setUUID(old.getUUID());
			old.discard();
		}
		Host.serverPlayer = player;
		server.overworld().addFreshEntity(player);
	}

	/** The client's copy of the server's player (same id and UUID) joins the client's level. */
	private void addLocalPlayer() {
		LocalPlayer local = new LocalPlayer(client, client.level, "Player");
		local.setId(player.getId());
		local.setUUID(player.getUUID());
		client.level.addFreshEntity(local);
		client.player = local;
	}

	public void readInput(BufferedReader in, PrintStream out) throws IOException {
		String line;
		while ((line = in.readLine()) != null) {
			line = line.strip();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			out.println("> " + line);
			try {
				run(line, out);
			} catch (RuntimeException e) {
				out.println("error: " + e);
			}
			out.flush();
		}
	}

	/** Runs one line of host input (a command when it starts with /), then the client sees the server's entities and reads what it was sent, and the player's messages are printed. */
	public void run(String line, PrintStream out) {
		if (line.startsWith("/"))
			command(line.substring(1), out);
		else
			verb(line, out);
		trackEntities();
		Host.drainClient();
		printMessages(out);
	}

	private void verb(String line, PrintStream out) {
		String[] words = line.split("\\s+", 2);
		String rest = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "chat" -> Host.onServer(() -> {
				if (!NeoForge.EVENT_BUS.post(new ServerChatEvent(player, rest, Component.literal(rest))).isCanceled())
					out.println("[chat] <" + player.getName().getString() + "> " + rest);
			});
			case "key" -> key(rest, out);
			case "screen" -> printScreen(out);
			case "click" -> click(Integer.parseInt(rest.strip()), out);
			case "close" -> {
				if (client.screen != null)
					client.screen.onClose();
			}
			case "spawn" -> spawn(rest.strip(), out);
			case "entities" -> entities(out);
			case "use" -> Host.onServer(() -> {
				Entity target = target(rest);
				// The game goes through Player.interactOn, which posts
				// PlayerInteractEvent.EntityInteract first; here the entity's interact is called
				// directly.
				out.println("used " + describe(target) + ": " + target.interact(player, InteractionHand.MAIN_HAND));
			});
			case "attack" -> Host.onServer(() -> {
				Entity target = target(rest);
				// The game attacks through Player.attack, which also posts AttackEntityEvent and
				// adds crits, cooldown and enchantment damage; here only hurt with the base
				// attribute.
				target.hurt(new DamageSource(player.level().holderOrThrow(DamageTypes.PLAYER_ATTACK), player), (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE));
				out.println("hit " + describe(target));
			});
			case "tick" -> {
				int ticks = rest.isBlank() ? 1 : Integer.parseInt(rest.strip());
				for (int i = 0; i < ticks; i++)
					tick();
			}
			case "vars" -> vars(rest.strip(), out);
			case "hud" -> {
				print(client.renderFrame(), out);
				printCamera(out);
				for (Map.Entry<Entity, List<RenderType>> drawn : client.gameRenderer.drawnEntities.entrySet())
					out.println("  drew " + drawn.getKey().getType().getId() + " " + drawn.getValue());
			}
			case "scroll" -> {
				if (client.screen == null)
					NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(0, Double.parseDouble(rest.strip()), false, false, false, 0, 0));
			}
			case "view" -> {
				client.options.setCameraType(client.options.getCameraType().cycle());
				out.println("camera " + client.options.getCameraType());
			}
			case "anim" -> out.println("client " + client.player.getPersistentData().getString("PlayerCurrentAnimation") + " progress " + client.player.getPersistentData().getFloat("PlayerAnimationProgress"));
			default -> out.println("unknown input: " + words[0]);
		}
	}

	private void command(String command, PrintStream out) {
		Host.onServer(() -> {
			CommandSourceStack source = player.createCommandSourceStack();
			server.getCommands().performPrefixedCommand(source, command);
			source.getMessages().forEach(out::println);
		});
	}

	private void printMessages(PrintStream out) {
		for (Player.Message message : player.messages)
			out.println((message.actionBar() ? "[action bar] " : "[chat] ") + message.text().getString());
		player.messages.clear();
	}

	/** The player presses one or more of the mod's key mappings (joined by +, pressed in that order), holds them together for some ticks, and lets go. */
	private void key(String rest, PrintStream out) {
		String[] words = rest.split("\\s+");
		List<KeyMapping> mappings = new ArrayList<>();
		for (String name : words[0].split("\\+")) {
			KeyMapping mapping = RegisterKeyMappingsEvent.REGISTERED.stream().filter(k -> k.getName().equals(name) || k.getName().endsWith("." + name)).findFirst().orElse(null);
			if (mapping == null) {
				out.println("no key mapping of the mod is named " + name + " (" + RegisterKeyMappingsEvent.REGISTERED.size() + " registered)");
				return;
			}
			mappings.add(mapping);
		}
		int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
		// Only the down state changes: no InputEvent.Key is posted and no click is counted, so
		// consumeClick stays false, unlike a real key press.
		for (KeyMapping mapping : mappings)
			mapping.setDown(true);
		for (int i = 0; i < ticks; i++)
			tick();
		for (KeyMapping mapping : mappings)
			mapping.setDown(false);
		tick();
	}

	private void printScreen(PrintStream out) {
		Screen screen = client.screen;
		if (screen == null) {
			out.println("no screen is open");
			return;
		}
		out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
		print(client.renderScreen(), out);
		List<AbstractButton> buttons = screen.getVisibleButtons();
		for (int i = 0; i < buttons.size(); i++) {
			AbstractWidget button = buttons.get(i);
			out.println("  [" + i + "] \"" + button.getMessage().getString() + "\" at " + button.getX() + "," + button.getY());
		}
	}

	private void click(int index, PrintStream out) {
		if (client.screen == null) {
			out.println("no screen is open");
			return;
		}
		List<AbstractButton> buttons = client.screen.getVisibleButtons();
		if (index < 0 || index >= buttons.size()) {
			out.println("no button " + index);
			return;
		}
		buttons.get(index).onPress();
	}

	private static void print(GuiGraphics graphics, PrintStream out) {
		for (GuiGraphics.DrawnText text : graphics.drawnText)
			out.println("  " + text);
	}

	/** The view of the frame just drawn: perspective, angles, field of view and, when detached, the camera's distance. */
	private void printCamera(PrintStream out) {
		Camera camera = client.gameRenderer.getMainCamera();
		String text = String.format("  camera %s yaw %.1f pitch %.1f roll %.1f fov %.1f", client.options.getCameraType(), camera.getYRot(), camera.getXRot(), client.gameRenderer.roll, client.gameRenderer.fov);
		if (camera.isDetached())
			text += String.format(" distance %.1f", camera.getDetachedDistance());
		out.println(text);
	}

	/** The player uses the mod's spawn egg of that entity in front of them. */
	private void spawn(String id, PrintStream out) {
		ResourceLocation typeId = ResourceLocation.parse(id.contains(":") ? id : "kimetsu_combat:" + id);
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(typeId.getNamespace(), typeId.getPath() + "_spawn_egg"));
		if (!(item instanceof SpawnEggItem egg)) {
			out.println("no spawn egg for " + typeId + " is registered");
			return;
		}
		EntityType<?> type = egg.getType(new ItemStack(egg));
		Host.onServer(() -> {
			Vec3 front = player.position().add(player.getLookAngle().scale(2));
			// The game spawns on the clicked block face and uses up an egg outside creative; here
			// the spawn is two blocks along the look and no egg is used.
			Entity entity = type.spawn(server.overworld(), BlockPos.containing(front.x, front.y, front.z), MobSpawnType.SPAWN_EGG);
			out.println(entity == null ? "nothing spawned" : "spawned " + describe(entity));
		});
	}

	private void entities(PrintStream out) {
		Host.onServer(() -> {
			listed = new ArrayList<>(server.overworld().getEntitiesOfClass(Entity.class, new AABB(player.position(), player.position()).inflate(64), e -> e != player));
			for (int i = 0; i < listed.size(); i++)
				out.println("  [" + i + "] " + describe(listed.get(i)));
			if (listed.isEmpty())
				out.println("no entities nearby");
		});
	}

	private Entity target(String index) {
		return listed.get(Integer.parseInt(index.strip()));
	}

	private static String describe(Entity entity) {
		String text = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()) + String.format(" at %.1f %.1f %.1f", entity.getX(), entity.getY(), entity.getZ());
		if (entity instanceof LivingEntity living)
			text += String.format(" health %.1f/%.1f", living.getHealth(), living.getMaxHealth());
		return text;
	}

	/** Prints the player's attached variables, the server's copy and the client's. */
	private void vars(String field, PrintStream out) {
		for (AttachmentType<?> type : NeoForgeRegistries.ATTACHMENT_TYPES) {
			Object serverCopy = Host.onServer(() -> player.getData(type));
			Object clientCopy = client.player.getData(type);
			out.println(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type) + ":");
			for (Field f : serverCopy.getClass().getFields()) {
				if (Modifier.isStatic(f.getModifiers()) || !field.isEmpty() && !f.getName().equals(field))
					continue;
				try {
					out.println("  " + f.getName() + " = " + f.get(serverCopy) + " (client " + f.get(clientCopy) + ")");
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
