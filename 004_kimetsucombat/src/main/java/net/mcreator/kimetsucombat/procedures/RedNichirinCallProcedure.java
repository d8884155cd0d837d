/*
 * Starts a timed buff with a camera sequence for an entity, once it passes a gate on its synced
 * player variables. After the gate passes, it plays an animation and a sound, sets the cutscene
 * camera fields, and then queues delayed tasks through KimetsuCombatMod.queueServerWork that
 * change the camera over time. The task queued with delay 20 turns the buff on, sets its cooldown,
 * raises DamageMultipliers by 0.25 and runs an effect command. A task nested inside it, with a
 * further delay of 3600, undoes that change. All state is shared through the entity's
 * PLAYER_VARIABLES attachment, and each group of writes ends with markSyncDirty.
 */
package net.mcreator.kimetsucombat.procedures;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class RedNichirinCallProcedure {
	/**
	 * Does nothing for a null entity. Any other entity is checked against the stored variables,
	 * and the whole sequence is skipped unless every condition holds.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		// The cooldown must be exactly 0, not just 0 or less. Race must equal "Slayer", Prestige
		// must be at least 1, and both Stunned and AbilityActive must be below 1. For example,
		// Stunned = 0.5 still passes, while Stunned = 1 blocks the call.
		if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).crimsonThanatoActive) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).crimsonThanatoCD) == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) >= 1 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned) >= 1)
				&& !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive) >= 1)) {
			// Only players get the animation. On the client it is written straight into persistent
			// data tags, and on the server a PlayPlayerAnimationMessage is sent to every player in
			// the entity's dimension.
			if (entity instanceof Player) {
				if ((entity.level()).isClientSide()) {
					CompoundTag _tag = entity.getPersistentData();
					_tag.putString("PlayerCurrentAnimation", ("kimetsu_combat:crimsonrednichirin"));
					_tag.putBoolean("OverrideCurrentAnimation", true);
					_tag.putBoolean("FirstPersonAnimation", true);
				} else {
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:crimsonrednichirin", true, true));
				}
			}
			// The flag is written only when it is still false, so the sync flag is not raised
			// again when nothing changed.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped = true;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// The server call passes a null player, so the sound goes to everyone nearby. A
			// client-side call plays it only on this client.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")), SoundSource.PLAYERS, 2, (float) 0.5);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:breath")),
							SoundSource.PLAYERS, 2, (float) 0.5, false);
				}
			}
			// Turns the entity to face one block along +X, at a point 1.5 blocks above its feet.
			// The fixed camera yaw set below is then applied while the entity faces that
			// direction.
			entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entity.getX() + 1), (entity.getY() + 1.5), (entity.getZ() + 0)));
			// These lines set the whole cutscene camera state at once, with world movement turned
			// off and a third-person view. The single markSyncDirty after them sends the full
			// batch.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneActive = true;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneLocked = true;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneWorldEnabled = false;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneSpeed = 1;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneYaw = 90;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutscenePitch = 15;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutscenePosX = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutscenePosY = -0.5;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutscenePosZ = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneZoom = 1.5;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneRoll = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneDollyZoom = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneWorldX = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneWorldY = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneWorldZ = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneWorldSpeed = 0;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutscenePerspective = "Third";
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			{
				CompoundTag _nbtTag = entity.getPersistentData();
				// Resets the stored eyeHoundTarget tag on this entity.
				_nbtTag.putString("eyeHoundTarget", "");
			}
			// AbilityActive = 25 makes the entry check fail on a repeat call until the value drops
			// below 1. This keeps the delayed tasks from being queued twice. iFrames is set to 30
			// in the same step.
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive = 25;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames = 30;
			entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			// The queued tasks change the camera in stages. Speed becomes 0.05 at delay 1, and at
			// delay 5 it becomes 0.025 with zoom 1. At 5 + 10 = 15 the nested task sets speed 0.1
			// and zoom 1.75, and the cutscene ends at 25.
			KimetsuCombatMod.queueServerWork(1, () -> {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneSpeed = (double) 0.05;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
			KimetsuCombatMod.queueServerWork(5, () -> {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneSpeed = (double) 0.025;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneZoom = 1;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flameburst")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flameburst")),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// This task is queued from inside the delay-5 task, so its delay of 10 counts from
				// that point, not from the first call.
				KimetsuCombatMod.queueServerWork(10, () -> {
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneSpeed = 0.1;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneZoom = 1.75;
					entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				});
			});
			// This task is queued after the delay-20 task, but its larger delay of 25 is what
			// decides the order in which they run.
			KimetsuCombatMod.queueServerWork(25, () -> {
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).CutsceneActive = false;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
			});
			KimetsuCombatMod.queueServerWork(20, () -> {
				// The cooldown is set here at delay 20, not at the start. Until then, only
				// AbilityActive keeps a second activation from passing the gate.
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).crimsonThanatoActive = true;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).crimsonThanatoCD = 6000;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers) + 0.25;
				entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
				{
					Entity _ent = entity;
					// The command runs only on the server, and only when a server instance is
					// present. It is run as the entity, at its position and rotation, with
					// permission level 4.
					if (!_ent.level().isClientSide() && _ent.getServer() != null) {
						_ent.getServer().getCommands()
								.performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null,
												4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"kcfx bone photon:kimetsucombat/crimsonrednichirin @s right_arm 0 -0.65 -0.75 0 0 0 0.35 0.35 0.35 0 true true false @a");
					}
				}
				// The undo task is queued from within the delay-20 task, so it runs 3620 after the
				// first call.
				KimetsuCombatMod.queueServerWork(3600, () -> {
					// The multiplier is taken back only if the buff is still active. If something
					// else cleared crimsonThanatoActive first, the subtraction is skipped, so the
					// 0.25 is never removed twice.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).crimsonThanatoActive)) {
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).crimsonThanatoActive = false;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flameburst")), SoundSource.PLAYERS, (float) 0.5, (float) 1.5);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flameburst")),
										SoundSource.PLAYERS, (float) 0.5, (float) 1.5, false);
							}
						}
						// This reverses the +0.25 added at delay 20. Other changes to
						// DamageMultipliers made in between are kept.
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers) - 0.25;
						entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				});
			});
		}
	}
}
