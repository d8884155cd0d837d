/*
 * Reacts to an entity being hurt, before the damage is applied, by updating that entity's combat
 * state. Most hits bump a hurt-animation counter. A hit can also start a wheel cosmetic animation
 * with a cooldown, end breathing, and break off two channelled abilities tracked by persistent NBT
 * flags. The event handler and the public overload both lead to one private execute, which never
 * changes or cancels the event. State lives in the PLAYER_VARIABLES attachment, marked for sync
 * after each change, and in persistent NBT; timed resets run later through queueServerWork.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class DamageEventsProcedure {
	/**
	 * LivingDamageEvent.Pre fires before the damage lands; the event goes to execute only as a
	 * nullable parameter, and nothing there reads or modifies it.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingDamageEvent.Pre event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers that have no event; passing null runs exactly the same logic as a
	 * real damage event.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity) {
		execute(null, world, damagesource, entity);
	}

	/**
	 * A null source or entity ends the call before any state is touched.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity) {
		if (damagesource == null || entity == null)
			return;
		double random = 0;
		String skillname = "";
		// Damage of type kimetsu_combat:do_t is skipped; any other hit adds 1 to HurtAnimTrigger,
		// so the value changes on every counted hit (3 becomes 4, then 5), even for repeated hits.
		if (!damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("kimetsu_combat:do_t")))) {
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HurtAnimTrigger = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HurtAnimTrigger + 1);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
		}
		// The wheel animation runs only for the "mahoragawheel" hat cosmetic.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HatCosmetic).equals("mahoragawheel")) {
			// Both modelAnim and modelAnimCD must be false, so a hit during a running animation or
			// its cooldown does nothing; setting both true blocks re-entry until the queued resets
			// below run.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).modelAnim) && !(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).modelAnimCD)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).modelAnim = (true);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).modelAnimCD = (true);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				// On the server, playSound with a null player sends the sound to nearby players;
				// on the client it is played locally only.
				if (world instanceof Level level) {
					if (!level.isClientSide())
						level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:mahoadapt")), SoundSource.PLAYERS, (float) 0.5, 1);
					else
						level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:mahoadapt")), SoundSource.PLAYERS,
								(float) 0.5, 1, false);
				}
				// modelAnim is cleared after the shorter delay of 15, ending the animation, while
				// modelAnimCD waits for 60, so the next hit can trigger it again only 60 after the
				// first. Both lambdas fetch the attachment when they run, not when they are
				// queued.
				KimetsuCombatMod.queueServerWork(15, () -> {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).modelAnim = (false);
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				});
				KimetsuCombatMod.queueServerWork(60, () -> {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).modelAnimCD = (false);
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				});
			}
		}
		// Breathing is ended only while the entity is alive, and fall damage never ends it.
		if (entity.isAlive()) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Breathing) && !(damagesource.is(DamageTypes.FALL))) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Breathing = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				// BreathDebounce is left unchanged at first and cleared only after a delay of 10,
				// so there is a gap between breathing stopping and the debounce being released.
				KimetsuCombatMod.queueServerWork(10, () -> {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathDebounce = (false);
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				});
			}
		}
		// Breaks off the murderous eye ability: the flag is cleared and AbilityActive is reset to
		// 0.
		if ((entity.getPersistentData().getBoolean("MurderousEyeActive"))) {
			entity.getPersistentData().putBoolean("MurderousEyeActive", (false));
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (0);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Stops the current player animation. On the client the animation keys in persistent
			// data are written directly. On the server a message with an empty animation name is
			// sent to every player in the dimension.
			if (entity instanceof Player _player) {
				if (_player.level().isClientSide()) {
					CompoundTag data = _player.getPersistentData();
					data.remove("PlayerCurrentAnimation");
					data.remove("PlayerAnimationProgress");
					data.putBoolean("ResetPlayerAnimation", true);
					data.putBoolean("FirstPersonAnimation", false);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "", false, false));
				}
			}
			// The nine skill slots are checked in order, and else-if means only the first slot
			// holding this skill name has its Proc flag cleared; if no slot matches, nothing
			// changes.
			skillname = "murderouseyebasket";
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillOneProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillTwoProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillThreeProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillFourProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillFiveProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillSixProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillSevenProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillEightProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillNineProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Inflating a zero-size box by 150 gives a 300-wide cube around the entity. The
				// distance sort does not change the result, because each matching entity is
				// handled on its own.
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(150.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// A mark set by this entity is stored as its own UUID followed by the target's
					// UUID (UUID "A" on target "B" gives "AB"), so only marks tied to this entity
					// are erased and marks from others stay.
					if ((entityiterator.getPersistentData().getString("MurderousEyeTarget")).equals((entity.getStringUUID() + entityiterator.getStringUUID()))) {
						entityiterator.getPersistentData().putString("MurderousEyeTarget", "");
					}
				}
			}
		}
		// Breaks off the eye-hound ability. If the murderous eye flag was also set, both branches
		// run on the same hit.
		if ((entity.getPersistentData().getBoolean("eyeHounding"))) {
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneActive = (false);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			{
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The search cube is inflated by 1500, making it 3000 wide, so a hound target far
				// from the entity is still found.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1500.0), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Matches the entity whose UUID equals the stored eyeHoundTarget and removes
					// the prospectiveeyehound effect from it by running a command as that entity
					// at permission level 4. This runs only on the server.
					if ((entity.getPersistentData().getString("eyeHoundTarget")).equals((entityiterator.getStringUUID()))) {
						{
							Entity _ent = entityiterator;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx remove entity @s false photon:kimetsucombat/prospectiveeyehound");
							}
						}
					}
				}
			}
			// The flags are cleared only after the loop, because the loop needs eyeHoundTarget to
			// find the target; clearing it first would leave the effect in place.
			entity.getPersistentData().putBoolean("eyeHounding", (false));
			entity.getPersistentData().putString("eyeHoundTarget", "");
			// Plays the hit animation with the override and first-person flags both true, locally
			// on the client or by broadcast to the dimension on the server.
			if (entity instanceof Player _player) {
				if (_player.level().isClientSide()) {
					CompoundTag data = _player.getPersistentData();
					data.putString("PlayerCurrentAnimation", "kimetsu_combat:prospectiveeyehoundhit");
					data.putBoolean("OverrideCurrentAnimation", true);
					data.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
							new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:prospectiveeyehoundhit", true, true));
				}
			}
			{
				// A command run as the hit entity on the server sets its base movement speed back
				// to 0.1, the player default.
				Entity _ent = entity;
				if (!_ent.level().isClientSide() && _ent.getServer() != null) {
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
									_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
							"attribute @s generic.movement_speed base set 0.1");
				}
			}
			// This branch sets AbilityActive to 5, unlike the murderous eye branch, which sets it
			// to 0.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = (5);
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Same slot search as above: the Proc flag is cleared only in the first slot whose
			// skill name is prospectiveeyehound.
			skillname = "prospectiveeyehound";
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillOneProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillTwoProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillThreeProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillFourProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillFiveProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillSixProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillSevenProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillEightProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).skillNineProc = (false);
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}
}
