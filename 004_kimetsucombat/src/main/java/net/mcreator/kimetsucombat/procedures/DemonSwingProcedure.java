/*
 * Runs one attack input for an entity that carries the mod's PLAYER_VARIABLES attachment. The
 * input becomes either a shoulder bash out of an active block or the next hit of a combo whose
 * position is kept in SwingCounter. Each branch checks stamina, cooldowns and stun, plays an
 * animation, and writes its cooldowns and new counter at once. It then hands the rest to
 * KimetsuCombatMod.queueServerWork, whose nested delays lunge the swinging entity, scan a small
 * box in front of it and resolve each living entity found as a clean hit, a block or a perfect
 * block. The branches are plain if statements tested in order, and each one raises SwingCD and
 * AbilityActive before the next test, so one call starts at most one attack. A hit's delayed work
 * later returns SwingCounter to 0, but only while no newer hit has moved it on, except after the
 * DemonBasic fourth hit and after the fifth hit, which reset it regardless.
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

/**
 * Holds only the static execute entry point. Everything it reads and writes lives on the entities
 * involved, either in the PLAYER_VARIABLES attachment or in persistent data, so this class keeps
 * no state of its own between calls.
 */
public class DemonSwingProcedure {
	/**
	 * The x, y and z arguments serve only as the position of every sound, including the sounds
	 * played inside the queued tasks, which capture them. Whoosh and hit sounds therefore play
	 * where the call happened, not where the lunge has carried the swinging entity by the time
	 * they run. The entity's position and look, by contrast, are read again inside each task, so
	 * the hit box follows the entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean Rand = false;
		// A shoulder bash needs Blocking and ShoulderBash both true, no ShoulderBashCD left and no
		// stun. It ignores SwingCounter, Stamina, SwingCD and AbilityActive, spends no stamina and
		// leaves SwingCounter as it was.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking == true && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBash == true && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ShoulderBashCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			if (entity instanceof Player) {
				// On the client, the animation request is written into the entity's own persistent
				// data under three keys. On the server, it goes out as a
				// PlayPlayerAnimationMessage carrying the entity id to every player in the same
				// dimension. Every animation in this method uses this same two-sided pattern, and
				// only Player entities get one, while the swing itself still runs for any entity
				// with the attachment.
				if (entity.level().isClientSide()) {
					CompoundTag persistentData = entity.getPersistentData();
					persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:shoulderbash"));
					persistentData.putBoolean("OverrideCurrentAnimation", true);
					persistentData.putBoolean("FirstPersonAnimation", true);
				} else {
					// The cast relies on this branch running only when the level is not
					// client-side.
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:shoulderbash", true, true));
				}
			}
			{
				// Starting the bash ends the block. Blocking and PerfectBlocking drop, so the
				// condition above cannot pass again from the same block, and BlockDebounce stays
				// raised until the task queued next clears it.
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.Blocking = false;
				_vars.PerfectBlocking = false;
				_vars.BlockDebounce = true;
				_vars.markSyncDirty();
			}
			// The clear after 40 writes false without checking the current value, so it also
			// clears a BlockDebounce that anything else set during that window.
			KimetsuCombatMod.queueServerWork(40, () -> {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					_vars.BlockDebounce = false;
					_vars.markSyncDirty();
				}
			});
			// Sprinting is switched off as the attack starts, and every combo branch does the same
			// before its lunge.
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// These values must be in place before the combo checks further down run in this
				// same call. Each of those checks needs SwingCD and AbilityActive below 1, so with
				// 5 here no combo hit fires together with the bash.
				_vars.SwingCD = 5;
				_vars.AbilityActive = 5;
				_vars.markSyncDirty();
			}
			// Unlike the combo hits, the bash does not recheck Stunned before its lunge, so a stun
			// picked up during the wait of 3 does not cancel the lunge or the scan.
			KimetsuCombatMod.queueServerWork(3, () -> {
				// Horizontal velocity is replaced with the look direction scaled by 0.1, while the
				// current vertical velocity is kept so a jump or fall carries on. Looking level
				// along +x gives (0.1, vy, 0), and looking 60 degrees down halves the horizontal
				// part to 0.05.
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.1));
				if (world instanceof Level _level) {
					// On the server, playSound with a null player sends the sound to nearby
					// clients. On the client, playLocalSound plays it for this client alone. Every
					// sound in this method uses the same split.
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
					}
				}
				// The scan task is queued from inside the lunge task, so its delay counts from the
				// lunge: the hit lands 3 + 1 = 4 after the call.
				KimetsuCombatMod.queueServerWork(1, () -> {
					{
						// The box centre sits 1.5 blocks ahead along the horizontal look, at foot
						// height, and inflate(1) turns the zero-size box into a 2 by 2 by 2 cube.
						// At (10, 64, 10) looking level along +z, the centre is (10, 64, 11.5) and
						// the box spans x 9 to 11, y 63 to 65 and z 10.5 to 12.5.
						Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
						// Candidates are sorted nearest first. Every living entity in the box is
						// processed, not just the first, so a swing can hit several targets.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						// toList takes a snapshot before any effect is applied. Knockback given to
						// one target during the loop therefore neither drops that target from this
						// pass nor adds anyone to it.
						for (Entity entityiterator : _entfound) {
							// The swinging entity must be excluded by hand. Looking steeply up or
							// down shrinks the horizontal look toward 0, which moves the centre
							// back onto the entity's own position and puts its bounding box inside
							// the search box.
							if (!(entity == entityiterator)) {
								// A target is skipped silently when Ragdoll or iFrames is 1 or
								// more in either its attachment or its persistent data. All four
								// of these checks must pass before any hit, block or perfect-block
								// result is applied.
								if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
										if (!(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
												// PerfectBlocking is tested before Blocking, so a
												// target with both flags gets the perfect-block
												// result. A flag set in either store counts.
												if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !entityiterator.getPersistentData().getBoolean("Blocking")) {
														// Clearing invulnerableTime first lets this hit land
														// even if the target was damaged a moment ago.
														// Otherwise the vanilla living-entity damage
														// handling would ignore or reduce damage during that
														// window.
														entityiterator.invulnerableTime = 0;
														if (entityiterator instanceof Player) {
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																// Players store their stun in the attachment, and
																// other living entities store it in persistent data.
																_vars.Stunned = 20;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entityiterator.getPersistentData().putDouble("Stunned", 20);
														}
														// Bash damage is a quarter of the swinging entity's
														// ThanatoDamage, with no DamageMultipliers, so 8
														// gives 2. The source is the player-attack damage
														// type, credited to the swinging entity.
														entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 0.25));
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
															}
														}
														// Knockback replaces the target's whole velocity,
														// vertical included, with the horizontal look scaled
														// by 0.05. A target in the air therefore loses its
														// vertical speed at that moment.
														entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.05, 0, entity.getLookAngle().z * 0.05));
													} else {
														// A plain block takes no damage, stun or knockback.
														// It only plays the block sound and runs the block
														// effect command on the target.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															Entity _ent = entityiterator;
															// The effect command runs only on the server, with
															// the target as its source entity and permission
															// level 4, so @s names the target.
															// CommandSource.NULL discards any command feedback.
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
													}
												} else {
													// A perfect block turns the hit back on the swinging
													// entity: it is stunned, its damage-immunity window
													// is cleared and it takes the blocker's damage. The
													// blocker's guard flags are cleared as well.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
														}
													}
													{
														KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
														// A stun of 40 is twice the 20 that a clean hit puts
														// on a target. While it lasts, the bash and every
														// combo branch are refused, because each of them
														// requires Stunned below 1.
														_vars.Stunned = 40;
														_vars.markSyncDirty();
													}
													// This clear is needed so the reflected hit below is
													// not absorbed by the swinging entity's own
													// recent-damage window.
													entity.invulnerableTime = 0;
													{
														Entity _ent = entityiterator;
														if (!_ent.level().isClientSide() && _ent.getServer() != null) {
															_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
														}
													}
													// The blocker's kind decides where its damage value
													// and guard flags live: a Player keeps them in the
													// attachment, and any other living entity keeps them
													// in persistent data.
													if (entityiterator instanceof Player) {
														// Reflected damage is the blocker's ThanatoDamage
														// times 1, credited to the blocker, so 8 stays 8 and
														// no multiplier of either side applies.
														entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.PerfectBlocking = false;
															_vars.markSyncDirty();
														}
														// A Race of "Demon" selects the demonunblock
														// animation for the blocker, and any other race
														// value gets unblock.
														if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
															if (entityiterator instanceof Player) {
																if (entityiterator.level().isClientSide()) {
																	CompoundTag persistentData = entityiterator.getPersistentData();
																	persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																	persistentData.putBoolean("OverrideCurrentAnimation", true);
																	persistentData.putBoolean("FirstPersonAnimation", true);
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																}
															}
														} else {
															if (entityiterator instanceof Player) {
																if (entityiterator.level().isClientSide()) {
																	CompoundTag persistentData = entityiterator.getPersistentData();
																	persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																	persistentData.putBoolean("OverrideCurrentAnimation", true);
																	persistentData.putBoolean("FirstPersonAnimation", true);
																} else {
																	PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																}
															}
														}
														{
															// Once Blocking and BlockDebounce are cleared, the
															// next hit on this blocker meets no guard unless the
															// flags are raised again.
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Blocking = false;
															_vars.BlockDebounce = false;
															_vars.markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														// A mob blocker reflects the ThanatoDamage stored in
														// its persistent data. CompoundTag.getDouble returns
														// 0 for a missing key, so a mob without that key
														// reflects 0 damage. Its three guard flags are
														// cleared in persistent data for the same reason.
														entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
														entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
														entityiterator.getPersistentData().putBoolean("Blocking", false);
														entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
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
			});
		}
		// This is the first combo hit, taken when SwingCounter is 0. Every combo branch needs
		// ThanatoEquipped, Stamina of at least 5, SwingCD, AbilityActive and Stunned all below 1,
		// and SwingCounter equal to its own value, from 0 to 4.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 0 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// ThanatoType picks the animation set. A type other than DemonBasic or Soryuu plays no
			// animation here, but the swing still costs stamina, lunges and hits.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonhit1"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonhit1", true, true));
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:soryuu1"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:soryuu1", true, true));
					}
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Because the branch needs at least 5, this subtraction never takes Stamina below
				// 0. For example, 7 becomes 2, after which every combo branch is refused until
				// Stamina is raised again.
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
				// SwingCounter moves to 1 now, not when the hit lands. The next call can then take
				// the second hit as soon as the cooldowns allow, even if this swing's hit never
				// lands.
				_vars.SwingCounter = 1;
				_vars.markSyncDirty();
			}
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Combo hits set SwingCD and AbilityActive to 11 and LungeCD to 30. Besides pacing
				// the chain, these writes stop the SwingCounter 1 branch below from firing in this
				// same call, because that branch now sees the new counter but a SwingCD of 11.
				_vars.SwingCD = 11;
				_vars.LungeCD = 30;
				_vars.AbilityActive = 11;
				_vars.markSyncDirty();
			}
			// The lunge runs 4 after the call and the scan 1 after that, 5 in total. The scan then
			// queues the reset 25 later, which is 30 after the call.
			KimetsuCombatMod.queueServerWork(4, () -> {
				// If Stunned is not 0 by the lunge, nothing more is queued: no lunge, no hit and
				// no reset. This happens, for example, when a hit from another entity stunned this
				// one in the meantime. In that case nothing queued here returns SwingCounter from
				// 1 to 0.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					// Combo lunges use 0.15 of the horizontal look, half again the bash's 0.1, and
					// keep the vertical velocity.
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.15, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
							// The box is rebuilt from the entity's position and look at hit time,
							// so turning during the 5 of wind-up changes where the hit lands. It
							// is the same size as the bash's box.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							// The swinging entity's own stun is not rechecked inside the loop.
							// When a nearer target's perfect block stuns it, farther targets in
							// the box are still hit in this pass.
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)) {
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !entityiterator.getPersistentData().getBoolean("Blocking")) {
															entityiterator.invulnerableTime = 0;
															if (entityiterator instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	// A clean combo hit sets the target's stun to
																	// exactly 20, replacing whatever value it had
																	// before, larger or smaller.
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 20);
															}
															// Combo damage is ThanatoDamage times
															// DamageMultipliers, both read at hit time. For
															// example, 8 and 1.5 give 12, and a multiplier
															// changed during the wind-up already applies.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// Knockback is 0.1 of the horizontal look, double
															// the bash's, and vertical velocity is again set to
															// zero.
															entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
														} else {
															// A blocked combo hit does no damage, stun or
															// knockback. It leaves the swinging entity's
															// SwingCounter and cooldowns as they were, so the
															// chain can go on.
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
														}
													} else {
														// After a perfect block, the stun of 40 refuses the
														// next hit until it drops below 1, while the queued
														// reset still runs 25 later. If the stun outlasts
														// that window, the chain starts again from the first
														// hit.
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// During a combo this stun also cuts the chain
															// short: both the branch tests and the Stunned check
															// before each lunge refuse while it lasts.
															_vars.Stunned = 40;
															_vars.markSyncDirty();
														}
														entity.invulnerableTime = 0;
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof Player) {
															// The reflected hit is credited to the blocker, so
															// the swinging entity takes damage from the very
															// target it struck.
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																// This branch clears PerfectBlocking together with
																// Blocking and BlockDebounce after the animation,
																// while the bash path clears it before. Both paths
																// end with all three false.
																_vars.PerfectBlocking = false;
																_vars.Blocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// This task closes the window for the second hit, and its check turns it
						// into a no-op once a newer hit has moved the counter. For example, if the
						// second hit starts 20 after this call and sets 2, the reset at 30 finds 2
						// and leaves it.
						KimetsuCombatMod.queueServerWork(25, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 1) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.SwingCounter = 0;
									_vars.markSyncDirty();
								}
							}
						});
					});
				}
			});
		}
		// This is the second combo hit, reachable only while SwingCounter is still 1, that is,
		// after the first hit and before that hit's reset runs.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 1 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonhit2"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonhit2", true, true));
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:soryuu2"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:soryuu2", true, true));
					}
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// Both fields change before the single markSyncDirty, so their order here has no
				// effect.
				_vars.SwingCounter = 2;
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
				_vars.markSyncDirty();
			}
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// These are the same cooldowns as the first hit, and they also keep the
				// SwingCounter 2 branch below from firing in this call.
				_vars.SwingCD = 11;
				_vars.LungeCD = 30;
				_vars.AbilityActive = 11;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(4, () -> {
				// As in the first hit, a stun at this point ends the chain at 2 with no reset
				// queued.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.15, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)) {
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !entityiterator.getPersistentData().getBoolean("Blocking")) {
															entityiterator.invulnerableTime = 0;
															if (entityiterator instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 20);
															}
															// This uses the same damage rule as the first hit.
															// Among the first three hits, only the animation and
															// the counter value differ.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
														} else {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 40;
															_vars.markSyncDirty();
														}
														entity.invulnerableTime = 0;
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.PerfectBlocking = false;
																_vars.Blocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						KimetsuCombatMod.queueServerWork(25, () -> {
							// Only a counter still at 2 is reset. If this reset runs before a
							// third swing arrives, the next swing starts over with the first hit.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 2) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.SwingCounter = 0;
									_vars.markSyncDirty();
								}
							}
						});
					});
				}
			});
		}
		// This is the third combo hit, taken while SwingCounter is 2.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 2 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonhit3"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonhit3", true, true));
					}
				}
			} else if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:soryuu3"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:soryuu3", true, true));
					}
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// This branch writes the counter alone first and spends stamina in the cooldown
				// block below. The net effect matches the earlier hits.
				_vars.SwingCounter = 3;
				_vars.markSyncDirty();
			}
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SwingCD = 11;
				_vars.LungeCD = 30;
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
				_vars.AbilityActive = 11;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(4, () -> {
				// A stun at this point ends the chain at 3 with no reset queued.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.15, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)) {
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !entityiterator.getPersistentData().getBoolean("Blocking")) {
															entityiterator.invulnerableTime = 0;
															if (entityiterator instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 20);
															}
															// The damage, stun and knockback of this hit exactly
															// match the first two.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
														} else {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 40;
															_vars.markSyncDirty();
														}
														entity.invulnerableTime = 0;
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																// Here PerfectBlocking is cleared before the unblock
																// animation, and Blocking with BlockDebounce after
																// it. The end state matches the other branches.
																_vars.PerfectBlocking = false;
																_vars.markSyncDirty();
															}
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Blocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						KimetsuCombatMod.queueServerWork(25, () -> {
							// Only a counter still at 3 is reset, so a fourth hit already under
							// way is left untouched.
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 3) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.SwingCounter = 0;
									_vars.markSyncDirty();
								}
							}
						});
					});
				}
			});
		}
		// This is the fourth combo hit, taken while SwingCounter is 3. It ends the chain for
		// DemonBasic and leads on to a fifth hit for every other type.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 3 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonhit4"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonhit4", true, true));
					}
				}
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// A value of -1 matches none of the SwingCounter tests in this method. A
					// DemonBasic entity therefore cannot swing again until the reset queued by
					// this hit sets the counter back to 0.
					_vars.SwingCounter = -1;
					_vars.markSyncDirty();
				}
			} else {
				{
					KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
					// Every type other than DemonBasic moves to 4 and may take the fifth hit. Only
					// Soryuu gets the soryuu4 animation, so other types swing without one.
					_vars.SwingCounter = 4;
					_vars.markSyncDirty();
				}
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
					if (entity instanceof Player) {
						if (entity.level().isClientSide()) {
							CompoundTag persistentData = entity.getPersistentData();
							persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:soryuu4"));
							persistentData.putBoolean("OverrideCurrentAnimation", true);
							persistentData.putBoolean("FirstPersonAnimation", true);
						} else {
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:soryuu4", true, true));
						}
					}
				}
			}
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				_vars.SwingCD = 11;
				_vars.LungeCD = 30;
				_vars.AbilityActive = 11;
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(4, () -> {
				// A stun at this point skips the lunge and the hit. Unlike in the earlier hits,
				// the else branch at the end still queues a reset.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.15, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)) {
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !entityiterator.getPersistentData().getBoolean("Blocking")) {
															entityiterator.invulnerableTime = 0;
															if (entityiterator instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	_vars.Stunned = 20;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 20);
															}
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// DemonBasic's closing knockback is 2.5 times the
															// horizontal look, 25 times the other types' 0.1.
															// Looking level along +z sends the target off at (0,
															// 0, 2.5).
															if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
																entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, 0, entity.getLookAngle().z * 2.5));
															} else {
																entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0, entity.getLookAngle().z * 0.1));
															}
															// DemonBasic's closing hit also ragdolls the target:
															// Stunned and Ragdoll both become 25, overwriting
															// the stun of 20 set above. While Ragdoll is 1 or
															// more, every hit scan in this method skips the
															// target.
															if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
																if (entityiterator instanceof Player) {
																	{
																		KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																		_vars.Stunned = 25;
																		_vars.Ragdoll = 25;
																		_vars.markSyncDirty();
																	}
																} else if (entityiterator instanceof LivingEntity) {
																	entityiterator.getPersistentData().putDouble("Stunned", 25);
																	entityiterator.getPersistentData().putDouble("Ragdoll", 25);
																}
															}
														} else {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 40;
															_vars.markSyncDirty();
														}
														entity.invulnerableTime = 0;
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.PerfectBlocking = false;
																_vars.markSyncDirty();
															}
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.Blocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// ThanatoType is read when the reset runs, not when the swing began. For
						// DemonBasic the counter returns to 0 regardless, which clears the -1
						// lockout. For other types only a counter still at 4 is reset, so a fifth
						// hit already under way keeps its 5.
						KimetsuCombatMod.queueServerWork(25, () -> {
							if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic")) {
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.SwingCounter = 0;
									_vars.markSyncDirty();
								}
							} else {
								if (!(entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic") && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4) {
									{
										KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
										_vars.SwingCounter = 0;
										_vars.markSyncDirty();
									}
								}
							}
						});
					});
				} else {
					// The stunned path still queues a reset, 26 later. That lands 4 + 26 = 30
					// after the call, the same moment as the normal path's 4 + 1 + 25, so the -1
					// lockout or a counter still at 4 is cleared even without a hit.
					KimetsuCombatMod.queueServerWork(26, () -> {
						if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("DemonBasic") || (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4) {
							KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
							_vars.SwingCounter = 0;
							_vars.markSyncDirty();
						}
					});
				}
			});
		}
		// This is the fifth hit, the heavy finisher. Within this method, SwingCounter becomes 4
		// only in the fourth hit, and only for types other than DemonBasic.
		if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoEquipped && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCounter == 4 && (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina >= 5 && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).AbilityActive >= 1) && !((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned >= 1)) {
			// Soryuu plays soryuu5, and any other type that reached 4 plays demonheavy.
			if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoType.equals("Soryuu")) {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:soryuu5"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:soryuu5", true, true));
					}
				}
			} else {
				if (entity instanceof Player) {
					if (entity.level().isClientSide()) {
						CompoundTag persistentData = entity.getPersistentData();
						persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonheavy"));
						persistentData.putBoolean("OverrideCurrentAnimation", true);
						persistentData.putBoolean("FirstPersonAnimation", true);
					} else {
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "kimetsu_combat:demonheavy", true, true));
					}
				}
			}
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// A value of 5 matches none of the SwingCounter tests here, so no further swing
				// starts until this hit's reset.
				_vars.SwingCounter = 5;
				_vars.markSyncDirty();
			}
			entity.setSprinting(false);
			{
				KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
				// The pacing is heavier than for the other hits: SwingCD 25 and AbilityActive 20,
				// with LungeCD 25 instead of 30.
				_vars.SwingCD = 25;
				_vars.LungeCD = 25;
				_vars.AbilityActive = 20;
				_vars.Stamina = (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stamina - 5;
				_vars.markSyncDirty();
			}
			KimetsuCombatMod.queueServerWork(4, () -> {
				// A stun here skips the lunge and the hit, and the else branch at the end still
				// frees the counter.
				if ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Stunned == 0) {
					entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.15, (entity.getDeltaMovement().y()), entity.getLookAngle().z * 0.15));
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1);
						} else {
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchwhoosh")), SoundSource.PLAYERS, 1, 1, false);
						}
					}
					KimetsuCombatMod.queueServerWork(1, () -> {
						{
							Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 1.5, entity.getY(), entity.getZ() + entity.getLookAngle().z * 1.5);
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(1), e -> e instanceof LivingEntity).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)) {
										if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)) {
											if (!(entityiterator.getPersistentData().getDouble("Ragdoll") >= 1)) {
												if (!(entityiterator.getPersistentData().getDouble("iFrames") >= 1)) {
													if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).PerfectBlocking && !entityiterator.getPersistentData().getBoolean("PerfectBlocking")) {
														if (!(entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking && !entityiterator.getPersistentData().getBoolean("Blocking")) {
															entityiterator.invulnerableTime = 0;
															if (entityiterator instanceof Player) {
																{
																	KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																	// Every clean hit of this finisher stuns and
																	// ragdolls the target for 25 regardless of type, and
																	// the knockback below is always the full 2.5.
																	_vars.Stunned = 25;
																	_vars.Ragdoll = 25;
																	_vars.markSyncDirty();
																}
															} else if (entityiterator instanceof LivingEntity) {
																entityiterator.getPersistentData().putDouble("Stunned", 25);
																entityiterator.getPersistentData().putDouble("Ragdoll", 25);
															}
															// Damage follows the same ThanatoDamage times
															// DamageMultipliers rule as the other hits. The
															// finisher's weight comes from the stun, the ragdoll
															// and the knockback.
															entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entity), (float) ((entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * (entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).DamageMultipliers));
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:punchhit")), SoundSource.PLAYERS, 0.4f, 1, false);
																}
															}
															// Looking 60 degrees up along +x, the horizontal
															// look is 0.5, so the target is sent off at (1.25,
															// 0, 0).
															entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 2.5, 0, entity.getLookAngle().z * 2.5));
														} else {
															if (world instanceof Level _level) {
																if (!_level.isClientSide()) {
																	_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1);
																} else {
																	_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:blockhit")), SoundSource.PLAYERS, 1, 1, false);
																}
															}
															{
																Entity _ent = entityiterator;
																if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																	_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
																}
															}
														}
													} else {
														if (world instanceof Level _level) {
															if (!_level.isClientSide()) {
																_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1);
															} else {
																_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("kimetsu_combat:critblock")), SoundSource.PLAYERS, 1, 1, false);
															}
														}
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															_vars.Stunned = 40;
															_vars.markSyncDirty();
														}
														entity.invulnerableTime = 0;
														{
															Entity _ent = entityiterator;
															if (!_ent.level().isClientSide() && _ent.getServer() != null) {
																_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), ("photon fx photon:kimetsucombat/perfectblock entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none"));
															}
														}
														if (entityiterator instanceof Player) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).ThanatoDamage * 1));
															if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race.equals("Demon")) {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:demonunblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:demonunblock", true, true));
																	}
																}
															} else {
																if (entityiterator instanceof Player) {
																	if (entityiterator.level().isClientSide()) {
																		CompoundTag persistentData = entityiterator.getPersistentData();
																		persistentData.putString("PlayerCurrentAnimation", ("kimetsu_combat:unblock"));
																		persistentData.putBoolean("OverrideCurrentAnimation", true);
																		persistentData.putBoolean("FirstPersonAnimation", true);
																	} else {
																		PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(), new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:unblock", true, true));
																	}
																}
															}
															{
																KimetsuCombatModVariables.PlayerVariables _vars = entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
																_vars.PerfectBlocking = false;
																_vars.Blocking = false;
																_vars.BlockDebounce = false;
																_vars.markSyncDirty();
															}
														} else if (entityiterator instanceof LivingEntity) {
															entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK), entityiterator), (float) (entityiterator.getPersistentData().getDouble("ThanatoDamage") * 1));
															entityiterator.getPersistentData().putBoolean("PerfectBlocking", false);
															entityiterator.getPersistentData().putBoolean("Blocking", false);
															entityiterator.getPersistentData().putBoolean("BlockDebounce", false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						// The reset is unconditional and clears the 5 lockout 4 + 1 + 25 = 30
						// after the call, whatever happened in between.
						KimetsuCombatMod.queueServerWork(25, () -> {
							{
								KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
								_vars.SwingCounter = 0;
								_vars.markSyncDirty();
							}
						});
					});
				} else {
					// A stunned finisher still frees the counter at 4 + 26 = 30 after the call, so
					// the chain can start again from the first hit.
					KimetsuCombatMod.queueServerWork(26, () -> {
						KimetsuCombatModVariables.PlayerVariables _vars = entity.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
						_vars.SwingCounter = 0;
						_vars.markSyncDirty();
					});
				}
			});
		}
	}
}
