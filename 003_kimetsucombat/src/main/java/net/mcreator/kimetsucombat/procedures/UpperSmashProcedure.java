/*
 * Runs the uppersmash skill for an entity. It finds which of nine skill slots holds the name, and
 * only when no ability is active, the entity is not stunned, that slot's cooldown is 0 and
 * BreathBar is at least 50 does it spend breath, set the cooldown and start the animation. The
 * strike is queued through KimetsuCombatMod.queueServerWork with delay 15. There it snapshots
 * position and look into persistent data, then damages, stuns and knocks back eligible living
 * entities in a cube ahead of the caster. A second task, queued with delay 35, clears the
 * HyperArmor value set at cast time, and every write to the PlayerVariables attachment ends with
 * markSyncDirty.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class UpperSmashProcedure {
	/**
	 * x, y and z are used only for sound positions, so the slash sounds play where the skill was
	 * cast even if the entity has moved by strike time; the hit area uses the entity's own
	 * position instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		// Must match the string stored in one of the SkillOne to SkillNine slots; the first
		// matching slot wins, so a duplicate in a later slot is never read.
		skillname = "uppersmash";
		// Written into the matching slot's cooldown field; the gate below passes only while that
		// field is exactly 0.
		cooldown = 900;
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
		// If no slot holds the name, skillnum and skillcd both stay 0, so this gate still passes
		// and the chain below sets no slot cooldown. The cooldown test is exact equality, so any
		// leftover fraction blocks the cast.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// The cost check comes after the gate: an entity that is free to act but has under 50
			// breath falls to the else branch at the end, which starts nothing.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 50) {
				// skillnum picks which slot's cooldown field receives the 900; values 1 to 9 map
				// to SkillOneCD through SkillNineCD in order.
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
					// While AbilityActive is 30 or any other nonzero value, the gate above rejects
					// further casts. BreathBar drops by exactly the 50 just checked, so 80 becomes
					// 30 and the result cannot go below 0 here.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 30;
					_vars.BreathRetainer = 200;
					_vars.BreathBar = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 50;
					// Stays "Attack" until the task queued with delay 35 clears it.
					_vars.HyperArmor = "Attack";
					_vars.markSyncDirty();
				}
				// The flag is set to true before the effect command runs, so later casts skip this
				// block while the flag stays true.
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
					// Only the Stone style gets an effect: the Slayer race uses one effect id and
					// every other race uses the hybrid one.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Stone")) {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
							{
								Entity _ent = entity;
								// Runs only on the server, as the entity at permission level 4;
								// CommandSource.NULL discards the command's own output.
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
											_ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
											_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/passivestone entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
								}
							}
						} else {
							{
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null) {
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
											_ent.position(), _ent.getRotationVector(),
											_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
											_ent.getDisplayName(), _ent.level().getServer(), _ent),
											"photon fx photon:kimetsucombat/passivestonehybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
								}
							}
						}
					}
				}
				// On the client, the animation request is written into the player's persistent
				// data. On the server, a PlayPlayerAnimationMessage for this entity id goes to
				// every player in the same dimension.
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag data = entity.getPersistentData();
						data.putString("PlayerCurrentAnimation", ("kimetsu_combat:uppersmash"));
						data.putBoolean("OverrideCurrentAnimation", true);
						data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new PlayPlayerAnimationMessage(entity.getId(), ("kimetsu_combat:uppersmash"), true, true));
					}
				}
				// A stun received during the delay cancels the whole strike, although breath and
				// cooldown are already spent by then.
				KimetsuCombatMod.queueServerWork(15, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
										_ent.position(), _ent.getRotationVector(),
										_ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(),
										_ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/uppersmash entity @s 0 -0.5 0 0 180 0 1 1 1 0 true true xrot");
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1,
										1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")),
										SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// Position and look are captured here at strike time, not at cast time,
						// and read back below for the hit centre and the knockback.
						entity.getPersistentData().putDouble("USmashX", (entity.getX()));
						entity.getPersistentData().putDouble("USmashY", (entity.getY()));
						entity.getPersistentData().putDouble("USmashZ", (entity.getZ()));
						entity.getPersistentData().putDouble("USmashXLook", (entity.getLookAngle().x));
						entity.getPersistentData().putDouble("USmashZLook", (entity.getLookAngle().z));
						// Damage factor of 1, raised to 1.5 below; for example, max health 20
						// gives a threshold of 6, so health of 6 or less yields 1.5.
						entity.getPersistentData().putDouble("USmashLS", 1);
						// damage bonus while at or below 30% health
						if (((entity instanceof LivingEntity _livingEnt ? (float) _livingEnt.getHealth() : (float) -1)) <= ((entity instanceof LivingEntity _livingEnt
								? (float) _livingEnt.getMaxHealth()
								: (float) -1)) * 0.3) {
							entity.getPersistentData().putDouble("USmashLS", 1.5);
						}
						{
							// hit area centred six blocks ahead of the caster
							Vec3 _center = new Vec3((entity.getPersistentData().getDouble("USmashX")) + ((entity.getPersistentData().getDouble("USmashXLook")) * 6),
									(entity.getPersistentData().getDouble("USmashY")),
									(entity.getPersistentData().getDouble("USmashZ")) + ((entity.getPersistentData().getDouble("USmashZLook")) * 6));
							// Inflating a single point by 3 gives a 6×6×6 cube. For example, a
							// caster at (10, 64, 20) looking along +x gives centre (16, 64, 20)
							// and a box spanning x 13–19, y 61–67 and z 17–23. Look x and z come
							// from the full 3D look vector, so looking up or down shortens the
							// reach. Results are handled nearest first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6 / 2d), e -> true)
									.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Skips the caster and any target with iFrames of 1 or more or
								// with full ragdoll, checking both the attachment and persistent
								// data.
								if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
										&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !(entityiterator.getPersistentData().getBoolean("FullRagdoll"))) {
									// Resetting invulnerableTime lets the hit land even if the
									// target was damaged moments ago.
									entityiterator.invulnerableTime = 0;
									// Players get attachment fields and animations, other living
									// entities get persistent-data keys, and entities that are
									// neither take no hit.
									if ((entityiterator instanceof Player)) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											// Block flags are cleared before hurt is called.
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												CompoundTag data = entityiterator.getPersistentData();
												data.putString("PlayerCurrentAnimation",
														("kimetsu_combat:" + "unblock"));
												data.putBoolean("OverrideCurrentAnimation", true);
												data.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
														new PlayPlayerAnimationMessage(entityiterator.getId(),
																("kimetsu_combat:" + "unblock"), true, true));
											}
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											// Set after the unblock animation request, so the
											// ragdoll animation is the later of the two requests.
											_vars.Stunned = 40;
											_vars.Ragdoll = 40;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player) {
											if (entityiterator.level().isClientSide()) {
												CompoundTag data = entityiterator.getPersistentData();
												data.putString("PlayerCurrentAnimation",
														("kimetsu_combat:" + "ragdoll"));
												data.putBoolean("OverrideCurrentAnimation", true);
												data.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
														new PlayPlayerAnimationMessage(entityiterator.getId(),
																("kimetsu_combat:" + "ragdoll"), true, true));
											}
										}
										// Damage is 60 × SkillMultiplier × DamageMultipliers ×
										// USmashLS, all taken from the caster; for example,
										// factors of 1, 1 and 1.5 give 90. It counts as a player
										// attack credited to the caster.
										entityiterator.hurt(
												new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((60
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
														* entity.getPersistentData().getDouble("USmashLS")));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										// Replaces the target's velocity with 2.5 times the
										// caster's look x and z plus 0.25 upward, so look (1, 0,
										// 0) gives (2.5, 0.25, 0). Setting hurtMarked makes the
										// server push that velocity to clients.
										entityiterator.setDeltaMovement(
												new Vec3((entity.getPersistentData().getDouble("USmashXLook")) * 2.5, 0.25,
														(entity.getPersistentData().getDouble("USmashZLook")) * 2.5));
										entityiterator.hurtMarked = true;
									} else if ((entityiterator instanceof LivingEntity)) {
										// Same block clearing and 40 stun and ragdoll as the
										// player branch, but written as persistent-data keys with
										// no animation request.
										entityiterator.getPersistentData().putBoolean("Blocking", false);
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
										entityiterator.getPersistentData().putDouble("Stunned", 40);
										entityiterator.getPersistentData().putDouble("Ragdoll", 40);
										// Damage, sound and knockback match the player branch
										// exactly.
										entityiterator.hurt(
												new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((60
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier)
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
														* entity.getPersistentData().getDouble("USmashLS")));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										entityiterator.setDeltaMovement(
												new Vec3((entity.getPersistentData().getDouble("USmashXLook")) * 2.5, 0.25,
														(entity.getPersistentData().getDouble("USmashZLook")) * 2.5));
										entityiterator.hurtMarked = true;
									}
								}
							}
						}
					}
				});
				// Queued whether or not the strike goes ahead, so HyperArmor is cleared after
				// delay 35 even when a stun cancelled the strike.
				KimetsuCombatMod.queueServerWork(35, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				{
					// With too little breath, no cooldown, breath cost, animation or task happens;
					// only BreathRed and BreathRed2 are written.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 50;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
