/*
 * Runs one pass of the Scyler boss's combat behaviour for the given entity around the point x, y,
 * z. Two opening scans decide whether anyone nearby is gripping and whether to walk toward a
 * downed foe. If nobody grips, the pass counts cooldowns down, runs the defeat sequence, and then
 * tries grip, Striking Tide dash, lunge and parry in that order. State between passes lives in the
 * boss's persistent data keys, such as AbilityActive, the cooldowns and Gripping, and in steps
 * queued by tick delay with queueServerWork. The local firstdetect flag lets only one of grip,
 * dash or lunge claim a target per pass.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.ScylerEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The class has no fields and only a static entry point, so every value that must last beyond one
 * pass is stored on the entities themselves.
 */
public class ScylerAIProcedure {
	/**
	 * Returns at once on a null entity. x, y, z are the centre of most proximity scans; the defeat
	 * broadcast and the Striking Tide hit scans centre on the boss's live position instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double random = 0;
		double demonRandom = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		double wait = 0;
		// The grip, dash and lunge scans set this on their first match, and later scans in the
		// same pass then skip. For example, a grip made this pass means no dash or lunge.
		boolean firstdetect = false;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		boolean gripDetect = false;
		// True when a living, non-idle player or demon-tagged entity within 3 blocks holds a
		// non-empty Gripping value. It gates nearly all of the behaviour below.
		boolean otherGripDetect = false;
		// Set once any standing enemy turns up in the 25-block scan. From then on the pathing
		// branch is skipped for every later entity in that scan.
		boolean otherEnemiesFound = false;
		// Limits pathing to the first fully ragdolled foe met in distance order.
		boolean ragdollFound = false;
		{
			Vec3 _center = new Vec3(x, y, z);
			// Sorting by squared distance makes the scan visit the nearest entities first.
			// inflate(3) grows the zero-size box by 3 on every side, giving a 6-block cube.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
					.toList()) {
				if ((entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons")))) && otherGripDetect == false) {
					// Players are checked through the Gripping field of their PLAYER_VARIABLES
					// attachment, and other living entities through the Gripping string in
					// persistent data, which reads as empty when the key is absent.
					if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))
							&& (((entityiterator instanceof Player && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals("")))
									|| ((entityiterator instanceof LivingEntity))
											&& (!(entityiterator instanceof Player) && !(new Object() {
												public String getValue(Entity _ent) {
													if (_ent != null) {
														if (_ent.getPersistentData().contains("Gripping"))
															return _ent.getPersistentData().getString("Gripping");
													}
													return "";
												}
											}.getValue(entityiterator)).equals(""))))
							&& entityiterator.isAlive()) {
						otherGripDetect = true;
					}
				}
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// This scan runs nearest first, so the boss heads for a fully ragdolled foe only if
			// that foe is closer than every standing non-idle player or demon. Once a standing one
			// is seen, otherEnemiesFound stays true for the rest of the loop.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				if ((entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))) {
					if (otherGripDetect == false) {
						if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
							// A foe counts as standing only if FullRagdoll is false in both the
							// attachment and persistent data. Players keep the flag in the
							// attachment and mobs keep it in persistent data.
							if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)) {
								if ((new Object() {
									public boolean getValue(Entity _ent) {
										if (_ent != null)
											return _ent.getPersistentData().getBoolean("FullRagdoll");
										return false;
									}
								}.getValue(entityiterator)) == false) {
									otherEnemiesFound = true;
								}
							}
						}
						if (otherEnemiesFound == false) {
							if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
								if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
										|| (new Object() {
											public boolean getValue(Entity _ent) {
												if (_ent != null)
													return _ent.getPersistentData().getBoolean("FullRagdoll");
												return false;
											}
										}.getValue(entityiterator))) {
									if (ragdollFound == false) {
										ragdollFound = true;
										// The navigation speed factor is 1. Only Mob bosses can
										// path, so for any other entity type this branch moves
										// nothing.
										if (entity instanceof Mob _mobEnt)
											_mobEnt.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1);
									}
								}
							}
						}
					}
				}
			}
		}
		// Everything below, except the final despawn check, runs only when no nearby entity is
		// gripping.
		if (otherGripDetect == false) {
			// hurtMarked makes the server resend this entity's velocity to clients.
			entity.hurtMarked = true;
			// Each of these five cooldowns drops by 1 per pass while it is at least 1. For
			// example, the StrikingCD of 300 set by the dash needs 300 passes before the dash gate
			// can pass again.
			if (entity.getPersistentData().getDouble("StrikingCD") >= 1) {
				entity.getPersistentData().putDouble("StrikingCD", (entity.getPersistentData().getDouble("StrikingCD") - 1));
			}
			if (entity.getPersistentData().getDouble("WheelCD") >= 1) {
				entity.getPersistentData().putDouble("WheelCD", (entity.getPersistentData().getDouble("WheelCD") - 1));
			}
			if (entity.getPersistentData().getDouble("WhirlpoolCD") >= 1) {
				entity.getPersistentData().putDouble("WhirlpoolCD", (entity.getPersistentData().getDouble("WhirlpoolCD") - 1));
			}
			if (entity.getPersistentData().getDouble("WaterSurfaceCD") >= 1) {
				entity.getPersistentData().putDouble("WaterSurfaceCD", (entity.getPersistentData().getDouble("WaterSurfaceCD") - 1));
			}
			if (entity.getPersistentData().getDouble("FlowingCD") >= 1) {
				entity.getPersistentData().putDouble("FlowingCD", (entity.getPersistentData().getDouble("FlowingCD") - 1));
			}
			// The defeat sequence starts when the boss itself is fully ragdolled and holds no
			// grip. Writing "Nil" into Gripping makes this condition fail, and also the
			// empty-Gripping check of the grip branch. So the sequence is not restarted, and no
			// grip starts, while "Nil" stays.
			if ((new Object() {
				public boolean getValue(Entity _ent) {
					if (_ent != null)
						return _ent.getPersistentData().getBoolean("FullRagdoll");
					return false;
				}
			}.getValue(entity)) == true && (new Object() {
				public String getValue(Entity _ent) {
					if (_ent != null) {
						if (_ent.getPersistentData().contains("Gripping"))
							return _ent.getPersistentData().getString("Gripping");
					}
					return "";
				}
			}.getValue(entity)).equals("")) {
				entity.getPersistentData().putString("Gripping", "Nil");
				// One tick later the sequence goes on only if Gripping is still "Nil". If anything
				// changed it during that tick, the defeat handling is dropped.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((new Object() {
						public String getValue(Entity _ent) {
							if (_ent != null) {
								if (_ent.getPersistentData().contains("Gripping"))
									return _ent.getPersistentData().getString("Gripping");
							}
							return "";
						}
					}.getValue(entity)).equals("Nil")) {
						{
							Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// Reports and rewards reach every entity within 40 blocks of the
							// boss's current position, not only those that hit it. Only
							// server-side players receive the chat line.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if ((entityiterator instanceof Player _plr ? !_plr.level().isClientSide() : false)) {
									((Player) entityiterator).displayClientMessage(
											Component.literal("§lDefeated §1[Scyler Boss]§f! You dealt: §l" + new DecimalFormat("##.#").format(entityiterator.getPersistentData().getDouble("ScylerDmg"))
													+ "§f damage to the boss or §l"
													+ new DecimalFormat("##.##").format(
															entityiterator.getPersistentData().getDouble("ScylerDmg") / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 100)
													+ "%!§f (25% or more required for drops)"),
											false);
								}
								// The reward check in code compares the ratio against 0.2; for
								// example, 120 of 500 gives 0.24 and qualifies. If the boss were
								// not a LivingEntity, the divisor would be -1 and the ratio
								// negative, so this branch would be skipped.
								if (entityiterator.getPersistentData().getDouble("ScylerDmg") / (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) >= 0.2) {
									// DropRNG gets a fresh roll in [0, 1) for each qualifying
									// entity and is stored in that entity's persistent data.
									// Nothing in this method reads it back.
									entityiterator.getPersistentData().putDouble("DropRNG", (Math.random()));
									if (entityiterator.getPersistentData().getDouble("ScylerDmg") >= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) {
										entityiterator.getPersistentData().putDouble("ScylerDmg", (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1));
									}
									// An active FeltonQuest is completed here. The flag is
									// cleared, FeltonQuestCD is set to 6000, and a bonus of 6000
									// to 7000 experience and 1500 to 1800 yen is added.
									// Mth.nextInt includes both bounds.
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FeltonQuest) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FeltonQuest = false;
											_vars.FeltonQuestCD = (double) 6000;
											_vars.markSyncDirty();
										}
										if ((entityiterator instanceof Player _plr ? !_plr.level().isClientSide() : false)) {
											((Player) entityiterator).displayClientMessage(Component.literal("§4[Felton's Quest Completed!]"), false);
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars2 = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars2.Experience = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + (Mth.nextInt(RandomSource.create(), 6000, 7000));
											_vars2.Yen = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + (Mth.nextInt(RandomSource.create(), 1500, 1800));
											_vars2.markSyncDirty();
										}
									}
								}
								// Every entity in range, whatever its share, has ScylerDmg reset
								// to 0 and gets a base reward of 800 to 900 experience and 400 to
								// 500 yen.
								entityiterator.getPersistentData().putDouble("ScylerDmg", 0);
								{
									KimetsuCombatModVariables.PlayerVariables _vars2 = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars2.Experience = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Experience + (Mth.nextInt(RandomSource.create(), 800, 900));
									_vars2.Yen = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Yen + (Mth.nextInt(RandomSource.create(), 400, 500));
									_vars2.markSyncDirty();
								}
							}
						}
						// Sixty ticks after the broadcast the boss loses FullRagdoll and takes two
						// 1000-point generic hits one tick apart. invulnerableTime is zeroed
						// before each hit, so the second is not absorbed by the damage cooldown
						// the first one sets.
						KimetsuCombatMod.queueServerWork(60, () -> {
							entity.getPersistentData().putBoolean("FullRagdoll", false);
							entity.invulnerableTime = (int) 0;
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.invulnerableTime = (int) 0;
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
							});
						});
					}
				});
			}
			// A grip is tried only when the boss is not stunned, not mid-ability and holds no
			// grip. The "Nil" marker from the defeat sequence also counts as holding one.
			if (entity.getPersistentData().getDouble("Stunned") == 0 && entity.getPersistentData().getDouble("AbilityActive") == 0 && (new Object() {
				public String getValue(Entity _ent) {
					if (_ent != null) {
						if (_ent.getPersistentData().contains("Gripping"))
							return _ent.getPersistentData().getString("Gripping");
					}
					return "";
				}
			}.getValue(entity)).equals("")) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// The grip range of 2.5 blocks is tighter than the detection ranges. Only a
					// fully ragdolled target that is not gripping or carrying anyone can be
					// seized. gripDetect is set on the first match, so only the nearest valid
					// target is gripped and the state keys stay consistent for it.
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if ((entityiterator instanceof Player || entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))
								&& gripDetect == false) {
							if (!entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
								// Players are checked through the PLAYER_VARIABLES attachment and
								// other living entities through persistent data, where a missing
								// Gripping or Carrying key reads as empty. Dead entities never
								// match.
								if ((entityiterator instanceof Player
										&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals("") && ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Carrying).equals("")
												&& (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)))
										|| ((entityiterator instanceof LivingEntity) && ((!(entityiterator instanceof Player) && (new Object() {
											public boolean getValue(Entity _ent) {
												if (_ent != null)
													return _ent.getPersistentData().getBoolean("FullRagdoll");
												return false;
											}
										}.getValue(entityiterator))) && ((new Object() {
											public String getValue(Entity _ent) {
												if (_ent != null) {
													if (_ent.getPersistentData().contains("Gripping"))
														return _ent.getPersistentData().getString("Gripping");
												}
												return "";
											}
										}.getValue(entityiterator)).equals("") && (new Object() {
											public String getValue(Entity _ent) {
												if (_ent != null) {
													if (_ent.getPersistentData().contains("Carrying"))
														return _ent.getPersistentData().getString("Carrying");
												}
												return "";
											}
										}.getValue(entityiterator)).equals("")))))
										&& entityiterator.isAlive()) {
									// Claiming firstdetect here keeps the dash and lunge scans
									// from taking a target in the same pass.
									firstdetect = true;
									gripDetect = true;
									if (entity instanceof ScylerEntity _datEntSetI)
										_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
									if (entity instanceof ScylerEntity _datEntSetI)
										_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 8);
									if ((entityiterator instanceof Player)) {
										// The grip is a pair of UUID links: the boss's Gripping
										// names the target, and the target's names the boss. The
										// delayed execution checks both links, so clearing either
										// side during the wait cancels it.
										entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Gripping = (entity.getStringUUID());
											_vars.markSyncDirty();
										}
										// On the server the sound plays at x, y, z with no
										// excluded player, so everyone nearby hears it. On the
										// client it plays only locally.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slayerexecute")), SoundSource.PLAYERS, 1,
														1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slayerexecute")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										if ((entityiterator instanceof Player)) {
											// On the client the animation keys are written
											// straight into persistent data. On the server a
											// PlayPlayerAnimationMessage carrying the player's id
											// goes to every player in that dimension.
											if ((entityiterator instanceof Player _plr ? _plr.level().isClientSide() : false)) {
												entityiterator.getPersistentData().putString("PlayerCurrentAnimation", ("kimetsu_combat:gripped"));
												entityiterator.getPersistentData().putBoolean("OverrideCurrentAnimation", (true));
												entityiterator.getPersistentData().putBoolean("FirstPersonAnimation", (true));
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
														new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:gripped", true, true));
											}
										}
										// After 60 ticks the player is executed only if both UUID
										// links still match. The boss releases the grip, the
										// player's FullRagdoll is cleared and Killed is set, and
										// then two 1000-point hits land one tick apart, with
										// invulnerableTime zeroed each time.
										KimetsuCombatMod.queueServerWork(60, () -> {
											if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals(entity.getStringUUID())) {
												if ((new Object() {
													public String getValue(Entity _ent) {
														if (_ent != null) {
															if (_ent.getPersistentData().contains("Gripping"))
																return _ent.getPersistentData().getString("Gripping");
														}
														return "";
													}
												}.getValue(entity)).equals(entityiterator.getStringUUID())) {
													entity.getPersistentData().putString("Gripping", "");
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.FullRagdoll = false;
														_vars.Killed = true;
														_vars.markSyncDirty();
													}
													entityiterator.invulnerableTime = (int) 0;
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
													KimetsuCombatMod.queueServerWork(1, () -> {
														entityiterator.invulnerableTime = (int) 0;
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
													});
												}
											}
										});
									} else {
										// Non-player targets keep the back link in persistent data
										// instead of an attachment, and no grip animation is sent
										// for them.
										entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
										{
											Entity _ent = entityiterator;
											_ent.getPersistentData().putString("Gripping", (entity.getStringUUID()));
										}
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slayerexecute")), SoundSource.PLAYERS, 1,
														1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slayerexecute")),
														SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// This is the same 60-tick execution as for players, but
										// FullRagdoll is cleared in persistent data and no Killed
										// flag is set.
										KimetsuCombatMod.queueServerWork(60, () -> {
											if ((new Object() {
												public String getValue(Entity _ent) {
													if (_ent != null) {
														if (_ent.getPersistentData().contains("Gripping"))
															return _ent.getPersistentData().getString("Gripping");
													}
													return "";
												}
											}.getValue(entityiterator)).equals(entity.getStringUUID())) {
												if ((new Object() {
													public String getValue(Entity _ent) {
														if (_ent != null) {
															if (_ent.getPersistentData().contains("Gripping"))
																return _ent.getPersistentData().getString("Gripping");
														}
														return "";
													}
												}.getValue(entity)).equals(entityiterator.getStringUUID())) {
													entity.getPersistentData().putString("Gripping", "");
													entityiterator.invulnerableTime = (int) 0;
													entityiterator.getPersistentData().putBoolean("FullRagdoll", false);
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
													KimetsuCombatMod.queueServerWork(1, () -> {
														entityiterator.invulnerableTime = (int) 0;
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
													});
												}
											}
										});
									}
								}
							}
						}
					}
				}
			}
			// A ragdolled boss that carries nobody has ANIM set to 1000 and then to 6. Every ANIM
			// change in this method writes 1000 first.
			if (entity.getPersistentData().getDouble("Ragdoll") >= 1 && (new Object() {
				public String getValue(Entity _ent) {
					if (_ent != null) {
						if (_ent.getPersistentData().contains("Carrying"))
							return _ent.getPersistentData().getString("Carrying");
					}
					return "";
				}
			}.getValue(entity)).equals("")) {
				if (entity instanceof ScylerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
				if (entity instanceof ScylerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 6);
			}
			// While Carrying names anyone, ANIM passes through 1000, -7 and 1000 in this pass and
			// ends at 9.
			if (!(new Object() {
				public String getValue(Entity _ent) {
					if (_ent != null) {
						if (_ent.getPersistentData().contains("Carrying"))
							return _ent.getPersistentData().getString("Carrying");
					}
					return "";
				}
			}.getValue(entity)).equals("")) {
				if (entity instanceof ScylerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
				if (entity instanceof ScylerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ScylerEntity.ANIM, -7);
				if (entity instanceof ScylerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
				if (entity instanceof ScylerEntity _datEntSetI)
					_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 9);
			}
			// Dash gate: none of Ragdoll, Stunned, AbilityActive, LungeCD, SwingCounter or
			// StrikingCD may be 1 or more. Missing keys read as 0 and pass.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1) && !(entity.getPersistentData().getDouble("AbilityActive") >= 1)
					&& !(entity.getPersistentData().getDouble("LungeCD") >= 1) && !(entity.getPersistentData().getDouble("SwingCounter") >= 1) && !(entity.getPersistentData().getDouble("StrikingCD") >= 1)) {
				{
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// A valid target within 5 blocks is either a player whose Race is "Demon"
						// or whose UUID equals the boss's AggroPlyr, or any demon-tagged entity.
						// Only the first match in distance order is taken.
						if (((entityiterator instanceof Player && ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")
								|| (entity.getPersistentData().getString("AggroPlyr")).equals(entityiterator.getStringUUID())) || (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))))
								&& firstdetect == false) {
							firstdetect = true;
							// The gap here is the difference between the sums of each entity's
							// three coordinates. The boss at (0, 64, 0) and a target at (3, 64, 0)
							// give 64 and 67, a gap of 3, so the dash starts. A target at (2, 64,
							// -2) gives a gap of 0, so it does not.
							if ((Math.abs((entity.getX() + entity.getY() + entity.getZ())
									- (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ()))) >= 2) {
								// AbilityActive 20 blocks the lunge and parry gates later in this
								// pass, and in later passes while it stays at 1 or more. The
								// one-tick follow-up commits the move only if AbilityActive is
								// still set, so clearing it during that tick cancels the dash
								// before StrikingCD is charged.
								entity.getPersistentData().putDouble("AbilityActive", 20);
								entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.getX()), (entityiterator.getY() + entityiterator.getEyeHeight()), (entityiterator.getZ())));
								KimetsuCombatMod.queueServerWork(1, () -> {
									if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
										entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.getX()), (entityiterator.getY() + entityiterator.getEyeHeight()), (entityiterator.getZ())));
										entity.getPersistentData().putDouble("StrikingCD", 300);
										// StrikingTideGO hands the move to the block below, which
										// acts on it in a later pass.
										entity.getPersistentData().putBoolean("StrikingTideGO", true);
									}
								});
							}
						}
					}
				}
			}
			// The flag is cleared at once, and the move runs one tick later only if no new request
			// has set the flag again in the meantime.
			if ((entity.getPersistentData().getBoolean("StrikingTideGO"))) {
				entity.getPersistentData().putBoolean("StrikingTideGO", false);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (!(entity.getPersistentData().getBoolean("StrikingTideGO"))) {
						if (entity instanceof ScylerEntity _datEntSetI)
							_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
						if (entity instanceof ScylerEntity _datEntSetI)
							_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 11);
						// The particle effect is launched through a server command run as the boss
						// with permission level 4, so @s means the boss. It is skipped on the
						// client or when there is no server.
						if (!(entity).level().isClientSide() && (entity).getServer() != null)
							(entity).getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, (entity).position(), (entity).getRotationVector(),
									(entity).level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, (entity).getName().getString(), (entity).getDisplayName(), (entity).level().getServer(), (entity)),
									("photon fx photon:kimetsucombat/strikingtide entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot"));
						// The x and z of the look direction are saved once, so all seven pushes
						// below follow the same heading even if the boss turns. One push happens
						// now and six more follow one tick apart. Each sets horizontal speed to
						// 1.5 times the saved component and keeps the current vertical speed.
						entity.getPersistentData().putDouble("StrikingX", (entity.getLookAngle().x));
						entity.getPersistentData().putDouble("StrikingZ", (entity.getLookAngle().z));
						entity.getPersistentData().putDouble("StrikingRep", 0);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash")), SoundSource.PLAYERS, 0.5f,
										1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:waterslash")), SoundSource.PLAYERS, 0.5f, 1,
										false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 0.5f, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 0.5f, 1, false);
							}
						}
						entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
						entity.hurtMarked = true;
						KimetsuCombatMod.queueServerWork(1, () -> {
							entity.setDeltaMovement(
									new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
							entity.hurtMarked = true;
							KimetsuCombatMod.queueServerWork(1, () -> {
								entity.setDeltaMovement(
										new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
								entity.hurtMarked = true;
								KimetsuCombatMod.queueServerWork(1, () -> {
									entity.setDeltaMovement(
											new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
									entity.hurtMarked = true;
									KimetsuCombatMod.queueServerWork(1, () -> {
										entity.setDeltaMovement(
												new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()), (entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
										entity.hurtMarked = true;
										KimetsuCombatMod.queueServerWork(1, () -> {
											entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()),
													(entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
											entity.hurtMarked = true;
											KimetsuCombatMod.queueServerWork(1, () -> {
												entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StrikingX")) * 1.5, (entity.getDeltaMovement().y()),
														(entity.getPersistentData().getDouble("StrikingZ")) * 1.5));
												entity.hurtMarked = true;
											});
										});
									});
								});
							});
						});
						// StrikingRep rises by 1 before each of the ten schedules and is read when
						// the step is queued, so the hit scans run 1, 2, up to 10 ticks later.
						// Each scan covers 1.5 blocks around wherever the boss is at that tick.
						for (int index0 = 0; index0 < 10; index0++) {
							entity.getPersistentData().putDouble("StrikingRep", entity.getPersistentData().getDouble("StrikingRep") + 1);
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("StrikingRep")), () -> {
								{
									Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1.5), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										// A target is skipped if it is the boss itself, has
										// iFrames of 1 or more in either store, is fully ragdolled
										// in either store, or has StrikingImm set.
										if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1)
												&& !((entityiterator.getPersistentData().getDouble("iFrames")) >= 1) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
												&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll")) && !(entityiterator.getPersistentData().getBoolean("StrikingImm"))) {
											entityiterator.invulnerableTime = (int) 0;
											if (entityiterator instanceof Player) {
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking)
														&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = (double) 25;
														_vars.markSyncDirty();
													}
													// Damage is 15 times the boss's DamageMultipliers; a
													// missing key reads as 0 and deals nothing, and a
													// multiplier of 2 deals 30. The player is stunned
													// for 25 before the hit and is then pushed along the
													// boss's look direction at 1.5 times its x and z.
													entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
															(float) (15 * entity.getPersistentData().getDouble("DamageMultipliers")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																	SoundSource.PLAYERS, 0.4f, 1, false);
														}
													}
													entityiterator.setDeltaMovement(
															new Vec3((entity.getLookAngle().x) * 1.5, (entity.getDeltaMovement().y()), (entity.getLookAngle().z) * 1.5));
													// StrikingImm lasts 15 ticks, which is longer than
													// the 10-tick span of the hit scans, so one dash
													// hits each target at most once.
													entityiterator.getPersistentData().putBoolean("StrikingImm", true);
													KimetsuCombatMod.queueServerWork(15, () -> {
														entityiterator.getPersistentData().putBoolean("StrikingImm", false);
													});
												} else {
													// A blocking or perfect-blocking player takes no
													// damage or stun. The block sound plays, and the
													// block effect is run as the boss.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1, false);
														}
													}
													if (!(entity).level().isClientSide() && (entity).getServer() != null)
														(entity).getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, (entity).position(),
																(entity).getRotationVector(), (entity).level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																(entity).getName().getString(), (entity).getDisplayName(), (entity).level().getServer(), (entity)),
																("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
												}
											} else {
												// Non-player living targets read Blocking and
												// PerfectBlocking from persistent data and get a
												// weaker push of 0.5 times the look direction.
												// Entities that are neither players nor living only
												// have invulnerableTime zeroed.
												if (entityiterator instanceof LivingEntity) {
													if (!(new Object() {
														public boolean getValue(Entity _ent) {
															if (_ent != null)
																return _ent.getPersistentData().getBoolean("Blocking");
															return false;
														}
													}.getValue(entityiterator)) && !(new Object() {
														public boolean getValue(Entity _ent) {
															if (_ent != null)
																return _ent.getPersistentData().getBoolean("PerfectBlocking");
															return false;
														}
													}.getValue(entityiterator))) {
														{
															Entity _ent = entityiterator;
															_ent.getPersistentData().putDouble("Stunned", (double) 25);
														}
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																(float) (15 * entity.getPersistentData().getDouble("DamageMultipliers")));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.4f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																		SoundSource.PLAYERS, 0.4f, 1, false);
															}
														}
														entityiterator.setDeltaMovement(
																new Vec3((entity.getLookAngle().x) * 0.5, (entity.getDeltaMovement().y()), (entity.getLookAngle().z) * 0.5));
														entityiterator.getPersistentData().putBoolean("StrikingImm", true);
														KimetsuCombatMod.queueServerWork(15, () -> {
															entityiterator.getPersistentData().putBoolean("StrikingImm", false);
														});
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																		SoundSource.PLAYERS, 1, 1, false);
															}
														}
														if (!(entity).level().isClientSide() && (entity).getServer() != null)
															(entity).getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, (entity).position(),
																	(entity).getRotationVector(), (entity).level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
																	(entity).getName().getString(), (entity).getDisplayName(), (entity).level().getServer(), (entity)),
																	("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
													}
												}
											}
										}
									}
								}
							});
						}
					}
				});
			}
			// The lunge gate matches the dash gate without the StrikingCD check. A dash target
			// claimed this pass still blocks the lunge through firstdetect, and also through
			// AbilityActive when the dash actually started.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1) && !(entity.getPersistentData().getDouble("AbilityActive") >= 1)
					&& !(entity.getPersistentData().getDouble("SwingCounter") >= 1) && !(entity.getPersistentData().getDouble("LungeCD") >= 1)) {
				random = (Math.random());
				{
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// The target rule is the same as for the dash, but within 3.5 blocks, and
						// the first match in distance order wins.
						if (((entityiterator instanceof Player && ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")
								|| (entity.getPersistentData().getString("AggroPlyr")).equals(entityiterator.getStringUUID())) || (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))))
								&& firstdetect == false) {
							firstdetect = true;
							entity.getPersistentData().putDouble("AbilityActive", 5);
							KimetsuCombatMod.queueServerWork(1, () -> {
								if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
									entity.getPersistentData().putDouble("LungeCD", 200);
									if (entity instanceof ScylerEntity _datEntSetI)
										_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
									if (entity instanceof ScylerEntity _datEntSetI)
										_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 10);
									// Velocity is one third of the offset to the target, so a
									// target 3 blocks east gives a speed of 1 block per tick
									// eastward. The target's position is read when this step runs,
									// one tick after detection.
									entity.setDeltaMovement(new Vec3(((entityiterator.getX() - entity.getX()) / 3), ((entityiterator.getY() - entity.getY()) / 3), ((entityiterator.getZ() - entity.getZ()) / 3)));
									KimetsuCombatMod.queueServerWork(5, () -> {
										// The hit check 5 ticks later needs the target within 2
										// blocks.
										if ((entityiterator.distanceTo(entity) <= 2) && !(entity == entityiterator)
												&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Ragdoll) >= 1)
												&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1)
												&& !((entityiterator.getPersistentData().getDouble("Ragdoll")) >= 1) && !((entityiterator.getPersistentData().getDouble("iFrames")) >= 1)) {
											// Only the Blocking flags in the attachment and in
											// persistent data are checked here, not
											// PerfectBlocking. An unblocked hit stuns for 30,
											// deals ThanatoDamage times DamageMultipliers as a mob
											// attack, and pushes the target 0.1 times the look
											// direction with zero vertical speed.
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) && !(entityiterator.getPersistentData().getBoolean("Blocking"))) {
												entityiterator.invulnerableTime = (int) 0;
												if (entityiterator instanceof Player) {
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														_vars.Stunned = (double) 30;
														_vars.markSyncDirty();
													}
												} else {
													if (entityiterator instanceof LivingEntity) {
														{
															Entity _ent = entityiterator;
															_ent.getPersistentData().putDouble("Stunned", (double) 30);
														}
													}
												}
												entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
														(float) ((entity.getPersistentData().getDouble("ThanatoDamage")) * entity.getPersistentData().getDouble("DamageMultipliers")));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.4f, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
																SoundSource.PLAYERS, 0.4f, 1, false);
													}
												}
												entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x) * 0.1, 0, (entity.getLookAngle().z) * 0.1));
											} else {
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																SoundSource.PLAYERS, 1, 1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																SoundSource.PLAYERS, 1, 1, false);
													}
												}
												// On a block the effect command runs as the target,
												// so it appears at the target rather than at the
												// boss. hurtMarked then resyncs the target's
												// velocity.
												if (!(entityiterator).level().isClientSide() && (entityiterator).getServer() != null)
													(entityiterator).getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, (entityiterator).position(),
															(entityiterator).getRotationVector(), (entityiterator).level() instanceof ServerLevel _servLevel ? _servLevel : null, 4,
															(entityiterator).getName().getString(), (entityiterator).getDisplayName(), (entityiterator).level().getServer(), (entityiterator)),
															("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
												entityiterator.hurtMarked = true;
											}
										}
									});
								}
							});
						}
					}
				}
			}
			// Parry gate: the boss must not be ragdolled, stunned, mid-ability or already
			// Blocking. Unlike the attacks, this step does not check firstdetect.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1) && !(entity.getPersistentData().getDouble("Stunned") >= 1) && !(entity.getPersistentData().getDouble("AbilityActive") >= 1)
					&& !(entity.getPersistentData().getBoolean("Blocking"))) {
				random = (Math.random());
				{
					Vec3 _center = new Vec3(x, y, z);
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// Triggers on any entity within 3 blocks whose attachment SwingCD is 1 or
						// more, or on a demon-tagged entity whose persistent SwingCounter is 1 or
						// more. The loop does not stop at the first match, so each matching entity
						// queues its own block step.
						if ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD) >= 1) || (((entityiterator.getPersistentData().getDouble("SwingCounter")) >= 1)
								&& (entityiterator.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons")))))) && random <= 1) {
							// AbilityActive 45 matches the 45-tick block window set up below.
							entity.getPersistentData().putDouble("AbilityActive", 45);
							KimetsuCombatMod.queueServerWork(1, () -> {
								if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
									entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3((entityiterator.getX()), (entityiterator.getY() + entityiterator.getEyeHeight()), (entityiterator.getZ())));
									// PerfectBlocking holds for the first 5 ticks, and
									// SwingCounter is reset to 0 at that point. Blocking lasts the
									// full 45 ticks, and ANIM ends at -8.
									entity.getPersistentData().putBoolean("PerfectBlocking", true);
									entity.getPersistentData().putBoolean("Blocking", true);
									if (entity instanceof ScylerEntity _datEntSetI)
										_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
									if (entity instanceof ScylerEntity _datEntSetI)
										_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 7);
									KimetsuCombatMod.queueServerWork(5, () -> {
										entity.getPersistentData().putDouble("SwingCounter", 0);
										entity.getPersistentData().putBoolean("PerfectBlocking", false);
									});
									KimetsuCombatMod.queueServerWork(45, () -> {
										entity.getPersistentData().putBoolean("Blocking", false);
										if (entity instanceof ScylerEntity _datEntSetI)
											_datEntSetI.getEntityData().set(ScylerEntity.ANIM, 1000);
										if (entity instanceof ScylerEntity _datEntSetI)
											_datEntSetI.getEntityData().set(ScylerEntity.ANIM, -8);
									});
								}
							});
						}
					}
				}
			}
		}
		// This check runs whatever the grip state. When the world's GlobalSpawnInitial map
		// variable is set, the boss is removed on the server side.
		if ((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) && !entity.level().isClientSide()) {
			entity.discard();
		}
	}
}
