/*
 * Runs the "pillarcrush" skill for an entity in staged steps that share state through the entity's
 * PLAYER_VARIABLES attachment and persistent NBT. The first step finds the skill slot holding the
 * skill and checks readiness, then sets that slot's cooldown and AbilityActive. Later steps are
 * scheduled with KimetsuCombatMod.queueServerWork. After a delay of 1, and only if AbilityActive
 * is still nonzero, the entity spends stamina, gains hyper armor, and the animation and a sound
 * play. Tasks queued from inside that step with delays 5 and 22 then play a visual effect, clear
 * the hyper armor and strike living entities in four zones along the look direction.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds only the static entry point; nothing is kept between calls except what is written onto the
 * entity.
 */
public class PillarCrushProcedure {

	/**
	 * x, y, z are used only as the position of the three caster sounds, and world is used for the
	 * entity search. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The slot search below compares each slot name to this string, so it must match the name
		// stored in the SkillOne to SkillNine fields.
		skillname = "pillarcrush";
		// Written into the matched slot's cooldown field once the readiness check passes.
		cooldown = 600.0;
		// Slots are tested in order one to nine and the first match wins. If no slot holds the
		// skill, skillnum stays 0 and skillcd stays 0, so the readiness check can still pass and
		// the skill runs without any cooldown being written.
		if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// The skill starts only if no ability is active, the entity is not stunned, the slot
		// cooldown is exactly 0 and Stamina is at least 30. Stamina is only checked here; it is
		// taken off later, inside the delayed task.
		if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0
				&& ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 30) {
			// Writes the cooldown to the same slot that supplied skillcd. markSyncDirty follows
			// each write so the change is flagged for sync.
			if (skillnum == 1) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillOneCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 2) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillTwoCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 3) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillThreeCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 4) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFourCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 5) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillFiveCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 6) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSixCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 7) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillSevenCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 8) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillEightCD = cooldown;
					_vars.markSyncDirty();
				}
			} else if (skillnum == 9) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.SkillNineCD = cooldown;
					_vars.markSyncDirty();
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// A nonzero AbilityActive makes the readiness check above fail on any repeat call.
				// The delayed task tests that it is still nonzero, so if it reaches 0 before that
				// task runs, the move is dropped and no stamina is spent.
				_vars.AbilityActive = 25;
				_vars.markSyncDirty();
			}
			// Every later stage is nested inside this task, so the delays of 5 and 22 are queued
			// only when this task runs.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "Attack";
						// Takes the 30 checked earlier, for example 45 becomes 15. The value is
						// read again at this point rather than reused from the check.
						_vars.Stamina = ((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 30;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player) {
						// On the client the animation request is written straight into the
						// entity's persistent data. On the server a PlayPlayerAnimationMessage
						// goes to every player in the dimension, carrying the entity id and two
						// true flags that mirror OverrideCurrentAnimation and
						// FirstPersonAnimation.
						if (entity.level().isClientSide()) {
							CompoundTag data = ((Entity) entity).getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:pillarcrush");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:pillarcrush", true, true));
						}
					}
					// The sound plays at the x, y, z passed to execute, not at where the entity
					// stands when the task runs. The server call passes a null player so every
					// nearby client hears it.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 1,
									1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")),
									SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Only ever sets the flag to true; nothing in this procedure clears it.
					if (!((KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// The command runs at permission level 4 with the entity as source, so @s in
					// the command resolves to the caster. It is skipped on the client or when no
					// server is available.
					KimetsuCombatMod.queueServerWork(5, () -> {
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
													entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
													entity.getDisplayName(), entity.level().getServer(), entity),
											"photon fx photon:kimetsucombat/pillarcrush entity @s 0 -1.5 0 0 90 0 1 1 1 0 true true xrot");
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")), SoundSource.PLAYERS, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:lightwhoosh")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
					});
					// Final stage: it resets state, plays the crumble sound, ends the hyper armor,
					// spawns the dust effect and applies the hits.
					KimetsuCombatMod.queueServerWork(22, () -> {
						// Resetting to 0 makes the loop below step through 3, 6, 9 and 12. A value
						// left over from an earlier use would shift every zone.
						entity.getPersistentData().putDouble("PillarCrushRep", 0);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:crumble")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Hyper armor lasts from the first stage until here.
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
													entity.level() instanceof ServerLevel _level ? _level : null, 4, entity.getName().getString(),
													entity.getDisplayName(), entity.level().getServer(), entity),
											"photon fx photon:kimetsucombat/pillarcrushdust entity @s 0 -1.5 0 00 90 0 1 1 1 0 true true xrot");
						// Hit along the look direction in four steps of 3 blocks each
						for (int index0 = 0; index0 < 4; index0++) {
							// Each pass adds 3 before the centre is computed, so the zones sit 3,
							// 6, 9 and 12 blocks out. Only the horizontal parts of the look vector
							// are used, at the entity's own Y. For example, look x 0.6 and z 0.8
							// at step 6 give an offset of 3.6 and 4.8. Looking steeply up or down
							// shrinks these parts, so the zones bunch near the caster.
							entity.getPersistentData().putDouble("PillarCrushRep", (entity.getPersistentData().getDouble("PillarCrushRep") + 3));
							Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * (entity.getPersistentData().getDouble("PillarCrushRep")))),
									(entity.getY()), (entity.getZ() + (entity.getLookAngle().z * (entity.getPersistentData().getDouble("PillarCrushRep")))));
							// Inflating by 3 gives a 6-block cube around each centre, and only
							// LivingEntity matches are kept, sorted nearest first. Centres 3 apart
							// with a half-width of 3 overlap, so one target can be found in more
							// than one zone.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> e instanceof LivingEntity).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Skips the caster, whose own position lies inside the first zone.
								if (!(entity == entityiterator)) {
									// A target is skipped if iFrames is at least 1 or FullRagdoll
									// is true, in either the attachment or persistent NBT. This
									// procedure sets neither, so a target found in several zones
									// is hit once per zone.
									if (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1)
											|| ((entityiterator.getPersistentData().getDouble("iFrames")) >= 1)
											|| ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == true)
													|| (entityiterator.getPersistentData().getBoolean("FullRagdoll") == true)))) {
										{
											Entity _ent = entityiterator;
											// Clearing the vanilla invulnerability timer lets a
											// hit from a later zone land even though the previous
											// hit just happened.
											_ent.invulnerableTime = 0;
										}
										// Damage is 40 times the caster's SkillMultiplier and
										// DamageMultipliers, for example 40 × 1.5 × 1.2 = 72. It
										// is a player-attack damage source credited to the caster.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (40
												* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
												* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
														1, 1);
											} else {
												_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// Replaces the target's velocity rather than adding to it:
										// 4 times the caster's horizontal look components, plus
										// 0.25 upward. A later zone's hit sets it again.
										entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 4), 0.25, (entity.getLookAngle().z * 4)));
										// Players get stun, ragdoll and a guard break through
										// synced player variables. Other living entities get the
										// same through persistent NBT keys.
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// Stunned and Ragdoll are both set to 40 whatever
												// value they held before.
												_vars.Stunned = 40;
												_vars.markSyncDirty();
											}
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Ragdoll = 40;
												_vars.markSyncDirty();
											}
											// The guard break clears Blocking, PerfectBlocking and
											// BlockDebounce together, and only when the target was
											// blocking or perfect-blocking.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking == true)
													|| (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking == true)) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Blocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.PerfectBlocking = false;
													_vars.markSyncDirty();
												}
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.BlockDebounce = false;
													_vars.markSyncDirty();
												}
											}
										} else if (entityiterator instanceof LivingEntity) {
											// Non-players get the same 40 stun and ragdoll through
											// NBT keys named like the player fields. Their guard
											// break clears all three block keys in the same way.
											entityiterator.getPersistentData().putDouble("Stunned", 40);
											entityiterator.getPersistentData().putDouble("Ragdoll", 40);
											if ((entityiterator.getPersistentData().getBoolean("Blocking") == true)
													|| (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == true)) {
												entityiterator.getPersistentData().putBoolean("Blocking", false);
												entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
												entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
											}
										}
									}
								}
							}
						}
					});
				}
			});
		}
	}
}
