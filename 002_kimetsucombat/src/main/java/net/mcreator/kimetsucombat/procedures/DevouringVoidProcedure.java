/*
 * Activates the "devouringvoid" skill for an entity and plays out its attack over several delayed
 * steps. It first finds which of nine skill slots holds the skill. It then checks that no ability
 * is active, the entity is not stunned, that slot's cooldown is zero and stamina is at least 75.
 * If so, it starts the cooldown, sets AbilityActive and queues work through queueServerWork:
 * stamina cost, animation, sounds and a visual effect placed at the looked-at block, then a later
 * sound, a HyperArmor reset and a hit on living entities near that spot. The offset keys DevVoidX
 * and DevVoidZ in persistent data are written in the first step and read by the effect command and
 * the hit step.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class DevouringVoidProcedure {
	/**
	 * The x, y, z arguments are used only for the growl and kon sounds. Every later step reads the
	 * entity's position at the moment that step runs.
	 */
	public static void execute(LevelAccessor world, final double x, final double y, final double z, Entity entity) {
		if (entity == null)
			return;
		// If no slot holds the skill name, skillcd and skillnum both stay 0. The cooldown check
		// below then passes and no slot cooldown is written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "devouringvoid";
		cooldown = 1600;
		// Slots are checked in order from One to Nine and the first match wins. If the name sits
		// in two slots, only the lower slot's cooldown is read and set.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// Stamina is only compared here. The 75 is subtracted later, inside the delayed step, and
		// only if AbilityActive is still at least 1 when that step runs.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 75) {
			// Writes the 1600 cooldown into the CD field of the slot matched above. When skillnum
			// is 0, no branch runs.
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
				// A nonzero AbilityActive makes the gate above fail, so the skill cannot be
				// started again while this value stays above 0.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 40;
				_vars.markSyncDirty();
			}
			// The rest of the skill runs one queued delay later. It re-checks AbilityActive, so if
			// the value drops to 0 in between, nothing below happens and no stamina is spent.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// HyperArmor stays "Attack" until the nested task below clears it. That
						// happens 20 plus 20 delay units after this step.
						_vars.HyperArmor = "Attack";
						_vars.markSyncDirty();
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 75;
						_vars.markSyncDirty();
					}
					// The animation is only played for players. On the client it is requested
					// through persistent-data keys; on the server a PlayPlayerAnimationMessage
					// goes to every player in the caster's dimension.
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag data = entity.getPersistentData();
							data.putString("PlayerCurrentAnimation", "kimetsu_combat:devouringvoid");
							data.putBoolean("OverrideCurrentAnimation", true);
							data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:devouringvoid", true, true));
						}
					}
					// On the server, a null player argument makes the sound audible to all nearby
					// players, the caster included. On the client, it is played only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:growl")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:growl")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:kon")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:kon")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					// Offset from the caster to the block being looked at (up to 20 blocks away)
					{
						// A ray is cast from the eyes 20 blocks along the view vector, stopping at
						// block outlines and passing through fluids. The centre of the hit block
						// minus the caster's X is stored. For example, a caster at x=10.3 looking
						// at block x=25 stores 25.5 − 10.3 = 15.2. No Y offset is kept.
						entity.getPersistentData().putDouble("DevVoidX", (entity.level().clip(new ClipContext(entity.getEyePosition(1f),
								entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(20)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getX() + 0.5)
								- entity.getX());
					}
					{
						entity.getPersistentData().putDouble("DevVoidZ", (entity.level().clip(new ClipContext(entity.getEyePosition(1f),
								entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(20)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).getBlockPos().getZ() + 0.5)
								- entity.getZ());
					}
					{
						Entity _ent = entity;
						// Runs only server-side, as the caster with permission level 4. The
						// command string is built from the two stored offsets, a fixed vertical
						// value of −1.5 and the negated yaw plus 0.01.
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands()
									.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _servLevel ? _servLevel : null,
											4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											("photon fx photon:kimetsucombat/devouringvoid entity @s" + " " + entity.getPersistentData().getDouble("DevVoidX") * 1 + " -1.5 "
													+ entity.getPersistentData().getDouble("DevVoidZ") * 1 + " 0 " + (entity.getYRot() * -1 - 0f + 0.01) + " 0 1.5 1.5 1.5 0 " + true + " " + true + " " + "none"));
						}
					}
					// ThanatoEquipped is only ever set to true here; nothing in this method sets
					// it back to false.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == false) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					// This sound plays at wherever the caster is when the task runs, not at the
					// original coordinates.
					KimetsuCombatMod.queueServerWork(20, () -> {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodbite")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodbite")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// Clears HyperArmor 20 delay units after the bloodbite sound, which is 40
						// after the first delayed step.
						KimetsuCombatMod.queueServerWork(20, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
						});
					});
					// The hit happens 25 delay units after the first step. Its centre is the
					// caster's current position plus the stored offsets, so if the caster has
					// moved, the target spot moves with them.
					KimetsuCombatMod.queueServerWork(25, () -> {
						{
							// The centre uses the caster's current Y, because only the X and Z
							// offsets were stored.
							Vec3 _center = new Vec3(entity.getX() + entity.getPersistentData().getDouble("DevVoidX") * 1, entity.getY(), entity.getZ() + entity.getPersistentData().getDouble("DevVoidZ") * 1);
							// A zero-size box inflated by 3.5 gives a 7×7×7 cube around the
							// centre. Only living entities are kept, sorted nearest first, so the
							// nearest targets are hurt first.
							List<Entity> _entfound = world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.5), e -> e instanceof LivingEntity).stream().sorted(Comparator
											.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
									.toList();
							for (Entity entityiterator : _entfound) {
								// Skips the caster and any entity with iFrames of 1 or more,
								// whether in player variables or in persistent data. The next
								// check also skips entities flagged FullRagdoll in either store.
								if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
											&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
										// The hurt call is ignored while invulnerableTime is high
										// from recent damage. Zeroing it lets this hit land even
										// right after another attack.
										entityiterator.invulnerableTime = 0;
										// Damage is 60 × SkillMultiplier × DamageMultipliers; for
										// example, multipliers of 1.5 and 1.2 give 108. The heal
										// below is half of the computed value (54 here), not of
										// the damage actually taken. It is applied once per target
										// hit, only while DTDoTDuration is 0, and setHealth caps
										// health at the maximum.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) (60 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
										// The caster heals for half the damage dealt
										if (entity.getPersistentData().getDouble("DTDoTDuration") == 0 && entity instanceof LivingEntity _livingEntity16)
											_livingEntity16.setHealth((float) (_livingEntity16.getHealth() + 60 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
													* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers / 2));
										// The slash sound is played at each target's position
										// rather than at the centre of the area.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// Replaces the target's velocity outright, so any
										// knockback from the hurt call is discarded and the target
										// gets only a small upward lift.
										entityiterator.setDeltaMovement(new Vec3(0, 0.25, 0));
										// Players keep stun and block state in player variables;
										// other living entities keep them in persistent data.
										if (entityiterator instanceof Player) {
											{
												// A stunned player cannot start this skill either,
												// because its own gate requires Stunned to be 0.
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 60;
												_vars.markSyncDirty();
											}
											// Only an active block or perfect block is broken. All
											// three block flags are cleared together, so no
											// partial block state is left.
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking) {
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
											// Non-player targets get the same stun of 60 and the
											// same block break, using persistent-data keys in
											// place of player variables.
											entityiterator.getPersistentData().putDouble("Stunned", 60);
											if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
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
