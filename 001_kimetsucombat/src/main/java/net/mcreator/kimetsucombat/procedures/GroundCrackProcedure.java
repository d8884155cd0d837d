/*
 * Runs the ground crack skill for a caster: it finds which of nine skill slots holds
 * "groundcrack", and starts the move only when the caster has AbilityActive and Stunned at 0, a
 * zero cooldown in that slot and at least 50 stamina. The work is then split over queued server
 * tasks. The first, with delay 1, takes the stamina, grants "Attack" hyper armor and plays the
 * windup animation and sound. Two tasks nested inside it run a visual command and then the strike,
 * which clears hyper armor and hits five zones in front of the caster. State lives in the
 * PLAYER_VARIABLES attachment for players and in persistent data keys for other living entities,
 * and each attachment write is followed by markSyncDirty.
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

public class GroundCrackProcedure {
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
		{
			skillname = "groundcrack";
			cooldown = 500;
			skillcd = 0;
			skillnum = 0;
			// Slots are checked in order from One to Nine and the first match wins, so a skill
			// placed in two slots only uses the lower slot's cooldown. If no slot holds it,
			// skillnum and skillcd both stay 0, so the gate below still passes and no slot
			// cooldown is written.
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
		}
		// All conditions are read once, at the moment of the call; the 50 stamina required here is
		// the amount the delayed task later subtracts.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0
				&& entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina >= 50) {
			// Starts the cooldown in whichever slot matched, e.g. groundcrack in SkillThree sets
			// SkillThreeCD to 500; with skillnum 0 none of these branches runs.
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
				// Setting AbilityActive to 30 at once makes the gate above fail for a second cast,
				// and it is the value the delayed task checks before doing anything.
				_vars.AbilityActive = 30;
				_vars.markSyncDirty();
			}
			// Everything after this runs in a queued task with delay 1. The lambdas capture
			// entity, world and the call's x, y, z, so the later sounds play at the starting
			// position even if the caster has moved.
			KimetsuCombatMod.queueServerWork(1, () -> {
				// If AbilityActive has fallen to 0 before this task runs, the whole attack is
				// dropped, while the slot cooldown set above stays in place.
				if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive >= 1) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// BreathRetainer and the stamina cost are written on the same fetched
						// variables object and synced once by the markSyncDirty below.
						_vars.BreathRetainer = 200;
						// Stamina pays the 50-point cost.
						_vars.Stamina = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina + -50;
						_vars.markSyncDirty();
					}
					// ThanatoEquipped is forced to true if it was false; nothing in this procedure
					// sets it back.
					if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ThanatoEquipped = true;
							_vars.markSyncDirty();
						}
					}
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						// HyperArmor holds "Attack" from this task until the strike task, with
						// delay 20, clears it to an empty string.
						_vars.HyperArmor = "Attack";
						_vars.markSyncDirty();
					}
					// Only players get the animation. On the client it is set through persistent
					// data keys; on the server a PlayPlayerAnimationMessage with both flags true
					// goes to each player in the caster's dimension. The ServerLevel cast holds
					// because that branch is only reached off the client.
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							(entity.getPersistentData()).putString("PlayerCurrentAnimation", ("kimetsu_combat" + ":" + "groundcrack"));
							(entity.getPersistentData()).putBoolean("OverrideCurrentAnimation", true);
							(entity.getPersistentData()).putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new PlayPlayerAnimationMessage(entity.getId(), (("kimetsu_combat" + ":" + "groundcrack")), true, true));
						}
					}
					// Delay 15, counted from when this outer task runs. It runs the fixed command
					// string as the caster with permission level 4, and only when the level is
					// server side and the server is non-null; otherwise it does nothing.
					KimetsuCombatMod.queueServerWork(15, () -> {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/groundcrack entity @s 0 -1.6 0 0 0 0 1 1 1 0 true true xrot");
							}
						}
					});
					// The windup sound is broadcast from the server with a null player, so
					// everyone nearby hears it; on the client it only plays locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwindup2")), SoundSource.PLAYERS, 1, 1,
									false);
						}
					}
					// Delay 20, counted from the outer task, is the strike: it ends hyper armor,
					// plays the crack sound, then resolves the hit zones.
					KimetsuCombatMod.queueServerWork(20, () -> {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.HyperArmor = "";
							_vars.markSyncDirty();
						}
						(entity.getPersistentData()).putDouble("GrCrackRepeat", -2);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:groundcrack")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:groundcrack")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// five hit zones stepping forward along the look direction
						for (int index0 = 0; index0 < 5; index0++) {
							(entity.getPersistentData()).putDouble("GrCrackRepeat", ((entity.getPersistentData().getDouble("GrCrackRepeat")) + 2));
							{
								// Each center is offset along the look vector's x and z by
								// GrCrackRepeat + 1.75, giving 1.75, 3.75, 5.75, 7.75 and 9.75
								// when looking level. Pitch shrinks these, since the horizontal
								// part of the unit look vector is cos(pitch); looking 60 degrees
								// up halves them to 0.875 through 4.875. Y stays at the caster's
								// feet.
								final Vec3 _center = new Vec3(
										(entity.getX() + (entity.getLookAngle().x) * ((entity.getPersistentData().getDouble("GrCrackRepeat")) + 1.75)), (entity.getY()),
										(entity.getZ() + (entity.getLookAngle().z) * ((entity.getPersistentData().getDouble("GrCrackRepeat")) + 1.75)));
								// A point box inflated by 2 spans 4 blocks on each axis, so
								// neighbouring zones 2 apart overlap and one target can sit in
								// several. The query keeps only living entities, sorted nearest to
								// the center first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// A target is skipped if it is the caster, has iFrames of 1 or
									// more or FullRagdoll set in either the attachment or
									// persistent data, or already carries GrCrackImm from an
									// earlier zone of this strike.
									if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
											&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll == false
											&& entityiterator.getPersistentData().getBoolean("FullRagdoll") == false && entityiterator.getPersistentData().getBoolean("GrCrackImm") == false) {
										// invulnerableTime is cleared so that the hurt call is not
										// absorbed by the hurt cooldown left by a recent hit.
										entityiterator.invulnerableTime = 0;
										// Damage is 40 times SkillMultiplier times
										// DamageMultipliers, cast to float, e.g. 40 × 1.5 × 2 =
										// 120.
										entityiterator.hurt(
												new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (40
														* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers));
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												(entityiterator.getPersistentData()).putString("PlayerCurrentAnimation", ("kimetsu_combat" + ":" + "ragdoll"));
												(entityiterator.getPersistentData()).putBoolean("OverrideCurrentAnimation", true);
												(entityiterator.getPersistentData()).putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
														new PlayPlayerAnimationMessage(entityiterator.getId(), (("kimetsu_combat" + ":" + "ragdoll")), true, true));
											}
										}
										// Velocity is replaced, not added to: 2 along each of the
										// caster's horizontal look components and 2 upward.
										entityiterator.setDeltaMovement((2 * (entity.getLookAngle().x)), 2, (2 * (entity.getLookAngle().z)));
										(entityiterator.getPersistentData()).putBoolean("GrCrackImm", true);
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// GrCrackImm, set true just above, lasts until this task
										// clears it after delay 5. Because all five zones are
										// handled in one run, it stops overlapping zones from
										// hitting the same target twice.
										KimetsuCombatMod.queueServerWork(5, () -> {
											(entityiterator.getPersistentData()).putBoolean("GrCrackImm", false);
										});
										// Players get Stunned and Ragdoll of 60 in their
										// attachment. Any Blocking or PerfectBlocking is broken
										// and BlockDebounce is reset, but the damage has already
										// been applied before these flags are cleared.
										if (entityiterator instanceof Player) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stunned = 60;
												_vars.Ragdoll = 60;
												_vars.markSyncDirty();
											}
											if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking || entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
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
											(entityiterator.getPersistentData()).putDouble("Stunned", 60);
											(entityiterator.getPersistentData()).putDouble("Ragdoll", 60);
											// The same block break as for players, done on
											// persistent data keys for non-player living entities.
											if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
												(entityiterator.getPersistentData()).putBoolean("Blocking", false);
												(entityiterator.getPersistentData()).putBoolean("PerfectBlocking", false);
												(entityiterator.getPersistentData()).putBoolean("BlockDebounce", false);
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
