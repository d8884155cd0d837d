/*
 * Runs one timed melee skill for an entity, using the skill-slot, cooldown, breath, stamina and
 * status fields in the entity's KimetsuCombatModVariables.PLAYER_VARIABLES attachment as shared
 * state. The method first finds which of nine slots holds this skill's name. It then checks that
 * the caster is free and off cooldown, and that BreathBar is at least 70. If so, it writes the
 * slot cooldown and AbilityActive at once, and everything else is queued through
 * KimetsuCombatMod.queueServerWork. After a delay of 1, a task spends breath and sets hyper armor.
 * That task then queues further tasks with delays of 12, 25 and 35: a sound, a visual effect, a
 * lunge with an area hit, and finally clearing the armor. Every write to the attachment is
 * followed by markSyncDirty.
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

public class PerpetualNightLonelyMoonIncessantProcedure {
	/**
	 * The world is used for the entity search, the damage type lookup and the sounds. x, y and z
	 * are used only as the position of the sounds. A null entity returns at once with no effect.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// If the name is found in no slot, skillnum stays 0 and skillcd stays 0. In that case the
		// gate below still passes, but no slot's cooldown gets written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "perpetualnightlonelymoonincessant";
		// 900 is written into the matched slot's CD field when the skill starts.
		cooldown = 900;
		// The slots are tested One through Nine in order and the first match wins. If the same
		// name sits in two slots, only the lower slot's cooldown is read and set.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine.equals(skillname)) {
			skillcd = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD;
			skillnum = 9;
		}
		// All three values must be exactly 0. Any remaining AbilityActive, stun or slot cooldown
		// blocks the cast with no feedback.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// The threshold equals the amount deducted later, so the cost cannot be spent past
			// zero at this moment. For example, 75 passes and becomes 5. The deduction itself
			// happens one delay later and reads BreathBar again.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 70) {
				// Writes the 900 cooldown into whichever slot matched. When skillnum is 0, none of
				// these branches run.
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
					// AbilityActive is set before anything is queued. A second cast is therefore
					// refused by the gate above while it is nonzero. If AbilityActive drops to 0
					// before the first task runs, that task skips its whole body, yet the slot
					// cooldown stays set.
					_vars.AbilityActive = 30;
					_vars.markSyncDirty();
				}
				// Every effect below is deferred. Nothing but the cooldown and AbilityActive
				// changes in the calling tick.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// BreathBar is read fresh here rather than reusing the earlier check.
							// If it fell below 70 in the meantime, the result can be negative,
							// because this subtraction has no floor.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 70;
							// HyperArmor stays "Attack" until the task with delay 35 clears it.
							_vars.HyperArmor = "Attack";
							_vars.markSyncDirty();
						}
						// The passive effect command runs only on the cast that flips
						// ThanatoEquipped from false to true. Later casts skip it because the flag
						// is never reset in this method.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							// Only the Moon style gets an effect. A Slayer race gets passivemoon,
							// and any other race gets the hybrid variant.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Moon")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on the server side and only when a
										// server exists. The source is positioned and rotated at
										// the caster with permission level 4, and the caster is
										// its entity, so @s in the command targets the caster.
										// Command feedback goes to CommandSource.NULL.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								} else {
									{
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// Only players get the animation. On the client it is stored in persistent
						// data tags. On the server it is broadcast to every player in the caster's
						// dimension, keyed by the caster's entity id.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag _tag = entity.getPersistentData();
								_tag.putString("PlayerCurrentAnimation", "kimetsu_combat:perpetualnightlonelymoonincessant");
								_tag.putBoolean("OverrideCurrentAnimation", true);
								_tag.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(),
										"kimetsu_combat:perpetualnightlonelymoonincessant", true, true));
							}
						}
						KimetsuCombatMod.queueServerWork(12, () -> {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// The sound plays at the x, y, z given to execute, not at
									// where the caster has moved to by now. A null player in
									// playSound means no listener is excluded.
									_level.playSound(null, BlockPos.containing(x, y, z),
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("kimetsu_combat:slashy4")),
											SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z,
											(net.minecraft.sounds.SoundEvent) BuiltInRegistries.SOUND_EVENT
													.get(ResourceLocation.parse("kimetsu_combat:slashy4")),
											SoundSource.PLAYERS, 1, 1, false);
								}
							}
						});
						// The visual effect and the hit step both use delay 25, but they are
						// queued as separate tasks.
						KimetsuCombatMod.queueServerWork(25, () -> {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
													_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
													_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/perpetualnightlonelymoonincessant entity @s 0 -0.5 0 0 0 0 1.5 1.5 1.5 0 true true xrot");
								}
							}
						});
						KimetsuCombatMod.queueServerWork(25, () -> {
							// The lunge sets horizontal velocity to the look direction times 1.75
							// and keeps the current vertical speed. For a caster looking straight
							// along +x, that is 1.75 on x and 0 on z. Setting hurtMarked makes the
							// game send the changed velocity to clients.
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.75), ((Entity) entity).getDeltaMovement().y(), (entity.getLookAngle().z * 1.75)));
							((Entity) entity).hurtMarked = true;
							// Hit area sits 3.75 blocks ahead of the caster along the horizontal look direction
							final Vec3 _center = entity.position().add((entity.getLookAngle().x * 3.75), 0.0, (entity.getLookAngle().z * 3.75));
							// A zero-size box at the center inflated by 4 is an 8 by 8 by 8 cube.
							// For example, a caster at (0, 64, 0) looking along +x gets a center
							// of (3.75, 64, 0) and a box from x -0.25 to 7.75 and y 60 to 68.
							// Targets are handled nearest-first to the center. Looking straight up
							// or down shrinks the horizontal look parts, which pulls the box back
							// toward the caster.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity i : _entfound) {
								// Skips the caster itself. It also skips any entity with iFrames
								// of at least 1 or a FullRagdoll flag, checked both in the
								// attachment and in persistent data.
								if ((!(entity == i) && !((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(i.getPersistentData().getDouble("iFrames") >= 1)
										&& !(i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !i.getPersistentData().getBoolean("FullRagdoll"))) {
									((Entity) i).invulnerableTime = 0;
									if (i instanceof Player) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											// Block flags are cleared and Stunned and Ragdoll are
											// set to 40 before the damage is applied.
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.Stunned = 40;
											_vars.Ragdoll = 40;
											_vars.markSyncDirty();
										}
										if (((Entity) i) instanceof Player) {
											if (((Entity) i).level().isClientSide()) {
												CompoundTag _tag = ((Entity) i).getPersistentData();
												_tag.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
												_tag.putBoolean("OverrideCurrentAnimation", true);
												_tag.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) ((Entity) i).level(),
														new PlayPlayerAnimationMessage(((Entity) i).getId(), "kimetsu_combat:ragdoll", true, true));
											}
										}
										((Entity) (i)).hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (60
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												// The hit sound plays once per target, at volume 0.4
												// and at the cast coordinates. Three targets in the
												// box play it three times.
												_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										((Entity) i).setDeltaMovement(new Vec3((entity.getLookAngle().x * 3.5), ((Entity) (i)).getDeltaMovement().y(),
												(entity.getLookAngle().z * 3.5)));
										// One delay later, this checks whether the target has
										// ended up in FullRagdoll. The target's AutoExec tag is
										// set to the caster's UUID, so the procedure runs at most
										// once per caster-target pair while that tag stays. Only
										// the world and the caster are passed to the procedure.
										KimetsuCombatMod.queueServerWork(1, () -> {
											if ((((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
													|| (i.getPersistentData().getBoolean("FullRagdoll")))
													&& !(i.getPersistentData().getString("AutoExec").equals((entity.getStringUUID())))) {
												((Entity) i).getPersistentData().putString("AutoExec", (entity.getStringUUID()));
												AutoExecModProcedure.execute(world, entity);
											}
										});
										// Slayer and Hybrid targets lose 90 BreathBar. All other
										// races lose stamina according to StaminaLevel.
										if (!(((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer"))
												|| (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Hybrid"))) {
											// Stamina loss by level is 0 → 90, 1 → 99, 2 → 108, 3
											// → 117, 4 → 135. Any other value, including negatives
											// or fractions, costs 180. Each branch then floors
											// Stamina at 0. For example, 100 stamina at level 2
											// gives -8, which becomes 0.
											if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 0) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 90;
													_vars.markSyncDirty();
												}
												if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = 0;
														_vars.markSyncDirty();
													}
												}
											} else if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 1) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 99;
													_vars.markSyncDirty();
												}
												if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = 0;
														_vars.markSyncDirty();
													}
												}
											} else if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 2) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 108;
													_vars.markSyncDirty();
												}
												if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = 0;
														_vars.markSyncDirty();
													}
												}
											} else if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 3) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 117;
													_vars.markSyncDirty();
												}
												if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = 0;
														_vars.markSyncDirty();
													}
												}
											} else if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel == 4) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 135;
													_vars.markSyncDirty();
												}
												if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = 0;
														_vars.markSyncDirty();
													}
												}
											} else {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stamina = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 180;
													_vars.markSyncDirty();
												}
												if ((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = 0;
														_vars.markSyncDirty();
													}
												}
											}
										} else {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// This deduction has no floor in this method. A
												// BreathBar of 50 becomes -40.
												_vars.BreathBar = (i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 90;
												_vars.markSyncDirty();
											}
										}
									} else if (i instanceof LivingEntity) {
										(i).getPersistentData().putBoolean("Blocking", false);
										(i).getPersistentData().putBoolean("PerfectBlocking", false);
										(i).getPersistentData().putBoolean("BlockDebounce", false);
										(i).getPersistentData().putDouble("Stunned", 40);
										(i).getPersistentData().putDouble("Ragdoll", 40);
										((Entity) (i)).hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (60
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
												* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										((Entity) i).setDeltaMovement(new Vec3((entity.getLookAngle().x * 3.5), ((Entity) (i)).getDeltaMovement().y(),
												(entity.getLookAngle().z * 3.5)));
										// This is the same once-per-caster AutoExec guard used for
										// players, applied to a non-player target.
										KimetsuCombatMod.queueServerWork(1, () -> {
											if ((((i.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll)
													|| (i.getPersistentData().getBoolean("FullRagdoll")))
													&& !(i.getPersistentData().getString("AutoExec").equals((entity.getStringUUID())))) {
												((Entity) i).getPersistentData().putString("AutoExec", (entity.getStringUUID()));
												AutoExecModProcedure.execute(world, entity);
											}
										});
									}
								}
							}
						});
						// HyperArmor is cleared without checking AbilityActive. The armor
						// therefore ends after this delay even if the skill was interrupted.
						KimetsuCombatMod.queueServerWork(35, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.HyperArmor = "";
								_vars.markSyncDirty();
							}
						});
					}
				});
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// The BreathRed values are set when breath is short. No cooldown or
					// AbilityActive is written on this path, so the skill can be tried again right
					// away.
					_vars.BreathRed = 70;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
