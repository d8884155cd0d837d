/*
 * Runs one pass of a demon's combat behaviour around the point (x, y, z): it checks whether a
 * nearby target is already gripping something, walks toward a downed target, grips and later
 * finishes off a fully ragdolled target, mirrors persistent-data states into `DemonNormalEntity`
 * synced flags, lets "Hard" demons lunge, and rolls a difficulty-based chance to block a swinging
 * player. State is shared through each entity's persistent data, the `PLAYER_VARIABLES` attachment
 * and the entity's synced data, and most timed effects are scheduled with
 * `KimetsuCombatMod.queueServerWork`. The grip, flag, lunge and block steps all sit behind a gate
 * that is closed when a nearby target is gripping. A final check discards the demon whenever the
 * global `GlobalSpawnInitial` map flag is set.
 */
package net.mcreator.kimetsucombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.mcreator.kimetsucombat.KimetsuCombatMod;
import net.mcreator.kimetsucombat.entity.DemonNormalEntity;
import net.mcreator.kimetsucombat.network.KimetsuCombatModVariables;
import net.mcreator.kimetsucombat.network.PlayPlayerAnimationMessage;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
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

public class DemonNormalAIProcedure {
	/**
	 * The coordinates are the centre of every area scan and the position of every sound played
	 * here, so the demon's own position is read separately through `entity.getX()` and the related
	 * getters. A null entity returns before any scan.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Drawn once per difficulty section and shared by every loop iteration in that section, so
		// all candidates in one call are tested against the same roll.
		double random = 0;
		// Latches on the first matching target in the lunge scan; because the list is sorted by
		// distance, only the nearest valid target can trigger a lunge.
		boolean firstdetect = false;
		boolean SoryuuRan = false;
		boolean blockDetect = false;
		boolean gripDetect = false;
		// Set when a qualifying target within about 3 blocks is itself gripping something; while
		// set, the whole grip, flag, lunge and block section is skipped.
		boolean otherGripDetect = false;
		boolean otherEnemiesFound = false;
		boolean ragdollFound = false;
		{
			Vec3 _center = new Vec3(x, y, z);
			// `inflate(3)` turns the zero-size box into a 6-block cube centred on the point; the
			// sort puts the nearest entities first.
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(3), e -> true)
					.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// A target counts if it is a player or carries the `slayers` or `civs` tag, lacks
				// the `idlenpcs` tag, is alive and has a non-empty `Gripping` value. Players are
				// read from the attachment and other living entities from persistent data.
				if ((((entityiterator instanceof Player)
						|| (entityiterator.getType()
								.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
						|| (entityiterator.getType()
								.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:civs"))))))
						&& !otherGripDetect
						&& !(entityiterator.getType()
								.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
						&& (((entityiterator instanceof Player)
								&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping).equals(""))
								|| ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof Player)
										&& !(entityiterator.getPersistentData().getString("Gripping")).equals("")))
						&& (entityiterator.isAlive())) {
					// Never reset within the call, so one gripping target is enough; the later
					// checks of this flag inside the same loop only stop it from being set twice.
					otherGripDetect = true;
				}
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// A wider 25-block scan that decides whether the demon should walk toward a downed
			// target.
			List<Entity> _entfound = world
					.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(25), e -> true)
					.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((((entityiterator instanceof Player)
						|| (entityiterator.getType()
								.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
						|| (entityiterator.getType()
								.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:civs"))))))
						&& !otherGripDetect) {
					// Latches as soon as a standing candidate is seen, meaning one that is not in
					// `FullRagdoll` in either storage.
					if (!(entityiterator.getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
							&& (!(((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) == true)
									&& !(((entityiterator.getPersistentData().getBoolean("FullRagdoll")) == true)))) {
						otherEnemiesFound = true;
					}
					// Because candidates arrive nearest-first, the demon only walks toward a
					// ragdolled target when that target is closer than every standing one. For
					// example, with a ragdolled target at 4 blocks and a standing one at 10, it
					// moves; with the order reversed, `otherEnemiesFound` is already true and it
					// does not. `ragdollFound` limits this to a single `moveTo` per call.
					if (!otherEnemiesFound && !(entityiterator.getType()
							.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
							&& (((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll) == true)
									|| (((entityiterator.getPersistentData().getBoolean("FullRagdoll")) == true)))
									&& !ragdollFound)) {
						ragdollFound = true;
						// Only `Mob` instances have navigation; for any other entity type, nothing
						// moves. The speed factor is 1.
						if (entity instanceof Mob _entity)
							_entity.getNavigation().moveTo(entityiterator.getX(), entityiterator.getY(),
									entityiterator.getZ(), 1);
					}
				}
			}
		}
		if (!otherGripDetect) {
			{
				boolean _setval = true;
				// In Minecraft, `hurtMarked` makes the server send the entity's current motion to
				// clients, so velocity changes made below reach them.
				entity.hurtMarked = _setval;
			}
			// Starting a new grip requires the demon to be neither stunned nor mid-ability and not
			// already gripping; the checks need exactly 0 and an empty string.
			if (((entity.getPersistentData().getDouble("Stunned")) == 0)
					&& (((entity.getPersistentData().getDouble("AbilityActive")) == 0)
							&& (entity.getPersistentData().getString("Gripping").equals("")))) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// A 2.5-block scan, so a grip only starts on a target almost in contact.
					List<Entity> _entfound = world
							.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true)
							.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Only a living, fully ragdolled target that is neither gripping nor
						// carrying anything, and not tagged `idlenpcs`, can be gripped.
						if ((((entityiterator instanceof Player)
								|| (entityiterator.getType()
										.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
								|| (entityiterator.getType()
										.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:civs"))))))
								&& !gripDetect
								&& !(entityiterator.getType()
										.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:idlenpcs"))))
								&& (((entityiterator instanceof Player)
										&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping).equals("")
										&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Carrying).equals("")
										&& ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).FullRagdoll))
										|| ((entityiterator instanceof LivingEntity) && !(entityiterator instanceof Player)
												&& ((entityiterator.getPersistentData().getBoolean("FullRagdoll")) == true)
												&& ((entityiterator.getPersistentData().getString("Gripping")).equals(""))
												&& (entityiterator.getPersistentData().getString("Carrying")).equals("")))
								&& (entityiterator.isAlive())) {
							// Latches so that only the nearest eligible target is gripped in this
							// call.
							gripDetect = true;
							if (entity instanceof DemonNormalEntity _datEntSetL)
								_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_gripping, (true));
							if (entityiterator instanceof Player) {
								// The grip is recorded in both directions by UUID. The 60-tick
								// check below needs both links to still point at each other.
								entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
								{
									KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
											.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
									_vars.Gripping = (entity.getStringUUID());
									_vars.markSyncDirty();
								}
								// On the server the sound is broadcast to nearby players. On a
								// client it is played locally only.
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:demoneat")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z,
												BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:demoneat")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
								if (entityiterator instanceof Player) {
									// A client-side call writes the animation keys straight into
									// the player's persistent data. A server-side call instead
									// sends `PlayPlayerAnimationMessage` to every player in the
									// player's dimension.
									if (entityiterator.level().isClientSide()) {
										CompoundTag data = entityiterator.getPersistentData();
										data.putString("PlayerCurrentAnimation", "kimetsu_combat:gripped");
										data.putBoolean("OverrideCurrentAnimation", true);
										data.putBoolean("FirstPersonAnimation", true);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entityiterator.level(),
												new PlayPlayerAnimationMessage(entityiterator.getId(), "kimetsu_combat:gripped",
														true, true));
									}
								}
								// After 60 ticks the grip resolves. If either side's `Gripping`
								// value changed in the meantime, for example because the player
								// broke free, the callback does nothing.
								KimetsuCombatMod.queueServerWork(60, () -> {
									if ((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Gripping.equals(entity.getStringUUID())
											&& (entity.getPersistentData().getString("Gripping")
													.equals(entityiterator.getStringUUID()))) {
										entity.getPersistentData().putString("Gripping", "");
										{
											KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
													.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
											_vars.FullRagdoll = false;
											_vars.Killed = true;
											_vars.markSyncDirty();
										}
										{
											boolean _setval = false;
											if (entity instanceof DemonNormalEntity _datEntSetL)
												_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_gripping, _setval);
										}
										// Resetting `invulnerableTime` before each hit stops the
										// invulnerability window left by earlier damage from
										// reducing or cancelling the 1000-point hit.
										entityiterator.invulnerableTime = 0;
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000.0F);
										// A second 1000-point hit one tick later, again with
										// invulnerability cleared, follows the first.
										KimetsuCombatMod.queueServerWork(1, () -> {
											entityiterator.invulnerableTime = 0;
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000.0F);
										});
										// The demon heals by a quarter of its max health plus 15.
										// With 20 of 40 health this gives 20 + 10 + 15 = 45, which
										// `setHealth` clamps to 40.
										if (entity instanceof LivingEntity _entity)
											_entity.setHealth((float) (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth()
													: -1))
													+ (((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) / 4.0)
													+ 15));
									}
								});
							} else {
								// Non-player targets keep their side of the grip link in
								// persistent data instead of the player attachment.
								entity.getPersistentData().putString("Gripping", (entityiterator.getStringUUID()));
								entityiterator.getPersistentData().putString("Gripping", (entity.getStringUUID()));
								if (world instanceof Level _level) {
									if (!_level.isClientSide()) {
										_level.playSound(null, BlockPos.containing(x, y, z),
												BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:demoneat")),
												SoundSource.PLAYERS, 1, 1);
									} else {
										_level.playLocalSound(x, y, z,
												BuiltInRegistries.SOUND_EVENT
														.get(ResourceLocation.parse("kimetsu_combat:demoneat")),
												SoundSource.PLAYERS, 1, 1, false);
									}
								}
								// This is the same 60-tick resolution as the player branch, with
								// the same mutual-link check. Here the target's `FullRagdoll` is
								// cleared in persistent data before the hits.
								KimetsuCombatMod.queueServerWork(60, () -> {
									if ((entityiterator.getPersistentData().getString("Gripping").equals(entity.getStringUUID()))
											&& (entity.getPersistentData().getString("Gripping")
													.equals(entityiterator.getStringUUID()))) {
										entity.getPersistentData().putString("Gripping", "");
										{
											boolean _setval = false;
											if (entity instanceof DemonNormalEntity _datEntSetL)
												_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_gripping, _setval);
										}
										entityiterator.invulnerableTime = 0;
										entityiterator.getPersistentData().putBoolean("FullRagdoll", false);
										entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000.0F);
										KimetsuCombatMod.queueServerWork(1, () -> {
											entityiterator.invulnerableTime = 0;
											entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), 1000.0F);
										});
										if (entity instanceof LivingEntity _entity)
											_entity.setHealth((float) (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth()
													: -1))
													+ (((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) / 4.0)
													+ 15));
									}
								});
							}
						}
					}
				}
			}
			// This and the two blocks after it copy persistent-data state into synced
			// `DemonNormalEntity` flags. Each call sets the flag now and queues a 5-tick check
			// that clears it once the state has ended.
			if (entity.getPersistentData().getDouble("Ragdoll") >= 1) {
				{
					boolean _setval = true;
					if (entity instanceof DemonNormalEntity _datEntSetL)
						_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_ragdoll, _setval);
				}
				KimetsuCombatMod.queueServerWork(5, () -> {
					// The ragdoll flag clears only when `Ragdoll` is exactly 1 at check time;
					// values above 1, or a value already at 0, leave it set.
					if ((entity.getPersistentData().getDouble("Ragdoll")) == 1) {
						{
							boolean _setval = false;
							if (entity instanceof DemonNormalEntity _datEntSetL)
								_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_ragdoll, _setval);
						}
					}
				});
			}
			if (!(entity.getPersistentData().getString("Carrying")).equals("")) {
				{
					boolean _setval = true;
					if (entity instanceof DemonNormalEntity _datEntSetL)
						_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_carried, _setval);
				}
				KimetsuCombatMod.queueServerWork(5, () -> {
					if (entity.getPersistentData().getString("Carrying").equals("")) {
						{
							boolean _setval = false;
							if (entity instanceof DemonNormalEntity _datEntSetL)
								_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_carried, _setval);
						}
					}
				});
			}
			// A non-living entity reads as health -1, so its gripping flag is never set here.
			if (!(entity.getPersistentData().getString("Gripping")).equals("")
					&& (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) >= 1)) {
				{
					boolean _setval = true;
					if (entity instanceof DemonNormalEntity _datEntSetL)
						_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_gripping, _setval);
				}
				KimetsuCombatMod.queueServerWork(5, () -> {
					if (entity.getPersistentData().getString("Gripping").equals("")) {
						{
							boolean _setval = false;
							if (entity instanceof DemonNormalEntity _datEntSetL)
								_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_gripping, _setval);
						}
					}
				});
			}
			// The lunge is for "Hard" demons only. It is blocked while the demon is ragdolled,
			// stunned, in an ability, on lunge cooldown, blocking or already lunging.
			if ((entity.getPersistentData().getString("DemonType")).equals("Hard")) {
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1) && !((entity.getPersistentData().getDouble("Stunned")) >= 1)
						&& !((entity.getPersistentData().getDouble("AbilityActive")) >= 1)
						&& !((entity.getPersistentData().getDouble("LungeCD")) >= 1)
						&& !((entity instanceof DemonNormalEntity _datEntB ? _datEntB.getEntityData().get(DemonNormalEntity.DATA_blocking) : false)) && !((entity instanceof DemonNormalEntity _datEntD
								? _datEntD.getEntityData().get(DemonNormalEntity.DATA_lunging)
								: false))) {
					random = Math.random();
					{
						Vec3 _center = new Vec3(x, y, z);
						// A 12-block scan; with `firstdetect` only the nearest qualifying entity
						// is considered.
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(12), e -> true)
								.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// A player qualifies if their race is "Slayer" or their UUID matches
							// the demon's `AggroPlyr`; any entity tagged `slayers` or `civs`
							// qualifies too.
							if ((((entityiterator instanceof Player)
									&& ((((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Race).equals("Slayer"))
											|| ((entity.getPersistentData().getString("AggroPlyr"))
													.equals(entityiterator.getStringUUID()))))
									|| (entityiterator.getType()
											.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:slayers"))))
									|| (entityiterator.getType()
											.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("kimetsu_combat:civs")))))
									&& !firstdetect) {
								firstdetect = true;
								// The test takes the absolute value of the summed signed offsets,
								// not a true distance. For offsets (6, 1, 4) the sum is 11, which
								// is at least 10, so the demon lunges.
								if (Math.abs(entityiterator.getX() - entity.getX() + entityiterator.getY() - entity.getY()
										+ entityiterator.getZ() - entity.getZ()) >= 10) {
									{
										boolean _setval = true;
										if (entity instanceof DemonNormalEntity _datEntSetL)
											_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_lunging, _setval);
									}
									// `LungeCD` is set to 100, which keeps this lunge gate closed
									// while the value stays at 1 or above.
									entity.getPersistentData().putDouble("LungeCD", 100);
									// The velocity is the offset divided by 3.4. For (6, 1, 4)
									// that is about (1.76, 0.29, 1.18), which launches the demon
									// most of the way toward the target.
									entity.setDeltaMovement(new Vec3((entityiterator.getX() - entity.getX()) / 3.4,
											(entityiterator.getY() - entity.getY()) / 3.4, (entityiterator.getZ() - entity.getZ()) / 3.4));
									// After 5 ticks the hit lands only if the target is
									// within 2 blocks. The target must also
									// have no ragdoll or iFrames, whether stored in player
									// variables or persistent data.
									KimetsuCombatMod.queueServerWork(5, () -> {
										if (entityiterator.distanceTo(entity) <= 2 && entity != entityiterator) {
											if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Ragdoll >= 1)
													&& !((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).iFrames >= 1)
													&& !((entityiterator.getPersistentData().getDouble("Ragdoll")) >= 1)
													&& !((entityiterator.getPersistentData().getDouble("iFrames")) >= 1)) {
												if (!((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).Blocking)
														&& (!(((entityiterator.getPersistentData().getBoolean("Blocking")) == true)))) {
													// Invulnerability is cleared so the lunge damage
													// below is applied in full.
													entityiterator.invulnerableTime = 0;
													if (entityiterator instanceof Player) {
														{
															KimetsuCombatModVariables.PlayerVariables _vars = entityiterator
																	.getData(KimetsuCombatModVariables.PLAYER_VARIABLES);
															// Players are stunned through the synced attachment
															// and other living entities through persistent data,
															// both for 20.
															_vars.Stunned = 20;
															_vars.markSyncDirty();
														}
													} else if (entityiterator instanceof LivingEntity) {
														entityiterator.getPersistentData().putDouble("Stunned", 20);
													}
													// The damage is `ThanatoDamage × DamageMultipliers`
													// from the demon's persistent data, for example 5 ×
													// 1.5 = 7.5. It is credited to the demon as a mob
													// attack.
													entityiterator.hurt(
															new DamageSource(world.holderOrThrow(DamageTypes.MOB_ATTACK), entity),
															(float) ((entity.getPersistentData().getDouble("ThanatoDamage"))
																	* (entity.getPersistentData().getDouble("DamageMultipliers"))));
													// The hit sound plays at the coordinates passed to
													// `execute`, not at where the target is 5 ticks
													// later.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT
																			.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																	SoundSource.PLAYERS, (float) 0.4, 1);
														} else {
															_level.playLocalSound(x, y, z,
																	BuiltInRegistries.SOUND_EVENT
																			.get(ResourceLocation.parse("kimetsu_combat:punchhit")),
																	SoundSource.PLAYERS, (float) 0.4, 1, false);
														}
													}
													// The target is pushed 0.1 along the demon's
													// horizontal facing, replacing its current velocity.
													entityiterator.setDeltaMovement(new Vec3(entity.getLookAngle().x * 0.1, 0,
															entity.getLookAngle().z * 0.1));
												} else {
													// A blocking target takes no damage or stun. Instead
													// it gets the block sound, a particle effect and a
													// motion resync.
													if (world instanceof Level _level) {
														if (!_level.isClientSide()) {
															_level.playSound(null, BlockPos.containing(x, y, z),
																	BuiltInRegistries.SOUND_EVENT
																			.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1);
														} else {
															_level.playLocalSound(x, y, z,
																	BuiltInRegistries.SOUND_EVENT
																			.get(ResourceLocation.parse("kimetsu_combat:blockhit")),
																	SoundSource.PLAYERS, 1, 1, false);
														}
													}
													// Block particle effect, run as the blocking target
													{
														Entity _ent = entityiterator;
														// The command runs only on the server, as the target
														// at permission level 4, so `@s` and the offsets
														// refer to the target.
														if (!_ent.level().isClientSide() && _ent.getServer() != null)
															_ent.getServer().getCommands().performPrefixedCommand(
																	new CommandSourceStack(CommandSource.NULL, _ent.position(),
																			_ent.getRotationVector(),
																			_ent.level() instanceof ServerLevel _servLevel ? _servLevel : null,
																			4, _ent.getName().getString(), _ent.getDisplayName(),
																			_ent.level().getServer(), _ent),
																	"photon fx photon:kimetsucombat/block entity @s 0 -0.5 0 0 0 0 1 1 1 0 true true none");
													}
													{
														boolean _setval = true;
														entityiterator.hurtMarked = _setval;
													}
												}
											}
										}
									});
									// `DATA_lunging` clears 10 ticks after the lunge, 5 ticks
									// after the hit check. `LungeCD` is left as it was.
									KimetsuCombatMod.queueServerWork(10, () -> {
										{
											boolean _setval = false;
											if (entity instanceof DemonNormalEntity _datEntSetL)
												_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_lunging, _setval);
										}
									});
								}
							}
						}
					}
				}
			}
			// The three block sections that follow differ only in chance: "Easy" blocks on a roll
			// of at most 0.1, "Normal" at most 0.25 and "Hard" at most 0.75.
			if ((entity.getPersistentData().getString("DemonType")).equals("Easy")) {
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1) && !((entity.getPersistentData().getDouble("Stunned")) >= 1)
						&& !((entity.getPersistentData().getDouble("AbilityActive")) >= 1)
						&& !((entity instanceof DemonNormalEntity _datEntB ? _datEntB.getEntityData().get(DemonNormalEntity.DATA_blocking) : false))) {
					random = Math.random();
					{
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true)
								.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// `findEntityInWorldRange` with range 12 builds a 12-block box, so
							// this asks whether any player is within 6 blocks on each axis of the
							// point.
							if (findEntityInWorldRange(world, Player.class, x, y, z, 12) != null) {
								// As in the lunge test, this compares summed coordinates. A
								// candidate offset by (2, 0, 2) gives 4, which is at most 5, so it
								// passes.
								if (Math.abs((entity.getX() + entity.getY() + entity.getZ())
										- (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) <= 5) {
									// The block triggers only if the candidate's `SwingCD` is
									// active and the shared roll falls within the chance. Nothing
									// latches, so several candidates can each trigger it in one
									// call.
									if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
											&& random <= 0.1) {
										entity.getPersistentData().putBoolean("PerfectBlocking", true);
										entity.getPersistentData().putBoolean("Blocking", true);
										{
											boolean _setval = true;
											if (entity instanceof DemonNormalEntity _datEntSetL)
												_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_blocking, _setval);
										}
										// `AbilityActive` 15 closes both the grip gate and every
										// block and lunge gate above for as long as it stays
										// nonzero.
										entity.getPersistentData().putDouble("AbilityActive", 15);
										// The timeline is: perfect block ends at 5 ticks,
										// `DATA_swingCounter` resets at 15, and the block itself
										// ends at 20.
										KimetsuCombatMod.queueServerWork(15, () -> {
											{
												int _setval = 0;
												if (entity instanceof DemonNormalEntity _datEntSetI)
													_datEntSetI.getEntityData().set(DemonNormalEntity.DATA_swingCounter, _setval);
											}
										});
										KimetsuCombatMod.queueServerWork(5, () -> {
											entity.getPersistentData().putBoolean("PerfectBlocking", false);
										});
										KimetsuCombatMod.queueServerWork(20, () -> {
											{
												boolean _setval = false;
												if (entity instanceof DemonNormalEntity _datEntSetL)
													_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_blocking, _setval);
											}
											entity.getPersistentData().putBoolean("Blocking", false);
										});
									}
								}
							}
						}
					}
				}
			}
			// "Normal" blocks when the shared roll is at most 0.25. The steps and timings are the
			// same as for "Easy".
			if ((entity.getPersistentData().getString("DemonType")).equals("Normal")) {
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1) && !((entity.getPersistentData().getDouble("Stunned")) >= 1)
						&& !((entity.getPersistentData().getDouble("AbilityActive")) >= 1)
						&& !((entity instanceof DemonNormalEntity _datEntB ? _datEntB.getEntityData().get(DemonNormalEntity.DATA_blocking) : false))) {
					random = Math.random();
					{
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true)
								.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (findEntityInWorldRange(world, Player.class, x, y, z, 12) != null) {
								if (Math.abs((entity.getX() + entity.getY() + entity.getZ())
										- (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) <= 5) {
									if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
											&& random <= 0.25) {
										entity.getPersistentData().putBoolean("PerfectBlocking", true);
										entity.getPersistentData().putBoolean("Blocking", true);
										{
											boolean _setval = true;
											if (entity instanceof DemonNormalEntity _datEntSetL)
												_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_blocking, _setval);
										}
										entity.getPersistentData().putDouble("AbilityActive", 15);
										KimetsuCombatMod.queueServerWork(15, () -> {
											{
												int _setval = 0;
												if (entity instanceof DemonNormalEntity _datEntSetI)
													_datEntSetI.getEntityData().set(DemonNormalEntity.DATA_swingCounter, _setval);
											}
										});
										KimetsuCombatMod.queueServerWork(5, () -> {
											entity.getPersistentData().putBoolean("PerfectBlocking", false);
										});
										KimetsuCombatMod.queueServerWork(20, () -> {
											{
												boolean _setval = false;
												if (entity instanceof DemonNormalEntity _datEntSetL)
													_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_blocking, _setval);
											}
											entity.getPersistentData().putBoolean("Blocking", false);
										});
									}
								}
							}
						}
					}
				}
			}
			// For "Hard" demons this runs after the lunge section in the same call. Its gate does
			// not check `LungeCD` or lunging, so a demon can lunge and block in one pass.
			if ((entity.getPersistentData().getString("DemonType")).equals("Hard")) {
				if (!((entity.getPersistentData().getDouble("Ragdoll")) >= 1) && !((entity.getPersistentData().getDouble("Stunned")) >= 1)
						&& !((entity.getPersistentData().getDouble("AbilityActive")) >= 1)
						&& !((entity instanceof DemonNormalEntity _datEntB ? _datEntB.getEntityData().get(DemonNormalEntity.DATA_blocking) : false))) {
					random = Math.random();
					{
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world
								.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true)
								.stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (findEntityInWorldRange(world, Player.class, x, y, z, 12) != null) {
								if (Math.abs((entity.getX() + entity.getY() + entity.getZ())
										- (entityiterator.getX() + entityiterator.getY() + entityiterator.getZ())) <= 5) {
									if (((entityiterator.getData(KimetsuCombatModVariables.PLAYER_VARIABLES)).SwingCD >= 1)
											&& random <= 0.75) {
										entity.getPersistentData().putBoolean("PerfectBlocking", true);
										entity.getPersistentData().putBoolean("Blocking", true);
										{
											boolean _setval = true;
											if (entity instanceof DemonNormalEntity _datEntSetL)
												_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_blocking, _setval);
										}
										entity.getPersistentData().putDouble("AbilityActive", 15);
										KimetsuCombatMod.queueServerWork(15, () -> {
											{
												int _setval = 0;
												if (entity instanceof DemonNormalEntity _datEntSetI)
													_datEntSetI.getEntityData().set(DemonNormalEntity.DATA_swingCounter, _setval);
											}
										});
										KimetsuCombatMod.queueServerWork(5, () -> {
											entity.getPersistentData().putBoolean("PerfectBlocking", false);
										});
										KimetsuCombatMod.queueServerWork(20, () -> {
											{
												boolean _setval = false;
												if (entity instanceof DemonNormalEntity _datEntSetL)
													_datEntSetL.getEntityData().set(DemonNormalEntity.DATA_blocking, _setval);
											}
											entity.getPersistentData().putBoolean("Blocking", false);
										});
									}
								}
							}
						}
					}
				}
			}
		}
		// This check sits outside the grip gate, so it discards the demon on the server whenever
		// `GlobalSpawnInitial` is set, regardless of what ran above.
		if ((((KimetsuCombatModVariables.MapVariables.get(world).GlobalSpawnInitial) == true))
				&& ((true) && (!entity.level().isClientSide()))) {
			entity.discard();
		}
	}

	/**
	 * Returns the entity of the given class nearest to (x, y, z) by squared distance, or null if
	 * there is none. `range` is the full width of the box, so the reach on each side is half of
	 * it.
	 */
	private static Entity findEntityInWorldRange(LevelAccessor world, Class<? extends Entity> entityClass, double x,
			double y, double z, double range) {
		return world
				.getEntitiesOfClass(entityClass, AABB.ofSize(new Vec3(x, y, z), range, range, range), e -> true).stream()
				.sorted(Comparator.comparingDouble(e -> e.distanceToSqr(x, y, z))).findFirst().orElse(null);
	}
}
