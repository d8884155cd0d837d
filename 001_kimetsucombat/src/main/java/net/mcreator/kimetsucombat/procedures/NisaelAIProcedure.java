/*
 * Runs one decision pass for the boss's combat behaviour and keeps all of its state in the
 * entity's persistent data. Keys such as AbilityActive, Stunned, Ragdoll, SwingCounter and the
 * Skill1CD to Skill5CD counters gate which branch may fire, and the cooldowns drop by one on each
 * call. Most effects are deferred through KimetsuCombatMod.queueServerWork with tick delays, and
 * the deferred tasks often re-check a flag before acting so a later state change can cancel them.
 * Skills 1 and 2 are two-stage: a scan sets a Skill1GO or Skill2GO flag, and a later call consumes
 * the flag and schedules the strike. Targets keep their state in two places: players in the synced
 * PLAYER_VARIABLES attachment, other living entities in persistent NBT.
 */
package net.mcreator.kimetsucombat.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

public class NisaelAIProcedure {
	/**
	 * The world and the x, y, z coordinates are the centre for most proximity scans and the
	 * position where most sounds play; entity is the boss whose data is read and written. These
	 * coordinates are captured once, so deferred tasks that play sounds at x, y, z use the
	 * call-time position, not where the boss has moved to.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skillname = "";
		// Shared by the grip branch and the three skill scans: whichever sets it first stops the
		// later scans in the same call. Each skill scan also sets it on the first player found
		// even when that skill then declines to fire, so at most one ranged skill is tried per
		// call.
		boolean firstdetect = false;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		boolean gripDetect = false;
		// Set when any non-idle combatant within 3 blocks is holding a grip; it suppresses the
		// 25-block scan and the whole main behaviour block below.
		boolean otherGripDetect = false;
		boolean otherEnemiesFound = false;
		boolean ragdollFound = false;
		boolean target = false;
		double random = 0;
		double demonRandom = 0;
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		double wait = 0;
		double nisRep = 0;
		// StunlockHater counts consecutive calls in which the boss is both enraged and stunned;
		// any call where either is false resets it to zero. Example: after 100 such calls in a row
		// the breakout below fires and the counter returns to zero.
		if (entity.getPersistentData().getBoolean("RageMode") && entity.getPersistentData().getDouble("Stunned") >= 1) {
			entity.getPersistentData().putDouble("StunlockHater", (entity.getPersistentData().getDouble("StunlockHater") + 1));
		} else {
			entity.getPersistentData().putDouble("StunlockHater", 0);
		}
		// Breaks out of a long stunlock while enraged with a knockback burst
		if (entity.getPersistentData().getDouble("StunlockHater") >= 100) {
			// Raising iFrames, AbilityActive to 15 and SwingCounter to 5 makes the skill gates
			// below, which require those values to be under 1, skip this boss while the burst
			// plays out.
			entity.getPersistentData().putDouble("iFrames", 15);
			entity.getPersistentData().putDouble("StunlockHater", 0);
			entity.getPersistentData().putDouble("AbilityActive", 15);
			entity.getPersistentData().putDouble("SwingCounter", 5);
			// The burst only proceeds if AbilityActive is still at least 1 one tick later, so
			// anything that zeroes AbilityActive in between cancels it.
			KimetsuCombatMod.queueServerWork(1, () -> {
				if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
					// ANIM is written as 1000 first and then the real pose. Synced entity data is
					// only marked dirty when the value changes, so the intermediate write means
					// setting the same pose again still counts as a change. The same two-write
					// pattern recurs throughout this file.
					if (entity instanceof NisaelEntity _ent11)
						_ent11.getEntityData().set(NisaelEntity.ANIM, 1000);
					if (entity instanceof NisaelEntity _ent)
						_ent.getEntityData().set(NisaelEntity.ANIM, 3);
					KimetsuCombatMod.queueServerWork(9, () -> {
						// Nine ticks after the pose, the boss gets a small forward push of 0.15
						// times its horizontal look direction while its vertical velocity is kept.
						entity.setDeltaMovement(new Vec3((entity.getLookAngle().x * 0.15), entity.getDeltaMovement().y(), (entity.getLookAngle().z * 0.15)));
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								// Runs a particle command as the boss at permission level 4,
								// anchored to the boss with the given offset and scale; it only
								// runs on the server side when a server instance exists.
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
												_ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/nisael3 entity @s 0 -1.25 0 0 0 0 1.25 1.25 1.25 0 true true xrot");
							}
						}
						// Server side plays the sound to everyone nearby; the client branch plays
						// it locally only.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, (float) 2, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:genericboom")), SoundSource.PLAYERS, (float) 2, 1, false);
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demonscream")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demonscream")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						// The hit is one tick after the push, so the hitbox centre uses the boss's
						// position after it has moved.
						KimetsuCombatMod.queueServerWork(1, () -> {
							{
								// The hit centre is 1.25 blocks ahead of the boss along its
								// horizontal look, at its feet height; inflate(3) makes a 6 by 6
								// by 6 box around that point.
								final Vec3 _center = new Vec3((entity.getX() + (entity.getLookAngle().x * 1.25)), entity.getY(), (entity.getZ() + (entity.getLookAngle().z * 1.25)));
								// Only living entities are gathered, nearest to the hit centre
								// first.
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> e instanceof LivingEntity)
										.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									// The boss itself, fully ragdolled targets and targets with
									// iFrames at 1 or above are skipped. Both the attachment and
									// the NBT copy are checked, because players carry these values
									// in the attachment and other mobs in NBT.
									if (!(entity == entityiterator) && !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) {
										if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)) {
											if (!entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													// The boss turns to face each target in turn, so
													// after the loop it is facing the farthest target
													// hit, which then sets the knockback direction for
													// later targets in the same loop.
													entity.lookAt(EntityAnchorArgument.Anchor.EYES,
															new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
													// The burst breaks guards: a blocking target has
													// Blocking, BlockDebounce and PerfectBlocking
													// cleared in both stores before the damage is
													// applied.
													if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
															|| entityiterator.getPersistentData().getBoolean("Blocking")) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.BlockDebounce = false;
															_vars.Blocking = false;
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
													}
													// Zeroing invulnerableTime lets this hit land even
													// if the target was damaged moments ago.
													entityiterator.invulnerableTime = 0;
													// Players get 40 ticks of Stunned and Ragdoll in the
													// synced attachment plus a ragdoll animation. On the
													// client side the animation is written straight into
													// persistent data; on the server side a packet goes
													// to every player in the dimension.
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 40;
															_vars.Ragdoll = 40;
															_vars.markSyncDirty();
														}
														if (entityiterator instanceof Player) {
															if (entityiterator.level().isClientSide()) {
																CompoundTag data = entityiterator.getPersistentData();
																data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
																data.putBoolean("OverrideCurrentAnimation", true);
																data.putBoolean("FirstPersonAnimation", true);
															} else {
																PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																		new PlayPlayerAnimationMessage((int) entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 40);
														entityiterator.getPersistentData().putDouble("Ragdoll", 40);
													}
													// Damage is ThanatoDamage times DamageMultipliers
													// times 2.5. Example: ThanatoDamage 8 and multiplier
													// 1.5 give 8 × 1.5 × 2.5 = 30. If ThanatoDamage was
													// never stored, getDouble yields 0 and the hit deals
													// no damage.
													entityiterator.hurt(
															new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity), (float) (((entity.getPersistentData().getDouble("ThanatoDamage")
																	* entity.getPersistentData().getDouble("DamageMultipliers")) * 2.5)));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
																	(float) 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 1, 1, false);
														}
													}
													// Knockback is 2.5 times the boss's horizontal look
													// direction with vertical speed set to 0, so targets
													// are thrown flat away from the boss.
													entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 2.5), 0, (entity.getLookAngle().z * 2.5)));
												}
											}
										}
									}
								}
							}
							// SwingCounter goes to 10 five ticks after the hit and back to 0
							// fifteen ticks later, so the skill branches stay gated for about 20
							// ticks after the burst. From the trigger, the timeline is: pose at
							// tick 1, push and effects at tick 10, hit at tick 11, SwingCounter
							// set at tick 16 and cleared at tick 31.
							KimetsuCombatMod.queueServerWork(5, () -> {
								entity.getPersistentData().putDouble("SwingCounter", 10);
								KimetsuCombatMod.queueServerWork(15, () -> {
									entity.getPersistentData().putDouble("SwingCounter", 0);
								});
							});
						});
					});
				}
			});
		}
		{
			// Scans 3 blocks around the call position for players or entities tagged slayers or
			// demons, excluding idlenpcs, to find one that is currently gripping something.
			final Vec3 _center = new Vec3(x, y, z);
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				if ((entityiterator instanceof Player || (entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))
						|| (entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))
						&& !(otherGripDetect) && !(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
					// The empty then-branch means "not gripping": a player's Gripping is read from
					// the attachment and a non-player's from NBT. A non-empty value on a living
					// combatant sends it to the else branch, where only a living one sets
					// otherGripDetect.
					if ((!(entityiterator instanceof Player) || entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping.equals(""))
							&& !(entityiterator instanceof LivingEntity && !(entityiterator instanceof Player) && !(entityiterator.getPersistentData().getString("Gripping").equals("")))) {
					} else {
						if (entityiterator.isAlive())
							otherGripDetect = true;
					}
				}
			}
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The 25-block scan runs nearest first. otherEnemiesFound latches true at the first
			// non-idle combatant that is not fully ragdolled, and from then on no ragdolled body
			// is pursued.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				if ((entityiterator instanceof Player || (entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))
						|| (entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))
						&& !(otherGripDetect)) {
					if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
						if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
								|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
						} else {
							otherEnemiesFound = true;
						}
					}
					// Only a fully ragdolled combatant found before any standing one sets the
					// boss's path toward it, and only the first such body is used. Example:
					// ragdolled player at 5 blocks and standing player at 10 makes the boss walk
					// to the ragdolled one; the reverse order makes it walk to neither.
					if (otherEnemiesFound == false && !(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
						if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
								|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
							if (ragdollFound == false) {
								ragdollFound = true;
								if (entity instanceof Mob _entity)
									_entity.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1);
							}
						}
					}
				}
			}
		}
		if (!(otherGripDetect)) {
			// Setting hurtMarked makes the server send the boss's current velocity to clients, so
			// the pushes and hovers below show at once.
			entity.hurtMarked = true;
			// Each cooldown drops by one per call and only while it is at least 1, so it never
			// goes negative. Skill4CD and Skill5CD are counted down here but not set anywhere in
			// this method.
			if (entity.getPersistentData().getDouble("Skill1CD") >= 1) {
				entity.getPersistentData().putDouble("Skill1CD", (entity.getPersistentData().getDouble("Skill1CD") - 1));
			}
			if (entity.getPersistentData().getDouble("Skill2CD") >= 1) {
				entity.getPersistentData().putDouble("Skill2CD", (entity.getPersistentData().getDouble("Skill2CD") - 1));
			}
			if (entity.getPersistentData().getDouble("Skill3CD") >= 1) {
				entity.getPersistentData().putDouble("Skill3CD", (entity.getPersistentData().getDouble("Skill3CD") - 1));
			}
			if (entity.getPersistentData().getDouble("Skill4CD") >= 1) {
				entity.getPersistentData().putDouble("Skill4CD", (entity.getPersistentData().getDouble("Skill4CD") - 1));
			}
			if (entity.getPersistentData().getDouble("Skill5CD") >= 1) {
				entity.getPersistentData().putDouble("Skill5CD", (entity.getPersistentData().getDouble("Skill5CD") - 1));
			}
			// On defeat, rewards nearby entities by their damage share, teleports them away and finishes the boss off
			if (entity.getPersistentData().getBoolean("FullRagdoll") && entity.getPersistentData().getString("Gripping").equals("")) {
				entity.getPersistentData().putString("Gripping", "Nil");
				KimetsuCombatMod.queueServerWork(1, () -> {
					// One tick later the sequence only continues if Gripping still holds "Nil";
					// anything that overwrites it in between cancels the rewards.
					if (entity.getPersistentData().getString("Gripping").equals("Nil")) {
						{
							final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// Every entity within 40 blocks of the boss is processed, not only
							// players; reading and writing PLAYER_VARIABLES on each assumes the
							// attachment is available on any entity type.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(40), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// Recorded damage is capped at 1.3 times the boss's max health.
								// Example: max health 1000 caps NisaelDmg at 1300, which the
								// message below shows as 130%.
								if (entityiterator.getPersistentData().getDouble("NisaelDmg") >= (entity instanceof LivingEntity _livEnt2 ? _livEnt2.getMaxHealth() : -1)
										+ ((entity instanceof LivingEntity _livEnt3 ? _livEnt3.getMaxHealth() : -1) * 0.3)) {
									entityiterator.getPersistentData().putDouble("NisaelDmg", ((entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMaxHealth() : -1) + ((entity instanceof LivingEntity _livEnt5 ? _livEnt5.getMaxHealth() : -1) * 0.3)));
								}
								// The message shows raw damage with at most one decimal and the
								// share of max health as a percentage with at most two decimals.
								// Example: 312.25 damage against 1000 max health shows about 312.2
								// damage and 31.23%.
								if (entityiterator instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u00a7lDefeated \u00a74[Nisael Boss]\u00a7f! You dealt: \u00a7l"
											+ (new DecimalFormat("##.#").format(entityiterator.getPersistentData().getDouble("NisaelDmg")))
											+ "\u00a7f damage to the boss or \u00a7l"
											+ (new DecimalFormat("##.##").format((entityiterator.getPersistentData().getDouble("NisaelDmg")
													/ (entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMaxHealth() : -1)) * 100))
											+ "%!\u00a7f (25% or more required for drops)"), false);
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									// NisaelStart is cleared for every entity in range, whether or
									// not it dealt damage.
									_vars.NisaelStart = false;
									_vars.markSyncDirty();
								}
								// A share of 0.25 or more of max health earns the drop roll.
								// DropRNG stores a Math.random() value, and 0.5 or less grants one
								// demon core, so the chance is about one in two.
								if (entityiterator.getPersistentData().getDouble("NisaelDmg")
										/ (entity instanceof LivingEntity _livEnt4 ? _livEnt4.getMaxHealth() : -1) >= 0.25) {
									entityiterator.getPersistentData().putDouble("DropRNG", Math.random());
									if (entityiterator.getPersistentData().getDouble("DropRNG") <= 0.5) {
										if (entityiterator instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal("\u00a7l\u00a74[+1 Demon Core! {50% Chance}]"), false);
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.demonCores = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).demonCores + 1;
											_vars.markSyncDirty();
										}
									}
									// Completing the quest clears HoratioQuest, sets
									// HoratioQuestCD to 72000 and grants experience and yen.
									// Mth.nextInt includes both bounds, so the ranges are 25000 to
									// 27500 and 10000 to 12500.
									if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).HoratioQuest == true) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.HoratioQuest = false;
											_vars.HoratioQuestCD = 72000;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player _player && !_player.level().isClientSide())
											_player.displayClientMessage(Component.literal("\u00a74[Horatio's Quest Completed!]"), false);
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Experience = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
													+ Mth.nextInt(RandomSource.create(), 25000, 27500);
											_vars.Yen = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
													+ Mth.nextInt(RandomSource.create(), 10000, 12500);
											_vars.markSyncDirty();
										}
									}
								}
								// The damage tally is zeroed so the next fight starts from
								// nothing. The base reward of 5000 to 6000 experience and 4000 to
								// 6000 yen is then granted to every entity in range, even those
								// below the 25% share.
								entityiterator.getPersistentData().putDouble("NisaelDmg", 0);
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.Experience = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Experience
											+ Mth.nextInt(RandomSource.create(), 5000, 6000);
									_vars.Yen = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Yen
											+ Mth.nextInt(RandomSource.create(), 4000, 6000);
									_vars.markSyncDirty();
								}
								{
									Entity _ent = entityiterator;
									// Each entity in range is moved to a fixed position in its
									// current dimension. A server player also gets a
									// connection-level teleport so the client snaps there with its
									// rotation kept.
									_ent.teleportTo(3881, 66, -3389);
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport(3881, 66, -3389, _ent.getYRot(), _ent.getXRot());
								}
							}
							// Sixty ticks after the rewards, the boss's FullRagdoll is cleared and
							// it takes 1000 generic damage on four consecutive ticks.
							// invulnerableTime is zeroed before each hit so none of them is
							// absorbed by the hurt cooldown.
							KimetsuCombatMod.queueServerWork(60, () -> {
								entity.getPersistentData().putBoolean("FullRagdoll", false);
								entity.invulnerableTime = 0;
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
								KimetsuCombatMod.queueServerWork(1, () -> {
									entity.invulnerableTime = 0;
									entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
									KimetsuCombatMod.queueServerWork(1, () -> {
										entity.invulnerableTime = 0;
										entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
										KimetsuCombatMod.queueServerWork(1, () -> {
											entity.invulnerableTime = 0;
											entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
										});
									});
								});
							});
						}
					}
				});
			}
			// Grips a nearby fully ragdolled target and executes it after 15 ticks
			if (entity.getPersistentData().getDouble("Stunned") == 0 && entity.getPersistentData().getDouble("AbilityActive") == 0) {
				if (entity.getPersistentData().getString("Gripping").equals("")) {
					{
						final Vec3 _center = new Vec3(x, y, z);
						// Searches 2.5 blocks around the call position, nearest first. The grip
						// target is a player that is fully ragdolled in the attachment and neither
						// gripping nor carrying, or a non-player living entity with the same state
						// in NBT; gripDetect stops the search after the first match.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if ((entityiterator instanceof Player || (entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers")))
									|| (entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:demons"))))
									&& !(gripDetect)) {
								if (!(entityiterator.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
									if ((entityiterator instanceof Player && entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping.equals("")
											&& entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Carrying.equals("")
											&& entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll)
											|| (entityiterator instanceof LivingEntity && !(entityiterator instanceof Player) && entityiterator.getPersistentData().getBoolean("FullRagdoll")
													&& entityiterator.getPersistentData().getString("Gripping").equals("") && entityiterator.getPersistentData().getString("Carrying").equals(""))) {
										if (entityiterator.isAlive()) {
											// firstdetect is also set here, so a grip on this call
											// keeps all three ranged skill scans from firing.
											firstdetect = true;
											gripDetect = true;
											if (entity instanceof NisaelEntity _ent152)
												_ent152.getEntityData().set(NisaelEntity.ANIM, 1000);
											if (entity instanceof NisaelEntity _ent152)
												_ent152.getEntityData().set(NisaelEntity.ANIM, 7);
											if (entityiterator instanceof Player) {
												// The grip is recorded both ways: the boss's
												// Gripping holds the target UUID and the target's
												// Gripping holds the boss UUID. For a player, the
												// target side is the synced attachment.
												entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
												{
													KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
													_vars.Gripping = entity.getStringUUID();
													_vars.markSyncDirty();
												}
												if (entityiterator instanceof Player) {
													if (entityiterator.level().isClientSide()) {
														CompoundTag data = entityiterator.getPersistentData();
														data.putString("PlayerCurrentAnimation", "kimetsu_combat:gripped");
														data.putBoolean("OverrideCurrentAnimation", true);
														data.putBoolean("FirstPersonAnimation", true);
													} else {
														PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																new PlayPlayerAnimationMessage((int) entityiterator.getId(), "kimetsu_combat:gripped", true, true));
													}
												}
												// After 15 ticks the execution only happens if both
												// links still point at each other, so the grip is
												// cancelled when either side's Gripping is changed
												// in the meantime.
												KimetsuCombatMod.queueServerWork(15, () -> {
													if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping.equals(entity.getStringUUID())
															&& entity.getPersistentData().getString("Gripping").equals(entityiterator.getStringUUID())) {
														entity.getPersistentData().putString("Gripping", (""));
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// The player is taken out of full ragdoll and marked
															// Killed before the damage, then takes 1000 generic
															// damage twice, one tick apart, with
															// invulnerableTime zeroed each time.
															_vars.FullRagdoll = false;
															_vars.Killed = true;
															_vars.markSyncDirty();
														}
														entityiterator.invulnerableTime = 0;
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS,
																		(float) 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")),
																		SoundSource.PLAYERS, (float) 1, 1, false);
															}
														}
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
														KimetsuCombatMod.queueServerWork(1, () -> {
															entityiterator.invulnerableTime = 0;
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
														});
													}
												});
											} else {
												// For a non-player target, both grip links live in
												// NBT and are checked the same way after 15 ticks.
												entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
												entityiterator.getPersistentData().putString("Gripping", (entity.getStringUUID()));
												KimetsuCombatMod.queueServerWork(15, () -> {
													if (entityiterator.getPersistentData().getString("Gripping").equals(entity.getStringUUID())
															&& entity.getPersistentData().getString("Gripping").equals(entityiterator.getStringUUID())) {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")), SoundSource.PLAYERS,
																		(float) 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bloodsplash")),
																		SoundSource.PLAYERS, (float) 1, 1, false);
															}
														}
														// Only the boss's Gripping is cleared on execution;
														// the target loses FullRagdoll and then takes the
														// same two 1000-damage hits one tick apart.
														entity.getPersistentData().putString("Gripping", (""));
														entityiterator.invulnerableTime = 0;
														entityiterator.getPersistentData().putBoolean("FullRagdoll", false);
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
														KimetsuCombatMod.queueServerWork(1, () -> {
															entityiterator.invulnerableTime = 0;
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 1000);
														});
													}
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// While Ragdoll is at least 1 and the boss carries nothing, pose 5 is shown.
			if (entity.getPersistentData().getDouble("Ragdoll") >= 1) {
				if (entity.getPersistentData().getString("Carrying").equals("")) {
					if (entity instanceof NisaelEntity _ent189)
						_ent189.getEntityData().set(NisaelEntity.ANIM, 1000);
					if (entity instanceof NisaelEntity _ent189)
						_ent189.getEntityData().set(NisaelEntity.ANIM, 5);
				}
			}
			// While carrying, ANIM is written four times in one call, so the value that stays is
			// the last one, 13.
			if (!entity.getPersistentData().getString("Carrying").equals("")) {
				if (entity instanceof NisaelEntity _ent191)
					_ent191.getEntityData().set(NisaelEntity.ANIM, 1000);
				if (entity instanceof NisaelEntity _ent191)
					_ent191.getEntityData().set(NisaelEntity.ANIM, -6);
				if (entity instanceof NisaelEntity _ent192)
					_ent192.getEntityData().set(NisaelEntity.ANIM, 1000);
				if (entity instanceof NisaelEntity _ent192)
					_ent192.getEntityData().set(NisaelEntity.ANIM, 13);
			}
			// Skill 3 needs Ragdoll, Stunned, AbilityActive, SwingCounter and Skill3CD all under
			// 1, then looks for the nearest player within 48 blocks.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)) {
				if (!(entity.getPersistentData().getDouble("Stunned") >= 1)) {
					if (!(entity.getPersistentData().getDouble("AbilityActive") >= 1)) {
						if (!(entity.getPersistentData().getDouble("SwingCounter") >= 1)) {
							if (!(entity.getPersistentData().getDouble("Skill3CD") >= 1)) {
								{
									final Vec3 _center = new Vec3(x, y, z);
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(48), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										if (entityiterator instanceof Player && firstdetect == false) {
											firstdetect = true;
											// The range test compares the sums of each entity's x,
											// y and z, not their distance, and fires when the sums
											// differ by 2 or more. Example: boss at (0, 64, 0) and
											// player at (3, 64, -3) both sum to 64, so the skill
											// does not fire although they are over 4 blocks apart.
											// The same test is used by skills 2 and 1.
											if (Math.abs(((entity.getX() + entity.getY()) + entity.getZ()) - ((entityiterator.getX() + entityiterator.getY()) + entityiterator.getZ())) >= 2) {
												// AbilityActive 20 blocks other skills. The cast
												// itself waits one tick and proceeds only if
												// AbilityActive was not cleared in between.
												entity.getPersistentData().putDouble("AbilityActive", 20);
												KimetsuCombatMod.queueServerWork(1, () -> {
													if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
														if (entity instanceof NisaelEntity _ent207)
															_ent207.getEntityData().set(NisaelEntity.ANIM, 1000);
														if (entity instanceof NisaelEntity _ent207)
															_ent207.getEntityData().set(NisaelEntity.ANIM, 11);
														// Rage mode halves the cooldown, 600 instead of
														// 1200.
														if (entity.getPersistentData().getBoolean("RageMode"))
															entity.getPersistentData().putDouble("Skill3CD", 600);
														else
															entity.getPersistentData().putDouble("Skill3CD", 1200);
														entity.getPersistentData().putDouble("iFrames", 20);
														{
															Entity _ent = entity;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(
																		new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																				_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
																				_ent.level().getServer(), _ent),
																		"photon fx photon:kimetsucombat/compassneedle entity @s 0 -1.5 0 0 0 0 2 2 2 0 true true xrot");
															}
														}
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")),
																		SoundSource.PLAYERS, (float) 2, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS,
																		(float) 2, 1, false);
															}
														}
														// For 20 ticks the boss hangs in place with gravity
														// off and zero velocity, and iFrames is set to 20
														// over the same span.
														entity.setNoGravity(true);
														entity.setDeltaMovement(new Vec3(0, 0, 0));
														entity.hurtMarked = true;
														KimetsuCombatMod.queueServerWork(20, () -> {
															{
																Entity _ent = entity;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(
																			new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																					_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																					_ent.getDisplayName(), _ent.level().getServer(), _ent),
																			"photon fx photon:kimetsucombat/passivecompassneedle entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
																}
															}
															// When gravity returns, DamageMultipliers rises by
															// 0.25 for 900 ticks and is then lowered by the same
															// amount. If calls come once per tick, the 600 rage
															// cooldown ends before the buff does, so two buffs
															// can overlap for a temporary +0.5.
															entity.setNoGravity(false);
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z),
																			BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")), SoundSource.PLAYERS,
																			(float) 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")),
																			SoundSource.PLAYERS, (float) 1, 1, false);
																}
															}
															entity.getPersistentData().putDouble("DamageMultipliers", (entity.getPersistentData().getDouble("DamageMultipliers") + 0.25));
															KimetsuCombatMod.queueServerWork(900, () -> {
																entity.getPersistentData().putDouble("DamageMultipliers", (entity.getPersistentData().getDouble("DamageMultipliers") - 0.25));
															});
														});
													}
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Skill 2 uses the same gates with Skill2CD and a 32-block player search, and only
			// runs if no grip or skill 3 scan has already set firstdetect.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)) {
				if (!(entity.getPersistentData().getDouble("Stunned") >= 1)) {
					if (!(entity.getPersistentData().getDouble("AbilityActive") >= 1)) {
						if (!(entity.getPersistentData().getDouble("SwingCounter") >= 1)) {
							if (!(entity.getPersistentData().getDouble("Skill2CD") >= 1)) {
								{
									final Vec3 _center = new Vec3(x, y, z);
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(32), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										if (entityiterator instanceof Player && firstdetect == false) {
											firstdetect = true;
											if (Math.abs(((entity.getX() + entity.getY()) + entity.getZ()) - ((entityiterator.getX() + entityiterator.getY()) + entityiterator.getZ())) >= 2) {
												// AbilityActive 25 holds off other skills. The boss
												// faces the player now and again one tick later.
												entity.getPersistentData().putDouble("AbilityActive", 25);
												entity.lookAt(EntityAnchorArgument.Anchor.EYES,
														new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
												KimetsuCombatMod.queueServerWork(1, () -> {
													if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
														// The target is tagged with the boss UUID joined to
														// its own UUID, so the strike below only finds this
														// target for this boss. Rage sets a 75 cooldown,
														// otherwise 300, and Skill2GO hands the strike to a
														// later call.
														entityiterator.getPersistentData().putString("ShockingTarget", (entity.getStringUUID() + entityiterator.getStringUUID()));
														entity.lookAt(EntityAnchorArgument.Anchor.EYES,
																new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
														if (entity.getPersistentData().getBoolean("RageMode"))
															entity.getPersistentData().putDouble("Skill2CD", 75);
														else
															entity.getPersistentData().putDouble("Skill2CD", 300);
														entity.getPersistentData().putBoolean("Skill2GO", true);
													}
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Skill2GO is consumed on the next call that sees it. The follow-up task runs one tick
			// later and only if the flag has not been set again, which keeps two strikes from
			// stacking.
			if (entity.getPersistentData().getBoolean("Skill2GO")) {
				entity.getPersistentData().putBoolean("Skill2GO", false);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (!entity.getPersistentData().getBoolean("Skill2GO")) {
						if (entity instanceof NisaelEntity _ent263)
							_ent263.getEntityData().set(NisaelEntity.ANIM, 1000);
						if (entity instanceof NisaelEntity _ent263)
							_ent263.getEntityData().set(NisaelEntity.ANIM, 9);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
						// The strike lands 20 ticks after the wind-up and only if Stunned is
						// exactly 0 at that moment, so stunning the boss during the wind-up
						// cancels it.
						KimetsuCombatMod.queueServerWork(20, () -> {
							if (entity.getPersistentData().getDouble("Stunned") == 0) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")), SoundSource.PLAYERS,
												(float) 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")), SoundSource.PLAYERS, (float) 1, 1,
												false);
									}
								}
								{
									// Searches 45 blocks around the boss's current position for
									// the entity carrying this boss's ShockingTarget tag. A target
									// with iFrames at that moment is skipped and keeps its tag.
									final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(45), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										if (entityiterator.getPersistentData().getString("ShockingTarget").equals(entity.getStringUUID() + entityiterator.getStringUUID())) {
											if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1)
													&& !(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												{
													Entity _ent = entity;
													// The boss is placed at the target's position minus
													// one unit of its own horizontal look direction, so
													// it lands just short of the target along its
													// facing, at the target's height.
													_ent.teleportTo((entityiterator.getX() - entity.getLookAngle().x), entityiterator.getY(), (entityiterator.getZ() - entity.getLookAngle().z));
													if (_ent instanceof ServerPlayer _serverPlayer)
														_serverPlayer.connection.teleport((entityiterator.getX() - entity.getLookAngle().x), entityiterator.getY(),
																(entityiterator.getZ() - entity.getLookAngle().z), _ent.getYRot(), _ent.getXRot());
												}
												{
													Entity _ent = entity;
													if (!_ent.level().isClientSide() && _ent.getServer() != null) {
														_ent.getServer().getCommands().performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
																		_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(),
																		_ent.getDisplayName(), _ent.level().getServer(), _ent),
																"photon fx photon:kimetsucombat/annihilationtype entity @s 0 -.5 0 0 180 0 1 1 1 0 true true xrot");
													}
												}
												// The tag is cleared before the hit so one wind-up
												// strikes at most once.
												entityiterator.getPersistentData().putString("ShockingTarget", (""));
												entityiterator.invulnerableTime = 0;
												if (world instanceof Level _level) {
													if (!_level.isClientSide()) {
														_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()),
																BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, (float) 1, 1);
													} else {
														_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")),
																SoundSource.PLAYERS, (float) 1, 1, false);
													}
												}
												// A player that is not Blocking or PerfectBlocking
												// in the attachment gets Stunned 30, 20 times
												// DamageMultipliers damage and its velocity zeroed.
												// A blocking player only gets a block sound and
												// effect and takes no damage.
												if (entityiterator instanceof Player) {
													if (!entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
															&& !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 30;
															_vars.markSyncDirty();
														}
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																				entity),
																		(float) (20 * entity.getPersistentData().getDouble("DamageMultipliers")));
														entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
																		SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
																		SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
																		1);
															} else {
																_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
																		1, false);
															}
														}
														{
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
												} else if (entityiterator instanceof LivingEntity) {
													// Non-player living targets use the same rules with
													// Blocking, PerfectBlocking and Stunned read and
													// written in NBT.
													if (!entityiterator.getPersistentData().getBoolean("Blocking") && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
														entityiterator
																.hurt(
																		new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																				entity),
																		(float) (20 * entity.getPersistentData().getDouble("DamageMultipliers")));
														entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
																		SoundSource.PLAYERS, (float) 0.4, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")),
																		SoundSource.PLAYERS, (float) 0.4, 1, false);
															}
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
																		1);
															} else {
																_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																		BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, (float) 1,
																		1, false);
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
				});
			}
			// Skill 1 uses the same gates with Skill1CD and an 8-block player search. Rage sets a
			// 150 cooldown, otherwise 300, and Skill1GO hands the sweep to a later call.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)) {
				if (!(entity.getPersistentData().getDouble("Stunned") >= 1)) {
					if (!(entity.getPersistentData().getDouble("AbilityActive") >= 1)) {
						if (!(entity.getPersistentData().getDouble("SwingCounter") >= 1)) {
							if (!(entity.getPersistentData().getDouble("Skill1CD") >= 1)) {
								{
									final Vec3 _center = new Vec3(x, y, z);
									for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
										if (entityiterator instanceof Player && firstdetect == false) {
											firstdetect = true;
											if (Math.abs(((entity.getX() + entity.getY()) + entity.getZ()) - ((entityiterator.getX() + entityiterator.getY()) + entityiterator.getZ())) >= 2) {
												entity.getPersistentData().putDouble("AbilityActive", 25);
												entity.lookAt(EntityAnchorArgument.Anchor.EYES,
														new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
												KimetsuCombatMod.queueServerWork(1, () -> {
													if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
														entity.lookAt(EntityAnchorArgument.Anchor.EYES,
																new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
														if (entity.getPersistentData().getBoolean("RageMode"))
															entity.getPersistentData().putDouble("Skill1CD", 150);
														else
															entity.getPersistentData().putDouble("Skill1CD", 300);
														entity.getPersistentData().putBoolean("Skill1GO", true);
													}
												});
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Skill1GO is consumed like Skill2GO: cleared now, with the follow-up cancelled if the
			// flag is set again before the next tick.
			if (entity.getPersistentData().getBoolean("Skill1GO")) {
				entity.getPersistentData().putBoolean("Skill1GO", false);
				KimetsuCombatMod.queueServerWork(1, () -> {
					if (!entity.getPersistentData().getBoolean("Skill1GO")) {
						if (entity instanceof NisaelEntity _ent346)
							_ent346.getEntityData().set(NisaelEntity.ANIM, 1000);
						if (entity instanceof NisaelEntity _ent346)
							_ent346.getEntityData().set(NisaelEntity.ANIM, 9);
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, (float) 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blast")), SoundSource.PLAYERS, (float) 1, 1, false);
							}
						}
						// The sweep step counter starts at -2 because the loop adds 2 before each
						// use, so the first point is at distance 0.
						entity.getPersistentData().putDouble("nisaelAnnRep", -2);
						KimetsuCombatMod.queueServerWork(20, () -> {
							// As with skill 2, the sweep only runs if the boss is not stunned 20
							// ticks after the wind-up.
							if (entity.getPersistentData().getDouble("Stunned") == 0) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")), SoundSource.PLAYERS,
												(float) 1, 1);
									} else {
										_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blasttwo")), SoundSource.PLAYERS, (float) 1, 1,
												false);
									}
								}
								// Sweeps along the view line in 2-block steps, hitting everything near each point
								{
									// The 26 steps place points at 0, 2, 4 and so on up to 50
									// blocks along the view line. Each point is where a ray from
									// the eye stops at the first solid block, so once the ray
									// meets a wall every later point collapses onto that wall's
									// column.
									int _forEach26 = 26;
									for (int index0 = 0; index0 < _forEach26; index0++) {
										entity.getPersistentData().putDouble("nisaelAnnRep", (entity.getPersistentData().getDouble("nisaelAnnRep") + 2));
										{
											// Only the hit block's x and z are used; the height is
											// the boss's feet, and the hitbox reaches 2 blocks
											// around that point.
											final Vec3 _center = new Vec3((entity.level()
													.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDouble("nisaelAnnRep"))),
															ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
													.getBlockPos().getX()),
													entity.getY(),
													(entity.level()
															.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(entity.getPersistentData().getDouble("nisaelAnnRep"))),
																	ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
															.getBlockPos().getZ()));
											for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> e instanceof LivingEntity).stream()
													.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
												// Beyond self, iFrames and full-ragdoll checks,
												// AnnihilationImm keeps a target from being hit
												// again by neighbouring steps whose 2-block boxes
												// overlap. The flag clears after 10 ticks.
												if (!(entity == entityiterator) && !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames >= 1) && !(entityiterator.getPersistentData().getDouble("iFrames") >= 1) && !entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll && !entityiterator.getPersistentData().getBoolean("FullRagdoll")
														&& !entityiterator.getPersistentData().getBoolean("AnnihilationImm")) {
													entityiterator.invulnerableTime = 0;
													entityiterator.getPersistentData().putBoolean("AnnihilationImm", true);
													KimetsuCombatMod.queueServerWork(10, () -> {
														entityiterator.getPersistentData().putBoolean("AnnihilationImm", false);
													});
													if (entityiterator instanceof Player) {
														if (entityiterator.level().isClientSide()) {
															CompoundTag data = entityiterator.getPersistentData();
															data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
															data.putBoolean("OverrideCurrentAnimation", true);
															data.putBoolean("FirstPersonAnimation", true);
														} else {
															PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
																	new PlayPlayerAnimationMessage((int) entityiterator.getId(), "kimetsu_combat:ragdoll", true, true));
														}
													}
													// Each hit deals 30 times DamageMultipliers.
													// Example: a multiplier of 1.25 gives 37.5.
													entityiterator
															.hurt(
																	new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK),
																			entity),
																	(float) (30 * entity.getPersistentData().getDouble("DamageMultipliers")));
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS,
																	(float) 1, 1);
														} else {
															_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(),
																	BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, (float) 1,
																	1, false);
														}
													}
													// One tick after the hit, a target now fully
													// ragdolled triggers AutoExecModProcedure with the
													// boss as argument. The AutoExec tag stores the boss
													// UUID so the same boss triggers it only once per
													// target.
													KimetsuCombatMod.queueServerWork(1, () -> {
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll
																|| entityiterator.getPersistentData().getBoolean("FullRagdoll")) {
															if (!entityiterator.getPersistentData().getString("AutoExec").equals(entity.getStringUUID())) {
																entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
																AutoExecModProcedure.execute(world, entity);
															}
														}
													});
													// Knockback is 1.75 times the boss's horizontal look
													// with a 0.1 lift, then the target gets 30 ticks of
													// Stunned and Ragdoll and any guard is broken, all
													// after the damage has been applied.
													entityiterator.setDeltaMovement(new Vec3((entity.getLookAngle().x * 1.75), 0.1, (entity.getLookAngle().z * 1.75)));
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 30;
															_vars.Ragdoll = 30;
															_vars.markSyncDirty();
														}
														if (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking
																|| entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Blocking = false;
																_vars.PerfectBlocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
														}
													} else if (entityiterator instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 30);
														entityiterator.getPersistentData().putDouble("Ragdoll", 30);
														if (entityiterator.getPersistentData().getBoolean("Blocking")
																|| entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
								}
								{
									Entity _ent = entity;
									// After the sweep the boss jumps to the block a 14-block eye
									// ray hits, centred with +0.5 and pulled back one look unit,
									// keeping its own y. The jump is much shorter than the
									// 50-block reach of the hitboxes.
									_ent.teleportTo((entity.level()
											.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
													entity))
											.getBlockPos().getX() + 0.5 - entity.getLookAngle().x),
											entity.getY(),
											((entity.level().clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER,
													ClipContext.Fluid.NONE, entity))
													.getBlockPos().getZ()
													+ 0.5) - entity.getLookAngle().z));
									// A server player would also get a client-side teleport; the
									// same ray is cast again for each coordinate.
									if (_ent instanceof ServerPlayer _serverPlayer)
										_serverPlayer.connection.teleport((entity.level()
												.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
														entity))
												.getBlockPos().getX() + 0.5 - entity.getLookAngle().x),
												entity.getY(),
												((entity.level()
														.clip(new ClipContext(entity.getEyePosition(1f), entity.getEyePosition(1f).add(entity.getViewVector(1f).scale(14)), ClipContext.Block.COLLIDER,
																ClipContext.Fluid.NONE, entity))
														.getBlockPos().getZ()
														+ 0.5) - entity.getLookAngle().z),
												_ent.getYRot(), _ent.getXRot());
								}
								{
									Entity _ent = entity;
									if (!_ent.level().isClientSide() && _ent.getServer() != null) {
										_ent.getServer().getCommands().performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
														_ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
														_ent.level().getServer(), _ent),
												"photon fx photon:kimetsucombat/annihilationtype entity @s 0 0 0 0 180 0 1 1 1 0 true true xrot");
									}
								}
							}
						});
					}
				});
			}
			// While the boss is blocking and free to act, AttackerDetected is reset each call and
			// the guard pose is shown. A swinging entity within 3 blocks, seen through SwingCD in
			// the attachment or SwingCounter in NBT, renews the guard.
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)) {
				if (!(entity.getPersistentData().getDouble("Stunned") >= 1)) {
					if (entity.getPersistentData().getBoolean("Blocking")) {
						random = Math.random();
						entity.getPersistentData().putBoolean("AttackerDetected", false);
						if (entity instanceof NisaelEntity _ent405)
							_ent405.getEntityData().set(NisaelEntity.ANIM, 1000);
						if (entity instanceof NisaelEntity _ent405)
							_ent405.getEntityData().set(NisaelEntity.ANIM, 6);
						{
							final Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (!(entityiterator == entity) && (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1
										|| entityiterator.getPersistentData().getDouble("SwingCounter") >= 1) && random <= 1) {
									// AbilityActive 10 holds off skills. One tick later, if still
									// active, the boss faces the attacker and sets Blocking and
									// AttackerDetected.
									entity.getPersistentData().putDouble("AbilityActive", 10);
									KimetsuCombatMod.queueServerWork(1, () -> {
										if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
											entity.lookAt(EntityAnchorArgument.Anchor.EYES,
													new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
											entity.getPersistentData().putBoolean("Blocking", true);
											entity.getPersistentData().putBoolean("AttackerDetected", true);
											if (entity instanceof NisaelEntity _ent417)
												_ent417.getEntityData().set(NisaelEntity.ANIM, 1000);
											if (entity instanceof NisaelEntity _ent417)
												_ent417.getEntityData().set(NisaelEntity.ANIM, 6);
										}
									});
								}
							}
						}
					}
				}
			}
			if (!(entity.getPersistentData().getDouble("Ragdoll") >= 1)) {
				if (!(entity.getPersistentData().getDouble("Stunned") >= 1)) {
					if (!(entity.getPersistentData().getDouble("AbilityActive") >= 1)) {
						// If the boss is free and not blocking, a nearby swing starts a perfect
						// block instead of a plain one.
						if (entity.getPersistentData().getBoolean("Blocking") == false) {
							random = Math.random();
							{
								final Vec3 _center = new Vec3(x, y, z);
								for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if (!(entityiterator == entity) && (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwingCD >= 1
											|| entityiterator.getPersistentData().getDouble("SwingCounter") >= 1) && random <= 1) {
										entity.getPersistentData().putDouble("AbilityActive", 10);
										KimetsuCombatMod.queueServerWork(1, () -> {
											if (entity.getPersistentData().getDouble("AbilityActive") >= 1) {
												entity.lookAt(EntityAnchorArgument.Anchor.EYES,
														new Vec3(entityiterator.getX(), (entityiterator.getY() + entityiterator.getEyeHeight()), entityiterator.getZ()));
												entity.getPersistentData().putBoolean("PerfectBlocking", true);
												entity.getPersistentData().putBoolean("Blocking", true);
												if (entity instanceof NisaelEntity _ent435)
													_ent435.getEntityData().set(NisaelEntity.ANIM, 1000);
												if (entity instanceof NisaelEntity _ent435)
													_ent435.getEntityData().set(NisaelEntity.ANIM, 6);
												entity.getPersistentData().putBoolean("AttackerDetected", true);
												// PerfectBlocking lasts 5 ticks, and the boss's own
												// SwingCounter is zeroed at the same moment. After
												// that, the guard continues as a plain block through
												// the branch above while attackers keep swinging.
												KimetsuCombatMod.queueServerWork(5, () -> {
													entity.getPersistentData().putDouble("SwingCounter", 0);
													entity.getPersistentData().putBoolean("PerfectBlocking", false);
												});
											}
										});
									}
								}
							}
						}
					}
				}
			}
			// If no attacker was detected this call while still blocking, AbilityActive is set to
			// 3. One tick later, if detection still has not happened, the guard drops, the
			// lowering pose -7 plays and AbilityActive returns to 0.
			if (entity.getPersistentData().getBoolean("AttackerDetected") == false) {
				if (entity.getPersistentData().getBoolean("Blocking")) {
					random = Math.random();
					entity.getPersistentData().putDouble("AbilityActive", 3);
					KimetsuCombatMod.queueServerWork(1, () -> {
						if (!entity.getPersistentData().getBoolean("AttackerDetected")) {
							if (entity.getPersistentData().getBoolean("Blocking")) {
								entity.getPersistentData().putBoolean("Blocking", false);
								if (entity instanceof NisaelEntity _ent448)
									_ent448.getEntityData().set(NisaelEntity.ANIM, 1000);
								if (entity instanceof NisaelEntity _ent448)
									_ent448.getEntityData().set(NisaelEntity.ANIM, -7);
								entity.getPersistentData().putDouble("AbilityActive", 0);
							}
						}
					});
				}
			}
			// Enters rage mode once below 10% health
			if ((entity instanceof LivingEntity _livEnt1 ? _livEnt1.getHealth() : -1) <= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.1)) {
				// RageMode is set within this call, so the transformation runs once. iFrames and
				// AbilityActive of 120 cover the 100-tick wind-up.
				if (!entity.getPersistentData().getBoolean("RageMode")) {
					entity.getPersistentData().putDouble("iFrames", 120);
					entity.getPersistentData().putDouble("AbilityActive", 120);
					{
						int _forEach457 = 14;
						// The loop writes ANIM fourteen times with 1000 between each value, from
						// -1 down to -14. Only the final value of the call, 14 just below,
						// remains.
						for (int index1 = 0; index1 < _forEach457; index1++) {
							nisRep += 1;
							if (entity instanceof NisaelEntity _ent456)
								_ent456.getEntityData().set(NisaelEntity.ANIM, 1000);
							if (entity instanceof NisaelEntity _ent456)
								_ent456.getEntityData().set(NisaelEntity.ANIM, -1 - (int) (nisRep - 1));
						}
					}
					if (entity instanceof NisaelEntity _ent457)
						_ent457.getEntityData().set(NisaelEntity.ANIM, 1000);
					if (entity instanceof NisaelEntity _ent457)
						_ent457.getEntityData().set(NisaelEntity.ANIM, 14);
					entity.getPersistentData().putBoolean("RageMode", true);
					// After 100 ticks the boss plays its rage effect and five screams in the same
					// tick and sets Adaptation to 0.25. Its health is set to 40% of max (500 max
					// gives 200), and DamageMultipliers gets a lasting +0.5.
					KimetsuCombatMod.queueServerWork(100, () -> {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null) {
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel ? (ServerLevel) _ent.level() : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"photon fx photon:kimetsucombat/nisaelragemode entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true xrot");
							}
						}
						{
							int _forEach458 = 5;
							for (int index2 = 0; index2 < _forEach458; index2++) {
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demonscream")),
												SoundSource.PLAYERS, (float) 2, 1);
									} else {
										_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:demonscream")),
												SoundSource.PLAYERS, (float) 2, 1, false);
									}
								}
							}
						}
						entity.getPersistentData().putDouble("Adaptation", 0.25);
						entity.getPersistentData().putBoolean("RageMode", true);
						if (entity instanceof LivingEntity _entity)
							_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.4));
						entity.getPersistentData().putDouble("DamageMultipliers", (entity.getPersistentData().getDouble("DamageMultipliers") + 0.5));
					});
				}
			}
		}
		// When GlobalSpawnInitial is set, the boss is discarded on the server at the end of the
		// call, after all branches above have already run and queued their tasks.
		if ((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial && !entity.level().isClientSide())) {
			entity.discard();
		}
	}
}
