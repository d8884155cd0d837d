/*
 * Runs the "moondragonringtail" skill for an entity whose per-player variables hold it in one of
 * nine skill slots. It finds the slot, and checks that no ability is active, the entity is not
 * stunned and that slot's cooldown is zero. With at least 30 breath it starts the slot cooldown
 * and AbilityActive right away. A queued task then spends the breath, plays effects and the
 * animation, and queues two more tasks, at delays of 8 and 10 counted from inside it: one for the
 * visual trail and one for the lunge and the area hit. All state is read and written through the
 * PLAYER_VARIABLES attachment, or through persistent data for non-player targets.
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
import net.minecraft.nbt.CompoundTag;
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

/**
 * Stateless holder for the skill; the only entry point is the static execute method, and all
 * timing comes from KimetsuCombatMod.queueServerWork.
 */
public class MoonDragonRingtailProcedure {
	/**
	 * Takes the world and position captured at activation; x, y and z are reused later as the
	 * sound origin even after the user has moved, while the hit area follows the entity's live
	 * position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The skill is found by comparing this exact string against each slot's skill name, and
		// 400 is the value written into the matching slot's cooldown field.
		skillname = "moondragonringtail";
		cooldown = 400;
		// Slots are tested in order from one to nine, and the first match wins. If no slot holds
		// the name, skillcd stays 0 and skillnum stays 0, so the gate below still passes and no
		// slot cooldown is written.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOne).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillOneCD);
			skillnum = 1;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwo).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillTwoCD);
			skillnum = 2;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThree).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillThreeCD);
			skillnum = 3;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFour).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFourCD);
			skillnum = 4;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFive).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillFiveCD);
			skillnum = 5;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSix).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSixCD);
			skillnum = 6;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSeven).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillSevenCD);
			skillnum = 7;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEight).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillEightCD);
			skillnum = 8;
		} else if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNine).equals(skillname)) {
			skillcd = ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillNineCD);
			skillnum = 9;
		}
		// All three values must be exactly zero. A nonzero AbilityActive from this or any other
		// skill blocks activation, as does any remaining Stunned count or slot cooldown.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0
				&& skillcd == 0) {
			// Breath is only checked here; it is deducted in the first queued task, so the bar can
			// change in between.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 30) {
				// Writes the cooldown into the slot found above, so SkillFour holding the name
				// means only SkillFourCD becomes 400.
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
					// Setting AbilityActive to 25 makes the gate above fail for later calls while
					// it stays nonzero, and the queued task checks it again before doing anything.
					_vars.AbilityActive = 25;
					_vars.markSyncDirty();
				}
				// Deferred work runs one delay step later and captures entity, world and x, y, z.
				// If AbilityActive has dropped below 1 by then, the whole attack is skipped,
				// including the breath cost, though the cooldown already set remains.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BreathRetainer = 200;
							// Breath is reduced by a flat 30 from its current value with no lower
							// bound, for example 45 becomes 15; BreathRetainer is set to 200
							// alongside it.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 30;
							_vars.markSyncDirty();
						}
						// The passive effect plays only when ThanatoEquipped changes from false to
						// true, and only for the "Moon" style. Race "Slayer" gets the passivemoon
						// effect and any other race gets passivemoonhybrid.
						if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style).equals("Moon")) {
								if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Slayer")) {
									{
										Entity _ent = entity;
										// Commands run only on the server. The source uses
										// permission level 4 and sits at the entity's position and
										// rotation with the entity attached, so @s in the command
										// resolves to the user.
										if (!_ent.level().isClientSide() && _ent.getServer() != null) {
											_ent.getServer().getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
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
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
										}
									}
								}
							}
						}
						// The animation applies only to players. On the client it is set directly
						// through persistent-data keys; on the server a PlayPlayerAnimationMessage
						// with the entity id is sent to every player in the user's dimension.
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								// These three keys carry the request, the animation id, the
								// override flag and the first-person flag, to whatever reads
								// persistent data for animation.
								data.putString("PlayerCurrentAnimation", "kimetsu_combat:moondragonringtail");
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(),
										"kimetsu_combat:moondragonringtail", true, true));
							}
						}
						// Eight steps after the first task, the ring-tail effect is spawned on the
						// user; unlike the other effect commands it passes "xrot" as its last
						// argument.
						KimetsuCombatMod.queueServerWork(8, () -> {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer()
											.getCommands().performPrefixedCommand(
													new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
															_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
															_ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/moondragonringtail entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
								}
							}
						});
						// Ten steps after the first task comes the lunge and hit. The horizontal
						// velocity becomes half the look vector's x and z while vertical speed is
						// kept, so looking straight along +x gives (0.5, vy, 0).
						KimetsuCombatMod.queueServerWork(10, () -> {
							entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.5), (entity.getDeltaMovement().y()), (entity.getLookAngle().z * 0.5)));
							// Setting hurtMarked makes the server send the changed velocity to
							// clients; without it the lunge may not be seen by the client.
							entity.hurtMarked = true;
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									// On the server, playSound with a null player sends the sound
									// to everyone nearby. The client branch plays it only locally;
									// both use the activation position.
									_level.playSound(null, BlockPos.containing(x, y, z),
											BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, (float) 1, (float) 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS,
											(float) 1, (float) 1, false);
								}
							}
							// Hit area sits 4 blocks ahead of the user, nearest targets first
							Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 4)), (entity.getY() + 3), (entity.getZ() + (entity.getLookAngle().z * 4)));
							// The box is the centre point inflated by 4 on every axis, an 8-block
							// cube. Example: a user at (0,64,0) looking along +x gives centre
							// (4,67,0) and box x 0..8, y 63..71, z -4..4. Pitch shrinks the look's
							// x and z, so looking up or down pulls the centre closer. Results are
							// sorted by squared distance, so nearer targets are processed first.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// Skips the user itself, anything with iFrames of 1 or more, and
								// anything in FullRagdoll, checking both the attachment fields and
								// the same-named persistent-data keys so players and mobs are both
								// covered.
								if (entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
										&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									// Clearing invulnerableTime lets the hurt call below land even
									// if the target was hit moments earlier. It also applies to
									// non-living entities that later branches leave untouched.
									entityiterator.invulnerableTime = 0;
									if (entityiterator instanceof Player) {
										// A player is hit only if neither Blocking nor
										// PerfectBlocking is set; either flag sends it to the
										// blocked branch at the end instead.
										if ((!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking)
												&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == false)) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												// The hit player's Stunned is set to 35, replacing
												// any earlier value rather than adding to it.
												_vars.Stunned = 35;
												_vars.markSyncDirty();
											}
											// Damage is 40 times the attacker's SkillMultiplier
											// times DamageMultipliers, with the attacker as source
											// under the player-attack type. For example, 1.5 and
											// 1.2 give 72.
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
													(float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
															* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
															(float) 0.4, (float) 1, false);
												}
											}
											// Knockback pushes along the attacker's facing, at
											// 1.15 times its horizontal look components, and keeps
											// the target's own vertical speed.
											entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.15), (entityiterator.getDeltaMovement().y()),
													(entity.getLookAngle().z * 1.15)));
											// Targets whose race is neither "Slayer" nor "Hybrid"
											// lose stamina. The amount depends on StaminaLevel: 0
											// costs 20, 1 costs 22, 2 costs 24, 3 costs 26, 4
											// costs 30, and any other level costs 40. The result
											// is clamped at zero.
											if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Slayer")
													&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Hybrid")) {
												if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel) == 0) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 20;
														_vars.markSyncDirty();
													}
													// Clamp after subtraction: Stamina 15 at level 2
													// becomes -9, then 0.
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = 0;
															_vars.markSyncDirty();
														}
													}
												} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel) == 1) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 22;
														_vars.markSyncDirty();
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = 0;
															_vars.markSyncDirty();
														}
													}
												} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel) == 2) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 24;
														_vars.markSyncDirty();
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = 0;
															_vars.markSyncDirty();
														}
													}
												} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel) == 3) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 26;
														_vars.markSyncDirty();
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = 0;
															_vars.markSyncDirty();
														}
													}
												} else if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).StaminaLevel) == 4) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 30;
														_vars.markSyncDirty();
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = 0;
															_vars.markSyncDirty();
														}
													}
												} else {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 40;
														_vars.markSyncDirty();
													}
													if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina <= 0) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stamina = 0;
															_vars.markSyncDirty();
														}
													}
												}
											} else {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													// Slayer and Hybrid targets lose 20 breath instead
													// of stamina, and no clamp follows this subtraction.
													_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 20;
													_vars.markSyncDirty();
												}
											}
										} else {
											// Blocked player: the blockhit sound plays at full
											// volume at the activation point, with no damage, stun
											// or knockback.
											if (world instanceof Level _level) {
												if (!_level.isClientSide()) {
													_level.playSound(null, BlockPos.containing(x, y, z),
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
															(float) 1);
												} else {
													_level.playLocalSound(x, y, z,
															BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
															(float) 1, (float) 1, false);
												}
											}
											{
												// The block effect command is built from the
												// attacker, so @s places the effect on the user
												// rather than on the blocking target.
												Entity _ent = entity;
												if (!_ent.level().isClientSide() && _ent.getServer() != null) {
													_ent.getServer().getCommands().performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																	_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																	_ent.getDisplayName(), _ent.level().getServer(), _ent),
															"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
												}
											}
										}
									} else {
										// Non-player targets are handled only if living, so items
										// and projectiles in the box get nothing past the
										// invulnerableTime reset. Mobs keep Blocking,
										// PerfectBlocking and Stunned as persistent-data keys
										// rather than attachment fields.
										if (entityiterator instanceof LivingEntity) {
											if ((!entityiterator.getPersistentData().getBoolean("Blocking"))
													&& (entityiterator.getPersistentData().getBoolean("PerfectBlocking") == false)) {
												// Stun for mobs is stored as a double of 35 under
												// the "Stunned" key, replacing any earlier value.
												entityiterator.getPersistentData().putDouble("Stunned", 35);
												// Same damage formula and source as for players;
												// mobs lose no stamina or breath.
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
														(float) (40 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
																* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																(float) 0.4, (float) 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS,
																(float) 0.4, (float) 1, false);
													}
												}
												entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.15), (entityiterator.getDeltaMovement().y()),
														(entity.getLookAngle().z * 1.15)));
											} else {
												// Blocked mob: same block sound and attacker-side
												// block effect as for a blocking player.
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																(float) 1, (float) 1);
													} else {
														_level.playLocalSound(x, y, z,
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS,
																(float) 1, (float) 1, false);
													}
												}
												{
													Entity _ent = entity;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																		_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
																		_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
																"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													}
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
					// With less than 30 breath, only the BreathRed and BreathRed2 markers are set,
					// to 30 and 15. No cooldown or AbilityActive is written and nothing is queued.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 30;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
