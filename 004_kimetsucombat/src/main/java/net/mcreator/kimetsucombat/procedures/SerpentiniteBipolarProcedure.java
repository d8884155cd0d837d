/*
 * Runs one activation of a melee skill for an entity. It finds which of nine skill slots holds the
 * name "serpentinitebipolar". If the entity is idle, not stunned, off cooldown and has at least 20
 * breath, it spends the breath, starts that slot's cooldown and plays an animation. After a queued
 * delay of 10, unless the entity has been stunned, it saves the entity's position and horizontal
 * look into persistent data and queues five dash-and-strike waves that hit entities in a box ahead
 * of the saved point. A separate task at delay 30 clears hyper armor, and with too little breath
 * only the two breath warning values are set.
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

public class SerpentiniteBipolarProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// The name must match the string stored in the slot fields exactly, since the slot lookup
		// uses equals, and 600 is the value written into whichever slot cooldown matches.
		skillname = "serpentinitebipolar";
		cooldown = 600;
		// The else-if chain stops at the first slot whose name matches, so if the same skill sits
		// in two slots only the lower-numbered slot's cooldown is read and later set. If no slot
		// matches, skillnum stays 0 and skillcd stays 0, so the gate below still passes and no
		// slot cooldown is written.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOne).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillOneCD;
			skillnum = 1;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwo).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillTwoCD;
			skillnum = 2;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThree).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillThreeCD;
			skillnum = 3;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFour).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFourCD;
			skillnum = 4;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFive).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillFiveCD;
			skillnum = 5;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSix).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSixCD;
			skillnum = 6;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSeven).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillSevenCD;
			skillnum = 7;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEight).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillEightCD;
			skillnum = 8;
		} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNine).equals(skillname)) {
			skillcd = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillNineCD;
			skillnum = 9;
		}
		// All three conditions must hold or nothing at all happens, not even the breath warning.
		// Setting AbilityActive to 25 further down makes this same check fail on any further call
		// until something else brings it back to 0.
		if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).AbilityActive == 0 && entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0 && skillcd == 0) {
			// With less than 20 breath, the else branch at the end only sets the warning values.
			// No cooldown starts and no breath is spent.
			if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar >= 20) {
				// The slot that matched above receives the 600 cooldown, so the next call sees
				// skillcd as non-zero and is refused until that slot's cooldown is back to 0.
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
					_vars.AbilityActive = 25;
					_vars.BreathRetainer = 200;
					// The breath check above guarantees the result is not negative: for example,
					// 35 breath leaves 15, and exactly 20 leaves 0.
					_vars.BreathBar = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar - 20;
					_vars.HyperArmor = "Attack";
					_vars.markSyncDirty();
				}
				// The effect command runs only on the call that flips ThanatoEquipped from false
				// to true. The flag is set for every style, but only the "Stone" style gets an
				// effect, with "Slayer" choosing the first effect and any other race the hybrid
				// one.
				if (!entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Stone")) {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
							{
								Entity _ent = entity;
								// The command is run on the server only, with permission level 4
								// and a source placed and rotated at the entity, so "@s" in the
								// command string refers to this entity.
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/passivestone entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
							}
						} else {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/passivestonehybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
							}
						}
					}
				}
				// Only players get the animation. A client-side call just writes the animation
				// keys into the entity's persistent data, while a server-side call sends the
				// message to every player in the entity's dimension.
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", ("kimetsu_combat:serpentinitebipolar"));
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(),
								"kimetsu_combat:serpentinitebipolar", true, true));
					}
				}
				// Everything in this task is skipped if the entity became stunned during the delay
				// of 10. The HyperArmor reset queued at 30 still runs either way.
				KimetsuCombatMod.queueServerWork(10, () -> {
					if (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stunned == 0) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null)
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/serpentinitebipolar entity @s 0 -0.5 0 0 180 0 1 1 1 0 true true xrot");
						}
						// On the server, a null player makes the sound go to everyone nearby,
						// while the client branch plays it only locally. Both use the original
						// call coordinates, not the entity's current position.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// Position and look are saved once here, so all five waves aim at the same
						// centre even though each wave pushes the entity forward.
						entity.getPersistentData().putDouble("SerpBipX", entity.getX());
						entity.getPersistentData().putDouble("SerpBipY", entity.getY());
						entity.getPersistentData().putDouble("SerpBipZ", entity.getZ());
						entity.getPersistentData().putDouble("SerpBipXLook", (entity.getLookAngle().x));
						entity.getPersistentData().putDouble("SerpBipZLook", (entity.getLookAngle().z));
						entity.getPersistentData().putDouble("SerpBipLS", 1);
						// Health at or below 30% of max raises the damage factor to 1.25. For
						// example, with a max of 20, a health of 6 gives 1.25 and 6.5 gives 1. A
						// non-living entity compares -1 with -0.3 and also gets 1.25.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.3) {
							entity.getPersistentData().putDouble("SerpBipLS", 1.25);
						}
						entity.getPersistentData().putDouble("SerpBipRepeat", 0);
						// The counter is raised by 4 before each schedule, so the waves are queued
						// at delays 4, 8, 12, 16 and 20 after this task runs. The stored counter
						// ends at 20.
						for (int index0 = 0; index0 < 5; index0++) {
							entity.getPersistentData().putDouble("SerpBipRepeat", (entity.getPersistentData().getDouble("SerpBipRepeat") + 4));
							// Each wave reads the SerpBip keys when it runs, not when it is
							// queued, so it uses whatever values are stored in persistent data at
							// that moment.
							KimetsuCombatMod.queueServerWork((int) (entity.getPersistentData().getDouble("SerpBipRepeat")), () -> {
								// The entity's horizontal speed is replaced by a quarter of the
								// saved look vector while its vertical speed is kept. Setting
								// hurtMarked makes the server send the new motion to the client.
								entity.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("SerpBipXLook") * 0.25, (entity.getDeltaMovement().y()),
										entity.getPersistentData().getDouble("SerpBipZLook") * 0.25));
								entity.hurtMarked = true;
								// The centre lies 5.5 blocks ahead of the saved point along the
								// saved horizontal look, at the saved height.
								Vec3 _center = new Vec3((entity.getPersistentData().getDouble("SerpBipX") + entity.getPersistentData().getDouble("SerpBipXLook") * 5.5),
										(entity.getPersistentData().getDouble("SerpBipY")), (entity.getPersistentData().getDouble("SerpBipZ") + entity.getPersistentData().getDouble("SerpBipZLook") * 5.5));
								// Inflating a zero-size box by 12/2 = 6 gives a 12-block cube
								// around the centre. The list is sorted by squared distance so the
								// nearest entities are handled first.
								List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12 / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
								for (Entity entityiterator : _entfound) {
									if (!(entity == entityiterator)) {
										// A target is skipped if it has iFrames of 1 or more, or
										// is in full ragdoll, in either the attachment or its
										// persistent data.
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
												&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
												&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
											{
												// Clearing invulnerableTime lets each of the five
												// waves land, even when waves follow each other
												// faster than the usual hurt cooldown.
												entityiterator.invulnerableTime = 0;
											}
											// Players get the stun on their attachment, while
											// other living entities get a persistent "Stunned"
											// value of 30. Entities that are not living are found
											// by the search but are not hit.
											if (entityiterator instanceof Player) {
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Stunned = 30;
													_vars.markSyncDirty();
												}
												// Damage is 8 × SkillMultiplier × DamageMultipliers
												// × the saved factor. For example, 8 × 1 × 1 × 1.25
												// gives 10 per wave.
												entityiterator
														.hurt(
																new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																		entity),
																(float) (8 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																		* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers
																* (entity.getPersistentData().getDouble("SerpBipLS"))));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																1, false);
													}
												}
												// The target's horizontal speed is set to 0.15 of
												// the caster's saved look, slower than the caster's
												// 0.25, while its vertical speed is kept.
												entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("SerpBipXLook") * 0.15,
														(entityiterator.getDeltaMovement().y()), entity.getPersistentData().getDouble("SerpBipZLook") * 0.15));
												entityiterator.hurtMarked = true;
											} else if (entityiterator instanceof LivingEntity) {
												// This same stun value of 30 is written on every
												// wave that hits, so it is reset rather than added
												// to.
												entityiterator.getPersistentData().putDouble("Stunned", 30);
												entityiterator
														.hurt(
																new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																		entity),
																(float) (8 * entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier
																		* entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers
																* (entity.getPersistentData().getDouble("SerpBipLS"))));
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(x, y, z),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																1);
													} else {
														_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
																1, false);
													}
												}
												entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("SerpBipXLook") * 0.15,
														(entityiterator.getDeltaMovement().y()), entity.getPersistentData().getDouble("SerpBipZLook") * 0.15));
												entityiterator.hurtMarked = true;
											}
										}
									}
								}
							});
						}
					}
				});
				// Hyper armor is cleared at delay 30 whether or not the strike ran or the entity
				// was stunned.
				KimetsuCombatMod.queueServerWork(30, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// This is the only effect of a call with too little breath: no cooldown,
					// breath cost or AbilityActive is set.
					_vars.BreathRed = 20;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
