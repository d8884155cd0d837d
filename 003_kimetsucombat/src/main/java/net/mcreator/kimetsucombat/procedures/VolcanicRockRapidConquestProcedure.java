/*
 * Runs the "volcanicrockrapidconquest" skill for an entity. It finds which of nine skill slots
 * holds the skill. If the entity is idle, unstunned and off cooldown and has at least 20 breath,
 * it pays the breath, starts that slot's cooldown, marks an ability active and plays the skill
 * animation. Two tasks then go through KimetsuCombatMod.queueServerWork: one with delay 40 clears
 * HyperArmor, and one with delay 50 performs the strike, lunging the user backward, hurting the
 * user and hitting two boxes ahead of them. Short of breath, it only sets BreathRed and
 * BreathRed2.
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
 * Holds only the static entry point; all state it reads or writes lives on the entities, in the
 * player variables attachment or in persistent data.
 */
public class VolcanicRockRapidConquestProcedure {
	/**
	 * World serves entity searches, damage type lookups and sounds, while x, y, z are used only as
	 * the sound position, so every sound plays at the spot passed in rather than where the user or
	 * a target stands at strike time. A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// skillcd and skillnum start at 0. If no slot holds this skill, the gate below still sees
		// a zero cooldown, and since skillnum 0 matches no cooldown branch, no slot cooldown is
		// written.
		String skillname = "";
		double skillcd = 0;
		double skillnum = 0;
		double cooldown = 0;
		skillname = "volcanicrockrapidconquest";
		// This value is written unchanged into the chosen slot's cooldown field; nothing in this
		// procedure counts it down.
		cooldown = 900;
		// Slots are checked from one to nine and the first whose name equals skillname wins, so if
		// the same skill sat in two slots only the lower one would be read here and given the
		// cooldown later.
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
		// The skill starts only when AbilityActive and Stunned are both exactly 0 and the chosen
		// slot's cooldown is exactly 0. Any other state returns silently, without touching
		// BreathRed, because the breath check sits inside this gate.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0 && skillcd == 0) {
			// Breath must be at least 20; exactly 20 passes and leaves the bar at 0 after the cost
			// below.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar >= 20) {
				// Writes the cooldown into the same slot field that was read above, chosen by
				// skillnum.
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
					// Example: BreathBar 50 becomes 30. HyperArmor "Attack" is cleared by the
					// delay-40 task below, while nothing in this procedure resets AbilityActive or
					// BreathRetainer.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 35;
					_vars.BreathRetainer = 200;
					_vars.BreathBar = (double) (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).BreathBar - 20;
					_vars.HyperArmor = "Attack";
					_vars.markSyncDirty();
				}
				// ThanatoEquipped is switched to true on a cast that finds it false, so the effect
				// command below runs only on such casts, until something else sets the flag back
				// to false.
				if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped) {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.ThanatoEquipped = true;
						_vars.markSyncDirty();
					}
					// Only users with Style "Stone" get the effect: race "Slayer" gets
					// passivestone and any other race gets passivestonehybrid. Commands run only
					// on the server, from a source at the user's position with permission level 4
					// and the user as the executing entity, so "@s" targets the user.
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Style.equals("Stone")) {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Slayer")) {
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"photon fx photon:kimetsucombat/passivestone entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
						} else {
							if (!entity.level().isClientSide() && entity.getServer() != null)
								entity.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
												entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(), entity.getDisplayName(),
												entity.level().getServer(), entity),
										"photon fx photon:kimetsucombat/passivestonehybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
						}
					}
				}
				// The same pattern is used for every animation here. On the client it writes the
				// animation id and two flags into the player's persistent data. On the server, the
				// else, which pairs only with the third check, sends a PlayPlayerAnimationMessage
				// to every player in the dimension.
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide())
						_player.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:volcanicrockrapidconquest");
					if (_player.level().isClientSide())
						_player.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
					if (_player.level().isClientSide())
						_player.getPersistentData().putBoolean("FirstPersonAnimation", true);
					else
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
								new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:volcanicrockrapidconquest", true, true));
				}
				// Stunned is checked again when this delayed task runs, so a user stunned during
				// the wind-up gets no strike, although the breath and cooldown are already spent.
				KimetsuCombatMod.queueServerWork(50, () -> {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
						if (!entity.level().isClientSide() && entity.getServer() != null)
							entity.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(),
													entity.level() instanceof ServerLevel _sl ? _sl : null, 4, entity.getName().getString(), entity.getDisplayName(),
													entity.level().getServer(), entity),
											"photon fx photon:kimetsucombat/volcanicrockrapidconquest entity @s 0 -0.5 0 0 180 0 1 1 1 0 true true xrot");
						// A server level broadcasts the sound to nearby players (null player
						// argument); a client level plays it only locally.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS,
										1, 1, false);
							}
						}
						// Takes a snapshot of the user's position and horizontal look components
						// at strike time. Every box center and knockback below reads these keys
						// rather than live values.
						entity.getPersistentData().putDouble("VolcRockX", entity.getX());
						entity.getPersistentData().putDouble("VolcRockY", entity.getY());
						entity.getPersistentData().putDouble("VolcRockZ", entity.getZ());
						entity.getPersistentData().putDouble("VolcRockXLook", entity.getLookAngle().x);
						entity.getPersistentData().putDouble("VolcRockZLook", entity.getLookAngle().z);
						entity.getPersistentData().putDouble("VolcRockLS", 1);
						// VolcRockLS is a damage factor: 1 normally, 1.75 when health is at or
						// below 30% of max. Example: 40 max health gives a threshold of 12, so 12
						// or less qualifies. A non-living user yields -1 on both sides, and -1 <=
						// -0.3 holds, so it always gets 1.75. The check comes before the
						// self-damage below, so that hit cannot raise the factor.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.3) {
							entity.getPersistentData().putDouble("VolcRockLS", 1.75);
						}
						// Sets the user's horizontal velocity to 1.5 times the look components,
						// pointing opposite to where they face, and keeps vertical speed. Setting
						// hurtMarked right after makes the server send the new velocity to the
						// client.
						entity.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("VolcRockXLook") * -1.5, entity.getDeltaMovement().y(),
								entity.getPersistentData().getDouble("VolcRockZLook") * -1.5));
						entity.hurtMarked = true;
						// The user takes 20 generic damage on every strike, with itself as the
						// source.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC), entity), (float) 20);
						{
							// The first box center is 7 blocks along the look plus 7 to one side.
							// With look (1, 0), facing +X, the center is X+7, Z-7, and the second
							// box below lands at X+7, Z+7. Both offsets scale with the horizontal
							// look length, so looking steeply up or down pulls the centers toward
							// the user.
							Vec3 _center = new Vec3(entity.getPersistentData().getDouble("VolcRockX") + entity.getPersistentData().getDouble("VolcRockXLook") * 7
									+ entity.getPersistentData().getDouble("VolcRockZLook") * 7, entity.getPersistentData().getDouble("VolcRockY"),
									entity.getPersistentData().getDouble("VolcRockZ") + entity.getPersistentData().getDouble("VolcRockZLook") * 7
											+ entity.getPersistentData().getDouble("VolcRockXLook") * -7);
							// Inflating by 3.5 each way gives a cube of side 7 around the center,
							// and every entity type is accepted. Sorting by squared distance makes
							// nearer entities get processed first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Skips the user and any entity with iFrames of 1 or more or with
								// FullRagdoll set. Each is checked both in the player variables
								// attachment and in persistent data, so players and mobs are
								// covered either way.
								if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
										&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									// Clearing the vanilla hurt cooldown lets the hurt call below
									// land even on an entity damaged moments ago.
									entityiterator.invulnerableTime = 0;
									// Players get their state in the attachment and receive the
									// animations. Other living entities get the same values as
									// persistent data keys. An entity that is neither passes the
									// filter but is left untouched.
									if (entityiterator instanceof Player) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
										// Repeats the Player test only to bind _player for the
										// animation calls.
										if (entityiterator instanceof Player _player) {
											if (_player.level().isClientSide())
												_player.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("FirstPersonAnimation", true);
											else
												PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
														new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:unblock", true, true));
										}
										{
											// Block flags are cleared first, then Stunned and
											// Ragdoll are both set to 60 before the damage is
											// dealt.
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator
													.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Stunned = 60;
											_vars.Ragdoll = 60;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player _player) {
											if (_player.level().isClientSide())
												_player.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("FirstPersonAnimation", true);
											else
												PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
														new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
										}
										// Damage is 120 × SkillMultiplier × DamageMultipliers ×
										// VolcRockLS, all read from the user. Example: both
										// multipliers at 1 and a user at low health give 120 ×
										// 1.75 = 210.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (Entity) entity),
												(float) (120 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
														* entity.getPersistentData().getDouble("VolcRockLS")));
										// The hit sound plays at volume 0.4 at the cast position,
										// once for each entity hit.
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
														1);
											} else {
												_level.playLocalSound(x, y, z,
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
														SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										// Replaces the target's velocity with 3.5 times the user's
										// horizontal look plus 0.5 upward. Targets fly the way the
										// user faced while the user slides back.
										entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("VolcRockXLook") * 3.5, 0.5,
												entity.getPersistentData().getDouble("VolcRockZLook") * 3.5));
										entityiterator.hurtMarked = true;
									} else if (entityiterator instanceof LivingEntity) {
										entityiterator.getPersistentData().putBoolean("Blocking", false);
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
										entityiterator.getPersistentData().putDouble("Stunned", 60);
										entityiterator.getPersistentData().putDouble("Ragdoll", 60);
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (Entity) entity),
												(float) (120 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
														* entity.getPersistentData().getDouble("VolcRockLS")));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
														1);
											} else {
												_level.playLocalSound(x, y, z,
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
														SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("VolcRockXLook") * 3.5, 0.5,
												entity.getPersistentData().getDouble("VolcRockZLook") * 3.5));
										entityiterator.hurtMarked = true;
									}
								}
							}
						}
						{
							// The second box uses the same forward offset with the side term
							// flipped. The two centers sit 14 times the horizontal look length
							// apart, so the axis-aligned boxes overlap only when both horizontal
							// look components are smaller than 0.5 in size. An entity in the
							// overlap is processed by both loops, and the reset hurt cooldown lets
							// both hits land.
							Vec3 _center = new Vec3(entity.getPersistentData().getDouble("VolcRockX") + entity.getPersistentData().getDouble("VolcRockXLook") * 7
									+ entity.getPersistentData().getDouble("VolcRockZLook") * -7, entity.getPersistentData().getDouble("VolcRockY"),
									entity.getPersistentData().getDouble("VolcRockZ") + entity.getPersistentData().getDouble("VolcRockZLook") * 7
											+ entity.getPersistentData().getDouble("VolcRockXLook") * 7);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7 / 2d), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							// Same filter and hit sequence as the first box, including separate
							// player and living non-player branches.
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator) && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
										&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)
										&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll
										&& !entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
									entityiterator.invulnerableTime = 0;
									if (entityiterator instanceof Player) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player _player) {
											if (_player.level().isClientSide())
												_player.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("FirstPersonAnimation", true);
											else
												PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
														new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:unblock", true, true));
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entityiterator
													.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Stunned = 60;
											_vars.Ragdoll = 60;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player _player) {
											if (_player.level().isClientSide())
												_player.getPersistentData().putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("OverrideCurrentAnimation", true);
											if (_player.level().isClientSide())
												_player.getPersistentData().putBoolean("FirstPersonAnimation", true);
											else
												PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
														new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
										}
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (Entity) entity),
												(float) (120 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
														* entity.getPersistentData().getDouble("VolcRockLS")));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
														1);
											} else {
												_level.playLocalSound(x, y, z,
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
														SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("VolcRockXLook") * 3.5, 0.5,
												entity.getPersistentData().getDouble("VolcRockZLook") * 3.5));
										entityiterator.hurtMarked = true;
									} else if (entityiterator instanceof LivingEntity) {
										entityiterator.getPersistentData().putBoolean("Blocking", false);
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
										entityiterator.getPersistentData().putDouble("Stunned", 60);
										entityiterator.getPersistentData().putDouble("Ragdoll", 60);
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), (Entity) entity),
												(float) (120 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SkillMultiplier
														* (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers
														* entity.getPersistentData().getDouble("VolcRockLS")));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z),
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f,
														1);
											} else {
												_level.playLocalSound(x, y, z,
														(SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")),
														SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										entityiterator.setDeltaMovement(new Vec3(entity.getPersistentData().getDouble("VolcRockXLook") * 3.5, 0.5,
												entity.getPersistentData().getDouble("VolcRockZLook") * 3.5));
										entityiterator.hurtMarked = true;
									}
								}
							}
						}
					}
				});
				// Clears HyperArmor after a delay of 40, which is shorter than the strike's 50, so
				// the armor set at cast ends before the strike task is due.
				KimetsuCombatMod.queueServerWork(40, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.HyperArmor = "";
						_vars.markSyncDirty();
					}
				});
			} else {
				{
					// With less than 20 breath it sets BreathRed to 20 and BreathRed2 to 15; no
					// breath is spent, no cooldown starts and no animation plays.
					KimetsuCombatModVariables.PlayerVariables _vars = (KimetsuCombatModVariables.PlayerVariables) entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BreathRed = 20;
					_vars.BreathRed2 = 15;
					_vars.markSyncDirty();
				}
			}
		}
	}
}
