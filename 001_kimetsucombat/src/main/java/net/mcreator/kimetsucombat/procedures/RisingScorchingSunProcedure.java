/*
 * Runs the rising scorching sun skill for an entity. It finds which of the nine skill slots holds
 * the skill, then checks four things: AbilityActive is 0, Stunned is 0, that slot's cooldown is 0,
 * and at least 30 breath remains. If all hold, it starts the slot's cooldown, sets AbilityActive
 * and queues delayed server work. The first queued step spends breath, sets hyper armor and plays
 * the animation. From inside that step, a step 8 later launches the visual effect, and a step 10
 * later clears hyper armor and hits nearby living entities. All state lives in the synced player
 * variables or in entity persistent data, and without enough breath it only sets the red breath
 * values.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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

public class RisingScorchingSunProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		boolean target = false;
		boolean firstdetect = false;
		boolean debounce = false;
		// The slot search below compares each slot's stored name against this string, so it must
		// match what is saved in the slots exactly.
		skillname = "risingscorchingsun";
		// Written into whichever slot holds the skill once activation succeeds.
		cooldown = 300;
		// Slots are checked in order one to nine and the first match wins. If no slot matches,
		// skillcd stays 0 and skillnum stays 0, so the skill can still fire but no cooldown is
		// written anywhere.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine.equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// The cooldown must be exactly 0 on this double, not merely small. Because AbilityActive
		// is set to 20 below, a second call before it drops back to 0 does nothing.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0) {
			// With less than 30 breath, the else branch at the end runs instead, and no cooldown
			// or breath is spent.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 30) {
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
					// Nonzero AbilityActive blocks re-entry through the gate above and is checked
					// again by the queued step.
					_vars.AbilityActive = 20;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					// If AbilityActive has fallen to 0 before this step runs, the whole skill is
					// dropped, though the slot cooldown set above stays spent.
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// Uses the breath value at the time this step runs, so 45 breath
							// becomes 15.
							_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 30;
							_vars.markSyncDirty();
						}
						// The passive flame effect is started only on the call that flips this
						// flag from false to true, and only for the Flame style.
						if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style.equals("Flame")) {
								if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
									// The effect command runs only on the server, with the caster
									// as source at permission level 4. The Slayer race and every
									// other race get different effect names.
									if (!entity.level().isClientSide() && entity.getServer() != null) {
										entity.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
														entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
												("photon fx photon:kimetsucombat/passiveflame entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot"));
									}
								} else {
									if (!entity.level().isClientSide() && entity.getServer() != null) {
										entity.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
														entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
												("photon fx photon:kimetsucombat/passiveflamehybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot"));
									}
								}
							}
						}
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Stays set for 10 more steps, until the hit step clears it.
							_vars.HyperArmor = "Attack";
							_vars.markSyncDirty();
						}
						if (entity instanceof Player) {
							// On the client the animation is requested through persistent data. On
							// the server a message carrying the entity id goes to every player in
							// the dimension.
							if (entity.level().isClientSide()) {
								entity.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:risingscorchingsun");
								entity.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
								entity.getPersistentData().putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:risingscorchingsun", true, true));
							}
						}
						KimetsuCombatMod.queueServerWork(8, () -> {
							// The race is read when this step runs, not when the skill was
							// activated.
							if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
								if (!entity.level().isClientSide() && entity.getServer() != null) {
									entity.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
													entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
											("photon fx photon:kimetsucombat/risingscorchingsun entity @s 0 -0.5 0 0 0 0 1.5 1.5 1.5 0 true true xrot"));
								}
							} else {
								if (!entity.level().isClientSide() && entity.getServer() != null) {
									entity.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
													entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
											("photon fx photon:kimetsucombat/risingscorchingsunhybrid entity @s 0 -0.5 0 0 0 0 1.5 1.5 1.5 0 true true xrot"));
								}
							}
						});
						KimetsuCombatMod.queueServerWork(10, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The sound plays at the x, y, z passed at activation, not at
									// the caster's current spot. On the server, the null player
									// means the caster hears it too.
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flames")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flames")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
							// Taken when the hit step runs, so movement during the delay shifts
							// the hit area.
							final Vec3 center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// A zero-size box inflated by 3 gives a 6-wide cube, not a sphere, so
							// an entity near a corner about 5.2 away can still be hit. Only living
							// entities are kept, sorted nearest first by squared distance.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(center, center).inflate(3), e -> e instanceof LivingEntity).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(center))).toList()) {
								// Skips the caster.
								if (!(entity == entityiterator)) {
									// A target with iFrames of at least 1, in either the synced
									// variables or persistent data, is skipped.
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) || (entityiterator.getPersistentData().getDouble("iFrames") >= 1))) {
										// Targets already in full ragdoll are not hit again.
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
											// Clears the vanilla hurt cooldown so this hit is not
											// absorbed because of a recent earlier hit.
											entityiterator.invulnerableTime = 0;
											if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race.equals("Slayer")) {
												// Tags the target with the caster's race as Slayer
												// or Hybrid.
												entityiterator.getPersistentData().putString("DoTColor", "Slayer");
											} else {
												entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
											}
											// Damage is 30 × SkillMultiplier × DamageMultipliers.
											// For example, 1.5 and 1.2 give 54.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (30 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
											if (entityiterator instanceof Player) {
												if (entityiterator.level().isClientSide()) {
													entityiterator.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
													entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
													entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", true);
												} else {
													PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
															new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
												}
											}
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
												} else {
													_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
												}
											}
											// Replaces the target's motion rather than adding to
											// it. A caster looking along +x sends the target to
											// (1.5, 1, 0).
											entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.5), 1, (entity.getLookAngle().z * 1.5)));
											// Set on each hit, overwriting any earlier value.
											entityiterator.getPersistentData().putDouble("BurnTimer", 60);
											// One step later, if the target is in full ragdoll,
											// AutoExec is stamped with the caster's UUID before
											// the call. A second trigger from the same caster on
											// the same target is then skipped.
											KimetsuCombatMod.queueServerWork(1, () -> {
												if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll || entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
													if (!entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
														entityiterator.getPersistentData().putString("AutoExec", entity.getStringUUID());
														AutoExecModProcedure.execute(world, entity);
													}
												}
											});
											// Rengoku clan casters double BurnMult; all others set
											// it to 1.
											if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan.equals("Rengoku")) {
												entityiterator.getPersistentData().putDouble("BurnMult", 2);
											} else {
												entityiterator.getPersistentData().putDouble("BurnMult", 1);
											}
											// Players keep stun and block state in synced
											// variables, while other living entities use
											// persistent data.
											if (entityiterator instanceof Player) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													// Stun and ragdoll are both set to 30 whether or not
													// the target was blocking.
													_vars.Stunned = 30;
													_vars.Ragdoll = 30;
													_vars.markSyncDirty();
												}
												// Any block is broken after the damage has already
												// landed, and BlockDebounce is reset along with it.
												if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Blocking = false;
														_vars.PerfectBlocking = false;
														_vars.BlockDebounce = false;
														_vars.markSyncDirty();
													}
												}
											} else if (entityiterator instanceof LivingEntity) {
												// Same stun, ragdoll and block-break rules as for
												// players, kept in persistent data.
												entityiterator.getPersistentData().putDouble("Stunned", 30);
												entityiterator.getPersistentData().putDouble("Ragdoll", 30);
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
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The only effect of too little breath: the two red breath values are set, and
					// the caster keeps the skill ready.
					_vars.BreathRed = 30;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
