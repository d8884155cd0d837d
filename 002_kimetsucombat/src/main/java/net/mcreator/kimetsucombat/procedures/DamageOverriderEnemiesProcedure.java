/*
 * Decides what happens to each hit a living entity is about to take, through the
 * LivingIncomingDamageEvent subscriber that forwards the victim, the causing entity and the raw
 * amount to the private execute. First the victim's Counter string selects one counter stance;
 * each stance cancels the hit and either strikes back at the attacker or queues timed area slashes
 * with KimetsuCombatMod.queueServerWork. Later sections cancel hits for cloaks, dodge armor and
 * tagged entities, and rescale the amount through setAmount. A hit of 3 or more releases anything
 * the victim carries or grips. The attacker is then recorded for aggro and boss tracking, and a
 * demon attacker's style mastery grows. Players keep this state in the synced PLAYER_VARIABLES
 * attachment, flagged with markSyncDirty; other mobs keep it in persistent NBT under the same key
 * names.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.NisaelEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no fields. The annotation registers the static handler on the game event bus, so
 * onEntityAttacked runs for every LivingIncomingDamageEvent with no manual registration. Every
 * piece of state this class reads or writes lives on the entities involved: attachment variables,
 * persistent NBT or vanilla fields such as invulnerableTime.
 */
@EventBusSubscriber
public class DamageOverriderEnemiesProcedure {
	/**
	 * Passes the event itself along with the data, because only the event lets the branches below
	 * cancel the hit or rewrite its amount. The amount forwarded is the value the event carries
	 * when this subscriber runs, and every later scaling step starts from that value.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// The source's entity is null for damage with no causing entity, such as falls or
			// fire. execute then returns at once, so that damage gets none of the handling below,
			// including the Tomioka and prestige reductions.
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity(), event.getSource().getEntity(), event.getAmount());
		}
	}

	/**
	 * Entry point for callers that have no event. Event stays null, so every instanceof
	 * ICancellableEvent and instanceof LivingIncomingDamageEvent test fails. Cancellation and
	 * amount changes are skipped, but all sounds, stuns, reflected hits and queued waves still
	 * happen.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, double amount) {
		execute(null, world, x, y, z, entity, sourceentity, amount);
	}

	/**
	 * Runs its sections in a fixed order and never returns early after the null check. A branch
	 * that cancels the event does not stop the sections after it, so a canceled hit still releases
	 * carried entities and still adds to the attacker's mastery. Every setAmount scales the
	 * original amount parameter rather than the event's current value, so when several reductions
	 * match, the last one written decides the result.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, double amount) {
		// Both the victim and the attacker are needed further down: the attacker is hurt, stunned
		// or tagged in several places. Without a causing entity nothing else runs.
		if (entity == null || sourceentity == null)
			return;
		String skillname = "";
		double skillnum = 0;
		double cooldown = 0;
		double skillcd = 0;
		double random = 0;
		double wait = 0;
		boolean firstdetect = false;
		boolean target = false;
		// ent is a scratch reference. Each fx command below reads its position, rotation and level
		// from it, and every assignment sets it to the victim.
		Entity ent = null;
		// Bellringer stance. It cancels the hit, marks ThanatoEquipped, stuns the attacker for 35
		// and strikes back for 15 x SkillMultiplier x DamageMultipliers of the victim; with both
		// multipliers at 1.0 that is 15 damage. If the attacker is not a LivingEntity, the hit is
		// still canceled and the sound still plays, but Counter stays "bellringer", so the next
		// hit triggers it again.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("bellringer"))) {
			// Canceling here stops the incoming damage before vanilla applies it. The same
			// two-line pattern recurs in every section that blocks a hit.
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// The sound is played once per side. The server passes a null player so every nearby
			// client hears it, and a client-side call plays only the local copy. Every sound in
			// this method follows this pattern.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// Written only when the flag is still false, so a repeated trigger does not mark the
			// attachment dirty again for an unchanged value.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoEquipped = true;
					_vars.markSyncDirty();
				}
			}
			// Player attackers carry Stunned in the synced attachment. The else-if below handles
			// other living attackers, which store the same stun under the NBT key "Stunned".
			if ((sourceentity instanceof Player)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 35.0;
					_vars.markSyncDirty();
				}
				{
					// AbilityActive 10 and iFrames 25 go onto the defender. While iFrames is 1 or
					// more, the area attacks in this class skip the entity. Stunned is zeroed so
					// the defender can act straight after the counter.
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 10.0;
					_vars.iFrames = 25.0;
					_vars.Stunned = 0.0;
					_vars.markSyncDirty();
				}
				// The stun is zeroed now and again one tick later. A stun written onto the
				// defender during the rest of this tick, after this handler returns, is therefore
				// cleared as well.
				KimetsuCombatMod.queueServerWork(1, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Stunned = 0.0;
						_vars.markSyncDirty();
					}
				});
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Clearing Counter here, before the reflected hit, is what makes the counter
					// single-use, also against an attacker whose own counter hits back.
					_vars.Counter = "";
					_vars.HyperArmor = "";
					_vars.markSyncDirty();
				}
				// The reflected damage source names the defender as attacker, with the
				// player-attack damage type. The multipliers are read from the defender at this
				// moment. The attacker takes this hit through its own damage handling, which
				// includes this subscriber with the roles swapped.
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (15 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				// The unblock animation is delayed 5 ticks. On the client it is written into the
				// player's persistent data; on the server it is sent to every player in the
				// player's dimension as a PlayPlayerAnimationMessage. All animation blocks in this
				// method use this two-sided pattern.
				KimetsuCombatMod.queueServerWork(5, () -> {
					if (entity instanceof Player _player) {
						if (_player.level().isClientSide()) {
							CompoundTag _data = _player.getPersistentData();
							_data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
							_data.putBoolean("OverrideCurrentAnimation", true);
							_data.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:unblock", true, true));
						}
					}
				});
			} else if ((sourceentity instanceof LivingEntity)) {
				// For non-player living attackers the stun goes into persistent NBT. The defender
				// gets the same state and the same 15-based return hit as in the player branch,
				// but the unblock animation plays at once rather than after 5 ticks.
				sourceentity.getPersistentData().putDouble("Stunned", 35);
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.AbilityActive = 10.0;
					_vars.iFrames = 25.0;
					_vars.Stunned = 0.0;
					_vars.markSyncDirty();
				}
				KimetsuCombatMod.queueServerWork(1, () -> {
					{
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.Stunned = 0.0;
						_vars.markSyncDirty();
					}
				});
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Clearing Counter and HyperArmor before the return hit ends the stance, as in
					// the player branch.
					_vars.Counter = "";
					_vars.HyperArmor = "";
					_vars.markSyncDirty();
				}
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (15 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
						_data.putBoolean("OverrideCurrentAnimation", true);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:unblock", true, true));
					}
				}
			}
		}
		// Flame dance stance. It cancels the hit, clears Counter and HyperArmor, and gives 40
		// ticks each of AbilityActive and iFrames, matching the 40 slash waves queued below one
		// tick apart. The triggered animation plays 5 ticks in, and a sunboom sound marks the
		// start.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("flamedance"))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			ent = entity;
			// Fx commands run only on the server. The command source sits at the entity with its
			// rotation, permission level 4 and the entity as executor, so @s in the command string
			// resolves to that entity. Every fx and attribute command in this method is issued the
			// same way.
			if (!ent.level().isClientSide() && ent.getServer() != null)
				ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
						"photon fx photon:kimetsucombat/flamedance entity @s 0 -0.5 0 0 0 0 1.5 1.5 1.5 0 true true none");
			KimetsuCombatMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:flamedancetriggered");
						_data.putBoolean("OverrideCurrentAnimation", true);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:flamedancetriggered", true, true));
					}
				}
			});
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Counter = "";
				_vars.HyperArmor = "";
				_vars.AbilityActive = 40.0;
				_vars.iFrames = 40.0;
				_vars.Stunned = 0.0;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 0.0;
					_vars.markSyncDirty();
				}
			});
			// The first trigger while ThanatoEquipped is false also sets the flag. For Style "Sun"
			// it plays the passive fx once; with the flag set, later triggers skip this block.
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoEquipped = true;
					_vars.markSyncDirty();
				}
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Sun")) {
					ent = entity;
					if (!ent.level().isClientSide() && ent.getServer() != null)
						ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
								"photon fx photon:kimetsucombat/passiveusn entity @s 0 -1.5 0 0 0 0 1 1 1 0 true false none");
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:sunboom")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// one slash wave per tick for 40 ticks
			entity.getPersistentData().putDouble("FlameDanceRepeat", 0);
			// The persistent counter is raised by 1 before each queue call and read back as the
			// delay, so the 40 iterations queue waves at 1, 2, ... 40 ticks. The counter stays at
			// 40 afterwards; the next trigger resets it to 0 first.
			for (int index1342 = 0; index1342 < (int) (40); index1342++) {
				entity.getPersistentData().putDouble("FlameDanceRepeat", (entity.getPersistentData().getDouble("FlameDanceRepeat") + 1));
				// Each lambda captures the entity, not a position, so every wave is centered where
				// the defender stands when that wave fires.
				KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("FlameDanceRepeat"), () -> {
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slash")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					{
						final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						// Candidates are living entities inside a box reaching 10 blocks each way
						// from the defender, which is a 20-block cube rather than a sphere. They
						// are sorted nearest first, so closer targets are hit earlier within the
						// same wave.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							// A target is skipped if it is the defender, if iFrames is 1 or more
							// in either the attachment or NBT, or if FullRagdoll is set in either
							// store. A stunned or ragdolled target therefore drops out of the
							// remaining waves.
							if ((entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1) && !((entityiterator.getPersistentData().getDouble("iFrames")) >= 1)
									&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
								// Zeroing the vanilla post-hit cooldown lets a wave one tick after
								// the last still deal damage. Without it, most waves in the
								// barrage would be absorbed.
								entityiterator.invulnerableTime = 0;
								// Each wave deals 0.75 x SkillMultiplier x DamageMultipliers. With
								// both multipliers at 1.0, a target struck by all 40 waves takes
								// 30 damage in total.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (0.75 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
								// One tick after the hit, a target now ragdolled whose AutoExec
								// does not already hold the defender's UUID is marked with that
								// UUID before AutoExecModProcedure runs. The marker keeps later
								// waves from calling it again for the same pair.
								KimetsuCombatMod.queueServerWork(1, () -> {
									if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) || (entityiterator.getPersistentData().getBoolean("FullRagdoll")))
											&& !(entityiterator.getPersistentData().getString("AutoExec")).equals((entity.getStringUUID()))) {
										entityiterator.getPersistentData().putString("AutoExec", (entity.getStringUUID()));
										AutoExecModProcedure.execute(world, entity);
									}
								});
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1);
									} else {
										_level.playLocalSound(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.3f, 1, false);
									}
								}
								// Velocity is zeroed after the hurt call, which removes the push
								// that call gave. Targets therefore stay inside the wave area.
								entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
								// Player targets are stunned 30 in the attachment, and an active
								// guard of either kind is dropped together with BlockDebounce. The
								// wave still damages a blocking target, because the guard is
								// checked only after hurt.
								if ((entityiterator instanceof Player)) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.Stunned = 30.0;
										_vars.markSyncDirty();
									}
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
									}
								} else if ((entityiterator instanceof LivingEntity)) {
									// Mobs get the same 30-tick stun and guard break, written into
									// their persistent NBT.
									entityiterator.getPersistentData().putDouble("Stunned", 30);
									if ((entityiterator.getPersistentData().getBoolean("Blocking")) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										entityiterator.getPersistentData().putBoolean("Blocking", false);
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
									}
								}
							}
						}
					}
				});
			}
		}
		// Blooming flame stance. It cancels, clears Counter and HyperArmor, and gives
		// AbilityActive 10 and iFrames 30. It then hits the attacker for 30 x the defender's
		// multipliers and stuns it 30, unless the attacker itself stands in dead calm or blooming
		// flame.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("bloomingflameundulation"))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			// Race "Slayer" gets the plain fx; every other race value, including an empty one,
			// gets the hybrid fx.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
				ent = entity;
				if (!ent.level().isClientSide() && ent.getServer() != null)
					ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
							"photon fx photon:kimetsucombat/bloomingflameundulation entity @s 0 -0.5 0 0 0 0 1.5 1.5 1.5 0 true true none");
			} else {
				ent = entity;
				if (!ent.level().isClientSide() && ent.getServer() != null)
					ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
							"photon fx photon:kimetsucombat/bloomingflameundulationhybrid entity @s 0 -0.5 0 0 0 0 1.5 1.5 1.5 0 true true none");
			}
			KimetsuCombatMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:bloomingflameundulation");
						_data.putBoolean("OverrideCurrentAnimation", true);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:bloomingflameundulation", true, true));
					}
				}
			});
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Counter = "";
				_vars.HyperArmor = "";
				_vars.markSyncDirty();
			}
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoEquipped = true;
					_vars.markSyncDirty();
				}
				// On the first trigger, Style "Flame" plays the passive fx, picked by Race as
				// above. Other styles only set ThanatoEquipped.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Flame")) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
						ent = entity;
						if (!ent.level().isClientSide() && ent.getServer() != null)
							ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
									"photon fx photon:kimetsucombat/passiveflame entity @s 0 -0.75 0 0 0 0 1 1 1 0 true false none");
					} else {
						ent = entity;
						if (!ent.level().isClientSide() && ent.getServer() != null)
							ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
									"photon fx photon:kimetsucombat/passiveflamehybrid entity @s 0 -0.75 0 0 0 0 1 1 1 0 true true xrot");
					}
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.AbilityActive = 10.0;
				_vars.iFrames = 30.0;
				_vars.Stunned = 0.0;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 0.0;
					_vars.markSyncDirty();
				}
			});
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flames")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:flames")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// As with dead calm, an attacker in a stance that hits back is not hit back.
			if (!((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("deadcalm") || (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("bloomingflameundulation"))) {
			// The return hit is dealt in both branches; only where the stun is stored differs. An
			// attacker that is not a LivingEntity receives neither.
			if ((sourceentity instanceof Player)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 30.0;
					_vars.markSyncDirty();
				}
				// Example: SkillMultiplier 1.5 and DamageMultipliers 2 give 30 x 1.5 x 2 = 90
				// damage to the attacker.
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (30 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
			} else if ((sourceentity instanceof LivingEntity)) {
				sourceentity.getPersistentData().putDouble("Stunned", 30);
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (30 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
			}
			}
		}
		// Moon spirit stance. It cancels, clears Counter and HyperArmor, and gives 55 ticks each
		// of AbilityActive and iFrames. That outlasts the last of ten waves, queued at 5, 10, ...
		// 50 ticks, and each wave strikes everything within 2.5 blocks of the defender.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("moonspiritcalamitouseddy"))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			ent = entity;
			if (!ent.level().isClientSide() && ent.getServer() != null)
				ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
						"photon fx photon:kimetsucombat/moonspiritcalamitouseddy entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
			KimetsuCombatMod.queueServerWork(5, () -> {
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:moonspiritcalamitouseddytriggered");
						_data.putBoolean("OverrideCurrentAnimation", true);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:moonspiritcalamitouseddytriggered", true, true));
					}
				}
			});
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Counter = "";
				_vars.HyperArmor = "";
				_vars.AbilityActive = 55.0;
				_vars.iFrames = 55.0;
				_vars.Stunned = 0.0;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 0.0;
					_vars.markSyncDirty();
				}
			});
			if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ThanatoEquipped)) {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.ThanatoEquipped = true;
					_vars.markSyncDirty();
				}
				// On the first trigger, Style "Moon" plays a passive fx chosen by Race: "Slayer"
				// gets the plain one, anything else the hybrid one.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Moon")) {
					if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer")) {
						ent = entity;
						if (!ent.level().isClientSide() && ent.getServer() != null)
							ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
									"photon fx photon:kimetsucombat/passivemoon entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
					} else {
						ent = entity;
						if (!ent.level().isClientSide() && ent.getServer() != null)
							ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
									"photon fx photon:kimetsucombat/passivemoonhybrid entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
					}
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
			// ten slash waves, five ticks apart
			entity.getPersistentData().putDouble("MoonSpiritRepeat", 0);
			for (int index1343 = 0; index1343 < (int) (10); index1343++) {
				// Stepping the persistent counter by 5 before each queue call spaces the ten waves
				// 5 ticks apart, from 5 to 50.
				entity.getPersistentData().putDouble("MoonSpiritRepeat", (entity.getPersistentData().getDouble("MoonSpiritRepeat") + 5));
				KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("MoonSpiritRepeat"), () -> {
					// Wave sounds play at the x, y, z captured when the stance triggered, while
					// the search box follows the defender's position at the time each wave fires.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashy1")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					{
						final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						// Unlike flame dance, this filter admits every entity type. A non-living
						// entity passes the skip test but matches neither branch below, so only
						// its invulnerableTime is reset.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
							if ((entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1) && !((entityiterator.getPersistentData().getDouble("iFrames")) >= 1)
									&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
								entityiterator.invulnerableTime = 0;
								if ((entityiterator instanceof Player)) {
									// A blocking player takes no damage. The blockhit sound plays
									// at the trigger point, and the block fx runs as the defender,
									// so @s places it on the stance user rather than on the
									// blocker.
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Blocking) || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).PerfectBlocking)) {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null)
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									} else {
										{
											// Unguarded players are stunned 25, take 5 x the
											// defender's multipliers, and have their velocity
											// zeroed. With multipliers of 1.0, all ten waves add
											// up to 50 damage.
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Stunned = 25.0;
											_vars.markSyncDirty();
										}
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
										// Race "Slayer" or "Hybrid" loses 5 BreathBar; any other
										// race loses 5 Stamina. The value is not clamped here, so
										// a BreathBar of 3 becomes -2.
										if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Slayer") || (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")) {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.BreathBar = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BreathBar) - 5;
												_vars.markSyncDirty();
											}
										} else {
											{
												KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
												_vars.Stamina = (entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Stamina) - 5;
												_vars.markSyncDirty();
											}
										}
									}
								} else if ((entityiterator instanceof LivingEntity)) {
									// Mobs are checked through their NBT guard flags. A guarding
									// mob gets the same block sound and fx with no damage;
									// otherwise it is stunned 25 in NBT, damaged and stopped.
									if ((entityiterator.getPersistentData().getBoolean("Blocking")) || (entityiterator.getPersistentData().getBoolean("PerfectBlocking"))) {
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										Entity _ent = entity;
										if (!_ent.level().isClientSide() && _ent.getServer() != null)
											_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
													"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
									} else {
										entityiterator.getPersistentData().putDouble("Stunned", 25);
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (5 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
										entityiterator.setDeltaMovement(new Vec3(0, 0, 0));
									}
								}
							}
						}
					}
				});
			}
		}
		// Dead calm stance. It cancels, plays bell and slash sounds at volume 2, and returns the
		// incoming amount scaled by the defender's multipliers. Counter is not cleared here, so
		// every hit taken while it stays "deadcalm" is reflected. Example: an 8-damage hit with
		// multipliers 1.2 and 1.0 returns 9.6.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("deadcalm"))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bell")), SoundSource.PLAYERS, 2, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:bell")), SoundSource.PLAYERS, 2, 1, false);
				}
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 2, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 2, 1, false);
				}
			}
			// Clearing the attacker's vanilla cooldown means a recent hit on it cannot swallow the
			// reflected damage.
			sourceentity.invulnerableTime = 0;
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 0.0;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(1, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 0.0;
					_vars.markSyncDirty();
				}
			});
			// An attacker in a stance that hits back (dead calm or blooming flame) is not hit back,
			// so two such stances do not reflect into each other without end.
			if (!((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("deadcalm") || (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("bloomingflameundulation"))) {
			if ((sourceentity instanceof Player)) {
				// Player attackers are hurt before being stunned 15 in the attachment. Mobs below
				// are hurt and then stunned 15 through NBT.
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (amount * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				{
					KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.Stunned = 15.0;
					_vars.markSyncDirty();
				}
			} else if ((sourceentity instanceof LivingEntity)) {
				sourceentity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) (amount * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers)));
				sourceentity.getPersistentData().putDouble("Stunned", 15);
			}
			}
		}
		// Stone skin stance. Every hit is canceled, with block fx and a counter sound, while
		// Counter stays "stoneskin", which this branch never clears. The area attack starts only
		// when StoneSkinTrig is 0.
		if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Counter).equals("stoneskin"))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			ent = entity;
			if (!ent.level().isClientSide() && ent.getServer() != null)
				ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
						"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 1.5f, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:counter")), SoundSource.PLAYERS, 1.5f, 1, false);
				}
			}
			// StoneSkinTrig is set to 1 and never reset in this method. A second hit during the
			// stance still cancels and plays effects, but queues no new waves.
			if ((entity.getPersistentData().getDouble("StoneSkinTrig")) == 0) {
				entity.getPersistentData().putDouble("StoneSkinTrig", 1);
				entity.getPersistentData().putDouble("StoneSkinLS", 1);
				// damage doubles at or below 30% health
				if ((entity instanceof LivingEntity _entGetHP ? _entGetHP.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.3) {
					entity.getPersistentData().putDouble("StoneSkinLS", 2);
				}
				entity.getPersistentData().putDouble("StoneSkinRepeat", 0);
				// Thirty waves with the counter stepped by 2 land at 2, 4, ... 60 ticks. Because
				// the value is read back from persistent NBT, a concurrent reset of
				// StoneSkinRepeat elsewhere would change the spacing.
				for (int index1344 = 0; index1344 < (int) (30); index1344++) {
					entity.getPersistentData().putDouble("StoneSkinRepeat", (entity.getPersistentData().getDouble("StoneSkinRepeat") + 2));
					KimetsuCombatMod.queueServerWork((int) entity.getPersistentData().getDouble("StoneSkinRepeat"), () -> {
						{
							final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// The box reaches 5 blocks each way and admits every entity type.
							// Non-living entities match neither branch below.
							for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if ((entity != entityiterator && !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).iFrames) >= 1) && !((entityiterator.getPersistentData().getDouble("iFrames")) >= 1)
										&& !(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).FullRagdoll) && !(entityiterator.getPersistentData().getBoolean("FullRagdoll")))) {
									entityiterator.invulnerableTime = 0;
									// Player targets lose any guard, with no check first, get the
									// unblock animation, are stunned 30, and take 2 x the
									// defender's multipliers x StoneSkinLS.
									if ((entityiterator instanceof Player)) {
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Blocking = false;
											_vars.PerfectBlocking = false;
											_vars.BlockDebounce = false;
											_vars.markSyncDirty();
										}
										if (entityiterator instanceof Player _player) {
											if (_player.level().isClientSide()) {
												CompoundTag _data = _player.getPersistentData();
												_data.putString("PlayerCurrentAnimation", "kimetsu_combat:unblock");
												_data.putBoolean("OverrideCurrentAnimation", true);
												_data.putBoolean("FirstPersonAnimation", true);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(),
														new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:unblock", true, true));
											}
										}
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.Stunned = 30.0;
											_vars.markSyncDirty();
										}
										// StoneSkinLS is read when each wave fires, not when the
										// stance triggered. With multipliers of 1.0 and LS 2, each
										// wave deals 4 damage, up to 120 over all 30 waves.
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) (2 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers) * (entity.getPersistentData().getDouble("StoneSkinLS"))));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
									} else if ((entityiterator instanceof LivingEntity)) {
										// Mobs get the same guard break and 30-tick stun through
										// NBT, and the same 2 x multipliers x StoneSkinLS damage.
										entityiterator.getPersistentData().putBoolean("Blocking", false);
										entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
										entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
										entityiterator.getPersistentData().putDouble("Stunned", 30);
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity),
												(float) (2 * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SkillMultiplier) * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DamageMultipliers) * (entity.getPersistentData().getDouble("StoneSkinLS"))));
										if (world instanceof Level _level) {
											if (!_level.isClientSide()) {
												_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1);
											} else {
												_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:slashhit")), SoundSource.PLAYERS, 0.4f, 1, false);
											}
										}
									}
								}
							}
						}
					});
				}
			}
		}
		// Entities tagged kimetsu_combat:idlenpcs ignore every hit unless the attacker holds a
		// stick in its main hand. A non-living attacker counts as holding an empty stack, so its
		// hits are always canceled.
		if ((entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs")))) {
			if (!((((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)).getItem() == Items.STICK))) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
			}
		}
		// Clan "Tomioka" takes 90% of the hit: 10 becomes 9. A later setAmount, such as the
		// prestige or player-versus-player scaling, replaces this value rather than compounding
		// it.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Clan).equals("Tomioka")) {
			if (event instanceof LivingIncomingDamageEvent _datEvt)
				_datEvt.setAmount((float) (amount * 0.9));
		}
		// A NisaelEntity in RageMode takes amount x (1 - Adaptation). With amount 12 and
		// Adaptation 0.25 that is 9. A missing Adaptation key reads as 0, which leaves the amount
		// unchanged.
		if ((entity.getPersistentData().getBoolean("RageMode")) && (entity instanceof NisaelEntity)) {
			if (event instanceof LivingIncomingDamageEvent _datEvt)
				_datEvt.setAmount((float) (amount - (amount * (entity.getPersistentData().getDouble("Adaptation")))));
		}
		// CloakActive cancels every hit, clears the victim's stun, and plays a quiet buzz with the
		// cloakdodge fx at the victim. No dodge animation is chosen here.
		if ((entity.getPersistentData().getBoolean("CloakActive"))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 0.0;
				_vars.markSyncDirty();
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:buzz")), SoundSource.PLAYERS, 0.5f, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:buzz")), SoundSource.PLAYERS, 0.5f, 1, false);
				}
			}
			random = Math.random();
			ent = entity;
			if (!ent.level().isClientSide() && ent.getServer() != null)
				ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
					"photon fx photon:kimetsucombat/cloakdodge entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
		}
		// MiscArmors "DarkThunder" cancels every hit like the cloak, and also gives player victims
		// a randomly picked dodge animation.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).MiscArmors).equals("DarkThunder")) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Stunned = 0.0;
				_vars.markSyncDirty();
			}
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:buzz")), SoundSource.PLAYERS, 0.5f, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:buzz")), SoundSource.PLAYERS, 0.5f, 1, false);
				}
			}
			random = Math.random();
			ent = entity;
			if (!ent.level().isClientSide() && ent.getServer() != null)
				ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, ent.position(), ent.getRotationVector(), ent.level() instanceof ServerLevel _level ? _level : null, 4, ent.getName().getString(), ent.getDisplayName(), ent.level().getServer(), ent),
					"photon fx photon:kimetsucombat/cloakdodge entity @s 0 0 0 0 0 0 1 1 1 0 true true xrot");
			// pick one of three dodge animations
			if (random <= 0.33 && entity instanceof Player) {
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:dodge1");
						_data.putBoolean("OverrideCurrentAnimation", false);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:dodge1", false, true));
					}
				}
			}
			if (random > 0.33 && random <= 0.66 && entity instanceof Player) {
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:dodge2");
						_data.putBoolean("OverrideCurrentAnimation", false);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:dodge2", false, true));
					}
				}
			}
			if (random > 0.66 && entity instanceof Player) {
				if (entity instanceof Player _player) {
					if (_player.level().isClientSide()) {
						CompoundTag _data = _player.getPersistentData();
						_data.putString("PlayerCurrentAnimation", "kimetsu_combat:dodge3");
						_data.putBoolean("OverrideCurrentAnimation", false);
						_data.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:dodge3", false, true));
					}
				}
			}
		}
		// heavy hits make the victim drop whatever it carries or grips
		if (amount >= 3) {
			// Carrying in the attachment holds the carried entity's UUID as a string. The carried
			// entity is found by comparing UUIDs against everything within 8 blocks, so a carried
			// entity farther away is not released.
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Carrying).equals(""))) {
				{
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						// A carried player has Carrying cleared on both sides. The carrier plays
						// drop, the carried player plays ragdoll and gets gravity back, and the
						// carrier's speed and debounce flags are reset on timers.
						if (entityiterator instanceof Player && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Carrying).equals((entityiterator.getStringUUID()))) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Carrying = "";
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Carrying = "";
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:drop");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:drop", true, true));
								}
							}
							if (entityiterator instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
								}
							}
							entityiterator.setNoGravity(false);
							// Ten ticks later the carrier's base movement speed is set to 0.1,
							// which is the vanilla player default, through a level-4 attribute
							// command.
							KimetsuCombatMod.queueServerWork(10, () -> {
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
											_ent), "attribute @s minecraft:generic.movement_speed base set 0.1");
							});
							{
								// GripDebounce and CarryDebounce stay true for 60 ticks, 3 seconds
								// at 20 ticks per second, before the queued task clears them.
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.GripDebounce = true;
								_vars.CarryDebounce = true;
								_vars.markSyncDirty();
							}
							KimetsuCombatMod.queueServerWork(60, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.GripDebounce = false;
									_vars.CarryDebounce = false;
									_vars.markSyncDirty();
								}
							});
						} else if (!(entityiterator instanceof Player) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Carrying).equals((entityiterator.getStringUUID()))) {
							if (entity instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:drop");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:drop", true, true));
								}
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Carrying = "";
								_vars.markSyncDirty();
							}
							entityiterator.getPersistentData().putString("Carrying", "");
							entityiterator.setNoGravity(false);
							KimetsuCombatMod.queueServerWork(10, () -> {
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
											_ent), "attribute @s minecraft:generic.movement_speed base set 0.1");
							});
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.GripDebounce = true;
								_vars.CarryDebounce = true;
								_vars.markSyncDirty();
							}
							KimetsuCombatMod.queueServerWork(60, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.GripDebounce = false;
									_vars.CarryDebounce = false;
									_vars.markSyncDirty();
								}
							});
						}
					}
				}
			}
			// Gripping follows the same lookup as Carrying, with the gripend animation on the
			// gripper and ragdoll on a gripped player. Unlike the carry release, these branches
			// leave the target's gravity untouched.
			if (!((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals(""))) {
				{
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (entityiterator instanceof Player && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals((entityiterator.getStringUUID()))) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Gripping = "";
								_vars.markSyncDirty();
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Gripping = "";
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:gripend");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:gripend", true, true));
								}
							}
							if (entityiterator instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
								}
							}
							KimetsuCombatMod.queueServerWork(10, () -> {
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
											_ent), "attribute @s minecraft:generic.movement_speed base set 0.1");
							});
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.GripDebounce = true;
								_vars.CarryDebounce = true;
								_vars.markSyncDirty();
							}
							KimetsuCombatMod.queueServerWork(60, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.GripDebounce = false;
									_vars.CarryDebounce = false;
									_vars.markSyncDirty();
								}
							});
						} else if (!(entityiterator instanceof Player) && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Gripping).equals((entityiterator.getStringUUID()))) {
							if (entity instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:gripend");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:gripend", true, true));
								}
							}
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Gripping = "";
								_vars.markSyncDirty();
							}
							// A gripped non-player has its NBT Gripping cleared, matching where
							// its side of the link is stored.
							entityiterator.getPersistentData().putString("Gripping", "");
							KimetsuCombatMod.queueServerWork(10, () -> {
								Entity _ent = entity;
								if (!_ent.level().isClientSide() && _ent.getServer() != null)
									_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(),
											_ent), "attribute @s minecraft:generic.movement_speed base set 0.1");
							});
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.GripDebounce = true;
								_vars.CarryDebounce = true;
								_vars.markSyncDirty();
							}
							KimetsuCombatMod.queueServerWork(60, () -> {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.GripDebounce = false;
									_vars.CarryDebounce = false;
									_vars.markSyncDirty();
								}
							});
						}
					}
				}
			}
			// The NBT copy of Carrying covers carriers that keep the link in persistent data. This
			// path sets the debounce flags in NBT, plays no drop animation and queues no speed
			// reset.
			if (!((entity.getPersistentData().getString("Carrying")).equals(""))) {
				{
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (entityiterator instanceof Player && (entity.getPersistentData().getString("Carrying")).equals((entityiterator.getStringUUID()))) {
							entity.getPersistentData().putString("Carrying", "");
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Carrying = "";
								_vars.markSyncDirty();
							}
							if (entityiterator instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
								}
							}
							entityiterator.setNoGravity(false);
							entity.getPersistentData().putBoolean("GripDebounce", true);
							entity.getPersistentData().putBoolean("CarryDebounce", true);
							KimetsuCombatMod.queueServerWork(60, () -> {
								entity.getPersistentData().putBoolean("CarryDebounce", false);
								entity.getPersistentData().putBoolean("GripDebounce", false);
							});
						} else if (!(entityiterator instanceof Player) && (entity.getPersistentData().getString("Carrying")).equals((entityiterator.getStringUUID()))) {
							entity.getPersistentData().putString("Carrying", "");
							entityiterator.getPersistentData().putString("Carrying", "");
							entityiterator.setNoGravity(false);
							entity.getPersistentData().putBoolean("GripDebounce", true);
							entity.getPersistentData().putBoolean("CarryDebounce", true);
							KimetsuCombatMod.queueServerWork(60, () -> {
								entity.getPersistentData().putBoolean("CarryDebounce", false);
								entity.getPersistentData().putBoolean("GripDebounce", false);
							});
						}
					}
				}
			}
			// The NBT copy of Gripping is released the same way. A gripped player still gets the
			// ragdoll animation and has its attachment Gripping cleared.
			if (!((entity.getPersistentData().getString("Gripping")).equals(""))) {
				{
					final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(8), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (entityiterator instanceof Player && (entity.getPersistentData().getString("Gripping")).equals((entityiterator.getStringUUID()))) {
							entity.getPersistentData().putString("Gripping", "");
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.Gripping = "";
								_vars.markSyncDirty();
							}
							if (entityiterator instanceof Player _player) {
								if (_player.level().isClientSide()) {
									CompoundTag _data = _player.getPersistentData();
									_data.putString("PlayerCurrentAnimation", "kimetsu_combat:ragdoll");
									_data.putBoolean("OverrideCurrentAnimation", true);
									_data.putBoolean("FirstPersonAnimation", true);
								} else {
									PacketDistributor.sendToPlayersInDimension((ServerLevel) _player.level(), new PlayPlayerAnimationMessage(_player.getId(), "kimetsu_combat:ragdoll", true, true));
								}
							}
							entity.getPersistentData().putBoolean("GripDebounce", true);
							entity.getPersistentData().putBoolean("CarryDebounce", true);
							KimetsuCombatMod.queueServerWork(60, () -> {
								entity.getPersistentData().putBoolean("GripDebounce", false);
								entity.getPersistentData().putBoolean("CarryDebounce", false);
							});
						} else if (!(entityiterator instanceof Player) && (entity.getPersistentData().getString("Gripping")).equals((entityiterator.getStringUUID()))) {
							entity.getPersistentData().putString("Gripping", "");
							entityiterator.getPersistentData().putString("Gripping", "");
							entity.getPersistentData().putBoolean("GripDebounce", true);
							entity.getPersistentData().putBoolean("CarryDebounce", true);
							KimetsuCombatMod.queueServerWork(60, () -> {
								entity.getPersistentData().putBoolean("GripDebounce", false);
								entity.getPersistentData().putBoolean("CarryDebounce", false);
							});
						}
					}
				}
			}
		}
		// When the victim is in the kimetsu_combat:bosses tag, the attacker's persistent
		// FallDmgTracker is set to that boss's UUID, overwriting any earlier boss recorded there.
		if ((entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:bosses")))) {
			sourceentity.getPersistentData().putString("FallDmgTracker", (entity.getStringUUID()));
		}
		// A mob hit by a player takes that player as its target (the AI procedures read AggroPlyr).
		if (!(entity instanceof Player) && sourceentity instanceof Player) {
			entity.getPersistentData().putString("AggroPlyr", (sourceentity.getStringUUID()));
		}
		// Demon or Hybrid players with markActive get a reduction by Prestige: 3 to below 5 takes
		// 95%, 5 to below 7 takes 90%, 7 to below 10 takes 85%, and 10 or more takes 75%. The
		// ranges do not overlap, so at most one applies; below 3 nothing changes.
		if (((entity instanceof Player) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Hybrid")))
				&& (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).markActive)) {
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) >= 3) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) < 5)) {
				if (event instanceof LivingIncomingDamageEvent _datEvt)
					_datEvt.setAmount((float) (amount * 0.95));
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) >= 5) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) < 7)) {
				if (event instanceof LivingIncomingDamageEvent _datEvt)
					_datEvt.setAmount((float) (amount * 0.9));
			}
			if (((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) >= 7) && ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) < 10)) {
				if (event instanceof LivingIncomingDamageEvent _datEvt)
					_datEvt.setAmount((float) (amount * 0.85));
			}
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Prestige) >= 10) {
				if (event instanceof LivingIncomingDamageEvent _datEvt)
					_datEvt.setAmount((float) (amount * 0.75));
			}
		}
		// Written after every other scaling step, so when both sides are players the final amount
		// is half the original whatever applied before. Example: a Prestige 10 demon taking 20
		// from a player ends at 10, not 15 or 7.5.
		if ((entity instanceof Player) && (sourceentity instanceof Player)) {
			if (event instanceof LivingIncomingDamageEvent _datEvt)
				_datEvt.setAmount((float) (amount * 0.5));
		}
		// Demon player attackers earn mastery in their current Style equal to the unscaled amount.
		// The gain still happens when the hit was canceled or reduced above.
		if (sourceentity instanceof Player) {
			if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Race).equals("Demon")) {
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("DarkThunder")) {
					// Mastery grows until it reaches 250000 and is then clamped. From 249990, a
					// hit of 15 gives 250005, which is clamped to 250000 and sends the message.
					// From then on the < 250000 check fails, so the message is sent once per
					// style.
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DarkThunderMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.DarkThunderMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DarkThunderMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).DarkThunderMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.DarkThunderMastery = 250000.0;
								_vars.markSyncDirty();
							}
							// The message is sent only on the server, so it appears once in the
							// attacker's chat rather than once per side.
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				// Shockwave, and every style below it, repeats the same add, clamp and notify
				// steps on its own mastery field. Only the branch whose name equals Style runs.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Shockwave")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShockwaveMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ShockwaveMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShockwaveMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShockwaveMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ShockwaveMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Shadow")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShadowMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ShadowMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShadowMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ShadowMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ShadowMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				// Style "String" accrues into StringMastery, with the same 250000 cap and a
				// one-time message.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("String")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StringMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.StringMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StringMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).StringMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.StringMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Temari")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).TemariMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.TemariMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).TemariMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).TemariMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.TemariMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				// Style "Arrow" accrues into ArrowMastery, with the same 250000 cap and a one-time
				// message.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Arrow")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ArrowMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.ArrowMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ArrowMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).ArrowMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.ArrowMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Biwa")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BiwaMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.BiwaMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BiwaMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).BiwaMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.BiwaMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
				// Style "Swamp" is the last style handled. A demon whose Style matches none of
				// these names earns no mastery from the hit.
				if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).Style).equals("Swamp")) {
					if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwampMastery) < 250000) {
						{
							KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SwampMastery = (sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwampMastery) + amount;
							_vars.markSyncDirty();
						}
						if ((sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES).SwampMastery) >= 250000) {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = sourceentity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SwampMastery = 250000.0;
								_vars.markSyncDirty();
							}
							if (sourceentity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u00A74\u00A7lYou have unlocked your Blood Demon Art mastery for this style! Rejoin or die once to receive your extra skill!")), false);
						}
					}
				}
			}
		}
		// Entities tagged kimetsu_combat:vfx never take damage. This runs last, so the carry
		// release, mastery and other effects above have already been applied.
		if ((entity.getType()).is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:vfx")))) {
			if (event instanceof ICancellableEvent _cancellable)
				_cancellable.setCanceled(true);
		}
	}
}
