/*
 * Runs a dash skill with many hits for an entity that has this skill's name in one of its nine
 * skill slots. execute checks that slot's cooldown, the AbilityActive and Stunned values and a
 * breath cost of 60. On success it sets the cooldown and AbilityActive at once and hands the rest
 * to KimetsuCombatMod.queueServerWork as nested delayed callbacks. Those callbacks take the
 * breath, play sounds, effects and an animation, then queue ten dashes. Each dash pushes the
 * caster along a stored look direction and hits, stuns, poisons and drags nearby entities. Players
 * keep their state in the PLAYER_VARIABLES attachment; other entities, the dash direction and the
 * delay counter use persistent data tags.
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
import net.minecraft.network.chat.Component;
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

public class StingingDrillStrikeProcedure {
	/**
	 * Called with the caster as entity; x, y, z are only used for the opening whoosh and for the
	 * hit sounds, so those play at the activation point even after the caster has dashed away.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		double wait = 0;
		boolean target = false;
		// The skill name must match the string stored in the slot fields exactly, since slots are
		// found with equals; cooldown 1000 is written into whichever slot matched.
		skillname = "stingingdrillstrike";
		cooldown = 1000;
		// Slots are tested one to nine and the first match wins. If no slot holds the name,
		// skillcd stays 0 and skillnum stays 0, so the gate below still passes and no slot
		// cooldown is written.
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
		// All three values must be exactly 0; any leftover AbilityActive, stun or cooldown makes
		// the call do nothing at all.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Breath is only checked here; the 60 is taken later inside the delayed callback.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 60) {
				// Only the slot found above gets the cooldown, so the same skill placed in two
				// slots has just its lower slot numbered put on cooldown.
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
					// Setting AbilityActive to 45 blocks a second activation through the gate
					// above and also acts as a cancel flag for the callback queued next.
					// BreathRetainer is set to 200 alongside it.
					_vars.AbilityActive = 45;
					_vars.BreathRetainer = 200;
					_vars.markSyncDirty();
				}
				// Everything after activation runs from here, with a delay of 1. If AbilityActive
				// has been reset to 0 during that delay, the whole strike is skipped: the cooldown
				// stays spent but no breath is taken.
				KimetsuCombatMod.queueServerWork(1, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive != 0) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							// Breath drops by 60 here, for example 75 becomes 15; it cannot go
							// below 0 from this line alone because the gate required at least 60,
							// unless breath changed during the delay.
							_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 60;
							_vars.markSyncDirty();
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// On the server a null player means every nearby client hears the
								// sound; the client branch plays it only locally.
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericwhoosh")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// The first use with ThanatoEquipped false flips it to true and, for the
						// Insect style only, shows a passive effect. The Slayer race picks the
						// plain effect and any other race the hybrid one.
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped == false) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ThanatoEquipped = true;
								_vars.markSyncDirty();
							}
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Insect")) {
								if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
									// Runs a server command at permission level 4, sourced at the
									// caster, so @s in the command refers to the caster.
									if (!entity.level().isClientSide() && entity.getServer() != null)
										entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), (""
														+ "photon fx photon:kimetsucombat/passiveinsect entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none"));
								} else {
									if (!entity.level().isClientSide() && entity.getServer() != null)
										entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), (""
														+ "photon fx photon:kimetsucombat/passiveinsecthybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none"));
								}
							}
						}
						if (entity instanceof Player) {
							// On the client the animation is requested through persistent data
							// keys. On the server a PlayPlayerAnimationMessage goes to every
							// player in the dimension; the cast to ServerLevel relies on this
							// branch running only when not client side.
							if (entity.level().isClientSide()) {
								CompoundTag data = entity.getPersistentData();
								data.putString("PlayerCurrentAnimation", ("kimetsu_combat:stingingdrillstrike"));
								data.putBoolean("OverrideCurrentAnimation", true);
								data.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new PlayPlayerAnimationMessage(entity.getId(), ("kimetsu_combat:stingingdrillstrike"), true, true));
							}
						}
						// With a delay of 4 the strike effect starts, chosen by race the same way
						// as the passive effect.
						KimetsuCombatMod.queueServerWork(4, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
								if (!entity.level().isClientSide() && entity.getServer() != null)
									entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), (""
													+ "photon fx photon:kimetsucombat/stingingdrillstrike entity @s 0 -0.5 0 0 90 0 1 1 1 0 true true xrot"));
							} else {
								if (!entity.level().isClientSide() && entity.getServer() != null)
									entity.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
											entity.level() instanceof ServerLevel _servLevel ? _servLevel : null, 4, entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity), (""
													+ "photon fx photon:kimetsucombat/stingingdrillstrikehybrid entity @s 0 -0.5 0 0 90 0 1 1 1 0 true true xrot"));
							}
						});
						// The dashes wait another 15 after the animation starts, a wind-up before
						// the first hit.
						KimetsuCombatMod.queueServerWork(15, () -> {
							entity.getPersistentData().putDouble("StingingDrillWait", 0);
							// The look direction is read once, here, and stored, so all ten dashes
							// keep that heading even if the caster turns. Only x and z are kept,
							// so looking up or down just shortens the push.
							entity.getPersistentData().putDouble("StingingDrillX", entity.getLookAngle().x);
							entity.getPersistentData().putDouble("StingingDrillZ", entity.getLookAngle().z);
							{
								// schedule ten dash hits, two ticks apart
								for (int index0 = 0; index0 < (int) (10); index0++) {
									// StingingDrillWait grows 2, 4, ... 20 and is read at the
									// moment each callback is queued, so the ten hits are spread 2
									// apart over a span of 20 after this block runs. It is reset
									// to 0 above so a new cast starts counting afresh.
									entity.getPersistentData().putDouble("StingingDrillWait", entity.getPersistentData().getDouble("StingingDrillWait") + 2);
									KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("StingingDrillWait"), () -> {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
														SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")),
														SoundSource.PLAYERS, 2, 1);
											} else {
												_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, 2, 1, false);
											}
										}
										// Sets horizontal speed to twice the stored direction and
										// keeps vertical speed. For a level look along x, (1, 0)
										// becomes (2, y, 0).
										entity.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StingingDrillX") * 2), entity.getDeltaMovement().y(), (entity.getPersistentData().getDouble("StingingDrillZ") * 2)));
										// hurtMarked makes the server send the changed velocity to
										// the caster's client, without which a player's client
										// would not see the push.
										entity.hurtMarked = true;
										{
											Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
											// The box reaches 3.25 each way from the caster's
											// current position, a 6.5 wide cube, and is sorted
											// nearest first. That order matters for the Multiplier
											// poison below, which only the first hit target
											// receives.
											List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3.25), e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.distanceToSqr(_center), _entcnd2.distanceToSqr(_center)))
													.toList();
											for (Entity entityiterator : _entfound) {
												// The caster is skipped. Targets with iFrames of at
												// least 1 or in FullRagdoll are skipped in both the
												// attachment and persistent data, since players keep
												// these in the attachment and other entities in
												// tags.
												if (!(entity == entityiterator)) {
													if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
														if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
															if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) {
																if (!(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
																	// Clearing invulnerableTime lets each of the ten
																	// hits deal damage even though they land closer
																	// together than the usual post-hit immunity lasts.
																	entityiterator.invulnerableTime = 0;
																	// Players get stun and poison through the
																	// attachment; other living entities get them through
																	// persistent data in the branch below, and entities
																	// that are neither only get their invulnerableTime
																	// cleared.
																	if (entityiterator instanceof Player) {
																		{
																			KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																			_vars.Stunned = 25;
																			_vars.markSyncDirty();
																		}
																		// InsectTimer 120 is set on every player hit,
																		// whatever poison the caster holds.
																		entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		// Damage is 2.5 times the caster's SkillMultiplier
																		// and DamageMultipliers, for example 2.5 × 1.2 × 2 =
																		// 6.0, credited to the caster as a player attack.
																		// holderOrThrow throws if the damage type is missing
																		// from the registry.
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) (2.5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		// The target is given the same horizontal velocity
																		// as the caster, so it is carried along through the
																		// rest of the dashes.
																		entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StingingDrillX") * 2), entityiterator.getDeltaMovement().y(), (entity.getPersistentData().getDouble("StingingDrillZ") * 2)));
																		// Damage is applied before the block is cleared, so
																		// a blocking target takes this hit while still
																		// blocking; afterwards the guard is broken and the
																		// unblock animation plays.
																		if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking == true) {
																			{
																				KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																				_vars.Blocking = false;
																				_vars.BlockDebounce = false;
																				_vars.PerfectBlocking = false;
																				_vars.markSyncDirty();
																			}
																			if (entityiterator instanceof Player) {
																				if (entityiterator.level().isClientSide()) {
																					CompoundTag data = entityiterator.getPersistentData();
																					data.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																					data.putBoolean("OverrideCurrentAnimation", true);
																					data.putBoolean("FirstPersonAnimation", true);
																				} else {
																					PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																							new PlayPlayerAnimationMessage(entityiterator.getId(), ("kimetsu_combat:unblock"), true, true));
																				}
																			}
																		}
																		// Checked a delay of 1 later so the damage has had
																		// time to put the target into FullRagdoll. AutoExec
																		// stores the caster's UUID on the target, so
																		// AutoExecModProcedure runs once per caster and
																		// target across all ten hits. It receives the
																		// caster, not the target.
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || (entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																					entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		// DoTColor follows the caster's race; non-player
																		// targets below never get it set.
																		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
																			entityiterator.getPersistentData().putString("DoTColor", "Slayer");
																		} else {
																			entityiterator.getPersistentData().putString("DoTColor", "Hybrid");
																		}
																		// The caster's InsectPoison picks which timer the
																		// target gets: Normal 120, Diluted 240, Concentrated
																		// 60 or Multiplier 120. Any other value, including
																		// empty, adds no extra timer.
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
																			entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																		}
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
																		}
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
																		}
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
																			// The Multiplier poison also stores per-target
																			// damage of 3 times the same two multipliers, for
																			// example 3 × 1.2 × 2 = 7.2.
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																					(3 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																			if (entity instanceof Player _player && !_player.level().isClientSide())
																				_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), true);
																			// Clearing InsectPoison uses up the Multiplier
																			// poison on the first target it reaches. Targets
																			// after it in the same sweep and in later dashes see
																			// an empty value and get none.
																			entity.getPersistentData().putString("InsectPoison", "");
																		}
																	} else if (entityiterator instanceof LivingEntity) {
																		// Non-player living entities take the same stun,
																		// poison, damage and drag, but through persistent
																		// data tags, with no unblock animation.
																		entityiterator.getPersistentData().putDouble("Stunned", 25);
																		entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																		if (world instanceof Level _level) {
																			if (!_level.isClientSide()) {
																				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1);
																			} else {
																				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 1, 1, false);
																			}
																		}
																		entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
																				(float) (2.5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																		entityiterator.setDeltaMovement(new Vec3((entity.getPersistentData().getDouble("StingingDrillX") * 2), entityiterator.getDeltaMovement().y(), (entity.getPersistentData().getDouble("StingingDrillZ") * 2)));
																		// Blocking is broken through the same three tags
																		// that the player branch clears in the attachment.
																		if (entityiterator.getPersistentData().getBoolean("Blocking") || entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
																			entityiterator.getPersistentData().putBoolean("Blocking", false);
																			entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
																			entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
																		}
																		KimetsuCombatMod.queueServerWork(1, () -> {
																			if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll || (entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
																				if (!(entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID()))) {
																					entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																					AutoExecModProcedure.execute(world, entity);
																				}
																			}
																		});
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Normal")) {
																			entityiterator.getPersistentData().putDouble("InsectTimer", 120);
																		}
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Diluted")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerDiluted", 240);
																		}
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Concentrated")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerConc", 60);
																		}
																		if ((entity.getPersistentData().getString("InsectPoison")).equals("Multiplier")) {
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplier", 120);
																			entityiterator.getPersistentData().putDouble("InsectTimerMultiplierDmg",
																					(3 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
																			if (entity instanceof Player _player && !_player.level().isClientSide())
																				_player.displayClientMessage(Component.literal(("\u00A74Poison depleted.")), true);
																			entity.getPersistentData().putString("InsectPoison", "");
																		}
																	}
																}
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
				});
			} else {
				{
					// Without enough breath nothing else happens: no cooldown and no AbilityActive
					// are set, so the skill can be tried again at once. BreathRed and BreathRed2
					// are the only values written.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 60.0;
					_vars.BreathRed2 = 15.0;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
